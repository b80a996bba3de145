/*
 * Holds a set of optional status readings, three booleans and five enum values, and moves them to
 * and from Thrift protocols and Java serialization. Whether a boolean is present is tracked by
 * bits in a private byte, while an enum field counts as present when its reference is non-null.
 * Setters, equals, hashCode, compareTo, toString and both wire schemes consult these presence
 * checks rather than the raw values. read and write pick a scheme from the protocol: the standard
 * scheme tags each field with its id and type, and the tuple scheme writes a presence mask
 * followed by bare values. Java serialization is routed through the compact protocol.
 */
package com.jalravik.distant_cmd;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Ordering, equality and hashing all treat an unset field as distinct from any set value, so two
 * instances agree only when the same fields are present with equal values.
 */
public class Bio_acquisition_status implements TBase<Bio_acquisition_status, Bio_acquisition_status._Fields>, Serializable, Cloneable, Comparable<Bio_acquisition_status> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("Bio_acquisition_status");

  /**
   * Each descriptor pairs a field name with its Thrift type and id. Booleans travel as BOOL, and
   * the five enum fields travel as I32 holding the enum's numeric value. These ids must stay in
   * step with _Fields and with the case labels in the standard reader.
   */
  private static final TField DIRTY_GLASS_FIELD_DESC = new TField("dirty_glass", TType.BOOL, (short)1);
  private static final TField SCRATCHED_GLASS_FIELD_DESC = new TField("scratched_glass", TType.BOOL, (short)2);
  private static final TField SWIPE_STATUS_FIELD_DESC = new TField("swipe_status", TType.I32, (short)3);
  private static final TField DEPTH_STATUS_FIELD_DESC = new TField("depth_status", TType.I32, (short)4);
  private static final TField WAVE_STATUS_FIELD_DESC = new TField("wave_status", TType.I32, (short)5);
  private static final TField NB_CAPTURED_BIO_STATUS_FIELD_DESC = new TField("nb_captured_bio_status", TType.BOOL, (short)6);
  private static final TField INTER_MATCHING_STATUS_FIELD_DESC = new TField("inter_matching_status", TType.I32, (short)7);
  private static final TField TEMPERATURE_STATUS_FIELD_DESC = new TField("temperature_status", TType.I32, (short)8);

  /**
   * Each call to scheme() gets a new scheme object from one of these factories; one serves
   * field-tagged protocols, the other the tuple protocol.
   */
  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new Bio_acquisition_statusStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new Bio_acquisition_statusTupleSchemeFactory();

  /**
   * A primitive boolean cannot be null, so its presence lives in __isset_bitfield. Assigning this
   * public field directly leaves the bit unchanged, and while the bit is clear the value is
   * skipped by write, equals and toString.
   */
  public boolean dirty_glass; // optional
  public boolean scratched_glass; // optional
  /**
   * 
   * @see Hand_swipe_status
   */
  public Hand_swipe_status swipe_status; // optional
  /**
   * Enum fields need no bit: null means unset, so assigning null through the public field or a
   * setter removes the field.
   */
  public Bio_depth_status depth_status; // optional
  public Hand_wave_status wave_status; // optional
  /**
   * Third bit-tracked boolean, kept at bit 2 of __isset_bitfield.
   */
  public boolean nb_captured_bio_status; // optional
  /**
   * 
   * @see Inter_matching_status
   */
  public Inter_matching_status inter_matching_status; // optional
  /**
   * 
   * @see Device_temperature_status
   */
  public Device_temperature_status temperature_status; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries its wire id and name. The ids 1 to 8 are contiguous, and
     * findByThriftId maps them back with a switch.
     */
    DIRTY_GLASS((short)1, "dirty_glass"),
    SCRATCHED_GLASS((short)2, "scratched_glass"),
    /**
     * 
     * @see Hand_swipe_status
     */
    SWIPE_STATUS((short)3, "swipe_status"),
    DEPTH_STATUS((short)4, "depth_status"),
    WAVE_STATUS((short)5, "wave_status"),
    NB_CAPTURED_BIO_STATUS((short)6, "nb_captured_bio_status"),
    /**
     * 
     * @see Inter_matching_status
     */
    INTER_MATCHING_STATUS((short)7, "inter_matching_status"),
    /**
     * 
     * @see Device_temperature_status
     */
    TEMPERATURE_STATUS((short)8, "temperature_status");

    /**
     * Name index filled once by the static block below, so findByName returns null for any name
     * not listed, including a name that differs only in case.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf iterates in declaration order; the names are distinct, so no entry
      // overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Unknown ids such as 0 or 9 fall to default and yield null, which lets readers skip fields
      // they do not know.
      switch(fieldId) {
        case 1: // DIRTY_GLASS
          return DIRTY_GLASS;
        case 2: // SCRATCHED_GLASS
          return SCRATCHED_GLASS;
        case 3: // SWIPE_STATUS
          return SWIPE_STATUS;
        case 4: // DEPTH_STATUS
          return DEPTH_STATUS;
        case 5: // WAVE_STATUS
          return WAVE_STATUS;
        case 6: // NB_CAPTURED_BIO_STATUS
          return NB_CAPTURED_BIO_STATUS;
        case 7: // INTER_MATCHING_STATUS
          return INTER_MATCHING_STATUS;
        case 8: // TEMPERATURE_STATUS
          return TEMPERATURE_STATUS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps the lenient lookup; id 9, for example, throws IllegalArgumentException with the
      // message "Field 9 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * Returns the id used in wire field headers, for example 3 for SWIPE_STATUS.
     */
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __DIRTY_GLASS_ISSET_ID = 0;
  /**
   * These are the bit positions in __isset_bitfield for the three booleans. With dirty_glass and
   * nb_captured_bio_status set, the byte holds binary 101, which is 5.
   */
  private static final int __SCRATCHED_GLASS_ISSET_ID = 1;
  private static final int __NB_CAPTURED_BIO_STATUS_ISSET_ID = 2;
  /**
   * Starts at 0, so a new instance reports no boolean as set even though each value is false.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.DIRTY_GLASS,_Fields.SCRATCHED_GLASS,_Fields.SWIPE_STATUS,_Fields.DEPTH_STATUS,_Fields.WAVE_STATUS,_Fields.NB_CAPTURED_BIO_STATUS,_Fields.INTER_MATCHING_STATUS,_Fields.TEMPERATURE_STATUS};
  /**
   * Per-field metadata keyed by _Fields. The static block builds it in an EnumMap, freezes it as
   * unmodifiable and registers it under this class with FieldMetaData, so the library can look it
   * up by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DIRTY_GLASS, new FieldMetaData("dirty_glass", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.SCRATCHED_GLASS, new FieldMetaData("scratched_glass", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.SWIPE_STATUS, new FieldMetaData("swipe_status", TFieldRequirementType.OPTIONAL, 
        new EnumMetaData(TType.ENUM, Hand_swipe_status.class)));
    tmpMap.put(_Fields.DEPTH_STATUS, new FieldMetaData("depth_status", TFieldRequirementType.OPTIONAL, 
        new EnumMetaData(TType.ENUM, Bio_depth_status.class)));
    tmpMap.put(_Fields.WAVE_STATUS, new FieldMetaData("wave_status", TFieldRequirementType.OPTIONAL, 
        new EnumMetaData(TType.ENUM, Hand_wave_status.class)));
    tmpMap.put(_Fields.NB_CAPTURED_BIO_STATUS, new FieldMetaData("nb_captured_bio_status", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.INTER_MATCHING_STATUS, new FieldMetaData("inter_matching_status", TFieldRequirementType.OPTIONAL, 
        new EnumMetaData(TType.ENUM, Inter_matching_status.class)));
    tmpMap.put(_Fields.TEMPERATURE_STATUS, new FieldMetaData("temperature_status", TFieldRequirementType.OPTIONAL, 
        new EnumMetaData(TType.ENUM, Device_temperature_status.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(Bio_acquisition_status.class, metaDataMap);
  }

  /**
   * Leaves every field unset: the bit byte is 0 and the enum references are null.
   */
  public Bio_acquisition_status() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Bio_acquisition_status(Bio_acquisition_status other) {
    // Copying the whole byte first carries over the presence of all three booleans at once, and
    // the boolean values are then copied regardless of presence. Enum constants are shared, which
    // suffices because each enum value is a single instance.
    __isset_bitfield = other.__isset_bitfield;
    this.dirty_glass = other.dirty_glass;
    this.scratched_glass = other.scratched_glass;
    if (other.isSetSwipe_status()) {
      this.swipe_status = other.swipe_status;
    }
    if (other.isSetDepth_status()) {
      this.depth_status = other.depth_status;
    }
    if (other.isSetWave_status()) {
      this.wave_status = other.wave_status;
    }
    this.nb_captured_bio_status = other.nb_captured_bio_status;
    if (other.isSetInter_matching_status()) {
      this.inter_matching_status = other.inter_matching_status;
    }
    if (other.isSetTemperature_status()) {
      this.temperature_status = other.temperature_status;
    }
  }

  /**
   * Delegates to the copy constructor, so the result has the same presence state and values and
   * compares equal to this instance.
   */
  public Bio_acquisition_status deepCopy() {
    return new Bio_acquisition_status(this);
  }

  @Override
  public void clear() {
    // Resets each presence flag and its value, giving the same state as a fresh instance. Clearing
    // only the bit would leave the old boolean readable through the getter.
    setDirty_glassIsSet(false);
    this.dirty_glass = false;
    setScratched_glassIsSet(false);
    this.scratched_glass = false;
    this.swipe_status = null;
    this.depth_status = null;
    this.wave_status = null;
    setNb_captured_bio_statusIsSet(false);
    this.nb_captured_bio_status = false;
    this.inter_matching_status = null;
    this.temperature_status = null;
  }

  /**
   * Returns the stored value whether or not the field is set. Use isSetDirty_glass to tell false
   * apart from absent.
   */
  public boolean isDirty_glass() {
    return this.dirty_glass;
  }

  /**
   * Setters mark the field present and return this so calls can chain, as in new
   * Bio_acquisition_status().setDirty_glass(true).setSwipe_status(s).
   */
  public Bio_acquisition_status setDirty_glass(boolean dirty_glass) {
    this.dirty_glass = dirty_glass;
    setDirty_glassIsSet(true);
    return this;
  }

  /**
   * Only the presence bit is cleared. The old value stays in dirty_glass and isDirty_glass still
   * returns it, but write, equals, hashCode and toString ignore it.
   */
  public void unsetDirty_glass() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DIRTY_GLASS_ISSET_ID);
  }

  /** Returns true if field dirty_glass is set (has been assigned a value) and false otherwise */
  public boolean isSetDirty_glass() {
    return EncodingUtils.testBit(__isset_bitfield, __DIRTY_GLASS_ISSET_ID);
  }

  /**
   * Sets or clears bit 0 through EncodingUtils, leaving the other two bits untouched; the value
   * field itself is not changed.
   */
  public void setDirty_glassIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DIRTY_GLASS_ISSET_ID, value);
  }

  public boolean isScratched_glass() {
    return this.scratched_glass;
  }

  /**
   * Same pattern as dirty_glass, using bit 1.
   */
  public Bio_acquisition_status setScratched_glass(boolean scratched_glass) {
    this.scratched_glass = scratched_glass;
    setScratched_glassIsSet(true);
    return this;
  }

  public void unsetScratched_glass() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SCRATCHED_GLASS_ISSET_ID);
  }

  /** Returns true if field scratched_glass is set (has been assigned a value) and false otherwise */
  public boolean isSetScratched_glass() {
    return EncodingUtils.testBit(__isset_bitfield, __SCRATCHED_GLASS_ISSET_ID);
  }

  public void setScratched_glassIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SCRATCHED_GLASS_ISSET_ID, value);
  }

  /**
   * 
   * @see Hand_swipe_status
   */
  public Hand_swipe_status getSwipe_status() {
    return this.swipe_status;
  }

  /**
   * 
   * @see Hand_swipe_status
   */
  public Bio_acquisition_status setSwipe_status(Hand_swipe_status swipe_status) {
    // Passing null here unsets the field, since presence is derived from the reference.
    this.swipe_status = swipe_status;
    return this;
  }

  public void unsetSwipe_status() {
    this.swipe_status = null;
  }

  /** Returns true if field swipe_status is set (has been assigned a value) and false otherwise */
  public boolean isSetSwipe_status() {
    return this.swipe_status != null;
  }

  /**
   * Passing true cannot mark an enum field set on its own; only false has an effect, by nulling
   * the reference. The readers call this with true right after assigning, so a field whose lookup
   * produced null stays unset.
   */
  public void setSwipe_statusIsSet(boolean value) {
    if (!value) {
      this.swipe_status = null;
    }
  }

  public Bio_depth_status getDepth_status() {
    return this.depth_status;
  }

  /**
   * As with swipe_status, a null argument leaves the field unset.
   */
  public Bio_acquisition_status setDepth_status(Bio_depth_status depth_status) {
    this.depth_status = depth_status;
    return this;
  }

  public void unsetDepth_status() {
    this.depth_status = null;
  }

  /** Returns true if field depth_status is set (has been assigned a value) and false otherwise */
  public boolean isSetDepth_status() {
    return this.depth_status != null;
  }

  public void setDepth_statusIsSet(boolean value) {
    if (!value) {
      this.depth_status = null;
    }
  }

  public Hand_wave_status getWave_status() {
    return this.wave_status;
  }

  /**
   * As with swipe_status, a null argument leaves the field unset.
   */
  public Bio_acquisition_status setWave_status(Hand_wave_status wave_status) {
    this.wave_status = wave_status;
    return this;
  }

  public void unsetWave_status() {
    this.wave_status = null;
  }

  /** Returns true if field wave_status is set (has been assigned a value) and false otherwise */
  public boolean isSetWave_status() {
    return this.wave_status != null;
  }

  public void setWave_statusIsSet(boolean value) {
    if (!value) {
      this.wave_status = null;
    }
  }

  /**
   * Same bit pattern as the other booleans, using bit 2.
   */
  public boolean isNb_captured_bio_status() {
    return this.nb_captured_bio_status;
  }

  public Bio_acquisition_status setNb_captured_bio_status(boolean nb_captured_bio_status) {
    this.nb_captured_bio_status = nb_captured_bio_status;
    setNb_captured_bio_statusIsSet(true);
    return this;
  }

  /**
   * Clears bit 2 only; nb_captured_bio_status keeps its last value.
   */
  public void unsetNb_captured_bio_status() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __NB_CAPTURED_BIO_STATUS_ISSET_ID);
  }

  /** Returns true if field nb_captured_bio_status is set (has been assigned a value) and false otherwise */
  public boolean isSetNb_captured_bio_status() {
    return EncodingUtils.testBit(__isset_bitfield, __NB_CAPTURED_BIO_STATUS_ISSET_ID);
  }

  public void setNb_captured_bio_statusIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NB_CAPTURED_BIO_STATUS_ISSET_ID, value);
  }

  /**
   * 
   * @see Inter_matching_status
   */
  public Inter_matching_status getInter_matching_status() {
    return this.inter_matching_status;
  }

  /**
   * 
   * @see Inter_matching_status
   */
  public Bio_acquisition_status setInter_matching_status(Inter_matching_status inter_matching_status) {
    this.inter_matching_status = inter_matching_status;
    return this;
  }

  public void unsetInter_matching_status() {
    this.inter_matching_status = null;
  }

  /** Returns true if field inter_matching_status is set (has been assigned a value) and false otherwise */
  public boolean isSetInter_matching_status() {
    return this.inter_matching_status != null;
  }

  public void setInter_matching_statusIsSet(boolean value) {
    if (!value) {
      this.inter_matching_status = null;
    }
  }

  /**
   * 
   * @see Device_temperature_status
   */
  public Device_temperature_status getTemperature_status() {
    return this.temperature_status;
  }

  /**
   * 
   * @see Device_temperature_status
   */
  public Bio_acquisition_status setTemperature_status(Device_temperature_status temperature_status) {
    this.temperature_status = temperature_status;
    return this;
  }

  public void unsetTemperature_status() {
    this.temperature_status = null;
  }

  /** Returns true if field temperature_status is set (has been assigned a value) and false otherwise */
  public boolean isSetTemperature_status() {
    return this.temperature_status != null;
  }

  public void setTemperature_statusIsSet(boolean value) {
    if (!value) {
      this.temperature_status = null;
    }
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field, and any other value is cast to
   * the field's type, so passing a String for DIRTY_GLASS throws ClassCastException. A null field
   * argument fails at the switch with NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DIRTY_GLASS:
      if (value == null) {
        unsetDirty_glass();
      } else {
        // Unboxing is reached only for non-null values, so a null Boolean never gets here.
        setDirty_glass((Boolean)value);
      }
      break;

    case SCRATCHED_GLASS:
      if (value == null) {
        unsetScratched_glass();
      } else {
        setScratched_glass((Boolean)value);
      }
      break;

    case SWIPE_STATUS:
      if (value == null) {
        unsetSwipe_status();
      } else {
        setSwipe_status((Hand_swipe_status)value);
      }
      break;

    case DEPTH_STATUS:
      if (value == null) {
        unsetDepth_status();
      } else {
        setDepth_status((Bio_depth_status)value);
      }
      break;

    case WAVE_STATUS:
      if (value == null) {
        unsetWave_status();
      } else {
        setWave_status((Hand_wave_status)value);
      }
      break;

    case NB_CAPTURED_BIO_STATUS:
      if (value == null) {
        unsetNb_captured_bio_status();
      } else {
        setNb_captured_bio_status((Boolean)value);
      }
      break;

    case INTER_MATCHING_STATUS:
      if (value == null) {
        unsetInter_matching_status();
      } else {
        setInter_matching_status((Inter_matching_status)value);
      }
      break;

    case TEMPERATURE_STATUS:
      if (value == null) {
        unsetTemperature_status();
      } else {
        setTemperature_status((Device_temperature_status)value);
      }
      break;

    }
  }

  /**
   * Booleans come back boxed and are returned even when unset, so a caller cannot tell false from
   * absent here; use isSet for that. Enum fields return null when unset.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DIRTY_GLASS:
      return isDirty_glass();

    case SCRATCHED_GLASS:
      return isScratched_glass();

    case SWIPE_STATUS:
      return getSwipe_status();

    case DEPTH_STATUS:
      return getDepth_status();

    case WAVE_STATUS:
      return getWave_status();

    case NB_CAPTURED_BIO_STATUS:
      return isNb_captured_bio_status();

    case INTER_MATCHING_STATUS:
      return getInter_matching_status();

    case TEMPERATURE_STATUS:
      return getTemperature_status();

    }
    // Reached only if a _Fields constant had no case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike the other switches, a null field is rejected explicitly with
    // IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DIRTY_GLASS:
      return isSetDirty_glass();
    case SCRATCHED_GLASS:
      return isSetScratched_glass();
    case SWIPE_STATUS:
      return isSetSwipe_status();
    case DEPTH_STATUS:
      return isSetDepth_status();
    case WAVE_STATUS:
      return isSetWave_status();
    case NB_CAPTURED_BIO_STATUS:
      return isSetNb_captured_bio_status();
    case INTER_MATCHING_STATUS:
      return isSetInter_matching_status();
    case TEMPERATURE_STATUS:
      return isSetTemperature_status();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Null, or any object that is not a Bio_acquisition_status, is unequal; a matching object goes
    // to the typed overload.
    if (that == null)
      return false;
    if (that instanceof Bio_acquisition_status)
      return this.equals((Bio_acquisition_status)that);
    return false;
  }

  /**
   * Fields are checked in id order. If neither side has a field set, the values are ignored; if
   * only one side has it, the result is false; if both do, the values must match. So an unset
   * dirty_glass and a set dirty_glass of false are unequal, while two unset fields holding
   * different leftover values are equal.
   */
  public boolean equals(Bio_acquisition_status that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // The true && prefix does not change the result; only the presence check matters.
    boolean this_present_dirty_glass = true && this.isSetDirty_glass();
    boolean that_present_dirty_glass = true && that.isSetDirty_glass();
    if (this_present_dirty_glass || that_present_dirty_glass) {
      if (!(this_present_dirty_glass && that_present_dirty_glass))
        return false;
      if (this.dirty_glass != that.dirty_glass)
        return false;
    }

    boolean this_present_scratched_glass = true && this.isSetScratched_glass();
    boolean that_present_scratched_glass = true && that.isSetScratched_glass();
    if (this_present_scratched_glass || that_present_scratched_glass) {
      if (!(this_present_scratched_glass && that_present_scratched_glass))
        return false;
      if (this.scratched_glass != that.scratched_glass)
        return false;
    }

    boolean this_present_swipe_status = true && this.isSetSwipe_status();
    boolean that_present_swipe_status = true && that.isSetSwipe_status();
    if (this_present_swipe_status || that_present_swipe_status) {
      if (!(this_present_swipe_status && that_present_swipe_status))
        return false;
      // For enum constants equals is identity. Presence means non-null, so the receiver cannot be
      // null here.
      if (!this.swipe_status.equals(that.swipe_status))
        return false;
    }

    boolean this_present_depth_status = true && this.isSetDepth_status();
    boolean that_present_depth_status = true && that.isSetDepth_status();
    if (this_present_depth_status || that_present_depth_status) {
      if (!(this_present_depth_status && that_present_depth_status))
        return false;
      if (!this.depth_status.equals(that.depth_status))
        return false;
    }

    boolean this_present_wave_status = true && this.isSetWave_status();
    boolean that_present_wave_status = true && that.isSetWave_status();
    if (this_present_wave_status || that_present_wave_status) {
      if (!(this_present_wave_status && that_present_wave_status))
        return false;
      if (!this.wave_status.equals(that.wave_status))
        return false;
    }

    boolean this_present_nb_captured_bio_status = true && this.isSetNb_captured_bio_status();
    boolean that_present_nb_captured_bio_status = true && that.isSetNb_captured_bio_status();
    if (this_present_nb_captured_bio_status || that_present_nb_captured_bio_status) {
      if (!(this_present_nb_captured_bio_status && that_present_nb_captured_bio_status))
        return false;
      if (this.nb_captured_bio_status != that.nb_captured_bio_status)
        return false;
    }

    boolean this_present_inter_matching_status = true && this.isSetInter_matching_status();
    boolean that_present_inter_matching_status = true && that.isSetInter_matching_status();
    if (this_present_inter_matching_status || that_present_inter_matching_status) {
      if (!(this_present_inter_matching_status && that_present_inter_matching_status))
        return false;
      if (!this.inter_matching_status.equals(that.inter_matching_status))
        return false;
    }

    boolean this_present_temperature_status = true && this.isSetTemperature_status();
    boolean that_present_temperature_status = true && that.isSetTemperature_status();
    if (this_present_temperature_status || that_present_temperature_status) {
      if (!(this_present_temperature_status && that_present_temperature_status))
        return false;
      if (!this.temperature_status.equals(that.temperature_status))
        return false;
    }

    return true;
  }

  /**
   * Mixes each field in id order: first a presence marker, then the value if the field is set.
   * Booleans use one of two constants, and enums use their getValue number. int overflow wraps
   * silently. For a fresh instance the first step gives 1 * 8191 + 524287 = 532478, and seven more
   * absent markers follow. Unset values are never mixed in, so instances that are equal by equals
   * get equal hashes.
   */
  @Override
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetDirty_glass()) ? 131071 : 524287);
    if (isSetDirty_glass())
      hashCode = hashCode * 8191 + ((dirty_glass) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetScratched_glass()) ? 131071 : 524287);
    if (isSetScratched_glass())
      hashCode = hashCode * 8191 + ((scratched_glass) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetSwipe_status()) ? 131071 : 524287);
    if (isSetSwipe_status())
      hashCode = hashCode * 8191 + swipe_status.getValue();

    hashCode = hashCode * 8191 + ((isSetDepth_status()) ? 131071 : 524287);
    if (isSetDepth_status())
      hashCode = hashCode * 8191 + depth_status.getValue();

    hashCode = hashCode * 8191 + ((isSetWave_status()) ? 131071 : 524287);
    if (isSetWave_status())
      hashCode = hashCode * 8191 + wave_status.getValue();

    hashCode = hashCode * 8191 + ((isSetNb_captured_bio_status()) ? 131071 : 524287);
    if (isSetNb_captured_bio_status())
      hashCode = hashCode * 8191 + ((nb_captured_bio_status) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetInter_matching_status()) ? 131071 : 524287);
    if (isSetInter_matching_status())
      hashCode = hashCode * 8191 + inter_matching_status.getValue();

    hashCode = hashCode * 8191 + ((isSetTemperature_status()) ? 131071 : 524287);
    if (isSetTemperature_status())
      hashCode = hashCode * 8191 + temperature_status.getValue();

    return hashCode;
  }

  /**
   * If the classes differ, the result comes from their names. Otherwise fields are compared in id
   * order, and the first difference decides. An unset field sorts before a set one because Boolean
   * false compares below true, and two set fields compare by value. A null other throws
   * NullPointerException at other.getClass().
   */
  @Override
  public int compareTo(Bio_acquisition_status other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetDirty_glass()).compareTo(other.isSetDirty_glass());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDirty_glass()) {
      // TBaseHelper orders false before true for booleans.
      lastComparison = TBaseHelper.compareTo(this.dirty_glass, other.dirty_glass);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScratched_glass()).compareTo(other.isSetScratched_glass());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScratched_glass()) {
      lastComparison = TBaseHelper.compareTo(this.scratched_glass, other.scratched_glass);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSwipe_status()).compareTo(other.isSetSwipe_status());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSwipe_status()) {
      // Both references are non-null here because both sides are set; the values are compared
      // through TBaseHelper.
      lastComparison = TBaseHelper.compareTo(this.swipe_status, other.swipe_status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDepth_status()).compareTo(other.isSetDepth_status());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDepth_status()) {
      lastComparison = TBaseHelper.compareTo(this.depth_status, other.depth_status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWave_status()).compareTo(other.isSetWave_status());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWave_status()) {
      lastComparison = TBaseHelper.compareTo(this.wave_status, other.wave_status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNb_captured_bio_status()).compareTo(other.isSetNb_captured_bio_status());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNb_captured_bio_status()) {
      lastComparison = TBaseHelper.compareTo(this.nb_captured_bio_status, other.nb_captured_bio_status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInter_matching_status()).compareTo(other.isSetInter_matching_status());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInter_matching_status()) {
      lastComparison = TBaseHelper.compareTo(this.inter_matching_status, other.inter_matching_status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTemperature_status()).compareTo(other.isSetTemperature_status());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTemperature_status()) {
      lastComparison = TBaseHelper.compareTo(this.temperature_status, other.temperature_status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Same lookup as _Fields.findByThriftId, returning null for unknown ids.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Dispatches to the scheme the protocol asks for. Reading fills fields into this instance
   * without clearing it first, so fields missing from the input keep any earlier values.
   */
  public void read(TProtocol iprot) throws TException {
    scheme(iprot).read(iprot, this);
  }

  /**
   * The chosen scheme runs validate before writing anything.
   */
  public void write(TProtocol oprot) throws TException {
    scheme(oprot).write(oprot, this);
  }

  /**
   * Lists only the set fields, joined by ", ", with the first flag suppressing a leading
   * separator; enums print through their toString. With only dirty_glass set to true the result is
   * Bio_acquisition_status(dirty_glass:true), and a fresh instance gives Bio_acquisition_status().
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Bio_acquisition_status(");
    boolean first = true;

    if (isSetDirty_glass()) {
      sb.append("dirty_glass:");
      sb.append(this.dirty_glass);
      first = false;
    }
    if (isSetScratched_glass()) {
      if (!first) sb.append(", ");
      sb.append("scratched_glass:");
      sb.append(this.scratched_glass);
      first = false;
    }
    if (isSetSwipe_status()) {
      if (!first) sb.append(", ");
      sb.append("swipe_status:");
      if (this.swipe_status == null) {
        sb.append("null");
      } else {
        sb.append(this.swipe_status);
      }
      first = false;
    }
    if (isSetDepth_status()) {
      if (!first) sb.append(", ");
      sb.append("depth_status:");
      if (this.depth_status == null) {
        sb.append("null");
      } else {
        sb.append(this.depth_status);
      }
      first = false;
    }
    if (isSetWave_status()) {
      if (!first) sb.append(", ");
      sb.append("wave_status:");
      if (this.wave_status == null) {
        sb.append("null");
      } else {
        sb.append(this.wave_status);
      }
      first = false;
    }
    if (isSetNb_captured_bio_status()) {
      if (!first) sb.append(", ");
      sb.append("nb_captured_bio_status:");
      sb.append(this.nb_captured_bio_status);
      first = false;
    }
    if (isSetInter_matching_status()) {
      if (!first) sb.append(", ");
      sb.append("inter_matching_status:");
      if (this.inter_matching_status == null) {
        sb.append("null");
      } else {
        sb.append(this.inter_matching_status);
      }
      first = false;
    }
    if (isSetTemperature_status()) {
      if (!first) sb.append(", ");
      sb.append("temperature_status:");
      if (this.temperature_status == null) {
        sb.append("null");
      } else {
        sb.append(this.temperature_status);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * All eight fields are optional, so there is nothing to check and read and write never fail at
   * this step.
   */
  public void validate() throws TException {
    // no required fields to check
  }

  /**
   * Java serialization writes the struct in Thrift compact form over the object stream. A
   * TException is wrapped in an IOException to fit the serialization signature.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Reads the same compact form back, wrapping a TException as an IOException.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * A protocol reporting StandardScheme gets the field-tagged scheme. Any other report, such as
   * the tuple protocol's, gets the tuple scheme, and a new scheme instance is made per call.
   */
  private static <S extends IScheme> S scheme(TProtocol proto) {
    return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  private static class Bio_acquisition_statusStandardSchemeFactory implements SchemeFactory {
    public Bio_acquisition_statusStandardScheme getScheme() {
      return new Bio_acquisition_statusStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each value is preceded by a header carrying its id and type, and the
   * struct ends with a STOP marker.
   */
  private static class Bio_acquisition_statusStandardScheme extends StandardScheme<Bio_acquisition_status> {

    /**
     * Reads field headers until STOP. A known id is accepted only when its wire type matches the
     * expected one. A mismatched type or an unknown id is skipped with TProtocolUtil.skip, so
     * input with extra or retyped fields still loads the fields it can.
     */
    public void read(TProtocol iprot, Bio_acquisition_status struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DIRTY_GLASS
            if (schemeField.type == TType.BOOL) {
              struct.dirty_glass = iprot.readBool();
              struct.setDirty_glassIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SCRATCHED_GLASS
            if (schemeField.type == TType.BOOL) {
              struct.scratched_glass = iprot.readBool();
              struct.setScratched_glassIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SWIPE_STATUS
            if (schemeField.type == TType.I32) {
              // findByValue turns the i32 into a constant. The setSwipe_statusIsSet(true) that
              // follows changes nothing, so presence depends only on what findByValue returned.
              struct.swipe_status = Hand_swipe_status.findByValue(iprot.readI32());
              struct.setSwipe_statusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DEPTH_STATUS
            if (schemeField.type == TType.I32) {
              struct.depth_status = Bio_depth_status.findByValue(iprot.readI32());
              struct.setDepth_statusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // WAVE_STATUS
            if (schemeField.type == TType.I32) {
              struct.wave_status = Hand_wave_status.findByValue(iprot.readI32());
              struct.setWave_statusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // NB_CAPTURED_BIO_STATUS
            if (schemeField.type == TType.BOOL) {
              struct.nb_captured_bio_status = iprot.readBool();
              struct.setNb_captured_bio_statusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // INTER_MATCHING_STATUS
            if (schemeField.type == TType.I32) {
              struct.inter_matching_status = Inter_matching_status.findByValue(iprot.readI32());
              struct.setInter_matching_statusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // TEMPERATURE_STATUS
            if (schemeField.type == TType.I32) {
              struct.temperature_status = Device_temperature_status.findByValue(iprot.readI32());
              struct.setTemperature_statusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Skipping consumes the unknown value whole, so the next readFieldBegin lands on the
            // following header.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Called after the struct end is read; it checks nothing here.
      struct.validate();
    }

    /**
     * Writes only the set fields, in id order 1 to 8, each framed by its descriptor. Enum fields
     * go out as their getValue number.
     */
    public void write(TProtocol oprot, Bio_acquisition_status struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetDirty_glass()) {
        oprot.writeFieldBegin(DIRTY_GLASS_FIELD_DESC);
        oprot.writeBool(struct.dirty_glass);
        oprot.writeFieldEnd();
      }
      if (struct.isSetScratched_glass()) {
        oprot.writeFieldBegin(SCRATCHED_GLASS_FIELD_DESC);
        oprot.writeBool(struct.scratched_glass);
        oprot.writeFieldEnd();
      }
      // For enum fields the null test and the isSet test are the same condition.
      if (struct.swipe_status != null) {
        if (struct.isSetSwipe_status()) {
          oprot.writeFieldBegin(SWIPE_STATUS_FIELD_DESC);
          oprot.writeI32(struct.swipe_status.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.depth_status != null) {
        if (struct.isSetDepth_status()) {
          oprot.writeFieldBegin(DEPTH_STATUS_FIELD_DESC);
          oprot.writeI32(struct.depth_status.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.wave_status != null) {
        if (struct.isSetWave_status()) {
          oprot.writeFieldBegin(WAVE_STATUS_FIELD_DESC);
          oprot.writeI32(struct.wave_status.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetNb_captured_bio_status()) {
        oprot.writeFieldBegin(NB_CAPTURED_BIO_STATUS_FIELD_DESC);
        oprot.writeBool(struct.nb_captured_bio_status);
        oprot.writeFieldEnd();
      }
      if (struct.inter_matching_status != null) {
        if (struct.isSetInter_matching_status()) {
          oprot.writeFieldBegin(INTER_MATCHING_STATUS_FIELD_DESC);
          oprot.writeI32(struct.inter_matching_status.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.temperature_status != null) {
        if (struct.isSetTemperature_status()) {
          oprot.writeFieldBegin(TEMPERATURE_STATUS_FIELD_DESC);
          oprot.writeI32(struct.temperature_status.getValue());
          oprot.writeFieldEnd();
        }
      }
      // This STOP marker is what ends the standard reader's loop; without it the reader would keep
      // reading headers past the struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Creates a fresh tuple scheme per request.
   */
  private static class Bio_acquisition_statusTupleSchemeFactory implements SchemeFactory {
    public Bio_acquisition_statusTupleScheme getScheme() {
      return new Bio_acquisition_statusTupleScheme();
    }
  }

  /**
   * Tuple layout puts no ids or types on the wire: an 8-bit presence mask comes first, followed by
   * the values of the set fields only. Writer and reader must agree on bit order and field order,
   * so adding or reordering fields changes the layout.
   */
  private static class Bio_acquisition_statusTupleScheme extends TupleScheme<Bio_acquisition_status> {

    @Override
    public void write(TProtocol prot, Bio_acquisition_status struct) throws TException {
      // The cast expects a TTupleProtocol; scheme() sends here any protocol that does not report
      // StandardScheme, and one that is not a TTupleProtocol throws ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i+1 as set. If only swipe_status and temperature_status are set, bits
      // 2 and 7 are on, and exactly two i32 values follow the mask.
      BitSet optionals = new BitSet();
      if (struct.isSetDirty_glass()) {
        optionals.set(0);
      }
      if (struct.isSetScratched_glass()) {
        optionals.set(1);
      }
      if (struct.isSetSwipe_status()) {
        optionals.set(2);
      }
      if (struct.isSetDepth_status()) {
        optionals.set(3);
      }
      if (struct.isSetWave_status()) {
        optionals.set(4);
      }
      if (struct.isSetNb_captured_bio_status()) {
        optionals.set(5);
      }
      if (struct.isSetInter_matching_status()) {
        optionals.set(6);
      }
      if (struct.isSetTemperature_status()) {
        optionals.set(7);
      }
      // Writes exactly 8 bits, matching readBitSet(8) in the reader.
      oprot.writeBitSet(optionals, 8);
      // Values follow in the same order as the bits, and a value is written only when its bit was
      // set above.
      if (struct.isSetDirty_glass()) {
        oprot.writeBool(struct.dirty_glass);
      }
      if (struct.isSetScratched_glass()) {
        oprot.writeBool(struct.scratched_glass);
      }
      if (struct.isSetSwipe_status()) {
        oprot.writeI32(struct.swipe_status.getValue());
      }
      if (struct.isSetDepth_status()) {
        oprot.writeI32(struct.depth_status.getValue());
      }
      if (struct.isSetWave_status()) {
        oprot.writeI32(struct.wave_status.getValue());
      }
      if (struct.isSetNb_captured_bio_status()) {
        oprot.writeBool(struct.nb_captured_bio_status);
      }
      if (struct.isSetInter_matching_status()) {
        oprot.writeI32(struct.inter_matching_status.getValue());
      }
      if (struct.isSetTemperature_status()) {
        oprot.writeI32(struct.temperature_status.getValue());
      }
    }

    @Override
    public void read(TProtocol prot, Bio_acquisition_status struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the mask, then consumes values in bit order. A value must be read for every set bit,
      // or every later read shifts.
      BitSet incoming = iprot.readBitSet(8);
      if (incoming.get(0)) {
        struct.dirty_glass = iprot.readBool();
        struct.setDirty_glassIsSet(true);
      }
      if (incoming.get(1)) {
        struct.scratched_glass = iprot.readBool();
        struct.setScratched_glassIsSet(true);
      }
      if (incoming.get(2)) {
        // Same findByValue step as the standard reader; the set call that follows has no effect
        // for enum fields.
        struct.swipe_status = Hand_swipe_status.findByValue(iprot.readI32());
        struct.setSwipe_statusIsSet(true);
      }
      if (incoming.get(3)) {
        struct.depth_status = Bio_depth_status.findByValue(iprot.readI32());
        struct.setDepth_statusIsSet(true);
      }
      if (incoming.get(4)) {
        struct.wave_status = Hand_wave_status.findByValue(iprot.readI32());
        struct.setWave_statusIsSet(true);
      }
      if (incoming.get(5)) {
        struct.nb_captured_bio_status = iprot.readBool();
        struct.setNb_captured_bio_statusIsSet(true);
      }
      if (incoming.get(6)) {
        struct.inter_matching_status = Inter_matching_status.findByValue(iprot.readI32());
        struct.setInter_matching_statusIsSet(true);
      }
      if (incoming.get(7)) {
        struct.temperature_status = Device_temperature_status.findByValue(iprot.readI32());
        struct.setTemperature_statusIsSet(true);
      }
    }
  }

}
