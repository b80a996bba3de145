/*
 * Holds the outcome of a biometric enrollment as an Apache Thrift struct: a required success flag
 * plus eight optional parts, namely a failure cause, two template lists, best images, per-sample
 * quality bytes, 16-bit security values, an acquisition status struct and a list of consolidation
 * statuses. Callers fill it through chained setters or addTo methods and read it back through
 * getters, or through the generic _Fields switch methods. It is turned to and from bytes by read
 * and write, which pick a field-tagged standard scheme or a compact tuple scheme from the protocol
 * in use. Optional object fields count as set when they are non-null, while the primitive success
 * flag keeps its own bit in __isset_bitfield. Java serialization goes through the same Thrift path
 * with the compact protocol.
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

/**
 * Implements TBase so Thrift protocols can drive it, Comparable so instances sort field by field,
 * and Serializable through the custom writeObject and readObject below.
 */
public class Bio_enroll_final_result implements org.apache.thrift.TBase<Bio_enroll_final_result, Bio_enroll_final_result._Fields>, java.io.Serializable, Cloneable, Comparable<Bio_enroll_final_result> {
  /**
   * Struct name descriptor passed to writeStructBegin in the standard scheme; the tuple scheme
   * writes no struct header.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Bio_enroll_final_result");

  /**
   * Each descriptor pairs a wire name, a wire type and a field id. The ids 1 to 9 must agree with
   * the _Fields constants and with the case labels in the standard scheme's read switch, or
   * incoming fields land in the wrong member or are skipped.
   */
  private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.BOOL, (short)1);
  private static final org.apache.thrift.protocol.TField CAUSE_FIELD_DESC = new org.apache.thrift.protocol.TField("cause", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField BIO1_TEMPLATES_FIELD_DESC = new org.apache.thrift.protocol.TField("bio1_templates", org.apache.thrift.protocol.TType.LIST, (short)3);
  private static final org.apache.thrift.protocol.TField BIO2_TEMPLATES_FIELD_DESC = new org.apache.thrift.protocol.TField("bio2_templates", org.apache.thrift.protocol.TType.LIST, (short)4);
  private static final org.apache.thrift.protocol.TField BEST_IMAGES_FIELD_DESC = new org.apache.thrift.protocol.TField("best_images", org.apache.thrift.protocol.TType.LIST, (short)5);
  private static final org.apache.thrift.protocol.TField BIO_QUALITIES_FIELD_DESC = new org.apache.thrift.protocol.TField("bio_qualities", org.apache.thrift.protocol.TType.LIST, (short)6);
  private static final org.apache.thrift.protocol.TField SECURITY_COMPATIBILITIES_FIELD_DESC = new org.apache.thrift.protocol.TField("security_compatibilities", org.apache.thrift.protocol.TType.LIST, (short)7);
  private static final org.apache.thrift.protocol.TField ACQUISITION_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("acquisition_status", org.apache.thrift.protocol.TType.STRUCT, (short)8);
  private static final org.apache.thrift.protocol.TField CONSOLIDATION_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("consolidation_status", org.apache.thrift.protocol.TType.LIST, (short)9);

  /**
   * Both factories are stateless; scheme() chooses one per call and each getScheme call returns a
   * fresh scheme object.
   */
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new Bio_enroll_final_resultStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new Bio_enroll_final_resultTupleSchemeFactory();

  /**
   * Required on the wire; because a boolean cannot be null, whether it was assigned is tracked by
   * bit 0 of __isset_bitfield rather than by its value.
   */
  public boolean success; // required
  /**
   * 
   * @see Bio_failure_cause
   */
  public Bio_failure_cause cause; // optional
  /**
   * For this and every optional object field below, null means unset: isSet checks, equals,
   * hashCode, compareTo, toString and both writers all test only for null.
   */
  public List<User_templates> bio1_templates; // optional
  public List<User_templates> bio2_templates; // optional
  public List<Bio_sensor_image> best_images; // optional
  /**
   * Boxed bytes, so each element costs an object; the schemes unbox them one at a time when
   * writing and box them when reading.
   */
  public List<Byte> bio_qualities; // optional
  public List<Short> security_compatibilities; // optional
  /**
   * The only nested struct field checked by validate(), so an invalid acquisition status blocks
   * both writing and reading of this whole struct.
   */
  public Bio_acquisition_status acquisition_status; // optional
  /**
   * 
   * @see Bio_consolidation_status
   */
  public List<Bio_consolidation_status> consolidation_status; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    SUCCESS((short)1, "success"),
    /**
     * 
     * @see Bio_failure_cause
     */
    CAUSE((short)2, "cause"),
    BIO1_TEMPLATES((short)3, "bio1_templates"),
    BIO2_TEMPLATES((short)4, "bio2_templates"),
    BEST_IMAGES((short)5, "best_images"),
    BIO_QUALITIES((short)6, "bio_qualities"),
    SECURITY_COMPATIBILITIES((short)7, "security_compatibilities"),
    ACQUISITION_STATUS((short)8, "acquisition_status"),
    /**
     * 
     * @see Bio_consolidation_status
     */
    CONSOLIDATION_STATUS((short)9, "consolidation_status");

    /**
     * Name-to-constant index filled once when the enum class initialises, so findByName is a
     * single hash lookup.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Visits each of the nine constants, keying it by its wire name such as "bio_qualities".
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A direct switch over the numeric ids; an id the struct does not define, for example 10 or
      // 0, falls to default and yields null so readers can skip it.
      switch(fieldId) {
        case 1: // SUCCESS
          return SUCCESS;
        case 2: // CAUSE
          return CAUSE;
        case 3: // BIO1_TEMPLATES
          return BIO1_TEMPLATES;
        case 4: // BIO2_TEMPLATES
          return BIO2_TEMPLATES;
        case 5: // BEST_IMAGES
          return BEST_IMAGES;
        case 6: // BIO_QUALITIES
          return BIO_QUALITIES;
        case 7: // SECURITY_COMPATIBILITIES
          return SECURITY_COMPATIBILITIES;
        case 8: // ACQUISITION_STATUS
          return ACQUISITION_STATUS;
        case 9: // CONSOLIDATION_STATUS
          return CONSOLIDATION_STATUS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup, but converts the null result for an unknown id into an
      // IllegalArgumentException naming that id.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for any name not in the table, including a null name, since HashMap accepts a
      // null key lookup.
      return byName.get(name);
    }

    /**
     * Both values are fixed per constant at construction and are what the descriptors and
     * metaDataMap use.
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

  // isset id assignments
  private static final int __SUCCESS_ISSET_ID = 0;
  /**
   * Only bit 0 (success) is used; optional fields need no bit because their null state serves
   * instead.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists the eight optional fields in the same order as the bit positions 0 to 7 used by the
   * tuple scheme.
   */
  private static final _Fields optionals[] = {_Fields.CAUSE,_Fields.BIO1_TEMPLATES,_Fields.BIO2_TEMPLATES,_Fields.BEST_IMAGES,_Fields.BIO_QUALITIES,_Fields.SECURITY_COMPATIBILITIES,_Fields.ACQUISITION_STATUS,_Fields.CONSOLIDATION_STATUS};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keyed by _Fields keeps entries in declaration order, which is the field id order 1
    // to 9.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Success is the only entry marked REQUIRED; all others are OPTIONAL, which matches the
    // read-time check for success alone.
    tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    // Enum fields carry their enum class so reflective tools can resolve the 32-bit wire value to
    // a constant.
    tmpMap.put(_Fields.CAUSE, new org.apache.thrift.meta_data.FieldMetaData("cause", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Bio_failure_cause.class)));
    tmpMap.put(_Fields.BIO1_TEMPLATES, new org.apache.thrift.meta_data.FieldMetaData("bio1_templates", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, User_templates.class))));
    tmpMap.put(_Fields.BIO2_TEMPLATES, new org.apache.thrift.meta_data.FieldMetaData("bio2_templates", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, User_templates.class))));
    tmpMap.put(_Fields.BEST_IMAGES, new org.apache.thrift.meta_data.FieldMetaData("best_images", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Bio_sensor_image.class))));
    tmpMap.put(_Fields.BIO_QUALITIES, new org.apache.thrift.meta_data.FieldMetaData("bio_qualities", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE))));
    tmpMap.put(_Fields.SECURITY_COMPATIBILITIES, new org.apache.thrift.meta_data.FieldMetaData("security_compatibilities", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I16))));
    tmpMap.put(_Fields.ACQUISITION_STATUS, new org.apache.thrift.meta_data.FieldMetaData("acquisition_status", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Bio_acquisition_status.class)));
    tmpMap.put(_Fields.CONSOLIDATION_STATUS, new org.apache.thrift.meta_data.FieldMetaData("consolidation_status", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Bio_consolidation_status.class))));
    // Wrapped read-only before publication so callers cannot alter the shared metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's global metadata registry under this class, making it
    // reachable by class lookup as well as through the static field.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Bio_enroll_final_result.class, metaDataMap);
  }

  /**
   * Leaves success false and unset and every optional field null; read() is expected to fill it,
   * and the standard reader throws if success never arrives.
   */
  public Bio_enroll_final_result() {
  }

  /**
   * Sets the only required field and marks it assigned, so the result passes the success check
   * even before any optional field is added.
   */
  public Bio_enroll_final_result(
    boolean success)
  {
    this();
    this.success = success;
    setSuccessIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Bio_enroll_final_result(Bio_enroll_final_result other) {
    // Copying the whole bitfield carries over whether success was set, independent of its value.
    __isset_bitfield = other.__isset_bitfield;
    this.success = other.success;
    // Enum constants are shared rather than copied, since each constant is a single instance.
    if (other.isSetCause()) {
      this.cause = other.cause;
    }
    if (other.isSetBio1_templates()) {
      // Builds a new list sized to the source and passes each element to the User_templates copy
      // constructor, so the two structs do not share list objects.
      List<User_templates> __this__bio1_templates = new ArrayList<User_templates>(other.bio1_templates.size());
      for (User_templates other_element : other.bio1_templates) {
        __this__bio1_templates.add(new User_templates(other_element));
      }
      this.bio1_templates = __this__bio1_templates;
    }
    if (other.isSetBio2_templates()) {
      List<User_templates> __this__bio2_templates = new ArrayList<User_templates>(other.bio2_templates.size());
      for (User_templates other_element : other.bio2_templates) {
        __this__bio2_templates.add(new User_templates(other_element));
      }
      this.bio2_templates = __this__bio2_templates;
    }
    if (other.isSetBest_images()) {
      List<Bio_sensor_image> __this__best_images = new ArrayList<Bio_sensor_image>(other.best_images.size());
      for (Bio_sensor_image other_element : other.best_images) {
        __this__best_images.add(new Bio_sensor_image(other_element));
      }
      this.best_images = __this__best_images;
    }
    if (other.isSetBio_qualities()) {
      // Byte and Short wrappers are immutable, so a plain list copy is enough to detach the copy
      // from the source.
      List<Byte> __this__bio_qualities = new ArrayList<Byte>(other.bio_qualities);
      this.bio_qualities = __this__bio_qualities;
    }
    if (other.isSetSecurity_compatibilities()) {
      List<Short> __this__security_compatibilities = new ArrayList<Short>(other.security_compatibilities);
      this.security_compatibilities = __this__security_compatibilities;
    }
    if (other.isSetAcquisition_status()) {
      // Copies through Bio_acquisition_status's own copy constructor instead of sharing the
      // reference.
      this.acquisition_status = new Bio_acquisition_status(other.acquisition_status);
    }
    if (other.isSetConsolidation_status()) {
      // Element references are reused because they are enum constants; only the list itself is
      // new.
      List<Bio_consolidation_status> __this__consolidation_status = new ArrayList<Bio_consolidation_status>(other.consolidation_status.size());
      for (Bio_consolidation_status other_element : other.consolidation_status) {
        __this__consolidation_status.add(other_element);
      }
      this.consolidation_status = __this__consolidation_status;
    }
  }

  /**
   * Delegates to the copy constructor, so the copy has the same set or unset state for every
   * field.
   */
  public Bio_enroll_final_result deepCopy() {
    return new Bio_enroll_final_result(this);
  }

  @Override
  public void clear() {
    // Both clears the success bit and resets its value, then nulls every optional field, returning
    // the object to the state the no-arg constructor leaves.
    setSuccessIsSet(false);
    this.success = false;
    this.cause = null;
    this.bio1_templates = null;
    this.bio2_templates = null;
    this.best_images = null;
    this.bio_qualities = null;
    this.security_compatibilities = null;
    this.acquisition_status = null;
    this.consolidation_status = null;
  }

  public boolean isSuccess() {
    return this.success;
  }

  /**
   * Returns this so calls can be chained, for example new
   * Bio_enroll_final_result().setSuccess(true).setCause(c).
   */
  public Bio_enroll_final_result setSuccess(boolean success) {
    this.success = success;
    setSuccessIsSet(true);
    return this;
  }

  /**
   * Clears only the bit; the boolean value itself stays as it was, and the standard writer still
   * emits it.
   */
  public void unsetSuccess() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __SUCCESS_ISSET_ID);
  }

  /** Returns true if field success is set (has been assigned a value) and false otherwise */
  public boolean isSetSuccess() {
    // Reads bit 0 of the bitfield; this, not the boolean's value, decides whether success counts
    // as present.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __SUCCESS_ISSET_ID);
  }

  /**
   * Sets or clears bit 0 without touching the success value.
   */
  public void setSuccessIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __SUCCESS_ISSET_ID, value);
  }

  /**
   * 
   * @see Bio_failure_cause
   */
  public Bio_failure_cause getCause() {
    return this.cause;
  }

  /**
   * 
   * @see Bio_failure_cause
   */
  public Bio_enroll_final_result setCause(Bio_failure_cause cause) {
    // Passing null here is the same as unsetCause, because the set state is just non-null.
    this.cause = cause;
    return this;
  }

  public void unsetCause() {
    this.cause = null;
  }

  /** Returns true if field cause is set (has been assigned a value) and false otherwise */
  public boolean isSetCause() {
    // A cause is set exactly when the field is non-null.
    return this.cause != null;
  }

  /**
   * Only false has an effect; true cannot give a value to a null field, so it leaves the field as
   * it is, which is why read paths call it after assigning.
   */
  public void setCauseIsSet(boolean value) {
    if (!value) {
      this.cause = null;
    }
  }

  /**
   * Reports 0 both for an unset list and for an empty one, so callers cannot tell those two cases
   * apart from this value.
   */
  public int getBio1_templatesSize() {
    return (this.bio1_templates == null) ? 0 : this.bio1_templates.size();
  }

  /**
   * Unlike the size method, this yields null rather than an empty iterator when the list is unset,
   * so callers must check before looping.
   */
  public java.util.Iterator<User_templates> getBio1_templatesIterator() {
    return (this.bio1_templates == null) ? null : this.bio1_templates.iterator();
  }

  /**
   * Creates the list on first use, so adding one element also turns the field from unset to set.
   */
  public void addToBio1_templates(User_templates elem) {
    if (this.bio1_templates == null) {
      this.bio1_templates = new ArrayList<User_templates>();
    }
    this.bio1_templates.add(elem);
  }

  /**
   * Returns the live list, not a copy; changes made through it appear in this struct and in what
   * write() emits.
   */
  public List<User_templates> getBio1_templates() {
    return this.bio1_templates;
  }

  /**
   * Stores the caller's list reference directly, so later changes to that list are visible here; a
   * null argument unsets the field.
   */
  public Bio_enroll_final_result setBio1_templates(List<User_templates> bio1_templates) {
    this.bio1_templates = bio1_templates;
    return this;
  }

  public void unsetBio1_templates() {
    this.bio1_templates = null;
  }

  /** Returns true if field bio1_templates is set (has been assigned a value) and false otherwise */
  public boolean isSetBio1_templates() {
    return this.bio1_templates != null;
  }

  /**
   * As with cause, only false acts, by dropping the list.
   */
  public void setBio1_templatesIsSet(boolean value) {
    if (!value) {
      this.bio1_templates = null;
    }
  }

  public int getBio2_templatesSize() {
    return (this.bio2_templates == null) ? 0 : this.bio2_templates.size();
  }

  public java.util.Iterator<User_templates> getBio2_templatesIterator() {
    return (this.bio2_templates == null) ? null : this.bio2_templates.iterator();
  }

  /**
   * Lazily creates the second template list the same way as the first.
   */
  public void addToBio2_templates(User_templates elem) {
    if (this.bio2_templates == null) {
      this.bio2_templates = new ArrayList<User_templates>();
    }
    this.bio2_templates.add(elem);
  }

  public List<User_templates> getBio2_templates() {
    return this.bio2_templates;
  }

  public Bio_enroll_final_result setBio2_templates(List<User_templates> bio2_templates) {
    this.bio2_templates = bio2_templates;
    return this;
  }

  public void unsetBio2_templates() {
    this.bio2_templates = null;
  }

  /** Returns true if field bio2_templates is set (has been assigned a value) and false otherwise */
  public boolean isSetBio2_templates() {
    return this.bio2_templates != null;
  }

  public void setBio2_templatesIsSet(boolean value) {
    if (!value) {
      this.bio2_templates = null;
    }
  }

  public int getBest_imagesSize() {
    return (this.best_images == null) ? 0 : this.best_images.size();
  }

  public java.util.Iterator<Bio_sensor_image> getBest_imagesIterator() {
    return (this.best_images == null) ? null : this.best_images.iterator();
  }

  /**
   * Lazily creates the image list before appending.
   */
  public void addToBest_images(Bio_sensor_image elem) {
    if (this.best_images == null) {
      this.best_images = new ArrayList<Bio_sensor_image>();
    }
    this.best_images.add(elem);
  }

  public List<Bio_sensor_image> getBest_images() {
    return this.best_images;
  }

  public Bio_enroll_final_result setBest_images(List<Bio_sensor_image> best_images) {
    this.best_images = best_images;
    return this;
  }

  public void unsetBest_images() {
    this.best_images = null;
  }

  /** Returns true if field best_images is set (has been assigned a value) and false otherwise */
  public boolean isSetBest_images() {
    return this.best_images != null;
  }

  public void setBest_imagesIsSet(boolean value) {
    if (!value) {
      this.best_images = null;
    }
  }

  public int getBio_qualitiesSize() {
    return (this.bio_qualities == null) ? 0 : this.bio_qualities.size();
  }

  public java.util.Iterator<Byte> getBio_qualitiesIterator() {
    return (this.bio_qualities == null) ? null : this.bio_qualities.iterator();
  }

  /**
   * The primitive argument is boxed to Byte when stored.
   */
  public void addToBio_qualities(byte elem) {
    if (this.bio_qualities == null) {
      this.bio_qualities = new ArrayList<Byte>();
    }
    this.bio_qualities.add(elem);
  }

  public List<Byte> getBio_qualities() {
    return this.bio_qualities;
  }

  public Bio_enroll_final_result setBio_qualities(List<Byte> bio_qualities) {
    this.bio_qualities = bio_qualities;
    return this;
  }

  public void unsetBio_qualities() {
    this.bio_qualities = null;
  }

  /** Returns true if field bio_qualities is set (has been assigned a value) and false otherwise */
  public boolean isSetBio_qualities() {
    return this.bio_qualities != null;
  }

  public void setBio_qualitiesIsSet(boolean value) {
    if (!value) {
      this.bio_qualities = null;
    }
  }

  public int getSecurity_compatibilitiesSize() {
    return (this.security_compatibilities == null) ? 0 : this.security_compatibilities.size();
  }

  public java.util.Iterator<Short> getSecurity_compatibilitiesIterator() {
    return (this.security_compatibilities == null) ? null : this.security_compatibilities.iterator();
  }

  /**
   * The primitive argument is boxed to Short when stored; the list is created on first add.
   */
  public void addToSecurity_compatibilities(short elem) {
    if (this.security_compatibilities == null) {
      this.security_compatibilities = new ArrayList<Short>();
    }
    this.security_compatibilities.add(elem);
  }

  public List<Short> getSecurity_compatibilities() {
    return this.security_compatibilities;
  }

  public Bio_enroll_final_result setSecurity_compatibilities(List<Short> security_compatibilities) {
    this.security_compatibilities = security_compatibilities;
    return this;
  }

  public void unsetSecurity_compatibilities() {
    this.security_compatibilities = null;
  }

  /** Returns true if field security_compatibilities is set (has been assigned a value) and false otherwise */
  public boolean isSetSecurity_compatibilities() {
    return this.security_compatibilities != null;
  }

  public void setSecurity_compatibilitiesIsSet(boolean value) {
    if (!value) {
      this.security_compatibilities = null;
    }
  }

  public Bio_acquisition_status getAcquisition_status() {
    return this.acquisition_status;
  }

  /**
   * Stores the reference without copying; null unsets it.
   */
  public Bio_enroll_final_result setAcquisition_status(Bio_acquisition_status acquisition_status) {
    this.acquisition_status = acquisition_status;
    return this;
  }

  public void unsetAcquisition_status() {
    this.acquisition_status = null;
  }

  /** Returns true if field acquisition_status is set (has been assigned a value) and false otherwise */
  public boolean isSetAcquisition_status() {
    return this.acquisition_status != null;
  }

  public void setAcquisition_statusIsSet(boolean value) {
    if (!value) {
      this.acquisition_status = null;
    }
  }

  public int getConsolidation_statusSize() {
    return (this.consolidation_status == null) ? 0 : this.consolidation_status.size();
  }

  public java.util.Iterator<Bio_consolidation_status> getConsolidation_statusIterator() {
    return (this.consolidation_status == null) ? null : this.consolidation_status.iterator();
  }

  /**
   * Lazily creates the list before appending the status constant, which may be null if the caller
   * passes null.
   */
  public void addToConsolidation_status(Bio_consolidation_status elem) {
    if (this.consolidation_status == null) {
      this.consolidation_status = new ArrayList<Bio_consolidation_status>();
    }
    this.consolidation_status.add(elem);
  }

  public List<Bio_consolidation_status> getConsolidation_status() {
    return this.consolidation_status;
  }

  public Bio_enroll_final_result setConsolidation_status(List<Bio_consolidation_status> consolidation_status) {
    this.consolidation_status = consolidation_status;
    return this;
  }

  public void unsetConsolidation_status() {
    this.consolidation_status = null;
  }

  /** Returns true if field consolidation_status is set (has been assigned a value) and false otherwise */
  public boolean isSetConsolidation_status() {
    return this.consolidation_status != null;
  }

  public void setConsolidation_statusIsSet(boolean value) {
    if (!value) {
      this.consolidation_status = null;
    }
  }

  /**
   * Generic setter keyed by field: a null value unsets that field, anything else is cast to the
   * field's type, so a value of the wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SUCCESS:
      if (value == null) {
        unsetSuccess();
      } else {
        // Unboxes the Boolean and also marks success as set.
        setSuccess((Boolean)value);
      }
      break;

    case CAUSE:
      if (value == null) {
        unsetCause();
      } else {
        setCause((Bio_failure_cause)value);
      }
      break;

    case BIO1_TEMPLATES:
      if (value == null) {
        unsetBio1_templates();
      } else {
        // The cast to a typed list is unchecked, so a list holding the wrong element type is
        // accepted here and only fails later when elements are used or written.
        setBio1_templates((List<User_templates>)value);
      }
      break;

    case BIO2_TEMPLATES:
      if (value == null) {
        unsetBio2_templates();
      } else {
        setBio2_templates((List<User_templates>)value);
      }
      break;

    case BEST_IMAGES:
      if (value == null) {
        unsetBest_images();
      } else {
        setBest_images((List<Bio_sensor_image>)value);
      }
      break;

    case BIO_QUALITIES:
      if (value == null) {
        unsetBio_qualities();
      } else {
        setBio_qualities((List<Byte>)value);
      }
      break;

    case SECURITY_COMPATIBILITIES:
      if (value == null) {
        unsetSecurity_compatibilities();
      } else {
        setSecurity_compatibilities((List<Short>)value);
      }
      break;

    case ACQUISITION_STATUS:
      if (value == null) {
        unsetAcquisition_status();
      } else {
        setAcquisition_status((Bio_acquisition_status)value);
      }
      break;

    case CONSOLIDATION_STATUS:
      if (value == null) {
        unsetConsolidation_status();
      } else {
        setConsolidation_status((List<Bio_consolidation_status>)value);
      }
      break;

    }
  }

  /**
   * Generic getter used together with setFieldValue and isSet; unset optional fields come back as
   * null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SUCCESS:
      // Autoboxes the boolean, so even an unset success returns its current value rather than
      // null.
      return isSuccess();

    case CAUSE:
      return getCause();

    case BIO1_TEMPLATES:
      return getBio1_templates();

    case BIO2_TEMPLATES:
      return getBio2_templates();

    case BEST_IMAGES:
      return getBest_images();

    case BIO_QUALITIES:
      return getBio_qualities();

    case SECURITY_COMPATIBILITIES:
      return getSecurity_compatibilities();

    case ACQUISITION_STATUS:
      return getAcquisition_status();

    case CONSOLIDATION_STATUS:
      return getConsolidation_status();

    }
    // Reached only if a constant has no case; a null field fails earlier because switching on a
    // null enum throws NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly so the caller gets an IllegalArgumentException instead of the
    // NullPointerException a switch on null would give.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SUCCESS:
      return isSetSuccess();
    case CAUSE:
      return isSetCause();
    case BIO1_TEMPLATES:
      return isSetBio1_templates();
    case BIO2_TEMPLATES:
      return isSetBio2_templates();
    case BEST_IMAGES:
      return isSetBest_images();
    case BIO_QUALITIES:
      return isSetBio_qualities();
    case SECURITY_COMPATIBILITIES:
      return isSetSecurity_compatibilities();
    case ACQUISITION_STATUS:
      return isSetAcquisition_status();
    case CONSOLIDATION_STATUS:
      return isSetConsolidation_status();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Routes to the typed overload for this class and its subclasses; any other type, or null, is
    // unequal.
    if (that == null)
      return false;
    if (that instanceof Bio_enroll_final_result)
      return this.equals((Bio_enroll_final_result)that);
    return false;
  }

  public boolean equals(Bio_enroll_final_result that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Both presence flags are fixed at true, so the success values are always compared and its set
    // bit plays no part in equality.
    boolean this_present_success = true;
    boolean that_present_success = true;
    if (this_present_success || that_present_success) {
      if (!(this_present_success && that_present_success))
        return false;
      if (this.success != that.success)
        return false;
    }

    // For each optional field: both unset counts as equal, exactly one set makes the structs
    // unequal, and both set compares the values.
    boolean this_present_cause = true && this.isSetCause();
    boolean that_present_cause = true && that.isSetCause();
    if (this_present_cause || that_present_cause) {
      if (!(this_present_cause && that_present_cause))
        return false;
      if (!this.cause.equals(that.cause))
        return false;
    }

    boolean this_present_bio1_templates = true && this.isSetBio1_templates();
    boolean that_present_bio1_templates = true && that.isSetBio1_templates();
    if (this_present_bio1_templates || that_present_bio1_templates) {
      if (!(this_present_bio1_templates && that_present_bio1_templates))
        return false;
      // List equals compares element by element in order, so the same templates in a different
      // order make the structs unequal.
      if (!this.bio1_templates.equals(that.bio1_templates))
        return false;
    }

    boolean this_present_bio2_templates = true && this.isSetBio2_templates();
    boolean that_present_bio2_templates = true && that.isSetBio2_templates();
    if (this_present_bio2_templates || that_present_bio2_templates) {
      if (!(this_present_bio2_templates && that_present_bio2_templates))
        return false;
      if (!this.bio2_templates.equals(that.bio2_templates))
        return false;
    }

    boolean this_present_best_images = true && this.isSetBest_images();
    boolean that_present_best_images = true && that.isSetBest_images();
    if (this_present_best_images || that_present_best_images) {
      if (!(this_present_best_images && that_present_best_images))
        return false;
      if (!this.best_images.equals(that.best_images))
        return false;
    }

    boolean this_present_bio_qualities = true && this.isSetBio_qualities();
    boolean that_present_bio_qualities = true && that.isSetBio_qualities();
    if (this_present_bio_qualities || that_present_bio_qualities) {
      if (!(this_present_bio_qualities && that_present_bio_qualities))
        return false;
      if (!this.bio_qualities.equals(that.bio_qualities))
        return false;
    }

    boolean this_present_security_compatibilities = true && this.isSetSecurity_compatibilities();
    boolean that_present_security_compatibilities = true && that.isSetSecurity_compatibilities();
    if (this_present_security_compatibilities || that_present_security_compatibilities) {
      if (!(this_present_security_compatibilities && that_present_security_compatibilities))
        return false;
      if (!this.security_compatibilities.equals(that.security_compatibilities))
        return false;
    }

    boolean this_present_acquisition_status = true && this.isSetAcquisition_status();
    boolean that_present_acquisition_status = true && that.isSetAcquisition_status();
    if (this_present_acquisition_status || that_present_acquisition_status) {
      if (!(this_present_acquisition_status && that_present_acquisition_status))
        return false;
      if (!this.acquisition_status.equals(that.acquisition_status))
        return false;
    }

    boolean this_present_consolidation_status = true && this.isSetConsolidation_status();
    boolean that_present_consolidation_status = true && that.isSetConsolidation_status();
    if (this_present_consolidation_status || that_present_consolidation_status) {
      if (!(this_present_consolidation_status && that_present_consolidation_status))
        return false;
      if (!this.consolidation_status.equals(that.consolidation_status))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field folds in a set or unset marker and then its value, multiplying by 8191 with int
    // wraparound. With success true and cause unset: 1*8191+131071 = 139262, then
    // 139262*8191+524287 = 1141219329; the next multiplication overflows and wraps, which is
    // expected.
    int hashCode = 1;

    // Uses the success value itself, not its set bit, in line with equals.
    hashCode = hashCode * 8191 + ((success) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetCause()) ? 131071 : 524287);
    // Hashes the enum's numeric value rather than its identity hash, so the result is the same
    // across runs.
    if (isSetCause())
      hashCode = hashCode * 8191 + cause.getValue();

    hashCode = hashCode * 8191 + ((isSetBio1_templates()) ? 131071 : 524287);
    if (isSetBio1_templates())
      hashCode = hashCode * 8191 + bio1_templates.hashCode();

    hashCode = hashCode * 8191 + ((isSetBio2_templates()) ? 131071 : 524287);
    if (isSetBio2_templates())
      hashCode = hashCode * 8191 + bio2_templates.hashCode();

    hashCode = hashCode * 8191 + ((isSetBest_images()) ? 131071 : 524287);
    if (isSetBest_images())
      hashCode = hashCode * 8191 + best_images.hashCode();

    hashCode = hashCode * 8191 + ((isSetBio_qualities()) ? 131071 : 524287);
    if (isSetBio_qualities())
      hashCode = hashCode * 8191 + bio_qualities.hashCode();

    hashCode = hashCode * 8191 + ((isSetSecurity_compatibilities()) ? 131071 : 524287);
    if (isSetSecurity_compatibilities())
      hashCode = hashCode * 8191 + security_compatibilities.hashCode();

    hashCode = hashCode * 8191 + ((isSetAcquisition_status()) ? 131071 : 524287);
    if (isSetAcquisition_status())
      hashCode = hashCode * 8191 + acquisition_status.hashCode();

    hashCode = hashCode * 8191 + ((isSetConsolidation_status()) ? 131071 : 524287);
    if (isSetConsolidation_status())
      hashCode = hashCode * 8191 + consolidation_status.hashCode();

    return hashCode;
  }

  @Override
  public int compareTo(Bio_enroll_final_result other) {
    // Instances of different classes are ordered by class name before any field is looked at; a
    // null other throws NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false first, so a struct whose field is unset sorts before one where
    // it is set, and fields are compared in id order 1 to 9.
    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuccess()) {
      // Value comparison runs only when this side is set; the line above already guarantees the
      // other side is set too.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCause()).compareTo(other.isSetCause());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCause()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cause, other.cause);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBio1_templates()).compareTo(other.isSetBio1_templates());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBio1_templates()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bio1_templates, other.bio1_templates);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBio2_templates()).compareTo(other.isSetBio2_templates());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBio2_templates()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bio2_templates, other.bio2_templates);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBest_images()).compareTo(other.isSetBest_images());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBest_images()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.best_images, other.best_images);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBio_qualities()).compareTo(other.isSetBio_qualities());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBio_qualities()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bio_qualities, other.bio_qualities);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSecurity_compatibilities()).compareTo(other.isSetSecurity_compatibilities());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSecurity_compatibilities()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.security_compatibilities, other.security_compatibilities);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAcquisition_status()).compareTo(other.isSetAcquisition_status());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAcquisition_status()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.acquisition_status, other.acquisition_status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConsolidation_status()).compareTo(other.isSetConsolidation_status());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConsolidation_status()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.consolidation_status, other.consolidation_status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Resolves an id read from the wire to a field constant, or null for an id this struct does not
   * know.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Picks the scheme that matches the protocol and fills this object from it; fields absent from
   * the input keep whatever value they already had.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  /**
   * Writes through the matching scheme; both schemes call or assume validate so a bad nested
   * status stops the write.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Builds text like Bio_enroll_final_result(success:true, cause:X); success always appears,
    // optional fields only when set.
    StringBuilder sb = new StringBuilder("Bio_enroll_final_result(");
    boolean first = true;

    // Success is printed unconditionally, so first is already false before any optional field is
    // appended.
    sb.append("success:");
    sb.append(this.success);
    first = false;
    // The first flag decides whether a comma separator is needed before this entry.
    if (isSetCause()) {
      if (!first) sb.append(", ");
      sb.append("cause:");
      if (this.cause == null) {
        sb.append("null");
      } else {
        sb.append(this.cause);
      }
      first = false;
    }
    if (isSetBio1_templates()) {
      if (!first) sb.append(", ");
      sb.append("bio1_templates:");
      if (this.bio1_templates == null) {
        sb.append("null");
      } else {
        sb.append(this.bio1_templates);
      }
      first = false;
    }
    if (isSetBio2_templates()) {
      if (!first) sb.append(", ");
      sb.append("bio2_templates:");
      if (this.bio2_templates == null) {
        sb.append("null");
      } else {
        sb.append(this.bio2_templates);
      }
      first = false;
    }
    if (isSetBest_images()) {
      if (!first) sb.append(", ");
      sb.append("best_images:");
      if (this.best_images == null) {
        sb.append("null");
      } else {
        sb.append(this.best_images);
      }
      first = false;
    }
    if (isSetBio_qualities()) {
      if (!first) sb.append(", ");
      sb.append("bio_qualities:");
      if (this.bio_qualities == null) {
        sb.append("null");
      } else {
        sb.append(this.bio_qualities);
      }
      first = false;
    }
    if (isSetSecurity_compatibilities()) {
      if (!first) sb.append(", ");
      sb.append("security_compatibilities:");
      if (this.security_compatibilities == null) {
        sb.append("null");
      } else {
        sb.append(this.security_compatibilities);
      }
      first = false;
    }
    if (isSetAcquisition_status()) {
      if (!first) sb.append(", ");
      sb.append("acquisition_status:");
      if (this.acquisition_status == null) {
        sb.append("null");
      } else {
        sb.append(this.acquisition_status);
      }
      first = false;
    }
    if (isSetConsolidation_status()) {
      if (!first) sb.append(", ");
      sb.append("consolidation_status:");
      if (this.consolidation_status == null) {
        sb.append("null");
      } else {
        sb.append(this.consolidation_status);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only the nested acquisition status; the required success flag is checked in the
   * standard reader instead.
   */
  public void validate() throws org.apache.thrift.TException {
    if (acquisition_status != null) {
      acquisition_status.validate();
    }
  }

  /**
   * Java serialization writes this struct in Thrift compact form, with any TException wrapped as
   * an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads back what writeObject produced using the same compact protocol, which selects the
   * standard scheme.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Must follow the bitfield reset so success's set state comes only from the incoming data.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Protocols that report StandardScheme, such as binary and compact, get the tagged reader and
   * writer; all others, notably the tuple protocol, get the tuple scheme.
   */
  private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  /**
   * Supplies a fresh standard scheme on each request so no state is shared between reads.
   */
  private static class Bio_enroll_final_resultStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public Bio_enroll_final_resultStandardScheme getScheme() {
      return new Bio_enroll_final_resultStandardScheme();
    }
  }

  /**
   * Tagged form: each field is written with its id and type, so readers can skip unknown or
   * mistyped fields and fields may arrive in any order.
   */
  private static class Bio_enroll_final_resultStandardScheme extends org.apache.thrift.scheme.StandardScheme<Bio_enroll_final_result> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, Bio_enroll_final_result struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      // Consumes the struct header before looping over fields until STOP.
      iprot.readStructBegin();
      while (true)
      {
        // Reads one field header at a time; the loop exits only when the STOP marker arrives.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Dispatch is by numeric id, not name; a field id seen twice replaces the value read
        // earlier.
        switch (schemeField.id) {
          case 1: // SUCCESS
            // A field whose wire type does not match is skipped rather than rejected, so success
            // would then stay unset and the later check throws.
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.success = iprot.readBool();
              struct.setSuccessIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CAUSE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // An integer that matches no known cause gives null, which leaves cause unset even
              // though the field was present.
              struct.cause = Bio_failure_cause.findByValue(iprot.readI32());
              struct.setCauseIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // BIO1_TEMPLATES
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // The list header gives the element count used both to size the ArrayList and to
                // bound the loop.
                org.apache.thrift.protocol.TList _list66 = iprot.readListBegin();
                struct.bio1_templates = new ArrayList<User_templates>(_list66.size);
                User_templates _elem67;
                for (int _i68 = 0; _i68 < _list66.size; ++_i68)
                {
                  _elem67 = new User_templates();
                  // Each template element reads itself from the same protocol, advancing the
                  // stream past its bytes.
                  _elem67.read(iprot);
                  struct.bio1_templates.add(_elem67);
                }
                iprot.readListEnd();
              }
              // The list was already assigned, so this call only confirms the set state.
              struct.setBio1_templatesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // BIO2_TEMPLATES
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list69 = iprot.readListBegin();
                struct.bio2_templates = new ArrayList<User_templates>(_list69.size);
                User_templates _elem70;
                for (int _i71 = 0; _i71 < _list69.size; ++_i71)
                {
                  _elem70 = new User_templates();
                  _elem70.read(iprot);
                  struct.bio2_templates.add(_elem70);
                }
                iprot.readListEnd();
              }
              struct.setBio2_templatesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // BEST_IMAGES
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list72 = iprot.readListBegin();
                struct.best_images = new ArrayList<Bio_sensor_image>(_list72.size);
                Bio_sensor_image _elem73;
                for (int _i74 = 0; _i74 < _list72.size; ++_i74)
                {
                  _elem73 = new Bio_sensor_image();
                  _elem73.read(iprot);
                  struct.best_images.add(_elem73);
                }
                iprot.readListEnd();
              }
              struct.setBest_imagesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // BIO_QUALITIES
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list75 = iprot.readListBegin();
                // Quality bytes are read as raw signed bytes and boxed into the list.
                struct.bio_qualities = new ArrayList<Byte>(_list75.size);
                byte _elem76;
                for (int _i77 = 0; _i77 < _list75.size; ++_i77)
                {
                  _elem76 = iprot.readByte();
                  struct.bio_qualities.add(_elem76);
                }
                iprot.readListEnd();
              }
              struct.setBio_qualitiesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // SECURITY_COMPATIBILITIES
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list78 = iprot.readListBegin();
                struct.security_compatibilities = new ArrayList<Short>(_list78.size);
                short _elem79;
                for (int _i80 = 0; _i80 < _list78.size; ++_i80)
                {
                  _elem79 = iprot.readI16();
                  struct.security_compatibilities.add(_elem79);
                }
                iprot.readListEnd();
              }
              struct.setSecurity_compatibilitiesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // ACQUISITION_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A new status object is created before reading, so nothing from a previous value
              // carries over.
              struct.acquisition_status = new Bio_acquisition_status();
              struct.acquisition_status.read(iprot);
              struct.setAcquisition_statusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // CONSOLIDATION_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list81 = iprot.readListBegin();
                struct.consolidation_status = new ArrayList<Bio_consolidation_status>(_list81.size);
                Bio_consolidation_status _elem82;
                for (int _i83 = 0; _i83 < _list81.size; ++_i83)
                {
                  // Values with no matching constant are dropped, so the list can be shorter than
                  // the wire count: a 3-element wire list with one unknown value yields 2 entries.
                  _elem82 = Bio_consolidation_status.findByValue(iprot.readI32());
                  if (_elem82 != null)
                  {
                    struct.consolidation_status.add(_elem82);
                  }
                }
                iprot.readListEnd();
              }
              struct.setConsolidation_statusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown field ids are skipped by type, which lets this reader accept data carrying
          // fields it does not define.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // Required-field checks run only after the whole struct is consumed, so the stream is left
      // positioned after it even when the check fails.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetSuccess()) {
        // Success is a primitive, so only its set bit can show whether the data contained it;
        // absence is reported as a protocol error.
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'success' was not found in serialized data! Struct: " + toString());
      }
      // Runs the nested acquisition status check last, after all fields are in place.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Bio_enroll_final_result struct) throws org.apache.thrift.TException {
      // Validating before any output means a failing nested status leaves nothing partially
      // written for this struct.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Success is always written, even when its set bit is clear, using its current value.
      oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
      oprot.writeBool(struct.success);
      oprot.writeFieldEnd();
      // Optional fields are written only when non-null, so unset fields take no space and a reader
      // sees them as absent.
      if (struct.cause != null) {
        if (struct.isSetCause()) {
          oprot.writeFieldBegin(CAUSE_FIELD_DESC);
          oprot.writeI32(struct.cause.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.bio1_templates != null) {
        if (struct.isSetBio1_templates()) {
          oprot.writeFieldBegin(BIO1_TEMPLATES_FIELD_DESC);
          {
            // Lists are prefixed with element type and count; each template then writes itself in
            // full.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.bio1_templates.size()));
            for (User_templates _iter84 : struct.bio1_templates)
            {
              _iter84.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.bio2_templates != null) {
        if (struct.isSetBio2_templates()) {
          oprot.writeFieldBegin(BIO2_TEMPLATES_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.bio2_templates.size()));
            for (User_templates _iter85 : struct.bio2_templates)
            {
              _iter85.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.best_images != null) {
        if (struct.isSetBest_images()) {
          oprot.writeFieldBegin(BEST_IMAGES_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.best_images.size()));
            for (Bio_sensor_image _iter86 : struct.best_images)
            {
              _iter86.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.bio_qualities != null) {
        if (struct.isSetBio_qualities()) {
          oprot.writeFieldBegin(BIO_QUALITIES_FIELD_DESC);
          {
            // Unboxes each Byte while writing, so a null element in the list would throw
            // NullPointerException.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.BYTE, struct.bio_qualities.size()));
            for (byte _iter87 : struct.bio_qualities)
            {
              oprot.writeByte(_iter87);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.security_compatibilities != null) {
        if (struct.isSetSecurity_compatibilities()) {
          oprot.writeFieldBegin(SECURITY_COMPATIBILITIES_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I16, struct.security_compatibilities.size()));
            for (short _iter88 : struct.security_compatibilities)
            {
              oprot.writeI16(_iter88);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.acquisition_status != null) {
        if (struct.isSetAcquisition_status()) {
          oprot.writeFieldBegin(ACQUISITION_STATUS_FIELD_DESC);
          struct.acquisition_status.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.consolidation_status != null) {
        if (struct.isSetConsolidation_status()) {
          oprot.writeFieldBegin(CONSOLIDATION_STATUS_FIELD_DESC);
          {
            // Enum lists travel as 32-bit values taken from getValue, the same form the reader
            // maps back with findByValue.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I32, struct.consolidation_status.size()));
            for (Bio_consolidation_status _iter89 : struct.consolidation_status)
            {
              oprot.writeI32(_iter89.getValue());
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the reader's field loop; without it the reader would run into
      // the following data.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class Bio_enroll_final_resultTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public Bio_enroll_final_resultTupleScheme getScheme() {
      return new Bio_enroll_final_resultTupleScheme();
    }
  }

  /**
   * Compact form with no field headers: success first, then an 8-bit presence mask, then only the
   * set optional fields in id order, so writer and reader must agree exactly on field order.
   */
  private static class Bio_enroll_final_resultTupleScheme extends org.apache.thrift.scheme.TupleScheme<Bio_enroll_final_result> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Bio_enroll_final_result struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Success is written without checking its set bit, and the reader always marks it set.
      oprot.writeBool(struct.success);
      // Bit n records whether the optional field at position n is present; with only cause and
      // acquisition status set, bits 0 and 6 are on.
      BitSet optionals = new BitSet();
      if (struct.isSetCause()) {
        optionals.set(0);
      }
      if (struct.isSetBio1_templates()) {
        optionals.set(1);
      }
      if (struct.isSetBio2_templates()) {
        optionals.set(2);
      }
      if (struct.isSetBest_images()) {
        optionals.set(3);
      }
      if (struct.isSetBio_qualities()) {
        optionals.set(4);
      }
      if (struct.isSetSecurity_compatibilities()) {
        optionals.set(5);
      }
      if (struct.isSetAcquisition_status()) {
        optionals.set(6);
      }
      if (struct.isSetConsolidation_status()) {
        optionals.set(7);
      }
      // Exactly 8 bits are written, one per optional field, matching the readBitSet(8) call on the
      // reading side.
      oprot.writeBitSet(optionals, 8);
      // Field payloads follow in the same order as the mask bits, which is all the reader has to
      // locate them.
      if (struct.isSetCause()) {
        oprot.writeI32(struct.cause.getValue());
      }
      if (struct.isSetBio1_templates()) {
        {
          // Tuple lists carry only a 32-bit count, no element type, because both sides already
          // know the type.
          oprot.writeI32(struct.bio1_templates.size());
          for (User_templates _iter90 : struct.bio1_templates)
          {
            _iter90.write(oprot);
          }
        }
      }
      if (struct.isSetBio2_templates()) {
        {
          oprot.writeI32(struct.bio2_templates.size());
          for (User_templates _iter91 : struct.bio2_templates)
          {
            _iter91.write(oprot);
          }
        }
      }
      if (struct.isSetBest_images()) {
        {
          oprot.writeI32(struct.best_images.size());
          for (Bio_sensor_image _iter92 : struct.best_images)
          {
            _iter92.write(oprot);
          }
        }
      }
      if (struct.isSetBio_qualities()) {
        {
          oprot.writeI32(struct.bio_qualities.size());
          for (byte _iter93 : struct.bio_qualities)
          {
            oprot.writeByte(_iter93);
          }
        }
      }
      if (struct.isSetSecurity_compatibilities()) {
        {
          oprot.writeI32(struct.security_compatibilities.size());
          for (short _iter94 : struct.security_compatibilities)
          {
            oprot.writeI16(_iter94);
          }
        }
      }
      if (struct.isSetAcquisition_status()) {
        // The nested status writes itself with the same tuple protocol, so it must also be read
        // back with one.
        struct.acquisition_status.write(oprot);
      }
      if (struct.isSetConsolidation_status()) {
        {
          oprot.writeI32(struct.consolidation_status.size());
          for (Bio_consolidation_status _iter95 : struct.consolidation_status)
          {
            oprot.writeI32(_iter95.getValue());
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Bio_enroll_final_result struct) throws org.apache.thrift.TException {
      // The cast assumes a tuple protocol; scheme() only selects this class for protocols that do
      // not report the standard scheme.
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Success comes first and is always marked set, so the required check used by the standard
      // reader is not needed here.
      struct.success = iprot.readBool();
      struct.setSuccessIsSet(true);
      // Each bit read here gates reading of one optional field, in the same order the writer used.
      BitSet incoming = iprot.readBitSet(8);
      if (incoming.get(0)) {
        struct.cause = Bio_failure_cause.findByValue(iprot.readI32());
        struct.setCauseIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // The element type is supplied by the reader because the tuple form does not store it;
          // only the count is taken from the stream.
          org.apache.thrift.protocol.TList _list96 = iprot.readListBegin(org.apache.thrift.protocol.TType.STRUCT);
          struct.bio1_templates = new ArrayList<User_templates>(_list96.size);
          User_templates _elem97;
          for (int _i98 = 0; _i98 < _list96.size; ++_i98)
          {
            _elem97 = new User_templates();
            _elem97.read(iprot);
            struct.bio1_templates.add(_elem97);
          }
        }
        struct.setBio1_templatesIsSet(true);
      }
      if (incoming.get(2)) {
        {
          org.apache.thrift.protocol.TList _list99 = iprot.readListBegin(org.apache.thrift.protocol.TType.STRUCT);
          struct.bio2_templates = new ArrayList<User_templates>(_list99.size);
          User_templates _elem100;
          for (int _i101 = 0; _i101 < _list99.size; ++_i101)
          {
            _elem100 = new User_templates();
            _elem100.read(iprot);
            struct.bio2_templates.add(_elem100);
          }
        }
        struct.setBio2_templatesIsSet(true);
      }
      if (incoming.get(3)) {
        {
          org.apache.thrift.protocol.TList _list102 = iprot.readListBegin(org.apache.thrift.protocol.TType.STRUCT);
          struct.best_images = new ArrayList<Bio_sensor_image>(_list102.size);
          Bio_sensor_image _elem103;
          for (int _i104 = 0; _i104 < _list102.size; ++_i104)
          {
            _elem103 = new Bio_sensor_image();
            _elem103.read(iprot);
            struct.best_images.add(_elem103);
          }
        }
        struct.setBest_imagesIsSet(true);
      }
      if (incoming.get(4)) {
        {
          org.apache.thrift.protocol.TList _list105 = iprot.readListBegin(org.apache.thrift.protocol.TType.BYTE);
          struct.bio_qualities = new ArrayList<Byte>(_list105.size);
          byte _elem106;
          for (int _i107 = 0; _i107 < _list105.size; ++_i107)
          {
            _elem106 = iprot.readByte();
            struct.bio_qualities.add(_elem106);
          }
        }
        struct.setBio_qualitiesIsSet(true);
      }
      if (incoming.get(5)) {
        {
          org.apache.thrift.protocol.TList _list108 = iprot.readListBegin(org.apache.thrift.protocol.TType.I16);
          struct.security_compatibilities = new ArrayList<Short>(_list108.size);
          short _elem109;
          for (int _i110 = 0; _i110 < _list108.size; ++_i110)
          {
            _elem109 = iprot.readI16();
            struct.security_compatibilities.add(_elem109);
          }
        }
        struct.setSecurity_compatibilitiesIsSet(true);
      }
      if (incoming.get(6)) {
        struct.acquisition_status = new Bio_acquisition_status();
        struct.acquisition_status.read(iprot);
        struct.setAcquisition_statusIsSet(true);
      }
      if (incoming.get(7)) {
        {
          org.apache.thrift.protocol.TList _list111 = iprot.readListBegin(org.apache.thrift.protocol.TType.I32);
          struct.consolidation_status = new ArrayList<Bio_consolidation_status>(_list111.size);
          Bio_consolidation_status _elem112;
          for (int _i113 = 0; _i113 < _list111.size; ++_i113)
          {
            // As in the standard reader, values with no matching constant are dropped, so the list
            // may hold fewer entries than the count read.
            _elem112 = Bio_consolidation_status.findByValue(iprot.readI32());
            if (_elem112 != null)
            {
              struct.consolidation_status.add(_elem112);
            }
          }
        }
        struct.setConsolidation_statusIsSet(true);
      }
    }
  }

}
