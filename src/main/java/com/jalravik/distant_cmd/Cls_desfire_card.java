/*
 * Describes a card with a master key id, an algorithm choice, a diversification choice, a
 * key-settings byte, a required list of application structs and a formatting flag, and moves it to
 * and from Thrift protocols. Presence of the three primitive optional fields is kept in a private
 * bit field, while the object fields count as present when non-null. Every read and write goes
 * through scheme(), which picks either the tagged standard encoding or the compact tuple encoding
 * from the protocol in use. The standard path calls validate on both read and write, so a card
 * without an application list cannot pass through it. Java serialization is routed through the
 * same write and read methods using the compact protocol.
 */
package com.jalravik.distant_cmd;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;

/**
 * Desfire PICC structure. It is composed of multiple applications.
 */
@SuppressWarnings("all") public class Cls_desfire_card implements org.apache.thrift.TBase<Cls_desfire_card, Cls_desfire_card._Fields>, java.io.Serializable, Cloneable, Comparable<Cls_desfire_card> {
  /**
   * Struct name passed to writeStructBegin by the standard writer.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Cls_desfire_card");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id; the standard reader
   * matches incoming fields by these ids, so changing an id breaks reading of data already
   * written.
   */
  private static final org.apache.thrift.protocol.TField MASTER_PICC_KEY_FIELD_DESC = new org.apache.thrift.protocol.TField("master_picc_key", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField ALGO_FIELD_DESC = new org.apache.thrift.protocol.TField("algo", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField DIVERSIFY_FIELD_DESC = new org.apache.thrift.protocol.TField("diversify", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField PICC_KEY_SETTINGS_FIELD_DESC = new org.apache.thrift.protocol.TField("picc_key_settings", org.apache.thrift.protocol.TType.BYTE, (short)4);
  private static final org.apache.thrift.protocol.TField APPLICATIONS_FIELD_DESC = new org.apache.thrift.protocol.TField("applications", org.apache.thrift.protocol.TType.LIST, (short)5);
  private static final org.apache.thrift.protocol.TField DO_NOT_FORMAT_FIELD_DESC = new org.apache.thrift.protocol.TField("do_not_format", org.apache.thrift.protocol.TType.BOOL, (short)6);

  /**
   * Both factories are single shared instances; scheme() chooses one of them on every read or
   * write call.
   */
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new Cls_desfire_cardStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new Cls_desfire_cardTupleSchemeFactory();

  /**
   * Because presence lives in __isset_bitfield, a value of 0 here can mean either an explicit 0 or
   * an unset field; isSetMaster_picc_key tells them apart.
   */
  public int master_picc_key; // optional
  /**
   * 
   * @see Cls_algo
   */
  public Cls_algo algo; // optional
  /**
   * 
   * @see Cls_diversify_algo
   */
  public Cls_diversify_algo diversify; // optional
  public byte picc_key_settings; // optional
  /**
   * The only required field: validate rejects a null list, but an empty list passes.
   */
  public List<Cls_desfire_application> applications; // required
  /**
   * Like the other primitives, false here does not by itself mean unset; the presence bit decides.
   */
  public boolean do_not_format; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries the wire id used by findByThriftId and the name used by findByName.
     */
    MASTER_PICC_KEY((short)1, "master_picc_key"),
    /**
     * 
     * @see Cls_algo
     */
    ALGO((short)2, "algo"),
    /**
     * 
     * @see Cls_diversify_algo
     */
    DIVERSIFY((short)3, "diversify"),
    PICC_KEY_SETTINGS((short)4, "picc_key_settings"),
    APPLICATIONS((short)5, "applications"),
    DO_NOT_FORMAT((short)6, "do_not_format"),
    ;

    /**
     * Filled once by the static block below with every constant keyed by its field name, so "algo"
     * maps to ALGO and any other string maps to null.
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
      // Ids outside 1 to 6 yield null, so callers must check the result.
      switch(fieldId) {
        case 1: // MASTER_PICC_KEY
          return MASTER_PICC_KEY;
        case 2: // ALGO
          return ALGO;
        case 3: // DIVERSIFY
          return DIVERSIFY;
        case 4: // PICC_KEY_SETTINGS
          return PICC_KEY_SETTINGS;
        case 5: // APPLICATIONS
          return APPLICATIONS;
        case 6: // DO_NOT_FORMAT
          return DO_NOT_FORMAT;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null result into an exception whose message names the id, for example "Field 7
      // doesn't exist!" for id 7.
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
  private static final int __MASTER_PICC_KEY_ISSET_ID = 0;
  private static final int __PICC_KEY_SETTINGS_ISSET_ID = 1;
  private static final int __DO_NOT_FORMAT_ISSET_ID = 2;
  /**
   * Bit 0 tracks master_picc_key, bit 1 picc_key_settings and bit 2 do_not_format; algo, diversify
   * and applications need no bit because null already marks them absent.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.MASTER_PICC_KEY,_Fields.ALGO,_Fields.DIVERSIFY,_Fields.PICC_KEY_SETTINGS,_Fields.DO_NOT_FORMAT};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // The map is built as an EnumMap, wrapped read-only, and then registered under this class so
    // Thrift metadata lookups can find each field's requirement and type; the I32 and BYTE entries
    // also record the typedef names they were declared with.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.MASTER_PICC_KEY, new org.apache.thrift.meta_data.FieldMetaData("master_picc_key", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32        , "Sec_obj_ID")));
    tmpMap.put(_Fields.ALGO, new org.apache.thrift.meta_data.FieldMetaData("algo", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Cls_algo.class)));
    tmpMap.put(_Fields.DIVERSIFY, new org.apache.thrift.meta_data.FieldMetaData("diversify", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Cls_diversify_algo.class)));
    tmpMap.put(_Fields.PICC_KEY_SETTINGS, new org.apache.thrift.meta_data.FieldMetaData("picc_key_settings", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE        , "Cls_desfire_key_settings")));
    tmpMap.put(_Fields.APPLICATIONS, new org.apache.thrift.meta_data.FieldMetaData("applications", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Cls_desfire_application.class))));
    tmpMap.put(_Fields.DO_NOT_FORMAT, new org.apache.thrift.meta_data.FieldMetaData("do_not_format", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Cls_desfire_card.class, metaDataMap);
  }

  /**
   * Leaves every field unset and applications null, so validate fails until a list is supplied.
   */
  public Cls_desfire_card() {
  }

  /**
   * Keeps the caller's list object itself rather than a copy, so later changes the caller makes to
   * that list show up here.
   */
  public Cls_desfire_card(
    List<Cls_desfire_application> applications)
  {
    this();
    this.applications = applications;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Cls_desfire_card(Cls_desfire_card other) {
    // The bit field is copied first so the primitive presence flags match the source; enum values
    // are shared by reference, and each application is copied through its own copy constructor so
    // the two cards share no application objects.
    __isset_bitfield = other.__isset_bitfield;
    this.master_picc_key = other.master_picc_key;
    if (other.isSetAlgo()) {
      this.algo = other.algo;
    }
    if (other.isSetDiversify()) {
      this.diversify = other.diversify;
    }
    this.picc_key_settings = other.picc_key_settings;
    if (other.isSetApplications()) {
      // Presized to the source length; element order is kept.
      List<Cls_desfire_application> __this__applications = new ArrayList<Cls_desfire_application>(other.applications.size());
      for (Cls_desfire_application other_element : other.applications) {
        __this__applications.add(new Cls_desfire_application(other_element));
      }
      this.applications = __this__applications;
    }
    this.do_not_format = other.do_not_format;
  }

  /**
   * Same result as the copy constructor.
   */
  public Cls_desfire_card deepCopy() {
    return new Cls_desfire_card(this);
  }

  @Override
  public void clear() {
    // Resets each presence flag and value; afterwards applications is null, so the card fails
    // validate until a list is set again.
    setMaster_picc_keyIsSet(false);
    this.master_picc_key = 0;
    this.algo = null;
    this.diversify = null;
    setPicc_key_settingsIsSet(false);
    this.picc_key_settings = 0;
    this.applications = null;
    setDo_not_formatIsSet(false);
    this.do_not_format = false;
  }

  public int getMaster_picc_key() {
    return this.master_picc_key;
  }

  /**
   * Setters return this so calls can be chained, for example new
   * Cls_desfire_card(list).setMaster_picc_key(3).setDo_not_format(true).
   */
  public Cls_desfire_card setMaster_picc_key(int master_picc_key) {
    this.master_picc_key = master_picc_key;
    setMaster_picc_keyIsSet(true);
    return this;
  }

  public void unsetMaster_picc_key() {
    // Only the flag is cleared, so the getter still returns the old value, while equals, hashCode,
    // toString and both writers ignore it.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __MASTER_PICC_KEY_ISSET_ID);
  }

  /** Returns true if field master_picc_key is set (has been assigned a value) and false otherwise */
  public boolean isSetMaster_picc_key() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __MASTER_PICC_KEY_ISSET_ID);
  }

  public void setMaster_picc_keyIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __MASTER_PICC_KEY_ISSET_ID, value);
  }

  /**
   * 
   * @see Cls_algo
   */
  public Cls_algo getAlgo() {
    return this.algo;
  }

  /**
   * 
   * @see Cls_algo
   */
  public Cls_desfire_card setAlgo(Cls_algo algo) {
    // Passing null here has the same effect as unsetAlgo, because presence is just a non-null
    // test.
    this.algo = algo;
    return this;
  }

  public void unsetAlgo() {
    this.algo = null;
  }

  /** Returns true if field algo is set (has been assigned a value) and false otherwise */
  public boolean isSetAlgo() {
    return this.algo != null;
  }

  public void setAlgoIsSet(boolean value) {
    // Passing true changes nothing; algo only becomes present by assigning a non-null value.
    if (!value) {
      this.algo = null;
    }
  }

  /**
   * 
   * @see Cls_diversify_algo
   */
  public Cls_diversify_algo getDiversify() {
    return this.diversify;
  }

  /**
   * 
   * @see Cls_diversify_algo
   */
  public Cls_desfire_card setDiversify(Cls_diversify_algo diversify) {
    // Passing null unsets diversify, as with setAlgo.
    this.diversify = diversify;
    return this;
  }

  public void unsetDiversify() {
    this.diversify = null;
  }

  /** Returns true if field diversify is set (has been assigned a value) and false otherwise */
  public boolean isSetDiversify() {
    return this.diversify != null;
  }

  public void setDiversifyIsSet(boolean value) {
    // As with algo, passing true has no effect.
    if (!value) {
      this.diversify = null;
    }
  }

  public byte getPicc_key_settings() {
    return this.picc_key_settings;
  }

  public Cls_desfire_card setPicc_key_settings(byte picc_key_settings) {
    this.picc_key_settings = picc_key_settings;
    setPicc_key_settingsIsSet(true);
    return this;
  }

  public void unsetPicc_key_settings() {
    // Clears only the presence bit; the stored byte is left as it was.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __PICC_KEY_SETTINGS_ISSET_ID);
  }

  /** Returns true if field picc_key_settings is set (has been assigned a value) and false otherwise */
  public boolean isSetPicc_key_settings() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __PICC_KEY_SETTINGS_ISSET_ID);
  }

  public void setPicc_key_settingsIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __PICC_KEY_SETTINGS_ISSET_ID, value);
  }

  public int getApplicationsSize() {
    // A missing list reports size 0, the same as an empty one; use isSetApplications to tell them
    // apart.
    return (this.applications == null) ? 0 : this.applications.size();
  }

  public java.util.Iterator<Cls_desfire_application> getApplicationsIterator() {
    // Returns null rather than an empty iterator when the list is missing, so callers must check
    // before iterating.
    return (this.applications == null) ? null : this.applications.iterator();
  }

  public void addToApplications(Cls_desfire_application elem) {
    // Creates the list on first use, so adding one application to a fresh card is enough to
    // satisfy validate.
    if (this.applications == null) {
      this.applications = new ArrayList<Cls_desfire_application>();
    }
    this.applications.add(elem);
  }

  public List<Cls_desfire_application> getApplications() {
    return this.applications;
  }

  public Cls_desfire_card setApplications(List<Cls_desfire_application> applications) {
    // Stores the reference as given; passing null unsets the required field.
    this.applications = applications;
    return this;
  }

  public void unsetApplications() {
    this.applications = null;
  }

  /** Returns true if field applications is set (has been assigned a value) and false otherwise */
  public boolean isSetApplications() {
    return this.applications != null;
  }

  public void setApplicationsIsSet(boolean value) {
    // Passing true has no effect; a list has to be assigned for the field to count as set.
    if (!value) {
      this.applications = null;
    }
  }

  public boolean isDo_not_format() {
    return this.do_not_format;
  }

  public Cls_desfire_card setDo_not_format(boolean do_not_format) {
    // Sets the presence bit as well, so even false is then written out.
    this.do_not_format = do_not_format;
    setDo_not_formatIsSet(true);
    return this;
  }

  public void unsetDo_not_format() {
    // Clears only the presence bit; isDo_not_format still returns the old value.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __DO_NOT_FORMAT_ISSET_ID);
  }

  /** Returns true if field do_not_format is set (has been assigned a value) and false otherwise */
  public boolean isSetDo_not_format() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __DO_NOT_FORMAT_ISSET_ID);
  }

  public void setDo_not_formatIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __DO_NOT_FORMAT_ISSET_ID, value);
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field; any other value is cast to that field's type, so a value of
    // the wrong type throws ClassCastException, and primitives are unboxed from Integer, Byte or
    // Boolean.
    switch (field) {
    case MASTER_PICC_KEY:
      if (value == null) {
        unsetMaster_picc_key();
      } else {
        setMaster_picc_key((Integer)value);
      }
      break;

    case ALGO:
      if (value == null) {
        unsetAlgo();
      } else {
        setAlgo((Cls_algo)value);
      }
      break;

    case DIVERSIFY:
      if (value == null) {
        unsetDiversify();
      } else {
        setDiversify((Cls_diversify_algo)value);
      }
      break;

    case PICC_KEY_SETTINGS:
      if (value == null) {
        unsetPicc_key_settings();
      } else {
        setPicc_key_settings((Byte)value);
      }
      break;

    case APPLICATIONS:
      if (value == null) {
        unsetApplications();
      } else {
        setApplications((List<Cls_desfire_application>)value);
      }
      break;

    case DO_NOT_FORMAT:
      if (value == null) {
        unsetDo_not_format();
      } else {
        setDo_not_format((Boolean)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    // Primitives are returned boxed whether set or not, so an unset master key comes back as its
    // stored value, 0 on a fresh object; use isSet to check presence.
    switch (field) {
    case MASTER_PICC_KEY:
      return getMaster_picc_key();

    case ALGO:
      return getAlgo();

    case DIVERSIFY:
      return getDiversify();

    case PICC_KEY_SETTINGS:
      return getPicc_key_settings();

    case APPLICATIONS:
      return getApplications();

    case DO_NOT_FORMAT:
      return isDo_not_format();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here with IllegalArgumentException before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case MASTER_PICC_KEY:
      return isSetMaster_picc_key();
    case ALGO:
      return isSetAlgo();
    case DIVERSIFY:
      return isSetDiversify();
    case PICC_KEY_SETTINGS:
      return isSetPicc_key_settings();
    case APPLICATIONS:
      return isSetApplications();
    case DO_NOT_FORMAT:
      return isSetDo_not_format();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any object that is not a Cls_desfire_card, including null, compares unequal.
    if (that instanceof Cls_desfire_card)
      return this.equals((Cls_desfire_card)that);
    return false;
  }

  public boolean equals(Cls_desfire_card that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Each field is compared in two steps: presence must match, and values are compared only when
    // both sides are set, so an unset master key holding 5 still equals an unset one holding 0.
    boolean this_present_master_picc_key = true && this.isSetMaster_picc_key();
    boolean that_present_master_picc_key = true && that.isSetMaster_picc_key();
    if (this_present_master_picc_key || that_present_master_picc_key) {
      if (!(this_present_master_picc_key && that_present_master_picc_key))
        return false;
      if (this.master_picc_key != that.master_picc_key)
        return false;
    }

    boolean this_present_algo = true && this.isSetAlgo();
    boolean that_present_algo = true && that.isSetAlgo();
    if (this_present_algo || that_present_algo) {
      if (!(this_present_algo && that_present_algo))
        return false;
      // algo is non-null here because presence was checked just above.
      if (!this.algo.equals(that.algo))
        return false;
    }

    boolean this_present_diversify = true && this.isSetDiversify();
    boolean that_present_diversify = true && that.isSetDiversify();
    if (this_present_diversify || that_present_diversify) {
      if (!(this_present_diversify && that_present_diversify))
        return false;
      if (!this.diversify.equals(that.diversify))
        return false;
    }

    boolean this_present_picc_key_settings = true && this.isSetPicc_key_settings();
    boolean that_present_picc_key_settings = true && that.isSetPicc_key_settings();
    if (this_present_picc_key_settings || that_present_picc_key_settings) {
      if (!(this_present_picc_key_settings && that_present_picc_key_settings))
        return false;
      if (this.picc_key_settings != that.picc_key_settings)
        return false;
    }

    boolean this_present_applications = true && this.isSetApplications();
    boolean that_present_applications = true && that.isSetApplications();
    if (this_present_applications || that_present_applications) {
      if (!(this_present_applications && that_present_applications))
        return false;
      // List equality compares elements in order using Cls_desfire_application.equals, so the same
      // applications in a different order are not equal.
      if (!this.applications.equals(that.applications))
        return false;
    }

    boolean this_present_do_not_format = true && this.isSetDo_not_format();
    boolean that_present_do_not_format = true && that.isSetDo_not_format();
    if (this_present_do_not_format || that_present_do_not_format) {
      if (!(this_present_do_not_format && that_present_do_not_format))
        return false;
      if (this.do_not_format != that.do_not_format)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every field adds a presence marker and, only when set, its value, each time multiplying by
    // 8191 in int arithmetic that wraps on overflow; for example, an unset master key turns 1 into
    // 1*8191+524287 = 532478. Skipping unset values keeps the result consistent with equals.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetMaster_picc_key()) ? 131071 : 524287);
    if (isSetMaster_picc_key())
      hashCode = hashCode * 8191 + master_picc_key;

    hashCode = hashCode * 8191 + ((isSetAlgo()) ? 131071 : 524287);
    if (isSetAlgo())
      hashCode = hashCode * 8191 + algo.getValue();

    hashCode = hashCode * 8191 + ((isSetDiversify()) ? 131071 : 524287);
    if (isSetDiversify())
      hashCode = hashCode * 8191 + diversify.getValue();

    hashCode = hashCode * 8191 + ((isSetPicc_key_settings()) ? 131071 : 524287);
    if (isSetPicc_key_settings())
      hashCode = hashCode * 8191 + picc_key_settings;

    hashCode = hashCode * 8191 + ((isSetApplications()) ? 131071 : 524287);
    if (isSetApplications())
      hashCode = hashCode * 8191 + applications.hashCode();

    hashCode = hashCode * 8191 + ((isSetDo_not_format()) ? 131071 : 524287);
    if (isSetDo_not_format())
      hashCode = hashCode * 8191 + ((do_not_format) ? 131071 : 524287);

    return hashCode;
  }

  @Override
  public int compareTo(Cls_desfire_card other) {
    // other must not be null; cards of different runtime classes are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in id order, an unset field sorts before a set one because Boolean false is
    // less than true, and values are compared only when both are set; for example, master keys 2
    // and 5 give a negative result and the later fields are never looked at.
    lastComparison = Boolean.valueOf(isSetMaster_picc_key()).compareTo(other.isSetMaster_picc_key());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMaster_picc_key()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.master_picc_key, other.master_picc_key);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAlgo()).compareTo(other.isSetAlgo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAlgo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.algo, other.algo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiversify()).compareTo(other.isSetDiversify());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiversify()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.diversify, other.diversify);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPicc_key_settings()).compareTo(other.isSetPicc_key_settings());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPicc_key_settings()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.picc_key_settings, other.picc_key_settings);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetApplications()).compareTo(other.isSetApplications());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetApplications()) {
      // Application lists are compared through TBaseHelper, which relies on the elements being
      // comparable.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.applications, other.applications);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDo_not_format()).compareTo(other.isSetDo_not_format());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDo_not_format()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.do_not_format, other.do_not_format);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Returns null for unknown ids, as findByThriftId does.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Both directions delegate to the scheme matching the protocol, so the same object can be read
    // with either encoding.
    scheme(iprot).read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Cls_desfire_card(");
    // first controls the ", " separators, and optional fields appear only when set; a card holding
    // just an empty list prints as "Cls_desfire_card(applications:[])".
    boolean first = true;

    if (isSetMaster_picc_key()) {
      sb.append("master_picc_key:");
      sb.append(this.master_picc_key);
      first = false;
    }
    if (isSetAlgo()) {
      if (!first) sb.append(", ");
      sb.append("algo:");
      if (this.algo == null) {
        sb.append("null");
      } else {
        sb.append(this.algo);
      }
      first = false;
    }
    if (isSetDiversify()) {
      if (!first) sb.append(", ");
      sb.append("diversify:");
      if (this.diversify == null) {
        sb.append("null");
      } else {
        sb.append(this.diversify);
      }
      first = false;
    }
    if (isSetPicc_key_settings()) {
      if (!first) sb.append(", ");
      sb.append("picc_key_settings:");
      sb.append(this.picc_key_settings);
      first = false;
    }
    // applications is always printed, shown as "null" when it is missing, so from this point on
    // first is false.
    if (!first) sb.append(", ");
    sb.append("applications:");
    if (this.applications == null) {
      sb.append("null");
    } else {
      sb.append(this.applications);
    }
    first = false;
    if (isSetDo_not_format()) {
      if (!first) sb.append(", ");
      sb.append("do_not_format:");
      sb.append(this.do_not_format);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only the application list is checked; none of the optional fields is ever required.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (applications == null) {
      // The message includes toString of the card to help locate the bad input.
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'applications' was not present! Struct: " + toString());
    }
  }

  /**
   * Java serialization writes this object in Thrift compact encoding over the object stream, and a
   * TException is wrapped in IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    // Fields are filled from a compact stream; because the standard read calls validate, a stream
    // without applications fails here as an IOException.
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class Cls_desfire_cardStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    /**
     * Returns a new scheme object on every call.
     */
    public Cls_desfire_cardStandardScheme getScheme() {
      return new Cls_desfire_cardStandardScheme();
    }
  }

  private static class Cls_desfire_cardStandardScheme extends org.apache.thrift.scheme.StandardScheme<Cls_desfire_card> {

    /**
     * Reads field headers until STOP and dispatches on the field id; an unknown id or a field
     * whose type does not match what is expected is skipped, so extra fields in the input do not
     * stop decoding. Fields missing from the input keep whatever this object held before, because
     * nothing is cleared first.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, Cls_desfire_card struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // MASTER_PICC_KEY
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.master_picc_key = iprot.readI32();
              struct.setMaster_picc_keyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ALGO
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The raw integer is turned into an enum constant through Cls_algo.findByValue.
              struct.algo = Cls_algo.findByValue(iprot.readI32());
              struct.setAlgoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DIVERSIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.diversify = Cls_diversify_algo.findByValue(iprot.readI32());
              struct.setDiversifyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PICC_KEY_SETTINGS
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              struct.picc_key_settings = iprot.readByte();
              struct.setPicc_key_settingsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // APPLICATIONS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // The new list is presized to the declared count and replaces any list already
                // held; each element is read as a fresh application struct.
                org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                struct.applications = new ArrayList<Cls_desfire_application>(_list0.size);
                Cls_desfire_application _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new Cls_desfire_application();
                  _elem1.read(iprot);
                  struct.applications.add(_elem1);
                }
                iprot.readListEnd();
              }
              struct.setApplicationsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DO_NOT_FORMAT
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.do_not_format = iprot.readBool();
              struct.setDo_not_formatIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, skipped ones included, so the protocol stays aligned for the
        // next header.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after the whole struct has been consumed, so a missing application list is
      // reported as a TProtocolException after reading.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Cls_desfire_card struct) throws org.apache.thrift.TException {
      // Validation comes first, so nothing at all is written for a card without an application
      // list.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset primitives are left out rather than written as 0, which keeps them unset when read
      // back.
      if (struct.isSetMaster_picc_key()) {
        oprot.writeFieldBegin(MASTER_PICC_KEY_FIELD_DESC);
        oprot.writeI32(struct.master_picc_key);
        oprot.writeFieldEnd();
      }
      // For algo the null check and isSetAlgo test the same thing, so the field is written exactly
      // when it is non-null.
      if (struct.algo != null) {
        if (struct.isSetAlgo()) {
          oprot.writeFieldBegin(ALGO_FIELD_DESC);
          oprot.writeI32(struct.algo.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.diversify != null) {
        if (struct.isSetDiversify()) {
          oprot.writeFieldBegin(DIVERSIFY_FIELD_DESC);
          oprot.writeI32(struct.diversify.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetPicc_key_settings()) {
        oprot.writeFieldBegin(PICC_KEY_SETTINGS_FIELD_DESC);
        oprot.writeByte(struct.picc_key_settings);
        oprot.writeFieldEnd();
      }
      if (struct.applications != null) {
        oprot.writeFieldBegin(APPLICATIONS_FIELD_DESC);
        {
          // The list header gives element type STRUCT and the count, and then each application
          // writes itself in list order.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.applications.size()));
          for (Cls_desfire_application _iter3 : struct.applications)
          {
            _iter3.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.isSetDo_not_format()) {
        oprot.writeFieldBegin(DO_NOT_FORMAT_FIELD_DESC);
        oprot.writeBool(struct.do_not_format);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class Cls_desfire_cardTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public Cls_desfire_cardTupleScheme getScheme() {
      return new Cls_desfire_cardTupleScheme();
    }
  }

  /**
   * Tuple encoding carries no field ids, so both sides rely on the fixed order: the application
   * count and elements, then a 5-bit presence mask, then each present optional value in mask-bit
   * order.
   */
  private static class Cls_desfire_cardTupleScheme extends org.apache.thrift.scheme.TupleScheme<Cls_desfire_card> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Cls_desfire_card struct) throws org.apache.thrift.TException {
      // The cast succeeds only for a TTupleProtocol; scheme() sends here any protocol whose scheme
      // is not the standard one.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      {
        // The list is written with no null check and no presence bit, and this writer does not
        // call validate, so applications must be set before writing.
        oprot.writeI32(struct.applications.size());
        for (Cls_desfire_application _iter4 : struct.applications)
        {
          _iter4.write(oprot);
        }
      }
      // Bit 0 is the master key, 1 algo, 2 diversify, 3 key settings and 4 do_not_format; for
      // example, with only algo and do_not_format set, bits 1 and 4 are written, followed by the
      // algo integer and then the boolean.
      BitSet optionals = new BitSet();
      if (struct.isSetMaster_picc_key()) {
        optionals.set(0);
      }
      if (struct.isSetAlgo()) {
        optionals.set(1);
      }
      if (struct.isSetDiversify()) {
        optionals.set(2);
      }
      if (struct.isSetPicc_key_settings()) {
        optionals.set(3);
      }
      if (struct.isSetDo_not_format()) {
        optionals.set(4);
      }
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetMaster_picc_key()) {
        oprot.writeI32(struct.master_picc_key);
      }
      if (struct.isSetAlgo()) {
        oprot.writeI32(struct.algo.getValue());
      }
      if (struct.isSetDiversify()) {
        oprot.writeI32(struct.diversify.getValue());
      }
      if (struct.isSetPicc_key_settings()) {
        oprot.writeByte(struct.picc_key_settings);
      }
      if (struct.isSetDo_not_format()) {
        oprot.writeBool(struct.do_not_format);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Cls_desfire_card struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      {
        // The count is read with element type STRUCT, matching the writer, and the list replaces
        // any list already held.
        org.apache.thrift.protocol.TList _list5 = iprot.readListBegin(org.apache.thrift.protocol.TType.STRUCT);
        struct.applications = new ArrayList<Cls_desfire_application>(_list5.size);
        Cls_desfire_application _elem6;
        for (int _i7 = 0; _i7 < _list5.size; ++_i7)
        {
          _elem6 = new Cls_desfire_application();
          _elem6.read(iprot);
          struct.applications.add(_elem6);
        }
      }
      // The list is always present in this encoding, so it is marked set unconditionally.
      struct.setApplicationsIsSet(true);
      // Exactly five bits are read, matching the writer; each set bit is followed by its value in
      // the same order as they were written.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.master_picc_key = iprot.readI32();
        struct.setMaster_picc_keyIsSet(true);
      }
      if (incoming.get(1)) {
        struct.algo = Cls_algo.findByValue(iprot.readI32());
        struct.setAlgoIsSet(true);
      }
      if (incoming.get(2)) {
        struct.diversify = Cls_diversify_algo.findByValue(iprot.readI32());
        struct.setDiversifyIsSet(true);
      }
      if (incoming.get(3)) {
        struct.picc_key_settings = iprot.readByte();
        struct.setPicc_key_settingsIsSet(true);
      }
      if (incoming.get(4)) {
        struct.do_not_format = iprot.readBool();
        struct.setDo_not_formatIsSet(true);
      }
    }
  }

  private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // A protocol whose scheme is StandardScheme gets the standard factory, and any other gets the
    // tuple factory; the result is cast to whatever scheme type the caller expects.
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }
}
