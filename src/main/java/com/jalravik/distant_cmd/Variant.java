/*
 * Holds a record of eight optional values (byte, 16-, 32- and 64-bit integers, double, boolean,
 * text and binary) and moves it to and from an Apache Thrift protocol. The six primitive fields
 * record presence in one shared bit set, __isset_bitfield. The text and binary fields count as
 * present whenever they are non-null. Accessors, equals, hashCode, compareTo, toString and both
 * wire schemes go by that presence rather than by the raw value. read and write pick a scheme per
 * protocol: the standard scheme tags each present field with its id and type, while the tuple
 * scheme sends an 8-bit presence mask followed by the present values in fixed order. Nothing here
 * stops several fields from being set at once.
 */
package com.jalravik.distant_cmd;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * equals and compareTo treat an unset field as different from a set field holding the type's
 * default, so a Variant with int32_value explicitly set to 0 differs from an empty one.
 */
public class Variant implements org.apache.thrift.TBase<Variant, Variant._Fields>, java.io.Serializable, Cloneable, Comparable<Variant> {
  /**
   * Passed to writeStructBegin by the standard scheme's write.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Variant");

  /**
   * Each descriptor pairs a field's wire name with its wire type and id; the ids 1 to 8 must match
   * _Fields.findByThriftId and the standard scheme's read switch, or a field written by one side
   * would be skipped by the other.
   */
  private static final org.apache.thrift.protocol.TField BYTE_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("byte_value", org.apache.thrift.protocol.TType.BYTE, (short)1);
  private static final org.apache.thrift.protocol.TField INT16_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("int16_value", org.apache.thrift.protocol.TType.I16, (short)2);
  private static final org.apache.thrift.protocol.TField INT32_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("int32_value", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField INT64_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("int64_value", org.apache.thrift.protocol.TType.I64, (short)4);
  private static final org.apache.thrift.protocol.TField DOUBLE_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("double_value", org.apache.thrift.protocol.TType.DOUBLE, (short)5);
  private static final org.apache.thrift.protocol.TField BOOL_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("bool_value", org.apache.thrift.protocol.TType.BOOL, (short)6);
  private static final org.apache.thrift.protocol.TField UTF8STRING_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("UTF8string_value", org.apache.thrift.protocol.TType.STRING, (short)7);
  /**
   * Binary shares the STRING wire type with the text field, so on the wire only id 8 versus id 7
   * tells them apart; the metadata map marks this one as binary.
   */
  private static final org.apache.thrift.protocol.TField BINARY_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("binary_value", org.apache.thrift.protocol.TType.STRING, (short)8);

  /**
   * scheme() chooses one of these two factories on every read or write, and each getScheme call
   * builds a new scheme object.
   */
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new VariantStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new VariantTupleSchemeFactory();

  /**
   * Primitive fields keep their last value after an unset call; only the matching bit in
   * __isset_bitfield says whether the value counts, so check isSet before trusting the getter.
   */
  public byte byte_value; // optional
  public short int16_value; // optional
  public int int32_value; // optional
  public long int64_value; // optional
  public double double_value; // optional
  public boolean bool_value; // optional
  /**
   * Reference fields have no isset bit: null means absent, so passing null to the setter unsets
   * the field.
   */
  public String UTF8string_value; // optional
  public ByteBuffer binary_value; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant's id and name must agree with the TField descriptors above; findByThriftId
     * relies on the ids and findByName relies on the exact names.
     */
    BYTE_VALUE((short)1, "byte_value"),
    INT16_VALUE((short)2, "int16_value"),
    INT32_VALUE((short)3, "int32_value"),
    INT64_VALUE((short)4, "int64_value"),
    DOUBLE_VALUE((short)5, "double_value"),
    BOOL_VALUE((short)6, "bool_value"),
    UTF8STRING_VALUE((short)7, "UTF8string_value"),
    BINARY_VALUE((short)8, "binary_value");

    /**
     * Filled once in the static block below and not changed afterwards; keys are the exact,
     * case-sensitive wire names such as "UTF8string_value".
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf visits the constants in declaration order; a repeated field name would
      // overwrite the earlier entry.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Lookup by numeric id, for example 5 gives DOUBLE_VALUE; 0, 9 or any negative id falls to
      // default and yields null.
      switch(fieldId) {
        case 1: // BYTE_VALUE
          return BYTE_VALUE;
        case 2: // INT16_VALUE
          return INT16_VALUE;
        case 3: // INT32_VALUE
          return INT32_VALUE;
        case 4: // INT64_VALUE
          return INT64_VALUE;
        case 5: // DOUBLE_VALUE
          return DOUBLE_VALUE;
        case 6: // BOOL_VALUE
          return BOOL_VALUE;
        case 7: // UTF8STRING_VALUE
          return UTF8STRING_VALUE;
        case 8: // BINARY_VALUE
          return BINARY_VALUE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null from findByThriftId into an exception; for id 9 the message reads "Field 9
      // doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for any name not among the eight wire names, including a null name.
      return byName.get(name);
    }

    /**
     * Set once by the enum constructor and exposed through the TFieldIdEnum getters below.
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
  private static final int __BYTE_VALUE_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield. The six ids 0 to 5 fit in a byte, which has room for
   * eight bits in all.
   */
  private static final int __INT16_VALUE_ISSET_ID = 1;
  private static final int __INT32_VALUE_ISSET_ID = 2;
  private static final int __INT64_VALUE_ISSET_ID = 3;
  private static final int __DOUBLE_VALUE_ISSET_ID = 4;
  private static final int __BOOL_VALUE_ISSET_ID = 5;
  /**
   * One presence bit per primitive field, starting at 0; the copy constructor copies it whole and
   * readObject resets it to 0 before decoding.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.BYTE_VALUE,_Fields.INT16_VALUE,_Fields.INT32_VALUE,_Fields.INT64_VALUE,_Fields.DOUBLE_VALUE,_Fields.BOOL_VALUE,_Fields.UTF8STRING_VALUE,_Fields.BINARY_VALUE};
  /**
   * Wrapped unmodifiable after the static block fills it, so callers can read entries but any put
   * throws UnsupportedOperationException.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order, so iterating the metadata follows ids 1
    // to 8.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.BYTE_VALUE, new org.apache.thrift.meta_data.FieldMetaData("byte_value", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE)));
    tmpMap.put(_Fields.INT16_VALUE, new org.apache.thrift.meta_data.FieldMetaData("int16_value", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I16)));
    tmpMap.put(_Fields.INT32_VALUE, new org.apache.thrift.meta_data.FieldMetaData("int32_value", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.INT64_VALUE, new org.apache.thrift.meta_data.FieldMetaData("int64_value", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.DOUBLE_VALUE, new org.apache.thrift.meta_data.FieldMetaData("double_value", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.BOOL_VALUE, new org.apache.thrift.meta_data.FieldMetaData("bool_value", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.UTF8STRING_VALUE, new org.apache.thrift.meta_data.FieldMetaData("UTF8string_value", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // The extra true flag marks this STRING entry as binary, which is what separates it in the
    // metadata from the text field at id 7.
    tmpMap.put(_Fields.BINARY_VALUE, new org.apache.thrift.meta_data.FieldMetaData("binary_value", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under Variant.class so the metadata can be found by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Variant.class, metaDataMap);
  }

  /**
   * Starts empty: every isset bit is clear and both reference fields are null, so every isSet
   * method returns false.
   */
  public Variant() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Variant(Variant other) {
    // Copying the whole bitfield carries every primitive presence flag in one step; the primitive
    // values below are then copied whether set or not.
    __isset_bitfield = other.__isset_bitfield;
    this.byte_value = other.byte_value;
    this.int16_value = other.int16_value;
    this.int32_value = other.int32_value;
    this.int64_value = other.int64_value;
    this.double_value = other.double_value;
    this.bool_value = other.bool_value;
    // The String is shared rather than copied, which is sound because Java strings are immutable.
    if (other.isSetUTF8string_value()) {
      this.UTF8string_value = other.UTF8string_value;
    }
    // The buffer goes through TBaseHelper.copyBinary instead of being shared by reference like the
    // String above.
    if (other.isSetBinary_value()) {
      this.binary_value = org.apache.thrift.TBaseHelper.copyBinary(other.binary_value);
    }
  }

  /**
   * Same result as the copy constructor, exposed through the TBase interface.
   */
  public Variant deepCopy() {
    return new Variant(this);
  }

  @Override
  public void clear() {
    // Resets every field to absent and also zeroes the primitive values, unlike the unset methods,
    // which clear only the presence bit.
    setByte_valueIsSet(false);
    this.byte_value = 0;
    setInt16_valueIsSet(false);
    this.int16_value = 0;
    setInt32_valueIsSet(false);
    this.int32_value = 0;
    setInt64_valueIsSet(false);
    this.int64_value = 0;
    setDouble_valueIsSet(false);
    this.double_value = 0.0;
    setBool_valueIsSet(false);
    this.bool_value = false;
    this.UTF8string_value = null;
    this.binary_value = null;
  }

  /**
   * Returns the stored value even when unset: 0 after construction or clear, or whatever an
   * earlier set left behind.
   */
  public byte getByte_value() {
    return this.byte_value;
  }

  /**
   * Stores the value and marks it present, returning this so calls chain, e.g. new
   * Variant().setByte_value((byte)1).setBool_value(true).
   */
  public Variant setByte_value(byte byte_value) {
    this.byte_value = byte_value;
    setByte_valueIsSet(true);
    return this;
  }

  public void unsetByte_value() {
    // Clears only the presence bit; byte_value keeps its old number, which equals, hashCode,
    // toString and both schemes then ignore.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __BYTE_VALUE_ISSET_ID);
  }

  /** Returns true if field byte_value is set (has been assigned a value) and false otherwise */
  public boolean isSetByte_value() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __BYTE_VALUE_ISSET_ID);
  }

  public void setByte_valueIsSet(boolean value) {
    // With false this is how the flag is dropped; with true it marks presence without changing
    // byte_value, so a stale value becomes visible again.
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __BYTE_VALUE_ISSET_ID, value);
  }

  public short getInt16_value() {
    return this.int16_value;
  }

  /**
   * Same contract as setByte_value, using presence bit 1.
   */
  public Variant setInt16_value(short int16_value) {
    this.int16_value = int16_value;
    setInt16_valueIsSet(true);
    return this;
  }

  public void unsetInt16_value() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __INT16_VALUE_ISSET_ID);
  }

  /** Returns true if field int16_value is set (has been assigned a value) and false otherwise */
  public boolean isSetInt16_value() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __INT16_VALUE_ISSET_ID);
  }

  public void setInt16_valueIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __INT16_VALUE_ISSET_ID, value);
  }

  public int getInt32_value() {
    return this.int32_value;
  }

  /**
   * Same contract as setByte_value, using presence bit 2.
   */
  public Variant setInt32_value(int int32_value) {
    this.int32_value = int32_value;
    setInt32_valueIsSet(true);
    return this;
  }

  public void unsetInt32_value() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __INT32_VALUE_ISSET_ID);
  }

  /** Returns true if field int32_value is set (has been assigned a value) and false otherwise */
  public boolean isSetInt32_value() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __INT32_VALUE_ISSET_ID);
  }

  public void setInt32_valueIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __INT32_VALUE_ISSET_ID, value);
  }

  public long getInt64_value() {
    return this.int64_value;
  }

  public Variant setInt64_value(long int64_value) {
    // Accepts any long with no range check; the I64 wire type carries the full range.
    this.int64_value = int64_value;
    setInt64_valueIsSet(true);
    return this;
  }

  public void unsetInt64_value() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __INT64_VALUE_ISSET_ID);
  }

  /** Returns true if field int64_value is set (has been assigned a value) and false otherwise */
  public boolean isSetInt64_value() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __INT64_VALUE_ISSET_ID);
  }

  public void setInt64_valueIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __INT64_VALUE_ISSET_ID, value);
  }

  public double getDouble_value() {
    return this.double_value;
  }

  public Variant setDouble_value(double double_value) {
    // Stores the value as given, including NaN or infinities; equals later compares doubles with
    // !=.
    this.double_value = double_value;
    setDouble_valueIsSet(true);
    return this;
  }

  public void unsetDouble_value() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __DOUBLE_VALUE_ISSET_ID);
  }

  /** Returns true if field double_value is set (has been assigned a value) and false otherwise */
  public boolean isSetDouble_value() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __DOUBLE_VALUE_ISSET_ID);
  }

  public void setDouble_valueIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __DOUBLE_VALUE_ISSET_ID, value);
  }

  /**
   * An unset field also returns false here, which looks the same as an explicit false unless
   * isSetBool_value is checked.
   */
  public boolean isBool_value() {
    return this.bool_value;
  }

  public Variant setBool_value(boolean bool_value) {
    this.bool_value = bool_value;
    setBool_valueIsSet(true);
    return this;
  }

  public void unsetBool_value() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __BOOL_VALUE_ISSET_ID);
  }

  /** Returns true if field bool_value is set (has been assigned a value) and false otherwise */
  public boolean isSetBool_value() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __BOOL_VALUE_ISSET_ID);
  }

  public void setBool_valueIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __BOOL_VALUE_ISSET_ID, value);
  }

  /**
   * Returns null when absent, since presence for text is just the non-null test in
   * isSetUTF8string_value.
   */
  public String getUTF8string_value() {
    return this.UTF8string_value;
  }

  /**
   * Passing null here unsets the field, because text has no separate isset bit.
   */
  public Variant setUTF8string_value(String UTF8string_value) {
    this.UTF8string_value = UTF8string_value;
    return this;
  }

  public void unsetUTF8string_value() {
    this.UTF8string_value = null;
  }

  /** Returns true if field UTF8string_value is set (has been assigned a value) and false otherwise */
  public boolean isSetUTF8string_value() {
    return this.UTF8string_value != null;
  }

  /**
   * Only false has an effect, nulling the field; true changes nothing because text presence can
   * come only from a non-null value, so the schemes' calls with true after reading are no-ops.
   */
  public void setUTF8string_valueIsSet(boolean value) {
    if (!value) {
      this.UTF8string_value = null;
    }
  }

  /**
   * rightSize first replaces the stored buffer through setBinary_value, and the result is then the
   * backing array of that stored buffer. Calling this getter therefore changes binary_value, and
   * writes into the returned array change the stored value.
   */
  public byte[] getBinary_value() {
    setBinary_value(org.apache.thrift.TBaseHelper.rightSize(binary_value));
    return binary_value == null ? null : binary_value.array();
  }

  /**
   * Returns the result of copyBinary on the stored buffer and leaves binary_value itself
   * untouched, unlike getBinary_value.
   */
  public ByteBuffer bufferForBinary_value() {
    return org.apache.thrift.TBaseHelper.copyBinary(binary_value);
  }

  public Variant setBinary_value(byte[] binary_value) {
    // Clones the caller's array before wrapping, so later edits to that array do not reach the
    // stored value; null unsets the field.
    this.binary_value = binary_value == null ? (ByteBuffer)null : ByteBuffer.wrap(binary_value.clone());
    return this;
  }

  /**
   * Stores the result of copyBinary rather than the caller's buffer object.
   */
  public Variant setBinary_value(ByteBuffer binary_value) {
    this.binary_value = org.apache.thrift.TBaseHelper.copyBinary(binary_value);
    return this;
  }

  public void unsetBinary_value() {
    this.binary_value = null;
  }

  /** Returns true if field binary_value is set (has been assigned a value) and false otherwise */
  public boolean isSetBinary_value() {
    // Presence is just non-null, so a set but zero-length buffer still counts as present.
    return this.binary_value != null;
  }

  /**
   * As with text, only false has an effect; true cannot make a null buffer present.
   */
  public void setBinary_valueIsSet(boolean value) {
    if (!value) {
      this.binary_value = null;
    }
  }

  /**
   * Generic setter keyed by _Fields: null unsets the field, otherwise the value is cast to the
   * field's boxed type. Passing an Integer for BYTE_VALUE, for example, throws ClassCastException
   * rather than converting.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case BYTE_VALUE:
      if (value == null) {
        unsetByte_value();
      } else {
        setByte_value((Byte)value);
      }
      break;

    case INT16_VALUE:
      if (value == null) {
        unsetInt16_value();
      } else {
        setInt16_value((Short)value);
      }
      break;

    case INT32_VALUE:
      if (value == null) {
        unsetInt32_value();
      } else {
        setInt32_value((Integer)value);
      }
      break;

    case INT64_VALUE:
      if (value == null) {
        unsetInt64_value();
      } else {
        setInt64_value((Long)value);
      }
      break;

    case DOUBLE_VALUE:
      if (value == null) {
        unsetDouble_value();
      } else {
        setDouble_value((Double)value);
      }
      break;

    case BOOL_VALUE:
      if (value == null) {
        unsetBool_value();
      } else {
        setBool_value((Boolean)value);
      }
      break;

    case UTF8STRING_VALUE:
      if (value == null) {
        unsetUTF8string_value();
      } else {
        setUTF8string_value((String)value);
      }
      break;

    case BINARY_VALUE:
      if (value == null) {
        unsetBinary_value();
      } else {
        // BINARY_VALUE accepts either a byte[] or a ByteBuffer; any other type fails the
        // ByteBuffer cast.
        if (value instanceof byte[]) {
          setBinary_value((byte[])value);
        } else {
          setBinary_value((ByteBuffer)value);
        }
      }
      break;

    }
  }

  /**
   * Boxes primitives and returns them even when unset, so callers that need presence must call
   * isSet; BINARY_VALUE goes through getBinary_value and so resizes the stored buffer.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BYTE_VALUE:
      return getByte_value();

    case INT16_VALUE:
      return getInt16_value();

    case INT32_VALUE:
      return getInt32_value();

    case INT64_VALUE:
      return getInt64_value();

    case DOUBLE_VALUE:
      return getDouble_value();

    case BOOL_VALUE:
      return isBool_value();

    case UTF8STRING_VALUE:
      return getUTF8string_value();

    case BINARY_VALUE:
      return getBinary_value();

    }
    // Reached only for a constant the switch does not list; a null field has already thrown
    // NullPointerException at the switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected up front with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case BYTE_VALUE:
      return isSetByte_value();
    case INT16_VALUE:
      return isSetInt16_value();
    case INT32_VALUE:
      return isSetInt32_value();
    case INT64_VALUE:
      return isSetInt64_value();
    case DOUBLE_VALUE:
      return isSetDouble_value();
    case BOOL_VALUE:
      return isSetBool_value();
    case UTF8STRING_VALUE:
      return isSetUTF8string_value();
    case BINARY_VALUE:
      return isSetBinary_value();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any non-Variant, including null, is unequal; Variants go to the typed overload below.
    if (that instanceof Variant)
      return this.equals((Variant)that);
    return false;
  }

  public boolean equals(Variant that) {
    if (that == null)
      return false;
    // Identity short-cut, taken before any field is compared.
    if (this == that)
      return true;

    // Each field follows one rule: if exactly one side has it set they differ, if both do the
    // values are compared, and if neither does it is skipped. Stale values behind cleared bits
    // therefore never matter; the leading true && has no effect on the result.
    boolean this_present_byte_value = true && this.isSetByte_value();
    boolean that_present_byte_value = true && that.isSetByte_value();
    if (this_present_byte_value || that_present_byte_value) {
      if (!(this_present_byte_value && that_present_byte_value))
        return false;
      if (this.byte_value != that.byte_value)
        return false;
    }

    boolean this_present_int16_value = true && this.isSetInt16_value();
    boolean that_present_int16_value = true && that.isSetInt16_value();
    if (this_present_int16_value || that_present_int16_value) {
      if (!(this_present_int16_value && that_present_int16_value))
        return false;
      if (this.int16_value != that.int16_value)
        return false;
    }

    boolean this_present_int32_value = true && this.isSetInt32_value();
    boolean that_present_int32_value = true && that.isSetInt32_value();
    if (this_present_int32_value || that_present_int32_value) {
      if (!(this_present_int32_value && that_present_int32_value))
        return false;
      if (this.int32_value != that.int32_value)
        return false;
    }

    boolean this_present_int64_value = true && this.isSetInt64_value();
    boolean that_present_int64_value = true && that.isSetInt64_value();
    if (this_present_int64_value || that_present_int64_value) {
      if (!(this_present_int64_value && that_present_int64_value))
        return false;
      if (this.int64_value != that.int64_value)
        return false;
    }

    boolean this_present_double_value = true && this.isSetDouble_value();
    boolean that_present_double_value = true && that.isSetDouble_value();
    if (this_present_double_value || that_present_double_value) {
      if (!(this_present_double_value && that_present_double_value))
        return false;
      // Primitive != on doubles means a NaN value never equals itself, so a Variant holding NaN is
      // unequal to its own copy, while 0.0 and -0.0 compare equal.
      if (this.double_value != that.double_value)
        return false;
    }

    boolean this_present_bool_value = true && this.isSetBool_value();
    boolean that_present_bool_value = true && that.isSetBool_value();
    if (this_present_bool_value || that_present_bool_value) {
      if (!(this_present_bool_value && that_present_bool_value))
        return false;
      if (this.bool_value != that.bool_value)
        return false;
    }

    boolean this_present_UTF8string_value = true && this.isSetUTF8string_value();
    boolean that_present_UTF8string_value = true && that.isSetUTF8string_value();
    if (this_present_UTF8string_value || that_present_UTF8string_value) {
      if (!(this_present_UTF8string_value && that_present_UTF8string_value))
        return false;
      // Text compares with String.equals, which is case-sensitive.
      if (!this.UTF8string_value.equals(that.UTF8string_value))
        return false;
    }

    boolean this_present_binary_value = true && this.isSetBinary_value();
    boolean that_present_binary_value = true && that.isSetBinary_value();
    if (this_present_binary_value || that_present_binary_value) {
      if (!(this_present_binary_value && that_present_binary_value))
        return false;
      // ByteBuffer.equals compares the remaining bytes from each buffer's position to its limit,
      // not the whole backing array.
      if (!this.binary_value.equals(that.binary_value))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields in id order: first a marker, 131071 if set or 524287 if not, then the value
    // only if set, each step multiplying the running total by 8191 with int overflow wrapping.
    // With only byte_value = 2, the first step gives 1*8191+131071 = 139262 and the next gives
    // 139262*8191+2 = 1140695044.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetByte_value()) ? 131071 : 524287);
    if (isSetByte_value())
      hashCode = hashCode * 8191 + byte_value;

    hashCode = hashCode * 8191 + ((isSetInt16_value()) ? 131071 : 524287);
    if (isSetInt16_value())
      hashCode = hashCode * 8191 + int16_value;

    hashCode = hashCode * 8191 + ((isSetInt32_value()) ? 131071 : 524287);
    if (isSetInt32_value())
      hashCode = hashCode * 8191 + int32_value;

    hashCode = hashCode * 8191 + ((isSetInt64_value()) ? 131071 : 524287);
    if (isSetInt64_value())
      hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(int64_value);

    hashCode = hashCode * 8191 + ((isSetDouble_value()) ? 131071 : 524287);
    if (isSetDouble_value())
      hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(double_value);

    hashCode = hashCode * 8191 + ((isSetBool_value()) ? 131071 : 524287);
    // The boolean value reuses the same two markers, 131071 for true and 524287 for false.
    if (isSetBool_value())
      hashCode = hashCode * 8191 + ((bool_value) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetUTF8string_value()) ? 131071 : 524287);
    if (isSetUTF8string_value())
      hashCode = hashCode * 8191 + UTF8string_value.hashCode();

    hashCode = hashCode * 8191 + ((isSetBinary_value()) ? 131071 : 524287);
    if (isSetBinary_value())
      hashCode = hashCode * 8191 + binary_value.hashCode();

    return hashCode;
  }

  @Override
  public int compareTo(Variant other) {
    // A null other throws NullPointerException here. A different runtime class, such as a
    // subclass, is ordered by class name; otherwise fields are compared in id order.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.compare puts unset before set, so a Variant lacking byte_value sorts before one that
    // has it, whatever later fields hold.
    lastComparison = Boolean.compare(isSetByte_value(), other.isSetByte_value());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetByte_value()) {
      // Values are compared only when both are set, because any presence mismatch has already
      // returned above.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.byte_value, other.byte_value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetInt16_value(), other.isSetInt16_value());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInt16_value()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.int16_value, other.int16_value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetInt32_value(), other.isSetInt32_value());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInt32_value()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.int32_value, other.int32_value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetInt64_value(), other.isSetInt64_value());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInt64_value()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.int64_value, other.int64_value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetDouble_value(), other.isSetDouble_value());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDouble_value()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.double_value, other.double_value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetBool_value(), other.isSetBool_value());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBool_value()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bool_value, other.bool_value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetUTF8string_value(), other.isSetUTF8string_value());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUTF8string_value()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.UTF8string_value, other.UTF8string_value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetBinary_value(), other.isSetBinary_value());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBinary_value()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.binary_value, other.binary_value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for an id outside 1 to 8, as findByThriftId does.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Decodes into this object with the scheme the protocol selects; fields missing from the input
   * keep whatever this object already held, since neither scheme clears them first.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  /**
   * Encodes with the scheme the protocol selects; only present fields reach the wire.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only set fields in id order, separated by ", ", e.g. Variant(int32_value:7,
    // bool_value:true); an empty Variant prints Variant().
    StringBuilder sb = new StringBuilder("Variant(");
    boolean first = true;

    if (isSetByte_value()) {
      sb.append("byte_value:");
      sb.append(this.byte_value);
      first = false;
    }
    if (isSetInt16_value()) {
      if (!first) sb.append(", ");
      sb.append("int16_value:");
      sb.append(this.int16_value);
      first = false;
    }
    if (isSetInt32_value()) {
      if (!first) sb.append(", ");
      sb.append("int32_value:");
      sb.append(this.int32_value);
      first = false;
    }
    if (isSetInt64_value()) {
      if (!first) sb.append(", ");
      sb.append("int64_value:");
      sb.append(this.int64_value);
      first = false;
    }
    if (isSetDouble_value()) {
      if (!first) sb.append(", ");
      sb.append("double_value:");
      sb.append(this.double_value);
      first = false;
    }
    if (isSetBool_value()) {
      if (!first) sb.append(", ");
      sb.append("bool_value:");
      sb.append(this.bool_value);
      first = false;
    }
    if (isSetUTF8string_value()) {
      if (!first) sb.append(", ");
      sb.append("UTF8string_value:");
      if (this.UTF8string_value == null) {
        sb.append("null");
      } else {
        sb.append(this.UTF8string_value);
      }
      first = false;
    }
    if (isSetBinary_value()) {
      if (!first) sb.append(", ");
      sb.append("binary_value:");
      if (this.binary_value == null) {
        sb.append("null");
      } else {
        // TBaseHelper.toString appends the binary content to sb instead of printing the buffer
        // object.
        org.apache.thrift.TBaseHelper.toString(this.binary_value, sb);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks: every field is optional, so any mix of set fields, including none or
   * several, is accepted. The standard scheme calls it at the end of read and at the start of
   * write.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the struct through a compact protocol placed directly on the
      // object stream, and any TException is rethrown wrapped as IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // reset the isset flags before reading
      __isset_bitfield = 0;
      // Decodes from the same compact protocol layout that writeObject produced, so both methods
      // must keep the same protocol.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Supplies a fresh standard scheme each time scheme() chooses it.
   */
  private static class VariantStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public VariantStandardScheme getScheme() {
      return new VariantStandardScheme();
    }
  }

  private static class VariantStandardScheme extends org.apache.thrift.scheme.StandardScheme<Variant> {

    /**
     * Reads field headers until the STOP marker. A known id is accepted only with its expected
     * wire type; a known id with the wrong type, or any unknown id, is skipped with
     * TProtocolUtil.skip, so input with extra or mistyped fields still decodes.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, Variant struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP is the only exit from the loop; input lacking it runs until the protocol fails.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // BYTE_VALUE
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              struct.byte_value = iprot.readByte();
              struct.setByte_valueIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // INT16_VALUE
            if (schemeField.type == org.apache.thrift.protocol.TType.I16) {
              struct.int16_value = iprot.readI16();
              struct.setInt16_valueIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // INT32_VALUE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.int32_value = iprot.readI32();
              struct.setInt32_valueIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // INT64_VALUE
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.int64_value = iprot.readI64();
              struct.setInt64_valueIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // DOUBLE_VALUE
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.double_value = iprot.readDouble();
              struct.setDouble_valueIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // BOOL_VALUE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.bool_value = iprot.readBool();
              struct.setBool_valueIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // UTF8STRING_VALUE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.UTF8string_value = iprot.readString();
              struct.setUTF8string_valueIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // BINARY_VALUE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              // readBinary supplies the buffer that becomes binary_value; its presence then
              // follows from it being non-null.
              struct.binary_value = iprot.readBinary();
              struct.setBinary_valueIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // readFieldEnd runs for every field, including skipped ones, to keep the protocol in step
        // with the header just read.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // validate runs only after the whole struct, including its end marker, has been consumed.
      struct.validate();
    }

    /**
     * Writes only present fields, in id order, then the STOP marker that ends the reader's loop.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, Variant struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetByte_value()) {
        oprot.writeFieldBegin(BYTE_VALUE_FIELD_DESC);
        oprot.writeByte(struct.byte_value);
        oprot.writeFieldEnd();
      }
      if (struct.isSetInt16_value()) {
        oprot.writeFieldBegin(INT16_VALUE_FIELD_DESC);
        oprot.writeI16(struct.int16_value);
        oprot.writeFieldEnd();
      }
      if (struct.isSetInt32_value()) {
        oprot.writeFieldBegin(INT32_VALUE_FIELD_DESC);
        oprot.writeI32(struct.int32_value);
        oprot.writeFieldEnd();
      }
      if (struct.isSetInt64_value()) {
        oprot.writeFieldBegin(INT64_VALUE_FIELD_DESC);
        oprot.writeI64(struct.int64_value);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDouble_value()) {
        oprot.writeFieldBegin(DOUBLE_VALUE_FIELD_DESC);
        oprot.writeDouble(struct.double_value);
        oprot.writeFieldEnd();
      }
      if (struct.isSetBool_value()) {
        oprot.writeFieldBegin(BOOL_VALUE_FIELD_DESC);
        oprot.writeBool(struct.bool_value);
        oprot.writeFieldEnd();
      }
      // For reference fields the null check and the isSet test coincide, since presence is defined
      // as non-null.
      if (struct.UTF8string_value != null) {
        if (struct.isSetUTF8string_value()) {
          oprot.writeFieldBegin(UTF8STRING_VALUE_FIELD_DESC);
          oprot.writeString(struct.UTF8string_value);
          oprot.writeFieldEnd();
        }
      }
      if (struct.binary_value != null) {
        if (struct.isSetBinary_value()) {
          oprot.writeFieldBegin(BINARY_VALUE_FIELD_DESC);
          oprot.writeBinary(struct.binary_value);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Supplies a fresh tuple scheme each time scheme() chooses it.
   */
  private static class VariantTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public VariantTupleScheme getScheme() {
      return new VariantTupleScheme();
    }
  }

  /**
   * Tuple encoding sends no field ids or types, so writer and reader must agree exactly on the bit
   * positions and value order below; a change on one side alone would misread every later value.
   */
  private static class VariantTupleScheme extends org.apache.thrift.scheme.TupleScheme<Variant> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Variant struct) throws org.apache.thrift.TException {
      // The cast throws ClassCastException if this scheme is chosen for a protocol that is not a
      // TTupleProtocol.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit i stands for field id i+1; this local mask is built from the same isSet tests used
      // when writing the values.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetByte_value()) {
        optionals.set(0);
      }
      if (struct.isSetInt16_value()) {
        optionals.set(1);
      }
      if (struct.isSetInt32_value()) {
        optionals.set(2);
      }
      if (struct.isSetInt64_value()) {
        optionals.set(3);
      }
      if (struct.isSetDouble_value()) {
        optionals.set(4);
      }
      if (struct.isSetBool_value()) {
        optionals.set(5);
      }
      if (struct.isSetUTF8string_value()) {
        optionals.set(6);
      }
      if (struct.isSetBinary_value()) {
        optionals.set(7);
      }
      // Writes all eight presence bits; with only int32 and text set, bits 2 and 6 are on and just
      // those two values follow, in bit order.
      oprot.writeBitSet(optionals, 8);
      if (struct.isSetByte_value()) {
        oprot.writeByte(struct.byte_value);
      }
      if (struct.isSetInt16_value()) {
        oprot.writeI16(struct.int16_value);
      }
      if (struct.isSetInt32_value()) {
        oprot.writeI32(struct.int32_value);
      }
      if (struct.isSetInt64_value()) {
        oprot.writeI64(struct.int64_value);
      }
      if (struct.isSetDouble_value()) {
        oprot.writeDouble(struct.double_value);
      }
      if (struct.isSetBool_value()) {
        oprot.writeBool(struct.bool_value);
      }
      if (struct.isSetUTF8string_value()) {
        oprot.writeString(struct.UTF8string_value);
      }
      if (struct.isSetBinary_value()) {
        oprot.writeBinary(struct.binary_value);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Variant struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Must read exactly 8 bits to mirror writeBitSet(optionals, 8); each set bit then consumes
      // one value, in the writer's order.
      java.util.BitSet incoming = iprot.readBitSet(8);
      if (incoming.get(0)) {
        struct.byte_value = iprot.readByte();
        struct.setByte_valueIsSet(true);
      }
      if (incoming.get(1)) {
        struct.int16_value = iprot.readI16();
        struct.setInt16_valueIsSet(true);
      }
      if (incoming.get(2)) {
        struct.int32_value = iprot.readI32();
        struct.setInt32_valueIsSet(true);
      }
      if (incoming.get(3)) {
        struct.int64_value = iprot.readI64();
        struct.setInt64_valueIsSet(true);
      }
      if (incoming.get(4)) {
        struct.double_value = iprot.readDouble();
        struct.setDouble_valueIsSet(true);
      }
      if (incoming.get(5)) {
        struct.bool_value = iprot.readBool();
        struct.setBool_valueIsSet(true);
      }
      if (incoming.get(6)) {
        struct.UTF8string_value = iprot.readString();
        struct.setUTF8string_valueIsSet(true);
      }
      if (incoming.get(7)) {
        // No STOP marker or validate call follows in this scheme; the mask alone decides how many
        // values are read.
        struct.binary_value = iprot.readBinary();
        struct.setBinary_valueIsSet(true);
      }
    }
  }

  /**
   * Chooses the standard scheme when the protocol reports StandardScheme and the tuple scheme
   * otherwise, building a new scheme object on every call.
   */
  private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }
}
