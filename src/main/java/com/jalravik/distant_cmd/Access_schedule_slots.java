/*
 * Carries four byte values, two start/stop pairs, as an Apache Thrift struct, and converts them to
 * and from Thrift protocols and Java serialization. Each value has its own flag bit in
 * __isset_bitfield. The full constructor, the setters and both readers set that bit; unset and
 * clear remove it. read and write hand off to a scheme object picked from the protocol: the
 * standard scheme writes every field with its id and type, while the tuple scheme writes a
 * four-bit presence mask followed by only the flagged bytes. _Fields and metaDataMap let callers
 * reach fields by numeric id or by name.
 */
package com.jalravik.distant_cmd;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class Access_schedule_slots implements org.apache.thrift.TBase<Access_schedule_slots, Access_schedule_slots._Fields>, java.io.Serializable, Cloneable, Comparable<Access_schedule_slots> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Access_schedule_slots");

  /**
   * Field descriptors give each value's wire id (1 to 4) and type BYTE. The standard reader's
   * switch matches on these same ids and type, so changing either here without changing the reader
   * breaks round trips.
   */
  private static final org.apache.thrift.protocol.TField START_INTERVAL_1_FIELD_DESC = new org.apache.thrift.protocol.TField("start_interval_1", org.apache.thrift.protocol.TType.BYTE, (short)1);
  private static final org.apache.thrift.protocol.TField STOP_INTERVAL_1_FIELD_DESC = new org.apache.thrift.protocol.TField("stop_interval_1", org.apache.thrift.protocol.TType.BYTE, (short)2);
  private static final org.apache.thrift.protocol.TField START_INTERVAL_2_FIELD_DESC = new org.apache.thrift.protocol.TField("start_interval_2", org.apache.thrift.protocol.TType.BYTE, (short)3);
  private static final org.apache.thrift.protocol.TField STOP_INTERVAL_2_FIELD_DESC = new org.apache.thrift.protocol.TField("stop_interval_2", org.apache.thrift.protocol.TType.BYTE, (short)4);

  /**
   * Both factories are shared statics, but each getScheme call returns a new scheme object.
   */
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new Access_schedule_slotsStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new Access_schedule_slotsTupleSchemeFactory();

  /**
   * Public fields can be assigned directly, but doing so leaves the matching isset bit unchanged.
   * Assign through the setters when the tuple scheme or compareTo must see the value as present.
   */
  public byte start_interval_1;
  public byte stop_interval_1;
  public byte start_interval_2;
  public byte stop_interval_2;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Ids and names here must match the field descriptors above and the keys used in metaDataMap.
     */
    START_INTERVAL_1((short)1, "start_interval_1"),
    STOP_INTERVAL_1((short)2, "stop_interval_1"),
    START_INTERVAL_2((short)3, "start_interval_2"),
    STOP_INTERVAL_2((short)4, "stop_interval_2");

    /**
     * Filled once when the enum class initialises, keyed by the field name string, so lookups by
     * name cost one hash probe.
     */
    private static final java.util.Map<String, _Fields> byName = new java.util.HashMap<String, _Fields>();

    static {
      for (_Fields field : java.util.EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids outside 1 to 4, including 0 and negatives, fall to the default and return null rather
      // than throwing.
      switch(fieldId) {
        case 1: // START_INTERVAL_1
          return START_INTERVAL_1;
        case 2: // STOP_INTERVAL_1
          return STOP_INTERVAL_1;
        case 3: // START_INTERVAL_2
          return START_INTERVAL_2;
        case 4: // STOP_INTERVAL_2
          return STOP_INTERVAL_2;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, except a missing id becomes an IllegalArgumentException
      // that names the id.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // An unknown name, or null, gives null: HashMap accepts a null key and no entry is stored
      // under it.
      return byName.get(name);
    }

    /**
     * Wire id and name stay fixed for each constant; getThriftFieldId and getFieldName return them
     * unchanged.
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
  private static final int __START_INTERVAL_1_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield; bit 0 holds start_interval_1's flag, so a fully set
   * struct has the low four bits set, value 15.
   */
  private static final int __STOP_INTERVAL_1_ISSET_ID = 1;
  private static final int __START_INTERVAL_2_ISSET_ID = 2;
  private static final int __STOP_INTERVAL_2_ISSET_ID = 3;
  /**
   * Presence flags for the four primitive fields, which cannot be null and so need a separate
   * marker. Starts at 0, meaning nothing is set.
   */
  private byte __isset_bitfield = 0;
  /**
   * Per-field metadata, all marked DEFAULT requirement with BYTE value type.
   */
  public static final java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order, which is id order 1 to 4.
    java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new java.util.EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.START_INTERVAL_1, new org.apache.thrift.meta_data.FieldMetaData("start_interval_1", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE)));
    tmpMap.put(_Fields.STOP_INTERVAL_1, new org.apache.thrift.meta_data.FieldMetaData("stop_interval_1", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE)));
    tmpMap.put(_Fields.START_INTERVAL_2, new org.apache.thrift.meta_data.FieldMetaData("start_interval_2", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE)));
    tmpMap.put(_Fields.STOP_INTERVAL_2, new org.apache.thrift.meta_data.FieldMetaData("stop_interval_2", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE)));
    // Wrapped so callers cannot change the shared metadata after class initialisation.
    metaDataMap = java.util.Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class so library code can look up field metadata by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Access_schedule_slots.class, metaDataMap);
  }

  /**
   * Leaves all four values at 0 with every isset flag clear.
   */
  public Access_schedule_slots() {
  }

  /**
   * Sets all four values and marks every one as present, so the tuple writer will emit all four
   * bytes.
   */
  public Access_schedule_slots(
    byte start_interval_1,
    byte stop_interval_1,
    byte start_interval_2,
    byte stop_interval_2)
  {
    this();
    this.start_interval_1 = start_interval_1;
    setStart_interval_1IsSet(true);
    this.stop_interval_1 = stop_interval_1;
    setStop_interval_1IsSet(true);
    this.start_interval_2 = start_interval_2;
    setStart_interval_2IsSet(true);
    this.stop_interval_2 = stop_interval_2;
    setStop_interval_2IsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Access_schedule_slots(Access_schedule_slots other) {
    // Copies the flag bits as well as the values, so a copy reports the same fields as set; every
    // field is a primitive, so nothing is shared with other.
    __isset_bitfield = other.__isset_bitfield;
    this.start_interval_1 = other.start_interval_1;
    this.stop_interval_1 = other.stop_interval_1;
    this.start_interval_2 = other.start_interval_2;
    this.stop_interval_2 = other.stop_interval_2;
  }

  /**
   * Returns a new independent instance through the copy constructor.
   */
  public Access_schedule_slots deepCopy() {
    return new Access_schedule_slots(this);
  }

  @Override
  public void clear() {
    setStart_interval_1IsSet(false);
    this.start_interval_1 = 0;
    setStop_interval_1IsSet(false);
    this.stop_interval_1 = 0;
    setStart_interval_2IsSet(false);
    this.start_interval_2 = 0;
    setStop_interval_2IsSet(false);
    this.stop_interval_2 = 0;
  }

  public byte getStart_interval_1() {
    return this.start_interval_1;
  }

  /**
   * Returns this so calls can be chained, for example new
   * Access_schedule_slots().setStart_interval_1((byte)1).setStop_interval_1((byte)5).
   */
  public Access_schedule_slots setStart_interval_1(byte start_interval_1) {
    this.start_interval_1 = start_interval_1;
    setStart_interval_1IsSet(true);
    return this;
  }

  /**
   * Clears only the flag bit; the stored byte keeps its last value.
   */
  public void unsetStart_interval_1() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __START_INTERVAL_1_ISSET_ID);
  }

  /** Returns true if field start_interval_1 is set (has been assigned a value) and false otherwise */
  public boolean isSetStart_interval_1() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __START_INTERVAL_1_ISSET_ID);
  }

  /**
   * Updates only the flag, not the value; passing false has the same effect as
   * unsetStart_interval_1.
   */
  public void setStart_interval_1IsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __START_INTERVAL_1_ISSET_ID, value);
  }

  public byte getStop_interval_1() {
    return this.stop_interval_1;
  }

  /**
   * Assigns the value and marks the field as present in one step.
   */
  public Access_schedule_slots setStop_interval_1(byte stop_interval_1) {
    this.stop_interval_1 = stop_interval_1;
    setStop_interval_1IsSet(true);
    return this;
  }

  /**
   * Only the presence bit for stop_interval_1 is cleared; the byte value stays.
   */
  public void unsetStop_interval_1() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __STOP_INTERVAL_1_ISSET_ID);
  }

  /** Returns true if field stop_interval_1 is set (has been assigned a value) and false otherwise */
  public boolean isSetStop_interval_1() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __STOP_INTERVAL_1_ISSET_ID);
  }

  public void setStop_interval_1IsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __STOP_INTERVAL_1_ISSET_ID, value);
  }

  public byte getStart_interval_2() {
    return this.start_interval_2;
  }

  /**
   * Same pattern as the other setters: store the byte, set bit 2, return this for chaining.
   */
  public Access_schedule_slots setStart_interval_2(byte start_interval_2) {
    this.start_interval_2 = start_interval_2;
    setStart_interval_2IsSet(true);
    return this;
  }

  /**
   * Clears bit 2 only; the stored value is left in place.
   */
  public void unsetStart_interval_2() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __START_INTERVAL_2_ISSET_ID);
  }

  /** Returns true if field start_interval_2 is set (has been assigned a value) and false otherwise */
  public boolean isSetStart_interval_2() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __START_INTERVAL_2_ISSET_ID);
  }

  public void setStart_interval_2IsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __START_INTERVAL_2_ISSET_ID, value);
  }

  public byte getStop_interval_2() {
    return this.stop_interval_2;
  }

  /**
   * Stores the byte, sets bit 3 and returns this for chaining.
   */
  public Access_schedule_slots setStop_interval_2(byte stop_interval_2) {
    this.stop_interval_2 = stop_interval_2;
    setStop_interval_2IsSet(true);
    return this;
  }

  /**
   * Clears bit 3 only; the stored value is left in place.
   */
  public void unsetStop_interval_2() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __STOP_INTERVAL_2_ISSET_ID);
  }

  /** Returns true if field stop_interval_2 is set (has been assigned a value) and false otherwise */
  public boolean isSetStop_interval_2() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __STOP_INTERVAL_2_ISSET_ID);
  }

  public void setStop_interval_2IsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __STOP_INTERVAL_2_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields. A null field throws NullPointerException from the switch, and
   * a non-Byte value throws ClassCastException at the cast.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case START_INTERVAL_1:
      // Null means unset: the flag is cleared but the old byte value remains.
      if (value == null) {
        unsetStart_interval_1();
      } else {
        // The Byte is unboxed and passed to the typed setter, which also sets the flag.
        setStart_interval_1((Byte)value);
      }
      break;

    case STOP_INTERVAL_1:
      if (value == null) {
        unsetStop_interval_1();
      } else {
        setStop_interval_1((Byte)value);
      }
      break;

    case START_INTERVAL_2:
      if (value == null) {
        unsetStart_interval_2();
      } else {
        setStart_interval_2((Byte)value);
      }
      break;

    case STOP_INTERVAL_2:
      if (value == null) {
        unsetStop_interval_2();
      } else {
        setStop_interval_2((Byte)value);
      }
      break;

    }
  }

  /**
   * Returns the byte boxed as a Byte whether or not the field is flagged as set, so an unset field
   * reads as its stored value, 0 after construction or clear.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case START_INTERVAL_1:
      return getStart_interval_1();

    case STOP_INTERVAL_1:
      return getStop_interval_1();

    case START_INTERVAL_2:
      return getStart_interval_2();

    case STOP_INTERVAL_2:
      return getStop_interval_2();

    }
    // Reached only if the switch returns nothing, which happens for no current constant.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here with IllegalArgumentException instead of failing inside the
    // switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case START_INTERVAL_1:
      return isSetStart_interval_1();
    case STOP_INTERVAL_1:
      return isSetStop_interval_1();
    case START_INTERVAL_2:
      return isSetStart_interval_2();
    case STOP_INTERVAL_2:
      return isSetStop_interval_2();
    }
    // Reached only if the switch returns nothing, which happens for no current constant.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof Access_schedule_slots)
      return this.equals((Access_schedule_slots)that);
    return false;
  }

  /**
   * Compares the four byte values in id order and returns false at the first difference. The
   * presence locals are always true for these primitive fields, so the isset flags play no part in
   * equality.
   */
  public boolean equals(Access_schedule_slots that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Both presence values are constant true, so the outer test always passes and the inner
    // mismatch test never returns; only the value comparison decides.
    boolean this_present_start_interval_1 = true;
    boolean that_present_start_interval_1 = true;
    if (this_present_start_interval_1 || that_present_start_interval_1) {
      if (!(this_present_start_interval_1 && that_present_start_interval_1))
        return false;
      if (this.start_interval_1 != that.start_interval_1)
        return false;
    }

    boolean this_present_stop_interval_1 = true;
    boolean that_present_stop_interval_1 = true;
    if (this_present_stop_interval_1 || that_present_stop_interval_1) {
      if (!(this_present_stop_interval_1 && that_present_stop_interval_1))
        return false;
      if (this.stop_interval_1 != that.stop_interval_1)
        return false;
    }

    boolean this_present_start_interval_2 = true;
    boolean that_present_start_interval_2 = true;
    if (this_present_start_interval_2 || that_present_start_interval_2) {
      if (!(this_present_start_interval_2 && that_present_start_interval_2))
        return false;
      if (this.start_interval_2 != that.start_interval_2)
        return false;
    }

    boolean this_present_stop_interval_2 = true;
    boolean that_present_stop_interval_2 = true;
    if (this_present_stop_interval_2 || that_present_stop_interval_2) {
      if (!(this_present_stop_interval_2 && that_present_stop_interval_2))
        return false;
      if (this.stop_interval_2 != that.stop_interval_2)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four bytes in id order, multiplying the running total by 8191 before adding each
    // next byte. Bytes are sign-extended, so a value of -1 subtracts 1, and int overflow wraps.
    // Like equals, it ignores the isset flags, so objects that are equal always hash alike.
    return (((start_interval_1 + 8191) * 8191 + stop_interval_1) * 8191 + start_interval_2) * 8191 + stop_interval_2;
  }

  @Override
  public int compareTo(Access_schedule_slots other) {
    // Instances of different runtime classes order by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in id order, an unset field sorts before a set one because false orders below
    // true. If this side is unset and other is set, the result is negative and the remaining
    // fields are not examined.
    lastComparison = Boolean.valueOf(isSetStart_interval_1()).compareTo(other.isSetStart_interval_1());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // The flags are equal at this point, so the values are compared only when both sides are set;
    // two unset fields count as equal whatever bytes they hold.
    if (isSetStart_interval_1()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.start_interval_1, other.start_interval_1);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStop_interval_1()).compareTo(other.isSetStop_interval_1());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStop_interval_1()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stop_interval_1, other.stop_interval_1);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStart_interval_2()).compareTo(other.isSetStart_interval_2());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStart_interval_2()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.start_interval_2, other.start_interval_2);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStop_interval_2()).compareTo(other.isSetStop_interval_2());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStop_interval_2()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stop_interval_2, other.stop_interval_2);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Gives null for unknown ids, the same as _Fields.findByThriftId.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The protocol decides which scheme parses the incoming data into this object.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints all four raw values, including unset ones, in the form
    // Access_schedule_slots(start_interval_1:1, stop_interval_1:5, start_interval_2:0,
    // stop_interval_2:0).
    StringBuilder sb = new StringBuilder("Access_schedule_slots(");
    boolean first = true;

    sb.append("start_interval_1:");
    sb.append(this.start_interval_1);
    first = false;
    if (!first) sb.append(", ");
    sb.append("stop_interval_1:");
    sb.append(this.stop_interval_1);
    first = false;
    if (!first) sb.append(", ");
    sb.append("start_interval_2:");
    sb.append(this.start_interval_2);
    first = false;
    if (!first) sb.append(", ");
    sb.append("stop_interval_2:");
    sb.append(this.stop_interval_2);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Both scheme readers call this after reading, and the standard writer calls it before writing;
   * with no required fields it accepts any state.
   */
  public void validate() throws org.apache.thrift.TException {
    // no required fields or sub-structs to check
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization is routed through Thrift's compact protocol; a TException is wrapped so
      // callers only see IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // deserialization skips the constructor, so the isset flags are reset here
      __isset_bitfield = 0;
      // Reads the fields back through the same compact protocol that writeObject used; any field
      // missing from the stream keeps its default value and stays unset.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // Picks the standard scheme when the protocol reports StandardScheme; every other protocol
    // scheme, such as the tuple one, gets the tuple scheme.
    return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  private static class Access_schedule_slotsStandardSchemeFactory implements SchemeFactory {
    /**
     * Returns a new scheme object on every call.
     */
    public Access_schedule_slotsStandardScheme getScheme() {
      return new Access_schedule_slotsStandardScheme();
    }
  }

  private static class Access_schedule_slotsStandardScheme extends StandardScheme<Access_schedule_slots> {

    /**
     * Reads tagged fields until a STOP marker, so fields may arrive in any order and absent fields
     * keep their current value and flag.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, Access_schedule_slots struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // The STOP type marks the end of this struct's field list.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // The case matches the wire id, and the type check below guards each field.
        switch (schemeField.id) {
          case 1: // START_INTERVAL_1
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              struct.start_interval_1 = iprot.readByte();
              struct.setStart_interval_1IsSet(true);
            } else { 
              // A known id sent with the wrong type is skipped rather than cast, leaving the field
              // untouched.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // STOP_INTERVAL_1
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              struct.stop_interval_1 = iprot.readByte();
              struct.setStop_interval_1IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // START_INTERVAL_2
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              struct.start_interval_2 = iprot.readByte();
              struct.setStart_interval_2IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // STOP_INTERVAL_2
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              struct.stop_interval_2 = iprot.readByte();
              struct.setStop_interval_2IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped whole, so data written with additional fields can still be
          // read.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Each field, whether read or skipped, is closed before the next header is read.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct is read, so any check sees the final state.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Access_schedule_slots struct) throws org.apache.thrift.TException {
      // Runs before anything is written, so a failing check would leave the output untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // All four fields are written every time, whether set or not, each preceded by its id and
      // BYTE type.
      oprot.writeFieldBegin(START_INTERVAL_1_FIELD_DESC);
      oprot.writeByte(struct.start_interval_1);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(STOP_INTERVAL_1_FIELD_DESC);
      oprot.writeByte(struct.stop_interval_1);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(START_INTERVAL_2_FIELD_DESC);
      oprot.writeByte(struct.start_interval_2);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(STOP_INTERVAL_2_FIELD_DESC);
      oprot.writeByte(struct.stop_interval_2);
      oprot.writeFieldEnd();
      // Writes the STOP marker that ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class Access_schedule_slotsTupleSchemeFactory implements SchemeFactory {
    public Access_schedule_slotsTupleScheme getScheme() {
      return new Access_schedule_slotsTupleScheme();
    }
  }

  private static class Access_schedule_slotsTupleScheme extends TupleScheme<Access_schedule_slots> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Access_schedule_slots struct) throws org.apache.thrift.TException {
      // This cast assumes the tuple scheme is only picked for a TTupleProtocol, which scheme()
      // does for any protocol whose scheme is not StandardScheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bits 0 to 3 follow the isset flags in id order. For example, with only start_interval_1
      // and stop_interval_2 set, bits 0 and 3 are set and two bytes follow the mask.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetStart_interval_1()) {
        optionals.set(0);
      }
      if (struct.isSetStop_interval_1()) {
        optionals.set(1);
      }
      if (struct.isSetStart_interval_2()) {
        optionals.set(2);
      }
      if (struct.isSetStop_interval_2()) {
        optionals.set(3);
      }
      // The width of 4 must match readBitSet(4) in read, or the two sides would disagree on where
      // the mask ends.
      oprot.writeBitSet(optionals, 4);
      // Only flagged fields are written, in the same id order as the mask bits, so the reader can
      // match each byte to its field without tags.
      if (struct.isSetStart_interval_1()) {
        oprot.writeByte(struct.start_interval_1);
      }
      if (struct.isSetStop_interval_1()) {
        oprot.writeByte(struct.stop_interval_1);
      }
      if (struct.isSetStart_interval_2()) {
        oprot.writeByte(struct.start_interval_2);
      }
      if (struct.isSetStop_interval_2()) {
        oprot.writeByte(struct.stop_interval_2);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Access_schedule_slots struct) throws org.apache.thrift.TException {
      // Tuple data carries no field ids, so this reader depends entirely on the writer's bit order
      // and byte order.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the four-bit presence mask written by write.
      java.util.BitSet incoming = iprot.readBitSet(4);
      // Each set bit consumes one byte in id order; fields whose bit is clear keep their existing
      // value and flag.
      if (incoming.get(0)) {
        struct.start_interval_1 = iprot.readByte();
        struct.setStart_interval_1IsSet(true);
      }
      if (incoming.get(1)) {
        struct.stop_interval_1 = iprot.readByte();
        struct.setStop_interval_1IsSet(true);
      }
      if (incoming.get(2)) {
        struct.start_interval_2 = iprot.readByte();
        struct.setStart_interval_2IsSet(true);
      }
      if (incoming.get(3)) {
        struct.stop_interval_2 = iprot.readByte();
        struct.setStop_interval_2IsSet(true);
      }
    }
  }

}
