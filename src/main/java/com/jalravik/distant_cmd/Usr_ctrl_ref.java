/*
 * Holds nine boolean flags as a Thrift struct and moves them between Java objects, Thrift
 * protocols, generic field access and Java serialization. Primitives cannot be null, so a 16-bit
 * __isset_bitfield records which flags have been assigned. Every setter raises the matching bit
 * and each unset method clears it, and equality, hashing, ordering, printing and writing consult
 * those bits. read and write pick one of two nested schemes for each protocol. The standard scheme
 * tags each value with its field id and rejects input that lacks any of the eight required flags.
 * The tuple scheme writes the required flags in a fixed order, followed by a one-bit mask for the
 * optional pin_ref_in_DB.
 */
package com.jalravik.distant_cmd;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class Usr_ctrl_ref implements org.apache.thrift.TBase<Usr_ctrl_ref, Usr_ctrl_ref._Fields>, java.io.Serializable, Cloneable, Comparable<Usr_ctrl_ref> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme never writes
   * it.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Usr_ctrl_ref");

  /**
   * Per-field headers for the standard scheme, each pairing a name, the BOOL wire type and an id
   * from 1 to 9. These ids must stay equal to those in _Fields and in the standard read switch, or
   * values written here land in the wrong field or are skipped on reading.
   */
  private static final org.apache.thrift.protocol.TField CTRL_MODE_REF_IN__DB_FIELD_DESC = new org.apache.thrift.protocol.TField("ctrl_mode_ref_in_DB", org.apache.thrift.protocol.TType.BOOL, (short)1);
  private static final org.apache.thrift.protocol.TField USER_RECORD_REF_IN__DB_FIELD_DESC = new org.apache.thrift.protocol.TField("user_record_ref_in_DB", org.apache.thrift.protocol.TType.BOOL, (short)2);
  private static final org.apache.thrift.protocol.TField ID_CHECK_REF_IN__DB_FIELD_DESC = new org.apache.thrift.protocol.TField("id_check_ref_in_DB", org.apache.thrift.protocol.TType.BOOL, (short)3);
  private static final org.apache.thrift.protocol.TField ID_CHECK_REF_ON__SC_FIELD_DESC = new org.apache.thrift.protocol.TField("id_check_ref_on_SC", org.apache.thrift.protocol.TType.BOOL, (short)4);
  private static final org.apache.thrift.protocol.TField FINGER_REF_IN__DB_FIELD_DESC = new org.apache.thrift.protocol.TField("finger_ref_in_DB", org.apache.thrift.protocol.TType.BOOL, (short)5);
  private static final org.apache.thrift.protocol.TField PIN_REF_IN__DB_FIELD_DESC = new org.apache.thrift.protocol.TField("pin_ref_in_DB", org.apache.thrift.protocol.TType.BOOL, (short)6);
  private static final org.apache.thrift.protocol.TField EXPIRY_DATE_REF_IN__DB_FIELD_DESC = new org.apache.thrift.protocol.TField("expiry_date_ref_in_DB", org.apache.thrift.protocol.TType.BOOL, (short)7);
  private static final org.apache.thrift.protocol.TField ACCESS_SCHEDULE_REF_IN__DB_FIELD_DESC = new org.apache.thrift.protocol.TField("access_schedule_ref_in_DB", org.apache.thrift.protocol.TType.BOOL, (short)8);
  private static final org.apache.thrift.protocol.TField HOLIDAY_SCHEDULE_REF_IN__DB_FIELD_DESC = new org.apache.thrift.protocol.TField("holiday_schedule_ref_in_DB", org.apache.thrift.protocol.TType.BOOL, (short)9);

  /**
   * Stateless factories; scheme() asks one of them for a fresh scheme object on every read and
   * every write call.
   */
  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new Usr_ctrl_refStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new Usr_ctrl_refTupleSchemeFactory();

  /**
   * Values live in plain public booleans that default to false. Assigning one directly does not
   * raise its set bit, so direct assignment must be paired with the matching IsSet call. Otherwise
   * compareTo treats the value as unassigned, and for pin_ref_in_DB, toString and both writers
   * omit it.
   */
  public boolean ctrl_mode_ref_in_DB; // required
  public boolean user_record_ref_in_DB; // required
  public boolean id_check_ref_in_DB; // required
  public boolean id_check_ref_on_SC; // required
  public boolean finger_ref_in_DB; // required
  /**
   * The only field both writers send just when its set bit is raised, and the only one equals and
   * hashCode weigh through that bit.
   */
  public boolean pin_ref_in_DB; // optional
  public boolean expiry_date_ref_in_DB; // required
  public boolean access_schedule_ref_in_DB; // required
  public boolean holiday_schedule_ref_in_DB; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries the wire id and the name used in serialized data and in metaDataMap.
     * Ids run 1 to 9, with the optional PIN_REF_IN__DB at 6 sitting between required fields.
     */
    CTRL_MODE_REF_IN__DB((short)1, "ctrl_mode_ref_in_DB"),
    USER_RECORD_REF_IN__DB((short)2, "user_record_ref_in_DB"),
    ID_CHECK_REF_IN__DB((short)3, "id_check_ref_in_DB"),
    ID_CHECK_REF_ON__SC((short)4, "id_check_ref_on_SC"),
    FINGER_REF_IN__DB((short)5, "finger_ref_in_DB"),
    PIN_REF_IN__DB((short)6, "pin_ref_in_DB"),
    EXPIRY_DATE_REF_IN__DB((short)7, "expiry_date_ref_in_DB"),
    ACCESS_SCHEDULE_REF_IN__DB((short)8, "access_schedule_ref_in_DB"),
    HOLIDAY_SCHEDULE_REF_IN__DB((short)9, "holiday_schedule_ref_in_DB");

    /**
     * Name-to-constant index filled once by the static block below and only read afterwards, by
     * findByName.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Walks every constant so each name returned by getFieldName maps back to its constant; the
      // nine names are distinct, so no entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps wire ids 1 through 9 to constants. Any other id, including 0 or a negative value,
      // yields null, which fieldForId passes on unchanged.
      switch(fieldId) {
        case 1: // CTRL_MODE_REF_IN__DB
          return CTRL_MODE_REF_IN__DB;
        case 2: // USER_RECORD_REF_IN__DB
          return USER_RECORD_REF_IN__DB;
        case 3: // ID_CHECK_REF_IN__DB
          return ID_CHECK_REF_IN__DB;
        case 4: // ID_CHECK_REF_ON__SC
          return ID_CHECK_REF_ON__SC;
        case 5: // FINGER_REF_IN__DB
          return FINGER_REF_IN__DB;
        case 6: // PIN_REF_IN__DB
          return PIN_REF_IN__DB;
        case 7: // EXPIRY_DATE_REF_IN__DB
          return EXPIRY_DATE_REF_IN__DB;
        case 8: // ACCESS_SCHEDULE_REF_IN__DB
          return ACCESS_SCHEDULE_REF_IN__DB;
        case 9: // HOLIDAY_SCHEDULE_REF_IN__DB
          return HOLIDAY_SCHEDULE_REF_IN__DB;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null from findByThriftId into an IllegalArgumentException; for example, id 10
      // produces the message "Field 10 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the serialized name. An unknown name returns null, and so
      // does null itself, since HashMap accepts a null key.
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    /**
     * Ids are held as short because Thrift field headers carry a short id.
     */
    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __CTRL_MODE_REF_IN_DB_ISSET_ID = 0;
  private static final int __USER_RECORD_REF_IN_DB_ISSET_ID = 1;
  private static final int __ID_CHECK_REF_IN_DB_ISSET_ID = 2;
  private static final int __ID_CHECK_REF_ON_SC_ISSET_ID = 3;
  private static final int __FINGER_REF_IN_DB_ISSET_ID = 4;
  private static final int __PIN_REF_IN_DB_ISSET_ID = 5;
  private static final int __EXPIRY_DATE_REF_IN_DB_ISSET_ID = 6;
  private static final int __ACCESS_SCHEDULE_REF_IN_DB_ISSET_ID = 7;
  private static final int __HOLIDAY_SCHEDULE_REF_IN_DB_ISSET_ID = 8;
  /**
   * Bit i records whether the field with wire id i+1 has been assigned, so the nine bits fit in
   * the short. Setting only pin_ref_in_DB (bit 5) gives 1<<5 = 32. A struct built by the
   * eight-argument constructor holds 511 - 32 = 479.
   */
  private short __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.PIN_REF_IN__DB};
  /**
   * Describes each field's name, requirement and BOOL type for generic Thrift code; it is filled
   * once in the static block and exposed read-only.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order; every entry except PIN_REF_IN__DB is
    // marked REQUIRED.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CTRL_MODE_REF_IN__DB, new org.apache.thrift.meta_data.FieldMetaData("ctrl_mode_ref_in_DB", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.USER_RECORD_REF_IN__DB, new org.apache.thrift.meta_data.FieldMetaData("user_record_ref_in_DB", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.ID_CHECK_REF_IN__DB, new org.apache.thrift.meta_data.FieldMetaData("id_check_ref_in_DB", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.ID_CHECK_REF_ON__SC, new org.apache.thrift.meta_data.FieldMetaData("id_check_ref_on_SC", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.FINGER_REF_IN__DB, new org.apache.thrift.meta_data.FieldMetaData("finger_ref_in_DB", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.PIN_REF_IN__DB, new org.apache.thrift.meta_data.FieldMetaData("pin_ref_in_DB", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.EXPIRY_DATE_REF_IN__DB, new org.apache.thrift.meta_data.FieldMetaData("expiry_date_ref_in_DB", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.ACCESS_SCHEDULE_REF_IN__DB, new org.apache.thrift.meta_data.FieldMetaData("access_schedule_ref_in_DB", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.HOLIDAY_SCHEDULE_REF_IN__DB, new org.apache.thrift.meta_data.FieldMetaData("holiday_schedule_ref_in_DB", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in Thrift's shared metadata registry so generic code can
    // find it by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Usr_ctrl_ref.class, metaDataMap);
  }

  /**
   * Leaves every value false and every bit clear. compareTo therefore sorts this struct before any
   * struct whose flags were assigned. equals still matches any struct with false in all eight
   * required fields and no pin set.
   */
  public Usr_ctrl_ref() {
  }

  /**
   * Takes the eight required values, with expiry_date_ref_in_DB following finger_ref_in_DB, and
   * marks each as set. pin_ref_in_DB is not a parameter, so it stays false and unset until
   * setPin_ref_in_DB is called.
   */
  public Usr_ctrl_ref(
    boolean ctrl_mode_ref_in_DB,
    boolean user_record_ref_in_DB,
    boolean id_check_ref_in_DB,
    boolean id_check_ref_on_SC,
    boolean finger_ref_in_DB,
    boolean expiry_date_ref_in_DB,
    boolean access_schedule_ref_in_DB,
    boolean holiday_schedule_ref_in_DB)
  {
    // The empty default constructor runs first, so the bitfield starts at 0 before the eight bits
    // are raised one by one.
    this();
    this.ctrl_mode_ref_in_DB = ctrl_mode_ref_in_DB;
    setCtrl_mode_ref_in_DBIsSet(true);
    this.user_record_ref_in_DB = user_record_ref_in_DB;
    setUser_record_ref_in_DBIsSet(true);
    this.id_check_ref_in_DB = id_check_ref_in_DB;
    setId_check_ref_in_DBIsSet(true);
    this.id_check_ref_on_SC = id_check_ref_on_SC;
    setId_check_ref_on_SCIsSet(true);
    this.finger_ref_in_DB = finger_ref_in_DB;
    setFinger_ref_in_DBIsSet(true);
    this.expiry_date_ref_in_DB = expiry_date_ref_in_DB;
    setExpiry_date_ref_in_DBIsSet(true);
    this.access_schedule_ref_in_DB = access_schedule_ref_in_DB;
    setAccess_schedule_ref_in_DBIsSet(true);
    this.holiday_schedule_ref_in_DB = holiday_schedule_ref_in_DB;
    setHoliday_schedule_ref_in_DBIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Usr_ctrl_ref(Usr_ctrl_ref other) {
    // Copying the bitfield first carries over which fields were assigned, so unset fields stay
    // unset in the copy. All values are primitives, so the copy shares no state with other.
    __isset_bitfield = other.__isset_bitfield;
    this.ctrl_mode_ref_in_DB = other.ctrl_mode_ref_in_DB;
    this.user_record_ref_in_DB = other.user_record_ref_in_DB;
    this.id_check_ref_in_DB = other.id_check_ref_in_DB;
    this.id_check_ref_on_SC = other.id_check_ref_on_SC;
    this.finger_ref_in_DB = other.finger_ref_in_DB;
    this.pin_ref_in_DB = other.pin_ref_in_DB;
    this.expiry_date_ref_in_DB = other.expiry_date_ref_in_DB;
    this.access_schedule_ref_in_DB = other.access_schedule_ref_in_DB;
    this.holiday_schedule_ref_in_DB = other.holiday_schedule_ref_in_DB;
  }

  /**
   * Builds the copy through the copy constructor; later changes to either instance never show in
   * the other.
   */
  public Usr_ctrl_ref deepCopy() {
    return new Usr_ctrl_ref(this);
  }

  /**
   * Returns the struct to the default-constructor state, with each set bit cleared and each value
   * false.
   */
  @Override
  public void clear() {
    setCtrl_mode_ref_in_DBIsSet(false);
    this.ctrl_mode_ref_in_DB = false;
    setUser_record_ref_in_DBIsSet(false);
    this.user_record_ref_in_DB = false;
    setId_check_ref_in_DBIsSet(false);
    this.id_check_ref_in_DB = false;
    setId_check_ref_on_SCIsSet(false);
    this.id_check_ref_on_SC = false;
    setFinger_ref_in_DBIsSet(false);
    this.finger_ref_in_DB = false;
    setPin_ref_in_DBIsSet(false);
    this.pin_ref_in_DB = false;
    setExpiry_date_ref_in_DBIsSet(false);
    this.expiry_date_ref_in_DB = false;
    setAccess_schedule_ref_in_DBIsSet(false);
    this.access_schedule_ref_in_DB = false;
    setHoliday_schedule_ref_in_DBIsSet(false);
    this.holiday_schedule_ref_in_DB = false;
  }

  /**
   * Returns the stored value even when the set bit is clear, so false here does not tell unset
   * from an assigned false; isSetCtrl_mode_ref_in_DB answers that.
   */
  public boolean isCtrl_mode_ref_in_DB() {
    return this.ctrl_mode_ref_in_DB;
  }

  /**
   * Setters assign the value, raise the set bit and return this, so calls chain, as in new
   * Usr_ctrl_ref().setPin_ref_in_DB(true).setFinger_ref_in_DB(false).
   */
  public Usr_ctrl_ref setCtrl_mode_ref_in_DB(boolean ctrl_mode_ref_in_DB) {
    this.ctrl_mode_ref_in_DB = ctrl_mode_ref_in_DB;
    setCtrl_mode_ref_in_DBIsSet(true);
    return this;
  }

  /**
   * Clears only the set bit and leaves the stored value as it is. The getter keeps returning that
   * value, and both writers still send it, since this field is required.
   */
  public void unsetCtrl_mode_ref_in_DB() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CTRL_MODE_REF_IN_DB_ISSET_ID);
  }

  /** Returns true if field ctrl_mode_ref_in_DB is set (has been assigned a value) and false otherwise */
  public boolean isSetCtrl_mode_ref_in_DB() {
    return EncodingUtils.testBit(__isset_bitfield, __CTRL_MODE_REF_IN_DB_ISSET_ID);
  }

  /**
   * Raises or clears bit 0 without touching the value. EncodingUtils returns a new short, which
   * must be stored back because the bitfield is a primitive.
   */
  public void setCtrl_mode_ref_in_DBIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CTRL_MODE_REF_IN_DB_ISSET_ID, value);
  }

  public boolean isUser_record_ref_in_DB() {
    return this.user_record_ref_in_DB;
  }

  public Usr_ctrl_ref setUser_record_ref_in_DB(boolean user_record_ref_in_DB) {
    this.user_record_ref_in_DB = user_record_ref_in_DB;
    setUser_record_ref_in_DBIsSet(true);
    return this;
  }

  public void unsetUser_record_ref_in_DB() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __USER_RECORD_REF_IN_DB_ISSET_ID);
  }

  /** Returns true if field user_record_ref_in_DB is set (has been assigned a value) and false otherwise */
  public boolean isSetUser_record_ref_in_DB() {
    return EncodingUtils.testBit(__isset_bitfield, __USER_RECORD_REF_IN_DB_ISSET_ID);
  }

  public void setUser_record_ref_in_DBIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __USER_RECORD_REF_IN_DB_ISSET_ID, value);
  }

  public boolean isId_check_ref_in_DB() {
    return this.id_check_ref_in_DB;
  }

  public Usr_ctrl_ref setId_check_ref_in_DB(boolean id_check_ref_in_DB) {
    this.id_check_ref_in_DB = id_check_ref_in_DB;
    setId_check_ref_in_DBIsSet(true);
    return this;
  }

  public void unsetId_check_ref_in_DB() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ID_CHECK_REF_IN_DB_ISSET_ID);
  }

  /** Returns true if field id_check_ref_in_DB is set (has been assigned a value) and false otherwise */
  public boolean isSetId_check_ref_in_DB() {
    return EncodingUtils.testBit(__isset_bitfield, __ID_CHECK_REF_IN_DB_ISSET_ID);
  }

  public void setId_check_ref_in_DBIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ID_CHECK_REF_IN_DB_ISSET_ID, value);
  }

  public boolean isId_check_ref_on_SC() {
    return this.id_check_ref_on_SC;
  }

  /**
   * Same accessor pattern as the other fields, using bit 3; across the nine groups only the bit
   * index differs, and it must match the field's isset constant.
   */
  public Usr_ctrl_ref setId_check_ref_on_SC(boolean id_check_ref_on_SC) {
    this.id_check_ref_on_SC = id_check_ref_on_SC;
    setId_check_ref_on_SCIsSet(true);
    return this;
  }

  public void unsetId_check_ref_on_SC() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ID_CHECK_REF_ON_SC_ISSET_ID);
  }

  /** Returns true if field id_check_ref_on_SC is set (has been assigned a value) and false otherwise */
  public boolean isSetId_check_ref_on_SC() {
    return EncodingUtils.testBit(__isset_bitfield, __ID_CHECK_REF_ON_SC_ISSET_ID);
  }

  public void setId_check_ref_on_SCIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ID_CHECK_REF_ON_SC_ISSET_ID, value);
  }

  public boolean isFinger_ref_in_DB() {
    return this.finger_ref_in_DB;
  }

  public Usr_ctrl_ref setFinger_ref_in_DB(boolean finger_ref_in_DB) {
    this.finger_ref_in_DB = finger_ref_in_DB;
    setFinger_ref_in_DBIsSet(true);
    return this;
  }

  public void unsetFinger_ref_in_DB() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FINGER_REF_IN_DB_ISSET_ID);
  }

  /** Returns true if field finger_ref_in_DB is set (has been assigned a value) and false otherwise */
  public boolean isSetFinger_ref_in_DB() {
    return EncodingUtils.testBit(__isset_bitfield, __FINGER_REF_IN_DB_ISSET_ID);
  }

  public void setFinger_ref_in_DBIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FINGER_REF_IN_DB_ISSET_ID, value);
  }

  public boolean isPin_ref_in_DB() {
    return this.pin_ref_in_DB;
  }

  /**
   * Raising the set bit here makes both writers include this optional flag, and makes equals,
   * hashCode and toString take its value into account.
   */
  public Usr_ctrl_ref setPin_ref_in_DB(boolean pin_ref_in_DB) {
    this.pin_ref_in_DB = pin_ref_in_DB;
    setPin_ref_in_DBIsSet(true);
    return this;
  }

  /**
   * After this, both writers omit pin_ref_in_DB. A reader of that output leaves the receiving
   * struct's pin value and bit as they were.
   */
  public void unsetPin_ref_in_DB() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PIN_REF_IN_DB_ISSET_ID);
  }

  /** Returns true if field pin_ref_in_DB is set (has been assigned a value) and false otherwise */
  public boolean isSetPin_ref_in_DB() {
    return EncodingUtils.testBit(__isset_bitfield, __PIN_REF_IN_DB_ISSET_ID);
  }

  public void setPin_ref_in_DBIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PIN_REF_IN_DB_ISSET_ID, value);
  }

  public boolean isExpiry_date_ref_in_DB() {
    return this.expiry_date_ref_in_DB;
  }

  public Usr_ctrl_ref setExpiry_date_ref_in_DB(boolean expiry_date_ref_in_DB) {
    this.expiry_date_ref_in_DB = expiry_date_ref_in_DB;
    setExpiry_date_ref_in_DBIsSet(true);
    return this;
  }

  public void unsetExpiry_date_ref_in_DB() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __EXPIRY_DATE_REF_IN_DB_ISSET_ID);
  }

  /** Returns true if field expiry_date_ref_in_DB is set (has been assigned a value) and false otherwise */
  public boolean isSetExpiry_date_ref_in_DB() {
    return EncodingUtils.testBit(__isset_bitfield, __EXPIRY_DATE_REF_IN_DB_ISSET_ID);
  }

  public void setExpiry_date_ref_in_DBIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EXPIRY_DATE_REF_IN_DB_ISSET_ID, value);
  }

  public boolean isAccess_schedule_ref_in_DB() {
    return this.access_schedule_ref_in_DB;
  }

  public Usr_ctrl_ref setAccess_schedule_ref_in_DB(boolean access_schedule_ref_in_DB) {
    this.access_schedule_ref_in_DB = access_schedule_ref_in_DB;
    setAccess_schedule_ref_in_DBIsSet(true);
    return this;
  }

  public void unsetAccess_schedule_ref_in_DB() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ACCESS_SCHEDULE_REF_IN_DB_ISSET_ID);
  }

  /** Returns true if field access_schedule_ref_in_DB is set (has been assigned a value) and false otherwise */
  public boolean isSetAccess_schedule_ref_in_DB() {
    return EncodingUtils.testBit(__isset_bitfield, __ACCESS_SCHEDULE_REF_IN_DB_ISSET_ID);
  }

  public void setAccess_schedule_ref_in_DBIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ACCESS_SCHEDULE_REF_IN_DB_ISSET_ID, value);
  }

  public boolean isHoliday_schedule_ref_in_DB() {
    return this.holiday_schedule_ref_in_DB;
  }

  public Usr_ctrl_ref setHoliday_schedule_ref_in_DB(boolean holiday_schedule_ref_in_DB) {
    this.holiday_schedule_ref_in_DB = holiday_schedule_ref_in_DB;
    setHoliday_schedule_ref_in_DBIsSet(true);
    return this;
  }

  public void unsetHoliday_schedule_ref_in_DB() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOLIDAY_SCHEDULE_REF_IN_DB_ISSET_ID);
  }

  /** Returns true if field holiday_schedule_ref_in_DB is set (has been assigned a value) and false otherwise */
  public boolean isSetHoliday_schedule_ref_in_DB() {
    return EncodingUtils.testBit(__isset_bitfield, __HOLIDAY_SCHEDULE_REF_IN_DB_ISSET_ID);
  }

  public void setHoliday_schedule_ref_in_DBIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOLIDAY_SCHEDULE_REF_IN_DB_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields. A null value clears the set bit through the unset method. Any
   * other value is cast to Boolean and unboxed, so a non-Boolean argument throws
   * ClassCastException before the struct changes.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CTRL_MODE_REF_IN__DB:
      if (value == null) {
        unsetCtrl_mode_ref_in_DB();
      } else {
        setCtrl_mode_ref_in_DB((Boolean)value);
      }
      break;

    case USER_RECORD_REF_IN__DB:
      if (value == null) {
        unsetUser_record_ref_in_DB();
      } else {
        setUser_record_ref_in_DB((Boolean)value);
      }
      break;

    case ID_CHECK_REF_IN__DB:
      if (value == null) {
        unsetId_check_ref_in_DB();
      } else {
        setId_check_ref_in_DB((Boolean)value);
      }
      break;

    case ID_CHECK_REF_ON__SC:
      if (value == null) {
        unsetId_check_ref_on_SC();
      } else {
        setId_check_ref_on_SC((Boolean)value);
      }
      break;

    case FINGER_REF_IN__DB:
      if (value == null) {
        unsetFinger_ref_in_DB();
      } else {
        setFinger_ref_in_DB((Boolean)value);
      }
      break;

    case PIN_REF_IN__DB:
      if (value == null) {
        unsetPin_ref_in_DB();
      } else {
        setPin_ref_in_DB((Boolean)value);
      }
      break;

    case EXPIRY_DATE_REF_IN__DB:
      if (value == null) {
        unsetExpiry_date_ref_in_DB();
      } else {
        setExpiry_date_ref_in_DB((Boolean)value);
      }
      break;

    case ACCESS_SCHEDULE_REF_IN__DB:
      if (value == null) {
        unsetAccess_schedule_ref_in_DB();
      } else {
        setAccess_schedule_ref_in_DB((Boolean)value);
      }
      break;

    case HOLIDAY_SCHEDULE_REF_IN__DB:
      if (value == null) {
        unsetHoliday_schedule_ref_in_DB();
      } else {
        setHoliday_schedule_ref_in_DB((Boolean)value);
      }
      break;

    }
  }

  /**
   * Returns the value boxed as Boolean whether or not it was assigned, so an unset field reads as
   * its stored value. A null field throws NullPointerException from the switch itself, since all
   * nine constants have cases.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CTRL_MODE_REF_IN__DB:
      return isCtrl_mode_ref_in_DB();

    case USER_RECORD_REF_IN__DB:
      return isUser_record_ref_in_DB();

    case ID_CHECK_REF_IN__DB:
      return isId_check_ref_in_DB();

    case ID_CHECK_REF_ON__SC:
      return isId_check_ref_on_SC();

    case FINGER_REF_IN__DB:
      return isFinger_ref_in_DB();

    case PIN_REF_IN__DB:
      return isPin_ref_in_DB();

    case EXPIRY_DATE_REF_IN__DB:
      return isExpiry_date_ref_in_DB();

    case ACCESS_SCHEDULE_REF_IN__DB:
      return isAccess_schedule_ref_in_DB();

    case HOLIDAY_SCHEDULE_REF_IN__DB:
      return isHoliday_schedule_ref_in_DB();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null argument is rejected explicitly with IllegalArgumentException
    // before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    // Each case reads one bit of __isset_bitfield through the per-field isSet method.
    switch (field) {
    case CTRL_MODE_REF_IN__DB:
      return isSetCtrl_mode_ref_in_DB();
    case USER_RECORD_REF_IN__DB:
      return isSetUser_record_ref_in_DB();
    case ID_CHECK_REF_IN__DB:
      return isSetId_check_ref_in_DB();
    case ID_CHECK_REF_ON__SC:
      return isSetId_check_ref_on_SC();
    case FINGER_REF_IN__DB:
      return isSetFinger_ref_in_DB();
    case PIN_REF_IN__DB:
      return isSetPin_ref_in_DB();
    case EXPIRY_DATE_REF_IN__DB:
      return isSetExpiry_date_ref_in_DB();
    case ACCESS_SCHEDULE_REF_IN__DB:
      return isSetAccess_schedule_ref_in_DB();
    case HOLIDAY_SCHEDULE_REF_IN__DB:
      return isSetHoliday_schedule_ref_in_DB();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // A non-null object of any other type is unequal; instances of this type go to the typed
    // overload below.
    if (that == null)
      return false;
    if (that instanceof Usr_ctrl_ref)
      return this.equals((Usr_ctrl_ref)that);
    return false;
  }

  /**
   * Compares the eight required flags by value only, ignoring their set bits. pin_ref_in_DB counts
   * through its bit and value: unequal if set on one side only, compared if set on both, ignored
   * if set on neither. Two default structs are equal, and they stay equal after one calls
   * setCtrl_mode_ref_in_DB(false).
   */
  public boolean equals(Usr_ctrl_ref that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // For a required field both presence flags are constant true, so the outer test always passes
    // and only the values decide.
    boolean this_present_ctrl_mode_ref_in_DB = true;
    boolean that_present_ctrl_mode_ref_in_DB = true;
    if (this_present_ctrl_mode_ref_in_DB || that_present_ctrl_mode_ref_in_DB) {
      if (!(this_present_ctrl_mode_ref_in_DB && that_present_ctrl_mode_ref_in_DB))
        return false;
      if (this.ctrl_mode_ref_in_DB != that.ctrl_mode_ref_in_DB)
        return false;
    }

    boolean this_present_user_record_ref_in_DB = true;
    boolean that_present_user_record_ref_in_DB = true;
    if (this_present_user_record_ref_in_DB || that_present_user_record_ref_in_DB) {
      if (!(this_present_user_record_ref_in_DB && that_present_user_record_ref_in_DB))
        return false;
      if (this.user_record_ref_in_DB != that.user_record_ref_in_DB)
        return false;
    }

    boolean this_present_id_check_ref_in_DB = true;
    boolean that_present_id_check_ref_in_DB = true;
    if (this_present_id_check_ref_in_DB || that_present_id_check_ref_in_DB) {
      if (!(this_present_id_check_ref_in_DB && that_present_id_check_ref_in_DB))
        return false;
      if (this.id_check_ref_in_DB != that.id_check_ref_in_DB)
        return false;
    }

    boolean this_present_id_check_ref_on_SC = true;
    boolean that_present_id_check_ref_on_SC = true;
    if (this_present_id_check_ref_on_SC || that_present_id_check_ref_on_SC) {
      if (!(this_present_id_check_ref_on_SC && that_present_id_check_ref_on_SC))
        return false;
      if (this.id_check_ref_on_SC != that.id_check_ref_on_SC)
        return false;
    }

    boolean this_present_finger_ref_in_DB = true;
    boolean that_present_finger_ref_in_DB = true;
    if (this_present_finger_ref_in_DB || that_present_finger_ref_in_DB) {
      if (!(this_present_finger_ref_in_DB && that_present_finger_ref_in_DB))
        return false;
      if (this.finger_ref_in_DB != that.finger_ref_in_DB)
        return false;
    }

    // Presence comes from the set bits here, so a struct whose pin_ref_in_DB was set to false
    // differs from one where it is unset.
    boolean this_present_pin_ref_in_DB = true && this.isSetPin_ref_in_DB();
    boolean that_present_pin_ref_in_DB = true && that.isSetPin_ref_in_DB();
    if (this_present_pin_ref_in_DB || that_present_pin_ref_in_DB) {
      if (!(this_present_pin_ref_in_DB && that_present_pin_ref_in_DB))
        return false;
      if (this.pin_ref_in_DB != that.pin_ref_in_DB)
        return false;
    }

    boolean this_present_expiry_date_ref_in_DB = true;
    boolean that_present_expiry_date_ref_in_DB = true;
    if (this_present_expiry_date_ref_in_DB || that_present_expiry_date_ref_in_DB) {
      if (!(this_present_expiry_date_ref_in_DB && that_present_expiry_date_ref_in_DB))
        return false;
      if (this.expiry_date_ref_in_DB != that.expiry_date_ref_in_DB)
        return false;
    }

    boolean this_present_access_schedule_ref_in_DB = true;
    boolean that_present_access_schedule_ref_in_DB = true;
    if (this_present_access_schedule_ref_in_DB || that_present_access_schedule_ref_in_DB) {
      if (!(this_present_access_schedule_ref_in_DB && that_present_access_schedule_ref_in_DB))
        return false;
      if (this.access_schedule_ref_in_DB != that.access_schedule_ref_in_DB)
        return false;
    }

    boolean this_present_holiday_schedule_ref_in_DB = true;
    boolean that_present_holiday_schedule_ref_in_DB = true;
    if (this_present_holiday_schedule_ref_in_DB || that_present_holiday_schedule_ref_in_DB) {
      if (!(this_present_holiday_schedule_ref_in_DB && that_present_holiday_schedule_ref_in_DB))
        return false;
      if (this.holiday_schedule_ref_in_DB != that.holiday_schedule_ref_in_DB)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field into a running value with multiplier 8191, adding 131071 for true and
    // 524287 for false, and int overflow wraps silently. With ctrl_mode_ref_in_DB true, the first
    // step gives 1 * 8191 + 131071 = 139262.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((ctrl_mode_ref_in_DB) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((user_record_ref_in_DB) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((id_check_ref_in_DB) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((id_check_ref_on_SC) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((finger_ref_in_DB) ? 131071 : 524287);

    // pin_ref_in_DB contributes its set bit first and its value only when set, matching equals. An
    // unset pin adds one term whatever value it stores, so structs that are equal hash alike.
    hashCode = hashCode * 8191 + ((isSetPin_ref_in_DB()) ? 131071 : 524287);
    if (isSetPin_ref_in_DB())
      hashCode = hashCode * 8191 + ((pin_ref_in_DB) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((expiry_date_ref_in_DB) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((access_schedule_ref_in_DB) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((holiday_schedule_ref_in_DB) ? 131071 : 524287);

    return hashCode;
  }

  @Override
  public int compareTo(Usr_ctrl_ref other) {
    // Instances of a different class are ordered by class name. other must not be null, because
    // other.getClass() would throw NullPointerException.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Each field is compared first by set bit, where unset sorts before set because false precedes
    // true, then by value if this side is set. The first difference decides. If only other has
    // ctrl_mode_ref_in_DB set, the result is negative and later fields are not examined.
    lastComparison = Boolean.valueOf(isSetCtrl_mode_ref_in_DB()).compareTo(other.isSetCtrl_mode_ref_in_DB());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Reaching this test with this side set means the other side is set too, since differing bits
    // returned above.
    if (isSetCtrl_mode_ref_in_DB()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ctrl_mode_ref_in_DB, other.ctrl_mode_ref_in_DB);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUser_record_ref_in_DB()).compareTo(other.isSetUser_record_ref_in_DB());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUser_record_ref_in_DB()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.user_record_ref_in_DB, other.user_record_ref_in_DB);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetId_check_ref_in_DB()).compareTo(other.isSetId_check_ref_in_DB());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetId_check_ref_in_DB()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.id_check_ref_in_DB, other.id_check_ref_in_DB);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetId_check_ref_on_SC()).compareTo(other.isSetId_check_ref_on_SC());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetId_check_ref_on_SC()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.id_check_ref_on_SC, other.id_check_ref_on_SC);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFinger_ref_in_DB()).compareTo(other.isSetFinger_ref_in_DB());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFinger_ref_in_DB()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.finger_ref_in_DB, other.finger_ref_in_DB);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // The optional flag follows the same rule, so two structs differing only in whether
    // pin_ref_in_DB is set are ordered by that alone, unset first.
    lastComparison = Boolean.valueOf(isSetPin_ref_in_DB()).compareTo(other.isSetPin_ref_in_DB());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPin_ref_in_DB()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pin_ref_in_DB, other.pin_ref_in_DB);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExpiry_date_ref_in_DB()).compareTo(other.isSetExpiry_date_ref_in_DB());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExpiry_date_ref_in_DB()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.expiry_date_ref_in_DB, other.expiry_date_ref_in_DB);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAccess_schedule_ref_in_DB()).compareTo(other.isSetAccess_schedule_ref_in_DB());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAccess_schedule_ref_in_DB()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.access_schedule_ref_in_DB, other.access_schedule_ref_in_DB);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHoliday_schedule_ref_in_DB()).compareTo(other.isSetHoliday_schedule_ref_in_DB());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHoliday_schedule_ref_in_DB()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.holiday_schedule_ref_in_DB, other.holiday_schedule_ref_in_DB);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when all nine set bits match and every field set on this side holds the same value
    // on the other.
    return 0;
  }

  /**
   * Lets generic Thrift code map a wire id to a constant; unknown ids give null, not an exception.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Fills this struct in place through the scheme the protocol selects. Fields absent from the
   * input keep their current values and bits.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  /**
   * Uses the same scheme choice as read. Data must be read back through a protocol of the same
   * scheme kind, since the tagged and tuple layouts differ.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every required value even when its bit is clear, and pin_ref_in_DB only when set. A
    // default struct prints Usr_ctrl_ref(ctrl_mode_ref_in_DB:false, user_record_ref_in_DB:false,
    // ...) with eight entries.
    StringBuilder sb = new StringBuilder("Usr_ctrl_ref(");
    boolean first = true;

    sb.append("ctrl_mode_ref_in_DB:");
    sb.append(this.ctrl_mode_ref_in_DB);
    first = false;
    // first is already false after the opening field, so each later field gets a comma separator.
    // The pin block uses the same test, so leaving it out produces no doubled comma.
    if (!first) sb.append(", ");
    sb.append("user_record_ref_in_DB:");
    sb.append(this.user_record_ref_in_DB);
    first = false;
    if (!first) sb.append(", ");
    sb.append("id_check_ref_in_DB:");
    sb.append(this.id_check_ref_in_DB);
    first = false;
    if (!first) sb.append(", ");
    sb.append("id_check_ref_on_SC:");
    sb.append(this.id_check_ref_on_SC);
    first = false;
    if (!first) sb.append(", ");
    sb.append("finger_ref_in_DB:");
    sb.append(this.finger_ref_in_DB);
    first = false;
    if (isSetPin_ref_in_DB()) {
      if (!first) sb.append(", ");
      sb.append("pin_ref_in_DB:");
      sb.append(this.pin_ref_in_DB);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("expiry_date_ref_in_DB:");
    sb.append(this.expiry_date_ref_in_DB);
    first = false;
    if (!first) sb.append(", ");
    sb.append("access_schedule_ref_in_DB:");
    sb.append(this.access_schedule_ref_in_DB);
    first = false;
    if (!first) sb.append(", ");
    sb.append("holiday_schedule_ref_in_DB:");
    sb.append(this.holiday_schedule_ref_in_DB);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, so both writers proceed whatever the set bits hold. Required-field
   * presence is enforced only when the standard scheme reads.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization sends the struct through the compact protocol over the object stream rather
   * than writing the fields by default. A TException is wrapped in IOException, the only checked
   * exception this hook may throw.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads the compact-protocol bytes that writeObject produced. A TException, such as a missing
   * required field, surfaces as an IOException with the original exception as its cause.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // java deserialization doesn't call the default constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Any protocol whose scheme is not the standard one is handled by the tuple scheme.
  private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // A new scheme object is created on each call, so no scheme state carries from one read or
    // write to the next.
    return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  /**
   * Supplies the tagged scheme for protocols that report the standard scheme.
   */
  private static class Usr_ctrl_refStandardSchemeFactory implements SchemeFactory {
    public Usr_ctrl_refStandardScheme getScheme() {
      return new Usr_ctrl_refStandardScheme();
    }
  }

  /**
   * Tagged layout: each value travels with its id and type, so fields may arrive in any order and
   * unknown ones can be passed over.
   */
  private static class Usr_ctrl_refStandardScheme extends StandardScheme<Usr_ctrl_ref> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, Usr_ctrl_ref struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      // Reads field headers until the STOP marker. Each known id with BOOL type is stored and its
      // bit raised, while a mistyped or unknown field is skipped by its declared type.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // CTRL_MODE_REF_IN__DB
            // Each case checks the type. A field 1 arriving as an i32 is skipped and its bit stays
            // clear, so the check after the loop rejects the input unless the bit was already
            // raised.
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.ctrl_mode_ref_in_DB = iprot.readBool();
              struct.setCtrl_mode_ref_in_DBIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // USER_RECORD_REF_IN__DB
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.user_record_ref_in_DB = iprot.readBool();
              struct.setUser_record_ref_in_DBIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ID_CHECK_REF_IN__DB
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.id_check_ref_in_DB = iprot.readBool();
              struct.setId_check_ref_in_DBIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // ID_CHECK_REF_ON__SC
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.id_check_ref_on_SC = iprot.readBool();
              struct.setId_check_ref_on_SCIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // FINGER_REF_IN__DB
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.finger_ref_in_DB = iprot.readBool();
              struct.setFinger_ref_in_DBIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Field 6 is optional, so when it is absent the struct's pin value and bit stay as they
          // were, and no check below asks for it.
          case 6: // PIN_REF_IN__DB
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.pin_ref_in_DB = iprot.readBool();
              struct.setPin_ref_in_DBIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // EXPIRY_DATE_REF_IN__DB
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.expiry_date_ref_in_DB = iprot.readBool();
              struct.setExpiry_date_ref_in_DBIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // ACCESS_SCHEDULE_REF_IN__DB
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.access_schedule_ref_in_DB = iprot.readBool();
              struct.setAccess_schedule_ref_in_DBIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // HOLIDAY_SCHEDULE_REF_IN__DB
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.holiday_schedule_ref_in_DB = iprot.readBool();
              struct.setHoliday_schedule_ref_in_DBIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 9, such as 0 or 10, are skipped by type without error.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetCtrl_mode_ref_in_DB()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'ctrl_mode_ref_in_DB' was not found in serialized data! Struct: " + toString());
      }
      // Checks run in wire-id order, so the exception names the lowest-numbered missing required
      // field; pin_ref_in_DB is not checked.
      if (!struct.isSetUser_record_ref_in_DB()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'user_record_ref_in_DB' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetId_check_ref_in_DB()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'id_check_ref_in_DB' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetId_check_ref_on_SC()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'id_check_ref_on_SC' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetFinger_ref_in_DB()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'finger_ref_in_DB' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetExpiry_date_ref_in_DB()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'expiry_date_ref_in_DB' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetAccess_schedule_ref_in_DB()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'access_schedule_ref_in_DB' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetHoliday_schedule_ref_in_DB()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'holiday_schedule_ref_in_DB' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    /**
     * Writes the eight required flags unconditionally in id order. pin_ref_in_DB goes between
     * fields 5 and 7 only when its bit is set, and the STOP marker comes last.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, Usr_ctrl_ref struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(CTRL_MODE_REF_IN__DB_FIELD_DESC);
      oprot.writeBool(struct.ctrl_mode_ref_in_DB);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(USER_RECORD_REF_IN__DB_FIELD_DESC);
      oprot.writeBool(struct.user_record_ref_in_DB);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ID_CHECK_REF_IN__DB_FIELD_DESC);
      oprot.writeBool(struct.id_check_ref_in_DB);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ID_CHECK_REF_ON__SC_FIELD_DESC);
      oprot.writeBool(struct.id_check_ref_on_SC);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(FINGER_REF_IN__DB_FIELD_DESC);
      oprot.writeBool(struct.finger_ref_in_DB);
      oprot.writeFieldEnd();
      // Leaving the optional field out when unset is how a reader tells unset apart from false.
      if (struct.isSetPin_ref_in_DB()) {
        oprot.writeFieldBegin(PIN_REF_IN__DB_FIELD_DESC);
        oprot.writeBool(struct.pin_ref_in_DB);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(EXPIRY_DATE_REF_IN__DB_FIELD_DESC);
      oprot.writeBool(struct.expiry_date_ref_in_DB);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ACCESS_SCHEDULE_REF_IN__DB_FIELD_DESC);
      oprot.writeBool(struct.access_schedule_ref_in_DB);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(HOLIDAY_SCHEDULE_REF_IN__DB_FIELD_DESC);
      oprot.writeBool(struct.holiday_schedule_ref_in_DB);
      oprot.writeFieldEnd();
      // The STOP marker ends the reader's field loop; without it the reader would continue into
      // whatever follows this struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Supplies the untagged scheme for every protocol that does not report the standard scheme.
   */
  private static class Usr_ctrl_refTupleSchemeFactory implements SchemeFactory {
    public Usr_ctrl_refTupleScheme getScheme() {
      return new Usr_ctrl_refTupleScheme();
    }
  }

  /**
   * Untagged layout: values carry no ids or types, so writer and reader must keep the exact order
   * below. The cast to TTupleProtocol throws ClassCastException for any other protocol class.
   */
  private static class Usr_ctrl_refTupleScheme extends TupleScheme<Usr_ctrl_ref> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Usr_ctrl_ref struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The eight required values go first in id order, skipping id 6. Their bits are not
      // consulted, so an unset required field is sent as its stored value.
      oprot.writeBool(struct.ctrl_mode_ref_in_DB);
      oprot.writeBool(struct.user_record_ref_in_DB);
      oprot.writeBool(struct.id_check_ref_in_DB);
      oprot.writeBool(struct.id_check_ref_on_SC);
      oprot.writeBool(struct.finger_ref_in_DB);
      oprot.writeBool(struct.expiry_date_ref_in_DB);
      oprot.writeBool(struct.access_schedule_ref_in_DB);
      oprot.writeBool(struct.holiday_schedule_ref_in_DB);
      // A one-bit mask tells whether pin_ref_in_DB follows. With pin set to true, mask bit 0 is 1
      // and the boolean true comes after the mask.
      BitSet optionals = new BitSet();
      if (struct.isSetPin_ref_in_DB()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetPin_ref_in_DB()) {
        oprot.writeBool(struct.pin_ref_in_DB);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Usr_ctrl_ref struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads in the writer's exact order and raises each required bit, since this layout has no
      // way to mark a required field absent.
      struct.ctrl_mode_ref_in_DB = iprot.readBool();
      struct.setCtrl_mode_ref_in_DBIsSet(true);
      struct.user_record_ref_in_DB = iprot.readBool();
      struct.setUser_record_ref_in_DBIsSet(true);
      struct.id_check_ref_in_DB = iprot.readBool();
      struct.setId_check_ref_in_DBIsSet(true);
      struct.id_check_ref_on_SC = iprot.readBool();
      struct.setId_check_ref_on_SCIsSet(true);
      struct.finger_ref_in_DB = iprot.readBool();
      struct.setFinger_ref_in_DBIsSet(true);
      struct.expiry_date_ref_in_DB = iprot.readBool();
      struct.setExpiry_date_ref_in_DBIsSet(true);
      struct.access_schedule_ref_in_DB = iprot.readBool();
      struct.setAccess_schedule_ref_in_DBIsSet(true);
      struct.holiday_schedule_ref_in_DB = iprot.readBool();
      struct.setHoliday_schedule_ref_in_DBIsSet(true);
      // The mask width of 1 must equal the writer's. pin_ref_in_DB is read and marked set only
      // when bit 0 is on; otherwise the struct keeps its previous pin value and bit.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.pin_ref_in_DB = iprot.readBool();
        struct.setPin_ref_in_DBIsSet(true);
      }
    }
  }

}
