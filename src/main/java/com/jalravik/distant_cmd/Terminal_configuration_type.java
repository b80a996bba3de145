/*
 * Holds one terminal configuration record made of three enum fields, a required settings_type and
 * optional ip_version and ip_channel, and moves it to and from Apache Thrift protocols. A field
 * counts as set exactly when its reference is non-null, so the setters, isSet checks, equals,
 * hashCode, compareTo, toString and both serializers all read presence from nullness. read and
 * write choose between a field-tagged standard scheme and a compact tuple scheme based on the
 * protocol. On the standard path, validate runs on both read and write, so a missing settings_type
 * raises TProtocolException. Java serialization reuses the same write and read over a compact
 * protocol.
 */
package com.jalravik.distant_cmd;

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

public class Terminal_configuration_type implements org.apache.thrift.TBase<Terminal_configuration_type, Terminal_configuration_type._Fields>, java.io.Serializable, Cloneable, Comparable<Terminal_configuration_type> {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Terminal_configuration_type");

  /**
   * Each descriptor carries the wire name, the wire type I32 and the ids 1 to 3; these ids must
   * match _Fields and the case labels in the standard read.
   */
  private static final org.apache.thrift.protocol.TField SETTINGS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("settings_type", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField IP_VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField("ip_version", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField IP_CHANNEL_FIELD_DESC = new org.apache.thrift.protocol.TField("ip_channel", org.apache.thrift.protocol.TType.I32, (short)3);

  /**
   * Both factories are stateless and shared by all instances; scheme() picks between them on every
   * read or write.
   */
  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new Terminal_configuration_typeStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new Terminal_configuration_typeTupleSchemeFactory();

  /**
   * Required: validate rejects null here, and the tuple scheme writes this value with no presence
   * bit.
   */
  public Terminal_settings_type settings_type; // required
  /**
   * The optional fields go on the wire only when non-null.
   */
  public Ip_version_type ip_version; // optional
  public IP_channel ip_channel; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    SETTINGS_TYPE((short)1, "settings_type"),
    IP_VERSION((short)2, "ip_version"),
    IP_CHANNEL((short)3, "ip_channel");

    /**
     * Indexes the constants by wire field name and is filled once by the static block below;
     * findByName returns null for any name not in it.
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
      // Maps a numeric field id back to its constant; ids other than 1, 2 or 3 give null, and the
      // readers skip such fields.
      switch(fieldId) {
        case 1: // SETTINGS_TYPE
          return SETTINGS_TYPE;
        case 2: // IP_VERSION
          return IP_VERSION;
        case 3: // IP_CHANNEL
          return IP_CHANNEL;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, findByThriftIdOrThrow(4) throws IllegalArgumentException with the message
      // "Field 4 doesn't exist!".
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

  private static final _Fields optionals[] = {_Fields.IP_VERSION,_Fields.IP_CHANNEL};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // The EnumMap is keyed by _Fields and then wrapped unmodifiable. addStructMetaDataMap
    // registers it under this class, so library code can look up each field's requirement level
    // and enum type by class.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SETTINGS_TYPE, new org.apache.thrift.meta_data.FieldMetaData("settings_type", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Terminal_settings_type.class)));
    tmpMap.put(_Fields.IP_VERSION, new org.apache.thrift.meta_data.FieldMetaData("ip_version", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Ip_version_type.class)));
    tmpMap.put(_Fields.IP_CHANNEL, new org.apache.thrift.meta_data.FieldMetaData("ip_channel", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, IP_channel.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Terminal_configuration_type.class, metaDataMap);
  }

  public Terminal_configuration_type() {
  }

  /**
   * Sets only the required field; the optional fields stay null, that is, unset.
   */
  public Terminal_configuration_type(
    Terminal_settings_type settings_type)
  {
    this();
    this.settings_type = settings_type;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Terminal_configuration_type(Terminal_configuration_type other) {
    // Enum constants are shared singletons, so copying the reference is a full copy; fields unset
    // in other stay null in the copy.
    if (other.isSetSettings_type()) {
      this.settings_type = other.settings_type;
    }
    if (other.isSetIp_version()) {
      this.ip_version = other.ip_version;
    }
    if (other.isSetIp_channel()) {
      this.ip_channel = other.ip_channel;
    }
  }

  public Terminal_configuration_type deepCopy() {
    return new Terminal_configuration_type(this);
  }

  @Override
  public void clear() {
    // Nulling all three marks every field unset; settings_type must be set again before write, or
    // validate will throw.
    this.settings_type = null;
    this.ip_version = null;
    this.ip_channel = null;
  }

  public Terminal_settings_type getSettings_type() {
    return this.settings_type;
  }

  public Terminal_configuration_type setSettings_type(Terminal_settings_type settings_type) {
    this.settings_type = settings_type;
    return this;
  }

  public void unsetSettings_type() {
    this.settings_type = null;
  }

  /** Returns true if field settings_type is set (has been assigned a value) and false otherwise */
  public boolean isSetSettings_type() {
    return this.settings_type != null;
  }

  /**
   * Presence is nullness, so passing true changes nothing and only false clears the field; the
   * same holds for the other two IsSet setters.
   */
  public void setSettings_typeIsSet(boolean value) {
    if (!value) {
      this.settings_type = null;
    }
  }

  public Ip_version_type getIp_version() {
    return this.ip_version;
  }

  public Terminal_configuration_type setIp_version(Ip_version_type ip_version) {
    this.ip_version = ip_version;
    return this;
  }

  public void unsetIp_version() {
    this.ip_version = null;
  }

  /** Returns true if field ip_version is set (has been assigned a value) and false otherwise */
  public boolean isSetIp_version() {
    return this.ip_version != null;
  }

  public void setIp_versionIsSet(boolean value) {
    if (!value) {
      this.ip_version = null;
    }
  }

  public IP_channel getIp_channel() {
    return this.ip_channel;
  }

  public Terminal_configuration_type setIp_channel(IP_channel ip_channel) {
    this.ip_channel = ip_channel;
    return this;
  }

  public void unsetIp_channel() {
    this.ip_channel = null;
  }

  /** Returns true if field ip_channel is set (has been assigned a value) and false otherwise */
  public boolean isSetIp_channel() {
    return this.ip_channel != null;
  }

  public void setIp_channelIsSet(boolean value) {
    if (!value) {
      this.ip_channel = null;
    }
  }

  /**
   * A null value unsets the field; otherwise the value is cast to that field's enum type, so an
   * object of the wrong type raises ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SETTINGS_TYPE:
      if (value == null) {
        unsetSettings_type();
      } else {
        setSettings_type((Terminal_settings_type)value);
      }
      break;

    case IP_VERSION:
      if (value == null) {
        unsetIp_version();
      } else {
        setIp_version((Ip_version_type)value);
      }
      break;

    case IP_CHANNEL:
      if (value == null) {
        unsetIp_channel();
      } else {
        setIp_channel((IP_channel)value);
      }
      break;

    }
  }

  /**
   * Returns null for an unset field; the final exception is reached only if a constant has no
   * case.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SETTINGS_TYPE:
      return getSettings_type();

    case IP_VERSION:
      return getIp_version();

    case IP_CHANNEL:
      return getIp_channel();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SETTINGS_TYPE:
      return isSetSettings_type();
    case IP_VERSION:
      return isSetIp_version();
    case IP_CHANNEL:
      return isSetIp_channel();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Instances of this class go to the typed overload; objects of any other type are unequal.
    if (that == null)
      return false;
    if (that instanceof Terminal_configuration_type)
      return this.equals((Terminal_configuration_type)that);
    return false;
  }

  public boolean equals(Terminal_configuration_type that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // For each field, presence must match on both sides; two unset fields count as equal, and two
    // set fields are compared by their enum constants. For example, two records with the same
    // settings_type, where only one has ip_version set, are unequal.
    boolean this_present_settings_type = true && this.isSetSettings_type();
    boolean that_present_settings_type = true && that.isSetSettings_type();
    if (this_present_settings_type || that_present_settings_type) {
      if (!(this_present_settings_type && that_present_settings_type))
        return false;
      if (!this.settings_type.equals(that.settings_type))
        return false;
    }

    boolean this_present_ip_version = true && this.isSetIp_version();
    boolean that_present_ip_version = true && that.isSetIp_version();
    if (this_present_ip_version || that_present_ip_version) {
      if (!(this_present_ip_version && that_present_ip_version))
        return false;
      if (!this.ip_version.equals(that.ip_version))
        return false;
    }

    boolean this_present_ip_channel = true && this.isSetIp_channel();
    boolean that_present_ip_channel = true && that.isSetIp_channel();
    if (this_present_ip_channel || that_present_ip_channel) {
      if (!(this_present_ip_channel && that_present_ip_channel))
        return false;
      if (!this.ip_channel.equals(that.ip_channel))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds a presence marker (131071 if set, 524287 if unset), then its enum value if
    // set, multiplying by 8191 at each step and letting int overflow wrap. For example,
    // settings_type set with value v gives 1*8191+131071 = 139262, then 139262*8191+v =
    // 1140695042+v, and the next field's step wraps past the int range. Presence and values are
    // the same inputs equals checks, so equal records hash alike.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetSettings_type()) ? 131071 : 524287);
    if (isSetSettings_type())
      hashCode = hashCode * 8191 + settings_type.getValue();

    hashCode = hashCode * 8191 + ((isSetIp_version()) ? 131071 : 524287);
    if (isSetIp_version())
      hashCode = hashCode * 8191 + ip_version.getValue();

    hashCode = hashCode * 8191 + ((isSetIp_channel()) ? 131071 : 524287);
    if (isSetIp_channel())
      hashCode = hashCode * 8191 + ip_channel.getValue();

    return hashCode;
  }

  @Override
  public int compareTo(Terminal_configuration_type other) {
    // Objects of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order. For each one, an unset field sorts before a set one because
    // Boolean false precedes true, and two set values are compared through TBaseHelper.compareTo.
    // For example, a record with settings_type unset compares negative against one with it set,
    // and the later fields are not examined.
    lastComparison = Boolean.valueOf(isSetSettings_type()).compareTo(other.isSetSettings_type());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSettings_type()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.settings_type, other.settings_type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIp_version()).compareTo(other.isSetIp_version());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIp_version()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ip_version, other.ip_version);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIp_channel()).compareTo(other.isSetIp_channel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIp_channel()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ip_channel, other.ip_channel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Same lookup as _Fields.findByThriftId, so unknown ids give null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // settings_type is printed even when it is null; the optional fields appear only when set.
    // first is cleared right after settings_type, so every optional entry printed gets a leading
    // ", ".
    StringBuilder sb = new StringBuilder("Terminal_configuration_type(");
    boolean first = true;

    sb.append("settings_type:");
    if (this.settings_type == null) {
      sb.append("null");
    } else {
      sb.append(this.settings_type);
    }
    first = false;
    if (isSetIp_version()) {
      if (!first) sb.append(", ");
      sb.append("ip_version:");
      if (this.ip_version == null) {
        sb.append("null");
      } else {
        sb.append(this.ip_version);
      }
      first = false;
    }
    if (isSetIp_channel()) {
      if (!first) sb.append(", ");
      sb.append("ip_channel:");
      if (this.ip_channel == null) {
        sb.append("null");
      } else {
        sb.append(this.ip_channel);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only settings_type is checked, so the optional fields may be null. The message embeds
   * toString, so the rejected record is shown.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (settings_type == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'settings_type' was not present! Struct: " + toString());
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization is routed through TCompactProtocol on the object stream, so the
      // serialized form is the Thrift compact encoding rather than default field serialization. A
      // TException is wrapped in IOException, which is the only checked exception these hooks may
      // throw.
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

  // Any protocol whose scheme is not the standard one is handled by the tuple scheme
  private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // proto.getScheme() reports the scheme class the protocol expects; the chosen factory builds a
    // new scheme object on every call.
    return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  private static class Terminal_configuration_typeStandardSchemeFactory implements SchemeFactory {
    public Terminal_configuration_typeStandardScheme getScheme() {
      return new Terminal_configuration_typeStandardScheme();
    }
  }

  private static class Terminal_configuration_typeStandardScheme extends StandardScheme<Terminal_configuration_type> {

    /**
     * Reads fields in any order until the STOP marker. A known id is accepted only with type I32
     * and is skipped otherwise, and unknown ids are skipped too, so unrecognised fields are
     * consumed without error.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, Terminal_configuration_type struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SETTINGS_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // findByValue returns null for a code it does not know, which leaves the field
              // unset; for settings_type, the validate call at the end then throws.
              struct.settings_type = Terminal_settings_type.findByValue(iprot.readI32());
              // Has no effect, because presence is nullness; the assignment above already decided
              // it.
              struct.setSettings_typeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IP_VERSION
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.ip_version = Ip_version_type.findByValue(iprot.readI32());
              struct.setIp_versionIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // IP_CHANNEL
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.ip_channel = IP_channel.findByValue(iprot.readI32());
              struct.setIp_channelIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs only after the whole struct is consumed, so the stream is already past this struct
      // when a missing settings_type is reported.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Terminal_configuration_type struct) throws org.apache.thrift.TException {
      // Validating first means a missing settings_type throws before any bytes are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.settings_type != null) {
        oprot.writeFieldBegin(SETTINGS_TYPE_FIELD_DESC);
        oprot.writeI32(struct.settings_type.getValue());
        oprot.writeFieldEnd();
      }
      // A null optional field is left out of the output entirely; the inner isSet test repeats the
      // null check.
      if (struct.ip_version != null) {
        if (struct.isSetIp_version()) {
          oprot.writeFieldBegin(IP_VERSION_FIELD_DESC);
          oprot.writeI32(struct.ip_version.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.ip_channel != null) {
        if (struct.isSetIp_channel()) {
          oprot.writeFieldBegin(IP_CHANNEL_FIELD_DESC);
          oprot.writeI32(struct.ip_channel.getValue());
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the field loop in the standard read.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class Terminal_configuration_typeTupleSchemeFactory implements SchemeFactory {
    public Terminal_configuration_typeTupleScheme getScheme() {
      return new Terminal_configuration_typeTupleScheme();
    }
  }

  private static class Terminal_configuration_typeTupleScheme extends TupleScheme<Terminal_configuration_type> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Terminal_configuration_type struct) throws org.apache.thrift.TException {
      // scheme() selects this class whenever the protocol's scheme is not StandardScheme, and this
      // cast requires that protocol to be a TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Written with no presence bit and without calling validate, so settings_type must be
      // non-null here; a null would raise NullPointerException.
      oprot.writeI32(struct.settings_type.getValue());
      // The two-bit presence mask uses bit 0 for ip_version and bit 1 for ip_channel; it is
      // followed by the values of the set fields in bit order. For example, with only ip_channel
      // set, the mask is {1} and one I32 follows.
      BitSet optionals = new BitSet();
      if (struct.isSetIp_version()) {
        optionals.set(0);
      }
      if (struct.isSetIp_channel()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetIp_version()) {
        oprot.writeI32(struct.ip_version.getValue());
      }
      if (struct.isSetIp_channel()) {
        oprot.writeI32(struct.ip_channel.getValue());
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Terminal_configuration_type struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must mirror the write order exactly: the required value, the 2-bit mask, then the optional
      // values in bit order. No validate runs here, so an unknown settings_type code leaves the
      // field null without an exception.
      struct.settings_type = Terminal_settings_type.findByValue(iprot.readI32());
      struct.setSettings_typeIsSet(true);
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.ip_version = Ip_version_type.findByValue(iprot.readI32());
        struct.setIp_versionIsSet(true);
      }
      if (incoming.get(1)) {
        struct.ip_channel = IP_channel.findByValue(iprot.readI32());
        struct.setIp_channelIsSet(true);
      }
    }
  }

}
