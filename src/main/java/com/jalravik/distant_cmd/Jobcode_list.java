/*
 * Holds a numbered, named list of 32-bit integer codes as a Thrift struct and moves it to and from
 * Thrift protocols and Java serialization. Field 1 is a short number, field 2 a string name and
 * field 3 an optional integer list. Presence of the number is kept in a bit field, while the name
 * and list count as present when non-null. read and write pick a nested scheme per protocol: the
 * standard scheme writes tagged fields and skips unknown ones, and the tuple scheme writes a
 * presence bit set followed by the present values. Java serialization reuses write and read
 * through the compact protocol.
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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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
 * Instances are mutable and unsynchronized. The fields are public, and assigning list_number
 * directly leaves isSetList_number false until setList_numberIsSet(true) is called.
 */
public class Jobcode_list implements TBase<Jobcode_list, Jobcode_list._Fields>, Serializable, Cloneable, Comparable<Jobcode_list> {
  private static final TStruct STRUCT_DESC = new TStruct("Jobcode_list");

  /**
   * These ids and wire types are what the standard scheme writes. They must match the case labels
   * in its read switch and the ids in _Fields.
   */
  private static final TField LIST_NUMBER_FIELD_DESC = new TField("list_number", TType.I16, (short)1);
  private static final TField LIST_NAME_FIELD_DESC = new TField("list_name", TType.STRING, (short)2);
  private static final TField JOBCODE_VALUES_FIELD_DESC = new TField("jobcode_values", TType.LIST, (short)3);

  /**
   * The factories are shared statically, but each getScheme call returns a new scheme object.
   */
  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new Jobcode_listStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new Jobcode_listTupleSchemeFactory();

  /**
   * A primitive cannot be null, so whether list_number was given is kept in bit 0 of
   * __isset_bitfield; 0 is both the default and a legal value.
   */
  public short list_number;
  public String list_name;
  /**
   * null means absent; an empty list counts as present and is written as a zero-length list.
   */
  public List<Integer> jobcode_values; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    LIST_NUMBER((short)1, "list_number"),
    LIST_NAME((short)2, "list_name"),
    JOBCODE_VALUES((short)3, "jobcode_values");

    /**
     * Filled once from every constant in the static block below, so findByName resolves exactly
     * the three declared names, case-sensitively, and returns null for anything else.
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
      // Ids are matched by value, not by ordinal. An id outside 1 to 3 returns null, which lets
      // callers skip it.
      switch(fieldId) {
        case 1: // LIST_NUMBER
          return LIST_NUMBER;
        case 2: // LIST_NAME
          return LIST_NAME;
        case 3: // JOBCODE_VALUES
          return JOBCODE_VALUES;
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
  private static final int __LIST_NUMBER_ISSET_ID = 0;
  /**
   * Bit 0 records whether list_number was set; no other bit is used.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.JOBCODE_VALUES};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The EnumMap keeps entries in declaration order. The map is made unmodifiable and registered
    // with FieldMetaData so Thrift utilities can look up this struct's field metadata by class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.LIST_NUMBER, new FieldMetaData("list_number", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I16)));
    tmpMap.put(_Fields.LIST_NAME, new FieldMetaData("list_name", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.JOBCODE_VALUES, new FieldMetaData("jobcode_values", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.I32))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(Jobcode_list.class, metaDataMap);
  }

  /**
   * Leaves every field absent: list_number is 0 with its bit clear, and both references are null.
   */
  public Jobcode_list() {
  }

  /**
   * Marks list_number as set even when the value is 0. A null name leaves list_name absent, and
   * jobcode_values stays absent.
   */
  public Jobcode_list(
    short list_number,
    String list_name)
  {
    this();
    this.list_number = list_number;
    setList_numberIsSet(true);
    this.list_name = list_name;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Jobcode_list(Jobcode_list other) {
    // Copying the whole byte carries over the list_number flag as it is, including a clear flag
    // beside a nonzero value left by unsetList_number.
    __isset_bitfield = other.__isset_bitfield;
    this.list_number = other.list_number;
    if (other.isSetList_name()) {
      this.list_name = other.list_name;
    }
    if (other.isSetJobcode_values()) {
      // A new ArrayList means later changes to either copy's list do not reach the other. The
      // Integer elements and the String are shared, which works because both types are immutable.
      List<Integer> __this__jobcode_values = new ArrayList<Integer>(other.jobcode_values);
      this.jobcode_values = __this__jobcode_values;
    }
  }

  public Jobcode_list deepCopy() {
    return new Jobcode_list(this);
  }

  @Override
  public void clear() {
    // Zeroes the number as well as clearing its flag. unsetList_number differs: it clears only the
    // flag.
    setList_numberIsSet(false);
    this.list_number = 0;
    this.list_name = null;
    this.jobcode_values = null;
  }

  public short getList_number() {
    return this.list_number;
  }

  public Jobcode_list setList_number(short list_number) {
    this.list_number = list_number;
    setList_numberIsSet(true);
    return this;
  }

  public void unsetList_number() {
    // Only the flag changes. The old value remains, still shows in toString and equals, and is
    // still written by the standard scheme.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LIST_NUMBER_ISSET_ID);
  }

  /** Returns true if field list_number is set (has been assigned a value) and false otherwise */
  public boolean isSetList_number() {
    return EncodingUtils.testBit(__isset_bitfield, __LIST_NUMBER_ISSET_ID);
  }

  public void setList_numberIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LIST_NUMBER_ISSET_ID, value);
  }

  public String getList_name() {
    return this.list_name;
  }

  /**
   * Passing null makes the name absent, since presence is judged by non-null.
   */
  public Jobcode_list setList_name(String list_name) {
    this.list_name = list_name;
    return this;
  }

  public void unsetList_name() {
    this.list_name = null;
  }

  /** Returns true if field list_name is set (has been assigned a value) and false otherwise */
  public boolean isSetList_name() {
    return this.list_name != null;
  }

  /**
   * true does nothing here; a name becomes present only when a non-null string is assigned.
   */
  public void setList_nameIsSet(boolean value) {
    if (!value) {
      this.list_name = null;
    }
  }

  public int getJobcode_valuesSize() {
    return (this.jobcode_values == null) ? 0 : this.jobcode_values.size();
  }

  public Iterator<Integer> getJobcode_valuesIterator() {
    // Returns null rather than an empty iterator when the list is absent.
    return (this.jobcode_values == null) ? null : this.jobcode_values.iterator();
  }

  /**
   * Creates the list on first use, so adding to an absent list makes it present.
   */
  public void addToJobcode_values(int elem) {
    if (this.jobcode_values == null) {
      this.jobcode_values = new ArrayList<Integer>();
    }
    this.jobcode_values.add(elem);
  }

  public List<Integer> getJobcode_values() {
    return this.jobcode_values;
  }

  /**
   * Keeps the caller's list object itself, so later changes through either reference are shared.
   * null makes the field absent.
   */
  public Jobcode_list setJobcode_values(List<Integer> jobcode_values) {
    this.jobcode_values = jobcode_values;
    return this;
  }

  public void unsetJobcode_values() {
    this.jobcode_values = null;
  }

  /** Returns true if field jobcode_values is set (has been assigned a value) and false otherwise */
  public boolean isSetJobcode_values() {
    return this.jobcode_values != null;
  }

  public void setJobcode_valuesIsSet(boolean value) {
    if (!value) {
      this.jobcode_values = null;
    }
  }

  /**
   * value must be the field's boxed type: a Short for LIST_NUMBER (an Integer fails the cast), a
   * String, or a List of Integer. null unsets the field, and a null field throws
   * NullPointerException from the switch. The list cast is unchecked, so wrong element types
   * surface only when elements are read.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case LIST_NUMBER:
      if (value == null) {
        unsetList_number();
      } else {
        setList_number((Short)value);
      }
      break;

    case LIST_NAME:
      if (value == null) {
        unsetList_name();
      } else {
        setList_name((String)value);
      }
      break;

    case JOBCODE_VALUES:
      if (value == null) {
        unsetJobcode_values();
      } else {
        setJobcode_values((List<Integer>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case LIST_NUMBER:
      // The number is boxed and returned whether or not its flag is set.
      return Short.valueOf(getList_number());

    case LIST_NAME:
      return getList_name();

    case JOBCODE_VALUES:
      return getJobcode_values();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case LIST_NUMBER:
      return isSetList_number();
    case LIST_NAME:
      return isSetList_name();
    case JOBCODE_VALUES:
      return isSetJobcode_values();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof Jobcode_list)
      return this.equals((Jobcode_list)that);
    return false;
  }

  public boolean equals(Jobcode_list that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // list_number is treated as always present, so only the values are compared and the set flag
    // is ignored; compareTo checks the flag first.
    boolean this_present_list_number = true;
    boolean that_present_list_number = true;
    if (this_present_list_number || that_present_list_number) {
      if (!(this_present_list_number && that_present_list_number))
        return false;
      if (this.list_number != that.list_number)
        return false;
    }

    boolean this_present_list_name = true && this.isSetList_name();
    boolean that_present_list_name = true && that.isSetList_name();
    if (this_present_list_name || that_present_list_name) {
      if (!(this_present_list_name && that_present_list_name))
        return false;
      // Both names are non-null here, because the presence checks above return early otherwise.
      if (!this.list_name.equals(that.list_name))
        return false;
    }

    boolean this_present_jobcode_values = true && this.isSetJobcode_values();
    boolean that_present_jobcode_values = true && that.isSetJobcode_values();
    if (this_present_jobcode_values || that_present_jobcode_values) {
      if (!(this_present_jobcode_values && that_present_jobcode_values))
        return false;
      // List equality goes element by element in order, so [1, 2] and [2, 1] differ.
      if (!this.jobcode_values.equals(that.jobcode_values))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 8191. An absent reference adds the marker 524287, and a present one
    // adds 131071 plus its hash. Example: list_number 5 with no name gives 1*8191+5 = 8196, then
    // 8196*8191+524287 = 67657723; later steps wrap in int arithmetic.
    int hashCode = 1;

    hashCode = hashCode * 8191 + list_number;

    hashCode = hashCode * 8191 + ((isSetList_name()) ? 131071 : 524287);
    if (isSetList_name())
      hashCode = hashCode * 8191 + list_name.hashCode();

    hashCode = hashCode * 8191 + ((isSetJobcode_values()) ? 131071 : 524287);
    if (isSetJobcode_values())
      hashCode = hashCode * 8191 + jobcode_values.hashCode();

    return hashCode;
  }

  @Override
  public int compareTo(Jobcode_list other) {
    // Objects of different runtime classes order by class name. A null other throws
    // NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in id order, an absent field sorts before a present one because false orders
    // before true. Values are compared only when both sides are present, and the first difference
    // decides.
    lastComparison = Boolean.valueOf(isSetList_number()).compareTo(other.isSetList_number());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetList_number()) {
      lastComparison = TBaseHelper.compareTo(this.list_number, other.list_number);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetList_name()).compareTo(other.isSetList_name());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetList_name()) {
      lastComparison = TBaseHelper.compareTo(this.list_name, other.list_name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetJobcode_values()).compareTo(other.isSetJobcode_values());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJobcode_values()) {
      lastComparison = TBaseHelper.compareTo(this.jobcode_values, other.jobcode_values);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Returns null for ids other than 1 to 3.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    scheme(iprot).read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // list_number and list_name are always printed, with a null name shown as null. jobcode_values
    // appears only when present. The first flag only controls the comma separators.
    StringBuilder sb = new StringBuilder("Jobcode_list(");
    boolean first = true;

    sb.append("list_number:");
    sb.append(this.list_number);
    first = false;
    if (!first) sb.append(", ");
    sb.append("list_name:");
    if (this.list_name == null) {
      sb.append("null");
    } else {
      sb.append(this.list_name);
    }
    first = false;
    if (isSetJobcode_values()) {
      if (!first) sb.append(", ");
      sb.append("jobcode_values:");
      if (this.jobcode_values == null) {
        sb.append("null");
      } else {
        sb.append(this.jobcode_values);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * The metadata marks no field as required, so nothing is checked. Both schemes still call this
   * after reading and before writing.
   */
  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // The struct is stored as compact-protocol bytes inside the object stream. A compact
      // protocol reports the standard scheme, so the tagged-field format is used. TException is
      // wrapped because these hooks may only throw IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization doesn't run the default constructor, so reset the isset flags here.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  // Standard scheme for StandardScheme protocols, tuple scheme for everything else.
  private static <S extends IScheme> S scheme(TProtocol proto) {
    // Every protocol whose getScheme is not StandardScheme gets the tuple scheme, and the tuple
    // scheme's methods cast the protocol to TTupleProtocol.
    return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  private static class Jobcode_listStandardSchemeFactory implements SchemeFactory {
    public Jobcode_listStandardScheme getScheme() {
      return new Jobcode_listStandardScheme();
    }
  }

  private static class Jobcode_listStandardScheme extends StandardScheme<Jobcode_list> {

    public void read(TProtocol iprot, Jobcode_list struct) throws TException {
      TField schemeField;
      // Fields may arrive in any order. The loop runs until the STOP marker, and a repeated field
      // overwrites the earlier value.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // LIST_NUMBER
            // A known id with an unexpected wire type is skipped rather than rejected, leaving
            // that field in the struct as it was.
            if (schemeField.type == TType.I16) {
              struct.list_number = iprot.readI16();
              struct.setList_numberIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LIST_NAME
            if (schemeField.type == TType.STRING) {
              struct.list_name = iprot.readString();
              struct.setList_nameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // JOBCODE_VALUES
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // The list is presized from the count in the list header and replaces any list
                // already held.
                struct.jobcode_values = new ArrayList<Integer>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  int elem;
                  elem = iprot.readI32();
                  struct.jobcode_values.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setJobcode_valuesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped whole, so data carrying extra fields still reads.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    public void write(TProtocol oprot, Jobcode_list struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // list_number is written every time, even with its flag clear, and a reader then marks it
      // set. The reference fields are written only when non-null.
      oprot.writeFieldBegin(LIST_NUMBER_FIELD_DESC);
      oprot.writeI16(struct.list_number);
      oprot.writeFieldEnd();
      if (struct.list_name != null) {
        oprot.writeFieldBegin(LIST_NAME_FIELD_DESC);
        oprot.writeString(struct.list_name);
        oprot.writeFieldEnd();
      }
      if (struct.jobcode_values != null) {
        if (struct.isSetJobcode_values()) {
          oprot.writeFieldBegin(JOBCODE_VALUES_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.I32, struct.jobcode_values.size()));
            for (int value : struct.jobcode_values)
            {
              oprot.writeI32(value);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the field loop in read above.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class Jobcode_listTupleSchemeFactory implements SchemeFactory {
    public Jobcode_listTupleScheme getScheme() {
      return new Jobcode_listTupleScheme();
    }
  }

  private static class Jobcode_listTupleScheme extends TupleScheme<Jobcode_list> {

    @Override
    public void write(TProtocol prot, Jobcode_list struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bits 0, 1 and 2 stand for fields 1, 2 and 3. Tuple data carries no field ids or types, so
      // read must take the same three bits and then the values in this same order.
      BitSet optionals = new BitSet();
      if (struct.isSetList_number()) {
        optionals.set(0);
      }
      if (struct.isSetList_name()) {
        optionals.set(1);
      }
      if (struct.isSetJobcode_values()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      // Unlike the standard scheme, this leaves out an unset list_number, so reading into a new
      // struct gives back an unset 0.
      if (struct.isSetList_number()) {
        oprot.writeI16(struct.list_number);
      }
      if (struct.isSetList_name()) {
        oprot.writeString(struct.list_name);
      }
      if (struct.isSetJobcode_values()) {
        {
          // The list goes out as a bare size followed by its elements, with no element-type
          // header.
          oprot.writeI32(struct.jobcode_values.size());
          for (int value : struct.jobcode_values)
          {
            oprot.writeI32(value);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, Jobcode_list struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The bit count must match the 3 written above. A field whose bit is clear is left untouched
      // in struct.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.list_number = iprot.readI16();
        struct.setList_numberIsSet(true);
      }
      if (incoming.get(1)) {
        struct.list_name = iprot.readString();
        struct.setList_nameIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // Given the known element type, this reads only the size written by writeI32 in write.
          TList list = iprot.readListBegin(TType.I32);
          struct.jobcode_values = new ArrayList<Integer>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            int elem;
            elem = iprot.readI32();
            struct.jobcode_values.add(elem);
          }
        }
        struct.setJobcode_valuesIsSet(true);
      }
    }
  }

}
