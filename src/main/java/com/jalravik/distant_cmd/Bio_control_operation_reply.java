/*
 * Holds one reply message of up to six optional parts and converts it to and from Thrift wire
 * form: four nested structs and two 32-bit quality numbers. The nested structs count as set
 * whenever they are non-null. The two ints carry a separate "set" flag in a shared bit field,
 * because an int cannot be null. Callers fill the object through the chained setters or
 * setFieldValue, then call write. The protocol passed in picks a field-by-field scheme or a
 * compact tuple scheme. The same set-ness rules drive equals, hashCode, compareTo and toString, so
 * an unset field never adds its stored value to any of them.
 */
package com.jalravik.distant_cmd;

@SuppressWarnings({ "all" })
public class Bio_control_operation_reply
implements org.apache.thrift.TBase<Bio_control_operation_reply, Bio_control_operation_reply._Fields>, java.io.Serializable, Cloneable, Comparable<Bio_control_operation_reply> {
  // Struct name written by writeStructBegin in the field-by-field scheme; the tuple scheme does
  // not use it.
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Bio_control_operation_reply");

  // Each descriptor pairs a field name with its wire type and numeric id; the ids 1 to 6 must
  // match the case labels in findByThriftId and the read switch, or incoming fields would be
  // skipped as unknown.
  private static final org.apache.thrift.protocol.TField FINAL_RESULT_FIELD_DESC = new org.apache.thrift.protocol.TField("final_result", org.apache.thrift.protocol.TType.STRUCT, (short)1);
  private static final org.apache.thrift.protocol.TField CB_BIO_COMMAND_FIELD_DESC = new org.apache.thrift.protocol.TField("cb_bio_command", org.apache.thrift.protocol.TType.STRUCT, (short)2);
  private static final org.apache.thrift.protocol.TField CB_LOW_RESOL_LIVE_IMAGE_FIELD_DESC = new org.apache.thrift.protocol.TField("cb_low_resol_live_image", org.apache.thrift.protocol.TType.STRUCT, (short)3);
  private static final org.apache.thrift.protocol.TField CB_HIGH_RESOL_CAPTURE_IMAGE_FIELD_DESC = new org.apache.thrift.protocol.TField("cb_high_resol_capture_image", org.apache.thrift.protocol.TType.STRUCT, (short)4);
  // The two quality fields travel as I32, so the read path accepts them only when the incoming
  // type tag is I32.
  private static final org.apache.thrift.protocol.TField CB_CAPTURE_QUALITY_FIELD_DESC = new org.apache.thrift.protocol.TField("cb_capture_quality", org.apache.thrift.protocol.TType.I32, (short)5);
  private static final org.apache.thrift.protocol.TField CB_LIVE_QUALITY_FIELD_DESC = new org.apache.thrift.protocol.TField("cb_live_quality", org.apache.thrift.protocol.TType.I32, (short)6);

  // Both factories are shared by every instance; scheme() picks one per call based on the protocol
  // passed in.
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new Bio_control_operation_replyStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new Bio_control_operation_replyTupleSchemeFactory();

  // For the four struct fields, null means unset: isSet, equals, hashCode and both write paths all
  // test the reference against null.
  public com.jalravik.distant_cmd.Bio_control_final_result final_result; // optional
  public com.jalravik.distant_cmd.Bio_event cb_bio_command; // optional
  public com.jalravik.distant_cmd.Bio_sensor_image cb_low_resol_live_image; // optional
  public com.jalravik.distant_cmd.Bio_sensor_image cb_high_resol_capture_image; // optional
  // The two int fields always hold some value (0 by default), so whether they count as present is
  // decided only by their bit in __isset_bitfield, not by the number itself.
  public int cb_capture_quality; // optional
  public int cb_live_quality; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries the wire id and the field name; both lookups below resolve to these
     * same six constants.
     */
    FINAL_RESULT((short)1, "final_result"),
    CB_BIO_COMMAND((short)2, "cb_bio_command"),
    CB_LOW_RESOL_LIVE_IMAGE((short)3, "cb_low_resol_live_image"),
    CB_HIGH_RESOL_CAPTURE_IMAGE((short)4, "cb_high_resol_capture_image"),
    CB_CAPTURE_QUALITY((short)5, "cb_capture_quality"),
    CB_LIVE_QUALITY((short)6, "cb_live_quality");

    /**
     * Name-to-constant index filled once in the static block below, so findByName costs one hash
     * lookup instead of a scan.
     */
    private static final java.util.Map<java.lang.String, _Fields> byName = new java.util.HashMap<java.lang.String, _Fields>();

    static {
      // Walks every constant, so adding a constant to the enum makes it findable by name with no
      // further change here.
      for (_Fields field : java.util.EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire id to its constant; for example, id 5 yields CB_CAPTURE_QUALITY.
      switch(fieldId) {
        case 1: // FINAL_RESULT
          return FINAL_RESULT;
        case 2: // CB_BIO_COMMAND
          return CB_BIO_COMMAND;
        case 3: // CB_LOW_RESOL_LIVE_IMAGE
          return CB_LOW_RESOL_LIVE_IMAGE;
        case 4: // CB_HIGH_RESOL_CAPTURE_IMAGE
          return CB_HIGH_RESOL_CAPTURE_IMAGE;
        case 5: // CB_CAPTURE_QUALITY
          return CB_CAPTURE_QUALITY;
        case 6: // CB_LIVE_QUALITY
          return CB_LIVE_QUALITY;
        default:
          // Any id outside 1 to 6 gives null rather than an exception, so callers such as
          // fieldForId must handle null for unknown ids.
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id such as 9 raises IllegalArgumentException
      // with the id in the message instead of returning null.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new java.lang.IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(java.lang.String name) {
      // Matching is exact and case-sensitive on the snake_case names; an unknown or null name
      // returns null.
      return byName.get(name);
    }

    /**
     * Wire id and name are fixed per constant at construction and never change afterwards.
     */
    private final short _thriftId;
    private final java.lang.String _fieldName;

    _Fields(short thriftId, java.lang.String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public java.lang.String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __CB_CAPTURE_QUALITY_ISSET_ID = 0;
  // Bit positions inside __isset_bitfield: bit 0 marks cb_capture_quality as set and bit 1 marks
  // cb_live_quality. Two flags fit easily in one byte.
  private static final int __CB_LIVE_QUALITY_ISSET_ID = 1;
  // Starts at 0, so a new object reports both int fields unset. Example: after
  // setCb_live_quality(7) the byte becomes 2 (bit 1); after setCb_capture_quality(3) it becomes 3.
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.FINAL_RESULT,_Fields.CB_BIO_COMMAND,_Fields.CB_LOW_RESOL_LIVE_IMAGE,_Fields.CB_HIGH_RESOL_CAPTURE_IMAGE,_Fields.CB_CAPTURE_QUALITY,_Fields.CB_LIVE_QUALITY};
  public static final java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap keyed by _Fields keeps iteration in field-id order; each entry records the name,
    // OPTIONAL requirement and value type of one field.
    java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new java.util.EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FINAL_RESULT, new org.apache.thrift.meta_data.FieldMetaData("final_result", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, com.jalravik.distant_cmd.Bio_control_final_result.class)));
    tmpMap.put(_Fields.CB_BIO_COMMAND, new org.apache.thrift.meta_data.FieldMetaData("cb_bio_command", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, com.jalravik.distant_cmd.Bio_event.class)));
    tmpMap.put(_Fields.CB_LOW_RESOL_LIVE_IMAGE, new org.apache.thrift.meta_data.FieldMetaData("cb_low_resol_live_image", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, com.jalravik.distant_cmd.Bio_sensor_image.class)));
    tmpMap.put(_Fields.CB_HIGH_RESOL_CAPTURE_IMAGE, new org.apache.thrift.meta_data.FieldMetaData("cb_high_resol_capture_image", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, com.jalravik.distant_cmd.Bio_sensor_image.class)));
    tmpMap.put(_Fields.CB_CAPTURE_QUALITY, new org.apache.thrift.meta_data.FieldMetaData("cb_capture_quality", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.CB_LIVE_QUALITY, new org.apache.thrift.meta_data.FieldMetaData("cb_live_quality", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // The map is wrapped read-only before publishing, then registered under this class so library
    // code can look up field metadata by class.
    metaDataMap = java.util.Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Bio_control_operation_reply.class, metaDataMap);
  }

  // Leaves every struct field null and the bit field 0, so all six fields start unset.
  public Bio_control_operation_reply() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Bio_control_operation_reply(Bio_control_operation_reply other) {
    // The flag byte is copied first so the set state of both ints carries over unchanged, even for
    // an int that is unset but holds a nonzero value.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetFinal_result()) {
      // Each set struct field is rebuilt through its own type's copy constructor, so the copy
      // holds new instances rather than references shared with other; unset ones stay null.
      this.final_result = new com.jalravik.distant_cmd.Bio_control_final_result(other.final_result);
    }
    if (other.isSetCb_bio_command()) {
      this.cb_bio_command = new com.jalravik.distant_cmd.Bio_event(other.cb_bio_command);
    }
    if (other.isSetCb_low_resol_live_image()) {
      this.cb_low_resol_live_image = new com.jalravik.distant_cmd.Bio_sensor_image(other.cb_low_resol_live_image);
    }
    if (other.isSetCb_high_resol_capture_image()) {
      this.cb_high_resol_capture_image = new com.jalravik.distant_cmd.Bio_sensor_image(other.cb_high_resol_capture_image);
    }
    // Ints are copied by value whether or not they are set; their flags have already come across
    // with the byte.
    this.cb_capture_quality = other.cb_capture_quality;
    this.cb_live_quality = other.cb_live_quality;
  }

  // Equivalent to the copy constructor; it returns a new object with its own nested instances.
  public Bio_control_operation_reply deepCopy() {
    return new Bio_control_operation_reply(this);
  }

  @Override
  public void clear() {
    // Nulls the four struct fields and, for each int, clears its flag and zeroes its value, which
    // returns the object to the state the no-arg constructor gives.
    this.final_result = null;
    this.cb_bio_command = null;
    this.cb_low_resol_live_image = null;
    this.cb_high_resol_capture_image = null;
    // The flag is cleared as well as the value zeroed, so the field reads as unset rather than as
    // a set value of 0.
    setCb_capture_qualityIsSet(false);
    this.cb_capture_quality = 0;
    setCb_live_qualityIsSet(false);
    this.cb_live_quality = 0;
  }

  public com.jalravik.distant_cmd.Bio_control_final_result getFinal_result() {
    return this.final_result;
  }

  // Returns this so calls can be chained; passing null is the same as unsetting the field.
  public Bio_control_operation_reply setFinal_result(com.jalravik.distant_cmd.Bio_control_final_result final_result) {
    this.final_result = final_result;
    return this;
  }

  public void unsetFinal_result() {
    this.final_result = null;
  }

  /** Returns true if field final_result is set (has been assigned a value) and false otherwise */
  public boolean isSetFinal_result() {
    // Set-ness of a struct field is exactly non-nullness; there is no separate flag for it.
    return this.final_result != null;
  }

  // Only false has an effect, clearing the field to null; true leaves the reference as it is,
  // since a struct field becomes set only by assigning a non-null value.
  public void setFinal_resultIsSet(boolean value) {
    if (!value) {
      this.final_result = null;
    }
  }

  public com.jalravik.distant_cmd.Bio_event getCb_bio_command() {
    return this.cb_bio_command;
  }

  public Bio_control_operation_reply setCb_bio_command(com.jalravik.distant_cmd.Bio_event cb_bio_command) {
    this.cb_bio_command = cb_bio_command;
    return this;
  }

  public void unsetCb_bio_command() {
    this.cb_bio_command = null;
  }

  /** Returns true if field cb_bio_command is set (has been assigned a value) and false otherwise */
  public boolean isSetCb_bio_command() {
    return this.cb_bio_command != null;
  }

  public void setCb_bio_commandIsSet(boolean value) {
    if (!value) {
      this.cb_bio_command = null;
    }
  }

  public com.jalravik.distant_cmd.Bio_sensor_image getCb_low_resol_live_image() {
    return this.cb_low_resol_live_image;
  }

  public Bio_control_operation_reply setCb_low_resol_live_image(com.jalravik.distant_cmd.Bio_sensor_image cb_low_resol_live_image) {
    this.cb_low_resol_live_image = cb_low_resol_live_image;
    return this;
  }

  public void unsetCb_low_resol_live_image() {
    this.cb_low_resol_live_image = null;
  }

  /** Returns true if field cb_low_resol_live_image is set (has been assigned a value) and false otherwise */
  public boolean isSetCb_low_resol_live_image() {
    return this.cb_low_resol_live_image != null;
  }

  public void setCb_low_resol_live_imageIsSet(boolean value) {
    if (!value) {
      this.cb_low_resol_live_image = null;
    }
  }

  public com.jalravik.distant_cmd.Bio_sensor_image getCb_high_resol_capture_image() {
    return this.cb_high_resol_capture_image;
  }

  public Bio_control_operation_reply setCb_high_resol_capture_image(com.jalravik.distant_cmd.Bio_sensor_image cb_high_resol_capture_image) {
    this.cb_high_resol_capture_image = cb_high_resol_capture_image;
    return this;
  }

  public void unsetCb_high_resol_capture_image() {
    this.cb_high_resol_capture_image = null;
  }

  /** Returns true if field cb_high_resol_capture_image is set (has been assigned a value) and false otherwise */
  public boolean isSetCb_high_resol_capture_image() {
    return this.cb_high_resol_capture_image != null;
  }

  public void setCb_high_resol_capture_imageIsSet(boolean value) {
    if (!value) {
      this.cb_high_resol_capture_image = null;
    }
  }

  public int getCb_capture_quality() {
    return this.cb_capture_quality;
  }

  // Stores the value and raises bit 0 together, so any value, including 0, counts as present
  // afterwards.
  public Bio_control_operation_reply setCb_capture_quality(int cb_capture_quality) {
    this.cb_capture_quality = cb_capture_quality;
    setCb_capture_qualityIsSet(true);
    return this;
  }

  // Clears only the flag; the stored number stays in the field but is ignored by equals, hashCode,
  // toString and both writers until set again.
  public void unsetCb_capture_quality() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __CB_CAPTURE_QUALITY_ISSET_ID);
  }

  /** Returns true if field cb_capture_quality is set (has been assigned a value) and false otherwise */
  public boolean isSetCb_capture_quality() {
    // Reads bit 0 of the shared byte; for example, a byte of 2 makes this false while
    // isSetCb_live_quality is true.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __CB_CAPTURE_QUALITY_ISSET_ID);
  }

  public void setCb_capture_qualityIsSet(boolean value) {
    // Raises or clears bit 0 without touching bit 1, so the two int flags never disturb each
    // other.
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __CB_CAPTURE_QUALITY_ISSET_ID, value);
  }

  public int getCb_live_quality() {
    return this.cb_live_quality;
  }

  // Same pattern as setCb_capture_quality, but it raises bit 1 of the shared byte.
  public Bio_control_operation_reply setCb_live_quality(int cb_live_quality) {
    this.cb_live_quality = cb_live_quality;
    setCb_live_qualityIsSet(true);
    return this;
  }

  public void unsetCb_live_quality() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __CB_LIVE_QUALITY_ISSET_ID);
  }

  /** Returns true if field cb_live_quality is set (has been assigned a value) and false otherwise */
  public boolean isSetCb_live_quality() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __CB_LIVE_QUALITY_ISSET_ID);
  }

  public void setCb_live_qualityIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __CB_LIVE_QUALITY_ISSET_ID, value);
  }

  // A generic setter keyed by _Fields. A null value unsets the field, and any other value is cast
  // to that field's type, so passing the wrong type raises ClassCastException.
  public void setFieldValue(_Fields field, java.lang.Object value) {
    switch (field) {
    case FINAL_RESULT:
      if (value == null) {
        unsetFinal_result();
      } else {
        setFinal_result((com.jalravik.distant_cmd.Bio_control_final_result)value);
      }
      break;

    case CB_BIO_COMMAND:
      if (value == null) {
        unsetCb_bio_command();
      } else {
        setCb_bio_command((com.jalravik.distant_cmd.Bio_event)value);
      }
      break;

    case CB_LOW_RESOL_LIVE_IMAGE:
      if (value == null) {
        unsetCb_low_resol_live_image();
      } else {
        setCb_low_resol_live_image((com.jalravik.distant_cmd.Bio_sensor_image)value);
      }
      break;

    case CB_HIGH_RESOL_CAPTURE_IMAGE:
      if (value == null) {
        unsetCb_high_resol_capture_image();
      } else {
        setCb_high_resol_capture_image((com.jalravik.distant_cmd.Bio_sensor_image)value);
      }
      break;

    case CB_CAPTURE_QUALITY:
      if (value == null) {
        unsetCb_capture_quality();
      } else {
        // The Integer is unboxed when passed to the int setter, and the setter also raises the
        // flag.
        setCb_capture_quality((java.lang.Integer)value);
      }
      break;

    case CB_LIVE_QUALITY:
      if (value == null) {
        unsetCb_live_quality();
      } else {
        setCb_live_quality((java.lang.Integer)value);
      }
      break;

    }
  }

  // Returns the current value without checking set-ness: an unset struct field gives null, while
  // an unset int still comes back boxed with whatever number it holds.
  public java.lang.Object getFieldValue(_Fields field) {
    switch (field) {
    case FINAL_RESULT:
      return getFinal_result();

    case CB_BIO_COMMAND:
      return getCb_bio_command();

    case CB_LOW_RESOL_LIVE_IMAGE:
      return getCb_low_resol_live_image();

    case CB_HIGH_RESOL_CAPTURE_IMAGE:
      return getCb_high_resol_capture_image();

    case CB_CAPTURE_QUALITY:
      // Autoboxes to Integer, so an unset int returns its stored value (0 after clear) rather than
      // null.
      return getCb_capture_quality();

    case CB_LIVE_QUALITY:
      return getCb_live_quality();

    }
    // Reached only if a new _Fields constant is added without a matching case here.
    throw new java.lang.IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front with IllegalArgumentException instead of failing later
    // inside the switch.
    if (field == null) {
      throw new java.lang.IllegalArgumentException();
    }

    switch (field) {
    case FINAL_RESULT:
      return isSetFinal_result();
    case CB_BIO_COMMAND:
      return isSetCb_bio_command();
    case CB_LOW_RESOL_LIVE_IMAGE:
      return isSetCb_low_resol_live_image();
    case CB_HIGH_RESOL_CAPTURE_IMAGE:
      return isSetCb_high_resol_capture_image();
    case CB_CAPTURE_QUALITY:
      return isSetCb_capture_quality();
    case CB_LIVE_QUALITY:
      return isSetCb_live_quality();
    }
    throw new java.lang.IllegalStateException();
  }

  @Override
  public boolean equals(java.lang.Object that) {
    if (that instanceof Bio_control_operation_reply)
      return this.equals((Bio_control_operation_reply)that);
    return false;
  }

  // Compares field by field. If exactly one side has a field set, the result is false. If both
  // have it set, the values must match. If neither has it, the field is skipped, whatever the ints
  // hold.
  public boolean equals(Bio_control_operation_reply that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Presence is computed for both sides first, so the value comparison below runs only when both
    // are present and never calls equals on a null struct.
    boolean this_present_final_result = true && this.isSetFinal_result();
    boolean that_present_final_result = true && that.isSetFinal_result();
    // Entered when at least one side has the field; the inner check returns false when only one
    // side does.
    if (this_present_final_result || that_present_final_result) {
      if (!(this_present_final_result && that_present_final_result))
        return false;
      if (!this.final_result.equals(that.final_result))
        return false;
    }

    boolean this_present_cb_bio_command = true && this.isSetCb_bio_command();
    boolean that_present_cb_bio_command = true && that.isSetCb_bio_command();
    if (this_present_cb_bio_command || that_present_cb_bio_command) {
      if (!(this_present_cb_bio_command && that_present_cb_bio_command))
        return false;
      if (!this.cb_bio_command.equals(that.cb_bio_command))
        return false;
    }

    boolean this_present_cb_low_resol_live_image = true && this.isSetCb_low_resol_live_image();
    boolean that_present_cb_low_resol_live_image = true && that.isSetCb_low_resol_live_image();
    if (this_present_cb_low_resol_live_image || that_present_cb_low_resol_live_image) {
      if (!(this_present_cb_low_resol_live_image && that_present_cb_low_resol_live_image))
        return false;
      if (!this.cb_low_resol_live_image.equals(that.cb_low_resol_live_image))
        return false;
    }

    boolean this_present_cb_high_resol_capture_image = true && this.isSetCb_high_resol_capture_image();
    boolean that_present_cb_high_resol_capture_image = true && that.isSetCb_high_resol_capture_image();
    if (this_present_cb_high_resol_capture_image || that_present_cb_high_resol_capture_image) {
      if (!(this_present_cb_high_resol_capture_image && that_present_cb_high_resol_capture_image))
        return false;
      if (!this.cb_high_resol_capture_image.equals(that.cb_high_resol_capture_image))
        return false;
    }

    // The ints compare by value only when both flags are set; two unset ints with different stored
    // numbers still count as equal.
    boolean this_present_cb_capture_quality = true && this.isSetCb_capture_quality();
    boolean that_present_cb_capture_quality = true && that.isSetCb_capture_quality();
    if (this_present_cb_capture_quality || that_present_cb_capture_quality) {
      if (!(this_present_cb_capture_quality && that_present_cb_capture_quality))
        return false;
      if (this.cb_capture_quality != that.cb_capture_quality)
        return false;
    }

    boolean this_present_cb_live_quality = true && this.isSetCb_live_quality();
    boolean that_present_cb_live_quality = true && that.isSetCb_live_quality();
    if (this_present_cb_live_quality || that_present_cb_live_quality) {
      if (!(this_present_cb_live_quality && that_present_cb_live_quality))
        return false;
      if (this.cb_live_quality != that.cb_live_quality)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field first folds in a marker for set (131071) or unset (524287), then its value only
    // if set. This matches equals, which ignores unset values. Example: the first step on an
    // object with final_result unset gives 1 * 8191 + 524287 = 532478.
    int hashCode = 1;

    // The set/unset marker keeps an unset field from hashing the same as a set field whose
    // contribution happens to be 0.
    hashCode = hashCode * 8191 + ((isSetFinal_result()) ? 131071 : 524287);
    if (isSetFinal_result())
      hashCode = hashCode * 8191 + final_result.hashCode();

    hashCode = hashCode * 8191 + ((isSetCb_bio_command()) ? 131071 : 524287);
    if (isSetCb_bio_command())
      hashCode = hashCode * 8191 + cb_bio_command.hashCode();

    hashCode = hashCode * 8191 + ((isSetCb_low_resol_live_image()) ? 131071 : 524287);
    if (isSetCb_low_resol_live_image())
      hashCode = hashCode * 8191 + cb_low_resol_live_image.hashCode();

    hashCode = hashCode * 8191 + ((isSetCb_high_resol_capture_image()) ? 131071 : 524287);
    if (isSetCb_high_resol_capture_image())
      hashCode = hashCode * 8191 + cb_high_resol_capture_image.hashCode();

    hashCode = hashCode * 8191 + ((isSetCb_capture_quality()) ? 131071 : 524287);
    // The int value is added directly; int overflow simply wraps, which is acceptable for a hash.
    if (isSetCb_capture_quality())
      hashCode = hashCode * 8191 + cb_capture_quality;

    hashCode = hashCode * 8191 + ((isSetCb_live_quality()) ? 131071 : 524287);
    if (isSetCb_live_quality())
      hashCode = hashCode * 8191 + cb_live_quality;

    return hashCode;
  }

  @Override
  public int compareTo(Bio_control_operation_reply other) {
    // Objects of different runtime classes are ordered by class name, so the field comparisons
    // below only ever see two objects of the same class.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field, set-ness is compared first and an unset field sorts before a set one,
    // because Boolean.compare(false, true) is negative; the first difference decides the order.
    lastComparison = java.lang.Boolean.compare(isSetFinal_result(), other.isSetFinal_result());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFinal_result()) {
      // Values are compared only when both sides have the field set, since an equal set-ness
      // result has already returned otherwise.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.final_result, other.final_result);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.compare(isSetCb_bio_command(), other.isSetCb_bio_command());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCb_bio_command()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cb_bio_command, other.cb_bio_command);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.compare(isSetCb_low_resol_live_image(), other.isSetCb_low_resol_live_image());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCb_low_resol_live_image()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cb_low_resol_live_image, other.cb_low_resol_live_image);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.compare(isSetCb_high_resol_capture_image(), other.isSetCb_high_resol_capture_image());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCb_high_resol_capture_image()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cb_high_resol_capture_image, other.cb_high_resol_capture_image);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.compare(isSetCb_capture_quality(), other.isSetCb_capture_quality());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCb_capture_quality()) {
      // Unset ints never reach this comparison, so their stored values do not affect the ordering,
      // in line with equals.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cb_capture_quality, other.cb_capture_quality);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.compare(isSetCb_live_quality(), other.isSetCb_live_quality());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCb_live_quality()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cb_live_quality, other.cb_live_quality);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Thin delegate to findByThriftId, so it returns null for unknown ids.
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  // Dispatches to the standard or tuple reader chosen by scheme() from the protocol's scheme
  // class.
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  // Dispatches like read; the standard writer validates before writing, the tuple writer does not.
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public java.lang.String toString() {
    // Lists only set fields, in id order and separated by commas. An object with nothing set
    // prints just the name with empty parentheses.
    java.lang.StringBuilder sb = new java.lang.StringBuilder("Bio_control_operation_reply(");
    boolean first = true;

    // Unset fields are left out entirely, so an int that was unset keeps no trace here even if it
    // holds a nonzero value.
    if (isSetFinal_result()) {
      sb.append("final_result:");
      if (this.final_result == null) {
        sb.append("null");
      } else {
        sb.append(this.final_result);
      }
      first = false;
    }
    if (isSetCb_bio_command()) {
      if (!first) sb.append(", ");
      sb.append("cb_bio_command:");
      if (this.cb_bio_command == null) {
        sb.append("null");
      } else {
        sb.append(this.cb_bio_command);
      }
      first = false;
    }
    if (isSetCb_low_resol_live_image()) {
      if (!first) sb.append(", ");
      sb.append("cb_low_resol_live_image:");
      if (this.cb_low_resol_live_image == null) {
        sb.append("null");
      } else {
        sb.append(this.cb_low_resol_live_image);
      }
      first = false;
    }
    if (isSetCb_high_resol_capture_image()) {
      if (!first) sb.append(", ");
      sb.append("cb_high_resol_capture_image:");
      if (this.cb_high_resol_capture_image == null) {
        sb.append("null");
      } else {
        sb.append(this.cb_high_resol_capture_image);
      }
      first = false;
    }
    // Ints print as plain numbers; there is no null branch because an int cannot be null.
    if (isSetCb_capture_quality()) {
      if (!first) sb.append(", ");
      sb.append("cb_capture_quality:");
      sb.append(this.cb_capture_quality);
      first = false;
    }
    if (isSetCb_live_quality()) {
      if (!first) sb.append(", ");
      sb.append("cb_live_quality:");
      sb.append(this.cb_live_quality);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  // Has no required fields of its own to check; it only asks each non-null nested struct to
  // validate itself, and any TException from them propagates.
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (final_result != null) {
      final_result.validate();
    }
    if (cb_bio_command != null) {
      cb_bio_command.validate();
    }
    if (cb_low_resol_live_image != null) {
      cb_low_resol_live_image.validate();
    }
    if (cb_high_resol_capture_image != null) {
      cb_high_resol_capture_image.validate();
    }
  }

  // Java serialization is routed through the compact Thrift protocol, so the object's serialized
  // bytes are its Thrift encoding rather than default field-by-field Java serialization.
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Reads the compact encoding written by writeObject; a Thrift failure is wrapped in
      // IOException, which is what the serialization contract expects.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Builds a fresh standard scheme object on each call; scheme() calls it once per read or write.
  private static class Bio_control_operation_replyStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public Bio_control_operation_replyStandardScheme getScheme() {
      return new Bio_control_operation_replyStandardScheme();
    }
  }

  // Field-by-field encoding in which each field is tagged with its id and type. This lets a reader
  // skip fields it does not know.
  private static class Bio_control_operation_replyStandardScheme extends org.apache.thrift.scheme.StandardScheme<Bio_control_operation_reply> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, Bio_control_operation_reply struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      // The loop consumes field headers until a STOP marker, which write emits after the last set
      // field.
      iprot.readStructBegin();
      while (true)
      {
        // Each header carries the id and type tag that the switch below matches on.
        schemeField = iprot.readFieldBegin();
        // STOP ends the struct; without it the loop would keep reading past this struct's data.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Fields may arrive in any order, and a field that never arrives keeps whatever value the
        // object already held, so reading into a reused object can leave old values in place.
        switch (schemeField.id) {
          case 1: // FINAL_RESULT
            // The field is accepted only when its type tag is STRUCT; a matching id with a
            // different type falls through to skip instead of being misread.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.final_result = new com.jalravik.distant_cmd.Bio_control_final_result();
              struct.final_result.read(iprot);
              struct.setFinal_resultIsSet(true);
            } else { 
              // Skipping consumes the mistyped value entirely, so the next header is read from the
              // right place.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CB_BIO_COMMAND
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.cb_bio_command = new com.jalravik.distant_cmd.Bio_event();
              struct.cb_bio_command.read(iprot);
              struct.setCb_bio_commandIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CB_LOW_RESOL_LIVE_IMAGE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.cb_low_resol_live_image = new com.jalravik.distant_cmd.Bio_sensor_image();
              struct.cb_low_resol_live_image.read(iprot);
              struct.setCb_low_resol_live_imageIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // CB_HIGH_RESOL_CAPTURE_IMAGE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.cb_high_resol_capture_image = new com.jalravik.distant_cmd.Bio_sensor_image();
              struct.cb_high_resol_capture_image.read(iprot);
              struct.setCb_high_resol_capture_imageIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // CB_CAPTURE_QUALITY
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // Reading the number also raises its flag, so a received 0 counts as present.
              struct.cb_capture_quality = iprot.readI32();
              struct.setCb_capture_qualityIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // CB_LIVE_QUALITY
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.cb_live_quality = iprot.readI32();
              struct.setCb_live_qualityIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are consumed and discarded, so messages carrying extra fields can still be
          // read.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes each field after its value or skip, before the next header is fetched.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs only after the whole struct is read, so nested structs are checked once
      // they are fully populated.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Bio_control_operation_reply struct) throws org.apache.thrift.TException {
      // Validation runs before anything is written, so a failing nested struct produces no partial
      // output.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only non-null struct fields are written; absent fields send nothing at all, not even a
      // header.
      if (struct.final_result != null) {
        if (struct.isSetFinal_result()) {
          oprot.writeFieldBegin(FINAL_RESULT_FIELD_DESC);
          struct.final_result.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.cb_bio_command != null) {
        if (struct.isSetCb_bio_command()) {
          oprot.writeFieldBegin(CB_BIO_COMMAND_FIELD_DESC);
          struct.cb_bio_command.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.cb_low_resol_live_image != null) {
        if (struct.isSetCb_low_resol_live_image()) {
          oprot.writeFieldBegin(CB_LOW_RESOL_LIVE_IMAGE_FIELD_DESC);
          struct.cb_low_resol_live_image.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.cb_high_resol_capture_image != null) {
        if (struct.isSetCb_high_resol_capture_image()) {
          oprot.writeFieldBegin(CB_HIGH_RESOL_CAPTURE_IMAGE_FIELD_DESC);
          struct.cb_high_resol_capture_image.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // Ints are written only when flagged, so an unset int never reaches the wire even if it
      // holds a value.
      if (struct.isSetCb_capture_quality()) {
        oprot.writeFieldBegin(CB_CAPTURE_QUALITY_FIELD_DESC);
        oprot.writeI32(struct.cb_capture_quality);
        oprot.writeFieldEnd();
      }
      if (struct.isSetCb_live_quality()) {
        oprot.writeFieldBegin(CB_LIVE_QUALITY_FIELD_DESC);
        oprot.writeI32(struct.cb_live_quality);
        oprot.writeFieldEnd();
      }
      // The STOP marker after the last field is what ends the read loop on the other side.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class Bio_control_operation_replyTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public Bio_control_operation_replyTupleScheme getScheme() {
      return new Bio_control_operation_replyTupleScheme();
    }
  }

  // Compact encoding with no per-field headers. A leading 6-bit mask says which fields follow, and
  // the values come after it in fixed id order, so both sides must agree on the field list
  // exactly.
  private static class Bio_control_operation_replyTupleScheme extends org.apache.thrift.scheme.TupleScheme<Bio_control_operation_reply> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Bio_control_operation_reply struct) throws org.apache.thrift.TException {
      // The cast requires a tuple protocol; scheme() picks this scheme only when the protocol's
      // scheme is not the standard one.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit i marks field id i+1 as present. For example, if only final_result and cb_live_quality
      // are set, bits 0 and 5 are on.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetFinal_result()) {
        optionals.set(0);
      }
      if (struct.isSetCb_bio_command()) {
        optionals.set(1);
      }
      if (struct.isSetCb_low_resol_live_image()) {
        optionals.set(2);
      }
      if (struct.isSetCb_high_resol_capture_image()) {
        optionals.set(3);
      }
      if (struct.isSetCb_capture_quality()) {
        optionals.set(4);
      }
      if (struct.isSetCb_live_quality()) {
        optionals.set(5);
      }
      // Writes exactly 6 bits, one per field, and the reader reads back the same width.
      oprot.writeBitSet(optionals, 6);
      // Values follow in the same order as the mask bits; changing this order without changing
      // read would shift every later value.
      if (struct.isSetFinal_result()) {
        struct.final_result.write(oprot);
      }
      if (struct.isSetCb_bio_command()) {
        struct.cb_bio_command.write(oprot);
      }
      if (struct.isSetCb_low_resol_live_image()) {
        struct.cb_low_resol_live_image.write(oprot);
      }
      if (struct.isSetCb_high_resol_capture_image()) {
        struct.cb_high_resol_capture_image.write(oprot);
      }
      if (struct.isSetCb_capture_quality()) {
        oprot.writeI32(struct.cb_capture_quality);
      }
      if (struct.isSetCb_live_quality()) {
        oprot.writeI32(struct.cb_live_quality);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Bio_control_operation_reply struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Reads the 6-bit presence mask that write produced, then reads only the flagged fields, in
      // the same order they were written.
      java.util.BitSet incoming = iprot.readBitSet(6);
      // Fields whose bit is off are left untouched, so prior values in a reused object survive
      // this read.
      if (incoming.get(0)) {
        struct.final_result = new com.jalravik.distant_cmd.Bio_control_final_result();
        struct.final_result.read(iprot);
        struct.setFinal_resultIsSet(true);
      }
      if (incoming.get(1)) {
        struct.cb_bio_command = new com.jalravik.distant_cmd.Bio_event();
        struct.cb_bio_command.read(iprot);
        struct.setCb_bio_commandIsSet(true);
      }
      if (incoming.get(2)) {
        struct.cb_low_resol_live_image = new com.jalravik.distant_cmd.Bio_sensor_image();
        struct.cb_low_resol_live_image.read(iprot);
        struct.setCb_low_resol_live_imageIsSet(true);
      }
      if (incoming.get(3)) {
        struct.cb_high_resol_capture_image = new com.jalravik.distant_cmd.Bio_sensor_image();
        struct.cb_high_resol_capture_image.read(iprot);
        struct.setCb_high_resol_capture_imageIsSet(true);
      }
      if (incoming.get(4)) {
        struct.cb_capture_quality = iprot.readI32();
        struct.setCb_capture_qualityIsSet(true);
      }
      if (incoming.get(5)) {
        struct.cb_live_quality = iprot.readI32();
        struct.setCb_live_qualityIsSet(true);
      }
    }
  }

  // Picks the standard factory when the protocol reports StandardScheme, and the tuple factory for
  // any other scheme; the generic return type lets both callers use the result directly.
  private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }
}
