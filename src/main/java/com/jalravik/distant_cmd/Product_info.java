/*
 * Holds thirteen optional string fields and moves them to and from Thrift protocols, with the
 * equality, hashing, ordering, copying and text form that generic Thrift code expects. A field
 * counts as set exactly when its reference is non-null, and every method here, from the accessors
 * to both serializers, decides presence by that test alone. The _Fields enum, the TField
 * descriptors and metaDataMap bind each field to a wire id from 1 to 13, and the reader switches
 * and tuple bit positions must stay in step with those ids. read and write ask scheme() for either
 * a standard scheme, which writes tagged fields ended by a stop marker, or a tuple scheme, which
 * writes a 13-bit presence mask followed by the set strings in id order. Java serialization reuses
 * the same path through TCompactProtocol.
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

/**
 * Implements TBase so generic Thrift code can read, write, copy and inspect instances through
 * _Fields. It is Serializable through the writeObject and readObject hooks further down, and
 * Comparable with an ordering built field by field in id order. No field is required, so any mix
 * of set and unset fields is a valid instance.
 */
public class Product_info implements org.apache.thrift.TBase<Product_info, Product_info._Fields>, java.io.Serializable, Cloneable, Comparable<Product_info> {
  /**
   * Handed to writeStructBegin by the standard writer. The readers match incoming fields only by
   * the numeric id in their switch statements, never by this name or by the field names in the
   * descriptors below.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Product_info");

  /**
   * Each descriptor pairs a field name with the STRING type and the wire id that the standard
   * writer passes to writeFieldBegin. The reader's switch cases, the _Fields constants and
   * findByThriftId use the same ids 1 to 13. Changing an id here without changing all of them
   * sends written fields into the wrong member on read, or gets them skipped.
   */
  private static final org.apache.thrift.protocol.TField TERMINAL_PACKAGED_PART_NUMBER__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("terminal_packaged_part_number_UTF8", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField TERMINAL_PACKAGED_SERIAL_NUMBER__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("terminal_packaged_serial_number_UTF8", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField TERMINAL_PACKAGED_COMM_NAME__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("terminal_packaged_comm_name_UTF8", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField SENSOR_PACKAGED_PART_NUMBER__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("sensor_packaged_part_number_UTF8", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField SENSOR_PACKAGED_SERIAL_NUMBER__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("sensor_packaged_serial_number_UTF8", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField SPECIFIC_PART_NUMBER__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("specific_part_number_UTF8", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField LICENSE_IDENTIFIER__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("license_identifier_UTF8", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final org.apache.thrift.protocol.TField LICENSE_NAME__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("license_name_UTF8", org.apache.thrift.protocol.TType.STRING, (short)8);
  private static final org.apache.thrift.protocol.TField MAC_ADDRESS_ETHERNET__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("mac_address_ethernet_UTF8", org.apache.thrift.protocol.TType.STRING, (short)9);
  private static final org.apache.thrift.protocol.TField MAC_ADDRESS_WIFI__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("mac_address_wifi_UTF8", org.apache.thrift.protocol.TType.STRING, (short)10);
  private static final org.apache.thrift.protocol.TField MAC_ADDRESS_3G_MODEM__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("mac_address_3g_modem_UTF8", org.apache.thrift.protocol.TType.STRING, (short)11);
  private static final org.apache.thrift.protocol.TField RFID__BOARD_TYPE__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("RFID_Board_type_UTF8", org.apache.thrift.protocol.TType.STRING, (short)12);
  private static final org.apache.thrift.protocol.TField TERMINAL_CIE_PART_NUMBER__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("terminal_cie_part_number_UTF8", org.apache.thrift.protocol.TType.STRING, (short)13);

  /**
   * Both factories are static and shared. scheme() picks one of them for each read or write call,
   * and every getScheme call returns a fresh scheme object, so no scheme state carries over
   * between calls.
   */
  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new Product_infoStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new Product_infoTupleSchemeFactory();

  /**
   * All thirteen values are public and nullable, and null is the only marker of an unset field.
   * Assigning a field directly therefore has the same effect as calling its setter, and assigning
   * null is the same as calling its unset method.
   */
  public String terminal_packaged_part_number_UTF8; // optional
  public String terminal_packaged_serial_number_UTF8; // optional
  public String terminal_packaged_comm_name_UTF8; // optional
  public String sensor_packaged_part_number_UTF8; // optional
  public String sensor_packaged_serial_number_UTF8; // optional
  public String specific_part_number_UTF8; // optional
  public String license_identifier_UTF8; // optional
  public String license_name_UTF8; // optional
  public String mac_address_ethernet_UTF8; // optional
  public String mac_address_wifi_UTF8; // optional
  public String mac_address_3g_modem_UTF8; // optional
  public String RFID_Board_type_UTF8; // optional
  public String terminal_cie_part_number_UTF8; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries the wire id and name that the descriptors and metaDataMap also use.
     * findByThriftId and the scheme switches rely on this numbering, and the tuple bit positions
     * follow it as id minus one.
     */
    TERMINAL_PACKAGED_PART_NUMBER__UTF8((short)1, "terminal_packaged_part_number_UTF8"),
    TERMINAL_PACKAGED_SERIAL_NUMBER__UTF8((short)2, "terminal_packaged_serial_number_UTF8"),
    TERMINAL_PACKAGED_COMM_NAME__UTF8((short)3, "terminal_packaged_comm_name_UTF8"),
    SENSOR_PACKAGED_PART_NUMBER__UTF8((short)4, "sensor_packaged_part_number_UTF8"),
    SENSOR_PACKAGED_SERIAL_NUMBER__UTF8((short)5, "sensor_packaged_serial_number_UTF8"),
    SPECIFIC_PART_NUMBER__UTF8((short)6, "specific_part_number_UTF8"),
    LICENSE_IDENTIFIER__UTF8((short)7, "license_identifier_UTF8"),
    LICENSE_NAME__UTF8((short)8, "license_name_UTF8"),
    MAC_ADDRESS_ETHERNET__UTF8((short)9, "mac_address_ethernet_UTF8"),
    MAC_ADDRESS_WIFI__UTF8((short)10, "mac_address_wifi_UTF8"),
    MAC_ADDRESS_3G_MODEM__UTF8((short)11, "mac_address_3g_modem_UTF8"),
    RFID__BOARD_TYPE__UTF8((short)12, "RFID_Board_type_UTF8"),
    TERMINAL_CIE_PART_NUMBER__UTF8((short)13, "terminal_cie_part_number_UTF8");

    /**
     * Maps each name to its constant for findByName and is filled once, when the enum class
     * initialises. Keys are the exact field names, so lookups are case-sensitive and a name that
     * differs only in case finds nothing.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf visits every constant, so each of the thirteen names gets an entry. The
      // names are distinct, so no entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps wire ids 1 to 13 to their constants. Any other id, including 0, negatives and 14 or
      // more, falls to the default and yields null. The standard reader does not call this method;
      // it has its own switch on the same ids.
      switch(fieldId) {
        case 1: // TERMINAL_PACKAGED_PART_NUMBER__UTF8
          return TERMINAL_PACKAGED_PART_NUMBER__UTF8;
        case 2: // TERMINAL_PACKAGED_SERIAL_NUMBER__UTF8
          return TERMINAL_PACKAGED_SERIAL_NUMBER__UTF8;
        case 3: // TERMINAL_PACKAGED_COMM_NAME__UTF8
          return TERMINAL_PACKAGED_COMM_NAME__UTF8;
        case 4: // SENSOR_PACKAGED_PART_NUMBER__UTF8
          return SENSOR_PACKAGED_PART_NUMBER__UTF8;
        case 5: // SENSOR_PACKAGED_SERIAL_NUMBER__UTF8
          return SENSOR_PACKAGED_SERIAL_NUMBER__UTF8;
        case 6: // SPECIFIC_PART_NUMBER__UTF8
          return SPECIFIC_PART_NUMBER__UTF8;
        case 7: // LICENSE_IDENTIFIER__UTF8
          return LICENSE_IDENTIFIER__UTF8;
        case 8: // LICENSE_NAME__UTF8
          return LICENSE_NAME__UTF8;
        case 9: // MAC_ADDRESS_ETHERNET__UTF8
          return MAC_ADDRESS_ETHERNET__UTF8;
        case 10: // MAC_ADDRESS_WIFI__UTF8
          return MAC_ADDRESS_WIFI__UTF8;
        case 11: // MAC_ADDRESS_3G_MODEM__UTF8
          return MAC_ADDRESS_3G_MODEM__UTF8;
        case 12: // RFID__BOARD_TYPE__UTF8
          return RFID__BOARD_TYPE__UTF8;
        case 13: // TERMINAL_CIE_PART_NUMBER__UTF8
          return TERMINAL_CIE_PART_NUMBER__UTF8;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null result for an unknown id into an IllegalArgumentException; for example, id
      // 14 fails with the message Field 14 doesn't exist!.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Looks up the exact wire name, so "RFID_Board_type_UTF8" returns RFID__BOARD_TYPE__UTF8,
      // while the constant's own spelling "RFID__BOARD_TYPE__UTF8" returns null. A null name also
      // returns null, because HashMap accepts null keys and none was stored.
      return byName.get(name);
    }

    /**
     * Stored as a short to match the id type of the TField descriptors and of schemeField.id in
     * the reader.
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

  private static final _Fields optionals[] = {_Fields.TERMINAL_PACKAGED_PART_NUMBER__UTF8, _Fields.TERMINAL_PACKAGED_SERIAL_NUMBER__UTF8, _Fields.TERMINAL_PACKAGED_COMM_NAME__UTF8, _Fields.SENSOR_PACKAGED_PART_NUMBER__UTF8, _Fields.SENSOR_PACKAGED_SERIAL_NUMBER__UTF8, _Fields.SPECIFIC_PART_NUMBER__UTF8, _Fields.LICENSE_IDENTIFIER__UTF8, _Fields.LICENSE_NAME__UTF8, _Fields.MAC_ADDRESS_ETHERNET__UTF8, _Fields.MAC_ADDRESS_WIFI__UTF8, _Fields.MAC_ADDRESS_3G_MODEM__UTF8, _Fields.RFID__BOARD_TYPE__UTF8, _Fields.TERMINAL_CIE_PART_NUMBER__UTF8};
  /**
   * Public, read-only view of per-field metadata keyed by _Fields. The static block below builds
   * it and also registers it globally for Product_info.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps its entries in enum declaration order, which here is id order 1 to 13. Every
    // field is recorded as OPTIONAL with value type STRING, which matches the descriptors and the
    // lack of required-field checks in validate.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TERMINAL_PACKAGED_PART_NUMBER__UTF8, new org.apache.thrift.meta_data.FieldMetaData("terminal_packaged_part_number_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.TERMINAL_PACKAGED_SERIAL_NUMBER__UTF8, new org.apache.thrift.meta_data.FieldMetaData("terminal_packaged_serial_number_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.TERMINAL_PACKAGED_COMM_NAME__UTF8, new org.apache.thrift.meta_data.FieldMetaData("terminal_packaged_comm_name_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SENSOR_PACKAGED_PART_NUMBER__UTF8, new org.apache.thrift.meta_data.FieldMetaData("sensor_packaged_part_number_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SENSOR_PACKAGED_SERIAL_NUMBER__UTF8, new org.apache.thrift.meta_data.FieldMetaData("sensor_packaged_serial_number_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SPECIFIC_PART_NUMBER__UTF8, new org.apache.thrift.meta_data.FieldMetaData("specific_part_number_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.LICENSE_IDENTIFIER__UTF8, new org.apache.thrift.meta_data.FieldMetaData("license_identifier_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.LICENSE_NAME__UTF8, new org.apache.thrift.meta_data.FieldMetaData("license_name_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.MAC_ADDRESS_ETHERNET__UTF8, new org.apache.thrift.meta_data.FieldMetaData("mac_address_ethernet_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.MAC_ADDRESS_WIFI__UTF8, new org.apache.thrift.meta_data.FieldMetaData("mac_address_wifi_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.MAC_ADDRESS_3G_MODEM__UTF8, new org.apache.thrift.meta_data.FieldMetaData("mac_address_3g_modem_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.RFID__BOARD_TYPE__UTF8, new org.apache.thrift.meta_data.FieldMetaData("RFID_Board_type_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.TERMINAL_CIE_PART_NUMBER__UTF8, new org.apache.thrift.meta_data.FieldMetaData("terminal_cie_part_number_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // Wrapping the map in an unmodifiable view stops callers from adding or removing metadata
    // through the public field. tmpMap is reachable nowhere else, so the view is fixed once the
    // class has initialised.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under Product_info.class, so library code that looks up struct metadata by
    // class, rather than through this field, finds the same entries.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Product_info.class, metaDataMap);
  }

  /**
   * Leaves every field null, so every isSet method returns false. Writing such an instance with
   * the standard scheme emits only the struct framing and the stop marker; with the tuple scheme
   * it emits an all-clear 13-bit mask and no strings.
   */
  public Product_info() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Product_info(Product_info other) {
    // Copies only the fields that are set in other; unset fields stay null, as they started. The
    // String references are shared, and because String is immutable the copy cannot be changed
    // through the original. A null other throws NullPointerException at the first isSet call.
    if (other.isSetTerminal_packaged_part_number_UTF8()) {
      this.terminal_packaged_part_number_UTF8 = other.terminal_packaged_part_number_UTF8;
    }
    if (other.isSetTerminal_packaged_serial_number_UTF8()) {
      this.terminal_packaged_serial_number_UTF8 = other.terminal_packaged_serial_number_UTF8;
    }
    if (other.isSetTerminal_packaged_comm_name_UTF8()) {
      this.terminal_packaged_comm_name_UTF8 = other.terminal_packaged_comm_name_UTF8;
    }
    if (other.isSetSensor_packaged_part_number_UTF8()) {
      this.sensor_packaged_part_number_UTF8 = other.sensor_packaged_part_number_UTF8;
    }
    if (other.isSetSensor_packaged_serial_number_UTF8()) {
      this.sensor_packaged_serial_number_UTF8 = other.sensor_packaged_serial_number_UTF8;
    }
    if (other.isSetSpecific_part_number_UTF8()) {
      this.specific_part_number_UTF8 = other.specific_part_number_UTF8;
    }
    if (other.isSetLicense_identifier_UTF8()) {
      this.license_identifier_UTF8 = other.license_identifier_UTF8;
    }
    if (other.isSetLicense_name_UTF8()) {
      this.license_name_UTF8 = other.license_name_UTF8;
    }
    if (other.isSetMac_address_ethernet_UTF8()) {
      this.mac_address_ethernet_UTF8 = other.mac_address_ethernet_UTF8;
    }
    if (other.isSetMac_address_wifi_UTF8()) {
      this.mac_address_wifi_UTF8 = other.mac_address_wifi_UTF8;
    }
    if (other.isSetMac_address_3g_modem_UTF8()) {
      this.mac_address_3g_modem_UTF8 = other.mac_address_3g_modem_UTF8;
    }
    if (other.isSetRFID_Board_type_UTF8()) {
      this.RFID_Board_type_UTF8 = other.RFID_Board_type_UTF8;
    }
    if (other.isSetTerminal_cie_part_number_UTF8()) {
      this.terminal_cie_part_number_UTF8 = other.terminal_cie_part_number_UTF8;
    }
  }

  /**
   * The result equals this instance and compares as 0 to it, yet later setter calls on either
   * object do not affect the other.
   */
  public Product_info deepCopy() {
    return new Product_info(this);
  }

  @Override
  public void clear() {
    // Nulling each reference is all it takes to unset a field, because presence is tested as
    // non-null everywhere. After clear the instance behaves exactly like one made with the
    // no-argument constructor.
    this.terminal_packaged_part_number_UTF8 = null;
    this.terminal_packaged_serial_number_UTF8 = null;
    this.terminal_packaged_comm_name_UTF8 = null;
    this.sensor_packaged_part_number_UTF8 = null;
    this.sensor_packaged_serial_number_UTF8 = null;
    this.specific_part_number_UTF8 = null;
    this.license_identifier_UTF8 = null;
    this.license_name_UTF8 = null;
    this.mac_address_ethernet_UTF8 = null;
    this.mac_address_wifi_UTF8 = null;
    this.mac_address_3g_modem_UTF8 = null;
    this.RFID_Board_type_UTF8 = null;
    this.terminal_cie_part_number_UTF8 = null;
  }

  /**
   * Returns null when the field is unset, which is the same condition
   * isSetTerminal_packaged_part_number_UTF8 tests, so a null result always means the field is
   * absent.
   */
  public String getTerminal_packaged_part_number_UTF8() {
    return this.terminal_packaged_part_number_UTF8;
  }

  /**
   * Returns this so that setters can be chained. Passing null unsets the field, exactly like
   * unsetTerminal_packaged_part_number_UTF8.
   */
  public Product_info setTerminal_packaged_part_number_UTF8(String terminal_packaged_part_number_UTF8) {
    this.terminal_packaged_part_number_UTF8 = terminal_packaged_part_number_UTF8;
    return this;
  }

  public void unsetTerminal_packaged_part_number_UTF8() {
    this.terminal_packaged_part_number_UTF8 = null;
  }

  /** Returns true if field terminal_packaged_part_number_UTF8 is set (has been assigned a value) and false otherwise */
  public boolean isSetTerminal_packaged_part_number_UTF8() {
    return this.terminal_packaged_part_number_UTF8 != null;
  }

  /**
   * Only false has an effect: it clears the value. Passing true changes nothing, because presence
   * comes from a non-null value. The readers call it with true right after assigning the string,
   * and that assignment has already set the field.
   */
  public void setTerminal_packaged_part_number_UTF8IsSet(boolean value) {
    if (!value) {
      this.terminal_packaged_part_number_UTF8 = null;
    }
  }

  /**
   * Field id 2 and bit 1 of the tuple mask. Its accessors behave like those of field 1 above: null
   * means unset, the setter chains, and the IsSet method acts only on false.
   */
  public String getTerminal_packaged_serial_number_UTF8() {
    return this.terminal_packaged_serial_number_UTF8;
  }

  public Product_info setTerminal_packaged_serial_number_UTF8(String terminal_packaged_serial_number_UTF8) {
    this.terminal_packaged_serial_number_UTF8 = terminal_packaged_serial_number_UTF8;
    return this;
  }

  public void unsetTerminal_packaged_serial_number_UTF8() {
    this.terminal_packaged_serial_number_UTF8 = null;
  }

  /** Returns true if field terminal_packaged_serial_number_UTF8 is set (has been assigned a value) and false otherwise */
  public boolean isSetTerminal_packaged_serial_number_UTF8() {
    return this.terminal_packaged_serial_number_UTF8 != null;
  }

  public void setTerminal_packaged_serial_number_UTF8IsSet(boolean value) {
    if (!value) {
      this.terminal_packaged_serial_number_UTF8 = null;
    }
  }

  /**
   * Field id 3 and tuple bit 2. It follows the same null-means-unset accessor rules as the fields
   * above and is the third field checked by equals, hashCode, compareTo and toString.
   */
  public String getTerminal_packaged_comm_name_UTF8() {
    return this.terminal_packaged_comm_name_UTF8;
  }

  public Product_info setTerminal_packaged_comm_name_UTF8(String terminal_packaged_comm_name_UTF8) {
    this.terminal_packaged_comm_name_UTF8 = terminal_packaged_comm_name_UTF8;
    return this;
  }

  public void unsetTerminal_packaged_comm_name_UTF8() {
    this.terminal_packaged_comm_name_UTF8 = null;
  }

  /** Returns true if field terminal_packaged_comm_name_UTF8 is set (has been assigned a value) and false otherwise */
  public boolean isSetTerminal_packaged_comm_name_UTF8() {
    return this.terminal_packaged_comm_name_UTF8 != null;
  }

  public void setTerminal_packaged_comm_name_UTF8IsSet(boolean value) {
    if (!value) {
      this.terminal_packaged_comm_name_UTF8 = null;
    }
  }

  /**
   * Field id 4 and tuple bit 3. It is fourth in every field-by-field pass and has the same
   * accessor rules as field 1.
   */
  public String getSensor_packaged_part_number_UTF8() {
    return this.sensor_packaged_part_number_UTF8;
  }

  public Product_info setSensor_packaged_part_number_UTF8(String sensor_packaged_part_number_UTF8) {
    this.sensor_packaged_part_number_UTF8 = sensor_packaged_part_number_UTF8;
    return this;
  }

  public void unsetSensor_packaged_part_number_UTF8() {
    this.sensor_packaged_part_number_UTF8 = null;
  }

  /** Returns true if field sensor_packaged_part_number_UTF8 is set (has been assigned a value) and false otherwise */
  public boolean isSetSensor_packaged_part_number_UTF8() {
    return this.sensor_packaged_part_number_UTF8 != null;
  }

  public void setSensor_packaged_part_number_UTF8IsSet(boolean value) {
    if (!value) {
      this.sensor_packaged_part_number_UTF8 = null;
    }
  }

  /**
   * Field id 5 and tuple bit 4. It is set and unset only by its reference, so an empty string
   * still counts as set and is written to the wire.
   */
  public String getSensor_packaged_serial_number_UTF8() {
    return this.sensor_packaged_serial_number_UTF8;
  }

  public Product_info setSensor_packaged_serial_number_UTF8(String sensor_packaged_serial_number_UTF8) {
    this.sensor_packaged_serial_number_UTF8 = sensor_packaged_serial_number_UTF8;
    return this;
  }

  public void unsetSensor_packaged_serial_number_UTF8() {
    this.sensor_packaged_serial_number_UTF8 = null;
  }

  /** Returns true if field sensor_packaged_serial_number_UTF8 is set (has been assigned a value) and false otherwise */
  public boolean isSetSensor_packaged_serial_number_UTF8() {
    return this.sensor_packaged_serial_number_UTF8 != null;
  }

  public void setSensor_packaged_serial_number_UTF8IsSet(boolean value) {
    if (!value) {
      this.sensor_packaged_serial_number_UTF8 = null;
    }
  }

  /**
   * Field id 6 and tuple bit 5. It is sixth in the comparison and hashing order, so it affects
   * compareTo only once fields 1 to 5 compare equal.
   */
  public String getSpecific_part_number_UTF8() {
    return this.specific_part_number_UTF8;
  }

  public Product_info setSpecific_part_number_UTF8(String specific_part_number_UTF8) {
    this.specific_part_number_UTF8 = specific_part_number_UTF8;
    return this;
  }

  public void unsetSpecific_part_number_UTF8() {
    this.specific_part_number_UTF8 = null;
  }

  /** Returns true if field specific_part_number_UTF8 is set (has been assigned a value) and false otherwise */
  public boolean isSetSpecific_part_number_UTF8() {
    return this.specific_part_number_UTF8 != null;
  }

  public void setSpecific_part_number_UTF8IsSet(boolean value) {
    if (!value) {
      this.specific_part_number_UTF8 = null;
    }
  }

  /**
   * Field id 7 and tuple bit 6. Like every field here, its content is not validated: any string,
   * including an empty one, is accepted and written.
   */
  public String getLicense_identifier_UTF8() {
    return this.license_identifier_UTF8;
  }

  public Product_info setLicense_identifier_UTF8(String license_identifier_UTF8) {
    this.license_identifier_UTF8 = license_identifier_UTF8;
    return this;
  }

  public void unsetLicense_identifier_UTF8() {
    this.license_identifier_UTF8 = null;
  }

  /** Returns true if field license_identifier_UTF8 is set (has been assigned a value) and false otherwise */
  public boolean isSetLicense_identifier_UTF8() {
    return this.license_identifier_UTF8 != null;
  }

  public void setLicense_identifier_UTF8IsSet(boolean value) {
    if (!value) {
      this.license_identifier_UTF8 = null;
    }
  }

  /**
   * Field id 8 and tuple bit 7, with the same accessor rules as field 1.
   */
  public String getLicense_name_UTF8() {
    return this.license_name_UTF8;
  }

  public Product_info setLicense_name_UTF8(String license_name_UTF8) {
    this.license_name_UTF8 = license_name_UTF8;
    return this;
  }

  public void unsetLicense_name_UTF8() {
    this.license_name_UTF8 = null;
  }

  /** Returns true if field license_name_UTF8 is set (has been assigned a value) and false otherwise */
  public boolean isSetLicense_name_UTF8() {
    return this.license_name_UTF8 != null;
  }

  public void setLicense_name_UTF8IsSet(boolean value) {
    if (!value) {
      this.license_name_UTF8 = null;
    }
  }

  /**
   * Field id 9 and tuple bit 8. The value is held as an arbitrary string; nothing here checks its
   * format.
   */
  public String getMac_address_ethernet_UTF8() {
    return this.mac_address_ethernet_UTF8;
  }

  public Product_info setMac_address_ethernet_UTF8(String mac_address_ethernet_UTF8) {
    this.mac_address_ethernet_UTF8 = mac_address_ethernet_UTF8;
    return this;
  }

  public void unsetMac_address_ethernet_UTF8() {
    this.mac_address_ethernet_UTF8 = null;
  }

  /** Returns true if field mac_address_ethernet_UTF8 is set (has been assigned a value) and false otherwise */
  public boolean isSetMac_address_ethernet_UTF8() {
    return this.mac_address_ethernet_UTF8 != null;
  }

  public void setMac_address_ethernet_UTF8IsSet(boolean value) {
    if (!value) {
      this.mac_address_ethernet_UTF8 = null;
    }
  }

  /**
   * Field id 10 and tuple bit 9. It is tenth in compareTo, so it decides the order only when the
   * nine earlier fields match in presence and value.
   */
  public String getMac_address_wifi_UTF8() {
    return this.mac_address_wifi_UTF8;
  }

  public Product_info setMac_address_wifi_UTF8(String mac_address_wifi_UTF8) {
    this.mac_address_wifi_UTF8 = mac_address_wifi_UTF8;
    return this;
  }

  public void unsetMac_address_wifi_UTF8() {
    this.mac_address_wifi_UTF8 = null;
  }

  /** Returns true if field mac_address_wifi_UTF8 is set (has been assigned a value) and false otherwise */
  public boolean isSetMac_address_wifi_UTF8() {
    return this.mac_address_wifi_UTF8 != null;
  }

  public void setMac_address_wifi_UTF8IsSet(boolean value) {
    if (!value) {
      this.mac_address_wifi_UTF8 = null;
    }
  }

  /**
   * Field id 11 and tuple bit 10, with the same accessor rules as field 1.
   */
  public String getMac_address_3g_modem_UTF8() {
    return this.mac_address_3g_modem_UTF8;
  }

  public Product_info setMac_address_3g_modem_UTF8(String mac_address_3g_modem_UTF8) {
    this.mac_address_3g_modem_UTF8 = mac_address_3g_modem_UTF8;
    return this;
  }

  public void unsetMac_address_3g_modem_UTF8() {
    this.mac_address_3g_modem_UTF8 = null;
  }

  /** Returns true if field mac_address_3g_modem_UTF8 is set (has been assigned a value) and false otherwise */
  public boolean isSetMac_address_3g_modem_UTF8() {
    return this.mac_address_3g_modem_UTF8 != null;
  }

  public void setMac_address_3g_modem_UTF8IsSet(boolean value) {
    if (!value) {
      this.mac_address_3g_modem_UTF8 = null;
    }
  }

  /**
   * Field id 12 and tuple bit 11. The accessor names keep the field's mixed-case spelling, while
   * the _Fields constant is RFID__BOARD_TYPE__UTF8, with doubled underscores.
   */
  public String getRFID_Board_type_UTF8() {
    return this.RFID_Board_type_UTF8;
  }

  public Product_info setRFID_Board_type_UTF8(String RFID_Board_type_UTF8) {
    this.RFID_Board_type_UTF8 = RFID_Board_type_UTF8;
    return this;
  }

  public void unsetRFID_Board_type_UTF8() {
    this.RFID_Board_type_UTF8 = null;
  }

  /** Returns true if field RFID_Board_type_UTF8 is set (has been assigned a value) and false otherwise */
  public boolean isSetRFID_Board_type_UTF8() {
    return this.RFID_Board_type_UTF8 != null;
  }

  public void setRFID_Board_type_UTF8IsSet(boolean value) {
    if (!value) {
      this.RFID_Board_type_UTF8 = null;
    }
  }

  /**
   * Field id 13 and tuple bit 12, the highest bit of the 13-bit mask. It comes last in every
   * field-by-field pass and in the wire order of both writers.
   */
  public String getTerminal_cie_part_number_UTF8() {
    return this.terminal_cie_part_number_UTF8;
  }

  public Product_info setTerminal_cie_part_number_UTF8(String terminal_cie_part_number_UTF8) {
    this.terminal_cie_part_number_UTF8 = terminal_cie_part_number_UTF8;
    return this;
  }

  public void unsetTerminal_cie_part_number_UTF8() {
    this.terminal_cie_part_number_UTF8 = null;
  }

  /** Returns true if field terminal_cie_part_number_UTF8 is set (has been assigned a value) and false otherwise */
  public boolean isSetTerminal_cie_part_number_UTF8() {
    return this.terminal_cie_part_number_UTF8 != null;
  }

  public void setTerminal_cie_part_number_UTF8IsSet(boolean value) {
    if (!value) {
      this.terminal_cie_part_number_UTF8 = null;
    }
  }

  /**
   * Generic setter for code that works through _Fields. A null value unsets the field; any other
   * value is cast to String, so a non-String value throws ClassCastException. A null field throws
   * NullPointerException when the switch evaluates it.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TERMINAL_PACKAGED_PART_NUMBER__UTF8:
      if (value == null) {
        unsetTerminal_packaged_part_number_UTF8();
      } else {
        setTerminal_packaged_part_number_UTF8((String)value);
      }
      break;

    case TERMINAL_PACKAGED_SERIAL_NUMBER__UTF8:
      if (value == null) {
        unsetTerminal_packaged_serial_number_UTF8();
      } else {
        setTerminal_packaged_serial_number_UTF8((String)value);
      }
      break;

    case TERMINAL_PACKAGED_COMM_NAME__UTF8:
      if (value == null) {
        unsetTerminal_packaged_comm_name_UTF8();
      } else {
        setTerminal_packaged_comm_name_UTF8((String)value);
      }
      break;

    case SENSOR_PACKAGED_PART_NUMBER__UTF8:
      if (value == null) {
        unsetSensor_packaged_part_number_UTF8();
      } else {
        setSensor_packaged_part_number_UTF8((String)value);
      }
      break;

    case SENSOR_PACKAGED_SERIAL_NUMBER__UTF8:
      if (value == null) {
        unsetSensor_packaged_serial_number_UTF8();
      } else {
        setSensor_packaged_serial_number_UTF8((String)value);
      }
      break;

    case SPECIFIC_PART_NUMBER__UTF8:
      if (value == null) {
        unsetSpecific_part_number_UTF8();
      } else {
        setSpecific_part_number_UTF8((String)value);
      }
      break;

    case LICENSE_IDENTIFIER__UTF8:
      if (value == null) {
        unsetLicense_identifier_UTF8();
      } else {
        setLicense_identifier_UTF8((String)value);
      }
      break;

    case LICENSE_NAME__UTF8:
      if (value == null) {
        unsetLicense_name_UTF8();
      } else {
        setLicense_name_UTF8((String)value);
      }
      break;

    case MAC_ADDRESS_ETHERNET__UTF8:
      if (value == null) {
        unsetMac_address_ethernet_UTF8();
      } else {
        setMac_address_ethernet_UTF8((String)value);
      }
      break;

    case MAC_ADDRESS_WIFI__UTF8:
      if (value == null) {
        unsetMac_address_wifi_UTF8();
      } else {
        setMac_address_wifi_UTF8((String)value);
      }
      break;

    case MAC_ADDRESS_3G_MODEM__UTF8:
      if (value == null) {
        unsetMac_address_3g_modem_UTF8();
      } else {
        setMac_address_3g_modem_UTF8((String)value);
      }
      break;

    case RFID__BOARD_TYPE__UTF8:
      if (value == null) {
        unsetRFID_Board_type_UTF8();
      } else {
        setRFID_Board_type_UTF8((String)value);
      }
      break;

    case TERMINAL_CIE_PART_NUMBER__UTF8:
      if (value == null) {
        unsetTerminal_cie_part_number_UTF8();
      } else {
        setTerminal_cie_part_number_UTF8((String)value);
      }
      break;

    }
  }

  /**
   * Generic getter that returns the same value as the named getter, so an unset field yields null.
   * A null field throws NullPointerException from the switch.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TERMINAL_PACKAGED_PART_NUMBER__UTF8:
      return getTerminal_packaged_part_number_UTF8();

    case TERMINAL_PACKAGED_SERIAL_NUMBER__UTF8:
      return getTerminal_packaged_serial_number_UTF8();

    case TERMINAL_PACKAGED_COMM_NAME__UTF8:
      return getTerminal_packaged_comm_name_UTF8();

    case SENSOR_PACKAGED_PART_NUMBER__UTF8:
      return getSensor_packaged_part_number_UTF8();

    case SENSOR_PACKAGED_SERIAL_NUMBER__UTF8:
      return getSensor_packaged_serial_number_UTF8();

    case SPECIFIC_PART_NUMBER__UTF8:
      return getSpecific_part_number_UTF8();

    case LICENSE_IDENTIFIER__UTF8:
      return getLicense_identifier_UTF8();

    case LICENSE_NAME__UTF8:
      return getLicense_name_UTF8();

    case MAC_ADDRESS_ETHERNET__UTF8:
      return getMac_address_ethernet_UTF8();

    case MAC_ADDRESS_WIFI__UTF8:
      return getMac_address_wifi_UTF8();

    case MAC_ADDRESS_3G_MODEM__UTF8:
      return getMac_address_3g_modem_UTF8();

    case RFID__BOARD_TYPE__UTF8:
      return getRFID_Board_type_UTF8();

    case TERMINAL_CIE_PART_NUMBER__UTF8:
      return getTerminal_cie_part_number_UTF8();

    }
    // Reached only if the switch has no case for the constant, which happens when a constant
    // exists in _Fields without a matching case here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // The explicit null check reports a null field as IllegalArgumentException; without it, the
    // switch would throw NullPointerException instead.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TERMINAL_PACKAGED_PART_NUMBER__UTF8:
      return isSetTerminal_packaged_part_number_UTF8();
    case TERMINAL_PACKAGED_SERIAL_NUMBER__UTF8:
      return isSetTerminal_packaged_serial_number_UTF8();
    case TERMINAL_PACKAGED_COMM_NAME__UTF8:
      return isSetTerminal_packaged_comm_name_UTF8();
    case SENSOR_PACKAGED_PART_NUMBER__UTF8:
      return isSetSensor_packaged_part_number_UTF8();
    case SENSOR_PACKAGED_SERIAL_NUMBER__UTF8:
      return isSetSensor_packaged_serial_number_UTF8();
    case SPECIFIC_PART_NUMBER__UTF8:
      return isSetSpecific_part_number_UTF8();
    case LICENSE_IDENTIFIER__UTF8:
      return isSetLicense_identifier_UTF8();
    case LICENSE_NAME__UTF8:
      return isSetLicense_name_UTF8();
    case MAC_ADDRESS_ETHERNET__UTF8:
      return isSetMac_address_ethernet_UTF8();
    case MAC_ADDRESS_WIFI__UTF8:
      return isSetMac_address_wifi_UTF8();
    case MAC_ADDRESS_3G_MODEM__UTF8:
      return isSetMac_address_3g_modem_UTF8();
    case RFID__BOARD_TYPE__UTF8:
      return isSetRFID_Board_type_UTF8();
    case TERMINAL_CIE_PART_NUMBER__UTF8:
      return isSetTerminal_cie_part_number_UTF8();
    }
    // As in getFieldValue, this is reachable only for a constant that has no case above.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // A null argument, or one that is not a Product_info, is never equal. Anything else goes to
    // the typed overload, so both overloads apply the same field rules.
    if (that == null)
      return false;
    if (that instanceof Product_info)
      return this.equals((Product_info)that);
    return false;
  }

  /**
   * Compares all thirteen fields in id order and stops at the first difference. For each field,
   * absent on both sides counts as equal and present on only one side returns false. Present on
   * both compares the strings with String.equals, which is case-sensitive.
   */
  public boolean equals(Product_info that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // The presence flags decide the case before any value is touched, so the string comparison
    // runs only when both flags are true and never calls equals on a null reference.
    boolean this_present_terminal_packaged_part_number_UTF8 = true && this.isSetTerminal_packaged_part_number_UTF8();
    boolean that_present_terminal_packaged_part_number_UTF8 = true && that.isSetTerminal_packaged_part_number_UTF8();
    if (this_present_terminal_packaged_part_number_UTF8 || that_present_terminal_packaged_part_number_UTF8) {
      if (!(this_present_terminal_packaged_part_number_UTF8 && that_present_terminal_packaged_part_number_UTF8))
        return false;
      if (!this.terminal_packaged_part_number_UTF8.equals(that.terminal_packaged_part_number_UTF8))
        return false;
    }

    boolean this_present_terminal_packaged_serial_number_UTF8 = true && this.isSetTerminal_packaged_serial_number_UTF8();
    boolean that_present_terminal_packaged_serial_number_UTF8 = true && that.isSetTerminal_packaged_serial_number_UTF8();
    if (this_present_terminal_packaged_serial_number_UTF8 || that_present_terminal_packaged_serial_number_UTF8) {
      if (!(this_present_terminal_packaged_serial_number_UTF8 && that_present_terminal_packaged_serial_number_UTF8))
        return false;
      if (!this.terminal_packaged_serial_number_UTF8.equals(that.terminal_packaged_serial_number_UTF8))
        return false;
    }

    boolean this_present_terminal_packaged_comm_name_UTF8 = true && this.isSetTerminal_packaged_comm_name_UTF8();
    boolean that_present_terminal_packaged_comm_name_UTF8 = true && that.isSetTerminal_packaged_comm_name_UTF8();
    if (this_present_terminal_packaged_comm_name_UTF8 || that_present_terminal_packaged_comm_name_UTF8) {
      if (!(this_present_terminal_packaged_comm_name_UTF8 && that_present_terminal_packaged_comm_name_UTF8))
        return false;
      if (!this.terminal_packaged_comm_name_UTF8.equals(that.terminal_packaged_comm_name_UTF8))
        return false;
    }

    boolean this_present_sensor_packaged_part_number_UTF8 = true && this.isSetSensor_packaged_part_number_UTF8();
    boolean that_present_sensor_packaged_part_number_UTF8 = true && that.isSetSensor_packaged_part_number_UTF8();
    if (this_present_sensor_packaged_part_number_UTF8 || that_present_sensor_packaged_part_number_UTF8) {
      if (!(this_present_sensor_packaged_part_number_UTF8 && that_present_sensor_packaged_part_number_UTF8))
        return false;
      if (!this.sensor_packaged_part_number_UTF8.equals(that.sensor_packaged_part_number_UTF8))
        return false;
    }

    boolean this_present_sensor_packaged_serial_number_UTF8 = true && this.isSetSensor_packaged_serial_number_UTF8();
    boolean that_present_sensor_packaged_serial_number_UTF8 = true && that.isSetSensor_packaged_serial_number_UTF8();
    if (this_present_sensor_packaged_serial_number_UTF8 || that_present_sensor_packaged_serial_number_UTF8) {
      if (!(this_present_sensor_packaged_serial_number_UTF8 && that_present_sensor_packaged_serial_number_UTF8))
        return false;
      if (!this.sensor_packaged_serial_number_UTF8.equals(that.sensor_packaged_serial_number_UTF8))
        return false;
    }

    boolean this_present_specific_part_number_UTF8 = true && this.isSetSpecific_part_number_UTF8();
    boolean that_present_specific_part_number_UTF8 = true && that.isSetSpecific_part_number_UTF8();
    if (this_present_specific_part_number_UTF8 || that_present_specific_part_number_UTF8) {
      if (!(this_present_specific_part_number_UTF8 && that_present_specific_part_number_UTF8))
        return false;
      if (!this.specific_part_number_UTF8.equals(that.specific_part_number_UTF8))
        return false;
    }

    boolean this_present_license_identifier_UTF8 = true && this.isSetLicense_identifier_UTF8();
    boolean that_present_license_identifier_UTF8 = true && that.isSetLicense_identifier_UTF8();
    if (this_present_license_identifier_UTF8 || that_present_license_identifier_UTF8) {
      if (!(this_present_license_identifier_UTF8 && that_present_license_identifier_UTF8))
        return false;
      if (!this.license_identifier_UTF8.equals(that.license_identifier_UTF8))
        return false;
    }

    boolean this_present_license_name_UTF8 = true && this.isSetLicense_name_UTF8();
    boolean that_present_license_name_UTF8 = true && that.isSetLicense_name_UTF8();
    if (this_present_license_name_UTF8 || that_present_license_name_UTF8) {
      if (!(this_present_license_name_UTF8 && that_present_license_name_UTF8))
        return false;
      if (!this.license_name_UTF8.equals(that.license_name_UTF8))
        return false;
    }

    boolean this_present_mac_address_ethernet_UTF8 = true && this.isSetMac_address_ethernet_UTF8();
    boolean that_present_mac_address_ethernet_UTF8 = true && that.isSetMac_address_ethernet_UTF8();
    if (this_present_mac_address_ethernet_UTF8 || that_present_mac_address_ethernet_UTF8) {
      if (!(this_present_mac_address_ethernet_UTF8 && that_present_mac_address_ethernet_UTF8))
        return false;
      if (!this.mac_address_ethernet_UTF8.equals(that.mac_address_ethernet_UTF8))
        return false;
    }

    boolean this_present_mac_address_wifi_UTF8 = true && this.isSetMac_address_wifi_UTF8();
    boolean that_present_mac_address_wifi_UTF8 = true && that.isSetMac_address_wifi_UTF8();
    if (this_present_mac_address_wifi_UTF8 || that_present_mac_address_wifi_UTF8) {
      if (!(this_present_mac_address_wifi_UTF8 && that_present_mac_address_wifi_UTF8))
        return false;
      if (!this.mac_address_wifi_UTF8.equals(that.mac_address_wifi_UTF8))
        return false;
    }

    boolean this_present_mac_address_3g_modem_UTF8 = true && this.isSetMac_address_3g_modem_UTF8();
    boolean that_present_mac_address_3g_modem_UTF8 = true && that.isSetMac_address_3g_modem_UTF8();
    if (this_present_mac_address_3g_modem_UTF8 || that_present_mac_address_3g_modem_UTF8) {
      if (!(this_present_mac_address_3g_modem_UTF8 && that_present_mac_address_3g_modem_UTF8))
        return false;
      if (!this.mac_address_3g_modem_UTF8.equals(that.mac_address_3g_modem_UTF8))
        return false;
    }

    boolean this_present_RFID_Board_type_UTF8 = true && this.isSetRFID_Board_type_UTF8();
    boolean that_present_RFID_Board_type_UTF8 = true && that.isSetRFID_Board_type_UTF8();
    if (this_present_RFID_Board_type_UTF8 || that_present_RFID_Board_type_UTF8) {
      if (!(this_present_RFID_Board_type_UTF8 && that_present_RFID_Board_type_UTF8))
        return false;
      if (!this.RFID_Board_type_UTF8.equals(that.RFID_Board_type_UTF8))
        return false;
    }

    boolean this_present_terminal_cie_part_number_UTF8 = true && this.isSetTerminal_cie_part_number_UTF8();
    boolean that_present_terminal_cie_part_number_UTF8 = true && that.isSetTerminal_cie_part_number_UTF8();
    if (this_present_terminal_cie_part_number_UTF8 || that_present_terminal_cie_part_number_UTF8) {
      if (!(this_present_terminal_cie_part_number_UTF8 && that_present_terminal_cie_part_number_UTF8))
        return false;
      if (!this.terminal_cie_part_number_UTF8.equals(that.terminal_cie_part_number_UTF8))
        return false;
    }

    // Reached only when every field has matched. This keeps equals consistent with hashCode: equal
    // instances have the same set fields with equal strings, and hashCode uses exactly those.
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field into the running value. It multiplies by 8191, then adds 131071 if the
    // field is set or 524287 if not; for a set field it then multiplies by 8191 again and adds the
    // string's hash. Int arithmetic wraps on overflow, which does no harm for a hash.
    int hashCode = 1;

    // Worked example: with field 1 unset the value becomes 1 * 8191 + 524287 = 532478. With field
    // 1 set to "A" it becomes 1 * 8191 + 131071 = 139262, and then 139262 * 8191 + 65 =
    // 1140695107. The presence marker is what separates an unset field from a set one.
    hashCode = hashCode * 8191 + ((isSetTerminal_packaged_part_number_UTF8()) ? 131071 : 524287);
    if (isSetTerminal_packaged_part_number_UTF8())
      hashCode = hashCode * 8191 + terminal_packaged_part_number_UTF8.hashCode();

    hashCode = hashCode * 8191 + ((isSetTerminal_packaged_serial_number_UTF8()) ? 131071 : 524287);
    if (isSetTerminal_packaged_serial_number_UTF8())
      hashCode = hashCode * 8191 + terminal_packaged_serial_number_UTF8.hashCode();

    hashCode = hashCode * 8191 + ((isSetTerminal_packaged_comm_name_UTF8()) ? 131071 : 524287);
    if (isSetTerminal_packaged_comm_name_UTF8())
      hashCode = hashCode * 8191 + terminal_packaged_comm_name_UTF8.hashCode();

    hashCode = hashCode * 8191 + ((isSetSensor_packaged_part_number_UTF8()) ? 131071 : 524287);
    if (isSetSensor_packaged_part_number_UTF8())
      hashCode = hashCode * 8191 + sensor_packaged_part_number_UTF8.hashCode();

    hashCode = hashCode * 8191 + ((isSetSensor_packaged_serial_number_UTF8()) ? 131071 : 524287);
    if (isSetSensor_packaged_serial_number_UTF8())
      hashCode = hashCode * 8191 + sensor_packaged_serial_number_UTF8.hashCode();

    hashCode = hashCode * 8191 + ((isSetSpecific_part_number_UTF8()) ? 131071 : 524287);
    if (isSetSpecific_part_number_UTF8())
      hashCode = hashCode * 8191 + specific_part_number_UTF8.hashCode();

    hashCode = hashCode * 8191 + ((isSetLicense_identifier_UTF8()) ? 131071 : 524287);
    if (isSetLicense_identifier_UTF8())
      hashCode = hashCode * 8191 + license_identifier_UTF8.hashCode();

    hashCode = hashCode * 8191 + ((isSetLicense_name_UTF8()) ? 131071 : 524287);
    if (isSetLicense_name_UTF8())
      hashCode = hashCode * 8191 + license_name_UTF8.hashCode();

    hashCode = hashCode * 8191 + ((isSetMac_address_ethernet_UTF8()) ? 131071 : 524287);
    if (isSetMac_address_ethernet_UTF8())
      hashCode = hashCode * 8191 + mac_address_ethernet_UTF8.hashCode();

    hashCode = hashCode * 8191 + ((isSetMac_address_wifi_UTF8()) ? 131071 : 524287);
    if (isSetMac_address_wifi_UTF8())
      hashCode = hashCode * 8191 + mac_address_wifi_UTF8.hashCode();

    hashCode = hashCode * 8191 + ((isSetMac_address_3g_modem_UTF8()) ? 131071 : 524287);
    if (isSetMac_address_3g_modem_UTF8())
      hashCode = hashCode * 8191 + mac_address_3g_modem_UTF8.hashCode();

    hashCode = hashCode * 8191 + ((isSetRFID_Board_type_UTF8()) ? 131071 : 524287);
    if (isSetRFID_Board_type_UTF8())
      hashCode = hashCode * 8191 + RFID_Board_type_UTF8.hashCode();

    hashCode = hashCode * 8191 + ((isSetTerminal_cie_part_number_UTF8()) ? 131071 : 524287);
    if (isSetTerminal_cie_part_number_UTF8())
      hashCode = hashCode * 8191 + terminal_cie_part_number_UTF8.hashCode();

    return hashCode;
  }

  @Override
  public int compareTo(Product_info other) {
    // Instances of different classes, which is possible with subclasses, are ordered by class
    // name. A null other throws NullPointerException here, as the Comparable contract expects.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared first. Boolean ordering puts false before true, so an instance with
    // this field unset sorts before one with it set: unset against set gives -1 without looking at
    // any value.
    lastComparison = Boolean.valueOf(isSetTerminal_packaged_part_number_UTF8()).compareTo(other.isSetTerminal_packaged_part_number_UTF8());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides are set, because the presence test above has
    // already returned when they differ. Equal strings fall through to the next field.
    if (isSetTerminal_packaged_part_number_UTF8()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.terminal_packaged_part_number_UTF8, other.terminal_packaged_part_number_UTF8);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTerminal_packaged_serial_number_UTF8()).compareTo(other.isSetTerminal_packaged_serial_number_UTF8());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTerminal_packaged_serial_number_UTF8()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.terminal_packaged_serial_number_UTF8, other.terminal_packaged_serial_number_UTF8);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTerminal_packaged_comm_name_UTF8()).compareTo(other.isSetTerminal_packaged_comm_name_UTF8());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTerminal_packaged_comm_name_UTF8()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.terminal_packaged_comm_name_UTF8, other.terminal_packaged_comm_name_UTF8);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSensor_packaged_part_number_UTF8()).compareTo(other.isSetSensor_packaged_part_number_UTF8());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSensor_packaged_part_number_UTF8()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sensor_packaged_part_number_UTF8, other.sensor_packaged_part_number_UTF8);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSensor_packaged_serial_number_UTF8()).compareTo(other.isSetSensor_packaged_serial_number_UTF8());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSensor_packaged_serial_number_UTF8()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sensor_packaged_serial_number_UTF8, other.sensor_packaged_serial_number_UTF8);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSpecific_part_number_UTF8()).compareTo(other.isSetSpecific_part_number_UTF8());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSpecific_part_number_UTF8()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.specific_part_number_UTF8, other.specific_part_number_UTF8);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLicense_identifier_UTF8()).compareTo(other.isSetLicense_identifier_UTF8());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLicense_identifier_UTF8()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.license_identifier_UTF8, other.license_identifier_UTF8);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLicense_name_UTF8()).compareTo(other.isSetLicense_name_UTF8());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLicense_name_UTF8()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.license_name_UTF8, other.license_name_UTF8);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMac_address_ethernet_UTF8()).compareTo(other.isSetMac_address_ethernet_UTF8());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMac_address_ethernet_UTF8()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mac_address_ethernet_UTF8, other.mac_address_ethernet_UTF8);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMac_address_wifi_UTF8()).compareTo(other.isSetMac_address_wifi_UTF8());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMac_address_wifi_UTF8()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mac_address_wifi_UTF8, other.mac_address_wifi_UTF8);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMac_address_3g_modem_UTF8()).compareTo(other.isSetMac_address_3g_modem_UTF8());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMac_address_3g_modem_UTF8()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mac_address_3g_modem_UTF8, other.mac_address_3g_modem_UTF8);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRFID_Board_type_UTF8()).compareTo(other.isSetRFID_Board_type_UTF8());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRFID_Board_type_UTF8()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.RFID_Board_type_UTF8, other.RFID_Board_type_UTF8);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTerminal_cie_part_number_UTF8()).compareTo(other.isSetTerminal_cie_part_number_UTF8());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTerminal_cie_part_number_UTF8()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.terminal_cie_part_number_UTF8, other.terminal_cie_part_number_UTF8);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when all thirteen fields match in presence and value, which is the same condition
    // under which equals returns true.
    return 0;
  }

  /**
   * Part of the TBase contract. It delegates to findByThriftId, so unknown ids give null rather
   * than an exception.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Reads into this instance without clearing it first. On both scheme paths, a field absent from
   * the input keeps whatever value it had, so call clear before reusing an instance. The scheme is
   * chosen from the protocol by scheme().
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  /**
   * Serialises through the scheme that matches the protocol; both schemes emit only the fields
   * that are set.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only the set fields, in id order, as name:value pairs separated by ", ". With fields 2
    // and 9 set to a and b, the result is Product_info(terminal_packaged_serial_number_UTF8:a,
    // mac_address_ethernet_UTF8:b); with no field set, it is Product_info().
    StringBuilder sb = new StringBuilder("Product_info(");
    // first holds back the separator until some field has been written, so the output never starts
    // with a comma, whichever fields are set.
    boolean first = true;

    if (isSetTerminal_packaged_part_number_UTF8()) {
      sb.append("terminal_packaged_part_number_UTF8:");
      if (this.terminal_packaged_part_number_UTF8 == null) {
        sb.append("null");
      } else {
        sb.append(this.terminal_packaged_part_number_UTF8);
      }
      first = false;
    }
    if (isSetTerminal_packaged_serial_number_UTF8()) {
      if (!first) sb.append(", ");
      sb.append("terminal_packaged_serial_number_UTF8:");
      if (this.terminal_packaged_serial_number_UTF8 == null) {
        sb.append("null");
      } else {
        sb.append(this.terminal_packaged_serial_number_UTF8);
      }
      first = false;
    }
    if (isSetTerminal_packaged_comm_name_UTF8()) {
      if (!first) sb.append(", ");
      sb.append("terminal_packaged_comm_name_UTF8:");
      if (this.terminal_packaged_comm_name_UTF8 == null) {
        sb.append("null");
      } else {
        sb.append(this.terminal_packaged_comm_name_UTF8);
      }
      first = false;
    }
    if (isSetSensor_packaged_part_number_UTF8()) {
      if (!first) sb.append(", ");
      sb.append("sensor_packaged_part_number_UTF8:");
      if (this.sensor_packaged_part_number_UTF8 == null) {
        sb.append("null");
      } else {
        sb.append(this.sensor_packaged_part_number_UTF8);
      }
      first = false;
    }
    if (isSetSensor_packaged_serial_number_UTF8()) {
      if (!first) sb.append(", ");
      sb.append("sensor_packaged_serial_number_UTF8:");
      if (this.sensor_packaged_serial_number_UTF8 == null) {
        sb.append("null");
      } else {
        sb.append(this.sensor_packaged_serial_number_UTF8);
      }
      first = false;
    }
    if (isSetSpecific_part_number_UTF8()) {
      if (!first) sb.append(", ");
      sb.append("specific_part_number_UTF8:");
      if (this.specific_part_number_UTF8 == null) {
        sb.append("null");
      } else {
        sb.append(this.specific_part_number_UTF8);
      }
      first = false;
    }
    if (isSetLicense_identifier_UTF8()) {
      if (!first) sb.append(", ");
      sb.append("license_identifier_UTF8:");
      if (this.license_identifier_UTF8 == null) {
        sb.append("null");
      } else {
        sb.append(this.license_identifier_UTF8);
      }
      first = false;
    }
    if (isSetLicense_name_UTF8()) {
      if (!first) sb.append(", ");
      sb.append("license_name_UTF8:");
      if (this.license_name_UTF8 == null) {
        sb.append("null");
      } else {
        sb.append(this.license_name_UTF8);
      }
      first = false;
    }
    if (isSetMac_address_ethernet_UTF8()) {
      if (!first) sb.append(", ");
      sb.append("mac_address_ethernet_UTF8:");
      if (this.mac_address_ethernet_UTF8 == null) {
        sb.append("null");
      } else {
        sb.append(this.mac_address_ethernet_UTF8);
      }
      first = false;
    }
    if (isSetMac_address_wifi_UTF8()) {
      if (!first) sb.append(", ");
      sb.append("mac_address_wifi_UTF8:");
      if (this.mac_address_wifi_UTF8 == null) {
        sb.append("null");
      } else {
        sb.append(this.mac_address_wifi_UTF8);
      }
      first = false;
    }
    if (isSetMac_address_3g_modem_UTF8()) {
      if (!first) sb.append(", ");
      sb.append("mac_address_3g_modem_UTF8:");
      if (this.mac_address_3g_modem_UTF8 == null) {
        sb.append("null");
      } else {
        sb.append(this.mac_address_3g_modem_UTF8);
      }
      first = false;
    }
    if (isSetRFID_Board_type_UTF8()) {
      if (!first) sb.append(", ");
      sb.append("RFID_Board_type_UTF8:");
      if (this.RFID_Board_type_UTF8 == null) {
        sb.append("null");
      } else {
        sb.append(this.RFID_Board_type_UTF8);
      }
      first = false;
    }
    if (isSetTerminal_cie_part_number_UTF8()) {
      if (!first) sb.append(", ");
      sb.append("terminal_cie_part_number_UTF8:");
      if (this.terminal_cie_part_number_UTF8 == null) {
        sb.append("null");
      } else {
        sb.append(this.terminal_cie_part_number_UTF8);
      }
      first = false;
    }
    // The closing parenthesis is appended even when no field was written, which keeps the output
    // balanced in every case.
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, because no field is required. Both standard-scheme paths still call it, after
   * reading and before writing, so any check added here would run there. The tuple scheme does not
   * call it.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization hook. It encodes the fields with TCompactProtocol over the object stream
   * instead of using default field serialization, and rethrows any Thrift failure as an
   * IOException that wraps it.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Counterpart of writeObject; it must use the same protocol, because it reads the bytes
   * writeObject produced. Fields start out null during deserialization, so only the fields present
   * in the stream end up set.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /** Standard scheme for StandardScheme protocols, tuple scheme for all others. */
  private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // Picks the standard scheme when the protocol reports StandardScheme, and the tuple scheme
    // otherwise. Because the tuple scheme casts its protocol to TTupleProtocol, any protocol that
    // reports another scheme must be a TTupleProtocol, or the cast fails.
    return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  /**
   * Builds a new standard scheme, which has no fields of its own, on every call.
   */
  private static class Product_infoStandardSchemeFactory implements SchemeFactory {
    public Product_infoStandardScheme getScheme() {
      return new Product_infoStandardScheme();
    }
  }

  /**
   * Tagged encoding: each set field is written with its id and type, and reading dispatches on the
   * id. Fields can therefore arrive in any order, and unknown ones can be skipped.
   */
  private static class Product_infoStandardScheme extends StandardScheme<Product_info> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, Product_info struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      // Consumes fields until the STOP marker. A known id with the expected STRING type is stored.
      // A known id with another type, or any unknown id, is skipped with TProtocolUtil.skip, which
      // consumes its value so that the next readFieldBegin starts at the right place.
      iprot.readStructBegin();
      while (true)
      {
        // readFieldBegin returns the next field header, and a STOP type ends the loop before any
        // id is examined.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // The cases must use the same ids as the descriptors the writer sends. If an id appears
        // twice in the input, the later value simply overwrites the earlier one.
        switch (schemeField.id) {
          case 1: // TERMINAL_PACKAGED_PART_NUMBER__UTF8
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.terminal_packaged_part_number_UTF8 = iprot.readString();
              struct.setTerminal_packaged_part_number_UTF8IsSet(true);
            } else { 
              // A mismatched type is skipped rather than rejected, which leaves the field as it
              // was.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TERMINAL_PACKAGED_SERIAL_NUMBER__UTF8
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.terminal_packaged_serial_number_UTF8 = iprot.readString();
              struct.setTerminal_packaged_serial_number_UTF8IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TERMINAL_PACKAGED_COMM_NAME__UTF8
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.terminal_packaged_comm_name_UTF8 = iprot.readString();
              struct.setTerminal_packaged_comm_name_UTF8IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SENSOR_PACKAGED_PART_NUMBER__UTF8
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.sensor_packaged_part_number_UTF8 = iprot.readString();
              struct.setSensor_packaged_part_number_UTF8IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // SENSOR_PACKAGED_SERIAL_NUMBER__UTF8
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.sensor_packaged_serial_number_UTF8 = iprot.readString();
              struct.setSensor_packaged_serial_number_UTF8IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SPECIFIC_PART_NUMBER__UTF8
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.specific_part_number_UTF8 = iprot.readString();
              struct.setSpecific_part_number_UTF8IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // LICENSE_IDENTIFIER__UTF8
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.license_identifier_UTF8 = iprot.readString();
              struct.setLicense_identifier_UTF8IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // LICENSE_NAME__UTF8
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.license_name_UTF8 = iprot.readString();
              struct.setLicense_name_UTF8IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // MAC_ADDRESS_ETHERNET__UTF8
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.mac_address_ethernet_UTF8 = iprot.readString();
              struct.setMac_address_ethernet_UTF8IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // MAC_ADDRESS_WIFI__UTF8
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.mac_address_wifi_UTF8 = iprot.readString();
              struct.setMac_address_wifi_UTF8IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // MAC_ADDRESS_3G_MODEM__UTF8
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.mac_address_3g_modem_UTF8 = iprot.readString();
              struct.setMac_address_3g_modem_UTF8IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // RFID__BOARD_TYPE__UTF8
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.RFID_Board_type_UTF8 = iprot.readString();
              struct.setRFID_Board_type_UTF8IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // TERMINAL_CIE_PART_NUMBER__UTF8
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.terminal_cie_part_number_UTF8 = iprot.readString();
              struct.setTerminal_cie_part_number_UTF8IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Ids outside 1 to 13 are skipped, so input that carries extra fields is still
            // accepted.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // readFieldEnd closes each field, whether it was stored or skipped, which keeps the
        // protocol's framing balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct has been consumed, so a check added to validate sees the final
      // state of every field.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Product_info struct) throws org.apache.thrift.TException {
      // validate runs before anything is written, so a failed check would leave the output
      // untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only non-null fields are written, in id order 1 to 13; the inner isSet test applies the
      // same null check. An unset field produces nothing on the wire, and the reader then leaves
      // that field unchanged.
      if (struct.terminal_packaged_part_number_UTF8 != null) {
        if (struct.isSetTerminal_packaged_part_number_UTF8()) {
          oprot.writeFieldBegin(TERMINAL_PACKAGED_PART_NUMBER__UTF8_FIELD_DESC);
          oprot.writeString(struct.terminal_packaged_part_number_UTF8);
          oprot.writeFieldEnd();
        }
      }
      if (struct.terminal_packaged_serial_number_UTF8 != null) {
        if (struct.isSetTerminal_packaged_serial_number_UTF8()) {
          oprot.writeFieldBegin(TERMINAL_PACKAGED_SERIAL_NUMBER__UTF8_FIELD_DESC);
          oprot.writeString(struct.terminal_packaged_serial_number_UTF8);
          oprot.writeFieldEnd();
        }
      }
      if (struct.terminal_packaged_comm_name_UTF8 != null) {
        if (struct.isSetTerminal_packaged_comm_name_UTF8()) {
          oprot.writeFieldBegin(TERMINAL_PACKAGED_COMM_NAME__UTF8_FIELD_DESC);
          oprot.writeString(struct.terminal_packaged_comm_name_UTF8);
          oprot.writeFieldEnd();
        }
      }
      if (struct.sensor_packaged_part_number_UTF8 != null) {
        if (struct.isSetSensor_packaged_part_number_UTF8()) {
          oprot.writeFieldBegin(SENSOR_PACKAGED_PART_NUMBER__UTF8_FIELD_DESC);
          oprot.writeString(struct.sensor_packaged_part_number_UTF8);
          oprot.writeFieldEnd();
        }
      }
      if (struct.sensor_packaged_serial_number_UTF8 != null) {
        if (struct.isSetSensor_packaged_serial_number_UTF8()) {
          oprot.writeFieldBegin(SENSOR_PACKAGED_SERIAL_NUMBER__UTF8_FIELD_DESC);
          oprot.writeString(struct.sensor_packaged_serial_number_UTF8);
          oprot.writeFieldEnd();
        }
      }
      if (struct.specific_part_number_UTF8 != null) {
        if (struct.isSetSpecific_part_number_UTF8()) {
          oprot.writeFieldBegin(SPECIFIC_PART_NUMBER__UTF8_FIELD_DESC);
          oprot.writeString(struct.specific_part_number_UTF8);
          oprot.writeFieldEnd();
        }
      }
      if (struct.license_identifier_UTF8 != null) {
        if (struct.isSetLicense_identifier_UTF8()) {
          oprot.writeFieldBegin(LICENSE_IDENTIFIER__UTF8_FIELD_DESC);
          oprot.writeString(struct.license_identifier_UTF8);
          oprot.writeFieldEnd();
        }
      }
      if (struct.license_name_UTF8 != null) {
        if (struct.isSetLicense_name_UTF8()) {
          oprot.writeFieldBegin(LICENSE_NAME__UTF8_FIELD_DESC);
          oprot.writeString(struct.license_name_UTF8);
          oprot.writeFieldEnd();
        }
      }
      if (struct.mac_address_ethernet_UTF8 != null) {
        if (struct.isSetMac_address_ethernet_UTF8()) {
          oprot.writeFieldBegin(MAC_ADDRESS_ETHERNET__UTF8_FIELD_DESC);
          oprot.writeString(struct.mac_address_ethernet_UTF8);
          oprot.writeFieldEnd();
        }
      }
      if (struct.mac_address_wifi_UTF8 != null) {
        if (struct.isSetMac_address_wifi_UTF8()) {
          oprot.writeFieldBegin(MAC_ADDRESS_WIFI__UTF8_FIELD_DESC);
          oprot.writeString(struct.mac_address_wifi_UTF8);
          oprot.writeFieldEnd();
        }
      }
      if (struct.mac_address_3g_modem_UTF8 != null) {
        if (struct.isSetMac_address_3g_modem_UTF8()) {
          oprot.writeFieldBegin(MAC_ADDRESS_3G_MODEM__UTF8_FIELD_DESC);
          oprot.writeString(struct.mac_address_3g_modem_UTF8);
          oprot.writeFieldEnd();
        }
      }
      if (struct.RFID_Board_type_UTF8 != null) {
        if (struct.isSetRFID_Board_type_UTF8()) {
          oprot.writeFieldBegin(RFID__BOARD_TYPE__UTF8_FIELD_DESC);
          oprot.writeString(struct.RFID_Board_type_UTF8);
          oprot.writeFieldEnd();
        }
      }
      if (struct.terminal_cie_part_number_UTF8 != null) {
        if (struct.isSetTerminal_cie_part_number_UTF8()) {
          oprot.writeFieldBegin(TERMINAL_CIE_PART_NUMBER__UTF8_FIELD_DESC);
          oprot.writeString(struct.terminal_cie_part_number_UTF8);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker is what ends the reader's loop; without it, the reader would go on
      // treating the following bytes as field headers.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Builds a new tuple scheme on every call.
   */
  private static class Product_infoTupleSchemeFactory implements SchemeFactory {
    public Product_infoTupleScheme getScheme() {
      return new Product_infoTupleScheme();
    }
  }

  /**
   * Compact positional encoding: a 13-bit presence mask, then the set strings in id order, with no
   * ids or types. Reader and writer must agree exactly on bit positions, mask width and order,
   * because nothing in the data identifies a field.
   */
  private static class Product_infoTupleScheme extends TupleScheme<Product_info> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Product_info struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol; scheme() routes here only for protocols that do not
      // report StandardScheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit n stands for field id n + 1, so having fields 1 and 3 set gives bits 0 and 2.
      BitSet optionals = new BitSet();
      if (struct.isSetTerminal_packaged_part_number_UTF8()) {
        optionals.set(0);
      }
      if (struct.isSetTerminal_packaged_serial_number_UTF8()) {
        optionals.set(1);
      }
      if (struct.isSetTerminal_packaged_comm_name_UTF8()) {
        optionals.set(2);
      }
      if (struct.isSetSensor_packaged_part_number_UTF8()) {
        optionals.set(3);
      }
      if (struct.isSetSensor_packaged_serial_number_UTF8()) {
        optionals.set(4);
      }
      if (struct.isSetSpecific_part_number_UTF8()) {
        optionals.set(5);
      }
      if (struct.isSetLicense_identifier_UTF8()) {
        optionals.set(6);
      }
      if (struct.isSetLicense_name_UTF8()) {
        optionals.set(7);
      }
      if (struct.isSetMac_address_ethernet_UTF8()) {
        optionals.set(8);
      }
      if (struct.isSetMac_address_wifi_UTF8()) {
        optionals.set(9);
      }
      if (struct.isSetMac_address_3g_modem_UTF8()) {
        optionals.set(10);
      }
      if (struct.isSetRFID_Board_type_UTF8()) {
        optionals.set(11);
      }
      if (struct.isSetTerminal_cie_part_number_UTF8()) {
        optionals.set(12);
      }
      // Writes exactly 13 bits, one per field, however many are set, and the reader reads the same
      // width with readBitSet(13). For example, with only fields 1 and 3 set, the writer emits a
      // mask with bits 0 and 2 and then two strings.
      oprot.writeBitSet(optionals, 13);
      // The strings follow in the same order as the bits, so the reader can match each string to
      // its field only by walking the mask in ascending order.
      if (struct.isSetTerminal_packaged_part_number_UTF8()) {
        oprot.writeString(struct.terminal_packaged_part_number_UTF8);
      }
      if (struct.isSetTerminal_packaged_serial_number_UTF8()) {
        oprot.writeString(struct.terminal_packaged_serial_number_UTF8);
      }
      if (struct.isSetTerminal_packaged_comm_name_UTF8()) {
        oprot.writeString(struct.terminal_packaged_comm_name_UTF8);
      }
      if (struct.isSetSensor_packaged_part_number_UTF8()) {
        oprot.writeString(struct.sensor_packaged_part_number_UTF8);
      }
      if (struct.isSetSensor_packaged_serial_number_UTF8()) {
        oprot.writeString(struct.sensor_packaged_serial_number_UTF8);
      }
      if (struct.isSetSpecific_part_number_UTF8()) {
        oprot.writeString(struct.specific_part_number_UTF8);
      }
      if (struct.isSetLicense_identifier_UTF8()) {
        oprot.writeString(struct.license_identifier_UTF8);
      }
      if (struct.isSetLicense_name_UTF8()) {
        oprot.writeString(struct.license_name_UTF8);
      }
      if (struct.isSetMac_address_ethernet_UTF8()) {
        oprot.writeString(struct.mac_address_ethernet_UTF8);
      }
      if (struct.isSetMac_address_wifi_UTF8()) {
        oprot.writeString(struct.mac_address_wifi_UTF8);
      }
      if (struct.isSetMac_address_3g_modem_UTF8()) {
        oprot.writeString(struct.mac_address_3g_modem_UTF8);
      }
      if (struct.isSetRFID_Board_type_UTF8()) {
        oprot.writeString(struct.RFID_Board_type_UTF8);
      }
      if (struct.isSetTerminal_cie_part_number_UTF8()) {
        oprot.writeString(struct.terminal_cie_part_number_UTF8);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Product_info struct) throws org.apache.thrift.TException {
      // Needs a TTupleProtocol for the same reason as in write.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same 13-bit width the writer used. A mismatch shifts every following string
      // into the wrong field, or reads past the data.
      BitSet incoming = iprot.readBitSet(13);
      // Reads a string only for the bits that are set, in ascending order. Fields whose bit is
      // clear are not touched, so they keep any earlier value they had in struct.
      if (incoming.get(0)) {
        struct.terminal_packaged_part_number_UTF8 = iprot.readString();
        struct.setTerminal_packaged_part_number_UTF8IsSet(true);
      }
      if (incoming.get(1)) {
        struct.terminal_packaged_serial_number_UTF8 = iprot.readString();
        struct.setTerminal_packaged_serial_number_UTF8IsSet(true);
      }
      if (incoming.get(2)) {
        struct.terminal_packaged_comm_name_UTF8 = iprot.readString();
        struct.setTerminal_packaged_comm_name_UTF8IsSet(true);
      }
      if (incoming.get(3)) {
        struct.sensor_packaged_part_number_UTF8 = iprot.readString();
        struct.setSensor_packaged_part_number_UTF8IsSet(true);
      }
      if (incoming.get(4)) {
        struct.sensor_packaged_serial_number_UTF8 = iprot.readString();
        struct.setSensor_packaged_serial_number_UTF8IsSet(true);
      }
      if (incoming.get(5)) {
        struct.specific_part_number_UTF8 = iprot.readString();
        struct.setSpecific_part_number_UTF8IsSet(true);
      }
      if (incoming.get(6)) {
        struct.license_identifier_UTF8 = iprot.readString();
        struct.setLicense_identifier_UTF8IsSet(true);
      }
      if (incoming.get(7)) {
        struct.license_name_UTF8 = iprot.readString();
        struct.setLicense_name_UTF8IsSet(true);
      }
      if (incoming.get(8)) {
        struct.mac_address_ethernet_UTF8 = iprot.readString();
        struct.setMac_address_ethernet_UTF8IsSet(true);
      }
      if (incoming.get(9)) {
        struct.mac_address_wifi_UTF8 = iprot.readString();
        struct.setMac_address_wifi_UTF8IsSet(true);
      }
      if (incoming.get(10)) {
        struct.mac_address_3g_modem_UTF8 = iprot.readString();
        struct.setMac_address_3g_modem_UTF8IsSet(true);
      }
      if (incoming.get(11)) {
        struct.RFID_Board_type_UTF8 = iprot.readString();
        struct.setRFID_Board_type_UTF8IsSet(true);
      }
      if (incoming.get(12)) {
        struct.terminal_cie_part_number_UTF8 = iprot.readString();
        struct.setTerminal_cie_part_number_UTF8IsSet(true);
      }
    }
  }

}
