/*
 * Holds a terminal configuration made of up to five optional nested settings structs (date/time,
 * IP, Wi‑Fi, serial and mobile network), and converts it to and from Apache Thrift protocols. A
 * field counts as present exactly when its reference is non-null, so there are no separate
 * presence flags. The _Fields enum and metaDataMap tie wire ids 1–5 and field names to those
 * fields, and the generic setFieldValue, getFieldValue and isSet methods dispatch on that enum.
 * read and write hand off to one of two schemes, chosen by the protocol's scheme class: a standard
 * scheme of tagged fields closed by a stop marker, or a tuple scheme of a five-bit presence mask
 * followed by the present structs. equals, hashCode and compareTo all walk the fields in id order
 * and check presence before value.
 */
package com.jalravik.distant_cmd;

public class Terminal_configuration implements org.apache.thrift.TBase<Terminal_configuration, Terminal_configuration._Fields>, java.io.Serializable, Cloneable, Comparable<Terminal_configuration> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme's write.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Terminal_configuration");

  /**
   * Each descriptor carries the field name, wire type STRUCT and id; the ids must agree with
   * _Fields and with the case labels in the standard reader, or written fields will be skipped on
   * read.
   */
  private static final org.apache.thrift.protocol.TField DATE_TIME_SETTINGS_FIELD_DESC = new org.apache.thrift.protocol.TField("date_time_settings", org.apache.thrift.protocol.TType.STRUCT, (short)1);
  private static final org.apache.thrift.protocol.TField IP_SETTINGS_FIELD_DESC = new org.apache.thrift.protocol.TField("ip_settings", org.apache.thrift.protocol.TType.STRUCT, (short)2);
  private static final org.apache.thrift.protocol.TField WIFI_SETTINGS_FIELD_DESC = new org.apache.thrift.protocol.TField("wifi_settings", org.apache.thrift.protocol.TType.STRUCT, (short)3);
  private static final org.apache.thrift.protocol.TField SERIAL_PARAMS_FIELD_DESC = new org.apache.thrift.protocol.TField("serial_params", org.apache.thrift.protocol.TType.STRUCT, (short)4);
  private static final org.apache.thrift.protocol.TField MOBILE_NW_SETTINGS_FIELD_DESC = new org.apache.thrift.protocol.TField("mobile_nw_settings", org.apache.thrift.protocol.TType.STRUCT, (short)5);

  /**
   * Shared, stateless factories; scheme() picks one per call and each getScheme call returns a
   * fresh scheme object.
   */
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new Terminal_configurationStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new Terminal_configurationTupleSchemeFactory();

  /**
   * Public and nullable: null means unset, so direct assignment changes presence with no other
   * bookkeeping.
   */
  public Time_local_date_time_settings date_time_settings; // optional
  public IP_settings ip_settings; // optional
  public WIFI_settings wifi_settings; // optional
  public Serial_params_settings serial_params; // optional
  public Mobile_network_settings mobile_nw_settings; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Wire id first, then the name that findByName and the metadata map use.
     */
    DATE_TIME_SETTINGS((short)1, "date_time_settings"),
    IP_SETTINGS((short)2, "ip_settings"),
    WIFI_SETTINGS((short)3, "wifi_settings"),
    SERIAL_PARAMS((short)4, "serial_params"),
    MOBILE_NW_SETTINGS((short)5, "mobile_nw_settings");

    /**
     * Filled once in the static block below from each constant's field name, so findByName is an
     * exact, case-sensitive match.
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
      // Maps ids 1 to 5 to their constants; any other id, such as 0 or 6, gives null rather than
      // an exception.
      switch(fieldId) {
        case 1: // DATE_TIME_SETTINGS
          return DATE_TIME_SETTINGS;
        case 2: // IP_SETTINGS
          return IP_SETTINGS;
        case 3: // WIFI_SETTINGS
          return WIFI_SETTINGS;
        case 4: // SERIAL_PARAMS
          return SERIAL_PARAMS;
        case 5: // MOBILE_NW_SETTINGS
          return MOBILE_NW_SETTINGS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For callers that treat an unknown id as an error; for example, id 9 throws
      // IllegalArgumentException with message "Field 9 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for a name that is not one of the five field names, including null itself,
      // since no null key is ever stored.
      return byName.get(name);
    }

    /**
     * Id and name are fixed per constant and read back through the two getters below.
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

  private static final _Fields optionals[] = {_Fields.DATE_TIME_SETTINGS,_Fields.IP_SETTINGS,_Fields.WIFI_SETTINGS,_Fields.SERIAL_PARAMS,_Fields.MOBILE_NW_SETTINGS};
  /**
   * Read-only per-field metadata keyed by _Fields, listing each field as OPTIONAL with its nested
   * struct class.
   */
  public static final java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in enum order, which matches wire id order.
    java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new java.util.EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DATE_TIME_SETTINGS, new org.apache.thrift.meta_data.FieldMetaData("date_time_settings", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Time_local_date_time_settings.class)));
    tmpMap.put(_Fields.IP_SETTINGS, new org.apache.thrift.meta_data.FieldMetaData("ip_settings", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, IP_settings.class)));
    tmpMap.put(_Fields.WIFI_SETTINGS, new org.apache.thrift.meta_data.FieldMetaData("wifi_settings", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, WIFI_settings.class)));
    tmpMap.put(_Fields.SERIAL_PARAMS, new org.apache.thrift.meta_data.FieldMetaData("serial_params", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Serial_params_settings.class)));
    tmpMap.put(_Fields.MOBILE_NW_SETTINGS, new org.apache.thrift.meta_data.FieldMetaData("mobile_nw_settings", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Mobile_network_settings.class)));
    metaDataMap = java.util.Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class with FieldMetaData so Thrift metadata lookups by class
    // can find it.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Terminal_configuration.class, metaDataMap);
  }

  /**
   * Leaves all five fields null, so nothing is set; the standard scheme would then write only the
   * stop marker and the tuple scheme an all-zero mask.
   */
  public Terminal_configuration() {
  }

  /**
   * Deep copy: each set field is rebuilt through its nested type's copy constructor, and unset
   * fields stay null; passing null throws NullPointerException at the first isSet call.
   */
  public Terminal_configuration(
    Terminal_configuration that)
  {
    if (that.isSetDate_time_settings()) {
      this.date_time_settings = new Time_local_date_time_settings(that.date_time_settings);
    }
    if (that.isSetIp_settings()) {
      this.ip_settings = new IP_settings(that.ip_settings);
    }
    if (that.isSetWifi_settings()) {
      this.wifi_settings = new WIFI_settings(that.wifi_settings);
    }
    if (that.isSetSerial_params()) {
      this.serial_params = new Serial_params_settings(that.serial_params);
    }
    if (that.isSetMobile_nw_settings()) {
      this.mobile_nw_settings = new Mobile_network_settings(that.mobile_nw_settings);
    }
  }

  /**
   * Delegates to the copy constructor, so the result shares no nested struct with this one.
   */
  public Terminal_configuration deepCopy() {
    return new Terminal_configuration(this);
  }

  @Override
  public void clear() {
    // Nulling every reference is all it takes to unset every field, since presence is derived from
    // non-null.
    this.date_time_settings = null;
    this.ip_settings = null;
    this.wifi_settings = null;
    this.serial_params = null;
    this.mobile_nw_settings = null;
  }

  public Time_local_date_time_settings getDate_time_settings() {
    return this.date_time_settings;
  }

  /**
   * Returns this so setters can be chained; passing null has the same effect as
   * unsetDate_time_settings.
   */
  public Terminal_configuration setDate_time_settings(Time_local_date_time_settings date_time_settings) {
    this.date_time_settings = date_time_settings;
    return this;
  }

  public void unsetDate_time_settings() {
    this.date_time_settings = null;
  }

  /** Returns true if field date_time_settings is set (has been assigned a value) and false otherwise */
  public boolean isSetDate_time_settings() {
    return this.date_time_settings != null;
  }

  /**
   * Only false does anything; true is a no-op because presence follows the reference, so a field
   * cannot be marked set without assigning a value.
   */
  public void setDate_time_settingsIsSet(boolean value) {
    if (!value) {
      this.date_time_settings = null;
    }
  }

  public IP_settings getIp_settings() {
    return this.ip_settings;
  }

  public Terminal_configuration setIp_settings(IP_settings ip_settings) {
    this.ip_settings = ip_settings;
    return this;
  }

  public void unsetIp_settings() {
    this.ip_settings = null;
  }

  /** Returns true if field ip_settings is set (has been assigned a value) and false otherwise */
  public boolean isSetIp_settings() {
    return this.ip_settings != null;
  }

  public void setIp_settingsIsSet(boolean value) {
    if (!value) {
      this.ip_settings = null;
    }
  }

  public WIFI_settings getWifi_settings() {
    return this.wifi_settings;
  }

  public Terminal_configuration setWifi_settings(WIFI_settings wifi_settings) {
    this.wifi_settings = wifi_settings;
    return this;
  }

  public void unsetWifi_settings() {
    this.wifi_settings = null;
  }

  /** Returns true if field wifi_settings is set (has been assigned a value) and false otherwise */
  public boolean isSetWifi_settings() {
    return this.wifi_settings != null;
  }

  public void setWifi_settingsIsSet(boolean value) {
    if (!value) {
      this.wifi_settings = null;
    }
  }

  public Serial_params_settings getSerial_params() {
    return this.serial_params;
  }

  public Terminal_configuration setSerial_params(Serial_params_settings serial_params) {
    this.serial_params = serial_params;
    return this;
  }

  public void unsetSerial_params() {
    this.serial_params = null;
  }

  /** Returns true if field serial_params is set (has been assigned a value) and false otherwise */
  public boolean isSetSerial_params() {
    return this.serial_params != null;
  }

  public void setSerial_paramsIsSet(boolean value) {
    if (!value) {
      this.serial_params = null;
    }
  }

  public Mobile_network_settings getMobile_nw_settings() {
    return this.mobile_nw_settings;
  }

  public Terminal_configuration setMobile_nw_settings(Mobile_network_settings mobile_nw_settings) {
    this.mobile_nw_settings = mobile_nw_settings;
    return this;
  }

  public void unsetMobile_nw_settings() {
    this.mobile_nw_settings = null;
  }

  /** Returns true if field mobile_nw_settings is set (has been assigned a value) and false otherwise */
  public boolean isSetMobile_nw_settings() {
    return this.mobile_nw_settings != null;
  }

  public void setMobile_nw_settingsIsSet(boolean value) {
    if (!value) {
      this.mobile_nw_settings = null;
    }
  }

  /**
   * A null value unsets the chosen field; any other value is cast to that field's type, so an
   * object of the wrong type throws ClassCastException. A null field throws NullPointerException
   * from the switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DATE_TIME_SETTINGS:
      if (value == null) {
        unsetDate_time_settings();
      } else {
        setDate_time_settings((Time_local_date_time_settings)value);
      }
      break;

    case IP_SETTINGS:
      if (value == null) {
        unsetIp_settings();
      } else {
        setIp_settings((IP_settings)value);
      }
      break;

    case WIFI_SETTINGS:
      if (value == null) {
        unsetWifi_settings();
      } else {
        setWifi_settings((WIFI_settings)value);
      }
      break;

    case SERIAL_PARAMS:
      if (value == null) {
        unsetSerial_params();
      } else {
        setSerial_params((Serial_params_settings)value);
      }
      break;

    case MOBILE_NW_SETTINGS:
      if (value == null) {
        unsetMobile_nw_settings();
      } else {
        setMobile_nw_settings((Mobile_network_settings)value);
      }
      break;

    }
  }

  /**
   * Returns null for an unset field; the final throw is reached only if a constant has no case
   * here.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DATE_TIME_SETTINGS:
      return getDate_time_settings();

    case IP_SETTINGS:
      return getIp_settings();

    case WIFI_SETTINGS:
      return getWifi_settings();

    case SERIAL_PARAMS:
      return getSerial_params();

    case MOBILE_NW_SETTINGS:
      return getMobile_nw_settings();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejected explicitly so a null field gives IllegalArgumentException instead of the
    // NullPointerException the switch would raise.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DATE_TIME_SETTINGS:
      return isSetDate_time_settings();
    case IP_SETTINGS:
      return isSetIp_settings();
    case WIFI_SETTINGS:
      return isSetWifi_settings();
    case SERIAL_PARAMS:
      return isSetSerial_params();
    case MOBILE_NW_SETTINGS:
      return isSetMobile_nw_settings();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any other type, and null, compare unequal.
    if (that instanceof Terminal_configuration)
      return this.equals((Terminal_configuration)that);
    return false;
  }

  public boolean equals(Terminal_configuration that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // For each field, both sides unset counts as a match; one side set and the other not returns
    // false; both set compares the nested values with their equals.
    boolean this_present_date_time_settings = true && this.isSetDate_time_settings();
    boolean that_present_date_time_settings = true && that.isSetDate_time_settings();
    if (this_present_date_time_settings || that_present_date_time_settings) {
      if (!(this_present_date_time_settings && that_present_date_time_settings))
        return false;
      if (!this.date_time_settings.equals(that.date_time_settings))
        return false;
    }

    boolean this_present_ip_settings = true && this.isSetIp_settings();
    boolean that_present_ip_settings = true && that.isSetIp_settings();
    if (this_present_ip_settings || that_present_ip_settings) {
      if (!(this_present_ip_settings && that_present_ip_settings))
        return false;
      if (!this.ip_settings.equals(that.ip_settings))
        return false;
    }

    boolean this_present_wifi_settings = true && this.isSetWifi_settings();
    boolean that_present_wifi_settings = true && that.isSetWifi_settings();
    if (this_present_wifi_settings || that_present_wifi_settings) {
      if (!(this_present_wifi_settings && that_present_wifi_settings))
        return false;
      if (!this.wifi_settings.equals(that.wifi_settings))
        return false;
    }

    boolean this_present_serial_params = true && this.isSetSerial_params();
    boolean that_present_serial_params = true && that.isSetSerial_params();
    if (this_present_serial_params || that_present_serial_params) {
      if (!(this_present_serial_params && that_present_serial_params))
        return false;
      if (!this.serial_params.equals(that.serial_params))
        return false;
    }

    boolean this_present_mobile_nw_settings = true && this.isSetMobile_nw_settings();
    boolean that_present_mobile_nw_settings = true && that.isSetMobile_nw_settings();
    if (this_present_mobile_nw_settings || that_present_mobile_nw_settings) {
      if (!(this_present_mobile_nw_settings && that_present_mobile_nw_settings))
        return false;
      if (!this.mobile_nw_settings.equals(that.mobile_nw_settings))
        return false;
    }

    // All five fields matched in presence and, where present, in value.
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 1, and for each field multiplies by 8191 and adds 131071 when set or 524287 when
    // unset, then mixes in the value's hash when set; int overflow wraps silently. For an empty
    // instance the first step gives 1 * 8191 + 524287 = 532478. Unset fields add only the fixed
    // marker, which keeps this consistent with equals.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetDate_time_settings()) ? 131071 : 524287);
    if (isSetDate_time_settings())
      hashCode = hashCode * 8191 + date_time_settings.hashCode();

    hashCode = hashCode * 8191 + ((isSetIp_settings()) ? 131071 : 524287);
    if (isSetIp_settings())
      hashCode = hashCode * 8191 + ip_settings.hashCode();

    hashCode = hashCode * 8191 + ((isSetWifi_settings()) ? 131071 : 524287);
    if (isSetWifi_settings())
      hashCode = hashCode * 8191 + wifi_settings.hashCode();

    hashCode = hashCode * 8191 + ((isSetSerial_params()) ? 131071 : 524287);
    if (isSetSerial_params())
      hashCode = hashCode * 8191 + serial_params.hashCode();

    hashCode = hashCode * 8191 + ((isSetMobile_nw_settings()) ? 131071 : 524287);
    if (isSetMobile_nw_settings())
      hashCode = hashCode * 8191 + mobile_nw_settings.hashCode();

    return hashCode;
  }

  @Override
  public int compareTo(Terminal_configuration other) {
    // Only differs when a subclass is involved; the class names then decide the order.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.compare orders false before true, so an instance lacking a field sorts before one
    // that has it, and the first field that differs decides. For example, if a has only
    // wifi_settings and b only ip_settings, date_time_settings ties and ip_settings gives -1, so a
    // sorts first.
    lastComparison = java.lang.Boolean.compare(isSetDate_time_settings(), other.isSetDate_time_settings());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDate_time_settings()) {
      // Reached only when both sides have the field, since presence already matched; TBaseHelper
      // compares the nested structs.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.date_time_settings, other.date_time_settings);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.compare(isSetIp_settings(), other.isSetIp_settings());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIp_settings()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ip_settings, other.ip_settings);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.compare(isSetWifi_settings(), other.isSetWifi_settings());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWifi_settings()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.wifi_settings, other.wifi_settings);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.compare(isSetSerial_params(), other.isSetSerial_params());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSerial_params()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.serial_params, other.serial_params);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.compare(isSetMobile_nw_settings(), other.isSetMobile_nw_settings());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMobile_nw_settings()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mobile_nw_settings, other.mobile_nw_settings);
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

  /**
   * The scheme is picked from the protocol, so the same struct reads both the tagged and the tuple
   * encodings.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only set fields as name:value; first stops a ", " from being put before the first
    // field. With only ip_settings and serial_params set the output is
    // "Terminal_configuration(ip_settings:…, serial_params:…)", and an empty instance prints
    // "Terminal_configuration()".
    StringBuilder sb = new StringBuilder("Terminal_configuration(");
    boolean first = true;

    if (isSetDate_time_settings()) {
      sb.append("date_time_settings:");
      if (this.date_time_settings == null) {
        sb.append("null");
      } else {
        sb.append(this.date_time_settings);
      }
      first = false;
    }
    if (isSetIp_settings()) {
      if (!first) sb.append(", ");
      sb.append("ip_settings:");
      if (this.ip_settings == null) {
        sb.append("null");
      } else {
        sb.append(this.ip_settings);
      }
      first = false;
    }
    if (isSetWifi_settings()) {
      if (!first) sb.append(", ");
      sb.append("wifi_settings:");
      if (this.wifi_settings == null) {
        sb.append("null");
      } else {
        sb.append(this.wifi_settings);
      }
      first = false;
    }
    if (isSetSerial_params()) {
      if (!first) sb.append(", ");
      sb.append("serial_params:");
      if (this.serial_params == null) {
        sb.append("null");
      } else {
        sb.append(this.serial_params);
      }
      first = false;
    }
    if (isSetMobile_nw_settings()) {
      if (!first) sb.append(", ");
      sb.append("mobile_nw_settings:");
      if (this.mobile_nw_settings == null) {
        sb.append("null");
      } else {
        sb.append(this.mobile_nw_settings);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Nothing is required at this level, so validation only runs each present nested struct's own
   * validate; the first TException thrown stops the remaining checks.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (date_time_settings != null) {
      date_time_settings.validate();
    }
    if (ip_settings != null) {
      ip_settings.validate();
    }
    if (wifi_settings != null) {
      wifi_settings.validate();
    }
    if (serial_params != null) {
      serial_params.validate();
    }
    if (mobile_nw_settings != null) {
      mobile_nw_settings.validate();
    }
  }

  /**
   * Java serialization writes the struct as Thrift compact protocol straight onto the object
   * stream, wrapping a TException as IOException; readObject must use the same protocol to read it
   * back.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Fills this instance from compact-protocol bytes written by writeObject; a TException is
   * rethrown wrapped as IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a new standard scheme for each scheme() call that needs one.
   */
  private static class Terminal_configurationStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public Terminal_configurationStandardScheme getScheme() {
      return new Terminal_configurationStandardScheme();
    }
  }

  private static class Terminal_configurationStandardScheme extends org.apache.thrift.scheme.StandardScheme<Terminal_configuration> {

    /**
     * Reads tagged fields until the stop marker. A known id with STRUCT type gets a fresh nested
     * struct read from the stream; a wrong type or unknown id is skipped, so extra or mistyped
     * fields do not break the read. Fields absent from the input are not cleared, so reading into
     * a used instance keeps their old values.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, Terminal_configuration struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DATE_TIME_SETTINGS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.date_time_settings = new Time_local_date_time_settings();
              struct.date_time_settings.read(iprot);
              // Has no effect, since assigning the non-null struct above already made the field
              // present.
              struct.setDate_time_settingsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IP_SETTINGS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.ip_settings = new IP_settings();
              struct.ip_settings.read(iprot);
              struct.setIp_settingsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // WIFI_SETTINGS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.wifi_settings = new WIFI_settings();
              struct.wifi_settings.read(iprot);
              struct.setWifi_settingsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SERIAL_PARAMS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.serial_params = new Serial_params_settings();
              struct.serial_params.read(iprot);
              struct.setSerial_paramsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // MOBILE_NW_SETTINGS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.mobile_nw_settings = new Mobile_network_settings();
              struct.mobile_nw_settings.read(iprot);
              struct.setMobile_nw_settingsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Ids outside 1–5 are consumed and dropped so the stream stays aligned for the next
            // field.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, skipped ones included, to keep protocol state in step.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs only once the whole struct has been read, so a nested struct that fails validation
      // throws after its data has been consumed.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Terminal_configuration struct) throws org.apache.thrift.TException {
      // Validates before writeStructBegin, so a failing nested struct throws before this struct
      // writes anything.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset field is left out of the output entirely; present fields go out in id order.
      if (struct.date_time_settings != null) {
        if (struct.isSetDate_time_settings()) {
          oprot.writeFieldBegin(DATE_TIME_SETTINGS_FIELD_DESC);
          struct.date_time_settings.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.ip_settings != null) {
        if (struct.isSetIp_settings()) {
          oprot.writeFieldBegin(IP_SETTINGS_FIELD_DESC);
          struct.ip_settings.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.wifi_settings != null) {
        if (struct.isSetWifi_settings()) {
          oprot.writeFieldBegin(WIFI_SETTINGS_FIELD_DESC);
          struct.wifi_settings.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.serial_params != null) {
        if (struct.isSetSerial_params()) {
          oprot.writeFieldBegin(SERIAL_PARAMS_FIELD_DESC);
          struct.serial_params.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.mobile_nw_settings != null) {
        if (struct.isSetMobile_nw_settings()) {
          oprot.writeFieldBegin(MOBILE_NW_SETTINGS_FIELD_DESC);
          struct.mobile_nw_settings.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker is what ends the standard reader's loop; without it the reader would go on
      // past the struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Hands out a new tuple scheme for each scheme() call that needs one.
   */
  private static class Terminal_configurationTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public Terminal_configurationTupleScheme getScheme() {
      return new Terminal_configurationTupleScheme();
    }
  }

  private static class Terminal_configurationTupleScheme extends org.apache.thrift.scheme.TupleScheme<Terminal_configuration> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Terminal_configuration struct) throws org.apache.thrift.TException {
      // The tuple scheme needs a TTupleProtocol; any other protocol type here throws
      // ClassCastException.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit i marks the field with wire id i + 1. For example, ip_settings and mobile_nw_settings
      // set gives bits 1 and 4.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetDate_time_settings()) {
        optionals.set(0);
      }
      if (struct.isSetIp_settings()) {
        optionals.set(1);
      }
      if (struct.isSetWifi_settings()) {
        optionals.set(2);
      }
      if (struct.isSetSerial_params()) {
        optionals.set(3);
      }
      if (struct.isSetMobile_nw_settings()) {
        optionals.set(4);
      }
      // Width 5 must equal the readBitSet(5) in read, or the presence bits will be misread.
      oprot.writeBitSet(optionals, 5);
      // Values carry no tags, so they must be written in the same bit order that read consumes
      // them.
      if (struct.isSetDate_time_settings()) {
        struct.date_time_settings.write(oprot);
      }
      if (struct.isSetIp_settings()) {
        struct.ip_settings.write(oprot);
      }
      if (struct.isSetWifi_settings()) {
        struct.wifi_settings.write(oprot);
      }
      if (struct.isSetSerial_params()) {
        struct.serial_params.write(oprot);
      }
      if (struct.isSetMobile_nw_settings()) {
        struct.mobile_nw_settings.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Terminal_configuration struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Reads the five-bit mask, then, for each set bit in order, a fresh nested struct; this
      // order must mirror write exactly.
      java.util.BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.date_time_settings = new Time_local_date_time_settings();
        struct.date_time_settings.read(iprot);
        struct.setDate_time_settingsIsSet(true);
      }
      if (incoming.get(1)) {
        struct.ip_settings = new IP_settings();
        struct.ip_settings.read(iprot);
        struct.setIp_settingsIsSet(true);
      }
      if (incoming.get(2)) {
        struct.wifi_settings = new WIFI_settings();
        struct.wifi_settings.read(iprot);
        struct.setWifi_settingsIsSet(true);
      }
      if (incoming.get(3)) {
        struct.serial_params = new Serial_params_settings();
        struct.serial_params.read(iprot);
        struct.setSerial_paramsIsSet(true);
      }
      if (incoming.get(4)) {
        struct.mobile_nw_settings = new Mobile_network_settings();
        struct.mobile_nw_settings.read(iprot);
        struct.setMobile_nw_settingsIsSet(true);
      }
    }
  }

  /**
   * Uses the standard scheme when the protocol's scheme class is StandardScheme and the tuple
   * scheme for anything else; the result is cast to whatever scheme type the caller expects.
   */
  private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }
}
