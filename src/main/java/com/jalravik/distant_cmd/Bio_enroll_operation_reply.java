/*
 * Holds one reply of an enrollment operation as a Thrift struct with seven optional fields: a
 * final result, an event, two sensor images, an enrollment step and two integer quality values. It
 * also moves that reply to and from Thrift protocols. Presence is tracked in two ways: the five
 * struct-typed fields count as set when non-null, while the two int fields use bits in a shared
 * byte. For that reason equals, hashCode, compareTo, toString and both writers decide presence
 * through the isSet methods rather than raw values. read and write choose a scheme through
 * scheme(): the standard scheme tags each field with its id and type and ends with a stop marker,
 * while the tuple scheme sends a seven-bit presence mask followed by the present values in id
 * order. Java serialization runs through the same write and read over a compact protocol.
 */
package com.jalravik.distant_cmd;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Instances are mutable and have no synchronization. The public fields can be assigned directly,
 * but assigning one of the two int fields that way does not mark it set, so use the setters when
 * the value must be written or compared.
 */
public class Bio_enroll_operation_reply implements org.apache.thrift.TBase<Bio_enroll_operation_reply, Bio_enroll_operation_reply._Fields>, java.io.Serializable, Cloneable, Comparable<Bio_enroll_operation_reply> {
  /**
   * Struct name handed to writeStructBegin by the standard writer.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Bio_enroll_operation_reply");

  /**
   * Descriptors used by the standard writer, each holding name, wire type and id. The ids 1 to 7
   * must match the cases in findByThriftId and in the standard reader's switch, and the types must
   * match the reader's checks, otherwise values written here are skipped on read.
   */
  private static final org.apache.thrift.protocol.TField FINAL_RESULT_FIELD_DESC = new org.apache.thrift.protocol.TField("final_result", org.apache.thrift.protocol.TType.STRUCT, (short)1);
  private static final org.apache.thrift.protocol.TField CB_BIO_COMMAND_FIELD_DESC = new org.apache.thrift.protocol.TField("cb_bio_command", org.apache.thrift.protocol.TType.STRUCT, (short)2);
  private static final org.apache.thrift.protocol.TField CB_LOW_RESOL_LIVE_IMAGE_FIELD_DESC = new org.apache.thrift.protocol.TField("cb_low_resol_live_image", org.apache.thrift.protocol.TType.STRUCT, (short)3);
  private static final org.apache.thrift.protocol.TField CB_ENROLL_STEP_FIELD_DESC = new org.apache.thrift.protocol.TField("cb_enroll_step", org.apache.thrift.protocol.TType.STRUCT, (short)4);
  private static final org.apache.thrift.protocol.TField CB_HIGH_RESOL_CAPTURE_IMAGE_FIELD_DESC = new org.apache.thrift.protocol.TField("cb_high_resol_capture_image", org.apache.thrift.protocol.TType.STRUCT, (short)5);
  private static final org.apache.thrift.protocol.TField CB_CAPTURE_QUALITY_FIELD_DESC = new org.apache.thrift.protocol.TField("cb_capture_quality", org.apache.thrift.protocol.TType.I32, (short)6);
  private static final org.apache.thrift.protocol.TField CB_LIVE_QUALITY_FIELD_DESC = new org.apache.thrift.protocol.TField("cb_live_quality", org.apache.thrift.protocol.TType.I32, (short)7);

  /**
   * Factories consulted by scheme(); each getScheme call on them returns a new scheme instance.
   */
  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new Bio_enroll_operation_replyStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new Bio_enroll_operation_replyTupleSchemeFactory();

  /**
   * Struct-typed optional fields: null means absent, and there is no separate flag for them.
   */
  public Bio_enroll_final_result final_result; // optional
  public Bio_event cb_bio_command; // optional
  public Bio_sensor_image cb_low_resol_live_image; // optional
  public Bio_enrollment_step cb_enroll_step; // optional
  public Bio_sensor_image cb_high_resol_capture_image; // optional
  /**
   * A primitive cannot be null, so presence for the two int fields lives in __isset_bitfield. A 0
   * with the bit clear is absent; with the bit set it is a real 0.
   */
  public int cb_capture_quality; // optional
  public int cb_live_quality; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant pairs the wire id with the field name; the protocols carry the id, while
     * findByName and the metadata use the name.
     */
    FINAL_RESULT((short)1, "final_result"),
    CB_BIO_COMMAND((short)2, "cb_bio_command"),
    CB_LOW_RESOL_LIVE_IMAGE((short)3, "cb_low_resol_live_image"),
    CB_ENROLL_STEP((short)4, "cb_enroll_step"),
    CB_HIGH_RESOL_CAPTURE_IMAGE((short)5, "cb_high_resol_capture_image"),
    CB_CAPTURE_QUALITY((short)6, "cb_capture_quality"),
    CB_LIVE_QUALITY((short)7, "cb_live_quality");

    /**
     * Name lookup table, filled once in the static block below and only read afterwards.
     */
    private static final Map<String, _Fields> byName = new HashMap<>();

    static {
      // Covers all seven constants, so any other name makes findByName return null.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps wire ids 1 through 7 to constants. Any other id, including 0 and negative values,
      // yields null, which fieldForId passes on unchanged.
      switch(fieldId) {
        case 1: // FINAL_RESULT
          return FINAL_RESULT;
        case 2: // CB_BIO_COMMAND
          return CB_BIO_COMMAND;
        case 3: // CB_LOW_RESOL_LIVE_IMAGE
          return CB_LOW_RESOL_LIVE_IMAGE;
        case 4: // CB_ENROLL_STEP
          return CB_ENROLL_STEP;
        case 5: // CB_HIGH_RESOL_CAPTURE_IMAGE
          return CB_HIGH_RESOL_CAPTURE_IMAGE;
        case 6: // CB_CAPTURE_QUALITY
          return CB_CAPTURE_QUALITY;
        case 7: // CB_LIVE_QUALITY
          return CB_LIVE_QUALITY;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup, but an unknown id becomes an IllegalArgumentException that names the id.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for an unknown name, and also for null, since the map holds no null key.
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    @Override
    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __CB_CAPTURE_QUALITY_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield: bit 0 flags cb_capture_quality and bit 1 flags
   * cb_live_quality.
   */
  private static final int __CB_LIVE_QUALITY_ISSET_ID = 1;
  /**
   * One byte holds both flags. Calling setCb_live_quality(3) alone leaves the byte at 2; also
   * setting cb_capture_quality makes it 3.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.FINAL_RESULT,_Fields.CB_BIO_COMMAND,_Fields.CB_LOW_RESOL_LIVE_IMAGE,_Fields.CB_ENROLL_STEP,_Fields.CB_HIGH_RESOL_CAPTURE_IMAGE,_Fields.CB_CAPTURE_QUALITY,_Fields.CB_LIVE_QUALITY};
  /**
   * Per-field metadata (name, OPTIONAL requirement, value type) keyed by _Fields, built once at
   * class load and read-only afterwards.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in the enum's declaration order, which here is id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
    tmpMap.put(_Fields.FINAL_RESULT, new FieldMetaData("final_result", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Bio_enroll_final_result.class)));
    tmpMap.put(_Fields.CB_BIO_COMMAND, new FieldMetaData("cb_bio_command", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Bio_event.class)));
    tmpMap.put(_Fields.CB_LOW_RESOL_LIVE_IMAGE, new FieldMetaData("cb_low_resol_live_image", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Bio_sensor_image.class)));
    tmpMap.put(_Fields.CB_ENROLL_STEP, new FieldMetaData("cb_enroll_step", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Bio_enrollment_step.class)));
    tmpMap.put(_Fields.CB_HIGH_RESOL_CAPTURE_IMAGE, new FieldMetaData("cb_high_resol_capture_image", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Bio_sensor_image.class)));
    tmpMap.put(_Fields.CB_CAPTURE_QUALITY, new FieldMetaData("cb_capture_quality", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.CB_LIVE_QUALITY, new FieldMetaData("cb_live_quality", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // Wrapped as unmodifiable so callers cannot alter the shared metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in the library's global struct metadata registry, so it
    // can be looked up by class.
    FieldMetaData.addStructMetaDataMap(Bio_enroll_operation_reply.class, metaDataMap);
  }

  /**
   * Every field starts absent: structs null, ints 0 with both presence bits clear.
   */
  public Bio_enroll_operation_reply() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Bio_enroll_operation_reply(Bio_enroll_operation_reply other) {
    // Copies both int presence bits at once, so an unset int stays unset in the copy even though
    // its raw value is copied below.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetFinal_result()) {
      // A new nested instance is built from the source's through that type's copy constructor, so
      // the two replies never hold the same sub-struct object. Absent sub-structs stay null.
      this.final_result = new Bio_enroll_final_result(other.final_result);
    }
    if (other.isSetCb_bio_command()) {
      this.cb_bio_command = new Bio_event(other.cb_bio_command);
    }
    if (other.isSetCb_low_resol_live_image()) {
      this.cb_low_resol_live_image = new Bio_sensor_image(other.cb_low_resol_live_image);
    }
    if (other.isSetCb_enroll_step()) {
      this.cb_enroll_step = new Bio_enrollment_step(other.cb_enroll_step);
    }
    if (other.isSetCb_high_resol_capture_image()) {
      this.cb_high_resol_capture_image = new Bio_sensor_image(other.cb_high_resol_capture_image);
    }
    // Int values are copied whether set or not; the bits copied above decide whether they count.
    this.cb_capture_quality = other.cb_capture_quality;
    this.cb_live_quality = other.cb_live_quality;
  }

  @Override
  public Bio_enroll_operation_reply deepCopy() {
    // Returns a fresh instance made by the copy constructor above.
    return new Bio_enroll_operation_reply(this);
  }

  @Override
  public void clear() {
    // Returns the object to the state of a new instance: structs dropped, both int bits cleared
    // and both values zeroed.
    this.final_result = null;
    this.cb_bio_command = null;
    this.cb_low_resol_live_image = null;
    this.cb_enroll_step = null;
    this.cb_high_resol_capture_image = null;
    setCb_capture_qualityIsSet(false);
    this.cb_capture_quality = 0;
    setCb_live_qualityIsSet(false);
    this.cb_live_quality = 0;
  }

  public Bio_enroll_final_result getFinal_result() {
    return this.final_result;
  }

  /**
   * Passing null leaves the field absent, the same as unsetFinal_result. The setter returns this
   * so calls can be chained.
   */
  public Bio_enroll_operation_reply setFinal_result(Bio_enroll_final_result final_result) {
    this.final_result = final_result;
    return this;
  }

  public void unsetFinal_result() {
    this.final_result = null;
  }

  /** Returns true if field final_result is set (has been assigned a value) and false otherwise */
  public boolean isSetFinal_result() {
    // For struct fields, presence is simply a non-null reference; the same rule holds for the four
    // other struct fields below.
    return this.final_result != null;
  }

  /**
   * Only false has an effect, and it drops the value. Passing true cannot make a null struct
   * present, because presence is the reference itself; the readers pass true only after assigning
   * a value.
   */
  public void setFinal_resultIsSet(boolean value) {
    if (!value) {
      this.final_result = null;
    }
  }

  public Bio_event getCb_bio_command() {
    return this.cb_bio_command;
  }

  public Bio_enroll_operation_reply setCb_bio_command(Bio_event cb_bio_command) {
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

  public Bio_sensor_image getCb_low_resol_live_image() {
    return this.cb_low_resol_live_image;
  }

  public Bio_enroll_operation_reply setCb_low_resol_live_image(Bio_sensor_image cb_low_resol_live_image) {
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

  public Bio_enrollment_step getCb_enroll_step() {
    return this.cb_enroll_step;
  }

  public Bio_enroll_operation_reply setCb_enroll_step(Bio_enrollment_step cb_enroll_step) {
    this.cb_enroll_step = cb_enroll_step;
    return this;
  }

  public void unsetCb_enroll_step() {
    this.cb_enroll_step = null;
  }

  /** Returns true if field cb_enroll_step is set (has been assigned a value) and false otherwise */
  public boolean isSetCb_enroll_step() {
    return this.cb_enroll_step != null;
  }

  public void setCb_enroll_stepIsSet(boolean value) {
    if (!value) {
      this.cb_enroll_step = null;
    }
  }

  public Bio_sensor_image getCb_high_resol_capture_image() {
    return this.cb_high_resol_capture_image;
  }

  public Bio_enroll_operation_reply setCb_high_resol_capture_image(Bio_sensor_image cb_high_resol_capture_image) {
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

  /**
   * Returns the stored number even when the field is absent. In that case it is 0, or the last
   * value set before an unset, so check isSetCb_capture_quality first.
   */
  public int getCb_capture_quality() {
    return this.cb_capture_quality;
  }

  public Bio_enroll_operation_reply setCb_capture_quality(int cb_capture_quality) {
    this.cb_capture_quality = cb_capture_quality;
    // Setting always marks the field present, so an explicit setCb_capture_quality(0) can be told
    // apart from never setting it.
    setCb_capture_qualityIsSet(true);
    return this;
  }

  public void unsetCb_capture_quality() {
    // Clears only the presence bit. The old number stays in the field but is ignored by equals,
    // hashCode, compareTo, toString and both writers.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CB_CAPTURE_QUALITY_ISSET_ID);
  }

  /** Returns true if field cb_capture_quality is set (has been assigned a value) and false otherwise */
  public boolean isSetCb_capture_quality() {
    return EncodingUtils.testBit(__isset_bitfield, __CB_CAPTURE_QUALITY_ISSET_ID);
  }

  public void setCb_capture_qualityIsSet(boolean value) {
    // setBit returns a new byte with this flag set or cleared, and the result must be stored back
    // because the byte is a value.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CB_CAPTURE_QUALITY_ISSET_ID, value);
  }

  public int getCb_live_quality() {
    return this.cb_live_quality;
  }

  /**
   * Stores the value, then sets bit 1 of the presence byte, mirroring setCb_capture_quality.
   */
  public Bio_enroll_operation_reply setCb_live_quality(int cb_live_quality) {
    this.cb_live_quality = cb_live_quality;
    setCb_live_qualityIsSet(true);
    return this;
  }

  public void unsetCb_live_quality() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CB_LIVE_QUALITY_ISSET_ID);
  }

  /** Returns true if field cb_live_quality is set (has been assigned a value) and false otherwise */
  public boolean isSetCb_live_quality() {
    return EncodingUtils.testBit(__isset_bitfield, __CB_LIVE_QUALITY_ISSET_ID);
  }

  public void setCb_live_qualityIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CB_LIVE_QUALITY_ISSET_ID, value);
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // Generic setter keyed by _Fields. A null value unsets the field; anything else is cast to the
    // field's type, so a value of the wrong class throws ClassCastException.
    switch (field) {
    case FINAL_RESULT:
      if (value == null) {
        unsetFinal_result();
      } else {
        setFinal_result((Bio_enroll_final_result)value);
      }
      break;

    case CB_BIO_COMMAND:
      if (value == null) {
        unsetCb_bio_command();
      } else {
        setCb_bio_command((Bio_event)value);
      }
      break;

    case CB_LOW_RESOL_LIVE_IMAGE:
      if (value == null) {
        unsetCb_low_resol_live_image();
      } else {
        setCb_low_resol_live_image((Bio_sensor_image)value);
      }
      break;

    case CB_ENROLL_STEP:
      if (value == null) {
        unsetCb_enroll_step();
      } else {
        setCb_enroll_step((Bio_enrollment_step)value);
      }
      break;

    case CB_HIGH_RESOL_CAPTURE_IMAGE:
      if (value == null) {
        unsetCb_high_resol_capture_image();
      } else {
        setCb_high_resol_capture_image((Bio_sensor_image)value);
      }
      break;

    case CB_CAPTURE_QUALITY:
      if (value == null) {
        unsetCb_capture_quality();
      } else {
        // The value must be an Integer. It is unboxed, and the typed setter marks the field
        // present.
        setCb_capture_quality((Integer)value);
      }
      break;

    case CB_LIVE_QUALITY:
      if (value == null) {
        unsetCb_live_quality();
      } else {
        setCb_live_quality((Integer)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    // Generic getter. It returns null for absent struct fields, but for the int fields it returns
    // a boxed int even when they are absent, so pair it with isSet.
    switch (field) {
    case FINAL_RESULT:
      return getFinal_result();

    case CB_BIO_COMMAND:
      return getCb_bio_command();

    case CB_LOW_RESOL_LIVE_IMAGE:
      return getCb_low_resol_live_image();

    case CB_ENROLL_STEP:
      return getCb_enroll_step();

    case CB_HIGH_RESOL_CAPTURE_IMAGE:
      return getCb_high_resol_capture_image();

    case CB_CAPTURE_QUALITY:
      return getCb_capture_quality();

    case CB_LIVE_QUALITY:
      return getCb_live_quality();

    }
    // Reached only for a constant without a case above. A null field fails earlier, with a
    // NullPointerException from the switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // Rejects null with IllegalArgumentException before the switch can fail on it.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FINAL_RESULT:
      return isSetFinal_result();
    case CB_BIO_COMMAND:
      return isSetCb_bio_command();
    case CB_LOW_RESOL_LIVE_IMAGE:
      return isSetCb_low_resol_live_image();
    case CB_ENROLL_STEP:
      return isSetCb_enroll_step();
    case CB_HIGH_RESOL_CAPTURE_IMAGE:
      return isSetCb_high_resol_capture_image();
    case CB_CAPTURE_QUALITY:
      return isSetCb_capture_quality();
    case CB_LIVE_QUALITY:
      return isSetCb_live_quality();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any other type, and null, compares unequal.
    if (that instanceof Bio_enroll_operation_reply)
      return this.equals((Bio_enroll_operation_reply)that);
    return false;
  }

  public boolean equals(Bio_enroll_operation_reply that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Every field follows the same rule. Absent on both sides counts as equal, present on only one
    // side is unequal, and present on both defers to the values. The true && prefix does not
    // change the result.
    boolean this_present_final_result = true && this.isSetFinal_result();
    boolean that_present_final_result = true && that.isSetFinal_result();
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

    boolean this_present_cb_enroll_step = true && this.isSetCb_enroll_step();
    boolean that_present_cb_enroll_step = true && that.isSetCb_enroll_step();
    if (this_present_cb_enroll_step || that_present_cb_enroll_step) {
      if (!(this_present_cb_enroll_step && that_present_cb_enroll_step))
        return false;
      if (!this.cb_enroll_step.equals(that.cb_enroll_step))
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

    boolean this_present_cb_capture_quality = true && this.isSetCb_capture_quality();
    boolean that_present_cb_capture_quality = true && that.isSetCb_capture_quality();
    if (this_present_cb_capture_quality || that_present_cb_capture_quality) {
      if (!(this_present_cb_capture_quality && that_present_cb_capture_quality))
        return false;
      // Ints are compared only when both sides have the bit set, so two replies with
      // cb_capture_quality unset are equal even if their stored numbers differ.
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
    // For each field the hash is multiplied by 8191 and a marker is added: 131071 if present,
    // 524287 if absent. A present value's own hash is then folded in the same way. Int arithmetic
    // wraps on overflow: an empty reply reaches 1*8191+524287 = 532478 after the first field, and
    // later steps wrap.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetFinal_result()) ? 131071 : 524287);
    if (isSetFinal_result())
      hashCode = hashCode * 8191 + final_result.hashCode();

    hashCode = hashCode * 8191 + ((isSetCb_bio_command()) ? 131071 : 524287);
    if (isSetCb_bio_command())
      hashCode = hashCode * 8191 + cb_bio_command.hashCode();

    hashCode = hashCode * 8191 + ((isSetCb_low_resol_live_image()) ? 131071 : 524287);
    if (isSetCb_low_resol_live_image())
      hashCode = hashCode * 8191 + cb_low_resol_live_image.hashCode();

    hashCode = hashCode * 8191 + ((isSetCb_enroll_step()) ? 131071 : 524287);
    if (isSetCb_enroll_step())
      hashCode = hashCode * 8191 + cb_enroll_step.hashCode();

    hashCode = hashCode * 8191 + ((isSetCb_high_resol_capture_image()) ? 131071 : 524287);
    if (isSetCb_high_resol_capture_image())
      hashCode = hashCode * 8191 + cb_high_resol_capture_image.hashCode();

    hashCode = hashCode * 8191 + ((isSetCb_capture_quality()) ? 131071 : 524287);
    // Only a present int contributes its value, which matches equals ignoring the stored number
    // when the bit is clear.
    if (isSetCb_capture_quality())
      hashCode = hashCode * 8191 + cb_capture_quality;

    hashCode = hashCode * 8191 + ((isSetCb_live_quality()) ? 131071 : 524287);
    if (isSetCb_live_quality())
      hashCode = hashCode * 8191 + cb_live_quality;

    return hashCode;
  }

  @Override
  public int compareTo(Bio_enroll_operation_reply other) {
    // Replies of different runtime classes are ordered by class name before any field is examined.
    // A null other throws NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order, and presence decides first. Boolean.compare puts an absent
    // field before a present one, so a reply holding only final_result sorts after an empty reply.
    // Values are compared only when both sides have them.
    lastComparison = Boolean.compare(isSetFinal_result(), other.isSetFinal_result());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFinal_result()) {
      lastComparison = TBaseHelper.compareTo(this.final_result, other.final_result);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetCb_bio_command(), other.isSetCb_bio_command());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCb_bio_command()) {
      lastComparison = TBaseHelper.compareTo(this.cb_bio_command, other.cb_bio_command);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetCb_low_resol_live_image(), other.isSetCb_low_resol_live_image());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCb_low_resol_live_image()) {
      lastComparison = TBaseHelper.compareTo(this.cb_low_resol_live_image, other.cb_low_resol_live_image);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetCb_enroll_step(), other.isSetCb_enroll_step());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCb_enroll_step()) {
      lastComparison = TBaseHelper.compareTo(this.cb_enroll_step, other.cb_enroll_step);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetCb_high_resol_capture_image(), other.isSetCb_high_resol_capture_image());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCb_high_resol_capture_image()) {
      lastComparison = TBaseHelper.compareTo(this.cb_high_resol_capture_image, other.cb_high_resol_capture_image);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetCb_capture_quality(), other.isSetCb_capture_quality());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCb_capture_quality()) {
      // Plain numeric order for the ints, so 3 sorts before 10.
      lastComparison = TBaseHelper.compareTo(this.cb_capture_quality, other.cb_capture_quality);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetCb_live_quality(), other.isSetCb_live_quality());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCb_live_quality()) {
      lastComparison = TBaseHelper.compareTo(this.cb_live_quality, other.cb_live_quality);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // All seven fields matched in both presence and value.
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Lets the library resolve wire ids; an unknown id gives null.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The scheme comes from the protocol's reported scheme class, so this one call reads either
    // the tagged or the tuple layout.
    scheme(iprot).read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Write uses the same selection as read, so a reply read with a protocol is written back in
    // the same layout.
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Bio_enroll_operation_reply(");
    // Tracks whether a separator is needed. Only present fields are printed: a reply holding just
    // cb_capture_quality 5 prints as Bio_enroll_operation_reply(cb_capture_quality:5), and an
    // empty one as Bio_enroll_operation_reply().
    boolean first = true;

    if (isSetFinal_result()) {
      sb.append("final_result:");
      if (this.final_result == null) {
        sb.append("null");
      } else {
        // Nested structs render through their own toString.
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
    if (isSetCb_enroll_step()) {
      if (!first) sb.append(", ");
      sb.append("cb_enroll_step:");
      if (this.cb_enroll_step == null) {
        sb.append("null");
      } else {
        sb.append(this.cb_enroll_step);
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

  /**
   * No field here is required, so the only checks are those of whichever nested structs are
   * present, and a nested failure propagates as TException. The standard reader and writer both
   * call this.
   */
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
    if (cb_enroll_step != null) {
      cb_enroll_step.validate();
    }
    if (cb_high_resol_capture_image != null) {
      cb_high_resol_capture_image.validate();
    }
  }

  /**
   * Java serialization writes the Thrift compact encoding of this reply instead of the default
   * field-by-field form. The compact protocol reports the standard scheme, so the tagged layout is
   * used, and Thrift errors are wrapped in IOException.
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
      // The presence byte is zeroed first because deserialization bypasses this class's
      // constructors and field initializers; afterwards only the ints found in the stream are
      // marked set.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new standard scheme on each call; the scheme keeps no state.
   */
  private static class Bio_enroll_operation_replyStandardSchemeFactory implements SchemeFactory {
    @Override
    public Bio_enroll_operation_replyStandardScheme getScheme() {
      return new Bio_enroll_operation_replyStandardScheme();
    }
  }

  /**
   * Tagged layout: each present field goes out with its id and type, and the reader matches by id,
   * so the order of fields on the wire does not matter when reading.
   */
  private static class Bio_enroll_operation_replyStandardScheme extends StandardScheme<Bio_enroll_operation_reply> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, Bio_enroll_operation_reply struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true) {
        // Reads field headers until the STOP marker, and each pass consumes exactly one field,
        // either into the struct or by skipping it.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
          break;
        }
        // Dispatches on the wire id. A known id that arrives with an unexpected type is skipped
        // rather than failing, and the field keeps its previous value.
        switch (schemeField.id) {
          case 1: // FINAL_RESULT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A new nested instance is always created and filled from the stream, replacing any
              // existing one.
              struct.final_result = new Bio_enroll_final_result();
              struct.final_result.read(iprot);
              struct.setFinal_resultIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CB_BIO_COMMAND
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.cb_bio_command = new Bio_event();
              struct.cb_bio_command.read(iprot);
              struct.setCb_bio_commandIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CB_LOW_RESOL_LIVE_IMAGE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.cb_low_resol_live_image = new Bio_sensor_image();
              struct.cb_low_resol_live_image.read(iprot);
              struct.setCb_low_resol_live_imageIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // CB_ENROLL_STEP
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.cb_enroll_step = new Bio_enrollment_step();
              struct.cb_enroll_step.read(iprot);
              struct.setCb_enroll_stepIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // CB_HIGH_RESOL_CAPTURE_IMAGE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.cb_high_resol_capture_image = new Bio_sensor_image();
              struct.cb_high_resol_capture_image.read(iprot);
              struct.setCb_high_resol_capture_imageIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // CB_CAPTURE_QUALITY
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // Reading the int and then setting bit 0 makes the field present, even if it was
              // unset before.
              struct.cb_capture_quality = iprot.readI32();
              struct.setCb_capture_qualityIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // CB_LIVE_QUALITY
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.cb_live_quality = iprot.readI32();
              struct.setCb_live_qualityIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // An unknown id is skipped together with its whole value, so the stream stays aligned
          // for the next field header.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Each field is closed the same way whether it was read or skipped.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct has been consumed. Fields missing from the stream keep
      // whatever this instance held before the read, so call clear first when reusing an instance.
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, Bio_enroll_operation_reply struct) throws org.apache.thrift.TException {
      // Validation runs before anything is written, so a failing nested struct leaves no partial
      // struct header on the protocol.
      struct.validate();

      // Fields go out in id order 1 to 7 and only when present; absent fields produce no bytes.
      oprot.writeStructBegin(STRUCT_DESC);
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
      if (struct.cb_enroll_step != null) {
        if (struct.isSetCb_enroll_step()) {
          oprot.writeFieldBegin(CB_ENROLL_STEP_FIELD_DESC);
          struct.cb_enroll_step.write(oprot);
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
      // An int is written only according to its bit, so a stored number whose bit is clear is
      // never sent.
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
      // The stop marker tells the reader's loop where this struct ends.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Returns a new tuple scheme on each call.
   */
  private static class Bio_enroll_operation_replyTupleSchemeFactory implements SchemeFactory {
    @Override
    public Bio_enroll_operation_replyTupleScheme getScheme() {
      return new Bio_enroll_operation_replyTupleScheme();
    }
  }

  /**
   * Positional layout with no per-field tags. Writer and reader must agree on the bit order 0 to
   * 6, which matches ids 1 to 7, and on the order of values, so both sides need the same field
   * list.
   */
  private static class Bio_enroll_operation_replyTupleScheme extends TupleScheme<Bio_enroll_operation_reply> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Bio_enroll_operation_reply struct) throws org.apache.thrift.TException {
      // Throws ClassCastException if prot is not a TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i records presence of the field with id i+1. A reply holding final_result and
      // cb_live_quality sets bits 0 and 6, and only the nested struct and one i32 follow.
      BitSet optionals = new BitSet();
      if (struct.isSetFinal_result()) {
        optionals.set(0);
      }
      if (struct.isSetCb_bio_command()) {
        optionals.set(1);
      }
      if (struct.isSetCb_low_resol_live_image()) {
        optionals.set(2);
      }
      if (struct.isSetCb_enroll_step()) {
        optionals.set(3);
      }
      if (struct.isSetCb_high_resol_capture_image()) {
        optionals.set(4);
      }
      if (struct.isSetCb_capture_quality()) {
        optionals.set(5);
      }
      if (struct.isSetCb_live_quality()) {
        optionals.set(6);
      }
      // Exactly seven bits are written and the reader reads seven with readBitSet(7), so a change
      // to the field list must change both counts.
      oprot.writeBitSet(optionals, 7);
      // Values follow in the same order as the bits, each with no header.
      if (struct.isSetFinal_result()) {
        struct.final_result.write(oprot);
      }
      if (struct.isSetCb_bio_command()) {
        struct.cb_bio_command.write(oprot);
      }
      if (struct.isSetCb_low_resol_live_image()) {
        struct.cb_low_resol_live_image.write(oprot);
      }
      if (struct.isSetCb_enroll_step()) {
        struct.cb_enroll_step.write(oprot);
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
    public void read(org.apache.thrift.protocol.TProtocol prot, Bio_enroll_operation_reply struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the seven presence bits written above, then consumes values in bit order, so every
      // set bit must be followed by its value in the stream.
      BitSet incoming = iprot.readBitSet(7);
      // Only fields whose bit is set are touched; the rest keep their current values, as with the
      // standard reader.
      if (incoming.get(0)) {
        struct.final_result = new Bio_enroll_final_result();
        struct.final_result.read(iprot);
        struct.setFinal_resultIsSet(true);
      }
      if (incoming.get(1)) {
        struct.cb_bio_command = new Bio_event();
        struct.cb_bio_command.read(iprot);
        struct.setCb_bio_commandIsSet(true);
      }
      if (incoming.get(2)) {
        struct.cb_low_resol_live_image = new Bio_sensor_image();
        struct.cb_low_resol_live_image.read(iprot);
        struct.setCb_low_resol_live_imageIsSet(true);
      }
      if (incoming.get(3)) {
        struct.cb_enroll_step = new Bio_enrollment_step();
        struct.cb_enroll_step.read(iprot);
        struct.setCb_enroll_stepIsSet(true);
      }
      if (incoming.get(4)) {
        struct.cb_high_resol_capture_image = new Bio_sensor_image();
        struct.cb_high_resol_capture_image.read(iprot);
        struct.setCb_high_resol_capture_imageIsSet(true);
      }
      // Bit 5 stands for cb_capture_quality, and reading it marks the int present.
      if (incoming.get(5)) {
        struct.cb_capture_quality = iprot.readI32();
        struct.setCb_capture_qualityIsSet(true);
      }
      if (incoming.get(6)) {
        struct.cb_live_quality = iprot.readI32();
        struct.setCb_live_qualityIsSet(true);
      }
    }
  }

  // Standard protocols get the field-by-field scheme, all others the compact tuple scheme
  private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // getScheme on the protocol returns a scheme class, not an instance, and the chosen factory
    // then creates a new scheme for this call.
    return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

}
