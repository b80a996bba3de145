/*
 * Holds a parameter description for Thrift transport: a required data type, plus an optional
 * integer range, an optional maximum length and an optional list of integers. Callers fill it
 * through the typed setters or the generic setFieldValue, then read and write pass the struct to a
 * scheme picked per protocol. The standard scheme writes tagged fields that the reader can take in
 * any order, while the tuple scheme writes a presence bitset followed by the set fields in a fixed
 * order. Presence is shared state: object fields count as set when non-null, and max_length counts
 * as set only through bit 0 of __isset_bitfield. Java serialization goes through the same Thrift
 * path, using the compact protocol.
 */
package com.jalravik.distant_cmd;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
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
 * Equality, hashing and ordering all walk the fields in id order 1 to 4, and treat an unset field
 * as different from any set value.
 */
public class Parameter_range implements TBase<Parameter_range, Parameter_range._Fields>, Serializable, Cloneable, Comparable<Parameter_range> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("Parameter_range");

  /**
   * Each descriptor pairs a wire name with its Thrift type and numeric id; the ids must agree with
   * the cases in the standard reader's switch and with _Fields.findByThriftId.
   */
  private static final TField DATA_TYPE_FIELD_DESC = new TField("data_type", TType.I32, (short)1);
  private static final TField CONTINUOUS_RANGE_FIELD_DESC = new TField("continuous_range", TType.STRUCT, (short)2);
  private static final TField MAX_LENGTH_FIELD_DESC = new TField("max_length", TType.I32, (short)3);
  private static final TField DISCONTINUOUS_RANGE_FIELD_DESC = new TField("discontinuous_range", TType.LIST, (short)4);

  /**
   * Both factories are stateless, and scheme() hands out a new scheme from one of them on each
   * read or write.
   */
  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new Parameter_rangeStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new Parameter_rangeTupleSchemeFactory();

  /**
   * 
   * @see Param_data_types
   */
  public Param_data_types data_type; // required
  /**
   * continuous_range and discontinuous_range count as set exactly when they are non-null.
   */
  public Integer_range continuous_range; // optional
  /**
   * Being primitive, max_length can never be null, so its presence lives in bit 0 of
   * __isset_bitfield; a value of 0 with that bit clear means unset, not zero.
   */
  public int max_length; // optional
  public List<Integer> discontinuous_range; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * 
     * @see Param_data_types
     */
    DATA_TYPE((short)1, "data_type"),
    CONTINUOUS_RANGE((short)2, "continuous_range"),
    MAX_LENGTH((short)3, "max_length"),
    DISCONTINUOUS_RANGE((short)4, "discontinuous_range");

    /**
     * Maps each wire name to its constant, filled once by the static block below, so findByName
     * costs one hash lookup.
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
      // Numeric ids outside 1 to 4 give null, so fieldForId callers must handle a missing field.
      switch(fieldId) {
        case 1: // DATA_TYPE
          return DATA_TYPE;
        case 2: // CONTINUOUS_RANGE
          return CONTINUOUS_RANGE;
        case 3: // MAX_LENGTH
          return MAX_LENGTH;
        case 4: // DISCONTINUOUS_RANGE
          return DISCONTINUOUS_RANGE;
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
      // Turns the null from findByThriftId into an exception for callers that treat an unknown id
      // as an error.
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

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private byte __isset_bitfield = 0;
  /**
   * Bit position inside __isset_bitfield that records whether max_length is set.
   */
  private static final int __MAX_LENGTH_ISSET_ID = 0;
  private static final _Fields optionals[] = {_Fields.CONTINUOUS_RANGE,_Fields.MAX_LENGTH,_Fields.DISCONTINUOUS_RANGE};
  /**
   * Per-field requirement level and value type, used by Thrift's reflection-based helpers.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order, which matches the field ids.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DATA_TYPE, new FieldMetaData("data_type", TFieldRequirementType.REQUIRED, 
        new EnumMetaData(TType.ENUM, Param_data_types.class)));
    tmpMap.put(_Fields.CONTINUOUS_RANGE, new FieldMetaData("continuous_range", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, Integer_range.class)));
    tmpMap.put(_Fields.MAX_LENGTH, new FieldMetaData("max_length", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.DISCONTINUOUS_RANGE, new FieldMetaData("discontinuous_range", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.I32))));
    // Wrapped as unmodifiable so the shared map cannot be changed by callers, then registered
    // under this class so it can be looked up by class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(Parameter_range.class, metaDataMap);
  }

  /**
   * Leaves every field unset, so validate and therefore both write paths reject the object until
   * data_type is assigned.
   */
  public Parameter_range() {
  }

  /**
   * Sets only the required field; all optional fields start unset.
   */
  public Parameter_range(
    Param_data_types data_type)
  {
    this();
    this.data_type = data_type;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Parameter_range(Parameter_range other) {
    // The bitfield is copied first so the set-state of max_length carries over with its value.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetData_type()) {
      this.data_type = other.data_type;
    }
    if (other.isSetContinuous_range()) {
      // Builds a separate Integer_range from the other's, so changing the copy's range does not
      // touch the source.
      this.continuous_range = new Integer_range(other.continuous_range);
    }
    // Copied even when unset, which is harmless because the copied bitfield still marks it absent.
    this.max_length = other.max_length;
    if (other.isSetDiscontinuous_range()) {
      // A new ArrayList means later adds or removes on either object do not show in the other; the
      // Integer elements are immutable, so sharing them is fine.
      List<Integer> __this__discontinuous_range = new ArrayList<Integer>(other.discontinuous_range);
      this.discontinuous_range = __this__discontinuous_range;
    }
  }

  /**
   * Same as the copy constructor; the result is an independent object for the fields this class
   * owns.
   */
  public Parameter_range deepCopy() {
    return new Parameter_range(this);
  }

  @Override
  public void clear() {
    // Returns the object to the state of the no-arg constructor: every field unset and max_length
    // zeroed.
    this.data_type = null;
    this.continuous_range = null;
    setMax_lengthIsSet(false);
    this.max_length = 0;
    this.discontinuous_range = null;
  }

  /**
   * 
   * @see Param_data_types
   */
  public Param_data_types getData_type() {
    return this.data_type;
  }

  /**
   * 
   * @see Param_data_types
   */
  public Parameter_range setData_type(Param_data_types data_type) {
    // Passing null here makes the field unset, and validate would then reject the struct.
    this.data_type = data_type;
    return this;
  }

  public void unsetData_type() {
    this.data_type = null;
  }

  /** Returns true if field data_type is set (has been assigned a value) and false otherwise */
  public boolean isSetData_type() {
    return this.data_type != null;
  }

  /**
   * Only false has an effect; true does nothing, because data_type becomes set only by assigning a
   * non-null value.
   */
  public void setData_typeIsSet(boolean value) {
    if (!value) {
      this.data_type = null;
    }
  }

  public Integer_range getContinuous_range() {
    return this.continuous_range;
  }

  public Parameter_range setContinuous_range(Integer_range continuous_range) {
    this.continuous_range = continuous_range;
    return this;
  }

  public void unsetContinuous_range() {
    this.continuous_range = null;
  }

  /** Returns true if field continuous_range is set (has been assigned a value) and false otherwise */
  public boolean isSetContinuous_range() {
    return this.continuous_range != null;
  }

  public void setContinuous_rangeIsSet(boolean value) {
    if (!value) {
      this.continuous_range = null;
    }
  }

  /**
   * Returns 0 when the field is unset, so check isSetMax_length to tell an absent length from a
   * real zero.
   */
  public int getMax_length() {
    return this.max_length;
  }

  /**
   * Stores the value and raises the presence bit together, so a set of 0 still counts as present.
   */
  public Parameter_range setMax_length(int max_length) {
    this.max_length = max_length;
    setMax_lengthIsSet(true);
    return this;
  }

  public void unsetMax_length() {
    // Only clears the bit; the old number stays stored but is ignored by equals, hashCode,
    // toString and both writers.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MAX_LENGTH_ISSET_ID);
  }

  /** Returns true if field max_length is set (has been assigned a value) and false otherwise */
  public boolean isSetMax_length() {
    return EncodingUtils.testBit(__isset_bitfield, __MAX_LENGTH_ISSET_ID);
  }

  public void setMax_lengthIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MAX_LENGTH_ISSET_ID, value);
  }

  public int getDiscontinuous_rangeSize() {
    // An unset list reports size 0, the same as an empty set list; use isSetDiscontinuous_range to
    // tell them apart.
    return (this.discontinuous_range == null) ? 0 : this.discontinuous_range.size();
  }

  public Iterator<Integer> getDiscontinuous_rangeIterator() {
    // Returns null, not an empty iterator, when the list is unset.
    return (this.discontinuous_range == null) ? null : this.discontinuous_range.iterator();
  }

  /**
   * Creates the list on first add, so adding to an unset field also marks it set.
   */
  public void addToDiscontinuous_range(int elem) {
    if (this.discontinuous_range == null) {
      this.discontinuous_range = new ArrayList<Integer>();
    }
    this.discontinuous_range.add(elem);
  }

  public List<Integer> getDiscontinuous_range() {
    return this.discontinuous_range;
  }

  /**
   * Keeps the caller's list by reference, so later changes the caller makes to it show up here.
   */
  public Parameter_range setDiscontinuous_range(List<Integer> discontinuous_range) {
    this.discontinuous_range = discontinuous_range;
    return this;
  }

  public void unsetDiscontinuous_range() {
    this.discontinuous_range = null;
  }

  /** Returns true if field discontinuous_range is set (has been assigned a value) and false otherwise */
  public boolean isSetDiscontinuous_range() {
    return this.discontinuous_range != null;
  }

  public void setDiscontinuous_rangeIsSet(boolean value) {
    if (!value) {
      this.discontinuous_range = null;
    }
  }

  /**
   * A null value unsets the field, and any other value is cast to the field's type, so a value of
   * the wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DATA_TYPE:
      if (value == null) {
        unsetData_type();
      } else {
        setData_type((Param_data_types)value);
      }
      break;

    case CONTINUOUS_RANGE:
      if (value == null) {
        unsetContinuous_range();
      } else {
        setContinuous_range((Integer_range)value);
      }
      break;

    case MAX_LENGTH:
      if (value == null) {
        unsetMax_length();
      } else {
        // The Integer is unboxed, and setMax_length also raises the presence bit.
        setMax_length((Integer)value);
      }
      break;

    case DISCONTINUOUS_RANGE:
      if (value == null) {
        unsetDiscontinuous_range();
      } else {
        // The unchecked cast does not check element types; a list holding non-Integer objects
        // fails only later, when it is written or compared.
        setDiscontinuous_range((List<Integer>)value);
      }
      break;

    }
  }

  /**
   * For MAX_LENGTH the boxed stored int is returned even when the field is unset, for example 0
   * after clear.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DATA_TYPE:
      return getData_type();

    case CONTINUOUS_RANGE:
      return getContinuous_range();

    case MAX_LENGTH:
      return getMax_length();

    case DISCONTINUOUS_RANGE:
      return getDiscontinuous_range();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected explicitly, before the switch could fail on it.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DATA_TYPE:
      return isSetData_type();
    case CONTINUOUS_RANGE:
      return isSetContinuous_range();
    case MAX_LENGTH:
      return isSetMax_length();
    case DISCONTINUOUS_RANGE:
      return isSetDiscontinuous_range();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Delegates to the typed overload below; any other type, or null, is unequal.
    if (that instanceof Parameter_range)
      return this.equals((Parameter_range)that);
    return false;
  }

  /**
   * For each field, both unset counts as equal, only one set returns false, and both set compares
   * values; for example max_length 5 against an unset max_length is unequal even if the other
   * stores 5.
   */
  public boolean equals(Parameter_range that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    boolean this_present_data_type = true && this.isSetData_type();
    boolean that_present_data_type = true && that.isSetData_type();
    if (this_present_data_type || that_present_data_type) {
      if (!(this_present_data_type && that_present_data_type))
        return false;
      if (!this.data_type.equals(that.data_type))
        return false;
    }

    boolean this_present_continuous_range = true && this.isSetContinuous_range();
    boolean that_present_continuous_range = true && that.isSetContinuous_range();
    if (this_present_continuous_range || that_present_continuous_range) {
      if (!(this_present_continuous_range && that_present_continuous_range))
        return false;
      if (!this.continuous_range.equals(that.continuous_range))
        return false;
    }

    boolean this_present_max_length = true && this.isSetMax_length();
    boolean that_present_max_length = true && that.isSetMax_length();
    if (this_present_max_length || that_present_max_length) {
      if (!(this_present_max_length && that_present_max_length))
        return false;
      // Compared as primitives, since the presence check above already ruled out an unset side.
      if (this.max_length != that.max_length)
        return false;
    }

    boolean this_present_discontinuous_range = true && this.isSetDiscontinuous_range();
    boolean that_present_discontinuous_range = true && that.isSetDiscontinuous_range();
    if (this_present_discontinuous_range || that_present_discontinuous_range) {
      if (!(this_present_discontinuous_range && that_present_discontinuous_range))
        return false;
      // List.equals is order-sensitive, so [1, 2] and [2, 1] are unequal.
      if (!this.discontinuous_range.equals(that.discontinuous_range))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 8191 and adds a marker, 131071 if set or
    // 524287 if unset, then mixes in the value if set; int overflow simply wraps. With data_type
    // unset the first step gives 1 * 8191 + 524287 = 532478.
    int hashCode = 1;

    // The enum's numeric value is hashed instead of its identity hash, so the result stays the
    // same across JVM runs and agrees with equals.
    hashCode = hashCode * 8191 + ((isSetData_type()) ? 131071 : 524287);
    if (isSetData_type())
      hashCode = hashCode * 8191 + data_type.getValue();

    hashCode = hashCode * 8191 + ((isSetContinuous_range()) ? 131071 : 524287);
    if (isSetContinuous_range())
      hashCode = hashCode * 8191 + continuous_range.hashCode();

    hashCode = hashCode * 8191 + ((isSetMax_length()) ? 131071 : 524287);
    if (isSetMax_length())
      hashCode = hashCode * 8191 + max_length;

    hashCode = hashCode * 8191 + ((isSetDiscontinuous_range()) ? 131071 : 524287);
    if (isSetDiscontinuous_range())
      hashCode = hashCode * 8191 + discontinuous_range.hashCode();

    return hashCode;
  }

  @Override
  public int compareTo(Parameter_range other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so for each field an unset value sorts ahead of a
    // set one.
    lastComparison = Boolean.valueOf(isSetData_type()).compareTo(other.isSetData_type());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetData_type()) {
      lastComparison = TBaseHelper.compareTo(this.data_type, other.data_type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContinuous_range()).compareTo(other.isSetContinuous_range());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContinuous_range()) {
      lastComparison = TBaseHelper.compareTo(this.continuous_range, other.continuous_range);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMax_length()).compareTo(other.isSetMax_length());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMax_length()) {
      // Both sides are known to be set here, so the stored ints are compared directly.
      lastComparison = TBaseHelper.compareTo(this.max_length, other.max_length);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiscontinuous_range()).compareTo(other.isSetDiscontinuous_range());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiscontinuous_range()) {
      lastComparison = TBaseHelper.compareTo(this.discontinuous_range, other.discontinuous_range);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field has the same presence and equal value on both sides.
    return 0;
  }

  /**
   * Gives null for unknown ids, like _Fields.findByThriftId.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Which wire layout is read depends on the protocol's scheme; see scheme() below.
    scheme(iprot).read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // data_type is always printed, even when null, while optional fields appear only when set; for
    // example "Parameter_range(data_type:null, max_length:5)".
    StringBuilder sb = new StringBuilder("Parameter_range(");
    boolean first = true;

    sb.append("data_type:");
    if (this.data_type == null) {
      sb.append("null");
    } else {
      sb.append(this.data_type);
    }
    // Because data_type is always printed, every optional field that follows gets a leading ", ".
    first = false;
    if (isSetContinuous_range()) {
      if (!first) sb.append(", ");
      sb.append("continuous_range:");
      if (this.continuous_range == null) {
        sb.append("null");
      } else {
        sb.append(this.continuous_range);
      }
      first = false;
    }
    if (isSetMax_length()) {
      if (!first) sb.append(", ");
      sb.append("max_length:");
      sb.append(this.max_length);
      first = false;
    }
    if (isSetDiscontinuous_range()) {
      if (!first) sb.append(", ");
      sb.append("discontinuous_range:");
      if (this.discontinuous_range == null) {
        sb.append("null");
      } else {
        sb.append(this.discontinuous_range);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only data_type is required; a present continuous_range is checked with its own validate, while
   * max_length and the list have no rules here.
   */
  public void validate() throws TException {
    // check for required fields
    if (data_type == null) {
      throw new TProtocolException("Required field 'data_type' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (continuous_range != null) {
      continuous_range.validate();
    }
  }

  /**
   * Java serialization writes this object as compact Thrift bytes onto the stream; a TException is
   * wrapped in IOException, as the serialization signature needs.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      // Reads the same compact encoding writeObject produced, so both methods must keep using the
      // same protocol.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * A protocol whose scheme is StandardScheme gets the tagged-field layout, and every other
   * protocol gets the tuple layout.
   */
  private static <S extends IScheme> S scheme(TProtocol proto) {
    return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  private static class Parameter_rangeStandardSchemeFactory implements SchemeFactory {
    public Parameter_rangeStandardScheme getScheme() {
      return new Parameter_rangeStandardScheme();
    }
  }

  /**
   * Reads fields in any order by id and skips what it doesn't recognise; writes the set fields in
   * id order, ending with a STOP marker.
   */
  private static class Parameter_rangeStandardScheme extends StandardScheme<Parameter_range> {

    public void read(TProtocol iprot, Parameter_range struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Loops field by field until the STOP marker.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DATA_TYPE
            // A field whose id matches but whose wire type does not is skipped rather than failing
            // the read.
            if (schemeField.type == TType.I32) {
              // If findByValue yields null for an unrecognised number, data_type stays null and
              // the validate at the end throws.
              struct.data_type = Param_data_types.findByValue(iprot.readI32());
              struct.setData_typeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CONTINUOUS_RANGE
            if (schemeField.type == TType.STRUCT) {
              // A fresh Integer_range replaces any range already in the struct before it is filled
              // from the stream.
              struct.continuous_range = new Integer_range();
              struct.continuous_range.read(iprot);
              struct.setContinuous_rangeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // MAX_LENGTH
            if (schemeField.type == TType.I32) {
              struct.max_length = iprot.readI32();
              struct.setMax_lengthIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DISCONTINUOUS_RANGE
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // Sized to the count from the list header, and elements are added in wire order.
                struct.discontinuous_range = new ArrayList<Integer>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  int elem;
                  elem = iprot.readI32();
                  struct.discontinuous_range.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setDiscontinuous_rangeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Ids this class doesn't know are skipped, so a stream carrying extra fields still
            // reads.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Checked after the whole struct is consumed, so a stream without data_type fails with
      // TProtocolException only after it has been fully read.
      struct.validate();
    }

    public void write(TProtocol oprot, Parameter_range struct) throws TException {
      // Validation runs before anything is written, so a struct without data_type throws before
      // any bytes reach the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Fields are written in id order, and only when present.
      if (struct.data_type != null) {
        oprot.writeFieldBegin(DATA_TYPE_FIELD_DESC);
        oprot.writeI32(struct.data_type.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.continuous_range != null) {
        if (struct.isSetContinuous_range()) {
          oprot.writeFieldBegin(CONTINUOUS_RANGE_FIELD_DESC);
          struct.continuous_range.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetMax_length()) {
        oprot.writeFieldBegin(MAX_LENGTH_FIELD_DESC);
        oprot.writeI32(struct.max_length);
        oprot.writeFieldEnd();
      }
      if (struct.discontinuous_range != null) {
        if (struct.isSetDiscontinuous_range()) {
          oprot.writeFieldBegin(DISCONTINUOUS_RANGE_FIELD_DESC);
          {
            // The list header carries element type I32 and the count, followed by each element.
            oprot.writeListBegin(new TList(TType.I32, struct.discontinuous_range.size()));
            for (int elem : struct.discontinuous_range)
            {
              oprot.writeI32(elem);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class Parameter_rangeTupleSchemeFactory implements SchemeFactory {
    public Parameter_rangeTupleScheme getScheme() {
      return new Parameter_rangeTupleScheme();
    }
  }

  /**
   * Writes no field headers: data_type, then a 3-bit presence set, then each present optional
   * field in id order. Reader and writer must agree exactly on this order and width.
   */
  private static class Parameter_rangeTupleScheme extends TupleScheme<Parameter_range> {

    @Override
    public void write(TProtocol prot, Parameter_range struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Written first and without a presence bit because it is the required field.
      oprot.writeI32(struct.data_type.getValue());
      // Bit 0 marks continuous_range, bit 1 max_length and bit 2 discontinuous_range; for example,
      // with only max_length set the written set is {1}.
      BitSet optionals = new BitSet();
      if (struct.isSetContinuous_range()) {
        optionals.set(0);
      }
      if (struct.isSetMax_length()) {
        optionals.set(1);
      }
      if (struct.isSetDiscontinuous_range()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetContinuous_range()) {
        struct.continuous_range.write(oprot);
      }
      if (struct.isSetMax_length()) {
        oprot.writeI32(struct.max_length);
      }
      if (struct.isSetDiscontinuous_range()) {
        {
          // Only the count and the raw ints are written; unlike the standard scheme, no element
          // type goes on the wire.
          oprot.writeI32(struct.discontinuous_range.size());
          for (int elem : struct.discontinuous_range)
          {
            oprot.writeI32(elem);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, Parameter_range struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Read first to mirror the writer; the tuple reader does not call validate.
      struct.data_type = Param_data_types.findByValue(iprot.readI32());
      struct.setData_typeIsSet(true);
      // The width 3 must match the width the writer used, or the fields that follow are misread.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.continuous_range = new Integer_range();
        struct.continuous_range.read(iprot);
        struct.setContinuous_rangeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.max_length = iprot.readI32();
        struct.setMax_lengthIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // The element type is supplied by the reader because the tuple writer sends only the
          // count.
          TList list = iprot.readListBegin(TType.I32);
          struct.discontinuous_range = new ArrayList<Integer>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            int elem;
            elem = iprot.readI32();
            struct.discontinuous_range.add(elem);
          }
        }
        struct.setDiscontinuous_rangeIsSet(true);
      }
    }
  }

}
