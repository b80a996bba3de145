/*
 * Carries query criteria for transaction log entries as an Apache Thrift struct: one required
 * filter type and eleven optional fields made of enum codes, two time stamps, user and unique-id
 * strings, a boolean flag and two nested structs. An object-typed field counts as present when it
 * is non-null. The primitive photo_status instead has its own presence bit in __isset_bitfield.
 * read and write hand off to either a standard scheme, which tags each field with its id and type,
 * or a tuple scheme, which relies on a fixed order and a presence bitmap. equals, hashCode,
 * compareTo and toString all treat presence as part of the value.
 */
package com.jalravik.distant_cmd;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementing TBase lets the Thrift runtime read, write, copy and inspect the struct field by
 * field through _Fields. Java serialization is routed through Thrift's compact protocol in
 * writeObject and readObject instead of default field-by-field serialization.
 */
public class Transaction_log_filter implements org.apache.thrift.TBase<Transaction_log_filter, Transaction_log_filter._Fields>, java.io.Serializable, Cloneable, Comparable<Transaction_log_filter> {
  /**
   * The struct name is passed to writeStructBegin by the standard scheme. Each descriptor below
   * pairs a wire name with a Thrift type code and the numeric id that the standard reader switches
   * on.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Transaction_log_filter");

  /**
   * The ids 1 to 12 must agree with the _Fields constants, the case labels in the standard reader
   * and the keys in metaDataMap. The tagged encoding identifies a field by its id rather than its
   * name, so renumbering a field changes what existing encoded data decodes into.
   */
  private static final org.apache.thrift.protocol.TField FILTER_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("filter_type", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField ACTION_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("action_status", org.apache.thrift.protocol.TType.I32, (short)2);
  /**
   * Time stamps and the two nested objects travel as STRUCT, so their contents are encoded by the
   * nested type's own read and write. This struct only frames them with a field header.
   */
  private static final org.apache.thrift.protocol.TField START_TIME_STAMP_FIELD_DESC = new org.apache.thrift.protocol.TField("start_time_stamp", org.apache.thrift.protocol.TType.STRUCT, (short)3);
  private static final org.apache.thrift.protocol.TField END_TIME_STAMP_FIELD_DESC = new org.apache.thrift.protocol.TField("end_time_stamp", org.apache.thrift.protocol.TType.STRUCT, (short)4);
  private static final org.apache.thrift.protocol.TField USER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("user_id", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField LOG_ACTION_FIELD_DESC = new org.apache.thrift.protocol.TField("log_action", org.apache.thrift.protocol.TType.I32, (short)6);
  /**
   * photo_status is the only BOOL field and the only primitive one. That is why it alone needs an
   * isset bit rather than relying on null.
   */
  private static final org.apache.thrift.protocol.TField PHOTO_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("photo_status", org.apache.thrift.protocol.TType.BOOL, (short)7);
  private static final org.apache.thrift.protocol.TField TLOG_STATS_FIELD_DESC = new org.apache.thrift.protocol.TField("tlog_stats", org.apache.thrift.protocol.TType.STRUCT, (short)8);
  private static final org.apache.thrift.protocol.TField SORT_FIELD_FIELD_DESC = new org.apache.thrift.protocol.TField("sort_field", org.apache.thrift.protocol.TType.STRUCT, (short)9);
  private static final org.apache.thrift.protocol.TField START_UNIQUE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("start_unique_id", org.apache.thrift.protocol.TType.STRING, (short)10);
  private static final org.apache.thrift.protocol.TField END_UNIQUE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("end_unique_id", org.apache.thrift.protocol.TType.STRING, (short)11);
  private static final org.apache.thrift.protocol.TField READ_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("read_status", org.apache.thrift.protocol.TType.I32, (short)12);

  /**
   * Both factories keep no state, and each getScheme call returns a fresh scheme object. scheme()
   * picks between them on every read or write.
   */
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new Transaction_log_filterStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new Transaction_log_filterTupleSchemeFactory();

  /**
   * These fields are public and can be assigned directly. For the object-typed ones that is
   * equivalent to the setter, because presence is simply non-null. Assigning photo_status
   * directly, however, leaves its presence bit untouched.
   */
  public Transaction_log_filter_type filter_type; // required
  public Transaction_log_action_status action_status; // optional
  public Date_time start_time_stamp; // optional
  public Date_time end_time_stamp; // optional
  public String user_id; // optional
  public Transaction_log_action_code log_action; // optional
  /**
   * As a primitive it cannot signal absence by null. A stored false cannot be told apart from an
   * unset field except through isSetPhoto_status, and a stored true can still be treated as absent
   * when the bit is clear.
   */
  public boolean photo_status; // optional
  public Transaction_log_retrieve_stats tlog_stats; // optional
  public Transaction_log_sort_by_field sort_field; // optional
  public String start_unique_id; // optional
  public String end_unique_id; // optional
  public Transaction_log_read_status read_status; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant pairs the numeric Thrift id with the wire name. The ids run from 1 to 12
     * without gaps, in the same order as the field declarations and the descriptors above.
     */
    FILTER_TYPE((short)1, "filter_type"),
    ACTION_STATUS((short)2, "action_status"),
    START_TIME_STAMP((short)3, "start_time_stamp"),
    END_TIME_STAMP((short)4, "end_time_stamp"),
    USER_ID((short)5, "user_id"),
    LOG_ACTION((short)6, "log_action"),
    PHOTO_STATUS((short)7, "photo_status"),
    TLOG_STATS((short)8, "tlog_stats"),
    SORT_FIELD((short)9, "sort_field"),
    START_UNIQUE_ID((short)10, "start_unique_id"),
    END_UNIQUE_ID((short)11, "end_unique_id"),
    READ_STATUS((short)12, "read_status");

    /**
     * This name-to-constant index is filled once in the static block below, so findByName is a
     * single hash lookup rather than a scan over values().
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf visits the constants in declaration order. Because every wire name is
      // distinct, no entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A switch keeps any unknown id, including 0, negatives and 13 or above, mapping to null
      // instead of throwing. Callers such as fieldForId pass that null straight through.
      switch(fieldId) {
        case 1: // FILTER_TYPE
          return FILTER_TYPE;
        case 2: // ACTION_STATUS
          return ACTION_STATUS;
        case 3: // START_TIME_STAMP
          return START_TIME_STAMP;
        case 4: // END_TIME_STAMP
          return END_TIME_STAMP;
        case 5: // USER_ID
          return USER_ID;
        case 6: // LOG_ACTION
          return LOG_ACTION;
        case 7: // PHOTO_STATUS
          return PHOTO_STATUS;
        case 8: // TLOG_STATS
          return TLOG_STATS;
        case 9: // SORT_FIELD
          return SORT_FIELD;
        case 10: // START_UNIQUE_ID
          return START_UNIQUE_ID;
        case 11: // END_UNIQUE_ID
          return END_UNIQUE_ID;
        case 12: // READ_STATUS
          return READ_STATUS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps the lenient lookup for callers that treat an unknown id as an error. For example,
      // findByThriftIdOrThrow(13) throws IllegalArgumentException with the message "Field 13
      // doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // HashMap.get returns null both for an unknown name and for a null name, so callers must
      // check the result before using it.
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
  private static final int __PHOTO_STATUS_ISSET_ID = 0;
  /**
   * Holds presence bits for primitive fields. Only bit 0 is in use, for photo_status, and it is
   * read and written through EncodingUtils. Object-typed fields never appear here because their
   * presence is carried by null versus non-null.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.ACTION_STATUS,_Fields.START_TIME_STAMP,_Fields.END_TIME_STAMP,_Fields.USER_ID,_Fields.LOG_ACTION,_Fields.PHOTO_STATUS,_Fields.TLOG_STATS,_Fields.SORT_FIELD,_Fields.START_UNIQUE_ID,_Fields.END_UNIQUE_ID,_Fields.READ_STATUS};
  /**
   * Maps each field to its requirement level and type description. It is published read-only and
   * registered with Thrift's FieldMetaData under this class, so generic runtime code can look the
   * struct's shape up by class.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap iterates in _Fields declaration order, which is also id order, so consumers of
    // metaDataMap see the fields from 1 to 12.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // filter_type is the only REQUIRED entry, and validate enforces the same rule at runtime. Enum
    // fields are described with TType.ENUM and their enum class, even though they are encoded on
    // the wire as I32.
    tmpMap.put(_Fields.FILTER_TYPE, new org.apache.thrift.meta_data.FieldMetaData("filter_type", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Transaction_log_filter_type.class)));
    tmpMap.put(_Fields.ACTION_STATUS, new org.apache.thrift.meta_data.FieldMetaData("action_status", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Transaction_log_action_status.class)));
    tmpMap.put(_Fields.START_TIME_STAMP, new org.apache.thrift.meta_data.FieldMetaData("start_time_stamp", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Date_time.class)));
    tmpMap.put(_Fields.END_TIME_STAMP, new org.apache.thrift.meta_data.FieldMetaData("end_time_stamp", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Date_time.class)));
    tmpMap.put(_Fields.USER_ID, new org.apache.thrift.meta_data.FieldMetaData("user_id", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.LOG_ACTION, new org.apache.thrift.meta_data.FieldMetaData("log_action", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Transaction_log_action_code.class)));
    tmpMap.put(_Fields.PHOTO_STATUS, new org.apache.thrift.meta_data.FieldMetaData("photo_status", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.TLOG_STATS, new org.apache.thrift.meta_data.FieldMetaData("tlog_stats", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Transaction_log_retrieve_stats.class)));
    tmpMap.put(_Fields.SORT_FIELD, new org.apache.thrift.meta_data.FieldMetaData("sort_field", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Transaction_log_sort_by_field.class)));
    tmpMap.put(_Fields.START_UNIQUE_ID, new org.apache.thrift.meta_data.FieldMetaData("start_unique_id", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.END_UNIQUE_ID, new org.apache.thrift.meta_data.FieldMetaData("end_unique_id", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.READ_STATUS, new org.apache.thrift.meta_data.FieldMetaData("read_status", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Transaction_log_read_status.class)));
    // The map is wrapped unmodifiable before it is published and registered, so no caller can
    // alter the shared field descriptions.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Transaction_log_filter.class, metaDataMap);
  }

  /**
   * Leaves every field unset: object fields are null and photo_status is false with its bit clear.
   * The result fails validate, and therefore fails a standard write, until filter_type is
   * assigned.
   */
  public Transaction_log_filter() {
  }

  /**
   * Fills only the single required field. Passing null still yields an object, but one that fails
   * validate.
   */
  public Transaction_log_filter(
    Transaction_log_filter_type filter_type)
  {
    this();
    this.filter_type = filter_type;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Transaction_log_filter(Transaction_log_filter other) {
    // The bitfield is copied first so that photo_status presence carries over. The field-by-field
    // copies below cannot express that presence on their own.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetFilter_type()) {
      this.filter_type = other.filter_type;
    }
    if (other.isSetAction_status()) {
      this.action_status = other.action_status;
    }
    if (other.isSetStart_time_stamp()) {
      // Nested structs are copied through their own copy constructors, so the two filters do not
      // share a Date_time or a nested stats or sort object. Enum constants and strings are shared
      // by reference.
      this.start_time_stamp = new Date_time(other.start_time_stamp);
    }
    if (other.isSetEnd_time_stamp()) {
      this.end_time_stamp = new Date_time(other.end_time_stamp);
    }
    if (other.isSetUser_id()) {
      this.user_id = other.user_id;
    }
    if (other.isSetLog_action()) {
      this.log_action = other.log_action;
    }
    // Copied without a presence check. When the source's bit is clear, the value is whatever was
    // left behind, and the bit copied above keeps it marked absent.
    this.photo_status = other.photo_status;
    if (other.isSetTlog_stats()) {
      this.tlog_stats = new Transaction_log_retrieve_stats(other.tlog_stats);
    }
    if (other.isSetSort_field()) {
      this.sort_field = new Transaction_log_sort_by_field(other.sort_field);
    }
    if (other.isSetStart_unique_id()) {
      this.start_unique_id = other.start_unique_id;
    }
    if (other.isSetEnd_unique_id()) {
      this.end_unique_id = other.end_unique_id;
    }
    if (other.isSetRead_status()) {
      this.read_status = other.read_status;
    }
  }

  /**
   * Returns an independent copy through the copy constructor, so changes to the copy's nested
   * structs do not reach this object.
   */
  public Transaction_log_filter deepCopy() {
    return new Transaction_log_filter(this);
  }

  @Override
  public void clear() {
    // Returns the object to its freshly constructed state, including the required filter_type. The
    // object then fails validate until that field is set again.
    this.filter_type = null;
    this.action_status = null;
    this.start_time_stamp = null;
    this.end_time_stamp = null;
    this.user_id = null;
    this.log_action = null;
    // Both the bit and the value are reset, so isPhoto_status reads false rather than a leftover
    // true after clearing.
    setPhoto_statusIsSet(false);
    this.photo_status = false;
    this.tlog_stats = null;
    this.sort_field = null;
    this.start_unique_id = null;
    this.end_unique_id = null;
    this.read_status = null;
  }

  /**
   * Returns null when the field is absent, which is also how every presence check below detects
   * it.
   */
  public Transaction_log_filter_type getFilter_type() {
    return this.filter_type;
  }

  /**
   * Setters return this for chaining, for example new
   * Transaction_log_filter().setFilter_type(t).setUser_id(u). Passing null is the same as
   * unsetting the field.
   */
  public Transaction_log_filter setFilter_type(Transaction_log_filter_type filter_type) {
    this.filter_type = filter_type;
    return this;
  }

  public void unsetFilter_type() {
    this.filter_type = null;
  }

  /** Returns true if field filter_type is set (has been assigned a value) and false otherwise */
  public boolean isSetFilter_type() {
    return this.filter_type != null;
  }

  /**
   * Object-typed fields have no separate flag. Passing true does nothing, and only false has an
   * effect, which is to clear the value. To make the field present, assign a non-null value
   * instead.
   */
  public void setFilter_typeIsSet(boolean value) {
    if (!value) {
      this.filter_type = null;
    }
  }

  public Transaction_log_action_status getAction_status() {
    return this.action_status;
  }

  public Transaction_log_filter setAction_status(Transaction_log_action_status action_status) {
    this.action_status = action_status;
    return this;
  }

  public void unsetAction_status() {
    this.action_status = null;
  }

  /** Returns true if field action_status is set (has been assigned a value) and false otherwise */
  public boolean isSetAction_status() {
    return this.action_status != null;
  }

  public void setAction_statusIsSet(boolean value) {
    if (!value) {
      this.action_status = null;
    }
  }

  /**
   * Returns the live nested object, not a copy, so changes made through it modify this filter and
   * show up in its equals, hashCode and encoded form.
   */
  public Date_time getStart_time_stamp() {
    return this.start_time_stamp;
  }

  public Transaction_log_filter setStart_time_stamp(Date_time start_time_stamp) {
    this.start_time_stamp = start_time_stamp;
    return this;
  }

  public void unsetStart_time_stamp() {
    this.start_time_stamp = null;
  }

  /** Returns true if field start_time_stamp is set (has been assigned a value) and false otherwise */
  public boolean isSetStart_time_stamp() {
    return this.start_time_stamp != null;
  }

  public void setStart_time_stampIsSet(boolean value) {
    if (!value) {
      this.start_time_stamp = null;
    }
  }

  public Date_time getEnd_time_stamp() {
    return this.end_time_stamp;
  }

  public Transaction_log_filter setEnd_time_stamp(Date_time end_time_stamp) {
    this.end_time_stamp = end_time_stamp;
    return this;
  }

  public void unsetEnd_time_stamp() {
    this.end_time_stamp = null;
  }

  /** Returns true if field end_time_stamp is set (has been assigned a value) and false otherwise */
  public boolean isSetEnd_time_stamp() {
    return this.end_time_stamp != null;
  }

  public void setEnd_time_stampIsSet(boolean value) {
    if (!value) {
      this.end_time_stamp = null;
    }
  }

  public String getUser_id() {
    return this.user_id;
  }

  public Transaction_log_filter setUser_id(String user_id) {
    this.user_id = user_id;
    return this;
  }

  public void unsetUser_id() {
    this.user_id = null;
  }

  /** Returns true if field user_id is set (has been assigned a value) and false otherwise */
  public boolean isSetUser_id() {
    return this.user_id != null;
  }

  public void setUser_idIsSet(boolean value) {
    if (!value) {
      this.user_id = null;
    }
  }

  public Transaction_log_action_code getLog_action() {
    return this.log_action;
  }

  public Transaction_log_filter setLog_action(Transaction_log_action_code log_action) {
    this.log_action = log_action;
    return this;
  }

  public void unsetLog_action() {
    this.log_action = null;
  }

  /** Returns true if field log_action is set (has been assigned a value) and false otherwise */
  public boolean isSetLog_action() {
    return this.log_action != null;
  }

  public void setLog_actionIsSet(boolean value) {
    if (!value) {
      this.log_action = null;
    }
  }

  /**
   * Returns the stored value whether or not the field is set. Use isSetPhoto_status to tell a real
   * false from an absent field.
   */
  public boolean isPhoto_status() {
    return this.photo_status;
  }

  public Transaction_log_filter setPhoto_status(boolean photo_status) {
    this.photo_status = photo_status;
    // Marking the bit is what makes the value visible to equals, hashCode, compareTo, toString and
    // both writers. Without it the assignment would be left out of the encoded form.
    setPhoto_statusIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit. The boolean keeps its last value, so isPhoto_status can still
   * return true afterward even though the field now counts as absent.
   */
  public void unsetPhoto_status() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __PHOTO_STATUS_ISSET_ID);
  }

  /** Returns true if field photo_status is set (has been assigned a value) and false otherwise */
  public boolean isSetPhoto_status() {
    // Tests bit 0 of the byte. This is the single source of truth for photo_status presence
    // everywhere in the class.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __PHOTO_STATUS_ISSET_ID);
  }

  public void setPhoto_statusIsSet(boolean value) {
    // Routes through EncodingUtils so that only bit 0 changes and any other bits of the byte are
    // preserved.
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __PHOTO_STATUS_ISSET_ID, value);
  }

  public Transaction_log_retrieve_stats getTlog_stats() {
    return this.tlog_stats;
  }

  public Transaction_log_filter setTlog_stats(Transaction_log_retrieve_stats tlog_stats) {
    this.tlog_stats = tlog_stats;
    return this;
  }

  public void unsetTlog_stats() {
    this.tlog_stats = null;
  }

  /** Returns true if field tlog_stats is set (has been assigned a value) and false otherwise */
  public boolean isSetTlog_stats() {
    return this.tlog_stats != null;
  }

  public void setTlog_statsIsSet(boolean value) {
    if (!value) {
      this.tlog_stats = null;
    }
  }

  public Transaction_log_sort_by_field getSort_field() {
    return this.sort_field;
  }

  public Transaction_log_filter setSort_field(Transaction_log_sort_by_field sort_field) {
    this.sort_field = sort_field;
    return this;
  }

  public void unsetSort_field() {
    this.sort_field = null;
  }

  /** Returns true if field sort_field is set (has been assigned a value) and false otherwise */
  public boolean isSetSort_field() {
    return this.sort_field != null;
  }

  public void setSort_fieldIsSet(boolean value) {
    if (!value) {
      this.sort_field = null;
    }
  }

  public String getStart_unique_id() {
    return this.start_unique_id;
  }

  public Transaction_log_filter setStart_unique_id(String start_unique_id) {
    this.start_unique_id = start_unique_id;
    return this;
  }

  public void unsetStart_unique_id() {
    this.start_unique_id = null;
  }

  /** Returns true if field start_unique_id is set (has been assigned a value) and false otherwise */
  public boolean isSetStart_unique_id() {
    return this.start_unique_id != null;
  }

  public void setStart_unique_idIsSet(boolean value) {
    if (!value) {
      this.start_unique_id = null;
    }
  }

  public String getEnd_unique_id() {
    return this.end_unique_id;
  }

  public Transaction_log_filter setEnd_unique_id(String end_unique_id) {
    this.end_unique_id = end_unique_id;
    return this;
  }

  public void unsetEnd_unique_id() {
    this.end_unique_id = null;
  }

  /** Returns true if field end_unique_id is set (has been assigned a value) and false otherwise */
  public boolean isSetEnd_unique_id() {
    return this.end_unique_id != null;
  }

  public void setEnd_unique_idIsSet(boolean value) {
    if (!value) {
      this.end_unique_id = null;
    }
  }

  public Transaction_log_read_status getRead_status() {
    return this.read_status;
  }

  public Transaction_log_filter setRead_status(Transaction_log_read_status read_status) {
    this.read_status = read_status;
    return this;
  }

  public void unsetRead_status() {
    this.read_status = null;
  }

  /** Returns true if field read_status is set (has been assigned a value) and false otherwise */
  public boolean isSetRead_status() {
    return this.read_status != null;
  }

  public void setRead_statusIsSet(boolean value) {
    if (!value) {
      this.read_status = null;
    }
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the chosen field, and any other value is
   * cast to that field's type, so a value of the wrong class fails with ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FILTER_TYPE:
      if (value == null) {
        unsetFilter_type();
      } else {
        setFilter_type((Transaction_log_filter_type)value);
      }
      break;

    case ACTION_STATUS:
      if (value == null) {
        unsetAction_status();
      } else {
        setAction_status((Transaction_log_action_status)value);
      }
      break;

    case START_TIME_STAMP:
      if (value == null) {
        unsetStart_time_stamp();
      } else {
        setStart_time_stamp((Date_time)value);
      }
      break;

    case END_TIME_STAMP:
      if (value == null) {
        unsetEnd_time_stamp();
      } else {
        setEnd_time_stamp((Date_time)value);
      }
      break;

    case USER_ID:
      if (value == null) {
        unsetUser_id();
      } else {
        setUser_id((String)value);
      }
      break;

    case LOG_ACTION:
      if (value == null) {
        unsetLog_action();
      } else {
        setLog_action((Transaction_log_action_code)value);
      }
      break;

    case PHOTO_STATUS:
      if (value == null) {
        unsetPhoto_status();
      } else {
        // The cast to Boolean is unboxed into the primitive setter, which also marks the field
        // present.
        setPhoto_status((Boolean)value);
      }
      break;

    case TLOG_STATS:
      if (value == null) {
        unsetTlog_stats();
      } else {
        setTlog_stats((Transaction_log_retrieve_stats)value);
      }
      break;

    case SORT_FIELD:
      if (value == null) {
        unsetSort_field();
      } else {
        setSort_field((Transaction_log_sort_by_field)value);
      }
      break;

    case START_UNIQUE_ID:
      if (value == null) {
        unsetStart_unique_id();
      } else {
        setStart_unique_id((String)value);
      }
      break;

    case END_UNIQUE_ID:
      if (value == null) {
        unsetEnd_unique_id();
      } else {
        setEnd_unique_id((String)value);
      }
      break;

    case READ_STATUS:
      if (value == null) {
        unsetRead_status();
      } else {
        setRead_status((Transaction_log_read_status)value);
      }
      break;

    }
  }

  /**
   * Generic getter keyed by _Fields. For PHOTO_STATUS the primitive is boxed and returned even
   * when unset, so for that field null never signals absence; use isSet to check presence. A null
   * argument fails in the switch itself.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FILTER_TYPE:
      return getFilter_type();

    case ACTION_STATUS:
      return getAction_status();

    case START_TIME_STAMP:
      return getStart_time_stamp();

    case END_TIME_STAMP:
      return getEnd_time_stamp();

    case USER_ID:
      return getUser_id();

    case LOG_ACTION:
      return getLog_action();

    case PHOTO_STATUS:
      return isPhoto_status();

    case TLOG_STATS:
      return getTlog_stats();

    case SORT_FIELD:
      return getSort_field();

    case START_UNIQUE_ID:
      return getStart_unique_id();

    case END_UNIQUE_ID:
      return getEnd_unique_id();

    case READ_STATUS:
      return getRead_status();

    }
    // Reached only if a _Fields constant has no case in the switch above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected explicitly with IllegalArgumentException before the switch, unlike
    // getFieldValue.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FILTER_TYPE:
      return isSetFilter_type();
    case ACTION_STATUS:
      return isSetAction_status();
    case START_TIME_STAMP:
      return isSetStart_time_stamp();
    case END_TIME_STAMP:
      return isSetEnd_time_stamp();
    case USER_ID:
      return isSetUser_id();
    case LOG_ACTION:
      return isSetLog_action();
    case PHOTO_STATUS:
      return isSetPhoto_status();
    case TLOG_STATS:
      return isSetTlog_stats();
    case SORT_FIELD:
      return isSetSort_field();
    case START_UNIQUE_ID:
      return isSetStart_unique_id();
    case END_UNIQUE_ID:
      return isSetEnd_unique_id();
    case READ_STATUS:
      return isSetRead_status();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Delegates to the typed overload only for instances of this class. Anything else, including
    // null, is unequal.
    if (that == null)
      return false;
    if (that instanceof Transaction_log_filter)
      return this.equals((Transaction_log_filter)that);
    return false;
  }

  public boolean equals(Transaction_log_filter that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Every field follows the same pattern. If both sides are absent, they are equal so far. If
    // exactly one side is present, they are unequal. If both are present, their values are
    // compared. The leading true && has no effect on the result.
    boolean this_present_filter_type = true && this.isSetFilter_type();
    boolean that_present_filter_type = true && that.isSetFilter_type();
    if (this_present_filter_type || that_present_filter_type) {
      if (!(this_present_filter_type && that_present_filter_type))
        return false;
      if (!this.filter_type.equals(that.filter_type))
        return false;
    }

    boolean this_present_action_status = true && this.isSetAction_status();
    boolean that_present_action_status = true && that.isSetAction_status();
    if (this_present_action_status || that_present_action_status) {
      if (!(this_present_action_status && that_present_action_status))
        return false;
      if (!this.action_status.equals(that.action_status))
        return false;
    }

    boolean this_present_start_time_stamp = true && this.isSetStart_time_stamp();
    boolean that_present_start_time_stamp = true && that.isSetStart_time_stamp();
    if (this_present_start_time_stamp || that_present_start_time_stamp) {
      if (!(this_present_start_time_stamp && that_present_start_time_stamp))
        return false;
      if (!this.start_time_stamp.equals(that.start_time_stamp))
        return false;
    }

    boolean this_present_end_time_stamp = true && this.isSetEnd_time_stamp();
    boolean that_present_end_time_stamp = true && that.isSetEnd_time_stamp();
    if (this_present_end_time_stamp || that_present_end_time_stamp) {
      if (!(this_present_end_time_stamp && that_present_end_time_stamp))
        return false;
      if (!this.end_time_stamp.equals(that.end_time_stamp))
        return false;
    }

    boolean this_present_user_id = true && this.isSetUser_id();
    boolean that_present_user_id = true && that.isSetUser_id();
    if (this_present_user_id || that_present_user_id) {
      if (!(this_present_user_id && that_present_user_id))
        return false;
      if (!this.user_id.equals(that.user_id))
        return false;
    }

    boolean this_present_log_action = true && this.isSetLog_action();
    boolean that_present_log_action = true && that.isSetLog_action();
    if (this_present_log_action || that_present_log_action) {
      if (!(this_present_log_action && that_present_log_action))
        return false;
      if (!this.log_action.equals(that.log_action))
        return false;
    }

    // Presence is read from the bit, so a filter with photo_status explicitly set to false is
    // unequal to one where the field was never set.
    boolean this_present_photo_status = true && this.isSetPhoto_status();
    boolean that_present_photo_status = true && that.isSetPhoto_status();
    if (this_present_photo_status || that_present_photo_status) {
      if (!(this_present_photo_status && that_present_photo_status))
        return false;
      if (this.photo_status != that.photo_status)
        return false;
    }

    boolean this_present_tlog_stats = true && this.isSetTlog_stats();
    boolean that_present_tlog_stats = true && that.isSetTlog_stats();
    if (this_present_tlog_stats || that_present_tlog_stats) {
      if (!(this_present_tlog_stats && that_present_tlog_stats))
        return false;
      // Nested structs are compared with their own equals, so equality here is as deep as those
      // implementations make it.
      if (!this.tlog_stats.equals(that.tlog_stats))
        return false;
    }

    boolean this_present_sort_field = true && this.isSetSort_field();
    boolean that_present_sort_field = true && that.isSetSort_field();
    if (this_present_sort_field || that_present_sort_field) {
      if (!(this_present_sort_field && that_present_sort_field))
        return false;
      if (!this.sort_field.equals(that.sort_field))
        return false;
    }

    boolean this_present_start_unique_id = true && this.isSetStart_unique_id();
    boolean that_present_start_unique_id = true && that.isSetStart_unique_id();
    if (this_present_start_unique_id || that_present_start_unique_id) {
      if (!(this_present_start_unique_id && that_present_start_unique_id))
        return false;
      if (!this.start_unique_id.equals(that.start_unique_id))
        return false;
    }

    boolean this_present_end_unique_id = true && this.isSetEnd_unique_id();
    boolean that_present_end_unique_id = true && that.isSetEnd_unique_id();
    if (this_present_end_unique_id || that_present_end_unique_id) {
      if (!(this_present_end_unique_id && that_present_end_unique_id))
        return false;
      if (!this.end_unique_id.equals(that.end_unique_id))
        return false;
    }

    boolean this_present_read_status = true && this.isSetRead_status();
    boolean that_present_read_status = true && that.isSetRead_status();
    if (this_present_read_status || that_present_read_status) {
      if (!(this_present_read_status && that_present_read_status))
        return false;
      if (!this.read_status.equals(that.read_status))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field first folds in a presence marker and then, only when present, its value,
    // multiplying by 8191 each time. Overflow wraps silently in int arithmetic. For example, a
    // fresh object gives 1*8191+524287 = 532478 after the first marker, and every later absent
    // field repeats that multiply-and-add with 524287.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetFilter_type()) ? 131071 : 524287);
    if (isSetFilter_type())
      hashCode = hashCode * 8191 + filter_type.getValue();

    hashCode = hashCode * 8191 + ((isSetAction_status()) ? 131071 : 524287);
    if (isSetAction_status())
      hashCode = hashCode * 8191 + action_status.getValue();

    hashCode = hashCode * 8191 + ((isSetStart_time_stamp()) ? 131071 : 524287);
    if (isSetStart_time_stamp())
      hashCode = hashCode * 8191 + start_time_stamp.hashCode();

    hashCode = hashCode * 8191 + ((isSetEnd_time_stamp()) ? 131071 : 524287);
    if (isSetEnd_time_stamp())
      hashCode = hashCode * 8191 + end_time_stamp.hashCode();

    hashCode = hashCode * 8191 + ((isSetUser_id()) ? 131071 : 524287);
    if (isSetUser_id())
      hashCode = hashCode * 8191 + user_id.hashCode();

    hashCode = hashCode * 8191 + ((isSetLog_action()) ? 131071 : 524287);
    if (isSetLog_action())
      hashCode = hashCode * 8191 + log_action.getValue();

    hashCode = hashCode * 8191 + ((isSetPhoto_status()) ? 131071 : 524287);
    if (isSetPhoto_status())
      hashCode = hashCode * 8191 + ((photo_status) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetTlog_stats()) ? 131071 : 524287);
    if (isSetTlog_stats())
      hashCode = hashCode * 8191 + tlog_stats.hashCode();

    hashCode = hashCode * 8191 + ((isSetSort_field()) ? 131071 : 524287);
    if (isSetSort_field())
      hashCode = hashCode * 8191 + sort_field.hashCode();

    hashCode = hashCode * 8191 + ((isSetStart_unique_id()) ? 131071 : 524287);
    if (isSetStart_unique_id())
      hashCode = hashCode * 8191 + start_unique_id.hashCode();

    hashCode = hashCode * 8191 + ((isSetEnd_unique_id()) ? 131071 : 524287);
    if (isSetEnd_unique_id())
      hashCode = hashCode * 8191 + end_unique_id.hashCode();

    hashCode = hashCode * 8191 + ((isSetRead_status()) ? 131071 : 524287);
    if (isSetRead_status())
      hashCode = hashCode * 8191 + read_status.getValue();

    return hashCode;
  }

  @Override
  public int compareTo(Transaction_log_filter other) {
    // Objects of different runtime classes are ordered by class name. A null argument fails at
    // other.getClass() with NullPointerException.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Within each field, an unset field sorts before a set one, because Boolean.compare(false,
    // true) is negative. Values are compared only when both sides are present, and the first
    // differing field in id order decides. For example, if only this object has filter_type set,
    // the result is 1 immediately.
    lastComparison = Boolean.compare(isSetFilter_type(), other.isSetFilter_type());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFilter_type()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.filter_type, other.filter_type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetAction_status(), other.isSetAction_status());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAction_status()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.action_status, other.action_status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetStart_time_stamp(), other.isSetStart_time_stamp());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStart_time_stamp()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.start_time_stamp, other.start_time_stamp);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetEnd_time_stamp(), other.isSetEnd_time_stamp());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEnd_time_stamp()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.end_time_stamp, other.end_time_stamp);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetUser_id(), other.isSetUser_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUser_id()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.user_id, other.user_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetLog_action(), other.isSetLog_action());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLog_action()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.log_action, other.log_action);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetPhoto_status(), other.isSetPhoto_status());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPhoto_status()) {
      // TBaseHelper.compareTo on booleans orders false before true, consistent with the presence
      // comparison above.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.photo_status, other.photo_status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetTlog_stats(), other.isSetTlog_stats());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTlog_stats()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tlog_stats, other.tlog_stats);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetSort_field(), other.isSetSort_field());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSort_field()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sort_field, other.sort_field);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetStart_unique_id(), other.isSetStart_unique_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStart_unique_id()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.start_unique_id, other.start_unique_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetEnd_unique_id(), other.isSetEnd_unique_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEnd_unique_id()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.end_unique_id, other.end_unique_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetRead_status(), other.isSetRead_status());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRead_status()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.read_status, other.read_status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to the lenient lookup, so an unknown id yields null rather than an exception.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Picks a scheme from the protocol and fills this object in place. Fields missing from the input
   * keep whatever values they already held, so reuse an object only after clear if stale values
   * matter.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  /**
   * The scheme is chosen the same way as in read. The standard path validates before writing
   * anything, while the tuple path does not.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // filter_type is always printed, shown as null when absent, while each optional field appears
    // only when set. For example, a filter with only user_id set to u1 prints
    // Transaction_log_filter(filter_type:null, user_id:u1).
    StringBuilder sb = new StringBuilder("Transaction_log_filter(");
    boolean first = true;

    sb.append("filter_type:");
    if (this.filter_type == null) {
      sb.append("null");
    } else {
      sb.append(this.filter_type);
    }
    // Set to false unconditionally because filter_type is always printed. Every optional entry
    // after it is therefore preceded by a comma.
    first = false;
    if (isSetAction_status()) {
      if (!first) sb.append(", ");
      sb.append("action_status:");
      if (this.action_status == null) {
        sb.append("null");
      } else {
        sb.append(this.action_status);
      }
      first = false;
    }
    if (isSetStart_time_stamp()) {
      if (!first) sb.append(", ");
      sb.append("start_time_stamp:");
      if (this.start_time_stamp == null) {
        sb.append("null");
      } else {
        sb.append(this.start_time_stamp);
      }
      first = false;
    }
    if (isSetEnd_time_stamp()) {
      if (!first) sb.append(", ");
      sb.append("end_time_stamp:");
      if (this.end_time_stamp == null) {
        sb.append("null");
      } else {
        sb.append(this.end_time_stamp);
      }
      first = false;
    }
    if (isSetUser_id()) {
      if (!first) sb.append(", ");
      sb.append("user_id:");
      if (this.user_id == null) {
        sb.append("null");
      } else {
        sb.append(this.user_id);
      }
      first = false;
    }
    if (isSetLog_action()) {
      if (!first) sb.append(", ");
      sb.append("log_action:");
      if (this.log_action == null) {
        sb.append("null");
      } else {
        sb.append(this.log_action);
      }
      first = false;
    }
    if (isSetPhoto_status()) {
      if (!first) sb.append(", ");
      sb.append("photo_status:");
      // There is no null branch here because a primitive boolean cannot be null.
      sb.append(this.photo_status);
      first = false;
    }
    if (isSetTlog_stats()) {
      if (!first) sb.append(", ");
      sb.append("tlog_stats:");
      if (this.tlog_stats == null) {
        sb.append("null");
      } else {
        sb.append(this.tlog_stats);
      }
      first = false;
    }
    if (isSetSort_field()) {
      if (!first) sb.append(", ");
      sb.append("sort_field:");
      if (this.sort_field == null) {
        sb.append("null");
      } else {
        sb.append(this.sort_field);
      }
      first = false;
    }
    if (isSetStart_unique_id()) {
      if (!first) sb.append(", ");
      sb.append("start_unique_id:");
      if (this.start_unique_id == null) {
        sb.append("null");
      } else {
        sb.append(this.start_unique_id);
      }
      first = false;
    }
    if (isSetEnd_unique_id()) {
      if (!first) sb.append(", ");
      sb.append("end_unique_id:");
      if (this.end_unique_id == null) {
        sb.append("null");
      } else {
        sb.append(this.end_unique_id);
      }
      first = false;
    }
    if (isSetRead_status()) {
      if (!first) sb.append(", ");
      sb.append("read_status:");
      if (this.read_status == null) {
        sb.append("null");
      } else {
        sb.append(this.read_status);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only that the required filter_type is present, then recurses into whichever nested
   * structs are non-null. Enum, string and boolean fields get no checks. The exception message
   * embeds toString, so the offending content appears wherever the message is reported.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (filter_type == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'filter_type' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (start_time_stamp != null) {
      // A failure in a nested struct's validate propagates unchanged and stops the remaining
      // checks.
      start_time_stamp.validate();
    }
    if (end_time_stamp != null) {
      end_time_stamp.validate();
    }
    if (tlog_stats != null) {
      tlog_stats.validate();
    }
    if (sort_field != null) {
      sort_field.validate();
    }
  }

  /**
   * Java serialization is delegated to Thrift's compact protocol over the object stream, so the
   * serialized form holds exactly what write emits. Any TException, including a validation
   * failure, is rethrown wrapped in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so the isset bits must be reset here
      __isset_bitfield = 0;
      // Reads back what writeObject produced. Any Thrift failure, including a missing filter_type
      // reported by validation, surfaces as an IOException from deserialization.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * A protocol whose getScheme reports StandardScheme gets the tagged encoding, and any other
   * reported scheme gets the tuple encoding. A new scheme instance is created on each call, so no
   * state is shared between concurrent reads and writes.
   */
  private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  private static class Transaction_log_filterStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public Transaction_log_filterStandardScheme getScheme() {
      return new Transaction_log_filterStandardScheme();
    }
  }

  /**
   * Self-describing encoding: each field carries its id and type, so the reader can skip unknown
   * or mistyped fields and accept fields in any order.
   */
  private static class Transaction_log_filterStandardScheme extends org.apache.thrift.scheme.StandardScheme<Transaction_log_filter> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, Transaction_log_filter struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // The loop ends only on a STOP marker. Every other header is dispatched on its id, and the
        // field is closed with readFieldEnd.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FILTER_TYPE
            // The wire type must match as well. A field with a known id but an unexpected type is
            // skipped rather than misread.
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The raw int is mapped through findByValue. If that yields null, the field stays
              // absent, and for filter_type the validate call after the loop then rejects the
              // struct.
              struct.filter_type = Transaction_log_filter_type.findByValue(iprot.readI32());
              // Has no effect here, because true is a no-op for object fields. Presence comes from
              // the non-null assignment above.
              struct.setFilter_typeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ACTION_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.action_status = Transaction_log_action_status.findByValue(iprot.readI32());
              struct.setAction_statusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // START_TIME_STAMP
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A fresh Date_time is created and filled from the stream, so a nested instance held
              // before the read is replaced rather than updated.
              struct.start_time_stamp = new Date_time();
              struct.start_time_stamp.read(iprot);
              struct.setStart_time_stampIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // END_TIME_STAMP
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.end_time_stamp = new Date_time();
              struct.end_time_stamp.read(iprot);
              struct.setEnd_time_stampIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // USER_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.user_id = iprot.readString();
              struct.setUser_idIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // LOG_ACTION
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.log_action = Transaction_log_action_code.findByValue(iprot.readI32());
              struct.setLog_actionIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // PHOTO_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.photo_status = iprot.readBool();
              // Only for this field does the isSet call matter: it sets bit 0 so that the boolean
              // just read counts as present.
              struct.setPhoto_statusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // TLOG_STATS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.tlog_stats = new Transaction_log_retrieve_stats();
              struct.tlog_stats.read(iprot);
              struct.setTlog_statsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // SORT_FIELD
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.sort_field = new Transaction_log_sort_by_field();
              struct.sort_field.read(iprot);
              struct.setSort_fieldIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // START_UNIQUE_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.start_unique_id = iprot.readString();
              struct.setStart_unique_idIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // END_UNIQUE_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.end_unique_id = iprot.readString();
              struct.setEnd_unique_idIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // READ_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.read_status = Transaction_log_read_status.findByValue(iprot.readI32());
              struct.setRead_statusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 12 are skipped, so input carrying extra fields can still be read.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs after the whole struct has been consumed. The stream is therefore already
      // positioned past this struct even when the call throws.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Transaction_log_filter struct) throws org.apache.thrift.TException {
      // Validating first means an invalid filter writes no bytes at all, rather than leaving a
      // partial struct in the output.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Fields are emitted in id order and only when present. Absent optional fields take no space
      // on the wire.
      if (struct.filter_type != null) {
        oprot.writeFieldBegin(FILTER_TYPE_FIELD_DESC);
        oprot.writeI32(struct.filter_type.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.action_status != null) {
        if (struct.isSetAction_status()) {
          oprot.writeFieldBegin(ACTION_STATUS_FIELD_DESC);
          oprot.writeI32(struct.action_status.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.start_time_stamp != null) {
        if (struct.isSetStart_time_stamp()) {
          oprot.writeFieldBegin(START_TIME_STAMP_FIELD_DESC);
          struct.start_time_stamp.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.end_time_stamp != null) {
        if (struct.isSetEnd_time_stamp()) {
          oprot.writeFieldBegin(END_TIME_STAMP_FIELD_DESC);
          struct.end_time_stamp.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.user_id != null) {
        if (struct.isSetUser_id()) {
          oprot.writeFieldBegin(USER_ID_FIELD_DESC);
          oprot.writeString(struct.user_id);
          oprot.writeFieldEnd();
        }
      }
      if (struct.log_action != null) {
        if (struct.isSetLog_action()) {
          oprot.writeFieldBegin(LOG_ACTION_FIELD_DESC);
          oprot.writeI32(struct.log_action.getValue());
          oprot.writeFieldEnd();
        }
      }
      // photo_status is written only when its bit is set. A set false is written, while an unset
      // field is omitted whatever value it holds.
      if (struct.isSetPhoto_status()) {
        oprot.writeFieldBegin(PHOTO_STATUS_FIELD_DESC);
        oprot.writeBool(struct.photo_status);
        oprot.writeFieldEnd();
      }
      if (struct.tlog_stats != null) {
        if (struct.isSetTlog_stats()) {
          oprot.writeFieldBegin(TLOG_STATS_FIELD_DESC);
          struct.tlog_stats.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.sort_field != null) {
        if (struct.isSetSort_field()) {
          oprot.writeFieldBegin(SORT_FIELD_FIELD_DESC);
          struct.sort_field.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.start_unique_id != null) {
        if (struct.isSetStart_unique_id()) {
          oprot.writeFieldBegin(START_UNIQUE_ID_FIELD_DESC);
          oprot.writeString(struct.start_unique_id);
          oprot.writeFieldEnd();
        }
      }
      if (struct.end_unique_id != null) {
        if (struct.isSetEnd_unique_id()) {
          oprot.writeFieldBegin(END_UNIQUE_ID_FIELD_DESC);
          oprot.writeString(struct.end_unique_id);
          oprot.writeFieldEnd();
        }
      }
      if (struct.read_status != null) {
        if (struct.isSetRead_status()) {
          oprot.writeFieldBegin(READ_STATUS_FIELD_DESC);
          oprot.writeI32(struct.read_status.getValue());
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the reader's loop, so it must follow the last field.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class Transaction_log_filterTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public Transaction_log_filterTupleScheme getScheme() {
      return new Transaction_log_filterTupleScheme();
    }
  }

  /**
   * Headerless encoding: the reader must already know the layout. The layout is filter_type first,
   * then an 11-bit presence map, then each present optional value in id order.
   */
  private static class Transaction_log_filterTupleScheme extends org.apache.thrift.scheme.TupleScheme<Transaction_log_filter> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Transaction_log_filter struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Written without a presence check and without validate, so filter_type must be non-null
      // here or getValue throws NullPointerException.
      oprot.writeI32(struct.filter_type.getValue());
      // Bit i marks the i-th optional field in id order, from action_status at 0 to read_status at
      // 10. For example, if only user_id and photo_status are set, bits 3 and 5 are on.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetAction_status()) {
        optionals.set(0);
      }
      if (struct.isSetStart_time_stamp()) {
        optionals.set(1);
      }
      if (struct.isSetEnd_time_stamp()) {
        optionals.set(2);
      }
      if (struct.isSetUser_id()) {
        optionals.set(3);
      }
      if (struct.isSetLog_action()) {
        optionals.set(4);
      }
      if (struct.isSetPhoto_status()) {
        optionals.set(5);
      }
      if (struct.isSetTlog_stats()) {
        optionals.set(6);
      }
      if (struct.isSetSort_field()) {
        optionals.set(7);
      }
      if (struct.isSetStart_unique_id()) {
        optionals.set(8);
      }
      if (struct.isSetEnd_unique_id()) {
        optionals.set(9);
      }
      if (struct.isSetRead_status()) {
        optionals.set(10);
      }
      // The width of 11 must equal the number of optional fields and must match readBitSet(11) in
      // read.
      oprot.writeBitSet(optionals, 11);
      // Values follow in the same order as the bits. Changing the order on only one side corrupts
      // every field that comes after the change.
      if (struct.isSetAction_status()) {
        oprot.writeI32(struct.action_status.getValue());
      }
      if (struct.isSetStart_time_stamp()) {
        struct.start_time_stamp.write(oprot);
      }
      if (struct.isSetEnd_time_stamp()) {
        struct.end_time_stamp.write(oprot);
      }
      if (struct.isSetUser_id()) {
        oprot.writeString(struct.user_id);
      }
      if (struct.isSetLog_action()) {
        oprot.writeI32(struct.log_action.getValue());
      }
      if (struct.isSetPhoto_status()) {
        oprot.writeBool(struct.photo_status);
      }
      if (struct.isSetTlog_stats()) {
        struct.tlog_stats.write(oprot);
      }
      if (struct.isSetSort_field()) {
        struct.sort_field.write(oprot);
      }
      if (struct.isSetStart_unique_id()) {
        oprot.writeString(struct.start_unique_id);
      }
      if (struct.isSetEnd_unique_id()) {
        oprot.writeString(struct.end_unique_id);
      }
      if (struct.isSetRead_status()) {
        oprot.writeI32(struct.read_status.getValue());
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Transaction_log_filter struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // The required field is read unconditionally, mirroring write. If findByValue yields null,
      // the field stays absent.
      struct.filter_type = Transaction_log_filter_type.findByValue(iprot.readI32());
      struct.setFilter_typeIsSet(true);
      // Each set bit means its value follows in the stream. A clear bit means the field is absent,
      // and the struct's current value for it is left untouched.
      java.util.BitSet incoming = iprot.readBitSet(11);
      if (incoming.get(0)) {
        struct.action_status = Transaction_log_action_status.findByValue(iprot.readI32());
        struct.setAction_statusIsSet(true);
      }
      if (incoming.get(1)) {
        struct.start_time_stamp = new Date_time();
        struct.start_time_stamp.read(iprot);
        struct.setStart_time_stampIsSet(true);
      }
      if (incoming.get(2)) {
        struct.end_time_stamp = new Date_time();
        struct.end_time_stamp.read(iprot);
        struct.setEnd_time_stampIsSet(true);
      }
      if (incoming.get(3)) {
        struct.user_id = iprot.readString();
        struct.setUser_idIsSet(true);
      }
      if (incoming.get(4)) {
        struct.log_action = Transaction_log_action_code.findByValue(iprot.readI32());
        struct.setLog_actionIsSet(true);
      }
      if (incoming.get(5)) {
        // photo_status must also have its bit set here, otherwise the value just read would count
        // as absent.
        struct.photo_status = iprot.readBool();
        struct.setPhoto_statusIsSet(true);
      }
      if (incoming.get(6)) {
        struct.tlog_stats = new Transaction_log_retrieve_stats();
        struct.tlog_stats.read(iprot);
        struct.setTlog_statsIsSet(true);
      }
      if (incoming.get(7)) {
        struct.sort_field = new Transaction_log_sort_by_field();
        struct.sort_field.read(iprot);
        struct.setSort_fieldIsSet(true);
      }
      if (incoming.get(8)) {
        struct.start_unique_id = iprot.readString();
        struct.setStart_unique_idIsSet(true);
      }
      if (incoming.get(9)) {
        struct.end_unique_id = iprot.readString();
        struct.setEnd_unique_idIsSet(true);
      }
      if (incoming.get(10)) {
        // Unlike the standard reader, this path ends without calling validate. Any checking of the
        // decoded filter is left to the caller.
        struct.read_status = Transaction_log_read_status.findByValue(iprot.readI32());
        struct.setRead_statusIsSet(true);
      }
    }
  }

}
