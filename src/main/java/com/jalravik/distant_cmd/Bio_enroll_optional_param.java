/*
 * Holds twelve independent optional settings and carries them through Apache Thrift protocols.
 * Each field can be absent. The five reference-typed fields count as present when they are
 * non-null. The seven primitive fields record presence in one bit each of __isset_bitfield.
 * Setters store a value and mark it present. equals, hashCode, compareTo, toString and both wire
 * encodings look only at present fields. read and write pick a scheme for each protocol, either
 * the field-tagged standard scheme or the positional tuple scheme, and Java serialization goes
 * through the compact protocol along the same path.
 */
package com.jalravik.distant_cmd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* Struct argument for optional parameters of "Bio_enroll".
*/
public class Bio_enroll_optional_param implements org.apache.thrift.TBase<Bio_enroll_optional_param, Bio_enroll_optional_param._Fields>, java.io.Serializable, Cloneable, Comparable<Bio_enroll_optional_param> {
  /**
   * Names the struct for protocols that record a struct header. The standard writer passes it to
   * writeStructBegin, while the tuple scheme writes no header at all.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Bio_enroll_optional_param");

  /**
   * Each descriptor pairs a wire id with a wire type. The id must match the constant in _Fields
   * and the case label in the standard reader, or a written field would be read back as unknown
   * and skipped. events travels as a LIST whose elements are written as I32 codes.
   */
  private static final org.apache.thrift.protocol.TField EVENTS_FIELD_DESC = new org.apache.thrift.protocol.TField("events", org.apache.thrift.protocol.TType.LIST, (short)1);
  /**
   * Enum-typed fields such as this one travel as I32. They carry the int from getValue() rather
   * than a name and are mapped back with findByValue on read.
   */
  private static final org.apache.thrift.protocol.TField BIO1_TEMPLATE_FORMAT_FIELD_DESC = new org.apache.thrift.protocol.TField("bio1_template_format", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField BIO2_TEMPLATE_FORMAT_FIELD_DESC = new org.apache.thrift.protocol.TField("bio2_template_format", org.apache.thrift.protocol.TType.I32, (short)3);
  /**
   * Boolean fields travel as BOOL, and the reader accepts them only when the incoming header says
   * BOOL.
   */
  private static final org.apache.thrift.protocol.TField REQUIRE_BEST_IMAGES_FIELD_DESC = new org.apache.thrift.protocol.TField("require_best_images", org.apache.thrift.protocol.TType.BOOL, (short)4);
  private static final org.apache.thrift.protocol.TField REQUIRE_LATENT_FIELD_DESC = new org.apache.thrift.protocol.TField("require_latent", org.apache.thrift.protocol.TType.BOOL, (short)5);
  private static final org.apache.thrift.protocol.TField SECURITY_LEVEL_FIELD_DESC = new org.apache.thrift.protocol.TField("security_level", org.apache.thrift.protocol.TType.I32, (short)6);
  private static final org.apache.thrift.protocol.TField RFU1_FIELD_DESC = new org.apache.thrift.protocol.TField("rfu1", org.apache.thrift.protocol.TType.I32, (short)7);
  private static final org.apache.thrift.protocol.TField RFU2_FIELD_DESC = new org.apache.thrift.protocol.TField("rfu2", org.apache.thrift.protocol.TType.I32, (short)8);
  private static final org.apache.thrift.protocol.TField REQUIRE_BIO_QUALITIES_FIELD_DESC = new org.apache.thrift.protocol.TField("require_bio_qualities", org.apache.thrift.protocol.TType.BOOL, (short)9);
  private static final org.apache.thrift.protocol.TField REQUIRE_SECURITY_COMPATIBILITY_FIELD_DESC = new org.apache.thrift.protocol.TField("require_security_compatibility", org.apache.thrift.protocol.TType.BOOL, (short)10);
  /**
   * nb_capture is the only field sent as a single BYTE. The standard reader accepts it only when
   * the incoming field is tagged BYTE, so any other width from a peer is skipped.
   */
  private static final org.apache.thrift.protocol.TField NB_CAPTURE_FIELD_DESC = new org.apache.thrift.protocol.TField("nb_capture", org.apache.thrift.protocol.TType.BYTE, (short)11);
  private static final org.apache.thrift.protocol.TField ACQUISITION_THRESHOLD_FIELD_DESC = new org.apache.thrift.protocol.TField("acquisition_threshold", org.apache.thrift.protocol.TType.I32, (short)12);

  /**
   * scheme() consults both factories and picks one per protocol. Each getScheme call returns a
   * fresh scheme object, and the schemes keep no state between calls.
   */
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new Bio_enroll_optional_paramStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new Bio_enroll_optional_paramTupleSchemeFactory();

  /**
   * Reference-typed optional: present exactly when non-null, so assigning null directly to this
   * public field has the same effect as unsetEvents().
   */
  public List<Bio_async_event> events; // optional
  /**
   * Present only when non-null. Like the other enum-typed fields, it is written as the int from
   * getValue().
   */
  public Bio_template_type bio1_template_format; // optional
  public Bio_template_type bio2_template_format; // optional
  /**
   * Primitive optional. Its presence lives in a bit of __isset_bitfield, not in the value. Writing
   * this public field directly, without the setter, leaves it absent for equals, toString and both
   * writers.
   */
  public boolean require_best_images; // optional
  public boolean require_latent; // optional
  /**
   * 
   * @see Bio_sensor_security_level
   */
  public Bio_sensor_security_level security_level; // optional
  /**
   * A plain int carried as I32. Its presence is bit 2 of the bitfield, and rfu2 below uses bit 3.
   */
  public int rfu1; // optional
  public int rfu2; // optional
  /**
   * Boolean with presence bit 4; require_security_compatibility uses bit 5.
   */
  public boolean require_bio_qualities; // optional
  public boolean require_security_compatibility; // optional
  /**
   * Signed Java byte, so values range from -128 to 127. Its presence bit is 6, the highest one
   * used in the bitfield.
   */
  public byte nb_capture; // optional
  /**
   * 
   * @see Bio_acquisition_threshold
   */
  public Bio_acquisition_threshold acquisition_threshold; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant gives its field's wire id and name. The name strings are the keys for
     * findByName and the labels in toString, and ids 1 to 12 run in declaration order.
     */
    EVENTS((short)1, "events"),
    BIO1_TEMPLATE_FORMAT((short)2, "bio1_template_format"),
    BIO2_TEMPLATE_FORMAT((short)3, "bio2_template_format"),
    REQUIRE_BEST_IMAGES((short)4, "require_best_images"),
    REQUIRE_LATENT((short)5, "require_latent"),
    /**
     * 
     * @see Bio_sensor_security_level
     */
    SECURITY_LEVEL((short)6, "security_level"),
    RFU1((short)7, "rfu1"),
    RFU2((short)8, "rfu2"),
    REQUIRE_BIO_QUALITIES((short)9, "require_bio_qualities"),
    REQUIRE_SECURITY_COMPATIBILITY((short)10, "require_security_compatibility"),
    NB_CAPTURE((short)11, "nb_capture"),
    /**
     * 
     * @see Bio_acquisition_threshold
     */
    ACQUISITION_THRESHOLD((short)12, "acquisition_threshold");

    /**
     * Name-to-constant index, filled once while the enum class initialises and only read
     * afterwards. Class initialisation completes before any lookup, so every caller sees the full
     * map.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf walks the constants in declaration order, and the names are distinct, so no
      // entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids outside 1 to 12, including 0 and negatives, fall to default and yield null. fieldForId
      // hands that null straight back to its caller.
      switch(fieldId) {
        case 1: // EVENTS
          return EVENTS;
        case 2: // BIO1_TEMPLATE_FORMAT
          return BIO1_TEMPLATE_FORMAT;
        case 3: // BIO2_TEMPLATE_FORMAT
          return BIO2_TEMPLATE_FORMAT;
        case 4: // REQUIRE_BEST_IMAGES
          return REQUIRE_BEST_IMAGES;
        case 5: // REQUIRE_LATENT
          return REQUIRE_LATENT;
        case 6: // SECURITY_LEVEL
          return SECURITY_LEVEL;
        case 7: // RFU1
          return RFU1;
        case 8: // RFU2
          return RFU2;
        case 9: // REQUIRE_BIO_QUALITIES
          return REQUIRE_BIO_QUALITIES;
        case 10: // REQUIRE_SECURITY_COMPATIBILITY
          return REQUIRE_SECURITY_COMPATIBILITY;
        case 11: // NB_CAPTURE
          return NB_CAPTURE;
        case 12: // ACQUISITION_THRESHOLD
          return ACQUISITION_THRESHOLD;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Strict form of findByThriftId for callers that treat an unknown id as an error. For
      // example, findByThriftIdOrThrow(13) throws IllegalArgumentException with the message Field
      // 13 doesn't exist!.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Matching is exact and case-sensitive. findByName("rfu1") returns RFU1, while "RFU1" or
      // null returns null, because HashMap permits a lookup with a null key.
      return byName.get(name);
    }

    /**
     * Short wire id and field name, fixed per constant and exposed through the two getters below.
     */
    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * Returns the wire id, for example 11 for NB_CAPTURE, the same number used in
     * NB_CAPTURE_FIELD_DESC.
     */
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __NB_CAPTURE_ISSET_ID = 6;
  /**
   * Bit positions inside __isset_bitfield, one per primitive field. They are private to this class
   * and independent of both the wire ids and the tuple bit order. Positions 0 to 6 all fit in the
   * single byte below.
   */
  private static final int __REQUIRE_BEST_IMAGES_ISSET_ID = 0;
  private static final int __REQUIRE_BIO_QUALITIES_ISSET_ID = 4;
  private static final int __REQUIRE_LATENT_ISSET_ID = 1;
  private static final int __REQUIRE_SECURITY_COMPATIBILITY_ISSET_ID = 5;
  private static final int __RFU1_ISSET_ID = 2;
  private static final int __RFU2_ISSET_ID = 3;
  /**
   * Presence flags for the seven primitive fields, changed only through the EncodingUtils bit
   * helpers. Example: after setRfu1(5) and setNb_capture((byte)3) on a fresh instance, bits 2 and
   * 6 are set, giving 4 + 64 = 68. The copy constructor copies this byte as a whole.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists all twelve fields in id order; metaDataMap marks each of them OPTIONAL as well.
   */
  private static final _Fields optionals[] = {_Fields.EVENTS,_Fields.BIO1_TEMPLATE_FORMAT,_Fields.BIO2_TEMPLATE_FORMAT,_Fields.REQUIRE_BEST_IMAGES,_Fields.REQUIRE_LATENT,_Fields.SECURITY_LEVEL,_Fields.RFU1,_Fields.RFU2,_Fields.REQUIRE_BIO_QUALITIES,_Fields.REQUIRE_SECURITY_COMPATIBILITY,_Fields.NB_CAPTURE,_Fields.ACQUISITION_THRESHOLD};
  /**
   * Read-only field metadata keyed by _Fields, giving each field's requirement level and value
   * type for Thrift's reflective tooling.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order. The map is wrapped as unmodifiable
    // before it is published, so callers cannot alter the shared metadata.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // events is described as a list whose elements are enum values of Bio_async_event, which
    // matches how the readers decode each element.
    tmpMap.put(_Fields.EVENTS, new org.apache.thrift.meta_data.FieldMetaData("events", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Bio_async_event.class))));
    tmpMap.put(_Fields.BIO1_TEMPLATE_FORMAT, new org.apache.thrift.meta_data.FieldMetaData("bio1_template_format", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Bio_template_type.class)));
    tmpMap.put(_Fields.BIO2_TEMPLATE_FORMAT, new org.apache.thrift.meta_data.FieldMetaData("bio2_template_format", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Bio_template_type.class)));
    tmpMap.put(_Fields.REQUIRE_BEST_IMAGES, new org.apache.thrift.meta_data.FieldMetaData("require_best_images", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.REQUIRE_LATENT, new org.apache.thrift.meta_data.FieldMetaData("require_latent", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.SECURITY_LEVEL, new org.apache.thrift.meta_data.FieldMetaData("security_level", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Bio_sensor_security_level.class)));
    tmpMap.put(_Fields.RFU1, new org.apache.thrift.meta_data.FieldMetaData("rfu1", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.RFU2, new org.apache.thrift.meta_data.FieldMetaData("rfu2", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.REQUIRE_BIO_QUALITIES, new org.apache.thrift.meta_data.FieldMetaData("require_bio_qualities", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.REQUIRE_SECURITY_COMPATIBILITY, new org.apache.thrift.meta_data.FieldMetaData("require_security_compatibility", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.NB_CAPTURE, new org.apache.thrift.meta_data.FieldMetaData("nb_capture", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE)));
    tmpMap.put(_Fields.ACQUISITION_THRESHOLD, new org.apache.thrift.meta_data.FieldMetaData("acquisition_threshold", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Bio_acquisition_threshold.class)));
    // The unmodifiable view is the only reference that escapes, so tmpMap cannot be changed
    // through metaDataMap.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata under this class so that Thrift's FieldMetaData lookup by struct
    // class can find it. This runs once, during class initialisation.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Bio_enroll_optional_param.class, metaDataMap);
  }

  /**
   * Starts with every field absent: references null, primitives at their default values and every
   * presence bit clear.
   */
  public Bio_enroll_optional_param() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Bio_enroll_optional_param(Bio_enroll_optional_param other) {
    // Copying the bitfield first carries over presence for all seven primitives at once. That is
    // why the primitive values below are copied unconditionally, even when a field is unset.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetEvents()) {
      // A new ArrayList keeps later adds or removes on the source list from affecting the copy.
      // The elements themselves are copied by reference.
      List<Bio_async_event> __this__events = new ArrayList<Bio_async_event>(other.events.size());
      for (Bio_async_event other_element : other.events) {
        __this__events.add(other_element);
      }
      this.events = __this__events;
    }
    if (other.isSetBio1_template_format()) {
      // The enum value is shared rather than duplicated. The isSet guard only skips copying a
      // null.
      this.bio1_template_format = other.bio1_template_format;
    }
    if (other.isSetBio2_template_format()) {
      this.bio2_template_format = other.bio2_template_format;
    }
    this.require_best_images = other.require_best_images;
    this.require_latent = other.require_latent;
    if (other.isSetSecurity_level()) {
      this.security_level = other.security_level;
    }
    this.rfu1 = other.rfu1;
    this.rfu2 = other.rfu2;
    this.require_bio_qualities = other.require_bio_qualities;
    this.require_security_compatibility = other.require_security_compatibility;
    this.nb_capture = other.nb_capture;
    if (other.isSetAcquisition_threshold()) {
      this.acquisition_threshold = other.acquisition_threshold;
    }
  }

  /**
   * Same as the copy constructor: the result equals this instance but owns its own events list.
   */
  public Bio_enroll_optional_param deepCopy() {
    return new Bio_enroll_optional_param(this);
  }

  @Override
  public void clear() {
    // After clear the instance equals a newly constructed one: each reference is null, each
    // presence bit is cleared and each primitive is back to false or 0.
    this.events = null;
    this.bio1_template_format = null;
    this.bio2_template_format = null;
    // Clearing the bit is what makes the field absent. Resetting the value as well means a later
    // getter reads the default rather than the last value.
    setRequire_best_imagesIsSet(false);
    this.require_best_images = false;
    setRequire_latentIsSet(false);
    this.require_latent = false;
    this.security_level = null;
    setRfu1IsSet(false);
    this.rfu1 = 0;
    setRfu2IsSet(false);
    this.rfu2 = 0;
    setRequire_bio_qualitiesIsSet(false);
    this.require_bio_qualities = false;
    setRequire_security_compatibilityIsSet(false);
    this.require_security_compatibility = false;
    setNb_captureIsSet(false);
    this.nb_capture = 0;
    this.acquisition_threshold = null;
  }

  public int getEventsSize() {
    // Returns 0 both for an absent list and for a present but empty one, so it cannot tell the two
    // apart; isSetEvents can.
    return (this.events == null) ? 0 : this.events.size();
  }

  public java.util.Iterator<Bio_async_event> getEventsIterator() {
    // Returns null, not an empty iterator, when events is absent, so callers must check before
    // looping.
    return (this.events == null) ? null : this.events.iterator();
  }

  public void addToEvents(Bio_async_event elem) {
    // Creates the list on the first add, which also makes events present. Writers call getValue on
    // every element, so a null element added here would cause a NullPointerException when the
    // struct is written.
    if (this.events == null) {
      this.events = new ArrayList<Bio_async_event>();
    }
    this.events.add(elem);
  }

  public List<Bio_async_event> getEvents() {
    return this.events;
  }

  public Bio_enroll_optional_param setEvents(List<Bio_async_event> events) {
    // Stores the caller's list itself, not a copy, so later changes the caller makes to that list
    // show up here. Passing null makes events absent.
    this.events = events;
    return this;
  }

  public void unsetEvents() {
    this.events = null;
  }

  /** Returns true if field events is set (has been assigned a value) and false otherwise */
  public boolean isSetEvents() {
    return this.events != null;
  }

  /**
   * Passing true does nothing, because events counts as present whenever it is non-null. The
   * readers call this after assigning the list, and it has no further effect there.
   */
  public void setEventsIsSet(boolean value) {
    if (!value) {
      this.events = null;
    }
  }

  /**
   * 
   * @see Bio_template_type
   */
  public Bio_template_type getBio1_template_format() {
    return this.bio1_template_format;
  }

  /**
   * 
   * @see Bio_template_type
   */
  public Bio_enroll_optional_param setBio1_template_format(Bio_template_type bio1_template_format) {
    // Passing null unsets the field. Reference fields keep no separate flag, so the value is the
    // presence.
    this.bio1_template_format = bio1_template_format;
    return this;
  }

  public void unsetBio1_template_format() {
    this.bio1_template_format = null;
  }

  /** Returns true if field bio1_template_format is set (has been assigned a value) and false otherwise */
  public boolean isSetBio1_template_format() {
    return this.bio1_template_format != null;
  }

  /**
   * Only false has an effect, clearing the reference. With true, the field stays absent if it is
   * still null.
   */
  public void setBio1_template_formatIsSet(boolean value) {
    if (!value) {
      this.bio1_template_format = null;
    }
  }

  /**
   * 
   * @see Bio_template_type
   */
  public Bio_template_type getBio2_template_format() {
    return this.bio2_template_format;
  }

  /**
   * 
   * @see Bio_template_type
   */
  public Bio_enroll_optional_param setBio2_template_format(Bio_template_type bio2_template_format) {
    this.bio2_template_format = bio2_template_format;
    return this;
  }

  public void unsetBio2_template_format() {
    this.bio2_template_format = null;
  }

  /** Returns true if field bio2_template_format is set (has been assigned a value) and false otherwise */
  public boolean isSetBio2_template_format() {
    return this.bio2_template_format != null;
  }

  public void setBio2_template_formatIsSet(boolean value) {
    if (!value) {
      this.bio2_template_format = null;
    }
  }

  public boolean isRequire_best_images() {
    return this.require_best_images;
  }

  /**
   * Assigns the value, then sets presence bit 0. Even setRequire_best_images(false) makes the
   * field present, so it will be written as an explicit false.
   */
  public Bio_enroll_optional_param setRequire_best_images(boolean require_best_images) {
    this.require_best_images = require_best_images;
    setRequire_best_imagesIsSet(true);
    return this;
  }

  public void unsetRequire_best_images() {
    // Clears only the presence bit; require_best_images keeps its last value.
    // isRequire_best_images still returns that value, but equals, hashCode, compareTo, toString
    // and both writers ignore it while the field is unset.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __REQUIRE_BEST_IMAGES_ISSET_ID);
  }

  /** Returns true if field require_best_images is set (has been assigned a value) and false otherwise */
  public boolean isSetRequire_best_images() {
    // Tests bit 0 of the bitfield. The flag stays false until a setter, setFieldValue or a reader
    // marks the field.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __REQUIRE_BEST_IMAGES_ISSET_ID);
  }

  public void setRequire_best_imagesIsSet(boolean value) {
    // Marks or clears presence without touching the stored value. With true, a default false
    // counts as present and will be serialized.
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __REQUIRE_BEST_IMAGES_ISSET_ID, value);
  }

  public boolean isRequire_latent() {
    return this.require_latent;
  }

  /**
   * Same pattern as require_best_images, using presence bit 1.
   */
  public Bio_enroll_optional_param setRequire_latent(boolean require_latent) {
    this.require_latent = require_latent;
    setRequire_latentIsSet(true);
    return this;
  }

  public void unsetRequire_latent() {
    // Leaves require_latent holding its last value and clears only bit 1.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __REQUIRE_LATENT_ISSET_ID);
  }

  /** Returns true if field require_latent is set (has been assigned a value) and false otherwise */
  public boolean isSetRequire_latent() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __REQUIRE_LATENT_ISSET_ID);
  }

  public void setRequire_latentIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __REQUIRE_LATENT_ISSET_ID, value);
  }

  /**
   * 
   * @see Bio_sensor_security_level
   */
  public Bio_sensor_security_level getSecurity_level() {
    return this.security_level;
  }

  /**
   * 
   * @see Bio_sensor_security_level
   */
  public Bio_enroll_optional_param setSecurity_level(Bio_sensor_security_level security_level) {
    // Passing null makes security_level absent. There is no other way to mark it present than a
    // non-null value.
    this.security_level = security_level;
    return this;
  }

  public void unsetSecurity_level() {
    this.security_level = null;
  }

  /** Returns true if field security_level is set (has been assigned a value) and false otherwise */
  public boolean isSetSecurity_level() {
    return this.security_level != null;
  }

  public void setSecurity_levelIsSet(boolean value) {
    if (!value) {
      this.security_level = null;
    }
  }

  public int getRfu1() {
    return this.rfu1;
  }

  /**
   * Example: setRfu1(0) sets bit 2, so a zero is written to the wire. A fresh instance also holds
   * 0 but writes nothing for rfu1.
   */
  public Bio_enroll_optional_param setRfu1(int rfu1) {
    this.rfu1 = rfu1;
    setRfu1IsSet(true);
    return this;
  }

  public void unsetRfu1() {
    // As with the other primitives, the old value survives: after setRfu1(5) then unsetRfu1(),
    // getRfu1() still returns 5 while isSetRfu1() is false.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __RFU1_ISSET_ID);
  }

  /** Returns true if field rfu1 is set (has been assigned a value) and false otherwise */
  public boolean isSetRfu1() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __RFU1_ISSET_ID);
  }

  public void setRfu1IsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __RFU1_ISSET_ID, value);
  }

  public int getRfu2() {
    return this.rfu2;
  }

  /**
   * Uses presence bit 3. Otherwise it behaves like setRfu1.
   */
  public Bio_enroll_optional_param setRfu2(int rfu2) {
    this.rfu2 = rfu2;
    setRfu2IsSet(true);
    return this;
  }

  public void unsetRfu2() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __RFU2_ISSET_ID);
  }

  /** Returns true if field rfu2 is set (has been assigned a value) and false otherwise */
  public boolean isSetRfu2() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __RFU2_ISSET_ID);
  }

  public void setRfu2IsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __RFU2_ISSET_ID, value);
  }

  public boolean isRequire_bio_qualities() {
    return this.require_bio_qualities;
  }

  /**
   * Sets presence bit 4 along with the value, so false is still written once set.
   */
  public Bio_enroll_optional_param setRequire_bio_qualities(boolean require_bio_qualities) {
    this.require_bio_qualities = require_bio_qualities;
    setRequire_bio_qualitiesIsSet(true);
    return this;
  }

  public void unsetRequire_bio_qualities() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __REQUIRE_BIO_QUALITIES_ISSET_ID);
  }

  /** Returns true if field require_bio_qualities is set (has been assigned a value) and false otherwise */
  public boolean isSetRequire_bio_qualities() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __REQUIRE_BIO_QUALITIES_ISSET_ID);
  }

  public void setRequire_bio_qualitiesIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __REQUIRE_BIO_QUALITIES_ISSET_ID, value);
  }

  public boolean isRequire_security_compatibility() {
    return this.require_security_compatibility;
  }

  /**
   * Sets presence bit 5 along with the value.
   */
  public Bio_enroll_optional_param setRequire_security_compatibility(boolean require_security_compatibility) {
    this.require_security_compatibility = require_security_compatibility;
    setRequire_security_compatibilityIsSet(true);
    return this;
  }

  public void unsetRequire_security_compatibility() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __REQUIRE_SECURITY_COMPATIBILITY_ISSET_ID);
  }

  /** Returns true if field require_security_compatibility is set (has been assigned a value) and false otherwise */
  public boolean isSetRequire_security_compatibility() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __REQUIRE_SECURITY_COMPATIBILITY_ISSET_ID);
  }

  public void setRequire_security_compatibilityIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __REQUIRE_SECURITY_COMPATIBILITY_ISSET_ID, value);
  }

  public byte getNb_capture() {
    return this.nb_capture;
  }

  /**
   * Any byte is accepted, negatives included. Presence goes to bit 6.
   */
  public Bio_enroll_optional_param setNb_capture(byte nb_capture) {
    this.nb_capture = nb_capture;
    setNb_captureIsSet(true);
    return this;
  }

  public void unsetNb_capture() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __NB_CAPTURE_ISSET_ID);
  }

  /** Returns true if field nb_capture is set (has been assigned a value) and false otherwise */
  public boolean isSetNb_capture() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __NB_CAPTURE_ISSET_ID);
  }

  public void setNb_captureIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __NB_CAPTURE_ISSET_ID, value);
  }

  /**
   * 
   * @see Bio_acquisition_threshold
   */
  public Bio_acquisition_threshold getAcquisition_threshold() {
    return this.acquisition_threshold;
  }

  /**
   * 
   * @see Bio_acquisition_threshold
   */
  public Bio_enroll_optional_param setAcquisition_threshold(Bio_acquisition_threshold acquisition_threshold) {
    // Passing null makes acquisition_threshold absent, the same as unsetAcquisition_threshold().
    this.acquisition_threshold = acquisition_threshold;
    return this;
  }

  public void unsetAcquisition_threshold() {
    this.acquisition_threshold = null;
  }

  /** Returns true if field acquisition_threshold is set (has been assigned a value) and false otherwise */
  public boolean isSetAcquisition_threshold() {
    return this.acquisition_threshold != null;
  }

  public void setAcquisition_thresholdIsSet(boolean value) {
    if (!value) {
      this.acquisition_threshold = null;
    }
  }

  /**
   * Generic setter keyed by _Fields. null unsets the field; anything else is cast to the field's
   * type, so a value of the wrong type throws ClassCastException. Primitive fields are unboxed:
   * setFieldValue(_Fields.RFU1, 7) sets rfu1 to 7 and marks it present. A null field argument
   * makes the switch throw NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case EVENTS:
      if (value == null) {
        unsetEvents();
      } else {
        // Unchecked cast: the element type of the list is not verified at this point. A list
        // holding other objects would fail only when an element is later used as a
        // Bio_async_event.
        setEvents((List<Bio_async_event>)value);
      }
      break;

    case BIO1_TEMPLATE_FORMAT:
      if (value == null) {
        unsetBio1_template_format();
      } else {
        setBio1_template_format((Bio_template_type)value);
      }
      break;

    case BIO2_TEMPLATE_FORMAT:
      if (value == null) {
        unsetBio2_template_format();
      } else {
        setBio2_template_format((Bio_template_type)value);
      }
      break;

    case REQUIRE_BEST_IMAGES:
      if (value == null) {
        unsetRequire_best_images();
      } else {
        // Cast to Boolean, then unboxed. Passing a String, for example, throws ClassCastException
        // before anything changes.
        setRequire_best_images((Boolean)value);
      }
      break;

    case REQUIRE_LATENT:
      if (value == null) {
        unsetRequire_latent();
      } else {
        setRequire_latent((Boolean)value);
      }
      break;

    case SECURITY_LEVEL:
      if (value == null) {
        unsetSecurity_level();
      } else {
        setSecurity_level((Bio_sensor_security_level)value);
      }
      break;

    case RFU1:
      if (value == null) {
        unsetRfu1();
      } else {
        // Needs an Integer. A Long or Short of the same value throws ClassCastException.
        setRfu1((Integer)value);
      }
      break;

    case RFU2:
      if (value == null) {
        unsetRfu2();
      } else {
        setRfu2((Integer)value);
      }
      break;

    case REQUIRE_BIO_QUALITIES:
      if (value == null) {
        unsetRequire_bio_qualities();
      } else {
        setRequire_bio_qualities((Boolean)value);
      }
      break;

    case REQUIRE_SECURITY_COMPATIBILITY:
      if (value == null) {
        unsetRequire_security_compatibility();
      } else {
        setRequire_security_compatibility((Boolean)value);
      }
      break;

    case NB_CAPTURE:
      if (value == null) {
        unsetNb_capture();
      } else {
        // Needs a Byte. An Integer such as 3 throws ClassCastException, so callers must pass
        // (byte) 3 so that it boxes to a Byte.
        setNb_capture((Byte)value);
      }
      break;

    case ACQUISITION_THRESHOLD:
      if (value == null) {
        unsetAcquisition_threshold();
      } else {
        setAcquisition_threshold((Bio_acquisition_threshold)value);
      }
      break;

    }
  }

  /**
   * Returns the stored value whether or not the field is present, boxing primitives. An unset
   * primitive therefore comes back as its default or its last value, so callers should check isSet
   * as well.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case EVENTS:
      return getEvents();

    case BIO1_TEMPLATE_FORMAT:
      return getBio1_template_format();

    case BIO2_TEMPLATE_FORMAT:
      return getBio2_template_format();

    case REQUIRE_BEST_IMAGES:
      return isRequire_best_images();

    case REQUIRE_LATENT:
      return isRequire_latent();

    case SECURITY_LEVEL:
      return getSecurity_level();

    case RFU1:
      return getRfu1();

    case RFU2:
      return getRfu2();

    case REQUIRE_BIO_QUALITIES:
      return isRequire_bio_qualities();

    case REQUIRE_SECURITY_COMPATIBILITY:
      return isRequire_security_compatibility();

    case NB_CAPTURE:
      return getNb_capture();

    case ACQUISITION_THRESHOLD:
      return getAcquisition_threshold();

    }
    // Reached only if the switch matches no case. Every constant has a case, and a null field
    // makes the switch throw NullPointerException before this point.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, a null field is rejected explicitly with
    // IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case EVENTS:
      return isSetEvents();
    case BIO1_TEMPLATE_FORMAT:
      return isSetBio1_template_format();
    case BIO2_TEMPLATE_FORMAT:
      return isSetBio2_template_format();
    case REQUIRE_BEST_IMAGES:
      return isSetRequire_best_images();
    case REQUIRE_LATENT:
      return isSetRequire_latent();
    case SECURITY_LEVEL:
      return isSetSecurity_level();
    case RFU1:
      return isSetRfu1();
    case RFU2:
      return isSetRfu2();
    case REQUIRE_BIO_QUALITIES:
      return isSetRequire_bio_qualities();
    case REQUIRE_SECURITY_COMPATIBILITY:
      return isSetRequire_security_compatibility();
    case NB_CAPTURE:
      return isSetNb_capture();
    case ACQUISITION_THRESHOLD:
      return isSetAcquisition_threshold();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Accepts any Object so the struct works in standard collections. Anything that is not a
    // Bio_enroll_optional_param, including null, is unequal.
    if (that == null)
      return false;
    if (that instanceof Bio_enroll_optional_param)
      return this.equals((Bio_enroll_optional_param)that);
    return false;
  }

  /**
   * Compares field by field in id order. A field present on only one side makes the structs
   * unequal, a field absent on both sides is skipped, and only present values are compared.
   * Example: a with setRfu1(5) differs from a fresh b, but after a.unsetRfu1() they are equal even
   * though a still stores 5.
   */
  public boolean equals(Bio_enroll_optional_param that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // The leading true && has no effect; presence alone decides whether this block compares
    // anything.
    boolean this_present_events = true && this.isSetEvents();
    boolean that_present_events = true && that.isSetEvents();
    if (this_present_events || that_present_events) {
      if (!(this_present_events && that_present_events))
        return false;
      // List equality is element-wise and order-sensitive, so two events and the same two in
      // reverse order are unequal.
      if (!this.events.equals(that.events))
        return false;
    }

    boolean this_present_bio1_template_format = true && this.isSetBio1_template_format();
    boolean that_present_bio1_template_format = true && that.isSetBio1_template_format();
    if (this_present_bio1_template_format || that_present_bio1_template_format) {
      if (!(this_present_bio1_template_format && that_present_bio1_template_format))
        return false;
      if (!this.bio1_template_format.equals(that.bio1_template_format))
        return false;
    }

    boolean this_present_bio2_template_format = true && this.isSetBio2_template_format();
    boolean that_present_bio2_template_format = true && that.isSetBio2_template_format();
    if (this_present_bio2_template_format || that_present_bio2_template_format) {
      if (!(this_present_bio2_template_format && that_present_bio2_template_format))
        return false;
      if (!this.bio2_template_format.equals(that.bio2_template_format))
        return false;
    }

    boolean this_present_require_best_images = true && this.isSetRequire_best_images();
    boolean that_present_require_best_images = true && that.isSetRequire_best_images();
    if (this_present_require_best_images || that_present_require_best_images) {
      if (!(this_present_require_best_images && that_present_require_best_images))
        return false;
      // Primitive fields compare with != on the raw value, and only once both sides are present.
      if (this.require_best_images != that.require_best_images)
        return false;
    }

    boolean this_present_require_latent = true && this.isSetRequire_latent();
    boolean that_present_require_latent = true && that.isSetRequire_latent();
    if (this_present_require_latent || that_present_require_latent) {
      if (!(this_present_require_latent && that_present_require_latent))
        return false;
      if (this.require_latent != that.require_latent)
        return false;
    }

    boolean this_present_security_level = true && this.isSetSecurity_level();
    boolean that_present_security_level = true && that.isSetSecurity_level();
    if (this_present_security_level || that_present_security_level) {
      if (!(this_present_security_level && that_present_security_level))
        return false;
      // Enum-typed fields compare with equals, reached only when both are non-null, so neither
      // side can be null here.
      if (!this.security_level.equals(that.security_level))
        return false;
    }

    boolean this_present_rfu1 = true && this.isSetRfu1();
    boolean that_present_rfu1 = true && that.isSetRfu1();
    if (this_present_rfu1 || that_present_rfu1) {
      if (!(this_present_rfu1 && that_present_rfu1))
        return false;
      if (this.rfu1 != that.rfu1)
        return false;
    }

    boolean this_present_rfu2 = true && this.isSetRfu2();
    boolean that_present_rfu2 = true && that.isSetRfu2();
    if (this_present_rfu2 || that_present_rfu2) {
      if (!(this_present_rfu2 && that_present_rfu2))
        return false;
      if (this.rfu2 != that.rfu2)
        return false;
    }

    boolean this_present_require_bio_qualities = true && this.isSetRequire_bio_qualities();
    boolean that_present_require_bio_qualities = true && that.isSetRequire_bio_qualities();
    if (this_present_require_bio_qualities || that_present_require_bio_qualities) {
      if (!(this_present_require_bio_qualities && that_present_require_bio_qualities))
        return false;
      if (this.require_bio_qualities != that.require_bio_qualities)
        return false;
    }

    boolean this_present_require_security_compatibility = true && this.isSetRequire_security_compatibility();
    boolean that_present_require_security_compatibility = true && that.isSetRequire_security_compatibility();
    if (this_present_require_security_compatibility || that_present_require_security_compatibility) {
      if (!(this_present_require_security_compatibility && that_present_require_security_compatibility))
        return false;
      if (this.require_security_compatibility != that.require_security_compatibility)
        return false;
    }

    boolean this_present_nb_capture = true && this.isSetNb_capture();
    boolean that_present_nb_capture = true && that.isSetNb_capture();
    if (this_present_nb_capture || that_present_nb_capture) {
      if (!(this_present_nb_capture && that_present_nb_capture))
        return false;
      if (this.nb_capture != that.nb_capture)
        return false;
    }

    boolean this_present_acquisition_threshold = true && this.isSetAcquisition_threshold();
    boolean that_present_acquisition_threshold = true && that.isSetAcquisition_threshold();
    if (this_present_acquisition_threshold || that_present_acquisition_threshold) {
      if (!(this_present_acquisition_threshold && that_present_acquisition_threshold))
        return false;
      if (!this.acquisition_threshold.equals(that.acquisition_threshold))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field in id order as acc * 8191 + term, with int overflow wrapping. Each field
    // adds a presence marker, 131071 when present and 524287 when absent, then, if present, the
    // value's contribution. Example: with events absent, the first step gives 1 * 8191 + 524287 =
    // 532478.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetEvents()) ? 131071 : 524287);
    // events contributes the list's own hashCode, which depends on element order, in line with
    // List.equals in equals.
    if (isSetEvents())
      hashCode = hashCode * 8191 + events.hashCode();

    hashCode = hashCode * 8191 + ((isSetBio1_template_format()) ? 131071 : 524287);
    // Enum-typed fields contribute their getValue() int, the same code that is written to the
    // wire.
    if (isSetBio1_template_format())
      hashCode = hashCode * 8191 + bio1_template_format.getValue();

    hashCode = hashCode * 8191 + ((isSetBio2_template_format()) ? 131071 : 524287);
    if (isSetBio2_template_format())
      hashCode = hashCode * 8191 + bio2_template_format.getValue();

    hashCode = hashCode * 8191 + ((isSetRequire_best_images()) ? 131071 : 524287);
    // Booleans reuse the two marker constants: 131071 for true and 524287 for false. Absent fields
    // add only the absent marker, so stale stored values never affect the hash, which keeps it
    // consistent with equals.
    if (isSetRequire_best_images())
      hashCode = hashCode * 8191 + ((require_best_images) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetRequire_latent()) ? 131071 : 524287);
    if (isSetRequire_latent())
      hashCode = hashCode * 8191 + ((require_latent) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetSecurity_level()) ? 131071 : 524287);
    if (isSetSecurity_level())
      hashCode = hashCode * 8191 + security_level.getValue();

    hashCode = hashCode * 8191 + ((isSetRfu1()) ? 131071 : 524287);
    // An int value is added as is, so setRfu1(-1) contributes -1 after the presence marker.
    if (isSetRfu1())
      hashCode = hashCode * 8191 + rfu1;

    hashCode = hashCode * 8191 + ((isSetRfu2()) ? 131071 : 524287);
    if (isSetRfu2())
      hashCode = hashCode * 8191 + rfu2;

    hashCode = hashCode * 8191 + ((isSetRequire_bio_qualities()) ? 131071 : 524287);
    if (isSetRequire_bio_qualities())
      hashCode = hashCode * 8191 + ((require_bio_qualities) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetRequire_security_compatibility()) ? 131071 : 524287);
    if (isSetRequire_security_compatibility())
      hashCode = hashCode * 8191 + ((require_security_compatibility) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetNb_capture()) ? 131071 : 524287);
    // The byte widens to int with its sign, so an nb_capture of -1 adds -1.
    if (isSetNb_capture())
      hashCode = hashCode * 8191 + nb_capture;

    hashCode = hashCode * 8191 + ((isSetAcquisition_threshold()) ? 131071 : 524287);
    if (isSetAcquisition_threshold())
      hashCode = hashCode * 8191 + acquisition_threshold.getValue();

    return hashCode;
  }

  @Override
  public int compareTo(Bio_enroll_optional_param other) {
    // Runtime classes that differ, such as a subclass, are ordered by class name before any field
    // is examined. other must not be null, because other.getClass() is called on it.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Each field is compared on presence first, and Boolean ordering puts absent before present.
    // For example, if this lacks rfu1 and other has it, false compareTo true is negative, so this
    // sorts first. Values are compared only when both sides are present.
    lastComparison = Boolean.valueOf(isSetEvents()).compareTo(other.isSetEvents());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEvents()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.events, other.events);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBio1_template_format()).compareTo(other.isSetBio1_template_format());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBio1_template_format()) {
      // Compares the two enum values via TBaseHelper. Both are known to be non-null here because
      // presence already matched.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bio1_template_format, other.bio1_template_format);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBio2_template_format()).compareTo(other.isSetBio2_template_format());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBio2_template_format()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bio2_template_format, other.bio2_template_format);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRequire_best_images()).compareTo(other.isSetRequire_best_images());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequire_best_images()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.require_best_images, other.require_best_images);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRequire_latent()).compareTo(other.isSetRequire_latent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequire_latent()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.require_latent, other.require_latent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSecurity_level()).compareTo(other.isSetSecurity_level());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSecurity_level()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.security_level, other.security_level);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRfu1()).compareTo(other.isSetRfu1());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRfu1()) {
      // Primitive values go through TBaseHelper's overloads for int, boolean and byte, so the
      // order is numeric for rfu1 and false before true for booleans.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rfu1, other.rfu1);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRfu2()).compareTo(other.isSetRfu2());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRfu2()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rfu2, other.rfu2);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRequire_bio_qualities()).compareTo(other.isSetRequire_bio_qualities());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequire_bio_qualities()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.require_bio_qualities, other.require_bio_qualities);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRequire_security_compatibility()).compareTo(other.isSetRequire_security_compatibility());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequire_security_compatibility()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.require_security_compatibility, other.require_security_compatibility);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNb_capture()).compareTo(other.isSetNb_capture());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNb_capture()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.nb_capture, other.nb_capture);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAcquisition_threshold()).compareTo(other.isSetAcquisition_threshold());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAcquisition_threshold()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.acquisition_threshold, other.acquisition_threshold);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero means every field agrees in presence and in present value, which matches equals.
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Returns null for an id outside 1 to 12 rather than throwing.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Delegates to the scheme that matches the protocol. Reading fills fields in place and clears
    // nothing, so any field missing from the input keeps whatever it held before the call.
    scheme(iprot).read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Either scheme writes only the present fields.
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only present fields, comma-separated in id order. For example, with require_latent
    // true and rfu1 5 set, the result is Bio_enroll_optional_param(require_latent:true, rfu1:5). A
    // fresh instance prints Bio_enroll_optional_param().
    StringBuilder sb = new StringBuilder("Bio_enroll_optional_param(");
    // first suppresses the separator before the first field printed.
    boolean first = true;

    if (isSetEvents()) {
      sb.append("events:");
      if (this.events == null) {
        sb.append("null");
      } else {
        sb.append(this.events);
      }
      first = false;
    }
    if (isSetBio1_template_format()) {
      if (!first) sb.append(", ");
      sb.append("bio1_template_format:");
      if (this.bio1_template_format == null) {
        sb.append("null");
      } else {
        sb.append(this.bio1_template_format);
      }
      first = false;
    }
    if (isSetBio2_template_format()) {
      if (!first) sb.append(", ");
      sb.append("bio2_template_format:");
      if (this.bio2_template_format == null) {
        sb.append("null");
      } else {
        sb.append(this.bio2_template_format);
      }
      first = false;
    }
    if (isSetRequire_best_images()) {
      if (!first) sb.append(", ");
      sb.append("require_best_images:");
      // Primitives print their raw value, and only when their presence bit is set, so an unset
      // field's stale value never appears.
      sb.append(this.require_best_images);
      first = false;
    }
    if (isSetRequire_latent()) {
      if (!first) sb.append(", ");
      sb.append("require_latent:");
      sb.append(this.require_latent);
      first = false;
    }
    if (isSetSecurity_level()) {
      if (!first) sb.append(", ");
      sb.append("security_level:");
      if (this.security_level == null) {
        sb.append("null");
      } else {
        sb.append(this.security_level);
      }
      first = false;
    }
    if (isSetRfu1()) {
      if (!first) sb.append(", ");
      sb.append("rfu1:");
      sb.append(this.rfu1);
      first = false;
    }
    if (isSetRfu2()) {
      if (!first) sb.append(", ");
      sb.append("rfu2:");
      sb.append(this.rfu2);
      first = false;
    }
    if (isSetRequire_bio_qualities()) {
      if (!first) sb.append(", ");
      sb.append("require_bio_qualities:");
      sb.append(this.require_bio_qualities);
      first = false;
    }
    if (isSetRequire_security_compatibility()) {
      if (!first) sb.append(", ");
      sb.append("require_security_compatibility:");
      sb.append(this.require_security_compatibility);
      first = false;
    }
    if (isSetNb_capture()) {
      if (!first) sb.append(", ");
      sb.append("nb_capture:");
      // The byte prints as a signed decimal number, for example -1, not as a character.
      sb.append(this.nb_capture);
      first = false;
    }
    if (isSetAcquisition_threshold()) {
      if (!first) sb.append(", ");
      sb.append("acquisition_threshold:");
      if (this.acquisition_threshold == null) {
        sb.append("null");
      } else {
        sb.append(this.acquisition_threshold);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty body: with every field optional there is no required field to check. Both readers and
   * the standard writer call it, and it never throws.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization hook. The object's state is encoded with Thrift's compact protocol over the
   * ObjectOutputStream instead of default field serialization, and any TException is rethrown
   * wrapped in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirrors writeObject by reading the compact encoding back from the stream. The Thrift read then
   * restores each present field together with its presence flag.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Deserialization doesn't run the constructor, so reset the isset flags here.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Picks the standard or tuple scheme matching the protocol.
  private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // A protocol whose getScheme reports StandardScheme gets the field-tagged scheme. Every other
    // protocol gets the tuple scheme, whose methods cast the protocol to TTupleProtocol. The
    // generic return type lets callers use the result without a cast.
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  private static class Bio_enroll_optional_paramStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    /**
     * Returns a new scheme on each call; nothing is cached or shared.
     */
    public Bio_enroll_optional_paramStandardScheme getScheme() {
      return new Bio_enroll_optional_paramStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each present field goes out with its id and type. A reader can
   * therefore skip unknown or mistyped fields, and fields can arrive in any order.
   */
  private static class Bio_enroll_optional_paramStandardScheme extends org.apache.thrift.scheme.StandardScheme<Bio_enroll_optional_param> {

    /**
     * Reads field headers until STOP. Each known id is accepted only with the expected wire type,
     * and anything else is skipped with TProtocolUtil.skip rather than rejected.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, Bio_enroll_optional_param struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP is the only exit from the loop. Input without it keeps reading until the protocol
        // itself fails.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // EVENTS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list48 = iprot.readListBegin();
                // The element count from the list header sizes the new list, which replaces any
                // list the struct held before.
                struct.events = new ArrayList<Bio_async_event>(_list48.size);
                Bio_async_event _elem49;
                for (int _i50 = 0; _i50 < _list48.size; ++_i50)
                {
                  // Each element is an I32 code mapped through findByValue. When that returns
                  // null, the element is dropped, so the decoded list can be shorter than the
                  // count on the wire.
                  _elem49 = com.jalravik.distant_cmd.Bio_async_event.findByValue(iprot.readI32());
                  if (_elem49 != null)
                  {
                    struct.events.add(_elem49);
                  }
                }
                iprot.readListEnd();
              }
              struct.setEventsIsSet(true);
            } else { 
              // A field with a known id but the wrong wire type is consumed and ignored, and the
              // struct's current value for it is left unchanged.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // BIO1_TEMPLATE_FORMAT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // If findByValue returns null for the code, the field is left null and counts as
              // absent, despite the setIsSet call that follows.
              struct.bio1_template_format = com.jalravik.distant_cmd.Bio_template_type.findByValue(iprot.readI32());
              struct.setBio1_template_formatIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // BIO2_TEMPLATE_FORMAT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.bio2_template_format = com.jalravik.distant_cmd.Bio_template_type.findByValue(iprot.readI32());
              struct.setBio2_template_formatIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // REQUIRE_BEST_IMAGES
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              // Primitive fields need the explicit setIsSet call, because assigning the value
              // alone leaves the presence bit clear.
              struct.require_best_images = iprot.readBool();
              struct.setRequire_best_imagesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // REQUIRE_LATENT
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.require_latent = iprot.readBool();
              struct.setRequire_latentIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SECURITY_LEVEL
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.security_level = com.jalravik.distant_cmd.Bio_sensor_security_level.findByValue(iprot.readI32());
              struct.setSecurity_levelIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // RFU1
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.rfu1 = iprot.readI32();
              struct.setRfu1IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // RFU2
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.rfu2 = iprot.readI32();
              struct.setRfu2IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // REQUIRE_BIO_QUALITIES
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.require_bio_qualities = iprot.readBool();
              struct.setRequire_bio_qualitiesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // REQUIRE_SECURITY_COMPATIBILITY
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.require_security_compatibility = iprot.readBool();
              struct.setRequire_security_compatibilityIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // NB_CAPTURE
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              // readByte returns a signed byte, matching the BYTE width the writer uses for
              // nb_capture.
              struct.nb_capture = iprot.readByte();
              struct.setNb_captureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // ACQUISITION_THRESHOLD
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.acquisition_threshold = com.jalravik.distant_cmd.Bio_acquisition_threshold.findByValue(iprot.readI32());
              struct.setAcquisition_thresholdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Field ids outside 1 to 12 are skipped whole, nested containers included, so the rest
            // of the struct still decodes.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // readFieldEnd runs after every field, skipped or not, which keeps the protocol's
        // per-field framing balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    /**
     * Emits present fields in id order, followed by a STOP marker. Absent fields take no space at
     * all.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, Bio_enroll_optional_param struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Reference fields test both non-null and isSet, and here the two checks amount to the same
      // condition.
      if (struct.events != null) {
        if (struct.isSetEvents()) {
          oprot.writeFieldBegin(EVENTS_FIELD_DESC);
          {
            // The list header declares I32 elements and the count. Each event is written as its
            // getValue() code, which the reader maps back with findByValue.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I32, struct.events.size()));
            for (Bio_async_event _iter51 : struct.events)
            {
              oprot.writeI32(_iter51.getValue());
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.bio1_template_format != null) {
        if (struct.isSetBio1_template_format()) {
          oprot.writeFieldBegin(BIO1_TEMPLATE_FORMAT_FIELD_DESC);
          oprot.writeI32(struct.bio1_template_format.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.bio2_template_format != null) {
        if (struct.isSetBio2_template_format()) {
          oprot.writeFieldBegin(BIO2_TEMPLATE_FORMAT_FIELD_DESC);
          oprot.writeI32(struct.bio2_template_format.getValue());
          oprot.writeFieldEnd();
        }
      }
      // Primitive fields are gated by their presence bit alone, so a present false or 0 is still
      // written.
      if (struct.isSetRequire_best_images()) {
        oprot.writeFieldBegin(REQUIRE_BEST_IMAGES_FIELD_DESC);
        oprot.writeBool(struct.require_best_images);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRequire_latent()) {
        oprot.writeFieldBegin(REQUIRE_LATENT_FIELD_DESC);
        oprot.writeBool(struct.require_latent);
        oprot.writeFieldEnd();
      }
      if (struct.security_level != null) {
        if (struct.isSetSecurity_level()) {
          oprot.writeFieldBegin(SECURITY_LEVEL_FIELD_DESC);
          oprot.writeI32(struct.security_level.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetRfu1()) {
        oprot.writeFieldBegin(RFU1_FIELD_DESC);
        oprot.writeI32(struct.rfu1);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRfu2()) {
        oprot.writeFieldBegin(RFU2_FIELD_DESC);
        oprot.writeI32(struct.rfu2);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRequire_bio_qualities()) {
        oprot.writeFieldBegin(REQUIRE_BIO_QUALITIES_FIELD_DESC);
        oprot.writeBool(struct.require_bio_qualities);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRequire_security_compatibility()) {
        oprot.writeFieldBegin(REQUIRE_SECURITY_COMPATIBILITY_FIELD_DESC);
        oprot.writeBool(struct.require_security_compatibility);
        oprot.writeFieldEnd();
      }
      if (struct.isSetNb_capture()) {
        oprot.writeFieldBegin(NB_CAPTURE_FIELD_DESC);
        oprot.writeByte(struct.nb_capture);
        oprot.writeFieldEnd();
      }
      if (struct.acquisition_threshold != null) {
        if (struct.isSetAcquisition_threshold()) {
          oprot.writeFieldBegin(ACQUISITION_THRESHOLD_FIELD_DESC);
          oprot.writeI32(struct.acquisition_threshold.getValue());
          oprot.writeFieldEnd();
        }
      }
      // STOP ends the standard reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class Bio_enroll_optional_paramTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    /**
     * Returns a fresh tuple scheme on each call.
     */
    public Bio_enroll_optional_paramTupleScheme getScheme() {
      return new Bio_enroll_optional_paramTupleScheme();
    }
  }

  /**
   * Positional encoding with no field ids or types: a 12-bit presence mask followed by the present
   * values in a fixed order. It is compact, but only a peer whose field list and order match
   * exactly can read it.
   */
  private static class Bio_enroll_optional_paramTupleScheme extends org.apache.thrift.scheme.TupleScheme<Bio_enroll_optional_param> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Bio_enroll_optional_param struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol; any other protocol type throws ClassCastException
      // here.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit n marks field id n + 1 as present. For example, with only rfu1 (id 7) and nb_capture
      // (id 11) set, bits 6 and 10 are set. The reader's incoming.get checks must use the same
      // order.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetEvents()) {
        optionals.set(0);
      }
      if (struct.isSetBio1_template_format()) {
        optionals.set(1);
      }
      if (struct.isSetBio2_template_format()) {
        optionals.set(2);
      }
      if (struct.isSetRequire_best_images()) {
        optionals.set(3);
      }
      if (struct.isSetRequire_latent()) {
        optionals.set(4);
      }
      if (struct.isSetSecurity_level()) {
        optionals.set(5);
      }
      if (struct.isSetRfu1()) {
        optionals.set(6);
      }
      if (struct.isSetRfu2()) {
        optionals.set(7);
      }
      if (struct.isSetRequire_bio_qualities()) {
        optionals.set(8);
      }
      if (struct.isSetRequire_security_compatibility()) {
        optionals.set(9);
      }
      if (struct.isSetNb_capture()) {
        optionals.set(10);
      }
      if (struct.isSetAcquisition_threshold()) {
        optionals.set(11);
      }
      // Writes the mask at a fixed width of 12 bits, matching readBitSet(12) on the reading side.
      oprot.writeBitSet(optionals, 12);
      // Values follow in the same order as the mask bits, and absent fields write nothing.
      if (struct.isSetEvents()) {
        {
          // Tuple lists carry only the element count, with no element-type header; the reader
          // supplies I32 itself.
          oprot.writeI32(struct.events.size());
          for (Bio_async_event _iter52 : struct.events)
          {
            oprot.writeI32(_iter52.getValue());
          }
        }
      }
      if (struct.isSetBio1_template_format()) {
        oprot.writeI32(struct.bio1_template_format.getValue());
      }
      if (struct.isSetBio2_template_format()) {
        oprot.writeI32(struct.bio2_template_format.getValue());
      }
      if (struct.isSetRequire_best_images()) {
        oprot.writeBool(struct.require_best_images);
      }
      if (struct.isSetRequire_latent()) {
        oprot.writeBool(struct.require_latent);
      }
      if (struct.isSetSecurity_level()) {
        oprot.writeI32(struct.security_level.getValue());
      }
      if (struct.isSetRfu1()) {
        oprot.writeI32(struct.rfu1);
      }
      if (struct.isSetRfu2()) {
        oprot.writeI32(struct.rfu2);
      }
      if (struct.isSetRequire_bio_qualities()) {
        oprot.writeBool(struct.require_bio_qualities);
      }
      if (struct.isSetRequire_security_compatibility()) {
        oprot.writeBool(struct.require_security_compatibility);
      }
      if (struct.isSetNb_capture()) {
        // One byte on the wire, the same width readByte consumes on the other side.
        oprot.writeByte(struct.nb_capture);
      }
      if (struct.isSetAcquisition_threshold()) {
        oprot.writeI32(struct.acquisition_threshold.getValue());
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Bio_enroll_optional_param struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Reads the 12-bit presence mask, then consumes values in exactly the order the writer
      // emitted them. A mismatch in order or width would shift every later value.
      java.util.BitSet incoming = iprot.readBitSet(12);
      if (incoming.get(0)) {
        {
          // Passing TType.I32 means only the count is read from the stream, because the element
          // type comes from the schema rather than the data.
          org.apache.thrift.protocol.TList _list53 = iprot.readListBegin(org.apache.thrift.protocol.TType.I32);
          struct.events = new ArrayList<Bio_async_event>(_list53.size);
          Bio_async_event _elem54;
          for (int _i55 = 0; _i55 < _list53.size; ++_i55)
          {
            // As in the standard reader, codes for which findByValue returns null are dropped, so
            // the list can end up shorter than its declared size.
            _elem54 = com.jalravik.distant_cmd.Bio_async_event.findByValue(iprot.readI32());
            if (_elem54 != null)
            {
              struct.events.add(_elem54);
            }
          }
        }
        struct.setEventsIsSet(true);
      }
      if (incoming.get(1)) {
        // If the code has no matching constant and findByValue returns null, the field stays null
        // and therefore absent.
        struct.bio1_template_format = com.jalravik.distant_cmd.Bio_template_type.findByValue(iprot.readI32());
        struct.setBio1_template_formatIsSet(true);
      }
      if (incoming.get(2)) {
        struct.bio2_template_format = com.jalravik.distant_cmd.Bio_template_type.findByValue(iprot.readI32());
        struct.setBio2_template_formatIsSet(true);
      }
      if (incoming.get(3)) {
        // Primitive fields need the explicit setIsSet call so that the presence bit matches the
        // mask that was read.
        struct.require_best_images = iprot.readBool();
        struct.setRequire_best_imagesIsSet(true);
      }
      if (incoming.get(4)) {
        struct.require_latent = iprot.readBool();
        struct.setRequire_latentIsSet(true);
      }
      if (incoming.get(5)) {
        struct.security_level = com.jalravik.distant_cmd.Bio_sensor_security_level.findByValue(iprot.readI32());
        struct.setSecurity_levelIsSet(true);
      }
      if (incoming.get(6)) {
        struct.rfu1 = iprot.readI32();
        struct.setRfu1IsSet(true);
      }
      if (incoming.get(7)) {
        struct.rfu2 = iprot.readI32();
        struct.setRfu2IsSet(true);
      }
      if (incoming.get(8)) {
        struct.require_bio_qualities = iprot.readBool();
        struct.setRequire_bio_qualitiesIsSet(true);
      }
      if (incoming.get(9)) {
        struct.require_security_compatibility = iprot.readBool();
        struct.setRequire_security_compatibilityIsSet(true);
      }
      if (incoming.get(10)) {
        // Reads a signed byte for nb_capture and then sets presence bit 6.
        struct.nb_capture = iprot.readByte();
        struct.setNb_captureIsSet(true);
      }
      if (incoming.get(11)) {
        // acquisition_threshold is the last of the twelve values and corresponds to mask bit 11;
        // nothing else follows in the tuple encoding.
        struct.acquisition_threshold = com.jalravik.distant_cmd.Bio_acquisition_threshold.findByValue(iprot.readI32());
        struct.setAcquisition_thresholdIsSet(true);
      }
    }
  }

}
