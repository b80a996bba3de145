/*
 * Carries a time-zone rule as an Apache Thrift struct: one required int offset plus eight optional
 * fields giving the month, weekday, week in month and hour at which daylight time starts and ends.
 * Primitive fields record whether they are present in the shared __isset_bitfield byte, while enum
 * fields count as present when non-null. read and write pass through scheme(), which hands the
 * work to either the field-tagged standard scheme or the compact tuple scheme, depending on the
 * protocol. Java serialization also goes through write and read, using a compact protocol over the
 * object stream. equals, hashCode, compareTo and toString all use the same presence rules, so an
 * unset optional field never affects a result through its stale value.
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
 * Implements TBase so that Thrift protocols can read and write it through the nested schemes, and
 * Comparable so that instances order field by field. All fields are public, so code can assign
 * them directly, but direct assignment to a primitive field does not touch its presence bit.
 */
@SuppressWarnings("all") public class Time_customed_time_zone implements org.apache.thrift.TBase<Time_customed_time_zone, Time_customed_time_zone._Fields>, java.io.Serializable, Cloneable, Comparable<Time_customed_time_zone> {
  /**
   * Struct descriptor passed to writeStructBegin by the standard scheme; the tuple scheme writes
   * no struct header and does not use it.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Time_customed_time_zone");

  /**
   * Each descriptor pairs a wire name, a wire type and a field id; the ids here must match the
   * case labels in the standard reader and the ids in _Fields, or fields would be read into the
   * wrong member or skipped.
   */
  private static final org.apache.thrift.protocol.TField UTC_OFFSET_IN_QUARTER_FIELD_DESC = new org.apache.thrift.protocol.TField("UTC_offset_in_quarter", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField DAYLIGHT_START_MONTH_FIELD_DESC = new org.apache.thrift.protocol.TField("daylight_start_month", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField DAYLIGHT_START_DAY_IN_WEEK_FIELD_DESC = new org.apache.thrift.protocol.TField("daylight_start_day_in_week", org.apache.thrift.protocol.TType.I32, (short)3);
  /**
   * Declared with wire type BYTE, so both schemes use writeByte and readByte for this field, and
   * the standard reader skips it if it arrives with any other type.
   */
  private static final org.apache.thrift.protocol.TField DAYLIGHT_START_WEEK_IN_MONTH_FIELD_DESC = new org.apache.thrift.protocol.TField("daylight_start_week_in_month", org.apache.thrift.protocol.TType.BYTE, (short)4);
  /**
   * Declared as I16, so the value travels as a 16-bit integer; the standard reader accepts this
   * field only when the wire type is I16.
   */
  private static final org.apache.thrift.protocol.TField DAYLIGHT_START_HOUR_OF_DAY_FIELD_DESC = new org.apache.thrift.protocol.TField("daylight_start_hour_of_day", org.apache.thrift.protocol.TType.I16, (short)5);
  private static final org.apache.thrift.protocol.TField DAYLIGHT_END_MONTH_FIELD_DESC = new org.apache.thrift.protocol.TField("daylight_end_month", org.apache.thrift.protocol.TType.I32, (short)6);
  private static final org.apache.thrift.protocol.TField DAYLIGHT_END_DAY_IN_WEEK_FIELD_DESC = new org.apache.thrift.protocol.TField("daylight_end_day_in_week", org.apache.thrift.protocol.TType.I32, (short)7);
  private static final org.apache.thrift.protocol.TField DAYLIGHT_END_WEEK_IN_MONTH_FIELD_DESC = new org.apache.thrift.protocol.TField("daylight_end_week_in_month", org.apache.thrift.protocol.TType.BYTE, (short)8);
  private static final org.apache.thrift.protocol.TField DAYLIGHT_END_HOUR_OF_DAY_FIELD_DESC = new org.apache.thrift.protocol.TField("daylight_end_hour_of_day", org.apache.thrift.protocol.TType.I16, (short)9);

  /**
   * Both factories are stateless and shared; scheme() asks one of them for a new scheme object on
   * each read or write.
   */
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new Time_customed_time_zoneStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new Time_customed_time_zoneTupleSchemeFactory();

  /**
   * Required field with presence bit 0. equals, hashCode, toString and both writers use its value
   * whether or not the bit is set, but isSetUTC_offset_in_quarter and compareTo look at the bit,
   * and the standard reader throws if the field never arrived.
   */
  public int UTC_offset_in_quarter; // required
  /**
   * 
   * @see Month_in_year
   */
  public Month_in_year daylight_start_month; // optional
  /**
   * 
   * @see Day_in_week
   */
  public Day_in_week daylight_start_day_in_week; // optional
  /**
   * Presence is held in __isset_bitfield at bit 1, so a value of 0 may be either unset or set to
   * zero; check isSetDaylight_start_week_in_month to tell the two apart.
   */
  public byte daylight_start_week_in_month; // optional
  /**
   * Presence is bit 2 of __isset_bitfield; the value is a short, so the standard scheme uses I16
   * on the wire.
   */
  public short daylight_start_hour_of_day; // optional
  /**
   * 
   * @see Month_in_year
   */
  public Month_in_year daylight_end_month; // optional
  /**
   * 
   * @see Day_in_week
   */
  public Day_in_week daylight_end_day_in_week; // optional
  /**
   * Presence is bit 3 of __isset_bitfield, and the field mirrors daylight_start_week_in_month on
   * the end side.
   */
  public byte daylight_end_week_in_month; // optional
  /**
   * Presence is bit 4 of __isset_bitfield, the highest of the five bits in use.
   */
  public short daylight_end_hour_of_day; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries the numeric id and wire name that findByThriftId and findByName look
     * up; id 1 is the required offset field.
     */
    UTC_OFFSET_IN_QUARTER((short)1, "UTC_offset_in_quarter"),
    /**
     * 
     * @see Month_in_year
     */
    DAYLIGHT_START_MONTH((short)2, "daylight_start_month"),
    /**
     * 
     * @see Day_in_week
     */
    DAYLIGHT_START_DAY_IN_WEEK((short)3, "daylight_start_day_in_week"),
    /**
     * Id 4 matches DAYLIGHT_START_WEEK_IN_MONTH_FIELD_DESC and case 4 in the standard reader.
     */
    DAYLIGHT_START_WEEK_IN_MONTH((short)4, "daylight_start_week_in_month"),
    /**
     * Id 5 matches DAYLIGHT_START_HOUR_OF_DAY_FIELD_DESC and case 5 in the standard reader.
     */
    DAYLIGHT_START_HOUR_OF_DAY((short)5, "daylight_start_hour_of_day"),
    /**
     * 
     * @see Month_in_year
     */
    DAYLIGHT_END_MONTH((short)6, "daylight_end_month"),
    /**
     * 
     * @see Day_in_week
     */
    DAYLIGHT_END_DAY_IN_WEEK((short)7, "daylight_end_day_in_week"),
    /**
     * Id 8 is the end-side week field, read with readByte like id 4.
     */
    DAYLIGHT_END_WEEK_IN_MONTH((short)8, "daylight_end_week_in_month"),
    /**
     * Id 9 is the last field id; findByThriftId returns null for 10 and above.
     */
    DAYLIGHT_END_HOUR_OF_DAY((short)9, "daylight_end_hour_of_day");

    /**
     * Lookup table from wire name to constant, filled once in the static block below; it lives in
     * a plain HashMap, which is only written during class initialization.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf walks every constant, so each of the nine wire names ends up as a key; a new
      // constant is picked up without touching this loop.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a numeric id to its constant, for example 4 to DAYLIGHT_START_WEEK_IN_MONTH; this
      // switch must stay in step with the ids given to the constants.
      switch(fieldId) {
        case 1: // UTC_OFFSET_IN_QUARTER
          return UTC_OFFSET_IN_QUARTER;
        case 2: // DAYLIGHT_START_MONTH
          return DAYLIGHT_START_MONTH;
        case 3: // DAYLIGHT_START_DAY_IN_WEEK
          return DAYLIGHT_START_DAY_IN_WEEK;
        case 4: // DAYLIGHT_START_WEEK_IN_MONTH
          return DAYLIGHT_START_WEEK_IN_MONTH;
        case 5: // DAYLIGHT_START_HOUR_OF_DAY
          return DAYLIGHT_START_HOUR_OF_DAY;
        case 6: // DAYLIGHT_END_MONTH
          return DAYLIGHT_END_MONTH;
        case 7: // DAYLIGHT_END_DAY_IN_WEEK
          return DAYLIGHT_END_DAY_IN_WEEK;
        case 8: // DAYLIGHT_END_WEEK_IN_MONTH
          return DAYLIGHT_END_WEEK_IN_MONTH;
        case 9: // DAYLIGHT_END_HOUR_OF_DAY
          return DAYLIGHT_END_HOUR_OF_DAY;
        // Any id outside 1 to 9, including 0 and negative values, gives null rather than an
        // exception.
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Reuses findByThriftId, so the accepted ids are the same nine; only the failure case
      // differs.
      _Fields fields = findByThriftId(fieldId);
      // Turns an unknown id into an IllegalArgumentException whose message contains that id, for
      // example Field 12 doesn't exist!.
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Match is exact and case-sensitive on the wire name, for example daylight_end_month; an
      // unknown name or null yields null, since HashMap allows a null key.
      return byName.get(name);
    }

    /**
     * Wire id returned by getThriftFieldId; it is the same number as in the matching TField
     * descriptor.
     */
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Enum constructors run once per constant during class loading, before the static block fills
     * byName.
     */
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
  private static final int __UTC_OFFSET_IN_QUARTER_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield; only primitive fields get one, because enum fields use
   * null to mean unset. The five ids 0 to 4 fit in the byte's eight bits.
   */
  private static final int __DAYLIGHT_START_WEEK_IN_MONTH_ISSET_ID = 1;
  private static final int __DAYLIGHT_START_HOUR_OF_DAY_ISSET_ID = 2;
  private static final int __DAYLIGHT_END_WEEK_IN_MONTH_ISSET_ID = 3;
  private static final int __DAYLIGHT_END_HOUR_OF_DAY_ISSET_ID = 4;
  /**
   * Presence flags for the five primitive fields, read and changed only through EncodingUtils
   * testBit, setBit and clearBit. It starts at 0 so a new instance has every primitive field
   * unset.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists the eight optional fields in id order, leaving out only the required offset field.
   */
  private static final _Fields optionals[] = {_Fields.DAYLIGHT_START_MONTH,_Fields.DAYLIGHT_START_DAY_IN_WEEK,_Fields.DAYLIGHT_START_WEEK_IN_MONTH,_Fields.DAYLIGHT_START_HOUR_OF_DAY,_Fields.DAYLIGHT_END_MONTH,_Fields.DAYLIGHT_END_DAY_IN_WEEK,_Fields.DAYLIGHT_END_WEEK_IN_MONTH,_Fields.DAYLIGHT_END_HOUR_OF_DAY};
  /**
   * Per-field metadata keyed by _Fields, recording whether each field is required or optional and
   * its wire or enum type.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in constant declaration order, so iteration over metaDataMap follows
    // field ids 1 to 9.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Only the offset field is marked REQUIRED; the standard reader enforces that by throwing if
    // it is absent.
    tmpMap.put(_Fields.UTC_OFFSET_IN_QUARTER, new org.apache.thrift.meta_data.FieldMetaData("UTC_offset_in_quarter", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // Enum fields are described with EnumMetaData and TType.ENUM plus the enum class, while the
    // schemes encode them as I32 values.
    tmpMap.put(_Fields.DAYLIGHT_START_MONTH, new org.apache.thrift.meta_data.FieldMetaData("daylight_start_month", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Month_in_year.class)));
    tmpMap.put(_Fields.DAYLIGHT_START_DAY_IN_WEEK, new org.apache.thrift.meta_data.FieldMetaData("daylight_start_day_in_week", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Day_in_week.class)));
    tmpMap.put(_Fields.DAYLIGHT_START_WEEK_IN_MONTH, new org.apache.thrift.meta_data.FieldMetaData("daylight_start_week_in_month", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE)));
    tmpMap.put(_Fields.DAYLIGHT_START_HOUR_OF_DAY, new org.apache.thrift.meta_data.FieldMetaData("daylight_start_hour_of_day", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I16)));
    tmpMap.put(_Fields.DAYLIGHT_END_MONTH, new org.apache.thrift.meta_data.FieldMetaData("daylight_end_month", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Month_in_year.class)));
    tmpMap.put(_Fields.DAYLIGHT_END_DAY_IN_WEEK, new org.apache.thrift.meta_data.FieldMetaData("daylight_end_day_in_week", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Day_in_week.class)));
    tmpMap.put(_Fields.DAYLIGHT_END_WEEK_IN_MONTH, new org.apache.thrift.meta_data.FieldMetaData("daylight_end_week_in_month", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE)));
    tmpMap.put(_Fields.DAYLIGHT_END_HOUR_OF_DAY, new org.apache.thrift.meta_data.FieldMetaData("daylight_end_hour_of_day", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I16)));
    // Wrapped as unmodifiable so callers of the public metaDataMap cannot alter the shared
    // metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's global metadata registry under this class, so library code
    // can look up the field descriptions by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Time_customed_time_zone.class, metaDataMap);
  }

  /**
   * Leaves every field unset, including the required offset, which holds 0 but has its presence
   * bit clear; isSetUTC_offset_in_quarter reports false until a value is assigned through a setter
   * or read.
   */
  public Time_customed_time_zone() {
  }

  /**
   * Sets the one required field and marks it present, so an instance built this way has
   * isSetUTC_offset_in_quarter true and all optional fields unset.
   */
  public Time_customed_time_zone(
    int UTC_offset_in_quarter)
  {
    // Runs the no-argument constructor first, so the bitfield starts at 0 before bit 0 is set
    // below.
    this();
    this.UTC_offset_in_quarter = UTC_offset_in_quarter;
    setUTC_offset_in_quarterIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Time_customed_time_zone(Time_customed_time_zone other) {
    // Copying the whole bitfield first carries over the presence of all five primitive fields in
    // one step, so the plain value copies below need no per-field checks.
    __isset_bitfield = other.__isset_bitfield;
    this.UTC_offset_in_quarter = other.UTC_offset_in_quarter;
    // Enum fields are copied only when non-null; the reference itself is shared between the two
    // instances.
    if (other.isSetDaylight_start_month()) {
      this.daylight_start_month = other.daylight_start_month;
    }
    if (other.isSetDaylight_start_day_in_week()) {
      this.daylight_start_day_in_week = other.daylight_start_day_in_week;
    }
    // Primitive values are copied whether or not they are set; the copied bitfield already decides
    // whether each one counts.
    this.daylight_start_week_in_month = other.daylight_start_week_in_month;
    this.daylight_start_hour_of_day = other.daylight_start_hour_of_day;
    if (other.isSetDaylight_end_month()) {
      this.daylight_end_month = other.daylight_end_month;
    }
    if (other.isSetDaylight_end_day_in_week()) {
      this.daylight_end_day_in_week = other.daylight_end_day_in_week;
    }
    this.daylight_end_week_in_month = other.daylight_end_week_in_month;
    this.daylight_end_hour_of_day = other.daylight_end_hour_of_day;
  }

  /**
   * Returns a new instance built by the copy constructor, so the result is equal to this one and
   * has the same presence state.
   */
  public Time_customed_time_zone deepCopy() {
    return new Time_customed_time_zone(this);
  }

  @Override
  public void clear() {
    // Each primitive field has its presence bit cleared and its value reset to 0, and each enum
    // field is set to null; afterwards isSet reports false for all nine fields.
    setUTC_offset_in_quarterIsSet(false);
    // Reset to 0, but both writers still emit this field unconditionally, so writing a cleared
    // instance sends an offset of 0.
    this.UTC_offset_in_quarter = 0;
    this.daylight_start_month = null;
    this.daylight_start_day_in_week = null;
    setDaylight_start_week_in_monthIsSet(false);
    this.daylight_start_week_in_month = 0;
    setDaylight_start_hour_of_dayIsSet(false);
    this.daylight_start_hour_of_day = 0;
    this.daylight_end_month = null;
    this.daylight_end_day_in_week = null;
    setDaylight_end_week_in_monthIsSet(false);
    this.daylight_end_week_in_month = 0;
    setDaylight_end_hour_of_dayIsSet(false);
    this.daylight_end_hour_of_day = 0;
  }

  /**
   * Returns the stored value even when the field is unset, for example 0 on a new instance; call
   * isSetUTC_offset_in_quarter to tell apart a real 0 from an absent value.
   */
  public int getUTC_offset_in_quarter() {
    return this.UTC_offset_in_quarter;
  }

  /**
   * Stores the value and sets presence bit 0, then returns this so setter calls can be chained.
   */
  public Time_customed_time_zone setUTC_offset_in_quarter(int UTC_offset_in_quarter) {
    this.UTC_offset_in_quarter = UTC_offset_in_quarter;
    setUTC_offset_in_quarterIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit and leaves the old value in place, so getUTC_offset_in_quarter
   * and the writers still see it.
   */
  public void unsetUTC_offset_in_quarter() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __UTC_OFFSET_IN_QUARTER_ISSET_ID);
  }

  /** Returns true if field UTC_offset_in_quarter is set (has been assigned a value) and false otherwise */
  public boolean isSetUTC_offset_in_quarter() {
    // Tests bit 0 of __isset_bitfield; for example with bitfield 0b00101 this returns true and the
    // week-in-month check for bit 1 returns false.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __UTC_OFFSET_IN_QUARTER_ISSET_ID);
  }

  /**
   * Passing true sets bit 0 and false clears it; the stored value is not changed either way.
   */
  public void setUTC_offset_in_quarterIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __UTC_OFFSET_IN_QUARTER_ISSET_ID, value);
  }

  /**
   * 
   * @see Month_in_year
   */
  public Month_in_year getDaylight_start_month() {
    return this.daylight_start_month;
  }

  /**
   * 
   * @see Month_in_year
   */
  public Time_customed_time_zone setDaylight_start_month(Month_in_year daylight_start_month) {
    // No presence bit is involved: passing null leaves the field unset, and any non-null value
    // makes it set.
    this.daylight_start_month = daylight_start_month;
    return this;
  }

  public void unsetDaylight_start_month() {
    this.daylight_start_month = null;
  }

  /** Returns true if field daylight_start_month is set (has been assigned a value) and false otherwise */
  public boolean isSetDaylight_start_month() {
    // Presence of an enum field is simply non-null, so the value and its presence can never
    // disagree.
    return this.daylight_start_month != null;
  }

  /**
   * Only false has an effect, nulling the field; true does nothing, because an enum field cannot
   * be marked present without holding a value.
   */
  public void setDaylight_start_monthIsSet(boolean value) {
    if (!value) {
      this.daylight_start_month = null;
    }
  }

  /**
   * 
   * @see Day_in_week
   */
  public Day_in_week getDaylight_start_day_in_week() {
    return this.daylight_start_day_in_week;
  }

  /**
   * 
   * @see Day_in_week
   */
  public Time_customed_time_zone setDaylight_start_day_in_week(Day_in_week daylight_start_day_in_week) {
    this.daylight_start_day_in_week = daylight_start_day_in_week;
    return this;
  }

  public void unsetDaylight_start_day_in_week() {
    this.daylight_start_day_in_week = null;
  }

  /** Returns true if field daylight_start_day_in_week is set (has been assigned a value) and false otherwise */
  public boolean isSetDaylight_start_day_in_week() {
    return this.daylight_start_day_in_week != null;
  }

  public void setDaylight_start_day_in_weekIsSet(boolean value) {
    if (!value) {
      this.daylight_start_day_in_week = null;
    }
  }

  public byte getDaylight_start_week_in_month() {
    return this.daylight_start_week_in_month;
  }

  /**
   * Stores the byte and sets presence bit 1, then returns this so calls can be chained.
   */
  public Time_customed_time_zone setDaylight_start_week_in_month(byte daylight_start_week_in_month) {
    this.daylight_start_week_in_month = daylight_start_week_in_month;
    setDaylight_start_week_in_monthIsSet(true);
    return this;
  }

  /**
   * Clears bit 1 and leaves the stored byte as it was; writers and toString skip the field while
   * the bit is clear.
   */
  public void unsetDaylight_start_week_in_month() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __DAYLIGHT_START_WEEK_IN_MONTH_ISSET_ID);
  }

  /** Returns true if field daylight_start_week_in_month is set (has been assigned a value) and false otherwise */
  public boolean isSetDaylight_start_week_in_month() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __DAYLIGHT_START_WEEK_IN_MONTH_ISSET_ID);
  }

  public void setDaylight_start_week_in_monthIsSet(boolean value) {
    // Updates only bit 1, leaving the other four presence bits unchanged.
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __DAYLIGHT_START_WEEK_IN_MONTH_ISSET_ID, value);
  }

  public short getDaylight_start_hour_of_day() {
    return this.daylight_start_hour_of_day;
  }

  /**
   * Stores the short and sets presence bit 2; the value is not range-checked, so any short,
   * negative ones included, is accepted.
   */
  public Time_customed_time_zone setDaylight_start_hour_of_day(short daylight_start_hour_of_day) {
    this.daylight_start_hour_of_day = daylight_start_hour_of_day;
    setDaylight_start_hour_of_dayIsSet(true);
    return this;
  }

  public void unsetDaylight_start_hour_of_day() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __DAYLIGHT_START_HOUR_OF_DAY_ISSET_ID);
  }

  /** Returns true if field daylight_start_hour_of_day is set (has been assigned a value) and false otherwise */
  public boolean isSetDaylight_start_hour_of_day() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __DAYLIGHT_START_HOUR_OF_DAY_ISSET_ID);
  }

  public void setDaylight_start_hour_of_dayIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __DAYLIGHT_START_HOUR_OF_DAY_ISSET_ID, value);
  }

  /**
   * 
   * @see Month_in_year
   */
  public Month_in_year getDaylight_end_month() {
    return this.daylight_end_month;
  }

  /**
   * 
   * @see Month_in_year
   */
  public Time_customed_time_zone setDaylight_end_month(Month_in_year daylight_end_month) {
    this.daylight_end_month = daylight_end_month;
    return this;
  }

  public void unsetDaylight_end_month() {
    this.daylight_end_month = null;
  }

  /** Returns true if field daylight_end_month is set (has been assigned a value) and false otherwise */
  public boolean isSetDaylight_end_month() {
    return this.daylight_end_month != null;
  }

  public void setDaylight_end_monthIsSet(boolean value) {
    if (!value) {
      this.daylight_end_month = null;
    }
  }

  /**
   * 
   * @see Day_in_week
   */
  public Day_in_week getDaylight_end_day_in_week() {
    return this.daylight_end_day_in_week;
  }

  /**
   * 
   * @see Day_in_week
   */
  public Time_customed_time_zone setDaylight_end_day_in_week(Day_in_week daylight_end_day_in_week) {
    this.daylight_end_day_in_week = daylight_end_day_in_week;
    return this;
  }

  public void unsetDaylight_end_day_in_week() {
    this.daylight_end_day_in_week = null;
  }

  /** Returns true if field daylight_end_day_in_week is set (has been assigned a value) and false otherwise */
  public boolean isSetDaylight_end_day_in_week() {
    return this.daylight_end_day_in_week != null;
  }

  public void setDaylight_end_day_in_weekIsSet(boolean value) {
    if (!value) {
      this.daylight_end_day_in_week = null;
    }
  }

  public byte getDaylight_end_week_in_month() {
    return this.daylight_end_week_in_month;
  }

  /**
   * Stores the byte and sets presence bit 3, then returns this for chaining.
   */
  public Time_customed_time_zone setDaylight_end_week_in_month(byte daylight_end_week_in_month) {
    this.daylight_end_week_in_month = daylight_end_week_in_month;
    setDaylight_end_week_in_monthIsSet(true);
    return this;
  }

  public void unsetDaylight_end_week_in_month() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __DAYLIGHT_END_WEEK_IN_MONTH_ISSET_ID);
  }

  /** Returns true if field daylight_end_week_in_month is set (has been assigned a value) and false otherwise */
  public boolean isSetDaylight_end_week_in_month() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __DAYLIGHT_END_WEEK_IN_MONTH_ISSET_ID);
  }

  public void setDaylight_end_week_in_monthIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __DAYLIGHT_END_WEEK_IN_MONTH_ISSET_ID, value);
  }

  public short getDaylight_end_hour_of_day() {
    return this.daylight_end_hour_of_day;
  }

  /**
   * Stores the short and sets presence bit 4, then returns this for chaining.
   */
  public Time_customed_time_zone setDaylight_end_hour_of_day(short daylight_end_hour_of_day) {
    this.daylight_end_hour_of_day = daylight_end_hour_of_day;
    setDaylight_end_hour_of_dayIsSet(true);
    return this;
  }

  public void unsetDaylight_end_hour_of_day() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __DAYLIGHT_END_HOUR_OF_DAY_ISSET_ID);
  }

  /** Returns true if field daylight_end_hour_of_day is set (has been assigned a value) and false otherwise */
  public boolean isSetDaylight_end_hour_of_day() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __DAYLIGHT_END_HOUR_OF_DAY_ISSET_ID);
  }

  public void setDaylight_end_hour_of_dayIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __DAYLIGHT_END_HOUR_OF_DAY_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields: null routes to the matching unset method, and any other value
   * is cast to the field's boxed type and passed to the typed setter. A null field makes the
   * switch throw NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case UTC_OFFSET_IN_QUARTER:
      if (value == null) {
        unsetUTC_offset_in_quarter();
      } else {
        // The value must be an Integer; any other type, such as a Long, throws ClassCastException
        // here.
        setUTC_offset_in_quarter((Integer)value);
      }
      break;

    case DAYLIGHT_START_MONTH:
      if (value == null) {
        unsetDaylight_start_month();
      } else {
        setDaylight_start_month((Month_in_year)value);
      }
      break;

    case DAYLIGHT_START_DAY_IN_WEEK:
      if (value == null) {
        unsetDaylight_start_day_in_week();
      } else {
        setDaylight_start_day_in_week((Day_in_week)value);
      }
      break;

    case DAYLIGHT_START_WEEK_IN_MONTH:
      if (value == null) {
        unsetDaylight_start_week_in_month();
      } else {
        // The value must be exactly a Byte; an Integer such as 2 throws ClassCastException, so
        // callers must pass (byte) 2 boxed.
        setDaylight_start_week_in_month((Byte)value);
      }
      break;

    case DAYLIGHT_START_HOUR_OF_DAY:
      if (value == null) {
        unsetDaylight_start_hour_of_day();
      } else {
        // The value must be a Short; passing an Integer holding the same number still throws
        // ClassCastException.
        setDaylight_start_hour_of_day((Short)value);
      }
      break;

    case DAYLIGHT_END_MONTH:
      if (value == null) {
        unsetDaylight_end_month();
      } else {
        setDaylight_end_month((Month_in_year)value);
      }
      break;

    case DAYLIGHT_END_DAY_IN_WEEK:
      if (value == null) {
        unsetDaylight_end_day_in_week();
      } else {
        setDaylight_end_day_in_week((Day_in_week)value);
      }
      break;

    case DAYLIGHT_END_WEEK_IN_MONTH:
      if (value == null) {
        unsetDaylight_end_week_in_month();
      } else {
        setDaylight_end_week_in_month((Byte)value);
      }
      break;

    case DAYLIGHT_END_HOUR_OF_DAY:
      if (value == null) {
        unsetDaylight_end_hour_of_day();
      } else {
        setDaylight_end_hour_of_day((Short)value);
      }
      break;

    }
  }

  /**
   * Returns primitive fields boxed as Integer, Byte or Short, even when they are unset, and enum
   * fields as stored, which is null when unset.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case UTC_OFFSET_IN_QUARTER:
      return getUTC_offset_in_quarter();

    case DAYLIGHT_START_MONTH:
      return getDaylight_start_month();

    case DAYLIGHT_START_DAY_IN_WEEK:
      return getDaylight_start_day_in_week();

    case DAYLIGHT_START_WEEK_IN_MONTH:
      return getDaylight_start_week_in_month();

    case DAYLIGHT_START_HOUR_OF_DAY:
      return getDaylight_start_hour_of_day();

    case DAYLIGHT_END_MONTH:
      return getDaylight_end_month();

    case DAYLIGHT_END_DAY_IN_WEEK:
      return getDaylight_end_day_in_week();

    case DAYLIGHT_END_WEEK_IN_MONTH:
      return getDaylight_end_week_in_month();

    case DAYLIGHT_END_HOUR_OF_DAY:
      return getDaylight_end_hour_of_day();

    }
    // Reached only if the switch matched no case; a null field fails earlier, at the switch, with
    // NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case UTC_OFFSET_IN_QUARTER:
      return isSetUTC_offset_in_quarter();
    case DAYLIGHT_START_MONTH:
      return isSetDaylight_start_month();
    case DAYLIGHT_START_DAY_IN_WEEK:
      return isSetDaylight_start_day_in_week();
    case DAYLIGHT_START_WEEK_IN_MONTH:
      return isSetDaylight_start_week_in_month();
    case DAYLIGHT_START_HOUR_OF_DAY:
      return isSetDaylight_start_hour_of_day();
    case DAYLIGHT_END_MONTH:
      return isSetDaylight_end_month();
    case DAYLIGHT_END_DAY_IN_WEEK:
      return isSetDaylight_end_day_in_week();
    case DAYLIGHT_END_WEEK_IN_MONTH:
      return isSetDaylight_end_week_in_month();
    case DAYLIGHT_END_HOUR_OF_DAY:
      return isSetDaylight_end_hour_of_day();
    }
    throw new IllegalStateException();
  }

  /**
   * Accepts any object: null and objects of other classes give false, while instances of this
   * class go to the typed overload.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof Time_customed_time_zone)
      return this.equals((Time_customed_time_zone)that);
    return false;
  }

  /**
   * Same-reference and null checks come first; each optional field is then compared only when at
   * least one side has it set.
   */
  public boolean equals(Time_customed_time_zone that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // The offset is compared by value without looking at its presence bit, so an unset 0 equals a
    // set 0.
    if (this.UTC_offset_in_quarter != that.UTC_offset_in_quarter)
      return false;

    // Presence must match: if only one side has the field set, the two are unequal. If neither
    // side has it set, the field is ignored, whatever value it may hold.
    boolean this_present_daylight_start_month = true && this.isSetDaylight_start_month();
    boolean that_present_daylight_start_month = true && that.isSetDaylight_start_month();
    if (this_present_daylight_start_month || that_present_daylight_start_month) {
      if (!(this_present_daylight_start_month && that_present_daylight_start_month))
        return false;
      // Reached only when both sides are non-null, so calling equals on this side's enum cannot
      // throw.
      if (!this.daylight_start_month.equals(that.daylight_start_month))
        return false;
    }

    boolean this_present_daylight_start_day_in_week = true && this.isSetDaylight_start_day_in_week();
    boolean that_present_daylight_start_day_in_week = true && that.isSetDaylight_start_day_in_week();
    if (this_present_daylight_start_day_in_week || that_present_daylight_start_day_in_week) {
      if (!(this_present_daylight_start_day_in_week && that_present_daylight_start_day_in_week))
        return false;
      if (!this.daylight_start_day_in_week.equals(that.daylight_start_day_in_week))
        return false;
    }

    boolean this_present_daylight_start_week_in_month = true && this.isSetDaylight_start_week_in_month();
    boolean that_present_daylight_start_week_in_month = true && that.isSetDaylight_start_week_in_month();
    if (this_present_daylight_start_week_in_month || that_present_daylight_start_week_in_month) {
      if (!(this_present_daylight_start_week_in_month && that_present_daylight_start_week_in_month))
        return false;
      // The primitive value is compared only after both presence bits are found set, so stale
      // values behind cleared bits never make two instances unequal.
      if (this.daylight_start_week_in_month != that.daylight_start_week_in_month)
        return false;
    }

    boolean this_present_daylight_start_hour_of_day = true && this.isSetDaylight_start_hour_of_day();
    boolean that_present_daylight_start_hour_of_day = true && that.isSetDaylight_start_hour_of_day();
    if (this_present_daylight_start_hour_of_day || that_present_daylight_start_hour_of_day) {
      if (!(this_present_daylight_start_hour_of_day && that_present_daylight_start_hour_of_day))
        return false;
      if (this.daylight_start_hour_of_day != that.daylight_start_hour_of_day)
        return false;
    }

    boolean this_present_daylight_end_month = true && this.isSetDaylight_end_month();
    boolean that_present_daylight_end_month = true && that.isSetDaylight_end_month();
    if (this_present_daylight_end_month || that_present_daylight_end_month) {
      if (!(this_present_daylight_end_month && that_present_daylight_end_month))
        return false;
      if (!this.daylight_end_month.equals(that.daylight_end_month))
        return false;
    }

    boolean this_present_daylight_end_day_in_week = true && this.isSetDaylight_end_day_in_week();
    boolean that_present_daylight_end_day_in_week = true && that.isSetDaylight_end_day_in_week();
    if (this_present_daylight_end_day_in_week || that_present_daylight_end_day_in_week) {
      if (!(this_present_daylight_end_day_in_week && that_present_daylight_end_day_in_week))
        return false;
      if (!this.daylight_end_day_in_week.equals(that.daylight_end_day_in_week))
        return false;
    }

    boolean this_present_daylight_end_week_in_month = true && this.isSetDaylight_end_week_in_month();
    boolean that_present_daylight_end_week_in_month = true && that.isSetDaylight_end_week_in_month();
    if (this_present_daylight_end_week_in_month || that_present_daylight_end_week_in_month) {
      if (!(this_present_daylight_end_week_in_month && that_present_daylight_end_week_in_month))
        return false;
      if (this.daylight_end_week_in_month != that.daylight_end_week_in_month)
        return false;
    }

    boolean this_present_daylight_end_hour_of_day = true && this.isSetDaylight_end_hour_of_day();
    boolean that_present_daylight_end_hour_of_day = true && that.isSetDaylight_end_hour_of_day();
    if (this_present_daylight_end_hour_of_day || that_present_daylight_end_hour_of_day) {
      if (!(this_present_daylight_end_hour_of_day && that_present_daylight_end_hour_of_day))
        return false;
      if (this.daylight_end_hour_of_day != that.daylight_end_hour_of_day)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same fields that equals uses, so equal instances produce equal hashes. Each step
    // multiplies by 8191 and adds either a presence marker or a value, and int overflow simply
    // wraps around.
    int hashCode = 1;

    // The offset is always mixed in, matching equals. For example, with an offset of 4 the running
    // value becomes 1*8191 + 4 = 8195.
    hashCode = hashCode * 8191 + UTC_offset_in_quarter;

    // Adds 131071 when the field is set and 524287 when not, so absence still changes the hash.
    // Continuing the example with this field unset: 8195*8191 + 524287 = 67649532.
    hashCode = hashCode * 8191 + ((isSetDaylight_start_month()) ? 131071 : 524287);
    // Enum fields are hashed through getValue rather than the enum object's own hashCode, so the
    // result does not vary from run to run.
    if (isSetDaylight_start_month())
      hashCode = hashCode * 8191 + daylight_start_month.getValue();

    hashCode = hashCode * 8191 + ((isSetDaylight_start_day_in_week()) ? 131071 : 524287);
    if (isSetDaylight_start_day_in_week())
      hashCode = hashCode * 8191 + daylight_start_day_in_week.getValue();

    hashCode = hashCode * 8191 + ((isSetDaylight_start_week_in_month()) ? 131071 : 524287);
    // A byte is widened to int before being added, so a negative byte contributes a negative
    // number.
    if (isSetDaylight_start_week_in_month())
      hashCode = hashCode * 8191 + daylight_start_week_in_month;

    hashCode = hashCode * 8191 + ((isSetDaylight_start_hour_of_day()) ? 131071 : 524287);
    if (isSetDaylight_start_hour_of_day())
      hashCode = hashCode * 8191 + daylight_start_hour_of_day;

    hashCode = hashCode * 8191 + ((isSetDaylight_end_month()) ? 131071 : 524287);
    if (isSetDaylight_end_month())
      hashCode = hashCode * 8191 + daylight_end_month.getValue();

    hashCode = hashCode * 8191 + ((isSetDaylight_end_day_in_week()) ? 131071 : 524287);
    if (isSetDaylight_end_day_in_week())
      hashCode = hashCode * 8191 + daylight_end_day_in_week.getValue();

    hashCode = hashCode * 8191 + ((isSetDaylight_end_week_in_month()) ? 131071 : 524287);
    if (isSetDaylight_end_week_in_month())
      hashCode = hashCode * 8191 + daylight_end_week_in_month;

    hashCode = hashCode * 8191 + ((isSetDaylight_end_hour_of_day()) ? 131071 : 524287);
    if (isSetDaylight_end_hour_of_day())
      hashCode = hashCode * 8191 + daylight_end_hour_of_day;

    // The result depends only on the offset value plus the presence and value of each optional
    // field, in id order.
    return hashCode;
  }

  /**
   * Orders first by class name when classes differ, then field by field in id order. For each
   * field, presence is compared before value, and the first difference decides the result.
   */
  @Override
  public int compareTo(Time_customed_time_zone other) {
    // Guards against subclasses: instances of different classes are ordered by class name and are
    // never compared field by field.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance with the field unset sorts before
    // one that has it set.
    lastComparison = Boolean.valueOf(isSetUTC_offset_in_quarter()).compareTo(other.isSetUTC_offset_in_quarter());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUTC_offset_in_quarter()) {
      // Unlike equals, the offset is compared only when set on both sides; if neither has it set,
      // the stored values are ignored.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.UTC_offset_in_quarter, other.UTC_offset_in_quarter);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDaylight_start_month()).compareTo(other.isSetDaylight_start_month());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDaylight_start_month()) {
      // Enum fields are compared with TBaseHelper.compareTo, which uses the enum's natural
      // ordering rather than its getValue number.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.daylight_start_month, other.daylight_start_month);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDaylight_start_day_in_week()).compareTo(other.isSetDaylight_start_day_in_week());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDaylight_start_day_in_week()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.daylight_start_day_in_week, other.daylight_start_day_in_week);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDaylight_start_week_in_month()).compareTo(other.isSetDaylight_start_week_in_month());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDaylight_start_week_in_month()) {
      // Bytes are compared as signed numbers, so -1 sorts before 0.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.daylight_start_week_in_month, other.daylight_start_week_in_month);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDaylight_start_hour_of_day()).compareTo(other.isSetDaylight_start_hour_of_day());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDaylight_start_hour_of_day()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.daylight_start_hour_of_day, other.daylight_start_hour_of_day);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDaylight_end_month()).compareTo(other.isSetDaylight_end_month());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDaylight_end_month()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.daylight_end_month, other.daylight_end_month);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDaylight_end_day_in_week()).compareTo(other.isSetDaylight_end_day_in_week());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDaylight_end_day_in_week()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.daylight_end_day_in_week, other.daylight_end_day_in_week);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDaylight_end_week_in_month()).compareTo(other.isSetDaylight_end_week_in_month());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDaylight_end_week_in_month()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.daylight_end_week_in_month, other.daylight_end_week_in_month);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDaylight_end_hour_of_day()).compareTo(other.isSetDaylight_end_hour_of_day());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDaylight_end_hour_of_day()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.daylight_end_hour_of_day, other.daylight_end_hour_of_day);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero means every field has the same presence and, where set, the same value.
    return 0;
  }

  /**
   * Delegates to _Fields.findByThriftId, so unknown ids give null here too.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Dispatches to the standard or tuple scheme chosen by scheme(); fields missing from the input
   * keep whatever values they held before the call.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  /**
   * Dispatches to the matching scheme; the standard path calls validate first, while the tuple
   * path writes without doing so.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  /**
   * Builds text such as Time_customed_time_zone(UTC_offset_in_quarter:4,
   * daylight_start_week_in_month:2), listing the offset always and each optional field only when
   * set.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Time_customed_time_zone(");
    boolean first = true;

    // The offset is printed without a presence check, and first is cleared right after, so each
    // optional field that follows is preceded by a comma and space.
    sb.append("UTC_offset_in_quarter:");
    sb.append(this.UTC_offset_in_quarter);
    first = false;
    // Unset fields are left out entirely, not printed as null or 0.
    if (isSetDaylight_start_month()) {
      if (!first) sb.append(", ");
      sb.append("daylight_start_month:");
      if (this.daylight_start_month == null) {
        sb.append("null");
      } else {
        sb.append(this.daylight_start_month);
      }
      first = false;
    }
    if (isSetDaylight_start_day_in_week()) {
      if (!first) sb.append(", ");
      sb.append("daylight_start_day_in_week:");
      if (this.daylight_start_day_in_week == null) {
        sb.append("null");
      } else {
        sb.append(this.daylight_start_day_in_week);
      }
      first = false;
    }
    if (isSetDaylight_start_week_in_month()) {
      if (!first) sb.append(", ");
      sb.append("daylight_start_week_in_month:");
      sb.append(this.daylight_start_week_in_month);
      first = false;
    }
    if (isSetDaylight_start_hour_of_day()) {
      if (!first) sb.append(", ");
      sb.append("daylight_start_hour_of_day:");
      sb.append(this.daylight_start_hour_of_day);
      first = false;
    }
    if (isSetDaylight_end_month()) {
      if (!first) sb.append(", ");
      sb.append("daylight_end_month:");
      if (this.daylight_end_month == null) {
        sb.append("null");
      } else {
        sb.append(this.daylight_end_month);
      }
      first = false;
    }
    if (isSetDaylight_end_day_in_week()) {
      if (!first) sb.append(", ");
      sb.append("daylight_end_day_in_week:");
      if (this.daylight_end_day_in_week == null) {
        sb.append("null");
      } else {
        sb.append(this.daylight_end_day_in_week);
      }
      first = false;
    }
    if (isSetDaylight_end_week_in_month()) {
      if (!first) sb.append(", ");
      sb.append("daylight_end_week_in_month:");
      sb.append(this.daylight_end_week_in_month);
      first = false;
    }
    if (isSetDaylight_end_hour_of_day()) {
      if (!first) sb.append(", ");
      sb.append("daylight_end_hour_of_day:");
      sb.append(this.daylight_end_hour_of_day);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called by the standard reader after all fields are read and by the standard writer before any
   * output; it performs no checks, so the only required-field check is the one at the end of the
   * standard read.
   */
  public void validate() throws org.apache.thrift.TException {
    // alas, we cannot check 'UTC_offset_in_quarter' because it's a primitive and you chose the non-beans generator.
  }

  /**
   * Java serialization writes the struct in Thrift's compact encoding instead of default
   * field-by-field serialization, so the stream holds the same bytes that write produces with
   * TCompactProtocol.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Compact protocol uses the standard scheme, so the result contains field ids and ends with
      // a stop field.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      // Wraps TException as IOException, because writeObject may only throw IOException.
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirrors writeObject, so it can only read data written by that method.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Reading goes through the standard scheme, which throws if the required offset field is
      // missing from the stream.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Creates a new standard scheme each time; the scheme keeps no state between calls.
   */
  private static class Time_customed_time_zoneStandardSchemeFactory implements SchemeFactory {
    public Time_customed_time_zoneStandardScheme getScheme() {
      return new Time_customed_time_zoneStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each field is written with its id and type, so fields may arrive in any
   * order and unknown ids can be skipped.
   */
  private static class Time_customed_time_zoneStandardScheme extends StandardScheme<Time_customed_time_zone> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, Time_customed_time_zone struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      // Reads the struct header before the field loop; the matching readStructEnd comes after the
      // stop marker.
      iprot.readStructBegin();
      while (true)
      {
        // Loops over fields until a STOP marker; each pass reads one field header, handles or
        // skips the value, then calls readFieldEnd.
        schemeField = iprot.readFieldBegin();
        // STOP ends the struct; without it the loop would keep reading field headers.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Dispatches on the field id, not its name, so ids must stay in line with the write
        // descriptors.
        switch (schemeField.id) {
          case 1: // UTC_OFFSET_IN_QUARTER
            // A field whose id matches but whose wire type differs is skipped rather than read,
            // leaving the member as it was.
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.UTC_offset_in_quarter = iprot.readI32();
              struct.setUTC_offset_in_quarterIsSet(true);
            } else { 
              // TProtocolUtil.skip consumes the value according to its wire type, so the stream
              // stays in step for the next field.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DAYLIGHT_START_MONTH
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The I32 is turned into an enum through Month_in_year.findByValue; the field counts
              // as present only if that lookup gives a non-null value.
              struct.daylight_start_month = Month_in_year.findByValue(iprot.readI32());
              // For enum fields this call with true changes nothing; presence was already decided
              // by the assignment above.
              struct.setDaylight_start_monthIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DAYLIGHT_START_DAY_IN_WEEK
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.daylight_start_day_in_week = Day_in_week.findByValue(iprot.readI32());
              struct.setDaylight_start_day_in_weekIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DAYLIGHT_START_WEEK_IN_MONTH
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              // Assigns the field directly and then sets its presence bit; without the second call
              // the value would be read but reported as unset.
              struct.daylight_start_week_in_month = iprot.readByte();
              struct.setDaylight_start_week_in_monthIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // DAYLIGHT_START_HOUR_OF_DAY
            if (schemeField.type == org.apache.thrift.protocol.TType.I16) {
              struct.daylight_start_hour_of_day = iprot.readI16();
              struct.setDaylight_start_hour_of_dayIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DAYLIGHT_END_MONTH
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.daylight_end_month = Month_in_year.findByValue(iprot.readI32());
              struct.setDaylight_end_monthIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // DAYLIGHT_END_DAY_IN_WEEK
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.daylight_end_day_in_week = Day_in_week.findByValue(iprot.readI32());
              struct.setDaylight_end_day_in_weekIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // DAYLIGHT_END_WEEK_IN_MONTH
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              struct.daylight_end_week_in_month = iprot.readByte();
              struct.setDaylight_end_week_in_monthIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // DAYLIGHT_END_HOUR_OF_DAY
            if (schemeField.type == org.apache.thrift.protocol.TType.I16) {
              struct.daylight_end_hour_of_day = iprot.readI16();
              struct.setDaylight_end_hour_of_dayIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped, so data holding fields this class does not know can still be
          // read.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes each field after its value, including skipped ones, as the protocol requires.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetUTC_offset_in_quarter()) {
        // The only required-field check: input without field 1 is rejected even though every other
        // field was read.
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'UTC_offset_in_quarter' was not found in serialized data! Struct: " + toString());
      }
      // Runs after the required-field check; it adds no further checks.
      struct.validate();
    }

    /**
     * Writes the struct header, then field 1, then each optional field that is present, and
     * finishes with a stop marker and the struct end.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, Time_customed_time_zone struct) throws org.apache.thrift.TException {
      // validate runs before any bytes are written, so if it ever threw, the output would be left
      // untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Field 1 is written on every call, even when its presence bit is clear, so an unset offset
      // goes out as its stored value.
      oprot.writeFieldBegin(UTC_OFFSET_IN_QUARTER_FIELD_DESC);
      oprot.writeI32(struct.UTC_offset_in_quarter);
      oprot.writeFieldEnd();
      // Enum fields are written as their getValue number in an I32, which the reader turns back
      // through findByValue.
      if (struct.daylight_start_month != null) {
        if (struct.isSetDaylight_start_month()) {
          oprot.writeFieldBegin(DAYLIGHT_START_MONTH_FIELD_DESC);
          oprot.writeI32(struct.daylight_start_month.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.daylight_start_day_in_week != null) {
        if (struct.isSetDaylight_start_day_in_week()) {
          oprot.writeFieldBegin(DAYLIGHT_START_DAY_IN_WEEK_FIELD_DESC);
          oprot.writeI32(struct.daylight_start_day_in_week.getValue());
          oprot.writeFieldEnd();
        }
      }
      // Primitive optionals are written only when their presence bit is set; the stored value is
      // otherwise ignored.
      if (struct.isSetDaylight_start_week_in_month()) {
        oprot.writeFieldBegin(DAYLIGHT_START_WEEK_IN_MONTH_FIELD_DESC);
        oprot.writeByte(struct.daylight_start_week_in_month);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDaylight_start_hour_of_day()) {
        oprot.writeFieldBegin(DAYLIGHT_START_HOUR_OF_DAY_FIELD_DESC);
        oprot.writeI16(struct.daylight_start_hour_of_day);
        oprot.writeFieldEnd();
      }
      if (struct.daylight_end_month != null) {
        if (struct.isSetDaylight_end_month()) {
          oprot.writeFieldBegin(DAYLIGHT_END_MONTH_FIELD_DESC);
          oprot.writeI32(struct.daylight_end_month.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.daylight_end_day_in_week != null) {
        if (struct.isSetDaylight_end_day_in_week()) {
          oprot.writeFieldBegin(DAYLIGHT_END_DAY_IN_WEEK_FIELD_DESC);
          oprot.writeI32(struct.daylight_end_day_in_week.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetDaylight_end_week_in_month()) {
        oprot.writeFieldBegin(DAYLIGHT_END_WEEK_IN_MONTH_FIELD_DESC);
        oprot.writeByte(struct.daylight_end_week_in_month);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDaylight_end_hour_of_day()) {
        oprot.writeFieldBegin(DAYLIGHT_END_HOUR_OF_DAY_FIELD_DESC);
        oprot.writeI16(struct.daylight_end_hour_of_day);
        oprot.writeFieldEnd();
      }
      // Writes the STOP marker that ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Creates a new tuple scheme each time; the scheme keeps no state between calls.
   */
  private static class Time_customed_time_zoneTupleSchemeFactory implements SchemeFactory {
    public Time_customed_time_zoneTupleScheme getScheme() {
      return new Time_customed_time_zoneTupleScheme();
    }
  }

  /**
   * Compact positional encoding with no field ids: the reader must see the same fields in the same
   * order. The layout is the offset, an 8-bit presence set, then each present optional value.
   */
  private static class Time_customed_time_zoneTupleScheme extends TupleScheme<Time_customed_time_zone> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Time_customed_time_zone struct) throws org.apache.thrift.TException {
      // Requires a TTupleProtocol; any other protocol object passed here throws
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The offset is written first and without a presence check, because the reader always
      // expects it.
      oprot.writeI32(struct.UTC_offset_in_quarter);
      // Tuple bit numbers count only the eight optional fields, 0 for start month through 7 for
      // end hour. They differ from the isset ids, where week in month is 1 rather than 2.
      BitSet optionals = new BitSet();
      if (struct.isSetDaylight_start_month()) {
        optionals.set(0);
      }
      if (struct.isSetDaylight_start_day_in_week()) {
        optionals.set(1);
      }
      if (struct.isSetDaylight_start_week_in_month()) {
        optionals.set(2);
      }
      if (struct.isSetDaylight_start_hour_of_day()) {
        optionals.set(3);
      }
      if (struct.isSetDaylight_end_month()) {
        optionals.set(4);
      }
      if (struct.isSetDaylight_end_day_in_week()) {
        optionals.set(5);
      }
      if (struct.isSetDaylight_end_week_in_month()) {
        optionals.set(6);
      }
      if (struct.isSetDaylight_end_hour_of_day()) {
        optionals.set(7);
      }
      // Writes exactly 8 bits. For example, with start month and end hour set, bits 0 and 7 go
      // out, followed by one I32 and one I16.
      oprot.writeBitSet(optionals, 8);
      // Values follow in the same order as the bits, which the reader relies on; reordering these
      // blocks without changing the reader would shift every later value.
      if (struct.isSetDaylight_start_month()) {
        oprot.writeI32(struct.daylight_start_month.getValue());
      }
      if (struct.isSetDaylight_start_day_in_week()) {
        oprot.writeI32(struct.daylight_start_day_in_week.getValue());
      }
      if (struct.isSetDaylight_start_week_in_month()) {
        oprot.writeByte(struct.daylight_start_week_in_month);
      }
      if (struct.isSetDaylight_start_hour_of_day()) {
        oprot.writeI16(struct.daylight_start_hour_of_day);
      }
      if (struct.isSetDaylight_end_month()) {
        oprot.writeI32(struct.daylight_end_month.getValue());
      }
      if (struct.isSetDaylight_end_day_in_week()) {
        oprot.writeI32(struct.daylight_end_day_in_week.getValue());
      }
      if (struct.isSetDaylight_end_week_in_month()) {
        oprot.writeByte(struct.daylight_end_week_in_month);
      }
      if (struct.isSetDaylight_end_hour_of_day()) {
        oprot.writeI16(struct.daylight_end_hour_of_day);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Time_customed_time_zone struct) throws org.apache.thrift.TException {
      // Requires a TTupleProtocol, the same as the tuple writer.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The offset is read unconditionally and marked set, since the tuple writer always sends it.
      struct.UTC_offset_in_quarter = iprot.readI32();
      struct.setUTC_offset_in_quarterIsSet(true);
      // Reads the 8 presence bits written by the tuple writer; the bit width must equal the one
      // used there.
      BitSet incoming = iprot.readBitSet(8);
      // Each set bit means one value follows, read in the writer's order. Fields whose bit is
      // clear are not touched and keep their prior values.
      if (incoming.get(0)) {
        struct.daylight_start_month = Month_in_year.findByValue(iprot.readI32());
        struct.setDaylight_start_monthIsSet(true);
      }
      if (incoming.get(1)) {
        struct.daylight_start_day_in_week = Day_in_week.findByValue(iprot.readI32());
        struct.setDaylight_start_day_in_weekIsSet(true);
      }
      if (incoming.get(2)) {
        struct.daylight_start_week_in_month = iprot.readByte();
        struct.setDaylight_start_week_in_monthIsSet(true);
      }
      if (incoming.get(3)) {
        struct.daylight_start_hour_of_day = iprot.readI16();
        struct.setDaylight_start_hour_of_dayIsSet(true);
      }
      if (incoming.get(4)) {
        struct.daylight_end_month = Month_in_year.findByValue(iprot.readI32());
        struct.setDaylight_end_monthIsSet(true);
      }
      if (incoming.get(5)) {
        struct.daylight_end_day_in_week = Day_in_week.findByValue(iprot.readI32());
        struct.setDaylight_end_day_in_weekIsSet(true);
      }
      if (incoming.get(6)) {
        struct.daylight_end_week_in_month = iprot.readByte();
        struct.setDaylight_end_week_in_monthIsSet(true);
      }
      if (incoming.get(7)) {
        struct.daylight_end_hour_of_day = iprot.readI16();
        struct.setDaylight_end_hour_of_dayIsSet(true);
      }
    }
  }

  // Picks the standard or tuple scheme matching the protocol in use
  private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // Compares the protocol's scheme class with StandardScheme and picks the matching factory; any
    // other scheme class gets the tuple scheme.
    return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

}
