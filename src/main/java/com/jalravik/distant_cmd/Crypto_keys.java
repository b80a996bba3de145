/*
 * Holds up to seven optional lists of key records, one list per key kind, and moves them through
 * Thrift protocols and Java serialization. A list field counts as present exactly when it is
 * non-null, and that single rule drives presence checks, equality, hashing, ordering, printing and
 * both wire encodings. Data comes in through the typed setters and addTo methods, the by-field
 * setFieldValue, or read. read and write pick a field-tagged or tuple scheme from the protocol and
 * walk the fields in id order 1 to 7. The nested _Fields enum maps wire ids and names to fields,
 * and metaDataMap registers the field types with the library when the class loads.
 */
package com.jalravik.distant_cmd;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * The only state shared between instances is the static descriptors and the two scheme factories.
 * The seven list fields are public, so code can assign them directly. That has the same effect on
 * presence as the setters, because presence is only a null test.
 */
public class Crypto_keys implements org.apache.thrift.TBase<Crypto_keys, Crypto_keys._Fields>, java.io.Serializable, Cloneable, Comparable<Crypto_keys> {
  /**
   * Struct name passed to writeStructBegin by the standard write; the tuple write sends no struct
   * header at all.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Crypto_keys");

  /**
   * Each descriptor pairs a field name with the LIST wire type and its id. The ids 1 to 7 here
   * must match the _Fields constants and the case labels in the standard read, or written fields
   * would be skipped as unknown when read back.
   */
  private static final org.apache.thrift.protocol.TField MIFARE_KEYS_FIELD_DESC = new org.apache.thrift.protocol.TField("mifare_keys", org.apache.thrift.protocol.TType.LIST, (short)1);
  private static final org.apache.thrift.protocol.TField DESFIRE_KEYS_FIELD_DESC = new org.apache.thrift.protocol.TField("desfire_keys", org.apache.thrift.protocol.TType.LIST, (short)2);
  private static final org.apache.thrift.protocol.TField ICLASS_KEYS_FIELD_DESC = new org.apache.thrift.protocol.TField("iclass_keys", org.apache.thrift.protocol.TType.LIST, (short)3);
  private static final org.apache.thrift.protocol.TField L1_KEYS_FIELD_DESC = new org.apache.thrift.protocol.TField("l1_keys", org.apache.thrift.protocol.TType.LIST, (short)4);
  private static final org.apache.thrift.protocol.TField RSA_KEYS_FIELD_DESC = new org.apache.thrift.protocol.TField("rsa_keys", org.apache.thrift.protocol.TType.LIST, (short)5);
  private static final org.apache.thrift.protocol.TField USB_SCRIPT_KEYS_FIELD_DESC = new org.apache.thrift.protocol.TField("usb_script_keys", org.apache.thrift.protocol.TType.LIST, (short)6);
  private static final org.apache.thrift.protocol.TField AES128_KEYS_FIELD_DESC = new org.apache.thrift.protocol.TField("aes128_keys", org.apache.thrift.protocol.TType.LIST, (short)7);

  /**
   * One factory per encoding. scheme() picks between them on every read and write, and each
   * getScheme call builds a new scheme object, which holds no fields of its own.
   */
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new Crypto_keysStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new Crypto_keysTupleSchemeFactory();

  /**
   * Each list is absent while null. An empty list is still present: it is written with a count of
   * 0, compares unequal to an unset field, and prints as a field entry.
   */
  public List<Cls_key_mifare> mifare_keys; // optional
  public List<Cls_key_desfire> desfire_keys; // optional
  public List<Cls_key_iclass> iclass_keys; // optional
  public List<Cls_key_l1> l1_keys; // optional
  public List<Cls_key_rsa> rsa_keys; // optional
  public List<USB_script_key> usb_script_keys; // optional
  public List<AES128_key> aes128_keys; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    MIFARE_KEYS((short)1, "mifare_keys"),
    DESFIRE_KEYS((short)2, "desfire_keys"),
    ICLASS_KEYS((short)3, "iclass_keys"),
    L1_KEYS((short)4, "l1_keys"),
    RSA_KEYS((short)5, "rsa_keys"),
    USB_SCRIPT_KEYS((short)6, "usb_script_keys"),
    AES128_KEYS((short)7, "aes128_keys");

    /**
     * Filled once in the static block below from every constant, so a name lookup is a single hash
     * probe; names must match exactly, including case.
     */
    private static final java.util.Map<String, _Fields> byName = new java.util.HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids form the dense range 1 to 7. Any other value, including 0 or a negative id, returns
      // null, and fieldForId passes that null on to its caller.
      switch(fieldId) {
        case 1: // MIFARE_KEYS
          return MIFARE_KEYS;
        case 2: // DESFIRE_KEYS
          return DESFIRE_KEYS;
        case 3: // ICLASS_KEYS
          return ICLASS_KEYS;
        case 4: // L1_KEYS
          return L1_KEYS;
        case 5: // RSA_KEYS
          return RSA_KEYS;
        case 6: // USB_SCRIPT_KEYS
          return USB_SCRIPT_KEYS;
        case 7: // AES128_KEYS
          return AES128_KEYS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null result into an exception whose message names the id; for example, 9 gives
      // the message "Field 9 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // HashMap.get returns null both for an unknown name and for a null name, so callers get no
      // exception in either case.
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

  private static final _Fields optionals[] = {_Fields.MIFARE_KEYS,_Fields.DESFIRE_KEYS,_Fields.ICLASS_KEYS,_Fields.L1_KEYS,_Fields.RSA_KEYS,_Fields.USB_SCRIPT_KEYS,_Fields.AES128_KEYS};
  /**
   * Read-only map from each field to its requirement and type. All seven entries are OPTIONAL
   * lists whose elements are structs, and each entry names the element class of its list.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order, so iterating metaDataMap visits the
    // fields in id order 1 to 7.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.MIFARE_KEYS, new org.apache.thrift.meta_data.FieldMetaData("mifare_keys", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Cls_key_mifare.class))));
    tmpMap.put(_Fields.DESFIRE_KEYS, new org.apache.thrift.meta_data.FieldMetaData("desfire_keys", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Cls_key_desfire.class))));
    tmpMap.put(_Fields.ICLASS_KEYS, new org.apache.thrift.meta_data.FieldMetaData("iclass_keys", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Cls_key_iclass.class))));
    tmpMap.put(_Fields.L1_KEYS, new org.apache.thrift.meta_data.FieldMetaData("l1_keys", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Cls_key_l1.class))));
    tmpMap.put(_Fields.RSA_KEYS, new org.apache.thrift.meta_data.FieldMetaData("rsa_keys", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Cls_key_rsa.class))));
    tmpMap.put(_Fields.USB_SCRIPT_KEYS, new org.apache.thrift.meta_data.FieldMetaData("usb_script_keys", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, USB_script_key.class))));
    tmpMap.put(_Fields.AES128_KEYS, new org.apache.thrift.meta_data.FieldMetaData("aes128_keys", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AES128_key.class))));
    // The map is wrapped unmodifiable before it is published, then registered under
    // Crypto_keys.class with FieldMetaData.addStructMetaDataMap, so the library's metadata lookup
    // for this class returns it.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Crypto_keys.class, metaDataMap);
  }

  /**
   * Starts with all seven lists null, so every field is unset until something assigns it.
   */
  public Crypto_keys() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Crypto_keys(Crypto_keys other) {
    // Each present list is rebuilt as a new ArrayList sized to the source list, and every element
    // is copied through its own copy constructor. Adding or removing entries on the copy therefore
    // never changes the lists of other, and unset fields stay null. other must be non-null, since
    // its isSet calls run first.
    if (other.isSetMifare_keys()) {
      List<Cls_key_mifare> __this__mifare_keys = new ArrayList<Cls_key_mifare>(other.mifare_keys.size());
      for (Cls_key_mifare other_element : other.mifare_keys) {
        __this__mifare_keys.add(new Cls_key_mifare(other_element));
      }
      this.mifare_keys = __this__mifare_keys;
    }
    if (other.isSetDesfire_keys()) {
      List<Cls_key_desfire> __this__desfire_keys = new ArrayList<Cls_key_desfire>(other.desfire_keys.size());
      for (Cls_key_desfire other_element : other.desfire_keys) {
        __this__desfire_keys.add(new Cls_key_desfire(other_element));
      }
      this.desfire_keys = __this__desfire_keys;
    }
    if (other.isSetIclass_keys()) {
      List<Cls_key_iclass> __this__iclass_keys = new ArrayList<Cls_key_iclass>(other.iclass_keys.size());
      for (Cls_key_iclass other_element : other.iclass_keys) {
        __this__iclass_keys.add(new Cls_key_iclass(other_element));
      }
      this.iclass_keys = __this__iclass_keys;
    }
    if (other.isSetL1_keys()) {
      List<Cls_key_l1> __this__l1_keys = new ArrayList<Cls_key_l1>(other.l1_keys.size());
      for (Cls_key_l1 other_element : other.l1_keys) {
        __this__l1_keys.add(new Cls_key_l1(other_element));
      }
      this.l1_keys = __this__l1_keys;
    }
    if (other.isSetRsa_keys()) {
      List<Cls_key_rsa> __this__rsa_keys = new ArrayList<Cls_key_rsa>(other.rsa_keys.size());
      for (Cls_key_rsa other_element : other.rsa_keys) {
        __this__rsa_keys.add(new Cls_key_rsa(other_element));
      }
      this.rsa_keys = __this__rsa_keys;
    }
    if (other.isSetUsb_script_keys()) {
      List<USB_script_key> __this__usb_script_keys = new ArrayList<USB_script_key>(other.usb_script_keys.size());
      for (USB_script_key other_element : other.usb_script_keys) {
        __this__usb_script_keys.add(new USB_script_key(other_element));
      }
      this.usb_script_keys = __this__usb_script_keys;
    }
    if (other.isSetAes128_keys()) {
      List<AES128_key> __this__aes128_keys = new ArrayList<AES128_key>(other.aes128_keys.size());
      for (AES128_key other_element : other.aes128_keys) {
        __this__aes128_keys.add(new AES128_key(other_element));
      }
      this.aes128_keys = __this__aes128_keys;
    }
  }

  public Crypto_keys deepCopy() {
    // Same result as the copy constructor; it exists so callers can copy through the TBase
    // interface.
    return new Crypto_keys(this);
  }

  @Override
  public void clear() {
    // Nulling each list is all that unsetting takes, because this class keeps no separate presence
    // flags.
    this.mifare_keys = null;
    this.desfire_keys = null;
    this.iclass_keys = null;
    this.l1_keys = null;
    this.rsa_keys = null;
    this.usb_script_keys = null;
    this.aes128_keys = null;
  }

  public int getMifare_keysSize() {
    // Returns 0 both when the list is unset and when it is set but empty; use isSetMifare_keys to
    // tell the two apart.
    return (this.mifare_keys == null) ? 0 : this.mifare_keys.size();
  }

  public java.util.Iterator<Cls_key_mifare> getMifare_keysIterator() {
    // Returns null rather than an empty iterator when the field is unset, so callers must check
    // before iterating.
    return (this.mifare_keys == null) ? null : this.mifare_keys.iterator();
  }

  public void addToMifare_keys(Cls_key_mifare elem) {
    // Creating the list on first add makes the field present. After one call, isSetMifare_keys is
    // true and the size is 1, whatever element was passed.
    if (this.mifare_keys == null) {
      this.mifare_keys = new ArrayList<Cls_key_mifare>();
    }
    this.mifare_keys.add(elem);
  }

  public List<Cls_key_mifare> getMifare_keys() {
    // Returns the stored list itself, so changes made through it change this struct.
    return this.mifare_keys;
  }

  public Crypto_keys setMifare_keys(List<Cls_key_mifare> mifare_keys) {
    // Keeps the caller's list reference instead of copying it, so later changes by the caller show
    // up here. Passing null unsets the field. Returning this lets setter calls be chained.
    this.mifare_keys = mifare_keys;
    return this;
  }

  public void unsetMifare_keys() {
    this.mifare_keys = null;
  }

  /** Returns true if field mifare_keys is set (has been assigned a value) and false otherwise */
  public boolean isSetMifare_keys() {
    return this.mifare_keys != null;
  }

  public void setMifare_keysIsSet(boolean value) {
    // Only false has an effect, and it clears the list. true leaves the field as it is, because
    // presence cannot be set without a list.
    if (!value) {
      this.mifare_keys = null;
    }
  }

  /**
   * The accessor groups for desfire_keys through aes128_keys follow the same rules as the
   * mifare_keys group: a size of 0 when unset, a null iterator when unset, lazy creation on add,
   * stored references from setters, and null meaning unset.
   */
  public int getDesfire_keysSize() {
    return (this.desfire_keys == null) ? 0 : this.desfire_keys.size();
  }

  public java.util.Iterator<Cls_key_desfire> getDesfire_keysIterator() {
    return (this.desfire_keys == null) ? null : this.desfire_keys.iterator();
  }

  public void addToDesfire_keys(Cls_key_desfire elem) {
    if (this.desfire_keys == null) {
      this.desfire_keys = new ArrayList<Cls_key_desfire>();
    }
    this.desfire_keys.add(elem);
  }

  public List<Cls_key_desfire> getDesfire_keys() {
    return this.desfire_keys;
  }

  public Crypto_keys setDesfire_keys(List<Cls_key_desfire> desfire_keys) {
    this.desfire_keys = desfire_keys;
    return this;
  }

  public void unsetDesfire_keys() {
    this.desfire_keys = null;
  }

  /** Returns true if field desfire_keys is set (has been assigned a value) and false otherwise */
  public boolean isSetDesfire_keys() {
    return this.desfire_keys != null;
  }

  public void setDesfire_keysIsSet(boolean value) {
    if (!value) {
      this.desfire_keys = null;
    }
  }

  public int getIclass_keysSize() {
    return (this.iclass_keys == null) ? 0 : this.iclass_keys.size();
  }

  public java.util.Iterator<Cls_key_iclass> getIclass_keysIterator() {
    return (this.iclass_keys == null) ? null : this.iclass_keys.iterator();
  }

  public void addToIclass_keys(Cls_key_iclass elem) {
    if (this.iclass_keys == null) {
      this.iclass_keys = new ArrayList<Cls_key_iclass>();
    }
    this.iclass_keys.add(elem);
  }

  public List<Cls_key_iclass> getIclass_keys() {
    return this.iclass_keys;
  }

  public Crypto_keys setIclass_keys(List<Cls_key_iclass> iclass_keys) {
    this.iclass_keys = iclass_keys;
    return this;
  }

  public void unsetIclass_keys() {
    this.iclass_keys = null;
  }

  /** Returns true if field iclass_keys is set (has been assigned a value) and false otherwise */
  public boolean isSetIclass_keys() {
    return this.iclass_keys != null;
  }

  public void setIclass_keysIsSet(boolean value) {
    if (!value) {
      this.iclass_keys = null;
    }
  }

  public int getL1_keysSize() {
    return (this.l1_keys == null) ? 0 : this.l1_keys.size();
  }

  public java.util.Iterator<Cls_key_l1> getL1_keysIterator() {
    return (this.l1_keys == null) ? null : this.l1_keys.iterator();
  }

  public void addToL1_keys(Cls_key_l1 elem) {
    if (this.l1_keys == null) {
      this.l1_keys = new ArrayList<Cls_key_l1>();
    }
    this.l1_keys.add(elem);
  }

  public List<Cls_key_l1> getL1_keys() {
    return this.l1_keys;
  }

  public Crypto_keys setL1_keys(List<Cls_key_l1> l1_keys) {
    this.l1_keys = l1_keys;
    return this;
  }

  public void unsetL1_keys() {
    this.l1_keys = null;
  }

  /** Returns true if field l1_keys is set (has been assigned a value) and false otherwise */
  public boolean isSetL1_keys() {
    return this.l1_keys != null;
  }

  public void setL1_keysIsSet(boolean value) {
    if (!value) {
      this.l1_keys = null;
    }
  }

  public int getRsa_keysSize() {
    return (this.rsa_keys == null) ? 0 : this.rsa_keys.size();
  }

  public java.util.Iterator<Cls_key_rsa> getRsa_keysIterator() {
    return (this.rsa_keys == null) ? null : this.rsa_keys.iterator();
  }

  public void addToRsa_keys(Cls_key_rsa elem) {
    if (this.rsa_keys == null) {
      this.rsa_keys = new ArrayList<Cls_key_rsa>();
    }
    this.rsa_keys.add(elem);
  }

  public List<Cls_key_rsa> getRsa_keys() {
    return this.rsa_keys;
  }

  public Crypto_keys setRsa_keys(List<Cls_key_rsa> rsa_keys) {
    this.rsa_keys = rsa_keys;
    return this;
  }

  public void unsetRsa_keys() {
    this.rsa_keys = null;
  }

  /** Returns true if field rsa_keys is set (has been assigned a value) and false otherwise */
  public boolean isSetRsa_keys() {
    return this.rsa_keys != null;
  }

  public void setRsa_keysIsSet(boolean value) {
    if (!value) {
      this.rsa_keys = null;
    }
  }

  public int getUsb_script_keysSize() {
    return (this.usb_script_keys == null) ? 0 : this.usb_script_keys.size();
  }

  public java.util.Iterator<USB_script_key> getUsb_script_keysIterator() {
    return (this.usb_script_keys == null) ? null : this.usb_script_keys.iterator();
  }

  public void addToUsb_script_keys(USB_script_key elem) {
    if (this.usb_script_keys == null) {
      this.usb_script_keys = new ArrayList<USB_script_key>();
    }
    this.usb_script_keys.add(elem);
  }

  public List<USB_script_key> getUsb_script_keys() {
    return this.usb_script_keys;
  }

  public Crypto_keys setUsb_script_keys(List<USB_script_key> usb_script_keys) {
    this.usb_script_keys = usb_script_keys;
    return this;
  }

  public void unsetUsb_script_keys() {
    this.usb_script_keys = null;
  }

  /** Returns true if field usb_script_keys is set (has been assigned a value) and false otherwise */
  public boolean isSetUsb_script_keys() {
    return this.usb_script_keys != null;
  }

  public void setUsb_script_keysIsSet(boolean value) {
    if (!value) {
      this.usb_script_keys = null;
    }
  }

  public int getAes128_keysSize() {
    return (this.aes128_keys == null) ? 0 : this.aes128_keys.size();
  }

  public java.util.Iterator<AES128_key> getAes128_keysIterator() {
    return (this.aes128_keys == null) ? null : this.aes128_keys.iterator();
  }

  public void addToAes128_keys(AES128_key elem) {
    if (this.aes128_keys == null) {
      this.aes128_keys = new ArrayList<AES128_key>();
    }
    this.aes128_keys.add(elem);
  }

  public List<AES128_key> getAes128_keys() {
    return this.aes128_keys;
  }

  public Crypto_keys setAes128_keys(List<AES128_key> aes128_keys) {
    this.aes128_keys = aes128_keys;
    return this;
  }

  public void unsetAes128_keys() {
    this.aes128_keys = null;
  }

  /** Returns true if field aes128_keys is set (has been assigned a value) and false otherwise */
  public boolean isSetAes128_keys() {
    return this.aes128_keys != null;
  }

  public void setAes128_keysIsSet(boolean value) {
    if (!value) {
      this.aes128_keys = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field; anything else goes through the typed setter. A value that is
    // not a List throws ClassCastException. The element type is not checked, since under generic
    // erasure the cast only checks for List.
    switch (field) {
    case MIFARE_KEYS:
      if (value == null) {
        unsetMifare_keys();
      } else {
        setMifare_keys((List<Cls_key_mifare>)value);
      }
      break;

    case DESFIRE_KEYS:
      if (value == null) {
        unsetDesfire_keys();
      } else {
        setDesfire_keys((List<Cls_key_desfire>)value);
      }
      break;

    case ICLASS_KEYS:
      if (value == null) {
        unsetIclass_keys();
      } else {
        setIclass_keys((List<Cls_key_iclass>)value);
      }
      break;

    case L1_KEYS:
      if (value == null) {
        unsetL1_keys();
      } else {
        setL1_keys((List<Cls_key_l1>)value);
      }
      break;

    case RSA_KEYS:
      if (value == null) {
        unsetRsa_keys();
      } else {
        setRsa_keys((List<Cls_key_rsa>)value);
      }
      break;

    case USB_SCRIPT_KEYS:
      if (value == null) {
        unsetUsb_script_keys();
      } else {
        setUsb_script_keys((List<USB_script_key>)value);
      }
      break;

    case AES128_KEYS:
      if (value == null) {
        unsetAes128_keys();
      } else {
        setAes128_keys((List<AES128_key>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    // Returns the live list, or null for an unset field. A null field makes the enum switch throw
    // NullPointerException. The trailing IllegalStateException is reached only if a constant has
    // no case.
    switch (field) {
    case MIFARE_KEYS:
      return getMifare_keys();

    case DESFIRE_KEYS:
      return getDesfire_keys();

    case ICLASS_KEYS:
      return getIclass_keys();

    case L1_KEYS:
      return getL1_keys();

    case RSA_KEYS:
      return getRsa_keys();

    case USB_SCRIPT_KEYS:
      return getUsb_script_keys();

    case AES128_KEYS:
      return getAes128_keys();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field here is reported as IllegalArgumentException before the
    // switch runs.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case MIFARE_KEYS:
      return isSetMifare_keys();
    case DESFIRE_KEYS:
      return isSetDesfire_keys();
    case ICLASS_KEYS:
      return isSetIclass_keys();
    case L1_KEYS:
      return isSetL1_keys();
    case RSA_KEYS:
      return isSetRsa_keys();
    case USB_SCRIPT_KEYS:
      return isSetUsb_script_keys();
    case AES128_KEYS:
      return isSetAes128_keys();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Sends any Crypto_keys to the typed overload and returns false for null or any other type.
    if (that == null)
      return false;
    if (that instanceof Crypto_keys)
      return this.equals((Crypto_keys)that);
    return false;
  }

  public boolean equals(Crypto_keys that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // For each field, two unset lists count as equal and one set with one unset does not. Two set
    // lists are compared with List.equals, element by element in order. The leading true && does
    // not change the result.
    boolean this_present_mifare_keys = true && this.isSetMifare_keys();
    boolean that_present_mifare_keys = true && that.isSetMifare_keys();
    if (this_present_mifare_keys || that_present_mifare_keys) {
      if (!(this_present_mifare_keys && that_present_mifare_keys))
        return false;
      if (!this.mifare_keys.equals(that.mifare_keys))
        return false;
    }

    boolean this_present_desfire_keys = true && this.isSetDesfire_keys();
    boolean that_present_desfire_keys = true && that.isSetDesfire_keys();
    if (this_present_desfire_keys || that_present_desfire_keys) {
      if (!(this_present_desfire_keys && that_present_desfire_keys))
        return false;
      if (!this.desfire_keys.equals(that.desfire_keys))
        return false;
    }

    boolean this_present_iclass_keys = true && this.isSetIclass_keys();
    boolean that_present_iclass_keys = true && that.isSetIclass_keys();
    if (this_present_iclass_keys || that_present_iclass_keys) {
      if (!(this_present_iclass_keys && that_present_iclass_keys))
        return false;
      if (!this.iclass_keys.equals(that.iclass_keys))
        return false;
    }

    boolean this_present_l1_keys = true && this.isSetL1_keys();
    boolean that_present_l1_keys = true && that.isSetL1_keys();
    if (this_present_l1_keys || that_present_l1_keys) {
      if (!(this_present_l1_keys && that_present_l1_keys))
        return false;
      if (!this.l1_keys.equals(that.l1_keys))
        return false;
    }

    boolean this_present_rsa_keys = true && this.isSetRsa_keys();
    boolean that_present_rsa_keys = true && that.isSetRsa_keys();
    if (this_present_rsa_keys || that_present_rsa_keys) {
      if (!(this_present_rsa_keys && that_present_rsa_keys))
        return false;
      if (!this.rsa_keys.equals(that.rsa_keys))
        return false;
    }

    boolean this_present_usb_script_keys = true && this.isSetUsb_script_keys();
    boolean that_present_usb_script_keys = true && that.isSetUsb_script_keys();
    if (this_present_usb_script_keys || that_present_usb_script_keys) {
      if (!(this_present_usb_script_keys && that_present_usb_script_keys))
        return false;
      if (!this.usb_script_keys.equals(that.usb_script_keys))
        return false;
    }

    boolean this_present_aes128_keys = true && this.isSetAes128_keys();
    boolean that_present_aes128_keys = true && that.isSetAes128_keys();
    if (this_present_aes128_keys || that_present_aes128_keys) {
      if (!(this_present_aes128_keys && that_present_aes128_keys))
        return false;
      if (!this.aes128_keys.equals(that.aes128_keys))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mixes a presence marker for each field, then the list hash when the field is present.
    // Structs that are equal therefore always hash alike: they have the same fields set and equal
    // lists.
    int hashCode = 1;

    // With mifare_keys unset, hashCode becomes 1 * 8191 + 524287 = 532478. When it is set, it
    // becomes 8191 + 131071 = 139262 before the list hash is mixed in. Later steps multiply by
    // 8191 again, and int arithmetic wraps on overflow.
    hashCode = hashCode * 8191 + ((isSetMifare_keys()) ? 131071 : 524287);
    if (isSetMifare_keys())
      hashCode = hashCode * 8191 + mifare_keys.hashCode();

    hashCode = hashCode * 8191 + ((isSetDesfire_keys()) ? 131071 : 524287);
    if (isSetDesfire_keys())
      hashCode = hashCode * 8191 + desfire_keys.hashCode();

    hashCode = hashCode * 8191 + ((isSetIclass_keys()) ? 131071 : 524287);
    if (isSetIclass_keys())
      hashCode = hashCode * 8191 + iclass_keys.hashCode();

    hashCode = hashCode * 8191 + ((isSetL1_keys()) ? 131071 : 524287);
    if (isSetL1_keys())
      hashCode = hashCode * 8191 + l1_keys.hashCode();

    hashCode = hashCode * 8191 + ((isSetRsa_keys()) ? 131071 : 524287);
    if (isSetRsa_keys())
      hashCode = hashCode * 8191 + rsa_keys.hashCode();

    hashCode = hashCode * 8191 + ((isSetUsb_script_keys()) ? 131071 : 524287);
    if (isSetUsb_script_keys())
      hashCode = hashCode * 8191 + usb_script_keys.hashCode();

    hashCode = hashCode * 8191 + ((isSetAes128_keys()) ? 131071 : 524287);
    if (isSetAes128_keys())
      hashCode = hashCode * 8191 + aes128_keys.hashCode();

    return hashCode;
  }

  @Override
  public int compareTo(Crypto_keys other) {
    // Objects of different classes are ordered by class name alone. A null other throws
    // NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.compare puts an unset field before a set one. If this lacks mifare_keys and other
    // has it, the result is -1 and no later field is looked at.
    lastComparison = Boolean.compare(isSetMifare_keys(), other.isSetMifare_keys());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMifare_keys()) {
      // Both lists are present here, so the library helper compares their contents. A nonzero
      // result ends the comparison; otherwise the next field id decides.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mifare_keys, other.mifare_keys);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetDesfire_keys(), other.isSetDesfire_keys());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDesfire_keys()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.desfire_keys, other.desfire_keys);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetIclass_keys(), other.isSetIclass_keys());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIclass_keys()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.iclass_keys, other.iclass_keys);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetL1_keys(), other.isSetL1_keys());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetL1_keys()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.l1_keys, other.l1_keys);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetRsa_keys(), other.isSetRsa_keys());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRsa_keys()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rsa_keys, other.rsa_keys);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetUsb_script_keys(), other.isSetUsb_script_keys());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUsb_script_keys()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.usb_script_keys, other.usb_script_keys);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetAes128_keys(), other.isSetAes128_keys());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAes128_keys()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.aes128_keys, other.aes128_keys);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Gives null for any id outside 1 to 7.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The protocol decides the encoding through scheme(). Neither scheme clears the struct first,
    // so a field missing from the input keeps whatever value this struct already held.
    scheme(iprot).read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only present fields, in id order, joined by ", ". With only desfire_keys set to an
    // empty ArrayList the result is Crypto_keys(desfire_keys:[]), and with nothing set it is
    // Crypto_keys().
    StringBuilder sb = new StringBuilder("Crypto_keys(");
    // first suppresses the separator before whichever field is printed first.
    boolean first = true;

    if (isSetMifare_keys()) {
      sb.append("mifare_keys:");
      if (this.mifare_keys == null) {
        sb.append("null");
      } else {
        sb.append(this.mifare_keys);
      }
      first = false;
    }
    if (isSetDesfire_keys()) {
      if (!first) sb.append(", ");
      sb.append("desfire_keys:");
      if (this.desfire_keys == null) {
        sb.append("null");
      } else {
        sb.append(this.desfire_keys);
      }
      first = false;
    }
    if (isSetIclass_keys()) {
      if (!first) sb.append(", ");
      sb.append("iclass_keys:");
      if (this.iclass_keys == null) {
        sb.append("null");
      } else {
        sb.append(this.iclass_keys);
      }
      first = false;
    }
    if (isSetL1_keys()) {
      if (!first) sb.append(", ");
      sb.append("l1_keys:");
      if (this.l1_keys == null) {
        sb.append("null");
      } else {
        sb.append(this.l1_keys);
      }
      first = false;
    }
    if (isSetRsa_keys()) {
      if (!first) sb.append(", ");
      sb.append("rsa_keys:");
      if (this.rsa_keys == null) {
        sb.append("null");
      } else {
        sb.append(this.rsa_keys);
      }
      first = false;
    }
    if (isSetUsb_script_keys()) {
      if (!first) sb.append(", ");
      sb.append("usb_script_keys:");
      if (this.usb_script_keys == null) {
        sb.append("null");
      } else {
        sb.append(this.usb_script_keys);
      }
      first = false;
    }
    if (isSetAes128_keys()) {
      if (!first) sb.append(", ");
      sb.append("aes128_keys:");
      if (this.aes128_keys == null) {
        sb.append("null");
      } else {
        sb.append(this.aes128_keys);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Contains no checks, since every field is optional. The standard read and write both call it;
   * the tuple scheme does not.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization hook. It writes the struct in Thrift compact encoding onto the object
   * stream instead of the default field serialization, and rethrows any TException wrapped in an
   * IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Must read the same compact encoding that writeObject wrote. Deserialization creates the object
   * without running this class's constructors, so the lists start null and only fields found in
   * the stream become set.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class Crypto_keysStandardSchemeFactory implements SchemeFactory {
    public Crypto_keysStandardScheme getScheme() {
      return new Crypto_keysStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each present field carries its id and wire type, so a reader can skip
   * fields it does not know.
   */
  private static class Crypto_keysStandardScheme extends StandardScheme<Crypto_keys> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, Crypto_keys struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Reads fields in whatever order they arrive until the STOP marker. If a field id appears
      // twice, the later list replaces the earlier one.
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Ids 1 to 7 are decoded only when the wire type is LIST. A known id with any other type
        // is skipped, just like an unknown id, and the field keeps its prior value.
        switch (schemeField.id) {
          case 1: // MIFARE_KEYS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // The list header gives the element count. The ArrayList is pre-sized to that
                // count, and exactly that many elements are read, each as a fresh struct filled by
                // its own read.
                org.apache.thrift.protocol.TList _list80 = iprot.readListBegin();
                struct.mifare_keys = new ArrayList<Cls_key_mifare>(_list80.size);
                Cls_key_mifare _elem81;
                for (int _i82 = 0; _i82 < _list80.size; ++_i82)
                {
                  _elem81 = new Cls_key_mifare();
                  _elem81.read(iprot);
                  struct.mifare_keys.add(_elem81);
                }
                iprot.readListEnd();
              }
              // The non-null list already makes the field present, so passing true here has no
              // further effect.
              struct.setMifare_keysIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DESFIRE_KEYS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list83 = iprot.readListBegin();
                struct.desfire_keys = new ArrayList<Cls_key_desfire>(_list83.size);
                Cls_key_desfire _elem84;
                for (int _i85 = 0; _i85 < _list83.size; ++_i85)
                {
                  _elem84 = new Cls_key_desfire();
                  _elem84.read(iprot);
                  struct.desfire_keys.add(_elem84);
                }
                iprot.readListEnd();
              }
              struct.setDesfire_keysIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ICLASS_KEYS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list86 = iprot.readListBegin();
                struct.iclass_keys = new ArrayList<Cls_key_iclass>(_list86.size);
                Cls_key_iclass _elem87;
                for (int _i88 = 0; _i88 < _list86.size; ++_i88)
                {
                  _elem87 = new Cls_key_iclass();
                  _elem87.read(iprot);
                  struct.iclass_keys.add(_elem87);
                }
                iprot.readListEnd();
              }
              struct.setIclass_keysIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // L1_KEYS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list89 = iprot.readListBegin();
                struct.l1_keys = new ArrayList<Cls_key_l1>(_list89.size);
                Cls_key_l1 _elem90;
                for (int _i91 = 0; _i91 < _list89.size; ++_i91)
                {
                  _elem90 = new Cls_key_l1();
                  _elem90.read(iprot);
                  struct.l1_keys.add(_elem90);
                }
                iprot.readListEnd();
              }
              struct.setL1_keysIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // RSA_KEYS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list92 = iprot.readListBegin();
                struct.rsa_keys = new ArrayList<Cls_key_rsa>(_list92.size);
                Cls_key_rsa _elem93;
                for (int _i94 = 0; _i94 < _list92.size; ++_i94)
                {
                  _elem93 = new Cls_key_rsa();
                  _elem93.read(iprot);
                  struct.rsa_keys.add(_elem93);
                }
                iprot.readListEnd();
              }
              struct.setRsa_keysIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // USB_SCRIPT_KEYS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list95 = iprot.readListBegin();
                struct.usb_script_keys = new ArrayList<USB_script_key>(_list95.size);
                USB_script_key _elem96;
                for (int _i97 = 0; _i97 < _list95.size; ++_i97)
                {
                  _elem96 = new USB_script_key();
                  _elem96.read(iprot);
                  struct.usb_script_keys.add(_elem96);
                }
                iprot.readListEnd();
              }
              struct.setUsb_script_keysIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // AES128_KEYS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list98 = iprot.readListBegin();
                struct.aes128_keys = new ArrayList<AES128_key>(_list98.size);
                AES128_key _elem99;
                for (int _i100 = 0; _i100 < _list98.size; ++_i100)
                {
                  _elem99 = new AES128_key();
                  _elem99.read(iprot);
                  struct.aes128_keys.add(_elem99);
                }
                iprot.readListEnd();
              }
              struct.setAes128_keysIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // An unknown id is skipped whole, including any nested content, so input that carries
            // extra fields still decodes.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Crypto_keys struct) throws org.apache.thrift.TException {
      // validate runs before anything is written, so a failing check would leave the output
      // untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null list is left out entirely. A present one is written as a LIST field of STRUCT
      // elements whose count comes from size(), and that count must match the number of elements
      // then iterated. Every element must be non-null, because write is called on each one.
      if (struct.mifare_keys != null) {
        if (struct.isSetMifare_keys()) {
          oprot.writeFieldBegin(MIFARE_KEYS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.mifare_keys.size()));
            for (Cls_key_mifare _iter101 : struct.mifare_keys)
            {
              _iter101.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The remaining fields are written the same way, in ascending id order. The standard reader
      // does not depend on that order, because each field carries its own id.
      if (struct.desfire_keys != null) {
        if (struct.isSetDesfire_keys()) {
          oprot.writeFieldBegin(DESFIRE_KEYS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.desfire_keys.size()));
            for (Cls_key_desfire _iter102 : struct.desfire_keys)
            {
              _iter102.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.iclass_keys != null) {
        if (struct.isSetIclass_keys()) {
          oprot.writeFieldBegin(ICLASS_KEYS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.iclass_keys.size()));
            for (Cls_key_iclass _iter103 : struct.iclass_keys)
            {
              _iter103.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.l1_keys != null) {
        if (struct.isSetL1_keys()) {
          oprot.writeFieldBegin(L1_KEYS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.l1_keys.size()));
            for (Cls_key_l1 _iter104 : struct.l1_keys)
            {
              _iter104.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.rsa_keys != null) {
        if (struct.isSetRsa_keys()) {
          oprot.writeFieldBegin(RSA_KEYS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.rsa_keys.size()));
            for (Cls_key_rsa _iter105 : struct.rsa_keys)
            {
              _iter105.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.usb_script_keys != null) {
        if (struct.isSetUsb_script_keys()) {
          oprot.writeFieldBegin(USB_SCRIPT_KEYS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.usb_script_keys.size()));
            for (USB_script_key _iter106 : struct.usb_script_keys)
            {
              _iter106.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.aes128_keys != null) {
        if (struct.isSetAes128_keys()) {
          oprot.writeFieldBegin(AES128_KEYS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.aes128_keys.size()));
            for (AES128_key _iter107 : struct.aes128_keys)
            {
              _iter107.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the field sequence; the standard read loop relies on it to end.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class Crypto_keysTupleSchemeFactory implements SchemeFactory {
    public Crypto_keysTupleScheme getScheme() {
      return new Crypto_keysTupleScheme();
    }
  }

  /**
   * Positional encoding with no field ids or types. Both sides must share this exact field layout
   * and order, or the bytes are misread.
   */
  private static class Crypto_keysTupleScheme extends TupleScheme<Crypto_keys> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Crypto_keys struct) throws org.apache.thrift.TException {
      // This scheme works only with a TTupleProtocol; any other protocol routed here by scheme()
      // fails with ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i+1 as present. For example, with only rsa_keys and aes128_keys set,
      // bits 4 and 6 are on.
      BitSet optionals = new BitSet();
      if (struct.isSetMifare_keys()) {
        optionals.set(0);
      }
      if (struct.isSetDesfire_keys()) {
        optionals.set(1);
      }
      if (struct.isSetIclass_keys()) {
        optionals.set(2);
      }
      if (struct.isSetL1_keys()) {
        optionals.set(3);
      }
      if (struct.isSetRsa_keys()) {
        optionals.set(4);
      }
      if (struct.isSetUsb_script_keys()) {
        optionals.set(5);
      }
      if (struct.isSetAes128_keys()) {
        optionals.set(6);
      }
      // The width 7 must match readBitSet(7) on the reading side; changing the field count without
      // changing both breaks decoding.
      oprot.writeBitSet(optionals, 7);
      if (struct.isSetMifare_keys()) {
        {
          // Each present list is sent as a bare int count followed by its elements, with no list
          // header or element type, in the same order as the bits.
          oprot.writeI32(struct.mifare_keys.size());
          for (Cls_key_mifare _iter108 : struct.mifare_keys)
          {
            _iter108.write(oprot);
          }
        }
      }
      if (struct.isSetDesfire_keys()) {
        {
          oprot.writeI32(struct.desfire_keys.size());
          for (Cls_key_desfire _iter109 : struct.desfire_keys)
          {
            _iter109.write(oprot);
          }
        }
      }
      if (struct.isSetIclass_keys()) {
        {
          oprot.writeI32(struct.iclass_keys.size());
          for (Cls_key_iclass _iter110 : struct.iclass_keys)
          {
            _iter110.write(oprot);
          }
        }
      }
      if (struct.isSetL1_keys()) {
        {
          oprot.writeI32(struct.l1_keys.size());
          for (Cls_key_l1 _iter111 : struct.l1_keys)
          {
            _iter111.write(oprot);
          }
        }
      }
      if (struct.isSetRsa_keys()) {
        {
          oprot.writeI32(struct.rsa_keys.size());
          for (Cls_key_rsa _iter112 : struct.rsa_keys)
          {
            _iter112.write(oprot);
          }
        }
      }
      if (struct.isSetUsb_script_keys()) {
        {
          oprot.writeI32(struct.usb_script_keys.size());
          for (USB_script_key _iter113 : struct.usb_script_keys)
          {
            _iter113.write(oprot);
          }
        }
      }
      if (struct.isSetAes128_keys()) {
        {
          oprot.writeI32(struct.aes128_keys.size());
          for (AES128_key _iter114 : struct.aes128_keys)
          {
            _iter114.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Crypto_keys struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 7 presence bits written by write, then decodes only the flagged lists. Fields
      // whose bit is clear are left untouched.
      BitSet incoming = iprot.readBitSet(7);
      if (incoming.get(0)) {
        {
          // readListBegin with an explicit element type reads only the count, matching the bare
          // writeI32 on the writing side.
          org.apache.thrift.protocol.TList _list115 = iprot.readListBegin(org.apache.thrift.protocol.TType.STRUCT);
          struct.mifare_keys = new ArrayList<Cls_key_mifare>(_list115.size);
          Cls_key_mifare _elem116;
          for (int _i117 = 0; _i117 < _list115.size; ++_i117)
          {
            _elem116 = new Cls_key_mifare();
            _elem116.read(iprot);
            struct.mifare_keys.add(_elem116);
          }
        }
        struct.setMifare_keysIsSet(true);
      }
      // Bits are tested in ascending order because the list data follows in that order; reordering
      // these blocks would misread the stream.
      if (incoming.get(1)) {
        {
          org.apache.thrift.protocol.TList _list118 = iprot.readListBegin(org.apache.thrift.protocol.TType.STRUCT);
          struct.desfire_keys = new ArrayList<Cls_key_desfire>(_list118.size);
          Cls_key_desfire _elem119;
          for (int _i120 = 0; _i120 < _list118.size; ++_i120)
          {
            _elem119 = new Cls_key_desfire();
            _elem119.read(iprot);
            struct.desfire_keys.add(_elem119);
          }
        }
        struct.setDesfire_keysIsSet(true);
      }
      if (incoming.get(2)) {
        {
          org.apache.thrift.protocol.TList _list121 = iprot.readListBegin(org.apache.thrift.protocol.TType.STRUCT);
          struct.iclass_keys = new ArrayList<Cls_key_iclass>(_list121.size);
          Cls_key_iclass _elem122;
          for (int _i123 = 0; _i123 < _list121.size; ++_i123)
          {
            _elem122 = new Cls_key_iclass();
            _elem122.read(iprot);
            struct.iclass_keys.add(_elem122);
          }
        }
        struct.setIclass_keysIsSet(true);
      }
      if (incoming.get(3)) {
        {
          org.apache.thrift.protocol.TList _list124 = iprot.readListBegin(org.apache.thrift.protocol.TType.STRUCT);
          struct.l1_keys = new ArrayList<Cls_key_l1>(_list124.size);
          Cls_key_l1 _elem125;
          for (int _i126 = 0; _i126 < _list124.size; ++_i126)
          {
            _elem125 = new Cls_key_l1();
            _elem125.read(iprot);
            struct.l1_keys.add(_elem125);
          }
        }
        struct.setL1_keysIsSet(true);
      }
      if (incoming.get(4)) {
        {
          org.apache.thrift.protocol.TList _list127 = iprot.readListBegin(org.apache.thrift.protocol.TType.STRUCT);
          struct.rsa_keys = new ArrayList<Cls_key_rsa>(_list127.size);
          Cls_key_rsa _elem128;
          for (int _i129 = 0; _i129 < _list127.size; ++_i129)
          {
            _elem128 = new Cls_key_rsa();
            _elem128.read(iprot);
            struct.rsa_keys.add(_elem128);
          }
        }
        struct.setRsa_keysIsSet(true);
      }
      if (incoming.get(5)) {
        {
          org.apache.thrift.protocol.TList _list130 = iprot.readListBegin(org.apache.thrift.protocol.TType.STRUCT);
          struct.usb_script_keys = new ArrayList<USB_script_key>(_list130.size);
          USB_script_key _elem131;
          for (int _i132 = 0; _i132 < _list130.size; ++_i132)
          {
            _elem131 = new USB_script_key();
            _elem131.read(iprot);
            struct.usb_script_keys.add(_elem131);
          }
        }
        struct.setUsb_script_keysIsSet(true);
      }
      if (incoming.get(6)) {
        {
          org.apache.thrift.protocol.TList _list133 = iprot.readListBegin(org.apache.thrift.protocol.TType.STRUCT);
          struct.aes128_keys = new ArrayList<AES128_key>(_list133.size);
          AES128_key _elem134;
          for (int _i135 = 0; _i135 < _list133.size; ++_i135)
          {
            _elem134 = new AES128_key();
            _elem134.read(iprot);
            struct.aes128_keys.add(_elem134);
          }
        }
        struct.setAes128_keysIsSet(true);
      }
    }
  }

  private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // Chooses by the scheme class the protocol reports: StandardScheme gets the field-tagged
    // scheme, and anything else gets the tuple scheme. The generic return type lets read and write
    // use the result without a cast.
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }
}
