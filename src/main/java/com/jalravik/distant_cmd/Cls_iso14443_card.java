/*
 * Holds one card record with four required fields (layer, card type, serial-number bytes and a
 * user id string) and carries it through Apache Thrift protocols. read and write pick a scheme
 * from the protocol. The standard scheme reads tagged fields in any order and checks required
 * fields after reading and before writing. The tuple scheme writes and reads the four bare values
 * in fixed order 1 to 4. Each field counts as present exactly when its reference is non-null, and
 * the setters, isSet checks, equals, hashCode and compareTo all rely on that rule. Java
 * serialization is routed through the Thrift compact protocol.
 */
package com.jalravik.distant_cmd;

/**
 * Equality, hashing and ordering each walk the fields in id order 1 to 4 and treat an unset field
 * as a state of its own. Two records with the same unset fields therefore still compare equal.
 */
public class Cls_iso14443_card implements org.apache.thrift.TBase<Cls_iso14443_card, Cls_iso14443_card._Fields>, java.io.Serializable, Cloneable, Comparable<Cls_iso14443_card> {
  /**
   * Struct header passed to writeStructBegin by the standard scheme only; the tuple scheme writes
   * no header.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Cls_iso14443_card");

  /**
   * Each descriptor pairs a field name with its wire type and id. The ids 1 to 4 must match
   * findByThriftId and the case labels in the standard read switch, or fields would be skipped on
   * read. Both enum fields travel as I32 values taken from getValue.
   */
  private static final org.apache.thrift.protocol.TField ISO14443_LAYER_FIELD_DESC = new org.apache.thrift.protocol.TField("iso14443_layer", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField ISO14443_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("iso14443_type", org.apache.thrift.protocol.TType.I32, (short)2);
  /**
   * The serial number is bytes but uses wire type STRING, which Thrift also uses for binary; the
   * read side tells them apart by calling readBinary instead of readString.
   */
  private static final org.apache.thrift.protocol.TField SERIAL_NUMBER_FIELD_DESC = new org.apache.thrift.protocol.TField("serial_number", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField USER_ID_STRING_FIELD_DESC = new org.apache.thrift.protocol.TField("user_id_string", org.apache.thrift.protocol.TType.STRING, (short)4);

  /**
   * One shared factory per scheme; scheme() calls getScheme on every read and write, which builds
   * a new scheme object each time.
   */
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new Cls_iso14443_cardStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new Cls_iso14443_cardTupleSchemeFactory();

  /**
   * 
   * @see Cls_iso14443_layer
   */
  public Cls_iso14443_layer iso14443_layer; // required
  /**
   * 
   * @see Cls_iso14443_type
   */
  public Cls_iso14443_type iso14443_type; // required
  /**
   * The bytes are the buffer's remaining bytes between position and limit, and ByteBuffer equals
   * and hashCode compare only those bytes.
   */
  public java.nio.ByteBuffer serial_number; // required
  public String user_id_string; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * 
     * @see Cls_iso14443_layer
     */
    ISO14443_LAYER((short)1, "iso14443_layer"),
    /**
     * 
     * @see Cls_iso14443_type
     */
    ISO14443_TYPE((short)2, "iso14443_type"),
    SERIAL_NUMBER((short)3, "serial_number"),
    USER_ID_STRING((short)4, "user_id_string");

    /**
     * Filled once in the static block from every constant, so findByName answers for exactly the
     * four wire names and returns null for anything else.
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
      // Ids outside 1 to 4 return null, which fieldForId passes on unchanged; the read path uses
      // its own switch and skips such ids instead.
      switch(fieldId) {
        case 1: // ISO14443_LAYER
          return ISO14443_LAYER;
        case 2: // ISO14443_TYPE
          return ISO14443_TYPE;
        case 3: // SERIAL_NUMBER
          return SERIAL_NUMBER;
        case 4: // USER_ID_STRING
          return USER_ID_STRING;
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
      // Example: fieldId 9 gives null from findByThriftId and throws with the message "Field 9
      // doesn't exist!".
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

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    @Override
    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Maps each field to its requirement and type metadata; wrapped unmodifiable so the shared map
   * can't be altered after class load.
   */
  public static final java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new java.util.EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // All four entries are REQUIRED, matching the four null checks in validate.
    tmpMap.put(_Fields.ISO14443_LAYER, new org.apache.thrift.meta_data.FieldMetaData("iso14443_layer", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Cls_iso14443_layer.class)));
    tmpMap.put(_Fields.ISO14443_TYPE, new org.apache.thrift.meta_data.FieldMetaData("iso14443_type", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Cls_iso14443_type.class)));
    // The true argument flags this STRING as binary, matching the ByteBuffer field.
    tmpMap.put(_Fields.SERIAL_NUMBER, new org.apache.thrift.meta_data.FieldMetaData("serial_number", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING , true)));
    tmpMap.put(_Fields.USER_ID_STRING, new org.apache.thrift.meta_data.FieldMetaData("user_id_string", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    metaDataMap = java.util.Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class so library code can look up the struct's metadata by
    // class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Cls_iso14443_card.class, metaDataMap);
  }

  /**
   * Leaves every field null, so validate, and with it any standard-scheme write, fails until all
   * four are set.
   */
  public Cls_iso14443_card() {
  }

  public Cls_iso14443_card(
    Cls_iso14443_layer iso14443_layer,
    Cls_iso14443_type iso14443_type,
    java.nio.ByteBuffer serial_number,
    String user_id_string)
  {
    this();
    this.iso14443_layer = iso14443_layer;
    this.iso14443_type = iso14443_type;
    // The buffer is copied while the enum and String arguments are stored as is; enums and Strings
    // are immutable, so only the bytes need their own copy.
    this.serial_number = org.apache.thrift.TBaseHelper.copyBinary(serial_number);
    this.user_id_string = user_id_string;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Cls_iso14443_card(Cls_iso14443_card other) {
    // Only set fields are copied, so unset fields stay null in the copy and presence carries over
    // exactly.
    if (other.isSetIso14443_layer()) {
      this.iso14443_layer = other.iso14443_layer;
    }
    if (other.isSetIso14443_type()) {
      this.iso14443_type = other.iso14443_type;
    }
    if (other.isSetSerial_number()) {
      this.serial_number = org.apache.thrift.TBaseHelper.copyBinary(other.serial_number);
    }
    if (other.isSetUser_id_string()) {
      this.user_id_string = other.user_id_string;
    }
  }

  @Override
  public Cls_iso14443_card deepCopy() {
    return new Cls_iso14443_card(this);
  }

  @Override
  public void clear() {
    // Returns every field to unset; since presence is only non-null, no separate flags need
    // resetting.
    this.iso14443_layer = null;
    this.iso14443_type = null;
    this.serial_number = null;
    this.user_id_string = null;
  }

  /**
   * 
   * @see Cls_iso14443_layer
   */
  public Cls_iso14443_layer getIso14443_layer() {
    return this.iso14443_layer;
  }

  /**
   * 
   * @see Cls_iso14443_layer
   */
  public Cls_iso14443_card setIso14443_layer(Cls_iso14443_layer iso14443_layer) {
    this.iso14443_layer = iso14443_layer;
    return this;
  }

  public void unsetIso14443_layer() {
    this.iso14443_layer = null;
  }

  /** Returns true if field iso14443_layer is set (has been assigned a value) and false otherwise */
  public boolean isSetIso14443_layer() {
    return this.iso14443_layer != null;
  }

  /**
   * Passing true does nothing because presence follows from the value itself; only false clears
   * the field.
   */
  public void setIso14443_layerIsSet(boolean value) {
    if (!value) {
      this.iso14443_layer = null;
    }
  }

  /**
   * 
   * @see Cls_iso14443_type
   */
  public Cls_iso14443_type getIso14443_type() {
    return this.iso14443_type;
  }

  /**
   * 
   * @see Cls_iso14443_type
   */
  public Cls_iso14443_card setIso14443_type(Cls_iso14443_type iso14443_type) {
    this.iso14443_type = iso14443_type;
    return this;
  }

  public void unsetIso14443_type() {
    this.iso14443_type = null;
  }

  /** Returns true if field iso14443_type is set (has been assigned a value) and false otherwise */
  public boolean isSetIso14443_type() {
    return this.iso14443_type != null;
  }

  public void setIso14443_typeIsSet(boolean value) {
    if (!value) {
      this.iso14443_type = null;
    }
  }

  public byte[] getSerial_number() {
    // Trims the stored buffer to its content and stores that, so array() below returns an array
    // holding exactly the serial bytes rather than a larger backing array.
    setSerial_number(org.apache.thrift.TBaseHelper.rightSize(serial_number));
    // The returned array is the stored buffer's backing array, so writing into it changes this
    // record's serial number.
    return serial_number == null ? null : serial_number.array();
  }

  public java.nio.ByteBuffer bufferForSerial_number() {
    // Returns a copy, so moving the returned buffer's position or writing into it leaves the
    // stored field unchanged.
    return org.apache.thrift.TBaseHelper.copyBinary(serial_number);
  }

  public Cls_iso14443_card setSerial_number(byte[] serial_number) {
    // The array is cloned before wrapping, so later changes to the caller's array don't reach this
    // record; null unsets the field.
    this.serial_number = serial_number == null ? (java.nio.ByteBuffer)null   : java.nio.ByteBuffer.wrap(serial_number.clone());
    return this;
  }

  public Cls_iso14443_card setSerial_number(java.nio.ByteBuffer serial_number) {
    this.serial_number = org.apache.thrift.TBaseHelper.copyBinary(serial_number);
    return this;
  }

  public void unsetSerial_number() {
    this.serial_number = null;
  }

  /** Returns true if field serial_number is set (has been assigned a value) and false otherwise */
  public boolean isSetSerial_number() {
    return this.serial_number != null;
  }

  public void setSerial_numberIsSet(boolean value) {
    if (!value) {
      this.serial_number = null;
    }
  }

  public String getUser_id_string() {
    return this.user_id_string;
  }

  public Cls_iso14443_card setUser_id_string(String user_id_string) {
    this.user_id_string = user_id_string;
    return this;
  }

  public void unsetUser_id_string() {
    this.user_id_string = null;
  }

  /** Returns true if field user_id_string is set (has been assigned a value) and false otherwise */
  public boolean isSetUser_id_string() {
    return this.user_id_string != null;
  }

  public void setUser_id_stringIsSet(boolean value) {
    if (!value) {
      this.user_id_string = null;
    }
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field. Otherwise the value is cast to the field's type, so a value
    // of the wrong type throws ClassCastException.
    switch (field) {
    case ISO14443_LAYER:
      if (value == null) {
        unsetIso14443_layer();
      } else {
        setIso14443_layer((Cls_iso14443_layer)value);
      }
      break;

    case ISO14443_TYPE:
      if (value == null) {
        unsetIso14443_type();
      } else {
        setIso14443_type((Cls_iso14443_type)value);
      }
      break;

    case SERIAL_NUMBER:
      if (value == null) {
        unsetSerial_number();
      } else {
        // The serial number accepts either a byte array or a ByteBuffer; each goes through its own
        // setter, and both paths copy the bytes.
        if (value instanceof byte[]) {
          setSerial_number((byte[])value);
        } else {
          setSerial_number((java.nio.ByteBuffer)value);
        }
      }
      break;

    case USER_ID_STRING:
      if (value == null) {
        unsetUser_id_string();
      } else {
        setUser_id_string((String)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ISO14443_LAYER:
      return getIso14443_layer();

    case ISO14443_TYPE:
      return getIso14443_type();

    case SERIAL_NUMBER:
      // Goes through the trimming getter, so this returns a byte array rather than the stored
      // ByteBuffer.
      return getSerial_number();

    case USER_ID_STRING:
      return getUser_id_string();

    }
    // Each of the four constants returns above; a null field fails earlier, in the switch itself,
    // with NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // Checked up front so a null field gives IllegalArgumentException instead of the switch's
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ISO14443_LAYER:
      return isSetIso14443_layer();
    case ISO14443_TYPE:
      return isSetIso14443_type();
    case SERIAL_NUMBER:
      return isSetSerial_number();
    case USER_ID_STRING:
      return isSetUser_id_string();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof Cls_iso14443_card)
      return this.equals((Cls_iso14443_card)that);
    return false;
  }

  public boolean equals(Cls_iso14443_card that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // The leading true does not change the result; the flag is just whether the field is set.
    boolean this_present_iso14443_layer = true && this.isSetIso14443_layer();
    boolean that_present_iso14443_layer = true && that.isSetIso14443_layer();
    // If exactly one side has the field set, the records differ; only when both have it are the
    // values compared.
    if (this_present_iso14443_layer || that_present_iso14443_layer) {
      if (!(this_present_iso14443_layer && that_present_iso14443_layer))
        return false;
      if (!this.iso14443_layer.equals(that.iso14443_layer))
        return false;
    }

    boolean this_present_iso14443_type = true && this.isSetIso14443_type();
    boolean that_present_iso14443_type = true && that.isSetIso14443_type();
    if (this_present_iso14443_type || that_present_iso14443_type) {
      if (!(this_present_iso14443_type && that_present_iso14443_type))
        return false;
      if (!this.iso14443_type.equals(that.iso14443_type))
        return false;
    }

    boolean this_present_serial_number = true && this.isSetSerial_number();
    boolean that_present_serial_number = true && that.isSetSerial_number();
    if (this_present_serial_number || that_present_serial_number) {
      if (!(this_present_serial_number && that_present_serial_number))
        return false;
      // ByteBuffer equality compares the remaining bytes only, so two buffers with equal content
      // but different capacities or offsets count as equal.
      if (!this.serial_number.equals(that.serial_number))
        return false;
    }

    boolean this_present_user_id_string = true && this.isSetUser_id_string();
    boolean that_present_user_id_string = true && that.isSetUser_id_string();
    if (this_present_user_id_string || that_present_user_id_string) {
      if (!(this_present_user_id_string && that_present_user_id_string))
        return false;
      if (!this.user_id_string.equals(that.user_id_string))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    // Each field adds a presence marker (131071 if set, 524287 if not) and then, if set, its
    // value, with int overflow wrapping. Example: with layer level_4 set, 1 * 8191 + 131071 =
    // 139262, then 139262 * 8191 + 1 = 1140695043.
    hashCode = hashCode * 8191 + ((isSetIso14443_layer()) ? 131071 : 524287);
    if (isSetIso14443_layer())
      hashCode = hashCode * 8191 + iso14443_layer.getValue();

    hashCode = hashCode * 8191 + ((isSetIso14443_type()) ? 131071 : 524287);
    if (isSetIso14443_type())
      hashCode = hashCode * 8191 + iso14443_type.getValue();

    hashCode = hashCode * 8191 + ((isSetSerial_number()) ? 131071 : 524287);
    if (isSetSerial_number())
      hashCode = hashCode * 8191 + serial_number.hashCode();

    hashCode = hashCode * 8191 + ((isSetUser_id_string()) ? 131071 : 524287);
    if (isSetUser_id_string())
      hashCode = hashCode * 8191 + user_id_string.hashCode();

    return hashCode;
  }

  @Override
  public int compareTo(Cls_iso14443_card other) {
    // Guards against comparison with a subclass by ordering on class name; same-class records fall
    // through to the field-by-field comparison.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so a record missing a field sorts before one that
    // has it, whatever the later fields hold.
    lastComparison = Boolean.valueOf(isSetIso14443_layer()).compareTo(other.isSetIso14443_layer());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIso14443_layer()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.iso14443_layer, other.iso14443_layer);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIso14443_type()).compareTo(other.isSetIso14443_type());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIso14443_type()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.iso14443_type, other.iso14443_type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSerial_number()).compareTo(other.isSetSerial_number());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSerial_number()) {
      // Compared only when both sides are set, since the presence check above already returned if
      // they differ.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.serial_number, other.serial_number);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUser_id_string()).compareTo(other.isSetUser_id_string());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUser_id_string()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.user_id_string, other.user_id_string);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Delegates to the standard or tuple scheme chosen from this protocol; the same protocol kind
    // must be used to write and to read the record.
    scheme(iprot).read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Cls_iso14443_card(");

    sb.append("iso14443_layer:");
    if (this.iso14443_layer == null) {
      sb.append("null");
    } else {
      sb.append(this.iso14443_layer);
    }
    sb.append(", ");
    sb.append("iso14443_type:");
    if (this.iso14443_type == null) {
      sb.append("null");
    } else {
      sb.append(this.iso14443_type);
    }
    sb.append(", ");
    sb.append("serial_number:");
    if (this.serial_number == null) {
      sb.append("null");
    } else {
      // TBaseHelper formats the bytes instead of appending the buffer object, whose own toString
      // would show position and limit rather than content.
      org.apache.thrift.TBaseHelper.toString(this.serial_number, sb);
    }
    sb.append(", ");
    sb.append("user_id_string:");
    if (this.user_id_string == null) {
      sb.append("null");
    } else {
      sb.append(this.user_id_string);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks the fields in id order and throws at the first null one, with the record's text in the
   * message. Example: with only user_id_string missing, the first three checks pass and the fourth
   * throws.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (iso14443_layer == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'iso14443_layer' was not present! Struct: " + toString());
    }
    if (iso14443_type == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'iso14443_type' was not present! Struct: " + toString());
    }
    if (serial_number == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'serial_number' was not present! Struct: " + toString());
    }
    if (user_id_string == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'user_id_string' was not present! Struct: " + toString());
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the record in Thrift compact form over the object stream; any
      // TException is wrapped in IOException, as writeObject requires.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class Cls_iso14443_cardStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public Cls_iso14443_cardStandardScheme getScheme() {
      return new Cls_iso14443_cardStandardScheme();
    }
  }

  private static class Cls_iso14443_cardStandardScheme extends org.apache.thrift.scheme.StandardScheme<Cls_iso14443_card> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, Cls_iso14443_card struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      // Loops over tagged fields until the STOP marker, so fields may arrive in any order and
      // absent ones simply stay null.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A STOP field type ends the struct; each other field is consumed by its case below, then
        // closed by readFieldEnd.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ISO14443_LAYER
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // findByValue returns null for any value other than 0 or 1. The field then stays
              // unset, setIsSet(true) does nothing, and validate throws after the struct is read.
              struct.iso14443_layer = Cls_iso14443_layer.findByValue(iprot.readI32());
              struct.setIso14443_layerIsSet(true);
            } else { 
              // A known id with an unexpected wire type is skipped rather than misread, leaving
              // the field unset for validate to report.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ISO14443_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.iso14443_type = Cls_iso14443_type.findByValue(iprot.readI32());
              struct.setIso14443_typeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SERIAL_NUMBER
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              // readBinary returns a ByteBuffer, stored as is without the copy the setter would
              // make.
              struct.serial_number = iprot.readBinary();
              struct.setSerial_numberIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // USER_ID_STRING
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.user_id_string = iprot.readString();
              struct.setUser_id_stringIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown field ids are skipped whole, so a record carrying extra fields still reads
            // without error.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct is consumed, so a missing required field is reported only
      // after the stream has been read past this record.
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, Cls_iso14443_card struct) throws org.apache.thrift.TException {
      // Validating first means nothing is written when a field is null, so the null checks below
      // pass for every field once validate returns.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.iso14443_layer != null) {
        oprot.writeFieldBegin(ISO14443_LAYER_FIELD_DESC);
        oprot.writeI32(struct.iso14443_layer.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.iso14443_type != null) {
        oprot.writeFieldBegin(ISO14443_TYPE_FIELD_DESC);
        oprot.writeI32(struct.iso14443_type.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.serial_number != null) {
        oprot.writeFieldBegin(SERIAL_NUMBER_FIELD_DESC);
        oprot.writeBinary(struct.serial_number);
        oprot.writeFieldEnd();
      }
      if (struct.user_id_string != null) {
        oprot.writeFieldBegin(USER_ID_STRING_FIELD_DESC);
        oprot.writeString(struct.user_id_string);
        oprot.writeFieldEnd();
      }
      // The STOP marker is what the reader's loop waits for; without it the reader would go on
      // reading the next bytes as fields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class Cls_iso14443_cardTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public Cls_iso14443_cardTupleScheme getScheme() {
      return new Cls_iso14443_cardTupleScheme();
    }
  }

  private static class Cls_iso14443_cardTupleScheme extends org.apache.thrift.scheme.TupleScheme<Cls_iso14443_card> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Cls_iso14443_card struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol; scheme() picks this scheme only for protocols whose
      // scheme is not StandardScheme.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // The four values are written bare, with no ids, presence bits or validate call. All four
      // must be set: a null enum fails at getValue with NullPointerException.
      oprot.writeI32(struct.iso14443_layer.getValue());
      oprot.writeI32(struct.iso14443_type.getValue());
      oprot.writeBinary(struct.serial_number);
      oprot.writeString(struct.user_id_string);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Cls_iso14443_card struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Reads back in the same fixed order the writer used; an unknown enum value becomes null
      // here, and nothing checks it afterwards.
      struct.iso14443_layer = Cls_iso14443_layer.findByValue(iprot.readI32());
      struct.setIso14443_layerIsSet(true);
      struct.iso14443_type = Cls_iso14443_type.findByValue(iprot.readI32());
      struct.setIso14443_typeIsSet(true);
      struct.serial_number = iprot.readBinary();
      struct.setSerial_numberIsSet(true);
      struct.user_id_string = iprot.readString();
      struct.setUser_id_stringIsSet(true);
    }
  }

  private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // Protocols reporting StandardScheme get the standard factory; any other scheme class gets the
    // tuple factory.
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }
}
