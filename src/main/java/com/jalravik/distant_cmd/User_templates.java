/*
 * Holds one record of five numbered fields and converts it to and from Thrift protocols: a
 * required enum type, a required binary payload, an optional byte number, an optional short
 * quality and an optional enum status. Object fields count as present when non-null, while the two
 * optional primitives keep their presence in bits of __isset_bitfield. read and write hand off to
 * scheme(), which picks the standard scheme (tagged fields ended by STOP) or the tuple scheme
 * (required fields, a 3-bit presence map, then the set optionals). validate runs after a standard
 * read and before a standard write, and Java serialization goes through the compact protocol.
 */
package com.jalravik.distant_cmd;

import java.nio.ByteBuffer;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

@SuppressWarnings({ "cast", "rawtypes", "serial", "unchecked", "unused" })
public class User_templates implements org.apache.thrift.TBase<User_templates, User_templates._Fields>, java.io.Serializable, Cloneable, Comparable<User_templates> {
  // Struct header passed to writeStructBegin by the standard scheme's write.
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("User_templates");

  // Each descriptor pairs a field name, wire type and numeric id. The ids must agree with _Fields,
  // findByThriftId and the case labels in the standard read, and the wire types must match the
  // type checks there, or the reader skips the field instead of assigning it.
  private static final org.apache.thrift.protocol.TField TEMPLATE_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("template_type", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField TEMPLATE_DATA_FIELD_DESC = new org.apache.thrift.protocol.TField("template_data", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField TEMPLATE_NUMBER_FIELD_DESC = new org.apache.thrift.protocol.TField("template_number", org.apache.thrift.protocol.TType.BYTE, (short)3);
  private static final org.apache.thrift.protocol.TField TEMPLATE_QUALITY_FIELD_DESC = new org.apache.thrift.protocol.TField("template_quality", org.apache.thrift.protocol.TType.I16, (short)4);
  private static final org.apache.thrift.protocol.TField BIO_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("bio_status", org.apache.thrift.protocol.TType.I32, (short)5);

  // scheme() picks one of these two factories for each read or write, and each getScheme call
  // returns a new scheme object.
  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new User_templatesStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new User_templatesTupleSchemeFactory();

  /**
   * 
   * @see Bio_template_type
   */
  public Bio_template_type template_type; // required
  // Setters and constructors store this through TBaseHelper.copyBinary or a cloned array, so the
  // struct keeps its own buffer apart from the caller's.
  public ByteBuffer template_data; // required
  // A primitive cannot be null, so an unset value of 0 looks the same as a set 0. Presence lives
  // in bit 0 of __isset_bitfield, and equals, hashCode, toString and both writers consult that bit
  // rather than the value.
  public byte template_number; // optional
  // Presence is kept in bit 1 of __isset_bitfield, the same way as template_number.
  public short template_quality; // optional
  /**
   * 
   * @see Bio_status
   */
  public Bio_status bio_status; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * 
     * @see Bio_template_type
     */
    TEMPLATE_TYPE((short)1, "template_type"),
    TEMPLATE_DATA((short)2, "template_data"),
    TEMPLATE_NUMBER((short)3, "template_number"),
    TEMPLATE_QUALITY((short)4, "template_quality"),
    /**
     * 
     * @see Bio_status
     */
    BIO_STATUS((short)5, "bio_status");

    /**
     * Name-to-constant index, filled once in the static block below from each constant's
     * getFieldName; findByName looks names up here.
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
    @SuppressWarnings("incomplete-switch")
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire id to its constant. Any id outside 1 to 5 yields null, and fieldForId passes
      // that null on to its callers.
      switch(fieldId) {
        case 1: // TEMPLATE_TYPE
          return TEMPLATE_TYPE;
        case 2: // TEMPLATE_DATA
          return TEMPLATE_DATA;
        case 3: // TEMPLATE_NUMBER
          return TEMPLATE_NUMBER;
        case 4: // TEMPLATE_QUALITY
          return TEMPLATE_QUALITY;
        case 5: // BIO_STATUS
          return BIO_STATUS;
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
      // For example, findByThriftIdOrThrow(6) throws IllegalArgumentException with the message
      // "Field 6 doesn't exist!".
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
  private static final int __TEMPLATE_NUMBER_ISSET_ID = 0;
  // With only two flags in use, a single byte is enough for the bitfield below.
  private static final int __TEMPLATE_QUALITY_ISSET_ID = 1;
  // Zero means no optional primitive is set. The copy constructor copies it, clear and the unset
  // methods clear bits, and readObject resets it before reading.
  private byte __isset_bitfield = 0;
  // Lists the three optional fields in the order the tuple scheme uses for its presence bits:
  // number is bit 0, quality bit 1, status bit 2.
  private static final _Fields optionals[] = {_Fields.TEMPLATE_NUMBER,_Fields.TEMPLATE_QUALITY,_Fields.BIO_STATUS};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // Metadata is collected in an EnumMap keyed by _Fields, wrapped as unmodifiable, and
    // registered with FieldMetaData under this class so it can be found by class.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TEMPLATE_TYPE, new org.apache.thrift.meta_data.FieldMetaData("template_type", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Bio_template_type.class)));
    // The true flag marks this STRING-typed field as binary rather than text.
    tmpMap.put(_Fields.TEMPLATE_DATA, new org.apache.thrift.meta_data.FieldMetaData("template_data", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING , true)));
    tmpMap.put(_Fields.TEMPLATE_NUMBER, new org.apache.thrift.meta_data.FieldMetaData("template_number", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE)));
    tmpMap.put(_Fields.TEMPLATE_QUALITY, new org.apache.thrift.meta_data.FieldMetaData("template_quality", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I16)));
    tmpMap.put(_Fields.BIO_STATUS, new org.apache.thrift.meta_data.FieldMetaData("bio_status", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Bio_status.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(User_templates.class, metaDataMap);
  }

  // Leaves every field unset: object fields are null and __isset_bitfield is 0.
  public User_templates() {
  }

  // Sets only the two required fields, so the result passes validate as long as both arguments are
  // non-null; the payload is stored through copyBinary.
  public User_templates(
    Bio_template_type template_type,
    ByteBuffer template_data)
  {
    this();
    this.template_type = template_type;
    this.template_data = org.apache.thrift.TBaseHelper.copyBinary(template_data);
  }

  /**
   * Performs a deep copy on other.
   */
  public User_templates(User_templates other) {
    // Copying the bitfield first carries over presence for both optional primitives. Their values
    // are then copied unconditionally, which is harmless because unset values are ignored
    // everywhere. Enum constants are shared rather than copied, since there is only one instance
    // of each.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetTemplate_type()) {
      this.template_type = other.template_type;
    }
    if (other.isSetTemplate_data()) {
      this.template_data = org.apache.thrift.TBaseHelper.copyBinary(other.template_data);
    }
    this.template_number = other.template_number;
    this.template_quality = other.template_quality;
    if (other.isSetBio_status()) {
      this.bio_status = other.bio_status;
    }
  }

  // Delegates to the copy constructor, so the payload buffer is copied and not shared.
  public User_templates deepCopy() {
    return new User_templates(this);
  }

  @Override
  public void clear() {
    // Clears each presence bit and also zeroes the matching value, so a cleared struct matches a
    // newly constructed one field by field.
    this.template_type = null;
    this.template_data = null;
    setTemplate_numberIsSet(false);
    this.template_number = 0;
    setTemplate_qualityIsSet(false);
    this.template_quality = 0;
    this.bio_status = null;
  }

  /**
   * 
   * @see Bio_template_type
   */
  public Bio_template_type getTemplate_type() {
    return this.template_type;
  }

  /**
   * 
   * @see Bio_template_type
   */
  public User_templates setTemplate_type(Bio_template_type template_type) {
    this.template_type = template_type;
    return this;
  }

  public void unsetTemplate_type() {
    this.template_type = null;
  }

  /** Returns true if field template_type is set (has been assigned a value) and false otherwise */
  public boolean isSetTemplate_type() {
    return this.template_type != null;
  }

  // Passing true does nothing here, because presence for an object field is just non-null. The
  // readers call it only after they have assigned the value.
  public void setTemplate_typeIsSet(boolean value) {
    if (!value) {
      this.template_type = null;
    }
  }

  // Replaces the stored buffer with a right-sized copy and returns that copy's backing array, so
  // the array length equals the payload length. For example, a buffer over a 10-byte array with
  // position 2 and limit 6 gives a 4-byte array. A null payload returns null.
  public byte[] getTemplate_data() {
    setTemplate_data(org.apache.thrift.TBaseHelper.rightSize(template_data));
    return template_data == null ? null : template_data.array();
  }

  // Returns a copy, so changing the position or limit of the result leaves the stored buffer as it
  // was.
  public ByteBuffer bufferForTemplate_data() {
    return org.apache.thrift.TBaseHelper.copyBinary(template_data);
  }

  public User_templates setTemplate_data(byte[] template_data) {
    // Clones the array before wrapping it, so later writes to the caller's array do not reach the
    // struct. A null argument unsets the field.
    this.template_data = template_data == null ? (ByteBuffer)null : ByteBuffer.wrap((byte[]) template_data.clone());
    return this;
  }

  public User_templates setTemplate_data(ByteBuffer template_data) {
    this.template_data = org.apache.thrift.TBaseHelper.copyBinary(template_data);
    return this;
  }

  public void unsetTemplate_data() {
    this.template_data = null;
  }

  /** Returns true if field template_data is set (has been assigned a value) and false otherwise */
  public boolean isSetTemplate_data() {
    return this.template_data != null;
  }

  public void setTemplate_dataIsSet(boolean value) {
    if (!value) {
      this.template_data = null;
    }
  }

  // Returns 0 when the field is unset; call isSetTemplate_number to tell an unset field from a
  // real 0.
  public byte getTemplate_number() {
    return this.template_number;
  }

  // Assigning the value through this setter also sets bit 0. Writing the public field directly
  // does not, and the writers would then leave the value out.
  public User_templates setTemplate_number(byte template_number) {
    this.template_number = template_number;
    setTemplate_numberIsSet(true);
    return this;
  }

  // Clears only the presence bit. The old value stays in the field but is ignored by equals,
  // hashCode, toString and both writers.
  public void unsetTemplate_number() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __TEMPLATE_NUMBER_ISSET_ID);
  }

  /** Returns true if field template_number is set (has been assigned a value) and false otherwise */
  public boolean isSetTemplate_number() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __TEMPLATE_NUMBER_ISSET_ID);
  }

  public void setTemplate_numberIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __TEMPLATE_NUMBER_ISSET_ID, value);
  }

  public short getTemplate_quality() {
    return this.template_quality;
  }

  // Like setTemplate_number, this stores the value and sets its presence bit (bit 1) together.
  public User_templates setTemplate_quality(short template_quality) {
    this.template_quality = template_quality;
    setTemplate_qualityIsSet(true);
    return this;
  }

  public void unsetTemplate_quality() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __TEMPLATE_QUALITY_ISSET_ID);
  }

  /** Returns true if field template_quality is set (has been assigned a value) and false otherwise */
  public boolean isSetTemplate_quality() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __TEMPLATE_QUALITY_ISSET_ID);
  }

  public void setTemplate_qualityIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __TEMPLATE_QUALITY_ISSET_ID, value);
  }

  /**
   * 
   * @see Bio_status
   */
  public Bio_status getBio_status() {
    return this.bio_status;
  }

  /**
   * 
   * @see Bio_status
   */
  public User_templates setBio_status(Bio_status bio_status) {
    this.bio_status = bio_status;
    return this;
  }

  public void unsetBio_status() {
    this.bio_status = null;
  }

  /** Returns true if field bio_status is set (has been assigned a value) and false otherwise */
  public boolean isSetBio_status() {
    return this.bio_status != null;
  }

  public void setBio_statusIsSet(boolean value) {
    if (!value) {
      this.bio_status = null;
    }
  }

  // A null value unsets the field. Payloads may arrive as either byte[] or ByteBuffer. The number
  // and quality fields need exactly a boxed Byte and Short, so passing an Integer such as 3 throws
  // ClassCastException.
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TEMPLATE_TYPE:
      if (value == null) {
        unsetTemplate_type();
      } else {
        setTemplate_type((Bio_template_type)value);
      }
      break;

    case TEMPLATE_DATA:
      if (value == null) {
        unsetTemplate_data();
      } else {
        if (value instanceof byte[]) {
          setTemplate_data((byte[])value);
        } else {
          setTemplate_data((ByteBuffer)value);
        }
      }
      break;

    case TEMPLATE_NUMBER:
      if (value == null) {
        unsetTemplate_number();
      } else {
        setTemplate_number((Byte)value);
      }
      break;

    case TEMPLATE_QUALITY:
      if (value == null) {
        unsetTemplate_quality();
      } else {
        setTemplate_quality((Short)value);
      }
      break;

    case BIO_STATUS:
      if (value == null) {
        unsetBio_status();
      } else {
        setBio_status((Bio_status)value);
      }
      break;

    }
  }

  // Primitives come back boxed, and an unset one comes back as 0. The payload comes back as byte[]
  // through getTemplate_data, which also replaces the stored buffer. A null field makes the enum
  // switch throw NullPointerException.
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TEMPLATE_TYPE:
      return getTemplate_type();

    case TEMPLATE_DATA:
      return getTemplate_data();

    case TEMPLATE_NUMBER:
      return getTemplate_number();

    case TEMPLATE_QUALITY:
      return getTemplate_quality();

    case BIO_STATUS:
      return getBio_status();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with an explicit exception before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TEMPLATE_TYPE:
      return isSetTemplate_type();
    case TEMPLATE_DATA:
      return isSetTemplate_data();
    case TEMPLATE_NUMBER:
      return isSetTemplate_number();
    case TEMPLATE_QUALITY:
      return isSetTemplate_quality();
    case BIO_STATUS:
      return isSetBio_status();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that instanceof User_templates)
      return this.equals((User_templates)that);
    return false;
  }

  // Each field is compared the same way: if both sides are absent they match, if only one is
  // absent the structs differ, and if both are present the values are compared. ByteBuffer.equals
  // compares the remaining bytes, so buffers with different capacities can still be equal.
  public boolean equals(User_templates that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    boolean this_present_template_type = true && this.isSetTemplate_type();
    boolean that_present_template_type = true && that.isSetTemplate_type();
    if (this_present_template_type || that_present_template_type) {
      if (!(this_present_template_type && that_present_template_type))
        return false;
      if (!this.template_type.equals(that.template_type))
        return false;
    }

    boolean this_present_template_data = true && this.isSetTemplate_data();
    boolean that_present_template_data = true && that.isSetTemplate_data();
    if (this_present_template_data || that_present_template_data) {
      if (!(this_present_template_data && that_present_template_data))
        return false;
      if (!this.template_data.equals(that.template_data))
        return false;
    }

    boolean this_present_template_number = true && this.isSetTemplate_number();
    boolean that_present_template_number = true && that.isSetTemplate_number();
    if (this_present_template_number || that_present_template_number) {
      if (!(this_present_template_number && that_present_template_number))
        return false;
      // Reached only when both presence bits are set, so leftover values in unset fields never
      // affect the result.
      if (this.template_number != that.template_number)
        return false;
    }

    boolean this_present_template_quality = true && this.isSetTemplate_quality();
    boolean that_present_template_quality = true && that.isSetTemplate_quality();
    if (this_present_template_quality || that_present_template_quality) {
      if (!(this_present_template_quality && that_present_template_quality))
        return false;
      if (this.template_quality != that.template_quality)
        return false;
    }

    boolean this_present_bio_status = true && this.isSetBio_status();
    boolean that_present_bio_status = true && that.isSetBio_status();
    if (this_present_bio_status || that_present_bio_status) {
      if (!(this_present_bio_status && that_present_bio_status))
        return false;
      if (!this.bio_status.equals(that.bio_status))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // For each field, in id order, the hash is multiplied by 8191 and gets 131071 if the field is
    // set or 524287 if not, then the value is mixed in when set. Int overflow wraps silently. For
    // example, a first unset field turns 1 into 1*8191+524287 = 532478.
    int hashCode = 1;

    // Enums are hashed by getValue rather than by identity hash, so equal structs always give
    // equal hashes.
    hashCode = hashCode * 8191 + ((isSetTemplate_type()) ? 131071 : 524287);
    if (isSetTemplate_type())
      hashCode = hashCode * 8191 + template_type.getValue();

    hashCode = hashCode * 8191 + ((isSetTemplate_data()) ? 131071 : 524287);
    if (isSetTemplate_data())
      hashCode = hashCode * 8191 + template_data.hashCode();

    hashCode = hashCode * 8191 + ((isSetTemplate_number()) ? 131071 : 524287);
    if (isSetTemplate_number())
      hashCode = hashCode * 8191 + template_number;

    hashCode = hashCode * 8191 + ((isSetTemplate_quality()) ? 131071 : 524287);
    if (isSetTemplate_quality())
      hashCode = hashCode * 8191 + template_quality;

    hashCode = hashCode * 8191 + ((isSetBio_status()) ? 131071 : 524287);
    if (isSetBio_status())
      hashCode = hashCode * 8191 + bio_status.getValue();

    return hashCode;
  }

  @Override
  public int compareTo(User_templates other) {
    // Objects of different classes are ordered by class name. Otherwise fields are compared in id
    // order, presence first: unset sorts before set because false sorts before true. Values are
    // compared only when both sides have the field, and the first difference decides.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetTemplate_type()).compareTo(other.isSetTemplate_type());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTemplate_type()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.template_type, other.template_type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTemplate_data()).compareTo(other.isSetTemplate_data());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTemplate_data()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.template_data, other.template_data);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTemplate_number()).compareTo(other.isSetTemplate_number());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTemplate_number()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.template_number, other.template_number);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTemplate_quality()).compareTo(other.isSetTemplate_quality());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTemplate_quality()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.template_quality, other.template_quality);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBio_status()).compareTo(other.isSetBio_status());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBio_status()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bio_status, other.bio_status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Returns null for ids outside 1 to 5, through findByThriftId.
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  // The protocol decides the encoding: scheme() returns a standard or a tuple scheme for it.
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Required fields are always printed, as "null" when absent. Optional fields are printed only
    // when set. The payload is written into the builder by TBaseHelper.toString.
    StringBuilder sb = new StringBuilder("User_templates(");
    boolean first = true;

    sb.append("template_type:");
    if (this.template_type == null) {
      sb.append("null");
    } else {
      sb.append(this.template_type);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("template_data:");
    if (this.template_data == null) {
      sb.append("null");
    } else {
      org.apache.thrift.TBaseHelper.toString(this.template_data, sb);
    }
    first = false;
    if (isSetTemplate_number()) {
      if (!first) sb.append(", ");
      sb.append("template_number:");
      sb.append(this.template_number);
      first = false;
    }
    if (isSetTemplate_quality()) {
      if (!first) sb.append(", ");
      sb.append("template_quality:");
      sb.append(this.template_quality);
      first = false;
    }
    if (isSetBio_status()) {
      if (!first) sb.append(", ");
      sb.append("bio_status:");
      if (this.bio_status == null) {
        sb.append("null");
      } else {
        sb.append(this.bio_status);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  // Checks only the two required fields, and missing optionals are allowed. The standard scheme
  // calls this after reading and before writing, and the message includes the full toString
  // output.
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (template_type == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'template_type' was not present! Struct: " + toString());
    }
    if (template_data == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'template_data' was not present! Struct: " + toString());
    }
  }

  // Java serialization writes the struct in the compact protocol over the object stream, and any
  // TException is wrapped in an IOException.
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      // The compact protocol uses the standard scheme, so validate also runs on deserialization.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Standard protocols use the standard scheme, every other protocol the tuple scheme.
  private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // A protocol whose getScheme is StandardScheme, such as the binary or compact protocol, gets
    // the tagged standard scheme. Any other protocol, such as TTupleProtocol, gets the tuple
    // scheme.
    return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  private static class User_templatesStandardSchemeFactory implements SchemeFactory {
    public User_templatesStandardScheme getScheme() {
      return new User_templatesStandardScheme();
    }
  }

  private static class User_templatesStandardScheme extends StandardScheme<User_templates> {

    /**
     * Reads field headers until a STOP header and dispatches on the field id. When the id is known
     * and the wire type matches, the value is assigned. A wrong wire type or an unknown id makes
     * the reader skip that value, so extra fields do not stop parsing. validate runs at the end,
     * so a missing required field throws only after the whole struct has been consumed.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, User_templates struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TEMPLATE_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.template_type = Bio_template_type.findByValue(iprot.readI32());
              // Does nothing for an object field: presence comes from the non-null value assigned
              // just above.
              struct.setTemplate_typeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TEMPLATE_DATA
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.template_data = iprot.readBinary();
              struct.setTemplate_dataIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TEMPLATE_NUMBER
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              struct.template_number = iprot.readByte();
              // For primitives this call is what records presence. Without it, the value read
              // above would be treated as unset and dropped on the next write.
              struct.setTemplate_numberIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // TEMPLATE_QUALITY
            if (schemeField.type == org.apache.thrift.protocol.TType.I16) {
              struct.template_quality = iprot.readI16();
              struct.setTemplate_qualityIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // BIO_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.bio_status = Bio_status.findByValue(iprot.readI32());
              struct.setBio_statusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped according to their wire type, so the stream stays aligned for
          // the next header.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    /**
     * validate runs before any bytes are written, so an incomplete struct throws without sending a
     * partial struct. Present fields are then written in id order, each with its header, and
     * writeFieldStop ends the struct, which the read loop depends on.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, User_templates struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.template_type != null) {
        oprot.writeFieldBegin(TEMPLATE_TYPE_FIELD_DESC);
        oprot.writeI32(struct.template_type.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.template_data != null) {
        oprot.writeFieldBegin(TEMPLATE_DATA_FIELD_DESC);
        oprot.writeBinary(struct.template_data);
        oprot.writeFieldEnd();
      }
      if (struct.isSetTemplate_number()) {
        oprot.writeFieldBegin(TEMPLATE_NUMBER_FIELD_DESC);
        oprot.writeByte(struct.template_number);
        oprot.writeFieldEnd();
      }
      if (struct.isSetTemplate_quality()) {
        oprot.writeFieldBegin(TEMPLATE_QUALITY_FIELD_DESC);
        oprot.writeI16(struct.template_quality);
        oprot.writeFieldEnd();
      }
      if (struct.bio_status != null) {
        if (struct.isSetBio_status()) {
          oprot.writeFieldBegin(BIO_STATUS_FIELD_DESC);
          oprot.writeI32(struct.bio_status.getValue());
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class User_templatesTupleSchemeFactory implements SchemeFactory {
    public User_templatesTupleScheme getScheme() {
      return new User_templatesTupleScheme();
    }
  }

  private static class User_templatesTupleScheme extends TupleScheme<User_templates> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, User_templates struct) throws org.apache.thrift.TException {
      // The tuple layout has no field headers and does not call validate, so both required fields
      // must be non-null before the call; a null template_type throws NullPointerException at
      // getValue. Order is fixed: type, payload, a 3-bit presence map, then the set optionals in
      // bit order. For example, with only quality set this writes an I32, the binary, a map with
      // bit 1 set, and an I16.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeI32(struct.template_type.getValue());
      oprot.writeBinary(struct.template_data);
      BitSet optionals = new BitSet();
      if (struct.isSetTemplate_number()) {
        optionals.set(0);
      }
      if (struct.isSetTemplate_quality()) {
        optionals.set(1);
      }
      if (struct.isSetBio_status()) {
        optionals.set(2);
      }
      // The width of 3 must match readBitSet(3) in the tuple read below.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetTemplate_number()) {
        oprot.writeByte(struct.template_number);
      }
      if (struct.isSetTemplate_quality()) {
        oprot.writeI16(struct.template_quality);
      }
      if (struct.isSetBio_status()) {
        oprot.writeI32(struct.bio_status.getValue());
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, User_templates struct) throws org.apache.thrift.TException {
      // Reads back the exact order written above, with no ids to skip by, so writer and reader
      // must share this field layout. The two required fields are read unconditionally and
      // validate is not called. Each optional is read only if its bit in the presence map is set.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.template_type = Bio_template_type.findByValue(iprot.readI32());
      struct.setTemplate_typeIsSet(true);
      struct.template_data = iprot.readBinary();
      struct.setTemplate_dataIsSet(true);
      // Bits 0, 1 and 2 stand for number, quality and status, the same assignment used in the
      // tuple write.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.template_number = iprot.readByte();
        struct.setTemplate_numberIsSet(true);
      }
      if (incoming.get(1)) {
        struct.template_quality = iprot.readI16();
        struct.setTemplate_qualityIsSet(true);
      }
      if (incoming.get(2)) {
        struct.bio_status = Bio_status.findByValue(iprot.readI32());
        struct.setBio_statusIsSet(true);
      }
    }
  }

}
