/*
 * Holds three optional 32-bit integers, for background color, text color and font size, and reads
 * and writes them with Apache Thrift. Each value is paired with a bit in a private byte that
 * records whether it was assigned. That bit, not the value, decides whether a field counts in
 * equals, hashCode, compareTo, toString and both write paths. read and write choose per protocol
 * between a tagged-field scheme using ids 1 to 3 and a compact tuple scheme that sends a 3-bit
 * presence mask followed by the set values. Java serialization is routed through the same Thrift
 * write and read over a compact protocol.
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
 * Implements TBase so any Thrift protocol can read and write it, Comparable for ordering by
 * presence and then value, and Serializable through the private writeObject and readObject hooks
 * further down.
 */
@SuppressWarnings({"cast", "rawtypes", "serial", "unchecked", "unused"})
public class Display_text_optional_param
        implements TBase<Display_text_optional_param, Display_text_optional_param._Fields>, Serializable, Cloneable,
                   Comparable<Display_text_optional_param> {
  // Struct descriptor passed to writeStructBegin by the standard scheme's write.
  private static final TStruct STRUCT_DESC =
          new TStruct("Display_text_optional_param");

  // Each descriptor carries the wire name, the I32 type and the field id, and the ids must agree
  // with the case labels in the standard read switch and in _Fields.findByThriftId.
  private static final TField BG_COLOR_FIELD_DESC =
          new TField("bg_color", TType.I32, (short)1);
  private static final TField TEXT_COLOR_FIELD_DESC =
          new TField("text_color", TType.I32, (short)2);
  private static final TField FONT_SIZE_FIELD_DESC =
          new TField("font_size", TType.I32, (short)3);

  // scheme() picks one of these two factories on every read and write call, and each getScheme
  // call builds a new scheme instance.
  private static final SchemeFactory STANDARD_SCHEME_FACTORY =
          new Display_text_optional_paramStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY =
          new Display_text_optional_paramTupleSchemeFactory();

  // Assigning these public fields directly does not raise the presence bit, so such a value is
  // ignored by write, equals, hashCode and toString until the matching IsSet setter is called with
  // true.
  public int bg_color;
  public int text_color;
  public int font_size;

  /**
   * The set of fields this struct contains, along with convenience methods
   * for finding and manipulating them.
   */
  public enum _Fields implements TFieldIdEnum {
    BG_COLOR((short)1, "bg_color"),
    TEXT_COLOR((short)2, "text_color"),
    FONT_SIZE((short)3, "font_size");

    /**
     * Filled once in the static block from every constant's field name and used only by
     * findByName.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    private final short _thriftId;
    private final String _fieldName;

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire field id to its constant, and any id other than 1, 2 or 3 yields null, which
      // fieldForId passes on unchanged.
      switch(fieldId) {
        case 1: // BG_COLOR
          return BG_COLOR;
        case 2: // TEXT_COLOR
          return TEXT_COLOR;
        case 3: // FONT_SIZE
          return FONT_SIZE;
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
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive lookup, so a null name or an unknown name both give null.
      return byName.get(name);
    }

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
  private static final int __BG_COLOR_ISSET_ID = 0;
  private static final int __TEXT_COLOR_ISSET_ID = 1;
  private static final int __FONT_SIZE_ISSET_ID = 2;
  // Bits 0, 1 and 2 hold presence for bg_color, text_color and font_size, and the initial 0 means
  // a new instance has no field set.
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.BG_COLOR,_Fields.TEXT_COLOR,_Fields.FONT_SIZE};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Records every field as OPTIONAL with type I32, wraps the map read-only and registers it
    // under this class so Thrift can look the metadata up by class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.BG_COLOR, new FieldMetaData("bg_color", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.TEXT_COLOR, new FieldMetaData("text_color", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.FONT_SIZE, new FieldMetaData("font_size", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(Display_text_optional_param.class, metaDataMap);
  }

  public Display_text_optional_param() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Display_text_optional_param(Display_text_optional_param other) {
    // Presence bits are copied along with the values so the copy reports the same set fields, and
    // all fields are primitives, so nothing is shared afterwards.
    __isset_bitfield = other.__isset_bitfield;
    this.bg_color = other.bg_color;
    this.text_color = other.text_color;
    this.font_size = other.font_size;
  }

  public Display_text_optional_param deepCopy() {
    return new Display_text_optional_param(this);
  }

  @Override
  public void clear() {
    // Clears each bit and zeroes each value, so a cleared instance writes as an empty struct.
    setBg_colorIsSet(false);
    this.bg_color = 0;
    setText_colorIsSet(false);
    this.text_color = 0;
    setFont_sizeIsSet(false);
    this.font_size = 0;
  }

  /**
   * @return int
   */
  public int getBg_color() {
    return this.bg_color;
  }

  // Stores the value, marks it set and returns this for chaining; for example, new
  // Display_text_optional_param().setBg_color(5).setFont_size(12) ends with bits 0 and 2 set.
  public Display_text_optional_param setBg_color(int bg_color) {
    this.bg_color = bg_color;
    setBg_colorIsSet(true);
    return this;
  }

  public void unsetBg_color() {
    // Only the presence bit is cleared, so getBg_color still returns the old value afterwards.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __BG_COLOR_ISSET_ID);
  }

  /** Returns true if field bg_color is set (has been assigned a value) and false otherwise */
  public boolean isSetBg_color() {
    return EncodingUtils.testBit(__isset_bitfield, __BG_COLOR_ISSET_ID);
  }

  public void setBg_colorIsSet(boolean value) {
    // Sets or clears bit 0 of the byte and leaves the other two bits unchanged.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __BG_COLOR_ISSET_ID, value);
  }

  /**
   * @return int
   */
  public int getText_color() {
    return this.text_color;
  }

  public Display_text_optional_param setText_color(int text_color) {
    this.text_color = text_color;
    setText_colorIsSet(true);
    return this;
  }

  public void unsetText_color() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TEXT_COLOR_ISSET_ID);
  }

  /** Returns true if field text_color is set (has been assigned a value) and false otherwise */
  public boolean isSetText_color() {
    return EncodingUtils.testBit(__isset_bitfield, __TEXT_COLOR_ISSET_ID);
  }

  public void setText_colorIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TEXT_COLOR_ISSET_ID, value);
  }

  /**
   * @return int
   */
  public int getFont_size() {
    return this.font_size;
  }

  public Display_text_optional_param setFont_size(int font_size) {
    this.font_size = font_size;
    setFont_sizeIsSet(true);
    return this;
  }

  public void unsetFont_size() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FONT_SIZE_ISSET_ID);
  }

  /** Returns true if field font_size is set (has been assigned a value) and false otherwise */
  public boolean isSetFont_size() {
    return EncodingUtils.testBit(__isset_bitfield, __FONT_SIZE_ISSET_ID);
  }

  public void setFont_sizeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FONT_SIZE_ISSET_ID, value);
  }

  // A null value unsets the field, and any other value must be an Integer, because the cast and
  // unboxing throw a ClassCastException for other types.
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case BG_COLOR:
      if (value == null) {
        unsetBg_color();
      } else {
        setBg_color((Integer)value);
      }
      break;

    case TEXT_COLOR:
      if (value == null) {
        unsetText_color();
      } else {
        setText_color((Integer)value);
      }
      break;

    case FONT_SIZE:
      if (value == null) {
        unsetFont_size();
      } else {
        setFont_size((Integer)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    // Returns the boxed value even when the field is unset, for example 0 on a new instance, so
    // callers must check isSet first; a null field makes the enum switch throw a
    // NullPointerException before the IllegalStateException can be reached.
    switch (field) {
    case BG_COLOR:
      return getBg_color();

    case TEXT_COLOR:
      return getText_color();

    case FONT_SIZE:
      return getFont_size();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, this method rejects null explicitly with an IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case BG_COLOR:
      return isSetBg_color();
    case TEXT_COLOR:
      return isSetText_color();
    case FONT_SIZE:
      return isSetFont_size();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that instanceof Display_text_optional_param)
      return this.equals((Display_text_optional_param)that);
    return false;
  }

  public boolean equals(Display_text_optional_param that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // A field is compared only if it is set on at least one side: if it is set on exactly one side
    // the objects are unequal, and if it is unset on both sides the leftover values are ignored,
    // so an unset bg_color of 7 still equals an unset bg_color of 0.
    boolean this_present_bg_color = true && this.isSetBg_color();
    boolean that_present_bg_color = true && that.isSetBg_color();
    if (this_present_bg_color || that_present_bg_color) {
      if (!(this_present_bg_color && that_present_bg_color))
        return false;
      if (this.bg_color != that.bg_color)
        return false;
    }

    boolean this_present_text_color = true && this.isSetText_color();
    boolean that_present_text_color = true && that.isSetText_color();
    if (this_present_text_color || that_present_text_color) {
      if (!(this_present_text_color && that_present_text_color))
        return false;
      if (this.text_color != that.text_color)
        return false;
    }

    boolean this_present_font_size = true && this.isSetFont_size();
    boolean that_present_font_size = true && that.isSetFont_size();
    if (this_present_font_size || that_present_font_size) {
      if (!(this_present_font_size && that_present_font_size))
        return false;
      if (this.font_size != that.font_size)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    // For each field, the hash mixes in a set or unset marker and then adds the value only when
    // the field is set, which keeps it consistent with equals. With only bg_color=5 set, the value
    // goes from 1 to 139262 and then to 1140695047. Later steps overflow and wrap silently in int
    // arithmetic.
    hashCode = hashCode * 8191 + ((isSetBg_color()) ? 131071 : 524287);
    if (isSetBg_color())
      hashCode = hashCode * 8191 + bg_color;

    hashCode = hashCode * 8191 + ((isSetText_color()) ? 131071 : 524287);
    if (isSetText_color())
      hashCode = hashCode * 8191 + text_color;

    hashCode = hashCode * 8191 + ((isSetFont_size()) ? 131071 : 524287);
    if (isSetFont_size())
      hashCode = hashCode * 8191 + font_size;

    return hashCode;
  }

  @Override
  public int compareTo(Display_text_optional_param other) {
    // Instances of different classes, which only a subclass could produce, are ordered by class
    // name; a null other throws a NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.compare puts unset before set, so an instance lacking bg_color sorts first whatever
    // its later fields hold. Values are compared only when both sides have the field set.
    lastComparison = Boolean.compare(isSetBg_color(), other.isSetBg_color());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBg_color()) {
      lastComparison = TBaseHelper.compareTo(this.bg_color, other.bg_color);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetText_color(), other.isSetText_color());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetText_color()) {
      lastComparison = TBaseHelper.compareTo(this.text_color, other.text_color);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetFont_size(), other.isSetFont_size());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFont_size()) {
      lastComparison = TBaseHelper.compareTo(this.font_size, other.font_size);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Returns null for unknown ids, in the same way as findByThriftId.
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Decoding is delegated to the scheme that matches the protocol, standard or tuple.
    scheme(iprot).read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Display_text_optional_param(");
    boolean first = true;

    if (isSetBg_color()) {
      sb.append("bg_color:");
      sb.append(this.bg_color);
      first = false;
    }
    if (isSetText_color()) {
      if (!first) sb.append(", ");
      sb.append("text_color:");
      sb.append(this.text_color);
      first = false;
    }
    if (isSetFont_size()) {
      if (!first) sb.append(", ");
      sb.append("font_size:");
      sb.append(this.font_size);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  // Java serialization writes the struct as compact-protocol bytes into the object stream and
  // wraps any TException in an IOException.
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Presence bits are reset before reading because the read paths only raise bits, so only the
      // fields present in the stream end up marked as set.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class Display_text_optional_paramStandardSchemeFactory implements SchemeFactory {
    public Display_text_optional_paramStandardScheme getScheme() {
      return new Display_text_optional_paramStandardScheme();
    }
  }

  private static class Display_text_optional_paramStandardScheme extends StandardScheme<Display_text_optional_param> {

    /**
     * Reads fields until a STOP marker. A known id that arrives with type I32 is stored and
     * flagged as set. A known id with the wrong type, or any unknown id, is skipped, so unfamiliar
     * fields do not break the read. Fields absent from the input keep whatever bit and value the
     * struct already had.
     */
    public void read(TProtocol iprot, Display_text_optional_param struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // BG_COLOR
            if (schemeField.type == TType.I32) {
              struct.bg_color = iprot.readI32();
              struct.setBg_colorIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TEXT_COLOR
            if (schemeField.type == TType.I32) {
              struct.text_color = iprot.readI32();
              struct.setText_colorIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // FONT_SIZE
            if (schemeField.type == TType.I32) {
              struct.font_size = iprot.readI32();
              struct.setFont_sizeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // validate has an empty body, so this call never rejects a decoded struct.
      struct.validate();
    }

    public void write(TProtocol oprot, Display_text_optional_param struct) throws TException {
      // Only fields whose bit is set are emitted, each tagged with its id, and writeFieldStop then
      // marks the end of the struct for the reader's loop.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetBg_color()) {
        oprot.writeFieldBegin(BG_COLOR_FIELD_DESC);
        oprot.writeI32(struct.bg_color);
        oprot.writeFieldEnd();
      }
      if (struct.isSetText_color()) {
        oprot.writeFieldBegin(TEXT_COLOR_FIELD_DESC);
        oprot.writeI32(struct.text_color);
        oprot.writeFieldEnd();
      }
      if (struct.isSetFont_size()) {
        oprot.writeFieldBegin(FONT_SIZE_FIELD_DESC);
        oprot.writeI32(struct.font_size);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class Display_text_optional_paramTupleSchemeFactory implements SchemeFactory {
    public Display_text_optional_paramTupleScheme getScheme() {
      return new Display_text_optional_paramTupleScheme();
    }
  }

  private static class Display_text_optional_paramTupleScheme extends TupleScheme<Display_text_optional_param> {

    @Override
    public void write(TProtocol prot, Display_text_optional_param struct) throws TException {
      // The cast means this scheme only works with a TTupleProtocol. Bit i of the mask stands for
      // field id i+1, and the values follow in the same order. For example, with only text_color
      // and font_size set, bits 1 and 2 are written and then two i32 values.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetBg_color()) {
        optionals.set(0);
      }
      if (struct.isSetText_color()) {
        optionals.set(1);
      }
      if (struct.isSetFont_size()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetBg_color()) {
        oprot.writeI32(struct.bg_color);
      }
      if (struct.isSetText_color()) {
        oprot.writeI32(struct.text_color);
      }
      if (struct.isSetFont_size()) {
        oprot.writeI32(struct.font_size);
      }
    }

    @Override
    public void read(TProtocol prot, Display_text_optional_param struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // No ids or types travel on the wire, so values must be read in exactly the order the tuple
      // write produced them, and both sides must agree on the three fields.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.bg_color = iprot.readI32();
        struct.setBg_colorIsSet(true);
      }
      if (incoming.get(1)) {
        struct.text_color = iprot.readI32();
        struct.setText_colorIsSet(true);
      }
      if (incoming.get(2)) {
        struct.font_size = iprot.readI32();
        struct.setFont_sizeIsSet(true);
      }
    }
  }

  // A protocol whose scheme class is StandardScheme gets the tagged-field scheme, and every other
  // protocol gets the tuple scheme.
  private static <S extends IScheme> S scheme(TProtocol proto) {
    return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }
}
