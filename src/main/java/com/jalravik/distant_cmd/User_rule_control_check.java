/*
 * Holds one set of control flags that can be sent over the wire: four booleans (one required,
 * three optional) plus an optional User_access_face_auth_rule value. It reads and writes them with
 * Apache Thrift in either of two encodings. Because the booleans are primitives, whether each was
 * assigned is tracked in a separate bit byte, while the enum field counts as present only when it
 * is non-null. The setters, unset methods and the two read paths keep those flags in step with the
 * values. equals, hashCode, compareTo, toString and both writers consult the flags, so they decide
 * which fields count. read and write pick the field-tagged or the compact positional encoding from
 * the protocol they are handed, and Java serialization reuses the same code through a compact
 * protocol.
 */
package com.jalravik.distant_cmd;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class User_rule_control_check implements org.apache.thrift.TBase<User_rule_control_check, User_rule_control_check._Fields>, java.io.Serializable, Cloneable, Comparable<User_rule_control_check> {
  /**
   * Struct descriptor that the standard writer passes to writeStructBegin.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("User_rule_control_check");

  /**
   * Each descriptor pairs a wire name, a wire type and a numeric id. The ids 1 to 5 are the values
   * the standard reader switches on, and field 3 travels as an I32 holding the enum's getValue
   * number.
   */
  private static final org.apache.thrift.protocol.TField PIN_CONTROL_FIELD_DESC = new org.apache.thrift.protocol.TField("PIN_control", org.apache.thrift.protocol.TType.BOOL, (short)1);
  private static final org.apache.thrift.protocol.TField FINGER_BIO_CONTROL_FIELD_DESC = new org.apache.thrift.protocol.TField("finger_bio_control", org.apache.thrift.protocol.TType.BOOL, (short)2);
  private static final org.apache.thrift.protocol.TField USER_FACE_AUTH_RULE_CONTROL_FIELD_DESC = new org.apache.thrift.protocol.TField("user_face_auth_rule_control", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField JOB_CODE_CONTROL_FIELD_DESC = new org.apache.thrift.protocol.TField("job_code_control", org.apache.thrift.protocol.TType.BOOL, (short)4);
  private static final org.apache.thrift.protocol.TField TNA_CONTROL_FIELD_DESC = new org.apache.thrift.protocol.TField("tna_control", org.apache.thrift.protocol.TType.BOOL, (short)5);

  /**
   * Each factory hands out a new scheme object per call. scheme() at the bottom decides which
   * factory serves a given protocol.
   */
  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new User_rule_control_checkStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new User_rule_control_checkTupleSchemeFactory();

  /**
   * A primitive cannot be null, so presence is kept in __isset_bitfield rather than in the value.
   * The value keeps whatever it last held even after the flag is cleared.
   */
  public boolean PIN_control; // optional
  public boolean finger_bio_control; // required
  /**
   * 
   * @see User_access_face_auth_rule
   */
  public User_access_face_auth_rule user_face_auth_rule_control; // optional
  public boolean job_code_control; // optional
  public boolean tna_control; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    PIN_CONTROL((short)1, "PIN_control"),
    FINGER_BIO_CONTROL((short)2, "finger_bio_control"),
    /**
     * 
     * @see User_access_face_auth_rule
     */
    USER_FACE_AUTH_RULE_CONTROL((short)3, "user_face_auth_rule_control"),
    JOB_CODE_CONTROL((short)4, "job_code_control"),
    TNA_CONTROL((short)5, "tna_control");

    /**
     * Filled once in the static block below from every constant, keyed by wire name. For example,
     * "tna_control" maps to TNA_CONTROL.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Only ids 1 to 5 resolve to a constant. Any other id, such as 0 or 6, yields null, and
      // fieldForId passes that null on unchanged.
      switch(fieldId) {
        case 1: // PIN_CONTROL
          return PIN_CONTROL;
        case 2: // FINGER_BIO_CONTROL
          return FINGER_BIO_CONTROL;
        case 3: // USER_FACE_AUTH_RULE_CONTROL
          return USER_FACE_AUTH_RULE_CONTROL;
        case 4: // JOB_CODE_CONTROL
          return JOB_CODE_CONTROL;
        case 5: // TNA_CONTROL
          return TNA_CONTROL;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // Turns the null result for an unknown id into an exception that carries the id.
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // The lookup is an exact, case-sensitive match on the wire name, and it returns null for
      // names that are not in the map.
      return byName.get(name);
    }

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
  private static final int __PIN_CONTROL_ISSET_ID = 0;
  /**
   * These are bit positions inside __isset_bitfield. The enum field has no bit, because its
   * presence is simply a non-null reference.
   */
  private static final int __FINGER_BIO_CONTROL_ISSET_ID = 1;
  private static final int __JOB_CODE_CONTROL_ISSET_ID = 2;
  private static final int __TNA_CONTROL_ISSET_ID = 3;
  /**
   * Starts at 0, meaning no flags are set. For example, setting PIN_control and tna_control sets
   * bits 0 and 3, giving 0b1001, which is 9.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.PIN_CONTROL,_Fields.USER_FACE_AUTH_RULE_CONTROL,_Fields.JOB_CODE_CONTROL,_Fields.TNA_CONTROL};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap keyed by _Fields keeps entries in field-id order. Only finger_bio_control is
    // marked REQUIRED, which matches the check in the standard reader.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PIN_CONTROL, new org.apache.thrift.meta_data.FieldMetaData("PIN_control", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.FINGER_BIO_CONTROL, new org.apache.thrift.meta_data.FieldMetaData("finger_bio_control", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    // The enum field is described with enum metadata tied to User_access_face_auth_rule, unlike
    // the plain BOOL value metadata used by the other four fields.
    tmpMap.put(_Fields.USER_FACE_AUTH_RULE_CONTROL, new org.apache.thrift.meta_data.FieldMetaData("user_face_auth_rule_control", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, User_access_face_auth_rule.class)));
    tmpMap.put(_Fields.JOB_CODE_CONTROL, new org.apache.thrift.meta_data.FieldMetaData("job_code_control", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.TNA_CONTROL, new org.apache.thrift.meta_data.FieldMetaData("tna_control", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    // The map is wrapped as read-only and then registered with FieldMetaData under this class, so
    // library code can look up the field descriptions by type.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(User_rule_control_check.class, metaDataMap);
  }

  /**
   * Leaves every flag clear, every boolean false and the enum field null. Reading such an object
   * back through the standard scheme still works, because that writer always emits
   * finger_bio_control.
   */
  public User_rule_control_check() {
  }

  /**
   * Marks the required field as set, so the object reports it as assigned and passes the
   * required-field check after a round trip.
   */
  public User_rule_control_check(
    boolean finger_bio_control)
  {
    this();
    this.finger_bio_control = finger_bio_control;
    setFinger_bio_controlIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public User_rule_control_check(User_rule_control_check other) {
    // The whole flag byte is copied at once, so every presence bit matches the source exactly. The
    // enum reference is shared rather than duplicated.
    __isset_bitfield = other.__isset_bitfield;
    this.PIN_control = other.PIN_control;
    this.finger_bio_control = other.finger_bio_control;
    if (other.isSetUser_face_auth_rule_control()) {
      this.user_face_auth_rule_control = other.user_face_auth_rule_control;
    }
    this.job_code_control = other.job_code_control;
    this.tna_control = other.tna_control;
  }

  public User_rule_control_check deepCopy() {
    return new User_rule_control_check(this);
  }

  @Override
  public void clear() {
    // Each flag is cleared together with its value. A cleared object therefore equals a freshly
    // built one under equals, and its hashCode matches as well.
    setPIN_controlIsSet(false);
    this.PIN_control = false;
    setFinger_bio_controlIsSet(false);
    this.finger_bio_control = false;
    this.user_face_auth_rule_control = null;
    setJob_code_controlIsSet(false);
    this.job_code_control = false;
    setTna_controlIsSet(false);
    this.tna_control = false;
  }

  public boolean isPIN_control() {
    return this.PIN_control;
  }

  /**
   * Returns this so that calls can be chained. For example, new
   * User_rule_control_check(true).setPIN_control(false) has PIN_control set and equal to false.
   */
  public User_rule_control_check setPIN_control(boolean PIN_control) {
    this.PIN_control = PIN_control;
    setPIN_controlIsSet(true);
    return this;
  }

  public void unsetPIN_control() {
    // Clears only the presence bit. PIN_control keeps its old value, so isPIN_control can still
    // return true while both writers skip the field.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __PIN_CONTROL_ISSET_ID);
  }

  /** Returns true if field PIN_control is set (has been assigned a value) and false otherwise */
  public boolean isSetPIN_control() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __PIN_CONTROL_ISSET_ID);
  }

  /**
   * Flips the presence bit without touching the value. Both read paths call this right after
   * assigning the field directly.
   */
  public void setPIN_controlIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __PIN_CONTROL_ISSET_ID, value);
  }

  public boolean isFinger_bio_control() {
    return this.finger_bio_control;
  }

  /**
   * Setting the value also marks the required field as present, which the standard reader's check
   * and the copy constructor rely on.
   */
  public User_rule_control_check setFinger_bio_control(boolean finger_bio_control) {
    this.finger_bio_control = finger_bio_control;
    setFinger_bio_controlIsSet(true);
    return this;
  }

  public void unsetFinger_bio_control() {
    // Clears only the required field's presence bit, so a later standard read of this object's own
    // output still sees the field, because that writer emits it regardless of the flag.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __FINGER_BIO_CONTROL_ISSET_ID);
  }

  /** Returns true if field finger_bio_control is set (has been assigned a value) and false otherwise */
  public boolean isSetFinger_bio_control() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __FINGER_BIO_CONTROL_ISSET_ID);
  }

  public void setFinger_bio_controlIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __FINGER_BIO_CONTROL_ISSET_ID, value);
  }

  /**
   * 
   * @see User_access_face_auth_rule
   */
  public User_access_face_auth_rule getUser_face_auth_rule_control() {
    // Returns null whenever the field is unset, since presence and nullness are the same thing for
    // this field.
    return this.user_face_auth_rule_control;
  }

  /**
   * 
   * @see User_access_face_auth_rule
   */
  public User_rule_control_check setUser_face_auth_rule_control(User_access_face_auth_rule user_face_auth_rule_control) {
    // Passing null here is equivalent to calling unset, because presence is nullness.
    this.user_face_auth_rule_control = user_face_auth_rule_control;
    return this;
  }

  public void unsetUser_face_auth_rule_control() {
    this.user_face_auth_rule_control = null;
  }

  /** Returns true if field user_face_auth_rule_control is set (has been assigned a value) and false otherwise */
  public boolean isSetUser_face_auth_rule_control() {
    // Presence is judged by the reference alone, with no separate bit.
    return this.user_face_auth_rule_control != null;
  }

  /**
   * A true argument does nothing and only false clears the field. After a read assigns the result
   * of findByValue, set-ness therefore depends only on whether that result was non-null.
   */
  public void setUser_face_auth_rule_controlIsSet(boolean value) {
    if (!value) {
      this.user_face_auth_rule_control = null;
    }
  }

  public boolean isJob_code_control() {
    return this.job_code_control;
  }

  public User_rule_control_check setJob_code_control(boolean job_code_control) {
    this.job_code_control = job_code_control;
    setJob_code_controlIsSet(true);
    return this;
  }

  public void unsetJob_code_control() {
    // Clears the bit while leaving job_code_control's value in place, so the getter may still
    // return true.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __JOB_CODE_CONTROL_ISSET_ID);
  }

  /** Returns true if field job_code_control is set (has been assigned a value) and false otherwise */
  public boolean isSetJob_code_control() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __JOB_CODE_CONTROL_ISSET_ID);
  }

  public void setJob_code_controlIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __JOB_CODE_CONTROL_ISSET_ID, value);
  }

  public boolean isTna_control() {
    return this.tna_control;
  }

  public User_rule_control_check setTna_control(boolean tna_control) {
    this.tna_control = tna_control;
    setTna_controlIsSet(true);
    return this;
  }

  public void unsetTna_control() {
    // Same behaviour as the other unset methods: only bit 3 is cleared and the boolean value is
    // left as it was.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __TNA_CONTROL_ISSET_ID);
  }

  /** Returns true if field tna_control is set (has been assigned a value) and false otherwise */
  public boolean isSetTna_control() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __TNA_CONTROL_ISSET_ID);
  }

  public void setTna_controlIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __TNA_CONTROL_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. Any other value is cast, so passing the wrong type throws
   * ClassCastException, and each Boolean is unboxed before it is stored.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PIN_CONTROL:
      if (value == null) {
        unsetPIN_control();
      } else {
        setPIN_control((Boolean)value);
      }
      break;

    case FINGER_BIO_CONTROL:
      if (value == null) {
        unsetFinger_bio_control();
      } else {
        setFinger_bio_control((Boolean)value);
      }
      break;

    case USER_FACE_AUTH_RULE_CONTROL:
      if (value == null) {
        unsetUser_face_auth_rule_control();
      } else {
        setUser_face_auth_rule_control((User_access_face_auth_rule)value);
      }
      break;

    case JOB_CODE_CONTROL:
      if (value == null) {
        unsetJob_code_control();
      } else {
        setJob_code_control((Boolean)value);
      }
      break;

    case TNA_CONTROL:
      if (value == null) {
        unsetTna_control();
      } else {
        setTna_control((Boolean)value);
      }
      break;

    }
  }

  /**
   * The booleans come back boxed even when unset, holding their current or default value. Only the
   * enum field returns null when absent.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PIN_CONTROL:
      return isPIN_control();

    case FINGER_BIO_CONTROL:
      return isFinger_bio_control();

    case USER_FACE_AUTH_RULE_CONTROL:
      return getUser_face_auth_rule_control();

    case JOB_CODE_CONTROL:
      return isJob_code_control();

    case TNA_CONTROL:
      return isTna_control();

    }
    // Reached only if no case matched. A null field fails earlier, because switching on a null
    // enum throws NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // An explicit check, so that a null field gives IllegalArgumentException rather than the
    // NullPointerException the switch would raise.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PIN_CONTROL:
      return isSetPIN_control();
    case FINGER_BIO_CONTROL:
      return isSetFinger_bio_control();
    case USER_FACE_AUTH_RULE_CONTROL:
      return isSetUser_face_auth_rule_control();
    case JOB_CODE_CONTROL:
      return isSetJob_code_control();
    case TNA_CONTROL:
      return isSetTna_control();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Objects of any other type, and null, compare unequal. Matching objects go on to the typed
    // overload.
    if (that instanceof User_rule_control_check)
      return this.equals((User_rule_control_check)that);
    return false;
  }

  public boolean equals(User_rule_control_check that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Rule for each optional field: if both are unset the field matches, if only one is set the
    // objects differ, and if both are set the values are compared. For example, an unset
    // PIN_control against one set to false is unequal.
    boolean this_present_PIN_control = true && this.isSetPIN_control();
    boolean that_present_PIN_control = true && that.isSetPIN_control();
    if (this_present_PIN_control || that_present_PIN_control) {
      if (!(this_present_PIN_control && that_present_PIN_control))
        return false;
      if (this.PIN_control != that.PIN_control)
        return false;
    }

    // The required field is always treated as present, so only its value is compared and its flag
    // is ignored. An object with the flag set and false equals one with no flag and false.
    boolean this_present_finger_bio_control = true;
    boolean that_present_finger_bio_control = true;
    if (this_present_finger_bio_control || that_present_finger_bio_control) {
      if (!(this_present_finger_bio_control && that_present_finger_bio_control))
        return false;
      if (this.finger_bio_control != that.finger_bio_control)
        return false;
    }

    boolean this_present_user_face_auth_rule_control = true && this.isSetUser_face_auth_rule_control();
    boolean that_present_user_face_auth_rule_control = true && that.isSetUser_face_auth_rule_control();
    if (this_present_user_face_auth_rule_control || that_present_user_face_auth_rule_control) {
      if (!(this_present_user_face_auth_rule_control && that_present_user_face_auth_rule_control))
        return false;
      // Both references are non-null at this point, since presence is non-null, so calling equals
      // cannot fail.
      if (!this.user_face_auth_rule_control.equals(that.user_face_auth_rule_control))
        return false;
    }

    boolean this_present_job_code_control = true && this.isSetJob_code_control();
    boolean that_present_job_code_control = true && that.isSetJob_code_control();
    if (this_present_job_code_control || that_present_job_code_control) {
      if (!(this_present_job_code_control && that_present_job_code_control))
        return false;
      if (this.job_code_control != that.job_code_control)
        return false;
    }

    boolean this_present_tna_control = true && this.isSetTna_control();
    boolean that_present_tna_control = true && that.isSetTna_control();
    if (this_present_tna_control || that_present_tna_control) {
      if (!(this_present_tna_control && that_present_tna_control))
        return false;
      if (this.tna_control != that.tna_control)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each optional field adds a presence marker (131071 if set, 524287 if unset) and then, if
    // set, its value. The first step for an unset PIN_control gives 1*8191+524287 = 532478, and
    // later steps overflow int and wrap silently.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetPIN_control()) ? 131071 : 524287);
    if (isSetPIN_control())
      hashCode = hashCode * 8191 + ((PIN_control) ? 131071 : 524287);

    // finger_bio_control contributes only its value and no presence marker, which keeps hashCode
    // consistent with equals ignoring its flag.
    hashCode = hashCode * 8191 + ((finger_bio_control) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetUser_face_auth_rule_control()) ? 131071 : 524287);
    if (isSetUser_face_auth_rule_control())
      hashCode = hashCode * 8191 + user_face_auth_rule_control.getValue();

    hashCode = hashCode * 8191 + ((isSetJob_code_control()) ? 131071 : 524287);
    if (isSetJob_code_control())
      hashCode = hashCode * 8191 + ((job_code_control) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetTna_control()) ? 131071 : 524287);
    if (isSetTna_control())
      hashCode = hashCode * 8191 + ((tna_control) ? 131071 : 524287);

    return hashCode;
  }

  @Override
  public int compareTo(User_rule_control_check other) {
    // Only objects of different runtime classes reach this branch, and they are ordered by class
    // name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order, and an unset field sorts before a set one. For example, if
    // this has PIN_control unset and other has it set, the result is negative. Unlike equals, the
    // required field's flag is compared too.
    lastComparison = Boolean.compare(isSetPIN_control(), other.isSetPIN_control());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPIN_control()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.PIN_control, other.PIN_control);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetFinger_bio_control(), other.isSetFinger_bio_control());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFinger_bio_control()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.finger_bio_control, other.finger_bio_control);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetUser_face_auth_rule_control(), other.isSetUser_face_auth_rule_control());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUser_face_auth_rule_control()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.user_face_auth_rule_control, other.user_face_auth_rule_control);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetJob_code_control(), other.isSetJob_code_control());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJob_code_control()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.job_code_control, other.job_code_control);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetTna_control(), other.isSetTna_control());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTna_control()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tna_control, other.tna_control);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for ids outside 1 to 5 rather than throwing.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Delegates to the standard or tuple scheme, depending on what the protocol reports.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // A default object prints as User_rule_control_check(finger_bio_control:false), because unset
    // optional fields are left out entirely.
    StringBuilder sb = new StringBuilder("User_rule_control_check(");
    boolean first = true;

    if (isSetPIN_control()) {
      sb.append("PIN_control:");
      sb.append(this.PIN_control);
      first = false;
    }
    // first tracks whether a separator is needed. finger_bio_control is always printed, with a
    // comma only if PIN_control came before it.
    if (!first) sb.append(", ");
    sb.append("finger_bio_control:");
    sb.append(this.finger_bio_control);
    first = false;
    if (isSetUser_face_auth_rule_control()) {
      if (!first) sb.append(", ");
      sb.append("user_face_auth_rule_control:");
      if (this.user_face_auth_rule_control == null) {
        sb.append("null");
      } else {
        sb.append(this.user_face_auth_rule_control);
      }
      first = false;
    }
    if (isSetJob_code_control()) {
      if (!first) sb.append(", ");
      sb.append("job_code_control:");
      sb.append(this.job_code_control);
      first = false;
    }
    if (isSetTna_control()) {
      if (!first) sb.append(", ");
      sb.append("tna_control:");
      sb.append(this.tna_control);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks. Both standard read and write call it, and the required-field check in the
   * standard reader runs separately before it.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization writes the object as Thrift compact-protocol bytes on the object stream.
   * Any TException is wrapped in an IOException to fit the serialization contract.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run the default constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      // Decodes with the same compact protocol used by writeObject, so the byte formats of the two
      // match.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class User_rule_control_checkStandardSchemeFactory implements SchemeFactory {
    public User_rule_control_checkStandardScheme getScheme() {
      return new User_rule_control_checkStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each present field is written with its id and type, so fields may
   * arrive in any order and unknown ones can be skipped.
   */
  private static class User_rule_control_checkStandardScheme extends StandardScheme<User_rule_control_check> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, User_rule_control_check struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Reads field headers until the STOP marker that the writer ends with.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // A known id whose wire type does not match is skipped and leaves that field unchanged.
        // Unknown ids are skipped too, so extra fields from a sender do not cause a failure.
        switch (schemeField.id) {
          case 1: // PIN_CONTROL
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.PIN_control = iprot.readBool();
              struct.setPIN_controlIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // FINGER_BIO_CONTROL
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.finger_bio_control = iprot.readBool();
              struct.setFinger_bio_controlIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // USER_FACE_AUTH_RULE_CONTROL
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The wire int is mapped back through findByValue, and the field counts as set only
              // if that lookup returned non-null.
              struct.user_face_auth_rule_control = com.jalravik.distant_cmd.User_access_face_auth_rule.findByValue(iprot.readI32());
              struct.setUser_face_auth_rule_controlIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // JOB_CODE_CONTROL
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.job_code_control = iprot.readBool();
              struct.setJob_code_controlIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // TNA_CONTROL
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.tna_control = iprot.readBool();
              struct.setTna_controlIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs only after the whole struct has been read. Missing field 2 raises TProtocolException,
      // while the optional fields may be absent.
      if (!struct.isSetFinger_bio_control()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'finger_bio_control' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, User_rule_control_check struct) throws org.apache.thrift.TException {
      // Called before anything is written, so any exception it throws leaves the protocol
      // untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetPIN_control()) {
        oprot.writeFieldBegin(PIN_CONTROL_FIELD_DESC);
        oprot.writeBool(struct.PIN_control);
        oprot.writeFieldEnd();
      }
      // Written whether or not its flag is set. An unset field goes out as its current value,
      // false by default.
      oprot.writeFieldBegin(FINGER_BIO_CONTROL_FIELD_DESC);
      oprot.writeBool(struct.finger_bio_control);
      oprot.writeFieldEnd();
      if (struct.user_face_auth_rule_control != null) {
        if (struct.isSetUser_face_auth_rule_control()) {
          oprot.writeFieldBegin(USER_FACE_AUTH_RULE_CONTROL_FIELD_DESC);
          oprot.writeI32(struct.user_face_auth_rule_control.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetJob_code_control()) {
        oprot.writeFieldBegin(JOB_CODE_CONTROL_FIELD_DESC);
        oprot.writeBool(struct.job_code_control);
        oprot.writeFieldEnd();
      }
      if (struct.isSetTna_control()) {
        oprot.writeFieldBegin(TNA_CONTROL_FIELD_DESC);
        oprot.writeBool(struct.tna_control);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field list, and the reader's loop waits for it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class User_rule_control_checkTupleSchemeFactory implements SchemeFactory {
    public User_rule_control_checkTupleScheme getScheme() {
      return new User_rule_control_checkTupleScheme();
    }
  }

  /**
   * Positional encoding with no field headers. Reader and writer must keep the same field order
   * and the same bit layout, or the decoded values shift.
   */
  private static class User_rule_control_checkTupleScheme extends TupleScheme<User_rule_control_check> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, User_rule_control_check struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // The required field comes first with no presence bit, since it is always written.
      oprot.writeBool(struct.finger_bio_control);
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetPIN_control()) {
        optionals.set(0);
      }
      if (struct.isSetUser_face_auth_rule_control()) {
        optionals.set(1);
      }
      if (struct.isSetJob_code_control()) {
        optionals.set(2);
      }
      if (struct.isSetTna_control()) {
        optionals.set(3);
      }
      // Four presence bits: 0 for PIN_control, 1 for the face rule, 2 for job_code_control and 3
      // for tna_control. For example, if only PIN_control and tna_control are set, bits 0 and 3
      // are sent, followed by two booleans.
      oprot.writeBitSet(optionals, 4);
      // The values follow in the same order as their bits, and only for the fields whose bit is
      // set.
      if (struct.isSetPIN_control()) {
        oprot.writeBool(struct.PIN_control);
      }
      if (struct.isSetUser_face_auth_rule_control()) {
        oprot.writeI32(struct.user_face_auth_rule_control.getValue());
      }
      if (struct.isSetJob_code_control()) {
        oprot.writeBool(struct.job_code_control);
      }
      if (struct.isSetTna_control()) {
        oprot.writeBool(struct.tna_control);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, User_rule_control_check struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // The required field is read first and marked set unconditionally, because the writer always
      // emits it. No missing-field check is needed here.
      struct.finger_bio_control = iprot.readBool();
      struct.setFinger_bio_controlIsSet(true);
      // The width 4 must match the writer's writeBitSet width. Each bit then decides whether the
      // next value is read.
      java.util.BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.PIN_control = iprot.readBool();
        struct.setPIN_controlIsSet(true);
      }
      if (incoming.get(1)) {
        struct.user_face_auth_rule_control = com.jalravik.distant_cmd.User_access_face_auth_rule.findByValue(iprot.readI32());
        struct.setUser_face_auth_rule_controlIsSet(true);
      }
      if (incoming.get(2)) {
        struct.job_code_control = iprot.readBool();
        struct.setJob_code_controlIsSet(true);
      }
      if (incoming.get(3)) {
        struct.tna_control = iprot.readBool();
        struct.setTna_controlIsSet(true);
      }
    }
  }

  /**
   * A protocol that reports StandardScheme gets the field-tagged scheme, and every other protocol
   * gets the tuple scheme. A new scheme instance is made on each call.
   */
  private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }
}
