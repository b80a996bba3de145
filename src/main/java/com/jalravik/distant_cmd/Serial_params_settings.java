/*
 * Holds a set of optional serial-line settings (five enum-typed values and a short net_id) and
 * converts them to and from Thrift protocols. Each enum field counts as present when it is
 * non-null. net_id is a primitive, so its presence lives in bit 0 of a one-byte flag field.
 * Accessors, equals, hashCode, compareTo, toString and both encoders all check presence rather
 * than raw values. read and write hand off to scheme(), which picks a field-tagged standard
 * encoding or a tag-free tuple encoding from the protocol, and Java serialization goes through the
 * same path with TCompactProtocol. _Fields maps numeric ids and wire names to fields for generic
 * callers.
 */
package com.jalravik.distant_cmd;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Implementing TBase lets generic Thrift code read, write, copy and inspect this object field by
 * field; the Comparable ordering is defined in compareTo below.
 */
public class Serial_params_settings implements org.apache.thrift.TBase<Serial_params_settings, Serial_params_settings._Fields>, java.io.Serializable, Cloneable, Comparable<Serial_params_settings> {
  /**
   * Struct name written at struct start by the standard encoder; the tuple encoder writes no names
   * or tags.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Serial_params_settings");

  /**
   * Each descriptor pairs a wire field id with its wire type. The standard decoder's switch must
   * use the same ids and types, and enum fields travel as the I32 from getValue.
   */
  private static final org.apache.thrift.protocol.TField BAUD_FIELD_DESC = new org.apache.thrift.protocol.TField("baud", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField CHAR_SIZE_FIELD_DESC = new org.apache.thrift.protocol.TField("char_size", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField PARITY_FIELD_DESC = new org.apache.thrift.protocol.TField("parity", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField STOP_BIT_FIELD_DESC = new org.apache.thrift.protocol.TField("stop_bit", org.apache.thrift.protocol.TType.I32, (short)4);
  private static final org.apache.thrift.protocol.TField COMMUNICATION_SYSTEM_FIELD_DESC = new org.apache.thrift.protocol.TField("communication_system", org.apache.thrift.protocol.TType.I32, (short)5);
  /**
   * net_id is the only I16 field, so it is written with writeI16 and accepted by the decoder only
   * when tagged I16.
   */
  private static final org.apache.thrift.protocol.TField NET_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("net_id", org.apache.thrift.protocol.TType.I16, (short)6);

  /**
   * Both factories are stateless; scheme() asks one of them for a new scheme object on every read
   * or write.
   */
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new Serial_params_settingsStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new Serial_params_settingsTupleSchemeFactory();

  /**
   * 
   * @see Baud_rate
   */
  public Baud_rate baud; // optional
  /**
   * 
   * @see Data_bits
   */
  public Data_bits char_size; // optional
  /**
   * 
   * @see Parity_bits
   */
  public Parity_bits parity; // optional
  /**
   * 
   * @see Stop_bits
   */
  public Stop_bits stop_bit; // optional
  /**
   * 
   * @see Communication_system_type
   */
  public Communication_system_type communication_system; // optional
  /**
   * A primitive cannot signal absence by null, so presence is kept in bit __NET_ID_ISSET_ID of
   * __isset_bitfield. A value of 0 can mean either unset or a real 0 that was set.
   */
  public short net_id; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * 
     * @see Baud_rate
     */
    BAUD((short)1, "baud"),
    /**
     * 
     * @see Data_bits
     */
    CHAR_SIZE((short)2, "char_size"),
    /**
     * 
     * @see Parity_bits
     */
    PARITY((short)3, "parity"),
    /**
     * 
     * @see Stop_bits
     */
    STOP_BIT((short)4, "stop_bit"),
    /**
     * 
     * @see Communication_system_type
     */
    COMMUNICATION_SYSTEM((short)5, "communication_system"),
    NET_ID((short)6, "net_id");

    /**
     * Filled once in the static block from each constant's wire name, so findByName is a single
     * map lookup.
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
      // Maps the numeric wire id to its constant. Ids outside 1..6 return null rather than
      // throwing, and fieldForId passes that null on.
      switch(fieldId) {
        case 1: // BAUD
          return BAUD;
        case 2: // CHAR_SIZE
          return CHAR_SIZE;
        case 3: // PARITY
          return PARITY;
        case 4: // STOP_BIT
          return STOP_BIT;
        case 5: // COMMUNICATION_SYSTEM
          return COMMUNICATION_SYSTEM;
        case 6: // NET_ID
          return NET_ID;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Example: fieldId 7 gets null from findByThriftId and leads to the exception, while fieldId
      // 6 returns NET_ID.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Keys are wire names such as "char_size", not constant names such as CHAR_SIZE; an unknown
      // name returns null.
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
  private static final int __NET_ID_ISSET_ID = 0;
  /**
   * The byte has room for eight flags, and only bit 0 is used, for net_id. It starts at 0, so a
   * new object reports net_id as unset.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.BAUD,_Fields.CHAR_SIZE,_Fields.PARITY,_Fields.STOP_BIT,_Fields.COMMUNICATION_SYSTEM,_Fields.NET_ID};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap keyed by _Fields keeps its entries in field-id order.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.BAUD, new org.apache.thrift.meta_data.FieldMetaData("baud", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Baud_rate.class)));
    tmpMap.put(_Fields.CHAR_SIZE, new org.apache.thrift.meta_data.FieldMetaData("char_size", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Data_bits.class)));
    tmpMap.put(_Fields.PARITY, new org.apache.thrift.meta_data.FieldMetaData("parity", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Parity_bits.class)));
    tmpMap.put(_Fields.STOP_BIT, new org.apache.thrift.meta_data.FieldMetaData("stop_bit", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Stop_bits.class)));
    tmpMap.put(_Fields.COMMUNICATION_SYSTEM, new org.apache.thrift.meta_data.FieldMetaData("communication_system", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Communication_system_type.class)));
    tmpMap.put(_Fields.NET_ID, new org.apache.thrift.meta_data.FieldMetaData("net_id", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I16)));
    // The map is wrapped unmodifiable before it is published, so callers cannot change it. It is
    // then registered under this class so generic Thrift helpers can look up the metadata by
    // class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Serial_params_settings.class, metaDataMap);
  }

  /**
   * Leaves every enum field null and net_id at 0 with its flag clear, so no field is present.
   */
  public Serial_params_settings() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Serial_params_settings(Serial_params_settings other) {
    // Copying the flag byte carries over net_id's presence; net_id itself is copied below without
    // a check, so value and flag stay paired.
    __isset_bitfield = other.__isset_bitfield;
    // Enum constants are shared singletons, so assigning the reference already fully copies each
    // enum field.
    if (other.isSetBaud()) {
      this.baud = other.baud;
    }
    if (other.isSetChar_size()) {
      this.char_size = other.char_size;
    }
    if (other.isSetParity()) {
      this.parity = other.parity;
    }
    if (other.isSetStop_bit()) {
      this.stop_bit = other.stop_bit;
    }
    if (other.isSetCommunication_system()) {
      this.communication_system = other.communication_system;
    }
    this.net_id = other.net_id;
  }

  /**
   * Delegates to the copy constructor, so the result has its own flag byte and field slots.
   */
  public Serial_params_settings deepCopy() {
    return new Serial_params_settings(this);
  }

  @Override
  public void clear() {
    // Nulling the enum fields is what unsets them. net_id needs its flag cleared explicitly and is
    // then zeroed as well.
    this.baud = null;
    this.char_size = null;
    this.parity = null;
    this.stop_bit = null;
    this.communication_system = null;
    setNet_idIsSet(false);
    this.net_id = 0;
  }

  /**
   * 
   * @see Baud_rate
   */
  public Baud_rate getBaud() {
    return this.baud;
  }

  /**
   * 
   * @see Baud_rate
   */
  public Serial_params_settings setBaud(Baud_rate baud) {
    // Passing null has the same effect as unsetBaud, since presence is the non-null test. Returns
    // this so setters can be chained.
    this.baud = baud;
    return this;
  }

  public void unsetBaud() {
    this.baud = null;
  }

  /** Returns true if field baud is set (has been assigned a value) and false otherwise */
  public boolean isSetBaud() {
    return this.baud != null;
  }

  /**
   * Only false has an effect. true cannot make the field present without a value, so presence
   * still follows baud being non-null.
   */
  public void setBaudIsSet(boolean value) {
    if (!value) {
      this.baud = null;
    }
  }

  /**
   * 
   * @see Data_bits
   */
  public Data_bits getChar_size() {
    return this.char_size;
  }

  /**
   * 
   * @see Data_bits
   */
  public Serial_params_settings setChar_size(Data_bits char_size) {
    // As with setBaud, null here unsets the field.
    this.char_size = char_size;
    return this;
  }

  public void unsetChar_size() {
    this.char_size = null;
  }

  /** Returns true if field char_size is set (has been assigned a value) and false otherwise */
  public boolean isSetChar_size() {
    return this.char_size != null;
  }

  /**
   * As with setBaudIsSet, true changes nothing here.
   */
  public void setChar_sizeIsSet(boolean value) {
    if (!value) {
      this.char_size = null;
    }
  }

  /**
   * 
   * @see Parity_bits
   */
  public Parity_bits getParity() {
    return this.parity;
  }

  /**
   * 
   * @see Parity_bits
   */
  public Serial_params_settings setParity(Parity_bits parity) {
    this.parity = parity;
    return this;
  }

  public void unsetParity() {
    this.parity = null;
  }

  /** Returns true if field parity is set (has been assigned a value) and false otherwise */
  public boolean isSetParity() {
    return this.parity != null;
  }

  public void setParityIsSet(boolean value) {
    if (!value) {
      this.parity = null;
    }
  }

  /**
   * 
   * @see Stop_bits
   */
  public Stop_bits getStop_bit() {
    return this.stop_bit;
  }

  /**
   * 
   * @see Stop_bits
   */
  public Serial_params_settings setStop_bit(Stop_bits stop_bit) {
    this.stop_bit = stop_bit;
    return this;
  }

  public void unsetStop_bit() {
    this.stop_bit = null;
  }

  /** Returns true if field stop_bit is set (has been assigned a value) and false otherwise */
  public boolean isSetStop_bit() {
    return this.stop_bit != null;
  }

  public void setStop_bitIsSet(boolean value) {
    if (!value) {
      this.stop_bit = null;
    }
  }

  /**
   * 
   * @see Communication_system_type
   */
  public Communication_system_type getCommunication_system() {
    return this.communication_system;
  }

  /**
   * 
   * @see Communication_system_type
   */
  public Serial_params_settings setCommunication_system(Communication_system_type communication_system) {
    this.communication_system = communication_system;
    return this;
  }

  public void unsetCommunication_system() {
    this.communication_system = null;
  }

  /** Returns true if field communication_system is set (has been assigned a value) and false otherwise */
  public boolean isSetCommunication_system() {
    return this.communication_system != null;
  }

  public void setCommunication_systemIsSet(boolean value) {
    if (!value) {
      this.communication_system = null;
    }
  }

  public short getNet_id() {
    return this.net_id;
  }

  /**
   * Sets the value and the flag together. Setting 0 still marks the field present, which is how a
   * real 0 differs from unset.
   */
  public Serial_params_settings setNet_id(short net_id) {
    this.net_id = net_id;
    setNet_idIsSet(true);
    return this;
  }

  public void unsetNet_id() {
    // Clears only the flag. The old value stays in net_id and getNet_id still returns it, but
    // equals, hashCode, compareTo, toString and both encoders ignore it.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __NET_ID_ISSET_ID);
  }

  /** Returns true if field net_id is set (has been assigned a value) and false otherwise */
  public boolean isSetNet_id() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __NET_ID_ISSET_ID);
  }

  public void setNet_idIsSet(boolean value) {
    // setBit returns a new byte with bit 0 set or cleared. The result must be stored back, because
    // the byte is passed by value.
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __NET_ID_ISSET_ID, value);
  }

  /**
   * Generic setter for reflective Thrift code. Null unsets the field; otherwise the value is cast
   * to the field's type, so a value of the wrong type throws ClassCastException. For NET_ID the
   * Short is unboxed and goes through setNet_id, which also sets the flag.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case BAUD:
      if (value == null) {
        unsetBaud();
      } else {
        setBaud((Baud_rate)value);
      }
      break;

    case CHAR_SIZE:
      if (value == null) {
        unsetChar_size();
      } else {
        setChar_size((Data_bits)value);
      }
      break;

    case PARITY:
      if (value == null) {
        unsetParity();
      } else {
        setParity((Parity_bits)value);
      }
      break;

    case STOP_BIT:
      if (value == null) {
        unsetStop_bit();
      } else {
        setStop_bit((Stop_bits)value);
      }
      break;

    case COMMUNICATION_SYSTEM:
      if (value == null) {
        unsetCommunication_system();
      } else {
        setCommunication_system((Communication_system_type)value);
      }
      break;

    case NET_ID:
      if (value == null) {
        unsetNet_id();
      } else {
        setNet_id((Short)value);
      }
      break;

    }
  }

  /**
   * Returns the raw field without checking presence. For NET_ID it boxes net_id, so an unset
   * net_id still comes back as a Short rather than null; check isSet first when presence matters.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BAUD:
      return getBaud();

    case CHAR_SIZE:
      return getChar_size();

    case PARITY:
      return getParity();

    case STOP_BIT:
      return getStop_bit();

    case COMMUNICATION_SYSTEM:
      return getCommunication_system();

    case NET_ID:
      return getNet_id();

    }
    // Reached only if _Fields gains a constant with no case above; a null argument instead throws
    // NullPointerException at the switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected up front with IllegalArgumentException, whereas getFieldValue and
    // setFieldValue fail at their switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case BAUD:
      return isSetBaud();
    case CHAR_SIZE:
      return isSetChar_size();
    case PARITY:
      return isSetParity();
    case STOP_BIT:
      return isSetStop_bit();
    case COMMUNICATION_SYSTEM:
      return isSetCommunication_system();
    case NET_ID:
      return isSetNet_id();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Anything not of this type, including null, is unequal.
    if (that instanceof Serial_params_settings)
      return this.equals((Serial_params_settings)that);
    return false;
  }

  public boolean equals(Serial_params_settings that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // The "true &&" adds nothing, so the test is just presence. A field absent on both sides is
    // skipped, present on only one side makes the objects unequal, and present on both compares
    // the values.
    boolean this_present_baud = true && this.isSetBaud();
    boolean that_present_baud = true && that.isSetBaud();
    if (this_present_baud || that_present_baud) {
      if (!(this_present_baud && that_present_baud))
        return false;
      if (!this.baud.equals(that.baud))
        return false;
    }

    boolean this_present_char_size = true && this.isSetChar_size();
    boolean that_present_char_size = true && that.isSetChar_size();
    if (this_present_char_size || that_present_char_size) {
      if (!(this_present_char_size && that_present_char_size))
        return false;
      if (!this.char_size.equals(that.char_size))
        return false;
    }

    boolean this_present_parity = true && this.isSetParity();
    boolean that_present_parity = true && that.isSetParity();
    if (this_present_parity || that_present_parity) {
      if (!(this_present_parity && that_present_parity))
        return false;
      if (!this.parity.equals(that.parity))
        return false;
    }

    boolean this_present_stop_bit = true && this.isSetStop_bit();
    boolean that_present_stop_bit = true && that.isSetStop_bit();
    if (this_present_stop_bit || that_present_stop_bit) {
      if (!(this_present_stop_bit && that_present_stop_bit))
        return false;
      if (!this.stop_bit.equals(that.stop_bit))
        return false;
    }

    boolean this_present_communication_system = true && this.isSetCommunication_system();
    boolean that_present_communication_system = true && that.isSetCommunication_system();
    if (this_present_communication_system || that_present_communication_system) {
      if (!(this_present_communication_system && that_present_communication_system))
        return false;
      if (!this.communication_system.equals(that.communication_system))
        return false;
    }

    boolean this_present_net_id = true && this.isSetNet_id();
    boolean that_present_net_id = true && that.isSetNet_id();
    if (this_present_net_id || that_present_net_id) {
      if (!(this_present_net_id && that_present_net_id))
        return false;
      // Values are compared only when both flags are set, so two objects whose net_id flags are
      // both clear are equal even if the leftover values differ.
      if (this.net_id != that.net_id)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds a presence marker (131071 if set, 524287 if not) and, when set, its value,
    // each step multiplied by 8191; int overflow wraps silently. Example: with baud unset the
    // first step gives 1 * 8191 + 524287 = 532478. Unset values are never hashed, which keeps the
    // result consistent with equals.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetBaud()) ? 131071 : 524287);
    if (isSetBaud())
      hashCode = hashCode * 8191 + baud.getValue();

    hashCode = hashCode * 8191 + ((isSetChar_size()) ? 131071 : 524287);
    if (isSetChar_size())
      hashCode = hashCode * 8191 + char_size.getValue();

    hashCode = hashCode * 8191 + ((isSetParity()) ? 131071 : 524287);
    if (isSetParity())
      hashCode = hashCode * 8191 + parity.getValue();

    hashCode = hashCode * 8191 + ((isSetStop_bit()) ? 131071 : 524287);
    if (isSetStop_bit())
      hashCode = hashCode * 8191 + stop_bit.getValue();

    hashCode = hashCode * 8191 + ((isSetCommunication_system()) ? 131071 : 524287);
    if (isSetCommunication_system())
      hashCode = hashCode * 8191 + communication_system.getValue();

    hashCode = hashCode * 8191 + ((isSetNet_id()) ? 131071 : 524287);
    // The short widens to int, so a negative net_id adds a negative amount.
    if (isSetNet_id())
      hashCode = hashCode * 8191 + net_id;

    return hashCode;
  }

  @Override
  public int compareTo(Serial_params_settings other) {
    // Objects of different runtime classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.compare puts false first, so an object missing a field sorts before one that has it.
    // Fields are examined in id order, baud first, and the first difference decides.
    lastComparison = Boolean.compare(isSetBaud(), other.isSetBaud());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBaud()) {
      // Values are compared only when both sides have the field, because a presence mismatch
      // already returned above.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.baud, other.baud);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetChar_size(), other.isSetChar_size());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChar_size()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.char_size, other.char_size);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetParity(), other.isSetParity());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetParity()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.parity, other.parity);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetStop_bit(), other.isSetStop_bit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStop_bit()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stop_bit, other.stop_bit);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetCommunication_system(), other.isSetCommunication_system());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCommunication_system()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.communication_system, other.communication_system);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetNet_id(), other.isSetNet_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNet_id()) {
      // Example: with everything else equal and both set, net_id 3 against 7 gives a negative
      // result.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.net_id, other.net_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Unknown ids give null, as in findByThriftId.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Fills this object in place. Fields absent from the input keep whatever they held before, so
   * read into a new or cleared object for a fresh result.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Only present fields are listed, separated by commas. Example: with only net_id set to 3 the
    // result is "Serial_params_settings(net_id:3)", and with nothing set it is
    // "Serial_params_settings()".
    StringBuilder sb = new StringBuilder("Serial_params_settings(");
    // first suppresses the separator before whichever present field comes first.
    boolean first = true;

    if (isSetBaud()) {
      sb.append("baud:");
      if (this.baud == null) {
        sb.append("null");
      } else {
        sb.append(this.baud);
      }
      first = false;
    }
    if (isSetChar_size()) {
      if (!first) sb.append(", ");
      sb.append("char_size:");
      if (this.char_size == null) {
        sb.append("null");
      } else {
        sb.append(this.char_size);
      }
      first = false;
    }
    if (isSetParity()) {
      if (!first) sb.append(", ");
      sb.append("parity:");
      if (this.parity == null) {
        sb.append("null");
      } else {
        sb.append(this.parity);
      }
      first = false;
    }
    if (isSetStop_bit()) {
      if (!first) sb.append(", ");
      sb.append("stop_bit:");
      if (this.stop_bit == null) {
        sb.append("null");
      } else {
        sb.append(this.stop_bit);
      }
      first = false;
    }
    if (isSetCommunication_system()) {
      if (!first) sb.append(", ");
      sb.append("communication_system:");
      if (this.communication_system == null) {
        sb.append("null");
      } else {
        sb.append(this.communication_system);
      }
      first = false;
    }
    if (isSetNet_id()) {
      if (!first) sb.append(", ");
      sb.append("net_id:");
      sb.append(this.net_id);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, so any subset of fields, including none, passes. Both encoders still call it.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // The struct is encoded with TCompactProtocol straight onto the object stream. TException is
      // wrapped in IOException to fit the serialization method's signature.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so reset the isset flags here.
      __isset_bitfield = 0;
      // Reads back the compact encoding that writeObject produced; the two methods must stay in
      // step.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class Serial_params_settingsStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public Serial_params_settingsStandardScheme getScheme() {
      // Returns a new scheme on every call; the scheme keeps no state between uses.
      return new Serial_params_settingsStandardScheme();
    }
  }

  private static class Serial_params_settingsStandardScheme extends org.apache.thrift.scheme.StandardScheme<Serial_params_settings> {

    /**
     * Loops over tagged fields until the STOP marker. Each known id is accepted only with its
     * expected wire type. A type mismatch or an unknown id is skipped with TProtocolUtil.skip, so
     * input that carries extra or differently typed fields still decodes.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, Serial_params_settings struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // BAUD
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The I32 is mapped back to a Baud_rate through findByValue. setBaudIsSet(true) does
              // nothing, so presence afterwards depends only on that result being non-null.
              struct.baud = Baud_rate.findByValue(iprot.readI32());
              struct.setBaudIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CHAR_SIZE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.char_size = Data_bits.findByValue(iprot.readI32());
              struct.setChar_sizeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PARITY
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.parity = Parity_bits.findByValue(iprot.readI32());
              struct.setParityIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // STOP_BIT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.stop_bit = Stop_bits.findByValue(iprot.readI32());
              struct.setStop_bitIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // COMMUNICATION_SYSTEM
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.communication_system = Communication_system_type.findByValue(iprot.readI32());
              struct.setCommunication_systemIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // NET_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I16) {
              // net_id sets its flag explicitly, because a short has no null to mark presence.
              struct.net_id = iprot.readI16();
              struct.setNet_idIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // readFieldEnd runs after every field, skipped ones included, to keep the protocol in
        // step.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after all fields are read, so a check would see the whole struct; here validate
      // has none.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Serial_params_settings struct) throws org.apache.thrift.TException {
      // Runs before any output, so a failing check would leave nothing partly written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only present fields are written, in id order, and each enum goes out as the I32 from
      // getValue.
      if (struct.baud != null) {
        if (struct.isSetBaud()) {
          oprot.writeFieldBegin(BAUD_FIELD_DESC);
          oprot.writeI32(struct.baud.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.char_size != null) {
        if (struct.isSetChar_size()) {
          oprot.writeFieldBegin(CHAR_SIZE_FIELD_DESC);
          oprot.writeI32(struct.char_size.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.parity != null) {
        if (struct.isSetParity()) {
          oprot.writeFieldBegin(PARITY_FIELD_DESC);
          oprot.writeI32(struct.parity.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.stop_bit != null) {
        if (struct.isSetStop_bit()) {
          oprot.writeFieldBegin(STOP_BIT_FIELD_DESC);
          oprot.writeI32(struct.stop_bit.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.communication_system != null) {
        if (struct.isSetCommunication_system()) {
          oprot.writeFieldBegin(COMMUNICATION_SYSTEM_FIELD_DESC);
          oprot.writeI32(struct.communication_system.getValue());
          oprot.writeFieldEnd();
        }
      }
      // net_id depends on its flag alone, so an unset net_id is not sent even if a value remains.
      if (struct.isSetNet_id()) {
        oprot.writeFieldBegin(NET_ID_FIELD_DESC);
        oprot.writeI16(struct.net_id);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field list, and the decoder's loop relies on it to finish.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class Serial_params_settingsTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public Serial_params_settingsTupleScheme getScheme() {
      return new Serial_params_settingsTupleScheme();
    }
  }

  private static class Serial_params_settingsTupleScheme extends org.apache.thrift.scheme.TupleScheme<Serial_params_settings> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Serial_params_settings struct) throws org.apache.thrift.TException {
      // The cast limits this scheme to TTupleProtocol. scheme() sends here any protocol that does
      // not report StandardScheme, and another protocol type would throw ClassCastException.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit i marks field id i+1 as present. Example: with only baud and net_id set, bits 0 and 5
      // are set, and one I32 and one I16 follow.
      BitSet optionals = new BitSet();
      if (struct.isSetBaud()) {
        optionals.set(0);
      }
      if (struct.isSetChar_size()) {
        optionals.set(1);
      }
      if (struct.isSetParity()) {
        optionals.set(2);
      }
      if (struct.isSetStop_bit()) {
        optionals.set(3);
      }
      if (struct.isSetCommunication_system()) {
        optionals.set(4);
      }
      if (struct.isSetNet_id()) {
        optionals.set(5);
      }
      // Exactly 6 bits are written, one per field, with no field ids or types, so reader and
      // writer must agree on the count and the order.
      oprot.writeBitSet(optionals, 6);
      // Values follow in the same order as the bits and carry no tags, so this order must match
      // read below.
      if (struct.isSetBaud()) {
        oprot.writeI32(struct.baud.getValue());
      }
      if (struct.isSetChar_size()) {
        oprot.writeI32(struct.char_size.getValue());
      }
      if (struct.isSetParity()) {
        oprot.writeI32(struct.parity.getValue());
      }
      if (struct.isSetStop_bit()) {
        oprot.writeI32(struct.stop_bit.getValue());
      }
      if (struct.isSetCommunication_system()) {
        oprot.writeI32(struct.communication_system.getValue());
      }
      if (struct.isSetNet_id()) {
        oprot.writeI16(struct.net_id);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Serial_params_settings struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Reads the same 6-bit presence mask. Each set bit means the next value in the stream
      // belongs to that field, in id order.
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        // findByValue maps the I32 back to the enum, as in the standard decoder.
        struct.baud = Baud_rate.findByValue(iprot.readI32());
        struct.setBaudIsSet(true);
      }
      if (incoming.get(1)) {
        struct.char_size = Data_bits.findByValue(iprot.readI32());
        struct.setChar_sizeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.parity = Parity_bits.findByValue(iprot.readI32());
        struct.setParityIsSet(true);
      }
      if (incoming.get(3)) {
        struct.stop_bit = Stop_bits.findByValue(iprot.readI32());
        struct.setStop_bitIsSet(true);
      }
      if (incoming.get(4)) {
        struct.communication_system = Communication_system_type.findByValue(iprot.readI32());
        struct.setCommunication_systemIsSet(true);
      }
      if (incoming.get(5)) {
        // As in the standard decoder, net_id's flag must be set explicitly after the value is
        // read.
        struct.net_id = iprot.readI16();
        struct.setNet_idIsSet(true);
      }
    }
  }

  /**
   * Picks the encoding from the protocol: one that reports StandardScheme gets the tagged
   * field-by-field form, and any other gets the tuple form. The generic S lets read and write call
   * the result without a cast.
   */
  private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }
}
