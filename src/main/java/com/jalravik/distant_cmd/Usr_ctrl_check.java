/*
 * Holds twenty boolean flags as an Apache Thrift struct and moves them to and from Thrift
 * protocols. Each flag is a public field, and each also has one bit in a shared int,
 * __isset_bitfield, that records whether the flag has been assigned. Eleven flags are treated as
 * required and nine as optional. Setters set the bit and unset methods clear it. equals, hashCode,
 * compareTo, toString and both wire schemes consult that bit to decide whether an optional flag
 * counts. read and write choose either a tagged standard scheme, which rejects input missing a
 * required flag, or a compact tuple scheme that sends the required flags by position and the
 * optional ones behind a nine-bit mask.
 */
package com.jalravik.distant_cmd;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Instances carry no locking, and every setter does a read-modify-write of __isset_bitfield, so
 * callers sharing one instance across threads must coordinate themselves. Java serialization does
 * not copy the fields one by one. writeObject and readObject below route it through Thrift's
 * compact encoding instead, so the serialized form is the Thrift wire form.
 */
public class Usr_ctrl_check implements org.apache.thrift.TBase<Usr_ctrl_check, Usr_ctrl_check._Fields>, java.io.Serializable, Cloneable, Comparable<Usr_ctrl_check> {
  /**
   * Only the standard scheme's write uses this header, passing it to writeStructBegin. The tuple
   * scheme writes no struct header at all.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Usr_ctrl_check");

  /**
   * Field headers for the standard scheme. Each pairs a name with type BOOL and a numeric id from
   * 1 to 20. The reader's switch matches on the id and the type, never on the name, so an id is a
   * flag's identity on the wire. Renumbering one breaks exchange with any peer that still uses the
   * old number.
   */
  private static final org.apache.thrift.protocol.TField ID_CHECK__DB_FIELD_DESC = new org.apache.thrift.protocol.TField("id_check_DB", org.apache.thrift.protocol.TType.BOOL, (short)1);
  private static final org.apache.thrift.protocol.TField ID_CHECK__SC_FIELD_DESC = new org.apache.thrift.protocol.TField("id_check_SC", org.apache.thrift.protocol.TType.BOOL, (short)2);
  private static final org.apache.thrift.protocol.TField BIO_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("bio_check", org.apache.thrift.protocol.TType.BOOL, (short)3);
  private static final org.apache.thrift.protocol.TField PIN_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("pin_check", org.apache.thrift.protocol.TType.BOOL, (short)4);
  private static final org.apache.thrift.protocol.TField USR_RULE_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("usr_rule_check", org.apache.thrift.protocol.TType.BOOL, (short)5);
  private static final org.apache.thrift.protocol.TField BIOPIN_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("biopin_check", org.apache.thrift.protocol.TType.BOOL, (short)6);
  private static final org.apache.thrift.protocol.TField FACE_DETECTION_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("face_detection_check", org.apache.thrift.protocol.TType.BOOL, (short)7);
  private static final org.apache.thrift.protocol.TField FACE_DETECTION_MANDATORY_FIELD_DESC = new org.apache.thrift.protocol.TField("face_detection_mandatory", org.apache.thrift.protocol.TType.BOOL, (short)8);
  private static final org.apache.thrift.protocol.TField FACE_DETECTION_PHOTO_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("face_detection_photo_check", org.apache.thrift.protocol.TType.BOOL, (short)9);
  private static final org.apache.thrift.protocol.TField WHITE_LIST_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("white_list_check", org.apache.thrift.protocol.TType.BOOL, (short)10);
  private static final org.apache.thrift.protocol.TField VIP_LIST_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("VIP_list_check", org.apache.thrift.protocol.TType.BOOL, (short)11);
  private static final org.apache.thrift.protocol.TField STOLEN__SC_LIST_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("stolen_SC_list_check", org.apache.thrift.protocol.TType.BOOL, (short)12);
  private static final org.apache.thrift.protocol.TField MULTI_USR_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("multi_usr_check", org.apache.thrift.protocol.TType.BOOL, (short)13);
  private static final org.apache.thrift.protocol.TField DURESS_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("duress_check", org.apache.thrift.protocol.TType.BOOL, (short)14);
  private static final org.apache.thrift.protocol.TField ACCESS_SCHEDULE_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("access_schedule_check", org.apache.thrift.protocol.TType.BOOL, (short)15);
  private static final org.apache.thrift.protocol.TField HOLIDAY_SCHEDULE_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("holiday_schedule_check", org.apache.thrift.protocol.TType.BOOL, (short)16);
  private static final org.apache.thrift.protocol.TField EXPIRY_DATE_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("expiry_date_check", org.apache.thrift.protocol.TType.BOOL, (short)17);
  private static final org.apache.thrift.protocol.TField TNA_EXT_MODE_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("tna_ext_mode_check", org.apache.thrift.protocol.TType.BOOL, (short)18);
  private static final org.apache.thrift.protocol.TField JOB_CODE_LIST_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("job_code_list_check", org.apache.thrift.protocol.TType.BOOL, (short)19);
  private static final org.apache.thrift.protocol.TField TIMED_ANTI_PASSBACK_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("timed_anti_passback_check", org.apache.thrift.protocol.TType.BOOL, (short)20);

  /**
   * scheme() picks between these two factories for every read and write. Each getScheme call
   * returns a new scheme object, and that object keeps no state between calls.
   */
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new Usr_ctrl_checkStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new Usr_ctrl_checkTupleSchemeFactory();

  /**
   * These public fields can be assigned directly, but that skips the isset bit. For example,
   * pin_check = true without setPin_check leaves the flag unset, so the writers, equals, hashCode
   * and toString all ignore it. The trailing required/optional notes agree with the
   * REQUIRED/OPTIONAL metadata registered below.
   */
  public boolean id_check_DB; // required
  public boolean id_check_SC; // optional
  public boolean bio_check; // required
  public boolean pin_check; // optional
  public boolean usr_rule_check; // required
  public boolean biopin_check; // optional
  public boolean face_detection_check; // optional
  public boolean face_detection_mandatory; // optional
  public boolean face_detection_photo_check; // optional
  public boolean white_list_check; // required
  public boolean VIP_list_check; // required
  public boolean stolen_SC_list_check; // required
  public boolean multi_usr_check; // required
  public boolean duress_check; // required
  public boolean access_schedule_check; // required
  public boolean holiday_schedule_check; // required
  public boolean expiry_date_check; // required
  public boolean tna_ext_mode_check; // optional
  public boolean job_code_list_check; // optional
  public boolean timed_anti_passback_check; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant pairs the numeric id used on the wire with the name string that findByName and
     * the metadata use. Declaration order is Thrift id order, and each isset bit position below is
     * the constant's id minus one.
     */
    ID_CHECK__DB((short)1, "id_check_DB"),
    ID_CHECK__SC((short)2, "id_check_SC"),
    BIO_CHECK((short)3, "bio_check"),
    PIN_CHECK((short)4, "pin_check"),
    USR_RULE_CHECK((short)5, "usr_rule_check"),
    BIOPIN_CHECK((short)6, "biopin_check"),
    FACE_DETECTION_CHECK((short)7, "face_detection_check"),
    FACE_DETECTION_MANDATORY((short)8, "face_detection_mandatory"),
    FACE_DETECTION_PHOTO_CHECK((short)9, "face_detection_photo_check"),
    WHITE_LIST_CHECK((short)10, "white_list_check"),
    VIP_LIST_CHECK((short)11, "VIP_list_check"),
    STOLEN__SC_LIST_CHECK((short)12, "stolen_SC_list_check"),
    MULTI_USR_CHECK((short)13, "multi_usr_check"),
    DURESS_CHECK((short)14, "duress_check"),
    ACCESS_SCHEDULE_CHECK((short)15, "access_schedule_check"),
    HOLIDAY_SCHEDULE_CHECK((short)16, "holiday_schedule_check"),
    EXPIRY_DATE_CHECK((short)17, "expiry_date_check"),
    TNA_EXT_MODE_CHECK((short)18, "tna_ext_mode_check"),
    JOB_CODE_LIST_CHECK((short)19, "job_code_list_check"),
    TIMED_ANTI_PASSBACK_CHECK((short)20, "timed_anti_passback_check");

    /**
     * Filled once, in the static block below, from every constant's field name, so findByName
     * recognizes exactly the twenty names listed above. Lookup is case-sensitive: "VIP_list_check"
     * is found and "vip_list_check" is not.
     */
    private static final java.util.Map<String, _Fields> byName = new java.util.HashMap<String, _Fields>();

    static {
      // EnumSet.allOf walks the constants in declaration order. All twenty names are distinct, so
      // no put overwrites an earlier entry.
      for (_Fields field : java.util.EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids 1 to 20 map one to one onto constants. Zero, negative ids and ids from 21 upward fall
      // to default and yield null. The standard reader uses its own switch rather than this
      // method.
      switch(fieldId) {
        case 1: // ID_CHECK__DB
          return ID_CHECK__DB;
        case 2: // ID_CHECK__SC
          return ID_CHECK__SC;
        case 3: // BIO_CHECK
          return BIO_CHECK;
        case 4: // PIN_CHECK
          return PIN_CHECK;
        case 5: // USR_RULE_CHECK
          return USR_RULE_CHECK;
        case 6: // BIOPIN_CHECK
          return BIOPIN_CHECK;
        case 7: // FACE_DETECTION_CHECK
          return FACE_DETECTION_CHECK;
        case 8: // FACE_DETECTION_MANDATORY
          return FACE_DETECTION_MANDATORY;
        case 9: // FACE_DETECTION_PHOTO_CHECK
          return FACE_DETECTION_PHOTO_CHECK;
        case 10: // WHITE_LIST_CHECK
          return WHITE_LIST_CHECK;
        case 11: // VIP_LIST_CHECK
          return VIP_LIST_CHECK;
        case 12: // STOLEN__SC_LIST_CHECK
          return STOLEN__SC_LIST_CHECK;
        case 13: // MULTI_USR_CHECK
          return MULTI_USR_CHECK;
        case 14: // DURESS_CHECK
          return DURESS_CHECK;
        case 15: // ACCESS_SCHEDULE_CHECK
          return ACCESS_SCHEDULE_CHECK;
        case 16: // HOLIDAY_SCHEDULE_CHECK
          return HOLIDAY_SCHEDULE_CHECK;
        case 17: // EXPIRY_DATE_CHECK
          return EXPIRY_DATE_CHECK;
        case 18: // TNA_EXT_MODE_CHECK
          return TNA_EXT_MODE_CHECK;
        case 19: // JOB_CODE_LIST_CHECK
          return JOB_CODE_LIST_CHECK;
        case 20: // TIMED_ANTI_PASSBACK_CHECK
          return TIMED_ANTI_PASSBACK_CHECK;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, 7 returns FACE_DETECTION_CHECK, while 21 finds nothing and raises
      // IllegalArgumentException with the message "Field 21 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // A null name and an unknown name both give null, because HashMap accepts a null key and
      // simply finds no entry for it.
      return byName.get(name);
    }

    /**
     * Kept as a short to match the type of the id in TField, which Thrift carries as a 16-bit
     * value.
     */
    private final short _thriftId;
    private final String _fieldName;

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
  private static final int __ID_CHECK_DB_ISSET_ID = 0;
  /**
   * Each constant is a bit position in __isset_bitfield and equals the field's Thrift id minus
   * one. So id_check_SC (id 2) uses bit 1, mask 2, and timed_anti_passback_check (id 20) uses bit
   * 19, mask 524288. Positions must stay distinct and below 32 because the bitfield is an int.
   */
  private static final int __ID_CHECK_SC_ISSET_ID = 1;
  private static final int __BIO_CHECK_ISSET_ID = 2;
  private static final int __PIN_CHECK_ISSET_ID = 3;
  private static final int __USR_RULE_CHECK_ISSET_ID = 4;
  private static final int __BIOPIN_CHECK_ISSET_ID = 5;
  private static final int __FACE_DETECTION_CHECK_ISSET_ID = 6;
  private static final int __FACE_DETECTION_MANDATORY_ISSET_ID = 7;
  private static final int __FACE_DETECTION_PHOTO_CHECK_ISSET_ID = 8;
  private static final int __WHITE_LIST_CHECK_ISSET_ID = 9;
  private static final int __VIP_LIST_CHECK_ISSET_ID = 10;
  private static final int __STOLEN_SC_LIST_CHECK_ISSET_ID = 11;
  private static final int __MULTI_USR_CHECK_ISSET_ID = 12;
  private static final int __DURESS_CHECK_ISSET_ID = 13;
  private static final int __ACCESS_SCHEDULE_CHECK_ISSET_ID = 14;
  private static final int __HOLIDAY_SCHEDULE_CHECK_ISSET_ID = 15;
  private static final int __EXPIRY_DATE_CHECK_ISSET_ID = 16;
  private static final int __TNA_EXT_MODE_CHECK_ISSET_ID = 17;
  private static final int __JOB_CODE_LIST_CHECK_ISSET_ID = 18;
  private static final int __TIMED_ANTI_PASSBACK_CHECK_ISSET_ID = 19;
  /**
   * Starts at zero, so a fresh instance reports every flag unset even though every value is false.
   * The copy constructor copies it whole, and clear and readObject bring it back to zero. For
   * example, after setBio_check(true) and setPin_check(false) it holds 4 + 8 = 12, whatever the
   * values are.
   */
  private int __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.ID_CHECK__SC,_Fields.PIN_CHECK,_Fields.BIOPIN_CHECK,_Fields.FACE_DETECTION_CHECK,_Fields.FACE_DETECTION_MANDATORY,_Fields.FACE_DETECTION_PHOTO_CHECK,_Fields.TNA_EXT_MODE_CHECK,_Fields.JOB_CODE_LIST_CHECK,_Fields.TIMED_ANTI_PASSBACK_CHECK};
  /**
   * Public read-only view from _Fields to field metadata. The underlying EnumMap iterates in
   * declaration order, which is Thrift id order.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // Built in a mutable EnumMap, then wrapped with unmodifiableMap before it is published.
    // Holders of metaDataMap therefore cannot add, replace or remove entries.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // REQUIRED and OPTIONAL here describe the same split the scheme code keeps by hand. The
    // standard reader throws only for the eleven REQUIRED flags, and both writers always emit
    // them. The OPTIONAL flags are emitted only when their bit is set. Editing a requirement here
    // alone leaves serialization unchanged.
    tmpMap.put(_Fields.ID_CHECK__DB, new org.apache.thrift.meta_data.FieldMetaData("id_check_DB", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.ID_CHECK__SC, new org.apache.thrift.meta_data.FieldMetaData("id_check_SC", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.BIO_CHECK, new org.apache.thrift.meta_data.FieldMetaData("bio_check", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.PIN_CHECK, new org.apache.thrift.meta_data.FieldMetaData("pin_check", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.USR_RULE_CHECK, new org.apache.thrift.meta_data.FieldMetaData("usr_rule_check", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.BIOPIN_CHECK, new org.apache.thrift.meta_data.FieldMetaData("biopin_check", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.FACE_DETECTION_CHECK, new org.apache.thrift.meta_data.FieldMetaData("face_detection_check", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.FACE_DETECTION_MANDATORY, new org.apache.thrift.meta_data.FieldMetaData("face_detection_mandatory", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.FACE_DETECTION_PHOTO_CHECK, new org.apache.thrift.meta_data.FieldMetaData("face_detection_photo_check", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.WHITE_LIST_CHECK, new org.apache.thrift.meta_data.FieldMetaData("white_list_check", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.VIP_LIST_CHECK, new org.apache.thrift.meta_data.FieldMetaData("VIP_list_check", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.STOLEN__SC_LIST_CHECK, new org.apache.thrift.meta_data.FieldMetaData("stolen_SC_list_check", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.MULTI_USR_CHECK, new org.apache.thrift.meta_data.FieldMetaData("multi_usr_check", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.DURESS_CHECK, new org.apache.thrift.meta_data.FieldMetaData("duress_check", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.ACCESS_SCHEDULE_CHECK, new org.apache.thrift.meta_data.FieldMetaData("access_schedule_check", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.HOLIDAY_SCHEDULE_CHECK, new org.apache.thrift.meta_data.FieldMetaData("holiday_schedule_check", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.EXPIRY_DATE_CHECK, new org.apache.thrift.meta_data.FieldMetaData("expiry_date_check", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.TNA_EXT_MODE_CHECK, new org.apache.thrift.meta_data.FieldMetaData("tna_ext_mode_check", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.JOB_CODE_LIST_CHECK, new org.apache.thrift.meta_data.FieldMetaData("job_code_list_check", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.TIMED_ANTI_PASSBACK_CHECK, new org.apache.thrift.meta_data.FieldMetaData("timed_anti_passback_check", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this map under the class in Thrift's shared metadata registry, so generic Thrift
    // code can look up this struct's field metadata by class. It runs once, during class
    // initialization, after the map has been frozen.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Usr_ctrl_check.class, metaDataMap);
  }

  /**
   * Leaves all twenty flags false and unset. If such an instance is written, the standard scheme
   * still sends the eleven required flags, as false, because its writer ignores their bits.
   */
  public Usr_ctrl_check() {
  }

  /**
   * Takes only the eleven required flags, in Thrift id order, and leaves the optional ones false
   * and unset. Whatever values are passed, the bitfield ends with bits 0, 2, 4 and 9 to 16 on: 1 +
   * 4 + 16 + 512 + 1024 + 2048 + 4096 + 8192 + 16384 + 32768 + 65536 = 130581, or 0x1FE15.
   */
  public Usr_ctrl_check(
    boolean id_check_DB,
    boolean bio_check,
    boolean usr_rule_check,
    boolean white_list_check,
    boolean VIP_list_check,
    boolean stolen_SC_list_check,
    boolean multi_usr_check,
    boolean duress_check,
    boolean access_schedule_check,
    boolean holiday_schedule_check,
    boolean expiry_date_check)
  {
    // Runs the empty no-argument constructor first, so the bitfield is still zero when the
    // setXIsSet(true) calls below start turning bits on.
    this();
    this.id_check_DB = id_check_DB;
    setId_check_DBIsSet(true);
    this.bio_check = bio_check;
    setBio_checkIsSet(true);
    this.usr_rule_check = usr_rule_check;
    setUsr_rule_checkIsSet(true);
    this.white_list_check = white_list_check;
    setWhite_list_checkIsSet(true);
    this.VIP_list_check = VIP_list_check;
    setVIP_list_checkIsSet(true);
    this.stolen_SC_list_check = stolen_SC_list_check;
    setStolen_SC_list_checkIsSet(true);
    this.multi_usr_check = multi_usr_check;
    setMulti_usr_checkIsSet(true);
    this.duress_check = duress_check;
    setDuress_checkIsSet(true);
    this.access_schedule_check = access_schedule_check;
    setAccess_schedule_checkIsSet(true);
    this.holiday_schedule_check = holiday_schedule_check;
    setHoliday_schedule_checkIsSet(true);
    this.expiry_date_check = expiry_date_check;
    setExpiry_date_checkIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Usr_ctrl_check(Usr_ctrl_check other) {
    // Copying the whole int carries every isset bit in one step, so each flag's set or unset state
    // matches other exactly. Every field is a primitive boolean, so plain assignment already
    // yields an independent copy. A null other throws NullPointerException at this first access.
    __isset_bitfield = other.__isset_bitfield;
    this.id_check_DB = other.id_check_DB;
    this.id_check_SC = other.id_check_SC;
    this.bio_check = other.bio_check;
    this.pin_check = other.pin_check;
    this.usr_rule_check = other.usr_rule_check;
    this.biopin_check = other.biopin_check;
    this.face_detection_check = other.face_detection_check;
    this.face_detection_mandatory = other.face_detection_mandatory;
    this.face_detection_photo_check = other.face_detection_photo_check;
    this.white_list_check = other.white_list_check;
    this.VIP_list_check = other.VIP_list_check;
    this.stolen_SC_list_check = other.stolen_SC_list_check;
    this.multi_usr_check = other.multi_usr_check;
    this.duress_check = other.duress_check;
    this.access_schedule_check = other.access_schedule_check;
    this.holiday_schedule_check = other.holiday_schedule_check;
    this.expiry_date_check = other.expiry_date_check;
    this.tna_ext_mode_check = other.tna_ext_mode_check;
    this.job_code_list_check = other.job_code_list_check;
    this.timed_anti_passback_check = other.timed_anti_passback_check;
  }

  /**
   * Builds the copy through the copy constructor. Later changes to either instance, values or
   * isset bits, do not reach the other.
   */
  public Usr_ctrl_check deepCopy() {
    return new Usr_ctrl_check(this);
  }

  @Override
  public void clear() {
    // Each flag's bit is cleared and its value reset to false, which leaves the object equal to
    // one made by the no-argument constructor. Afterwards all eleven required flags are unset. A
    // standard read into this object will then throw unless the input supplies them again.
    setId_check_DBIsSet(false);
    this.id_check_DB = false;
    setId_check_SCIsSet(false);
    this.id_check_SC = false;
    setBio_checkIsSet(false);
    this.bio_check = false;
    setPin_checkIsSet(false);
    this.pin_check = false;
    setUsr_rule_checkIsSet(false);
    this.usr_rule_check = false;
    setBiopin_checkIsSet(false);
    this.biopin_check = false;
    setFace_detection_checkIsSet(false);
    this.face_detection_check = false;
    setFace_detection_mandatoryIsSet(false);
    this.face_detection_mandatory = false;
    setFace_detection_photo_checkIsSet(false);
    this.face_detection_photo_check = false;
    setWhite_list_checkIsSet(false);
    this.white_list_check = false;
    setVIP_list_checkIsSet(false);
    this.VIP_list_check = false;
    setStolen_SC_list_checkIsSet(false);
    this.stolen_SC_list_check = false;
    setMulti_usr_checkIsSet(false);
    this.multi_usr_check = false;
    setDuress_checkIsSet(false);
    this.duress_check = false;
    setAccess_schedule_checkIsSet(false);
    this.access_schedule_check = false;
    setHoliday_schedule_checkIsSet(false);
    this.holiday_schedule_check = false;
    setExpiry_date_checkIsSet(false);
    this.expiry_date_check = false;
    setTna_ext_mode_checkIsSet(false);
    this.tna_ext_mode_check = false;
    setJob_code_list_checkIsSet(false);
    this.job_code_list_check = false;
    setTimed_anti_passback_checkIsSet(false);
    this.timed_anti_passback_check = false;
  }

  /**
   * Returns the stored value whether or not bit 0 is set. The value reads false only if the flag
   * was never assigned or was cleared through clear.
   */
  public boolean isId_check_DB() {
    return this.id_check_DB;
  }

  /**
   * Returns this, so calls can be chained, for example new
   * Usr_ctrl_check().setId_check_DB(true).setBio_check(false). Each typed setter stores the value
   * first and then sets its flag's isset bit.
   */
  public Usr_ctrl_check setId_check_DB(boolean id_check_DB) {
    this.id_check_DB = id_check_DB;
    setId_check_DBIsSet(true);
    return this;
  }

  /**
   * Clears bit 0 only; the stored value survives, so isId_check_DB() still returns what was last
   * assigned. Required values are used regardless of their bit by equals, hashCode, toString and
   * both writers. Unsetting this flag therefore changes only isSet, compareTo and the check made
   * after a standard read.
   */
  public void unsetId_check_DB() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __ID_CHECK_DB_ISSET_ID);
  }

  /** Returns true if field id_check_DB is set (has been assigned a value) and false otherwise */
  public boolean isSetId_check_DB() {
    // Tests bit 0, mask 1, of __isset_bitfield.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __ID_CHECK_DB_ISSET_ID);
  }

  public void setId_check_DBIsSet(boolean value) {
    // EncodingUtils.setBit sets bit 0 when value is true and clears it when value is false. The
    // other nineteen bits are left as they were.
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __ID_CHECK_DB_ISSET_ID, value);
  }

  public boolean isId_check_SC() {
    return this.id_check_SC;
  }

  public Usr_ctrl_check setId_check_SC(boolean id_check_SC) {
    this.id_check_SC = id_check_SC;
    setId_check_SCIsSet(true);
    return this;
  }

  /**
   * Clearing bit 1 removes id_check_SC from both writers, toString, equals and hashCode, though
   * the stored value remains. For example, setId_check_SC(true) followed by unsetId_check_SC()
   * compares equal to a struct that never touched the flag.
   */
  public void unsetId_check_SC() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __ID_CHECK_SC_ISSET_ID);
  }

  /** Returns true if field id_check_SC is set (has been assigned a value) and false otherwise */
  public boolean isSetId_check_SC() {
    // Tests bit 1, mask 2. For this optional flag, the bit alone decides whether the value is sent
    // and whether it takes part in equality.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __ID_CHECK_SC_ISSET_ID);
  }

  public void setId_check_SCIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __ID_CHECK_SC_ISSET_ID, value);
  }

  public boolean isBio_check() {
    return this.bio_check;
  }

  public Usr_ctrl_check setBio_check(boolean bio_check) {
    this.bio_check = bio_check;
    setBio_checkIsSet(true);
    return this;
  }

  public void unsetBio_check() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __BIO_CHECK_ISSET_ID);
  }

  /** Returns true if field bio_check is set (has been assigned a value) and false otherwise */
  public boolean isSetBio_check() {
    // Tests bit 2, mask 4. After a standard read, a clear bit here makes the reader throw, because
    // bio_check is required.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __BIO_CHECK_ISSET_ID);
  }

  public void setBio_checkIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __BIO_CHECK_ISSET_ID, value);
  }

  public boolean isPin_check() {
    return this.pin_check;
  }

  public Usr_ctrl_check setPin_check(boolean pin_check) {
    // Any explicit set, including to false, makes the flag appear in output. setPin_check(false)
    // adds a pin_check field to the written struct, where an untouched instance writes none.
    this.pin_check = pin_check;
    setPin_checkIsSet(true);
    return this;
  }

  public void unsetPin_check() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __PIN_CHECK_ISSET_ID);
  }

  /** Returns true if field pin_check is set (has been assigned a value) and false otherwise */
  public boolean isSetPin_check() {
    // Tests bit 3, mask 8, of __isset_bitfield.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __PIN_CHECK_ISSET_ID);
  }

  public void setPin_checkIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __PIN_CHECK_ISSET_ID, value);
  }

  public boolean isUsr_rule_check() {
    return this.usr_rule_check;
  }

  public Usr_ctrl_check setUsr_rule_check(boolean usr_rule_check) {
    this.usr_rule_check = usr_rule_check;
    setUsr_rule_checkIsSet(true);
    return this;
  }

  public void unsetUsr_rule_check() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __USR_RULE_CHECK_ISSET_ID);
  }

  /** Returns true if field usr_rule_check is set (has been assigned a value) and false otherwise */
  public boolean isSetUsr_rule_check() {
    // Tests bit 4, mask 16. usr_rule_check is required, so the standard reader throws when input
    // leaves this bit clear.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __USR_RULE_CHECK_ISSET_ID);
  }

  public void setUsr_rule_checkIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __USR_RULE_CHECK_ISSET_ID, value);
  }

  public boolean isBiopin_check() {
    return this.biopin_check;
  }

  public Usr_ctrl_check setBiopin_check(boolean biopin_check) {
    this.biopin_check = biopin_check;
    setBiopin_checkIsSet(true);
    return this;
  }

  public void unsetBiopin_check() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __BIOPIN_CHECK_ISSET_ID);
  }

  /** Returns true if field biopin_check is set (has been assigned a value) and false otherwise */
  public boolean isSetBiopin_check() {
    // Tests bit 5, mask 32. It decides whether biopin_check is written, printed, hashed and
    // compared.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __BIOPIN_CHECK_ISSET_ID);
  }

  public void setBiopin_checkIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __BIOPIN_CHECK_ISSET_ID, value);
  }

  public boolean isFace_detection_check() {
    return this.face_detection_check;
  }

  public Usr_ctrl_check setFace_detection_check(boolean face_detection_check) {
    this.face_detection_check = face_detection_check;
    setFace_detection_checkIsSet(true);
    return this;
  }

  public void unsetFace_detection_check() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __FACE_DETECTION_CHECK_ISSET_ID);
  }

  /** Returns true if field face_detection_check is set (has been assigned a value) and false otherwise */
  public boolean isSetFace_detection_check() {
    // Tests bit 6, mask 64. Each of the three face_detection flags has its own bit, so any of them
    // can be present without the others.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __FACE_DETECTION_CHECK_ISSET_ID);
  }

  public void setFace_detection_checkIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __FACE_DETECTION_CHECK_ISSET_ID, value);
  }

  public boolean isFace_detection_mandatory() {
    return this.face_detection_mandatory;
  }

  public Usr_ctrl_check setFace_detection_mandatory(boolean face_detection_mandatory) {
    this.face_detection_mandatory = face_detection_mandatory;
    setFace_detection_mandatoryIsSet(true);
    return this;
  }

  public void unsetFace_detection_mandatory() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __FACE_DETECTION_MANDATORY_ISSET_ID);
  }

  /** Returns true if field face_detection_mandatory is set (has been assigned a value) and false otherwise */
  public boolean isSetFace_detection_mandatory() {
    // Tests bit 7, mask 128, of __isset_bitfield.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __FACE_DETECTION_MANDATORY_ISSET_ID);
  }

  public void setFace_detection_mandatoryIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __FACE_DETECTION_MANDATORY_ISSET_ID, value);
  }

  public boolean isFace_detection_photo_check() {
    return this.face_detection_photo_check;
  }

  public Usr_ctrl_check setFace_detection_photo_check(boolean face_detection_photo_check) {
    this.face_detection_photo_check = face_detection_photo_check;
    setFace_detection_photo_checkIsSet(true);
    return this;
  }

  public void unsetFace_detection_photo_check() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __FACE_DETECTION_PHOTO_CHECK_ISSET_ID);
  }

  /** Returns true if field face_detection_photo_check is set (has been assigned a value) and false otherwise */
  public boolean isSetFace_detection_photo_check() {
    // Tests bit 8, mask 256, the last of the optional flags that sit between required fields in id
    // order.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __FACE_DETECTION_PHOTO_CHECK_ISSET_ID);
  }

  public void setFace_detection_photo_checkIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __FACE_DETECTION_PHOTO_CHECK_ISSET_ID, value);
  }

  public boolean isWhite_list_check() {
    return this.white_list_check;
  }

  public Usr_ctrl_check setWhite_list_check(boolean white_list_check) {
    this.white_list_check = white_list_check;
    setWhite_list_checkIsSet(true);
    return this;
  }

  public void unsetWhite_list_check() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __WHITE_LIST_CHECK_ISSET_ID);
  }

  /** Returns true if field white_list_check is set (has been assigned a value) and false otherwise */
  public boolean isSetWhite_list_check() {
    // Tests bit 9, mask 512. Bits 9 to 16 are the run of required flags from white_list_check to
    // expiry_date_check.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __WHITE_LIST_CHECK_ISSET_ID);
  }

  public void setWhite_list_checkIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __WHITE_LIST_CHECK_ISSET_ID, value);
  }

  public boolean isVIP_list_check() {
    return this.VIP_list_check;
  }

  public Usr_ctrl_check setVIP_list_check(boolean VIP_list_check) {
    this.VIP_list_check = VIP_list_check;
    setVIP_list_checkIsSet(true);
    return this;
  }

  public void unsetVIP_list_check() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __VIP_LIST_CHECK_ISSET_ID);
  }

  /** Returns true if field VIP_list_check is set (has been assigned a value) and false otherwise */
  public boolean isSetVIP_list_check() {
    // Tests bit 10, mask 1024. The field, enum constant and wire name keep the upper-case spelling
    // VIP_list_check, and findByName needs that exact spelling.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __VIP_LIST_CHECK_ISSET_ID);
  }

  public void setVIP_list_checkIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __VIP_LIST_CHECK_ISSET_ID, value);
  }

  public boolean isStolen_SC_list_check() {
    return this.stolen_SC_list_check;
  }

  public Usr_ctrl_check setStolen_SC_list_check(boolean stolen_SC_list_check) {
    this.stolen_SC_list_check = stolen_SC_list_check;
    setStolen_SC_list_checkIsSet(true);
    return this;
  }

  public void unsetStolen_SC_list_check() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __STOLEN_SC_LIST_CHECK_ISSET_ID);
  }

  /** Returns true if field stolen_SC_list_check is set (has been assigned a value) and false otherwise */
  public boolean isSetStolen_SC_list_check() {
    // Tests bit 11, mask 2048, of __isset_bitfield.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __STOLEN_SC_LIST_CHECK_ISSET_ID);
  }

  public void setStolen_SC_list_checkIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __STOLEN_SC_LIST_CHECK_ISSET_ID, value);
  }

  public boolean isMulti_usr_check() {
    return this.multi_usr_check;
  }

  public Usr_ctrl_check setMulti_usr_check(boolean multi_usr_check) {
    this.multi_usr_check = multi_usr_check;
    setMulti_usr_checkIsSet(true);
    return this;
  }

  public void unsetMulti_usr_check() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __MULTI_USR_CHECK_ISSET_ID);
  }

  /** Returns true if field multi_usr_check is set (has been assigned a value) and false otherwise */
  public boolean isSetMulti_usr_check() {
    // Tests bit 12, mask 4096. multi_usr_check is required in both schemes.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __MULTI_USR_CHECK_ISSET_ID);
  }

  public void setMulti_usr_checkIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __MULTI_USR_CHECK_ISSET_ID, value);
  }

  public boolean isDuress_check() {
    return this.duress_check;
  }

  public Usr_ctrl_check setDuress_check(boolean duress_check) {
    this.duress_check = duress_check;
    setDuress_checkIsSet(true);
    return this;
  }

  public void unsetDuress_check() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __DURESS_CHECK_ISSET_ID);
  }

  /** Returns true if field duress_check is set (has been assigned a value) and false otherwise */
  public boolean isSetDuress_check() {
    // Tests bit 13, mask 8192, of __isset_bitfield.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __DURESS_CHECK_ISSET_ID);
  }

  public void setDuress_checkIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __DURESS_CHECK_ISSET_ID, value);
  }

  public boolean isAccess_schedule_check() {
    return this.access_schedule_check;
  }

  public Usr_ctrl_check setAccess_schedule_check(boolean access_schedule_check) {
    this.access_schedule_check = access_schedule_check;
    setAccess_schedule_checkIsSet(true);
    return this;
  }

  public void unsetAccess_schedule_check() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __ACCESS_SCHEDULE_CHECK_ISSET_ID);
  }

  /** Returns true if field access_schedule_check is set (has been assigned a value) and false otherwise */
  public boolean isSetAccess_schedule_check() {
    // Tests bit 14, mask 16384, of __isset_bitfield.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __ACCESS_SCHEDULE_CHECK_ISSET_ID);
  }

  public void setAccess_schedule_checkIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __ACCESS_SCHEDULE_CHECK_ISSET_ID, value);
  }

  public boolean isHoliday_schedule_check() {
    return this.holiday_schedule_check;
  }

  public Usr_ctrl_check setHoliday_schedule_check(boolean holiday_schedule_check) {
    this.holiday_schedule_check = holiday_schedule_check;
    setHoliday_schedule_checkIsSet(true);
    return this;
  }

  public void unsetHoliday_schedule_check() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __HOLIDAY_SCHEDULE_CHECK_ISSET_ID);
  }

  /** Returns true if field holiday_schedule_check is set (has been assigned a value) and false otherwise */
  public boolean isSetHoliday_schedule_check() {
    // Tests bit 15, mask 32768, of __isset_bitfield.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __HOLIDAY_SCHEDULE_CHECK_ISSET_ID);
  }

  public void setHoliday_schedule_checkIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __HOLIDAY_SCHEDULE_CHECK_ISSET_ID, value);
  }

  public boolean isExpiry_date_check() {
    return this.expiry_date_check;
  }

  public Usr_ctrl_check setExpiry_date_check(boolean expiry_date_check) {
    this.expiry_date_check = expiry_date_check;
    setExpiry_date_checkIsSet(true);
    return this;
  }

  public void unsetExpiry_date_check() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __EXPIRY_DATE_CHECK_ISSET_ID);
  }

  /** Returns true if field expiry_date_check is set (has been assigned a value) and false otherwise */
  public boolean isSetExpiry_date_check() {
    // Tests bit 16, mask 65536. expiry_date_check is the last required flag, and the last value
    // written before the tuple scheme's optional mask.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __EXPIRY_DATE_CHECK_ISSET_ID);
  }

  public void setExpiry_date_checkIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __EXPIRY_DATE_CHECK_ISSET_ID, value);
  }

  public boolean isTna_ext_mode_check() {
    return this.tna_ext_mode_check;
  }

  public Usr_ctrl_check setTna_ext_mode_check(boolean tna_ext_mode_check) {
    this.tna_ext_mode_check = tna_ext_mode_check;
    setTna_ext_mode_checkIsSet(true);
    return this;
  }

  public void unsetTna_ext_mode_check() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __TNA_EXT_MODE_CHECK_ISSET_ID);
  }

  /** Returns true if field tna_ext_mode_check is set (has been assigned a value) and false otherwise */
  public boolean isSetTna_ext_mode_check() {
    // Tests bit 17, mask 131072. In the tuple scheme's mask, this flag is bit 6 instead.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __TNA_EXT_MODE_CHECK_ISSET_ID);
  }

  public void setTna_ext_mode_checkIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __TNA_EXT_MODE_CHECK_ISSET_ID, value);
  }

  public boolean isJob_code_list_check() {
    return this.job_code_list_check;
  }

  public Usr_ctrl_check setJob_code_list_check(boolean job_code_list_check) {
    this.job_code_list_check = job_code_list_check;
    setJob_code_list_checkIsSet(true);
    return this;
  }

  public void unsetJob_code_list_check() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __JOB_CODE_LIST_CHECK_ISSET_ID);
  }

  /** Returns true if field job_code_list_check is set (has been assigned a value) and false otherwise */
  public boolean isSetJob_code_list_check() {
    // Tests bit 18, mask 262144. In the tuple scheme's mask, this flag is bit 7.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __JOB_CODE_LIST_CHECK_ISSET_ID);
  }

  public void setJob_code_list_checkIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __JOB_CODE_LIST_CHECK_ISSET_ID, value);
  }

  public boolean isTimed_anti_passback_check() {
    return this.timed_anti_passback_check;
  }

  public Usr_ctrl_check setTimed_anti_passback_check(boolean timed_anti_passback_check) {
    this.timed_anti_passback_check = timed_anti_passback_check;
    setTimed_anti_passback_checkIsSet(true);
    return this;
  }

  public void unsetTimed_anti_passback_check() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __TIMED_ANTI_PASSBACK_CHECK_ISSET_ID);
  }

  /** Returns true if field timed_anti_passback_check is set (has been assigned a value) and false otherwise */
  public boolean isSetTimed_anti_passback_check() {
    // Tests bit 19, mask 524288, the highest bit in use. A new flag would take bit 20 here, which
    // still fits in the int.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __TIMED_ANTI_PASSBACK_CHECK_ISSET_ID);
  }

  public void setTimed_anti_passback_checkIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __TIMED_ANTI_PASSBACK_CHECK_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the flag; any other value is cast to
   * Boolean, unboxed and passed to the typed setter. A value that is not a Boolean throws
   * ClassCastException, and a null field throws NullPointerException at the switch. For example,
   * setFieldValue(_Fields.PIN_CHECK, Boolean.TRUE) acts like setPin_check(true).
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ID_CHECK__DB:
      // A null value is the only way into the unset branch, since a non-null Boolean always
      // carries true or false.
      if (value == null) {
        unsetId_check_DB();
      } else {
        setId_check_DB((Boolean)value);
      }
      break;

    case ID_CHECK__SC:
      if (value == null) {
        unsetId_check_SC();
      } else {
        setId_check_SC((Boolean)value);
      }
      break;

    case BIO_CHECK:
      if (value == null) {
        unsetBio_check();
      } else {
        setBio_check((Boolean)value);
      }
      break;

    case PIN_CHECK:
      if (value == null) {
        unsetPin_check();
      } else {
        setPin_check((Boolean)value);
      }
      break;

    case USR_RULE_CHECK:
      if (value == null) {
        unsetUsr_rule_check();
      } else {
        setUsr_rule_check((Boolean)value);
      }
      break;

    case BIOPIN_CHECK:
      if (value == null) {
        unsetBiopin_check();
      } else {
        setBiopin_check((Boolean)value);
      }
      break;

    case FACE_DETECTION_CHECK:
      if (value == null) {
        unsetFace_detection_check();
      } else {
        setFace_detection_check((Boolean)value);
      }
      break;

    case FACE_DETECTION_MANDATORY:
      if (value == null) {
        unsetFace_detection_mandatory();
      } else {
        setFace_detection_mandatory((Boolean)value);
      }
      break;

    case FACE_DETECTION_PHOTO_CHECK:
      if (value == null) {
        unsetFace_detection_photo_check();
      } else {
        setFace_detection_photo_check((Boolean)value);
      }
      break;

    case WHITE_LIST_CHECK:
      if (value == null) {
        unsetWhite_list_check();
      } else {
        setWhite_list_check((Boolean)value);
      }
      break;

    case VIP_LIST_CHECK:
      if (value == null) {
        unsetVIP_list_check();
      } else {
        setVIP_list_check((Boolean)value);
      }
      break;

    case STOLEN__SC_LIST_CHECK:
      if (value == null) {
        unsetStolen_SC_list_check();
      } else {
        setStolen_SC_list_check((Boolean)value);
      }
      break;

    case MULTI_USR_CHECK:
      if (value == null) {
        unsetMulti_usr_check();
      } else {
        setMulti_usr_check((Boolean)value);
      }
      break;

    case DURESS_CHECK:
      if (value == null) {
        unsetDuress_check();
      } else {
        setDuress_check((Boolean)value);
      }
      break;

    case ACCESS_SCHEDULE_CHECK:
      if (value == null) {
        unsetAccess_schedule_check();
      } else {
        setAccess_schedule_check((Boolean)value);
      }
      break;

    case HOLIDAY_SCHEDULE_CHECK:
      if (value == null) {
        unsetHoliday_schedule_check();
      } else {
        setHoliday_schedule_check((Boolean)value);
      }
      break;

    case EXPIRY_DATE_CHECK:
      if (value == null) {
        unsetExpiry_date_check();
      } else {
        setExpiry_date_check((Boolean)value);
      }
      break;

    case TNA_EXT_MODE_CHECK:
      if (value == null) {
        unsetTna_ext_mode_check();
      } else {
        setTna_ext_mode_check((Boolean)value);
      }
      break;

    case JOB_CODE_LIST_CHECK:
      if (value == null) {
        unsetJob_code_list_check();
      } else {
        setJob_code_list_check((Boolean)value);
      }
      break;

    case TIMED_ANTI_PASSBACK_CHECK:
      if (value == null) {
        unsetTimed_anti_passback_check();
      } else {
        setTimed_anti_passback_check((Boolean)value);
      }
      break;

    }
  }

  /**
   * Returns the value boxed as a Boolean even when the flag is unset, so callers that need
   * presence must ask isSet first. A null field throws NullPointerException at the switch.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ID_CHECK__DB:
      return isId_check_DB();

    case ID_CHECK__SC:
      return isId_check_SC();

    case BIO_CHECK:
      return isBio_check();

    case PIN_CHECK:
      return isPin_check();

    case USR_RULE_CHECK:
      return isUsr_rule_check();

    case BIOPIN_CHECK:
      return isBiopin_check();

    case FACE_DETECTION_CHECK:
      return isFace_detection_check();

    case FACE_DETECTION_MANDATORY:
      return isFace_detection_mandatory();

    case FACE_DETECTION_PHOTO_CHECK:
      return isFace_detection_photo_check();

    case WHITE_LIST_CHECK:
      return isWhite_list_check();

    case VIP_LIST_CHECK:
      return isVIP_list_check();

    case STOLEN__SC_LIST_CHECK:
      return isStolen_SC_list_check();

    case MULTI_USR_CHECK:
      return isMulti_usr_check();

    case DURESS_CHECK:
      return isDuress_check();

    case ACCESS_SCHEDULE_CHECK:
      return isAccess_schedule_check();

    case HOLIDAY_SCHEDULE_CHECK:
      return isHoliday_schedule_check();

    case EXPIRY_DATE_CHECK:
      return isExpiry_date_check();

    case TNA_EXT_MODE_CHECK:
      return isTna_ext_mode_check();

    case JOB_CODE_LIST_CHECK:
      return isJob_code_list_check();

    case TIMED_ANTI_PASSBACK_CHECK:
      return isTimed_anti_passback_check();

    }
    // Every constant returns above. Java still requires a return or throw after a switch over an
    // enum, so this line closes the method.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike setFieldValue and getFieldValue, a null field is rejected explicitly, with
    // IllegalArgumentException, before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ID_CHECK__DB:
      return isSetId_check_DB();
    case ID_CHECK__SC:
      return isSetId_check_SC();
    case BIO_CHECK:
      return isSetBio_check();
    case PIN_CHECK:
      return isSetPin_check();
    case USR_RULE_CHECK:
      return isSetUsr_rule_check();
    case BIOPIN_CHECK:
      return isSetBiopin_check();
    case FACE_DETECTION_CHECK:
      return isSetFace_detection_check();
    case FACE_DETECTION_MANDATORY:
      return isSetFace_detection_mandatory();
    case FACE_DETECTION_PHOTO_CHECK:
      return isSetFace_detection_photo_check();
    case WHITE_LIST_CHECK:
      return isSetWhite_list_check();
    case VIP_LIST_CHECK:
      return isSetVIP_list_check();
    case STOLEN__SC_LIST_CHECK:
      return isSetStolen_SC_list_check();
    case MULTI_USR_CHECK:
      return isSetMulti_usr_check();
    case DURESS_CHECK:
      return isSetDuress_check();
    case ACCESS_SCHEDULE_CHECK:
      return isSetAccess_schedule_check();
    case HOLIDAY_SCHEDULE_CHECK:
      return isSetHoliday_schedule_check();
    case EXPIRY_DATE_CHECK:
      return isSetExpiry_date_check();
    case TNA_EXT_MODE_CHECK:
      return isSetTna_ext_mode_check();
    case JOB_CODE_LIST_CHECK:
      return isSetJob_code_list_check();
    case TIMED_ANTI_PASSBACK_CHECK:
      return isSetTimed_anti_passback_check();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Passes Usr_ctrl_check instances, subclasses included, to the typed overload. Null and
    // objects of other types are never equal.
    if (that == null)
      return false;
    if (that instanceof Usr_ctrl_check)
      return this.equals((Usr_ctrl_check)that);
    return false;
  }

  /**
   * Required flags are compared by value alone. Each optional flag is compared only when it is set
   * on both sides. If it is set on exactly one side the structs are unequal, and if it is unset on
   * both sides its values are ignored. For example, with identical required flags, one struct
   * holding unset pin_check true and another holding unset pin_check false are equal.
   */
  public boolean equals(Usr_ctrl_check that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Presence is fixed at true for required flags, so their isset bits play no part: a required
    // flag that was unset but holds true still matches a set flag holding true.
    boolean this_present_id_check_DB = true;
    boolean that_present_id_check_DB = true;
    // For required flags this condition and the inner one are always settled in favour of
    // comparing values. The block keeps the same shape as the optional blocks.
    if (this_present_id_check_DB || that_present_id_check_DB) {
      if (!(this_present_id_check_DB && that_present_id_check_DB))
        return false;
      if (this.id_check_DB != that.id_check_DB)
        return false;
    }

    // The leading true contributes nothing; presence of an optional flag is just its isset bit.
    boolean this_present_id_check_SC = true && this.isSetId_check_SC();
    boolean that_present_id_check_SC = true && that.isSetId_check_SC();
    // Entered when at least one side has the flag. The inner test returns false for the one-sided
    // case before the values are compared.
    if (this_present_id_check_SC || that_present_id_check_SC) {
      if (!(this_present_id_check_SC && that_present_id_check_SC))
        return false;
      if (this.id_check_SC != that.id_check_SC)
        return false;
    }

    boolean this_present_bio_check = true;
    boolean that_present_bio_check = true;
    if (this_present_bio_check || that_present_bio_check) {
      if (!(this_present_bio_check && that_present_bio_check))
        return false;
      if (this.bio_check != that.bio_check)
        return false;
    }

    boolean this_present_pin_check = true && this.isSetPin_check();
    boolean that_present_pin_check = true && that.isSetPin_check();
    if (this_present_pin_check || that_present_pin_check) {
      if (!(this_present_pin_check && that_present_pin_check))
        return false;
      if (this.pin_check != that.pin_check)
        return false;
    }

    boolean this_present_usr_rule_check = true;
    boolean that_present_usr_rule_check = true;
    if (this_present_usr_rule_check || that_present_usr_rule_check) {
      if (!(this_present_usr_rule_check && that_present_usr_rule_check))
        return false;
      if (this.usr_rule_check != that.usr_rule_check)
        return false;
    }

    boolean this_present_biopin_check = true && this.isSetBiopin_check();
    boolean that_present_biopin_check = true && that.isSetBiopin_check();
    if (this_present_biopin_check || that_present_biopin_check) {
      if (!(this_present_biopin_check && that_present_biopin_check))
        return false;
      if (this.biopin_check != that.biopin_check)
        return false;
    }

    boolean this_present_face_detection_check = true && this.isSetFace_detection_check();
    boolean that_present_face_detection_check = true && that.isSetFace_detection_check();
    if (this_present_face_detection_check || that_present_face_detection_check) {
      if (!(this_present_face_detection_check && that_present_face_detection_check))
        return false;
      if (this.face_detection_check != that.face_detection_check)
        return false;
    }

    boolean this_present_face_detection_mandatory = true && this.isSetFace_detection_mandatory();
    boolean that_present_face_detection_mandatory = true && that.isSetFace_detection_mandatory();
    if (this_present_face_detection_mandatory || that_present_face_detection_mandatory) {
      if (!(this_present_face_detection_mandatory && that_present_face_detection_mandatory))
        return false;
      if (this.face_detection_mandatory != that.face_detection_mandatory)
        return false;
    }

    boolean this_present_face_detection_photo_check = true && this.isSetFace_detection_photo_check();
    boolean that_present_face_detection_photo_check = true && that.isSetFace_detection_photo_check();
    if (this_present_face_detection_photo_check || that_present_face_detection_photo_check) {
      if (!(this_present_face_detection_photo_check && that_present_face_detection_photo_check))
        return false;
      if (this.face_detection_photo_check != that.face_detection_photo_check)
        return false;
    }

    boolean this_present_white_list_check = true;
    boolean that_present_white_list_check = true;
    if (this_present_white_list_check || that_present_white_list_check) {
      if (!(this_present_white_list_check && that_present_white_list_check))
        return false;
      if (this.white_list_check != that.white_list_check)
        return false;
    }

    boolean this_present_VIP_list_check = true;
    boolean that_present_VIP_list_check = true;
    if (this_present_VIP_list_check || that_present_VIP_list_check) {
      if (!(this_present_VIP_list_check && that_present_VIP_list_check))
        return false;
      if (this.VIP_list_check != that.VIP_list_check)
        return false;
    }

    boolean this_present_stolen_SC_list_check = true;
    boolean that_present_stolen_SC_list_check = true;
    if (this_present_stolen_SC_list_check || that_present_stolen_SC_list_check) {
      if (!(this_present_stolen_SC_list_check && that_present_stolen_SC_list_check))
        return false;
      if (this.stolen_SC_list_check != that.stolen_SC_list_check)
        return false;
    }

    boolean this_present_multi_usr_check = true;
    boolean that_present_multi_usr_check = true;
    if (this_present_multi_usr_check || that_present_multi_usr_check) {
      if (!(this_present_multi_usr_check && that_present_multi_usr_check))
        return false;
      if (this.multi_usr_check != that.multi_usr_check)
        return false;
    }

    boolean this_present_duress_check = true;
    boolean that_present_duress_check = true;
    if (this_present_duress_check || that_present_duress_check) {
      if (!(this_present_duress_check && that_present_duress_check))
        return false;
      if (this.duress_check != that.duress_check)
        return false;
    }

    boolean this_present_access_schedule_check = true;
    boolean that_present_access_schedule_check = true;
    if (this_present_access_schedule_check || that_present_access_schedule_check) {
      if (!(this_present_access_schedule_check && that_present_access_schedule_check))
        return false;
      if (this.access_schedule_check != that.access_schedule_check)
        return false;
    }

    boolean this_present_holiday_schedule_check = true;
    boolean that_present_holiday_schedule_check = true;
    if (this_present_holiday_schedule_check || that_present_holiday_schedule_check) {
      if (!(this_present_holiday_schedule_check && that_present_holiday_schedule_check))
        return false;
      if (this.holiday_schedule_check != that.holiday_schedule_check)
        return false;
    }

    boolean this_present_expiry_date_check = true;
    boolean that_present_expiry_date_check = true;
    if (this_present_expiry_date_check || that_present_expiry_date_check) {
      if (!(this_present_expiry_date_check && that_present_expiry_date_check))
        return false;
      if (this.expiry_date_check != that.expiry_date_check)
        return false;
    }

    boolean this_present_tna_ext_mode_check = true && this.isSetTna_ext_mode_check();
    boolean that_present_tna_ext_mode_check = true && that.isSetTna_ext_mode_check();
    if (this_present_tna_ext_mode_check || that_present_tna_ext_mode_check) {
      if (!(this_present_tna_ext_mode_check && that_present_tna_ext_mode_check))
        return false;
      if (this.tna_ext_mode_check != that.tna_ext_mode_check)
        return false;
    }

    boolean this_present_job_code_list_check = true && this.isSetJob_code_list_check();
    boolean that_present_job_code_list_check = true && that.isSetJob_code_list_check();
    if (this_present_job_code_list_check || that_present_job_code_list_check) {
      if (!(this_present_job_code_list_check && that_present_job_code_list_check))
        return false;
      if (this.job_code_list_check != that.job_code_list_check)
        return false;
    }

    boolean this_present_timed_anti_passback_check = true && this.isSetTimed_anti_passback_check();
    boolean that_present_timed_anti_passback_check = true && that.isSetTimed_anti_passback_check();
    if (this_present_timed_anti_passback_check || that_present_timed_anti_passback_check) {
      if (!(this_present_timed_anti_passback_check && that_present_timed_anti_passback_check))
        return false;
      if (this.timed_anti_passback_check != that.timed_anti_passback_check)
        return false;
    }

    // Reached only once all twenty flags have matched. The order of the checks above affects only
    // how soon a mismatch returns.
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each flag into a running int: multiply by 8191, then add 131071 for true or 524287 for
    // false. Java int arithmetic wraps on overflow, which hashing tolerates. Required flags add
    // their value only. Optional flags add a presence token and, when set, their value, mirroring
    // equals so that equal structs hash alike.
    int hashCode = 1;

    // First steps as an example: with id_check_DB true, 1 * 8191 + 131071 = 139262. If id_check_SC
    // is unset, the next step gives 139262 * 8191 + 524287 = 1141219329, still below
    // Integer.MAX_VALUE; later steps wrap.
    hashCode = hashCode * 8191 + ((id_check_DB) ? 131071 : 524287);

    // An unset optional flag adds only the false token, so its stored value cannot move the hash,
    // just as it cannot affect equals.
    hashCode = hashCode * 8191 + ((isSetId_check_SC()) ? 131071 : 524287);
    // Presence and value are mixed in as separate steps, so a set false differs from unset. Set
    // false adds 131071 and then 524287, while unset adds 524287 once.
    if (isSetId_check_SC())
      hashCode = hashCode * 8191 + ((id_check_SC) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((bio_check) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetPin_check()) ? 131071 : 524287);
    if (isSetPin_check())
      hashCode = hashCode * 8191 + ((pin_check) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((usr_rule_check) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetBiopin_check()) ? 131071 : 524287);
    if (isSetBiopin_check())
      hashCode = hashCode * 8191 + ((biopin_check) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetFace_detection_check()) ? 131071 : 524287);
    if (isSetFace_detection_check())
      hashCode = hashCode * 8191 + ((face_detection_check) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetFace_detection_mandatory()) ? 131071 : 524287);
    if (isSetFace_detection_mandatory())
      hashCode = hashCode * 8191 + ((face_detection_mandatory) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetFace_detection_photo_check()) ? 131071 : 524287);
    if (isSetFace_detection_photo_check())
      hashCode = hashCode * 8191 + ((face_detection_photo_check) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((white_list_check) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((VIP_list_check) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((stolen_SC_list_check) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((multi_usr_check) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((duress_check) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((access_schedule_check) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((holiday_schedule_check) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((expiry_date_check) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetTna_ext_mode_check()) ? 131071 : 524287);
    if (isSetTna_ext_mode_check())
      hashCode = hashCode * 8191 + ((tna_ext_mode_check) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetJob_code_list_check()) ? 131071 : 524287);
    if (isSetJob_code_list_check())
      hashCode = hashCode * 8191 + ((job_code_list_check) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetTimed_anti_passback_check()) ? 131071 : 524287);
    if (isSetTimed_anti_passback_check())
      hashCode = hashCode * 8191 + ((timed_anti_passback_check) ? 131071 : 524287);

    return hashCode;
  }

  @Override
  public int compareTo(Usr_ctrl_check other) {
    // Subclasses are allowed by the Comparable signature. When the runtime classes differ, the
    // fully qualified class names decide the order. A null other throws NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Walks the flags in Thrift id order, and the first difference decides. Unset sorts before
    // set, and when both are set, false sorts before true. Unlike equals, this step reads the
    // isset bits of the required flags as well.
    int lastComparison = 0;

    // Boolean.compareTo puts false before true. So if this instance has id_check_DB unset and the
    // other has it set, the result is negative, before any value is looked at.
    lastComparison = Boolean.valueOf(isSetId_check_DB()).compareTo(other.isSetId_check_DB());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Testing only this side's bit is enough: the comparison just above has already returned
    // unless both sides agree on whether the flag is set.
    if (isSetId_check_DB()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.id_check_DB, other.id_check_DB);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Optional flags follow the same pattern, so a set optional flag orders after an unset one
    // even when its value is false.
    lastComparison = Boolean.valueOf(isSetId_check_SC()).compareTo(other.isSetId_check_SC());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetId_check_SC()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.id_check_SC, other.id_check_SC);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBio_check()).compareTo(other.isSetBio_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBio_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bio_check, other.bio_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPin_check()).compareTo(other.isSetPin_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPin_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pin_check, other.pin_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUsr_rule_check()).compareTo(other.isSetUsr_rule_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUsr_rule_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.usr_rule_check, other.usr_rule_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBiopin_check()).compareTo(other.isSetBiopin_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBiopin_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.biopin_check, other.biopin_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFace_detection_check()).compareTo(other.isSetFace_detection_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFace_detection_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.face_detection_check, other.face_detection_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFace_detection_mandatory()).compareTo(other.isSetFace_detection_mandatory());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFace_detection_mandatory()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.face_detection_mandatory, other.face_detection_mandatory);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFace_detection_photo_check()).compareTo(other.isSetFace_detection_photo_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFace_detection_photo_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.face_detection_photo_check, other.face_detection_photo_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWhite_list_check()).compareTo(other.isSetWhite_list_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWhite_list_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.white_list_check, other.white_list_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVIP_list_check()).compareTo(other.isSetVIP_list_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVIP_list_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.VIP_list_check, other.VIP_list_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStolen_SC_list_check()).compareTo(other.isSetStolen_SC_list_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStolen_SC_list_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stolen_SC_list_check, other.stolen_SC_list_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMulti_usr_check()).compareTo(other.isSetMulti_usr_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMulti_usr_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.multi_usr_check, other.multi_usr_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDuress_check()).compareTo(other.isSetDuress_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDuress_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.duress_check, other.duress_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAccess_schedule_check()).compareTo(other.isSetAccess_schedule_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAccess_schedule_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.access_schedule_check, other.access_schedule_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHoliday_schedule_check()).compareTo(other.isSetHoliday_schedule_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHoliday_schedule_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.holiday_schedule_check, other.holiday_schedule_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExpiry_date_check()).compareTo(other.isSetExpiry_date_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExpiry_date_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.expiry_date_check, other.expiry_date_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTna_ext_mode_check()).compareTo(other.isSetTna_ext_mode_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTna_ext_mode_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tna_ext_mode_check, other.tna_ext_mode_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetJob_code_list_check()).compareTo(other.isSetJob_code_list_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJob_code_list_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.job_code_list_check, other.job_code_list_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTimed_anti_passback_check()).compareTo(other.isSetTimed_anti_passback_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimed_anti_passback_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timed_anti_passback_check, other.timed_anti_passback_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Every flag matched on presence and, where set, on value. This agrees with equals except
    // where a required flag's bit differs between the two instances.
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Per-instance form of _Fields.findByThriftId for generic TBase callers. It returns null for
    // any id outside 1 to 20.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The chosen scheme fills this object in place and does not clear it first. Flags missing from
    // the input therefore keep their current values and isset bits.
    scheme(iprot).read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Uses the same scheme choice as read. The standard path calls validate before writing; the
    // tuple path does not.
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists required flags always and optional flags only when set, in Thrift id order. For
    // example, with pin_check as the only optional flag set, the output starts
    // "Usr_ctrl_check(id_check_DB:true, bio_check:false, pin_check:true, usr_rule_check:false,
    // ..." and ends with ")".
    StringBuilder sb = new StringBuilder("Usr_ctrl_check(");
    // first begins true, but id_check_DB is appended before any separator test and then sets first
    // to false. Every later entry is therefore preceded by ", ".
    boolean first = true;

    sb.append("id_check_DB:");
    sb.append(this.id_check_DB);
    first = false;
    if (isSetId_check_SC()) {
      if (!first) sb.append(", ");
      sb.append("id_check_SC:");
      sb.append(this.id_check_SC);
      first = false;
    }
    // Always true at this point, because id_check_DB has already been written.
    if (!first) sb.append(", ");
    sb.append("bio_check:");
    sb.append(this.bio_check);
    first = false;
    if (isSetPin_check()) {
      if (!first) sb.append(", ");
      sb.append("pin_check:");
      sb.append(this.pin_check);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("usr_rule_check:");
    sb.append(this.usr_rule_check);
    first = false;
    if (isSetBiopin_check()) {
      if (!first) sb.append(", ");
      sb.append("biopin_check:");
      sb.append(this.biopin_check);
      first = false;
    }
    if (isSetFace_detection_check()) {
      if (!first) sb.append(", ");
      sb.append("face_detection_check:");
      sb.append(this.face_detection_check);
      first = false;
    }
    if (isSetFace_detection_mandatory()) {
      if (!first) sb.append(", ");
      sb.append("face_detection_mandatory:");
      sb.append(this.face_detection_mandatory);
      first = false;
    }
    if (isSetFace_detection_photo_check()) {
      if (!first) sb.append(", ");
      sb.append("face_detection_photo_check:");
      sb.append(this.face_detection_photo_check);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("white_list_check:");
    sb.append(this.white_list_check);
    first = false;
    if (!first) sb.append(", ");
    sb.append("VIP_list_check:");
    sb.append(this.VIP_list_check);
    first = false;
    if (!first) sb.append(", ");
    sb.append("stolen_SC_list_check:");
    sb.append(this.stolen_SC_list_check);
    first = false;
    if (!first) sb.append(", ");
    sb.append("multi_usr_check:");
    sb.append(this.multi_usr_check);
    first = false;
    if (!first) sb.append(", ");
    sb.append("duress_check:");
    sb.append(this.duress_check);
    first = false;
    if (!first) sb.append(", ");
    sb.append("access_schedule_check:");
    sb.append(this.access_schedule_check);
    first = false;
    if (!first) sb.append(", ");
    sb.append("holiday_schedule_check:");
    sb.append(this.holiday_schedule_check);
    first = false;
    if (!first) sb.append(", ");
    sb.append("expiry_date_check:");
    sb.append(this.expiry_date_check);
    first = false;
    if (isSetTna_ext_mode_check()) {
      if (!first) sb.append(", ");
      sb.append("tna_ext_mode_check:");
      sb.append(this.tna_ext_mode_check);
      first = false;
    }
    if (isSetJob_code_list_check()) {
      if (!first) sb.append(", ");
      sb.append("job_code_list_check:");
      sb.append(this.job_code_list_check);
      first = false;
    }
    if (isSetTimed_anti_passback_check()) {
      if (!first) sb.append(", ");
      sb.append("timed_anti_passback_check:");
      sb.append(this.timed_anti_passback_check);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No checks of its own. Only the standard scheme calls it, at the end of a read and before a
   * write. Any check added here would therefore run on the standard path but never on the tuple
   * path.
   */
  public void validate() throws org.apache.thrift.TException {
    // required primitive fields are checked by the standard scheme while reading
  }

  /**
   * Java serialization hook. Instead of default serialization, the struct is written as Thrift
   * compact protocol bytes straight into the object stream. TCompactProtocol reports the standard
   * scheme, so the tagged writer runs. A TException is rethrown wrapped in IOException, the type
   * ObjectOutputStream callers expect.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Counterpart of writeObject. It reads the compact bytes through the standard scheme, which
   * enforces the eleven required flags. A missing flag surfaces to the ObjectInputStream caller as
   * an IOException wrapping the TProtocolException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run the constructor, so the isset bits are reset here
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // An exact match with StandardScheme selects the tagged scheme. Any other reported scheme,
    // such as TupleScheme from TTupleProtocol, selects the tuple scheme. The generic return type S
    // lets read and write call the result without a cast at the call site.
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  private static class Usr_ctrl_checkStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public Usr_ctrl_checkStandardScheme getScheme() {
      // Returns a new tagged scheme on each call. The scheme holds no fields, so each call costs
      // only an allocation.
      return new Usr_ctrl_checkStandardScheme();
    }
  }

  /**
   * Tagged encoding: each flag travels with its id and type. A reader can therefore skip unknown
   * or mistyped fields and accept fields in any order.
   */
  private static class Usr_ctrl_checkStandardScheme extends org.apache.thrift.scheme.StandardScheme<Usr_ctrl_check> {

    /**
     * Loops over field headers until STOP, storing each recognized flag and setting its bit, then
     * rejects input lacking any of the eleven required flags. If a flag id appears twice, the
     * later value overwrites the earlier one.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, Usr_ctrl_check struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // The STOP marker ends this struct's field list. It is the loop's only exit apart from an
        // exception thrown by the protocol.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Dispatches on the numeric id. These cases must agree with the ids in the field
        // descriptors and the _Fields constants.
        switch (schemeField.id) {
          case 1: // ID_CHECK__DB
            // A known id carrying a type other than BOOL is skipped, not rejected, and the flag
            // and its bit stay as they were. For a required flag, that ends in the missing-field
            // exception after the loop.
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.id_check_DB = iprot.readBool();
              struct.setId_check_DBIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ID_CHECK__SC
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.id_check_SC = iprot.readBool();
              struct.setId_check_SCIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // BIO_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.bio_check = iprot.readBool();
              struct.setBio_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PIN_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.pin_check = iprot.readBool();
              struct.setPin_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // USR_RULE_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.usr_rule_check = iprot.readBool();
              struct.setUsr_rule_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // BIOPIN_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.biopin_check = iprot.readBool();
              struct.setBiopin_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // FACE_DETECTION_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.face_detection_check = iprot.readBool();
              struct.setFace_detection_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // FACE_DETECTION_MANDATORY
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.face_detection_mandatory = iprot.readBool();
              struct.setFace_detection_mandatoryIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // FACE_DETECTION_PHOTO_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.face_detection_photo_check = iprot.readBool();
              struct.setFace_detection_photo_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // WHITE_LIST_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.white_list_check = iprot.readBool();
              struct.setWhite_list_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // VIP_LIST_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.VIP_list_check = iprot.readBool();
              struct.setVIP_list_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // STOLEN__SC_LIST_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.stolen_SC_list_check = iprot.readBool();
              struct.setStolen_SC_list_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // MULTI_USR_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.multi_usr_check = iprot.readBool();
              struct.setMulti_usr_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // DURESS_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.duress_check = iprot.readBool();
              struct.setDuress_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // ACCESS_SCHEDULE_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.access_schedule_check = iprot.readBool();
              struct.setAccess_schedule_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // HOLIDAY_SCHEDULE_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.holiday_schedule_check = iprot.readBool();
              struct.setHoliday_schedule_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // EXPIRY_DATE_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.expiry_date_check = iprot.readBool();
              struct.setExpiry_date_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // TNA_EXT_MODE_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.tna_ext_mode_check = iprot.readBool();
              struct.setTna_ext_mode_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // JOB_CODE_LIST_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.job_code_list_check = iprot.readBool();
              struct.setJob_code_list_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // TIMED_ANTI_PASSBACK_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.timed_anti_passback_check = iprot.readBool();
              struct.setTimed_anti_passback_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids, such as 21 from a peer whose definition has more fields, are skipped by
            // their declared type. Input with extra fields can therefore still be read.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, whether it was read or skipped, so the protocol's field
        // framing stays balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type
      if (!struct.isSetId_check_DB()) {
        // Thrown only after the whole struct has been consumed, so the input is already positioned
        // past it. The checks run in Thrift id order, and the first missing required flag is the
        // one reported.
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'id_check_DB' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetBio_check()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'bio_check' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetUsr_rule_check()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'usr_rule_check' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetWhite_list_check()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'white_list_check' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetVIP_list_check()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'VIP_list_check' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetStolen_SC_list_check()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'stolen_SC_list_check' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetMulti_usr_check()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'multi_usr_check' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetDuress_check()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'duress_check' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetAccess_schedule_check()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'access_schedule_check' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetHoliday_schedule_check()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'holiday_schedule_check' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetExpiry_date_check()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'expiry_date_check' was not found in serialized data! Struct: " + toString());
      }
      // validate is empty, so the checks above are this path's only enforcement of required flags.
      struct.validate();
    }

    /**
     * Writes in Thrift id order: each required flag unconditionally, each optional flag only when
     * its bit is set, then a STOP marker.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, Usr_ctrl_check struct) throws org.apache.thrift.TException {
      // Runs before any byte is written, so a check that threw here would leave the protocol
      // untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Required flags are written even when unset, carrying the stored value, which is false on a
      // fresh instance. Their isset bits are never consulted by this writer.
      oprot.writeFieldBegin(ID_CHECK__DB_FIELD_DESC);
      oprot.writeBool(struct.id_check_DB);
      oprot.writeFieldEnd();
      // Leaving an unset optional flag out keeps it unset on the reading side. Writing it would
      // make the reader mark it set.
      if (struct.isSetId_check_SC()) {
        oprot.writeFieldBegin(ID_CHECK__SC_FIELD_DESC);
        oprot.writeBool(struct.id_check_SC);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(BIO_CHECK_FIELD_DESC);
      oprot.writeBool(struct.bio_check);
      oprot.writeFieldEnd();
      if (struct.isSetPin_check()) {
        oprot.writeFieldBegin(PIN_CHECK_FIELD_DESC);
        oprot.writeBool(struct.pin_check);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(USR_RULE_CHECK_FIELD_DESC);
      oprot.writeBool(struct.usr_rule_check);
      oprot.writeFieldEnd();
      if (struct.isSetBiopin_check()) {
        oprot.writeFieldBegin(BIOPIN_CHECK_FIELD_DESC);
        oprot.writeBool(struct.biopin_check);
        oprot.writeFieldEnd();
      }
      if (struct.isSetFace_detection_check()) {
        oprot.writeFieldBegin(FACE_DETECTION_CHECK_FIELD_DESC);
        oprot.writeBool(struct.face_detection_check);
        oprot.writeFieldEnd();
      }
      if (struct.isSetFace_detection_mandatory()) {
        oprot.writeFieldBegin(FACE_DETECTION_MANDATORY_FIELD_DESC);
        oprot.writeBool(struct.face_detection_mandatory);
        oprot.writeFieldEnd();
      }
      if (struct.isSetFace_detection_photo_check()) {
        oprot.writeFieldBegin(FACE_DETECTION_PHOTO_CHECK_FIELD_DESC);
        oprot.writeBool(struct.face_detection_photo_check);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(WHITE_LIST_CHECK_FIELD_DESC);
      oprot.writeBool(struct.white_list_check);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(VIP_LIST_CHECK_FIELD_DESC);
      oprot.writeBool(struct.VIP_list_check);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(STOLEN__SC_LIST_CHECK_FIELD_DESC);
      oprot.writeBool(struct.stolen_SC_list_check);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MULTI_USR_CHECK_FIELD_DESC);
      oprot.writeBool(struct.multi_usr_check);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DURESS_CHECK_FIELD_DESC);
      oprot.writeBool(struct.duress_check);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ACCESS_SCHEDULE_CHECK_FIELD_DESC);
      oprot.writeBool(struct.access_schedule_check);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(HOLIDAY_SCHEDULE_CHECK_FIELD_DESC);
      oprot.writeBool(struct.holiday_schedule_check);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(EXPIRY_DATE_CHECK_FIELD_DESC);
      oprot.writeBool(struct.expiry_date_check);
      oprot.writeFieldEnd();
      if (struct.isSetTna_ext_mode_check()) {
        oprot.writeFieldBegin(TNA_EXT_MODE_CHECK_FIELD_DESC);
        oprot.writeBool(struct.tna_ext_mode_check);
        oprot.writeFieldEnd();
      }
      if (struct.isSetJob_code_list_check()) {
        oprot.writeFieldBegin(JOB_CODE_LIST_CHECK_FIELD_DESC);
        oprot.writeBool(struct.job_code_list_check);
        oprot.writeFieldEnd();
      }
      if (struct.isSetTimed_anti_passback_check()) {
        oprot.writeFieldBegin(TIMED_ANTI_PASSBACK_CHECK_FIELD_DESC);
        oprot.writeBool(struct.timed_anti_passback_check);
        oprot.writeFieldEnd();
      }
      // The STOP marker is what the reader's loop waits for. Without it the reader would keep
      // consuming the following bytes as fields of this struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class Usr_ctrl_checkTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public Usr_ctrl_checkTupleScheme getScheme() {
      // Returns a new tuple scheme on each call. Like the standard scheme, it holds no state.
      return new Usr_ctrl_checkTupleScheme();
    }
  }

  /**
   * Positional encoding with no field ids or types: the eleven required flags in id order, then a
   * nine-bit mask naming the optional flags that follow, then those flags in the same order.
   * Nothing in the bytes identifies a field, so both sides must use the same field list and order.
   */
  private static class Usr_ctrl_checkTupleScheme extends org.apache.thrift.scheme.TupleScheme<Usr_ctrl_check> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Usr_ctrl_check struct) throws org.apache.thrift.TException {
      // The cast throws ClassCastException for any protocol that is not a TTupleProtocol.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Required flags are sent as stored, without looking at their isset bits. validate is not
      // called on this path.
      oprot.writeBool(struct.id_check_DB);
      oprot.writeBool(struct.bio_check);
      oprot.writeBool(struct.usr_rule_check);
      oprot.writeBool(struct.white_list_check);
      oprot.writeBool(struct.VIP_list_check);
      oprot.writeBool(struct.stolen_SC_list_check);
      oprot.writeBool(struct.multi_usr_check);
      oprot.writeBool(struct.duress_check);
      oprot.writeBool(struct.access_schedule_check);
      oprot.writeBool(struct.holiday_schedule_check);
      oprot.writeBool(struct.expiry_date_check);
      // Mask positions index the nine optional flags, not the isset ids. id_check_SC is bit 0 here
      // but bit 1 in __isset_bitfield, and timed_anti_passback_check is bit 8 here but bit 19
      // there.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetId_check_SC()) {
        optionals.set(0);
      }
      if (struct.isSetPin_check()) {
        optionals.set(1);
      }
      if (struct.isSetBiopin_check()) {
        optionals.set(2);
      }
      if (struct.isSetFace_detection_check()) {
        optionals.set(3);
      }
      if (struct.isSetFace_detection_mandatory()) {
        optionals.set(4);
      }
      if (struct.isSetFace_detection_photo_check()) {
        optionals.set(5);
      }
      if (struct.isSetTna_ext_mode_check()) {
        optionals.set(6);
      }
      if (struct.isSetJob_code_list_check()) {
        optionals.set(7);
      }
      if (struct.isSetTimed_anti_passback_check()) {
        optionals.set(8);
      }
      // Writes exactly nine bits. For example, with only pin_check and job_code_list_check set,
      // bits 1 and 7 are on, and two booleans follow: pin_check first, then job_code_list_check.
      oprot.writeBitSet(optionals, 9);
      // Values follow in mask-bit order, which lets the reader pair each value with its bit.
      if (struct.isSetId_check_SC()) {
        oprot.writeBool(struct.id_check_SC);
      }
      if (struct.isSetPin_check()) {
        oprot.writeBool(struct.pin_check);
      }
      if (struct.isSetBiopin_check()) {
        oprot.writeBool(struct.biopin_check);
      }
      if (struct.isSetFace_detection_check()) {
        oprot.writeBool(struct.face_detection_check);
      }
      if (struct.isSetFace_detection_mandatory()) {
        oprot.writeBool(struct.face_detection_mandatory);
      }
      if (struct.isSetFace_detection_photo_check()) {
        oprot.writeBool(struct.face_detection_photo_check);
      }
      if (struct.isSetTna_ext_mode_check()) {
        oprot.writeBool(struct.tna_ext_mode_check);
      }
      if (struct.isSetJob_code_list_check()) {
        oprot.writeBool(struct.job_code_list_check);
      }
      if (struct.isSetTimed_anti_passback_check()) {
        oprot.writeBool(struct.timed_anti_passback_check);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Usr_ctrl_check struct) throws org.apache.thrift.TException {
      // Same cast as the writer, with the same ClassCastException for any other protocol. Every
      // required flag is read unconditionally and marked set, so no missing-field check is needed
      // afterwards.
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      struct.id_check_DB = iprot.readBool();
      struct.setId_check_DBIsSet(true);
      struct.bio_check = iprot.readBool();
      struct.setBio_checkIsSet(true);
      struct.usr_rule_check = iprot.readBool();
      struct.setUsr_rule_checkIsSet(true);
      struct.white_list_check = iprot.readBool();
      struct.setWhite_list_checkIsSet(true);
      struct.VIP_list_check = iprot.readBool();
      struct.setVIP_list_checkIsSet(true);
      struct.stolen_SC_list_check = iprot.readBool();
      struct.setStolen_SC_list_checkIsSet(true);
      struct.multi_usr_check = iprot.readBool();
      struct.setMulti_usr_checkIsSet(true);
      struct.duress_check = iprot.readBool();
      struct.setDuress_checkIsSet(true);
      struct.access_schedule_check = iprot.readBool();
      struct.setAccess_schedule_checkIsSet(true);
      struct.holiday_schedule_check = iprot.readBool();
      struct.setHoliday_schedule_checkIsSet(true);
      struct.expiry_date_check = iprot.readBool();
      struct.setExpiry_date_checkIsSet(true);
      // The width 9 must equal the writer's. A different width would misalign every value read
      // after the mask.
      java.util.BitSet incoming = iprot.readBitSet(9);
      // Each mask bit that is on consumes one boolean, in order. Optional flags whose bit is off
      // keep their previous value and isset bit, because the struct is filled in place.
      if (incoming.get(0)) {
        struct.id_check_SC = iprot.readBool();
        struct.setId_check_SCIsSet(true);
      }
      if (incoming.get(1)) {
        struct.pin_check = iprot.readBool();
        struct.setPin_checkIsSet(true);
      }
      if (incoming.get(2)) {
        struct.biopin_check = iprot.readBool();
        struct.setBiopin_checkIsSet(true);
      }
      if (incoming.get(3)) {
        struct.face_detection_check = iprot.readBool();
        struct.setFace_detection_checkIsSet(true);
      }
      if (incoming.get(4)) {
        struct.face_detection_mandatory = iprot.readBool();
        struct.setFace_detection_mandatoryIsSet(true);
      }
      if (incoming.get(5)) {
        struct.face_detection_photo_check = iprot.readBool();
        struct.setFace_detection_photo_checkIsSet(true);
      }
      if (incoming.get(6)) {
        struct.tna_ext_mode_check = iprot.readBool();
        struct.setTna_ext_mode_checkIsSet(true);
      }
      if (incoming.get(7)) {
        struct.job_code_list_check = iprot.readBool();
        struct.setJob_code_list_checkIsSet(true);
      }
      // The last optional flag. This path ends without calling validate, unlike the standard
      // reader.
      if (incoming.get(8)) {
        struct.timed_anti_passback_check = iprot.readBool();
        struct.setTimed_anti_passback_checkIsSet(true);
      }
    }
  }

}
