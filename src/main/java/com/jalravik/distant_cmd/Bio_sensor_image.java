/*
 * Holds one image record (four required pixel and resolution ints, a required compression enum,
 * required image bytes and four optional fields) and converts it to and from a Thrift protocol.
 * Primitive fields record whether they were assigned in a shared bit mask. Enum and byte-buffer
 * fields count as set when they are non-null. equals, hashCode, compareTo, toString and both wire
 * schemes all rely on these set tests. read and write take either the tagged standard scheme or
 * the positional tuple scheme from the protocol, and Java serialization goes through the compact
 * protocol. The standard write calls validate before any output, and the standard read ends by
 * checking that all six required fields arrived.
 */
package com.jalravik.distant_cmd;

import java.nio.ByteBuffer;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;

@SuppressWarnings({"cast", "rawtypes", "serial", "unchecked", "unused"})
public class Bio_sensor_image implements org.apache.thrift.TBase<Bio_sensor_image, Bio_sensor_image._Fields>, java.io.Serializable, Cloneable, Comparable<Bio_sensor_image> {
  // Struct descriptor passed to writeStructBegin by the standard writer; the field descriptors
  // below pair each wire id with its expected type, and the standard reader's switch must use the
  // same ids and types or those fields are skipped.
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Bio_sensor_image");

  // Ids 1 to 4 are I32, ids 5, 9 and 10 are enums sent as I32, id 6 is a STRING carrying binary,
  // and ids 7 and 8 are single bytes; changing an id here also means changing _Fields,
  // findByThriftId and the reader's case labels.
  private static final org.apache.thrift.protocol.TField WIDTH_IN_PIX_FIELD_DESC = new org.apache.thrift.protocol.TField("width_in_pix", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField HEIGHT_IN_PIX_FIELD_DESC = new org.apache.thrift.protocol.TField("height_in_pix", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField HORIZONTAL_RESOL_DPI_FIELD_DESC = new org.apache.thrift.protocol.TField("horizontal_resol_dpi", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField VERTICAL_RESOL_DPI_FIELD_DESC = new org.apache.thrift.protocol.TField("vertical_resol_dpi", org.apache.thrift.protocol.TType.I32, (short)4);
  private static final org.apache.thrift.protocol.TField COMPRESSION_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("compression_type", org.apache.thrift.protocol.TType.I32, (short)5);
  private static final org.apache.thrift.protocol.TField IMAGE_DATA_FIELD_DESC = new org.apache.thrift.protocol.TField("image_data", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField BITS_PER_PIXEL_FIELD_DESC = new org.apache.thrift.protocol.TField("bits_per_pixel", org.apache.thrift.protocol.TType.BYTE, (short)7);
  private static final org.apache.thrift.protocol.TField FINGER_NUMBER_FIELD_DESC = new org.apache.thrift.protocol.TField("finger_number", org.apache.thrift.protocol.TType.BYTE, (short)8);
  private static final org.apache.thrift.protocol.TField CONSOLIDATION_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("consolidation_status", org.apache.thrift.protocol.TType.I32, (short)9);
  private static final org.apache.thrift.protocol.TField IMAGE_FORMAT_FIELD_DESC = new org.apache.thrift.protocol.TField("image_format", org.apache.thrift.protocol.TType.I32, (short)10);

  // Each factory builds a new scheme instance on every getScheme call; scheme() chooses between
  // the two for each protocol.
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new Bio_sensor_imageStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new Bio_sensor_imageTupleSchemeFactory();

  // These ints have no null state, so their presence lives in bits 0 to 3 of __isset_bitfield;
  // without those bits a value of 0 cannot be told apart from unset.
  public int width_in_pix; // required
  public int height_in_pix; // required
  public int horizontal_resol_dpi; // required
  public int vertical_resol_dpi; // required
  // Enum and buffer fields use null as their unset marker, so their isSet methods test for null
  // and never touch the bit mask.
  public Bio_compression_type compression_type; // required
  public ByteBuffer image_data; // required
  // The optional byte fields use bits 4 and 5 of the mask; the standard and tuple writers emit
  // them only when those bits are set.
  public byte bits_per_pixel; // optional
  public byte finger_number; // optional
  public Bio_consolidation_status consolidation_status; // optional
  public Bio_image_format image_format; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Wire ids 1 to 10 here must match the TField descriptors, the findByThriftId switch and the
     * standard reader's case labels.
     */
    WIDTH_IN_PIX((short)1, "width_in_pix"),
    HEIGHT_IN_PIX((short)2, "height_in_pix"),
    HORIZONTAL_RESOL_DPI((short)3, "horizontal_resol_dpi"),
    VERTICAL_RESOL_DPI((short)4, "vertical_resol_dpi"),
    COMPRESSION_TYPE((short)5, "compression_type"),
    IMAGE_DATA((short)6, "image_data"),
    BITS_PER_PIXEL((short)7, "bits_per_pixel"),
    FINGER_NUMBER((short)8, "finger_number"),
    CONSOLIDATION_STATUS((short)9, "consolidation_status"),
    IMAGE_FORMAT((short)10, "image_format");

    /**
     * Name lookup table, filled once by the static block below from every constant's field name;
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
      // Maps wire ids to constants; any id outside 1 to 10 yields null, which fieldForId passes on
      // rather than rejecting.
      switch(fieldId) {
        case 1: // WIDTH_IN_PIX
          return WIDTH_IN_PIX;
        case 2: // HEIGHT_IN_PIX
          return HEIGHT_IN_PIX;
        case 3: // HORIZONTAL_RESOL_DPI
          return HORIZONTAL_RESOL_DPI;
        case 4: // VERTICAL_RESOL_DPI
          return VERTICAL_RESOL_DPI;
        case 5: // COMPRESSION_TYPE
          return COMPRESSION_TYPE;
        case 6: // IMAGE_DATA
          return IMAGE_DATA;
        case 7: // BITS_PER_PIXEL
          return BITS_PER_PIXEL;
        case 8: // FINGER_NUMBER
          return FINGER_NUMBER;
        case 9: // CONSOLIDATION_STATUS
          return CONSOLIDATION_STATUS;
        case 10: // IMAGE_FORMAT
          return IMAGE_FORMAT;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Example: findByThriftIdOrThrow(11) gets null from findByThriftId and throws
      // IllegalArgumentException with the message "Field 11 doesn't exist!".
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

    /**
     * Wire id and schema name of each constant, exposed through the TFieldIdEnum getters.
     */
    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    @Override
    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __WIDTH_IN_PIX_ISSET_ID = 0;
  private static final int __HEIGHT_IN_PIX_ISSET_ID = 1;
  private static final int __HORIZONTAL_RESOL_DPI_ISSET_ID = 2;
  private static final int __VERTICAL_RESOL_DPI_ISSET_ID = 3;
  private static final int __BITS_PER_PIXEL_ISSET_ID = 4;
  private static final int __FINGER_NUMBER_ISSET_ID = 5;
  // Six bits of this byte are in use, indexed by the ISSET_ID constants 0 to 5, and EncodingUtils
  // sets, clears and tests one bit at a time. The copy constructor copies the whole byte and
  // readObject zeroes it.
  private byte __isset_bitfield = 0;
  // Lists the four fields marked OPTIONAL in metaDataMap, in the same order as the tuple scheme's
  // bit positions 0 to 3.
  private static final _Fields optionals[] = {_Fields.BITS_PER_PIXEL,_Fields.FINGER_NUMBER,_Fields.CONSOLIDATION_STATUS,_Fields.IMAGE_FORMAT};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps its entries in _Fields declaration order; each entry records the field's name,
    // whether it is required or optional, and its value type.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.WIDTH_IN_PIX, new org.apache.thrift.meta_data.FieldMetaData("width_in_pix", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.HEIGHT_IN_PIX, new org.apache.thrift.meta_data.FieldMetaData("height_in_pix", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.HORIZONTAL_RESOL_DPI, new org.apache.thrift.meta_data.FieldMetaData("horizontal_resol_dpi", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.VERTICAL_RESOL_DPI, new org.apache.thrift.meta_data.FieldMetaData("vertical_resol_dpi", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.COMPRESSION_TYPE, new org.apache.thrift.meta_data.FieldMetaData("compression_type", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Bio_compression_type.class)));
    // The extra true argument marks this STRING as binary data rather than text.
    tmpMap.put(_Fields.IMAGE_DATA, new org.apache.thrift.meta_data.FieldMetaData("image_data", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING            , true)));
    tmpMap.put(_Fields.BITS_PER_PIXEL, new org.apache.thrift.meta_data.FieldMetaData("bits_per_pixel", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE)));
    tmpMap.put(_Fields.FINGER_NUMBER, new org.apache.thrift.meta_data.FieldMetaData("finger_number", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE)));
    tmpMap.put(_Fields.CONSOLIDATION_STATUS, new org.apache.thrift.meta_data.FieldMetaData("consolidation_status", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Bio_consolidation_status.class)));
    tmpMap.put(_Fields.IMAGE_FORMAT, new org.apache.thrift.meta_data.FieldMetaData("image_format", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Bio_image_format.class)));
    // Published read-only and registered under this class so that metadata lookups by struct class
    // find it; this runs once, when the class is initialised.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Bio_sensor_image.class, metaDataMap);
  }

  // Leaves every field unset: ints and bytes at 0 with clear bits, object fields null; the
  // instance fails validate until compression_type and image_data are given.
  public Bio_sensor_image() {
  }

  // Sets all six required fields; the four ints also get their set bits, while compression_type
  // and image_data count as set only if the values passed in are non-null.
  public Bio_sensor_image(
    int width_in_pix,
    int height_in_pix,
    int horizontal_resol_dpi,
    int vertical_resol_dpi,
    Bio_compression_type compression_type,
    ByteBuffer image_data)
  {
    this();
    this.width_in_pix = width_in_pix;
    setWidth_in_pixIsSet(true);
    this.height_in_pix = height_in_pix;
    setHeight_in_pixIsSet(true);
    this.horizontal_resol_dpi = horizontal_resol_dpi;
    setHorizontal_resol_dpiIsSet(true);
    this.vertical_resol_dpi = vertical_resol_dpi;
    setVertical_resol_dpiIsSet(true);
    this.compression_type = compression_type;
    // TBaseHelper.copyBinary stores a copy of the image bytes, not the caller's buffer.
    this.image_data = org.apache.thrift.TBaseHelper.copyBinary(image_data);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Bio_sensor_image(Bio_sensor_image other) {
    // Copying the bit mask first carries over the set state of all six primitive fields in one
    // step, so the plain assignments below need no flag calls of their own.
    __isset_bitfield = other.__isset_bitfield;
    this.width_in_pix = other.width_in_pix;
    this.height_in_pix = other.height_in_pix;
    this.horizontal_resol_dpi = other.horizontal_resol_dpi;
    this.vertical_resol_dpi = other.vertical_resol_dpi;
    // Enum constants are shared by reference because they are singletons; the buffer is copied so
    // the two structs do not share image bytes.
    if (other.isSetCompression_type()) {
      this.compression_type = other.compression_type;
    }
    if (other.isSetImage_data()) {
      this.image_data = org.apache.thrift.TBaseHelper.copyBinary(other.image_data);
    }
    // The optional bytes are copied even when unset; their set state already came across with the
    // bit mask.
    this.bits_per_pixel = other.bits_per_pixel;
    this.finger_number = other.finger_number;
    if (other.isSetConsolidation_status()) {
      this.consolidation_status = other.consolidation_status;
    }
    if (other.isSetImage_format()) {
      this.image_format = other.image_format;
    }
  }

  @Override
  public Bio_sensor_image deepCopy() {
    // Delegates to the copy constructor, so the result owns a separate image buffer.
    return new Bio_sensor_image(this);
  }

  @Override
  public void clear() {
    // Returns every field to its no-value state by clearing bits, zeroing primitives and nulling
    // object fields; afterwards validate fails and a standard write throws.
    setWidth_in_pixIsSet(false);
    this.width_in_pix = 0;
    setHeight_in_pixIsSet(false);
    this.height_in_pix = 0;
    setHorizontal_resol_dpiIsSet(false);
    this.horizontal_resol_dpi = 0;
    setVertical_resol_dpiIsSet(false);
    this.vertical_resol_dpi = 0;
    this.compression_type = null;
    this.image_data = null;
    setBits_per_pixelIsSet(false);
    this.bits_per_pixel = 0;
    setFinger_numberIsSet(false);
    this.finger_number = 0;
    this.consolidation_status = null;
    this.image_format = null;
  }

  public int getWidth_in_pix() {
    return this.width_in_pix;
  }

  // Each primitive setter assigns the value, then raises its set bit, and returns this so that
  // calls can be chained.
  public Bio_sensor_image setWidth_in_pix(int width_in_pix) {
    this.width_in_pix = width_in_pix;
    setWidth_in_pixIsSet(true);
    return this;
  }

  public void unsetWidth_in_pix() {
    // Unsetting only clears the bit. The old value stays in width_in_pix, is still returned by the
    // getter, is still written by the standard writer (which writes required ints unconditionally)
    // and is still compared by equals.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __WIDTH_IN_PIX_ISSET_ID);
  }

  /** Returns true if field width_in_pix is set (has been assigned a value) and false otherwise */
  public boolean isSetWidth_in_pix() {
    return EncodingUtils.testBit(__isset_bitfield, __WIDTH_IN_PIX_ISSET_ID);
  }

  public void setWidth_in_pixIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __WIDTH_IN_PIX_ISSET_ID, value);
  }

  public int getHeight_in_pix() {
    return this.height_in_pix;
  }

  public Bio_sensor_image setHeight_in_pix(int height_in_pix) {
    this.height_in_pix = height_in_pix;
    setHeight_in_pixIsSet(true);
    return this;
  }

  public void unsetHeight_in_pix() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HEIGHT_IN_PIX_ISSET_ID);
  }

  /** Returns true if field height_in_pix is set (has been assigned a value) and false otherwise */
  public boolean isSetHeight_in_pix() {
    return EncodingUtils.testBit(__isset_bitfield, __HEIGHT_IN_PIX_ISSET_ID);
  }

  public void setHeight_in_pixIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HEIGHT_IN_PIX_ISSET_ID, value);
  }

  public int getHorizontal_resol_dpi() {
    return this.horizontal_resol_dpi;
  }

  public Bio_sensor_image setHorizontal_resol_dpi(int horizontal_resol_dpi) {
    this.horizontal_resol_dpi = horizontal_resol_dpi;
    setHorizontal_resol_dpiIsSet(true);
    return this;
  }

  public void unsetHorizontal_resol_dpi() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HORIZONTAL_RESOL_DPI_ISSET_ID);
  }

  /** Returns true if field horizontal_resol_dpi is set (has been assigned a value) and false otherwise */
  public boolean isSetHorizontal_resol_dpi() {
    return EncodingUtils.testBit(__isset_bitfield, __HORIZONTAL_RESOL_DPI_ISSET_ID);
  }

  public void setHorizontal_resol_dpiIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HORIZONTAL_RESOL_DPI_ISSET_ID, value);
  }

  public int getVertical_resol_dpi() {
    return this.vertical_resol_dpi;
  }

  public Bio_sensor_image setVertical_resol_dpi(int vertical_resol_dpi) {
    this.vertical_resol_dpi = vertical_resol_dpi;
    setVertical_resol_dpiIsSet(true);
    return this;
  }

  public void unsetVertical_resol_dpi() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __VERTICAL_RESOL_DPI_ISSET_ID);
  }

  /** Returns true if field vertical_resol_dpi is set (has been assigned a value) and false otherwise */
  public boolean isSetVertical_resol_dpi() {
    return EncodingUtils.testBit(__isset_bitfield, __VERTICAL_RESOL_DPI_ISSET_ID);
  }

  public void setVertical_resol_dpiIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __VERTICAL_RESOL_DPI_ISSET_ID, value);
  }

  /**
   * * Compression type
   */
  public Bio_compression_type getCompression_type() {
    return this.compression_type;
  }

  /**
   * * Compression type
   */
  public Bio_sensor_image setCompression_type(Bio_compression_type compression_type) {
    // There is no bit to update: assigning null here has the same effect as unsetCompression_type.
    this.compression_type = compression_type;
    return this;
  }

  public void unsetCompression_type() {
    this.compression_type = null;
  }

  /** Returns true if field compression_type is set (has been assigned a value) and false otherwise */
  public boolean isSetCompression_type() {
    return this.compression_type != null;
  }

  public void setCompression_typeIsSet(boolean value) {
    // Passing true has no effect, because presence comes from the field being non-null; only false
    // changes state, by nulling the field.
    if (!value) {
      this.compression_type = null;
    }
  }

  public byte[] getImage_data() {
    // Reading has a side effect: the field is reassigned through setImage_data(ByteBuffer) with
    // the result of rightSize, and the backing array of that new buffer is returned. A null field
    // stays null, and the method then returns null.
    setImage_data(org.apache.thrift.TBaseHelper.rightSize(image_data));
    return image_data == null ? null : image_data.array();
  }

  public ByteBuffer bufferForImage_data() {
    // Returns a copy made by copyBinary rather than the stored buffer, so moving the copy's
    // position does not disturb this struct.
    return org.apache.thrift.TBaseHelper.copyBinary(image_data);
  }

  /**
   * * Image bitmap
   */
  public Bio_sensor_image setImage_data(byte[] image_data) {
    // Clones the array before wrapping it, so the caller may reuse its array afterwards; null
    // clears the field.
    this.image_data = image_data == null ? (ByteBuffer)null : ByteBuffer.wrap(image_data.clone());
    return this;
  }

  /**
   * * Image bitmap
   */
  public Bio_sensor_image setImage_data(ByteBuffer image_data) {
    // Stores a copy made by copyBinary rather than the given buffer, matching the byte-array
    // overload.
    this.image_data = org.apache.thrift.TBaseHelper.copyBinary(image_data);
    return this;
  }

  public void unsetImage_data() {
    this.image_data = null;
  }

  /** Returns true if field image_data is set (has been assigned a value) and false otherwise */
  public boolean isSetImage_data() {
    return this.image_data != null;
  }

  public void setImage_dataIsSet(boolean value) {
    if (!value) {
      this.image_data = null;
    }
  }

  public byte getBits_per_pixel() {
    return this.bits_per_pixel;
  }

  /**
   * * Bits Per Pixel
   */
  public Bio_sensor_image setBits_per_pixel(byte bits_per_pixel) {
    // Takes any signed byte from -128 to 127; only the set bit tells a stored 0 apart from an
    // absent value.
    this.bits_per_pixel = bits_per_pixel;
    setBits_per_pixelIsSet(true);
    return this;
  }

  public void unsetBits_per_pixel() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __BITS_PER_PIXEL_ISSET_ID);
  }

  /** Returns true if field bits_per_pixel is set (has been assigned a value) and false otherwise */
  public boolean isSetBits_per_pixel() {
    return EncodingUtils.testBit(__isset_bitfield, __BITS_PER_PIXEL_ISSET_ID);
  }

  public void setBits_per_pixelIsSet(boolean value) {
    // Changes only the bit; the stored byte is left as it was.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __BITS_PER_PIXEL_ISSET_ID, value);
  }

  public byte getFinger_number() {
    return this.finger_number;
  }

  public Bio_sensor_image setFinger_number(byte finger_number) {
    this.finger_number = finger_number;
    setFinger_numberIsSet(true);
    return this;
  }

  public void unsetFinger_number() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FINGER_NUMBER_ISSET_ID);
  }

  /** Returns true if field finger_number is set (has been assigned a value) and false otherwise */
  public boolean isSetFinger_number() {
    return EncodingUtils.testBit(__isset_bitfield, __FINGER_NUMBER_ISSET_ID);
  }

  public void setFinger_numberIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FINGER_NUMBER_ISSET_ID, value);
  }

  /**
   * * Finger consolidation status
   */
  public Bio_consolidation_status getConsolidation_status() {
    return this.consolidation_status;
  }

  /**
   * * Finger consolidation status
   */
  public Bio_sensor_image setConsolidation_status(Bio_consolidation_status consolidation_status) {
    // Null here unsets this optional field, so both writers then leave it out.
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
    // Nulls the field on false; true has no effect, as for the other object-typed fields.
    if (!value) {
      this.consolidation_status = null;
    }
  }

  public Bio_image_format getImage_format() {
    return this.image_format;
  }

  public Bio_sensor_image setImage_format(Bio_image_format image_format) {
    this.image_format = image_format;
    return this;
  }

  public void unsetImage_format() {
    this.image_format = null;
  }

  /** Returns true if field image_format is set (has been assigned a value) and false otherwise */
  public boolean isSetImage_format() {
    return this.image_format != null;
  }

  public void setImage_formatIsSet(boolean value) {
    if (!value) {
      this.image_format = null;
    }
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // Generic setter keyed by field. Null unsets the field; any other value is cast to the field's
    // boxed or enum type, so a value of the wrong type throws ClassCastException.
    switch (field) {
    case WIDTH_IN_PIX:
      if (value == null) {
        unsetWidth_in_pix();
      } else {
        setWidth_in_pix((Integer)value);
      }
      break;

    case HEIGHT_IN_PIX:
      if (value == null) {
        unsetHeight_in_pix();
      } else {
        setHeight_in_pix((Integer)value);
      }
      break;

    case HORIZONTAL_RESOL_DPI:
      if (value == null) {
        unsetHorizontal_resol_dpi();
      } else {
        setHorizontal_resol_dpi((Integer)value);
      }
      break;

    case VERTICAL_RESOL_DPI:
      if (value == null) {
        unsetVertical_resol_dpi();
      } else {
        setVertical_resol_dpi((Integer)value);
      }
      break;

    case COMPRESSION_TYPE:
      if (value == null) {
        unsetCompression_type();
      } else {
        setCompression_type((Bio_compression_type)value);
      }
      break;

    case IMAGE_DATA:
      if (value == null) {
        unsetImage_data();
      } else {
        // Image data accepts either a byte array or a ByteBuffer; any other non-null type fails
        // the ByteBuffer cast.
        if (value instanceof byte[]) {
          setImage_data((byte[])value);
        } else {
          setImage_data((ByteBuffer)value);
        }
      }
      break;

    case BITS_PER_PIXEL:
      if (value == null) {
        unsetBits_per_pixel();
      } else {
        // Example: setFieldValue(BITS_PER_PIXEL, Byte.valueOf((byte) 8)) unboxes the value and
        // raises bit 4; passing Integer 8 throws ClassCastException instead.
        setBits_per_pixel((Byte)value);
      }
      break;

    case FINGER_NUMBER:
      if (value == null) {
        unsetFinger_number();
      } else {
        setFinger_number((Byte)value);
      }
      break;

    case CONSOLIDATION_STATUS:
      if (value == null) {
        unsetConsolidation_status();
      } else {
        setConsolidation_status((Bio_consolidation_status)value);
      }
      break;

    case IMAGE_FORMAT:
      if (value == null) {
        unsetImage_format();
      } else {
        setImage_format((Bio_image_format)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    // Returns the current value boxed, without checking set state, so an unset int or byte comes
    // back as whatever is stored, for example 0 on a newly built struct.
    switch (field) {
    case WIDTH_IN_PIX:
      return getWidth_in_pix();

    case HEIGHT_IN_PIX:
      return getHeight_in_pix();

    case HORIZONTAL_RESOL_DPI:
      return getHorizontal_resol_dpi();

    case VERTICAL_RESOL_DPI:
      return getVertical_resol_dpi();

    case COMPRESSION_TYPE:
      return getCompression_type();

    case IMAGE_DATA:
      // Goes through getImage_data, so this read also reassigns the stored buffer, and it returns
      // a byte array rather than a ByteBuffer.
      return getImage_data();

    case BITS_PER_PIXEL:
      return getBits_per_pixel();

    case FINGER_NUMBER:
      return getFinger_number();

    case CONSOLIDATION_STATUS:
      return getConsolidation_status();

    case IMAGE_FORMAT:
      return getImage_format();

    }
    // Reached only if the switch has no case for a constant; a null field argument throws
    // NullPointerException at the switch instead.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, a null field is rejected explicitly with
    // IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case WIDTH_IN_PIX:
      return isSetWidth_in_pix();
    case HEIGHT_IN_PIX:
      return isSetHeight_in_pix();
    case HORIZONTAL_RESOL_DPI:
      return isSetHorizontal_resol_dpi();
    case VERTICAL_RESOL_DPI:
      return isSetVertical_resol_dpi();
    case COMPRESSION_TYPE:
      return isSetCompression_type();
    case IMAGE_DATA:
      return isSetImage_data();
    case BITS_PER_PIXEL:
      return isSetBits_per_pixel();
    case FINGER_NUMBER:
      return isSetFinger_number();
    case CONSOLIDATION_STATUS:
      return isSetConsolidation_status();
    case IMAGE_FORMAT:
      return isSetImage_format();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Passes only Bio_sensor_image instances to the typed overload; anything else, including null,
    // is unequal.
    if (that == null)
      return false;
    if (that instanceof Bio_sensor_image)
      return this.equals((Bio_sensor_image)that);
    return false;
  }

  public boolean equals(Bio_sensor_image that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // The four required ints are compared by value alone, ignoring their set bits, so an unset 0
    // equals a set 0 here, although compareTo orders those two apart.
    if (this.width_in_pix != that.width_in_pix)
      return false;

    if (this.height_in_pix != that.height_in_pix)
      return false;

    if (this.horizontal_resol_dpi != that.horizontal_resol_dpi)
      return false;

    if (this.vertical_resol_dpi != that.vertical_resol_dpi)
      return false;

    // Object and optional fields follow one pattern: both absent counts as equal, one absent is
    // unequal, and the values are compared only when both are present.
    boolean this_present_compression_type = this.isSetCompression_type();
    boolean that_present_compression_type = that.isSetCompression_type();
    if (this_present_compression_type || that_present_compression_type) {
      if (!(this_present_compression_type && that_present_compression_type))
        return false;
      if (!this.compression_type.equals(that.compression_type))
        return false;
    }

    boolean this_present_image_data = this.isSetImage_data();
    boolean that_present_image_data = that.isSetImage_data();
    if (this_present_image_data || that_present_image_data) {
      if (!(this_present_image_data && that_present_image_data))
        return false;
      // ByteBuffer.equals compares the remaining bytes between position and limit, not the backing
      // arrays.
      if (!this.image_data.equals(that.image_data))
        return false;
    }

    // Optional bytes are judged by their set bits, so an unset field holding a leftover value
    // still equals an unset field holding 0.
    boolean this_present_bits_per_pixel = this.isSetBits_per_pixel();
    boolean that_present_bits_per_pixel = that.isSetBits_per_pixel();
    if (this_present_bits_per_pixel || that_present_bits_per_pixel) {
      if (!(this_present_bits_per_pixel && that_present_bits_per_pixel))
        return false;
      if (this.bits_per_pixel != that.bits_per_pixel)
        return false;
    }

    boolean this_present_finger_number = this.isSetFinger_number();
    boolean that_present_finger_number = that.isSetFinger_number();
    if (this_present_finger_number || that_present_finger_number) {
      if (!(this_present_finger_number && that_present_finger_number))
        return false;
      if (this.finger_number != that.finger_number)
        return false;
    }

    boolean this_present_consolidation_status = this.isSetConsolidation_status();
    boolean that_present_consolidation_status = that.isSetConsolidation_status();
    if (this_present_consolidation_status || that_present_consolidation_status) {
      if (!(this_present_consolidation_status && that_present_consolidation_status))
        return false;
      if (!this.consolidation_status.equals(that.consolidation_status))
        return false;
    }

    boolean this_present_image_format = this.isSetImage_format();
    boolean that_present_image_format = that.isSetImage_format();
    if (this_present_image_format || that_present_image_format) {
      if (!(this_present_image_format && that_present_image_format))
        return false;
      if (!this.image_format.equals(that.image_format))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order with the multiplier 8191, letting int overflow wrap;
    // the required ints go in unconditionally, which matches equals.
    int hashCode = 1;

    // Example: width 1 and then height 2 give 1*8191+1 = 8192, then 8192*8191+2 = 67100674.
    hashCode = hashCode * 8191 + width_in_pix;

    hashCode = hashCode * 8191 + height_in_pix;

    hashCode = hashCode * 8191 + horizontal_resol_dpi;

    hashCode = hashCode * 8191 + vertical_resol_dpi;

    // A presence marker (131071 if set, 524287 if not) goes in before each nullable or optional
    // value, so set and unset states hash differently; enums contribute their getValue number.
    hashCode = hashCode * 8191 + ((isSetCompression_type()) ? 131071 : 524287);
    if (isSetCompression_type())
      hashCode = hashCode * 8191 + compression_type.getValue();

    hashCode = hashCode * 8191 + ((isSetImage_data()) ? 131071 : 524287);
    // Hashes the buffer's remaining bytes through ByteBuffer.hashCode, which agrees with the
    // ByteBuffer.equals used by equals.
    if (isSetImage_data())
      hashCode = hashCode * 8191 + image_data.hashCode();

    hashCode = hashCode * 8191 + ((isSetBits_per_pixel()) ? 131071 : 524287);
    if (isSetBits_per_pixel())
      hashCode = hashCode * 8191 + bits_per_pixel;

    hashCode = hashCode * 8191 + ((isSetFinger_number()) ? 131071 : 524287);
    if (isSetFinger_number())
      hashCode = hashCode * 8191 + finger_number;

    hashCode = hashCode * 8191 + ((isSetConsolidation_status()) ? 131071 : 524287);
    if (isSetConsolidation_status())
      hashCode = hashCode * 8191 + consolidation_status.getValue();

    hashCode = hashCode * 8191 + ((isSetImage_format()) ? 131071 : 524287);
    if (isSetImage_format())
      hashCode = hashCode * 8191 + image_format.getValue();

    return hashCode;
  }

  @Override
  public int compareTo(Bio_sensor_image other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at; other must not be null.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in declaration order, presence is compared first: Boolean false sorts before
    // true, so an unset field orders before a set one. Values are compared only when both are set,
    // and the first difference decides the result.
    lastComparison = Boolean.valueOf(isSetWidth_in_pix()).compareTo(other.isSetWidth_in_pix());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWidth_in_pix()) {
      // Example: widths 640 and 480, both set, give a positive result here, and no later field is
      // examined.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.width_in_pix, other.width_in_pix);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHeight_in_pix()).compareTo(other.isSetHeight_in_pix());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHeight_in_pix()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.height_in_pix, other.height_in_pix);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHorizontal_resol_dpi()).compareTo(other.isSetHorizontal_resol_dpi());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHorizontal_resol_dpi()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.horizontal_resol_dpi, other.horizontal_resol_dpi);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVertical_resol_dpi()).compareTo(other.isSetVertical_resol_dpi());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVertical_resol_dpi()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.vertical_resol_dpi, other.vertical_resol_dpi);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCompression_type()).compareTo(other.isSetCompression_type());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCompression_type()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.compression_type, other.compression_type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetImage_data()).compareTo(other.isSetImage_data());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImage_data()) {
      // Once both are present, the image buffers are compared through TBaseHelper.compareTo.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.image_data, other.image_data);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBits_per_pixel()).compareTo(other.isSetBits_per_pixel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBits_per_pixel()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bits_per_pixel, other.bits_per_pixel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFinger_number()).compareTo(other.isSetFinger_number());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFinger_number()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.finger_number, other.finger_number);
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
    lastComparison = Boolean.valueOf(isSetImage_format()).compareTo(other.isSetImage_format());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImage_format()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.image_format, other.image_format);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Returns null for unknown ids rather than throwing, through findByThriftId.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The protocol's scheme selects the standard or the tuple reader. Neither clears the struct
    // first, so reading into a used instance keeps any field that the input leaves out.
    scheme(iprot).read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // The standard writer calls validate before writing; the tuple writer writes without that
    // check.
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Required fields are always printed, with null shown as "null"; the four optional fields
    // appear only when set, each preceded by a comma separator.
    StringBuilder sb = new StringBuilder("Bio_sensor_image(");

    sb.append("width_in_pix:");
    sb.append(this.width_in_pix);
    sb.append(", ");
    sb.append("height_in_pix:");
    sb.append(this.height_in_pix);
    sb.append(", ");
    sb.append("horizontal_resol_dpi:");
    sb.append(this.horizontal_resol_dpi);
    sb.append(", ");
    sb.append("vertical_resol_dpi:");
    sb.append(this.vertical_resol_dpi);
    sb.append(", ");
    sb.append("compression_type:");
    if (this.compression_type == null) {
      sb.append("null");
    } else {
      sb.append(this.compression_type);
    }
    sb.append(", ");
    sb.append("image_data:");
    if (this.image_data == null) {
      sb.append("null");
    } else {
      // TBaseHelper.toString formats the buffer's bytes into the builder instead of appending the
      // ByteBuffer object.
      org.apache.thrift.TBaseHelper.toString(this.image_data, sb);
    }
    if (isSetBits_per_pixel()) {
      sb.append(", ");
      sb.append("bits_per_pixel:");
      sb.append(this.bits_per_pixel);
    }
    if (isSetFinger_number()) {
      sb.append(", ");
      sb.append("finger_number:");
      sb.append(this.finger_number);
    }
    if (isSetConsolidation_status()) {
      sb.append(", ");
      sb.append("consolidation_status:");
      if (this.consolidation_status == null) {
        sb.append("null");
      } else {
        sb.append(this.consolidation_status);
      }
    }
    if (isSetImage_format()) {
      sb.append(", ");
      sb.append("image_format:");
      if (this.image_format == null) {
        sb.append("null");
      } else {
        sb.append(this.image_format);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  // Checks only the two object-typed required fields; the required ints cannot be null, and the
  // standard reader checks them through their set bits instead. A failure throws
  // TProtocolException with the toString output in its message.
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (compression_type == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'compression_type' was not present! Struct: " + toString());
    }
    if (image_data == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'image_data' was not present! Struct: " + toString());
    }
  }

  // Java serialization writes the struct as compact-protocol bytes onto the object stream, so it
  // takes the standard write path and its validate check; any TException is rethrown wrapped in an
  // IOException.
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Deserialization bypasses constructors, so the bit mask is zeroed before reading, and the
  // standard reader's required-field checks then start from a clean state.
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Asks the chosen factory for a new scheme instance on every read and write call.
  private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // Protocols whose scheme is StandardScheme get the tagged encoding; any other scheme gets the
    // tuple encoding, whose code casts the protocol to TTupleProtocol.
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  private static class Bio_sensor_imageStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public Bio_sensor_imageStandardScheme getScheme() {
      return new Bio_sensor_imageStandardScheme();
    }
  }

  // Tagged encoding: every field carries its id and type, so fields may arrive in any order and
  // unknown ones can be skipped.
  private static class Bio_sensor_imageStandardScheme extends org.apache.thrift.scheme.StandardScheme<Bio_sensor_image> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, Bio_sensor_image struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      // Loops over field headers until a STOP marker. A recognised id with the expected type is
      // stored and marked set; a type mismatch or an unknown id is skipped with
      // TProtocolUtil.skip.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Example: a header with id 3 and type I32 fills horizontal_resol_dpi, while id 3 with
        // type STRING is skipped, leaving the field unset so the required check after the loop
        // throws.
        switch (schemeField.id) {
          case 1: // WIDTH_IN_PIX
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.width_in_pix = iprot.readI32();
              struct.setWidth_in_pixIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // HEIGHT_IN_PIX
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.height_in_pix = iprot.readI32();
              struct.setHeight_in_pixIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // HORIZONTAL_RESOL_DPI
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.horizontal_resol_dpi = iprot.readI32();
              struct.setHorizontal_resol_dpiIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // VERTICAL_RESOL_DPI
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.vertical_resol_dpi = iprot.readI32();
              struct.setVertical_resol_dpiIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // COMPRESSION_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // setCompression_typeIsSet(true) changes nothing here: the field counts as present
              // only if findByValue returned a non-null constant, and a null result makes validate
              // throw at the end of read.
              struct.compression_type = Bio_compression_type.findByValue(iprot.readI32());
              struct.setCompression_typeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // IMAGE_DATA
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              // The buffer from readBinary is stored as is, without the copy that the public
              // setters make.
              struct.image_data = iprot.readBinary();
              struct.setImage_dataIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // BITS_PER_PIXEL
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              struct.bits_per_pixel = iprot.readByte();
              struct.setBits_per_pixelIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // FINGER_NUMBER
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              struct.finger_number = iprot.readByte();
              struct.setFinger_numberIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // CONSOLIDATION_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // If findByValue yields null, this optional field simply stays unset and no error is
              // raised, unlike compression_type.
              struct.consolidation_status = Bio_consolidation_status.findByValue(iprot.readI32());
              struct.setConsolidation_statusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // IMAGE_FORMAT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.image_format = Bio_image_format.findByValue(iprot.readI32());
              struct.setImage_formatIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 10 are skipped, so input carrying extra fields still reads.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // readFieldEnd closes every field, skipped ones included, before the next header is read.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetWidth_in_pix()) {
        // The required ints are verified after the loop through their set bits, because a zero
        // value alone cannot show that a field was absent; the message includes the toString
        // output.
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'width_in_pix' was not found in serialized data! Struct: " + struct.toString());
      }
      if (!struct.isSetHeight_in_pix()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'height_in_pix' was not found in serialized data! Struct: " + struct.toString());
      }
      if (!struct.isSetHorizontal_resol_dpi()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'horizontal_resol_dpi' was not found in serialized data! Struct: " + struct.toString());
      }
      if (!struct.isSetVertical_resol_dpi()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'vertical_resol_dpi' was not found in serialized data! Struct: " + struct.toString());
      }
      // validate runs last to check the object-typed required fields.
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, Bio_sensor_image struct) throws org.apache.thrift.TException {
      // Validation comes before any output, so a struct missing compression_type or image_data
      // throws before writeStructBegin, and nothing is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The four required ints are written unconditionally, whatever their set bits say.
      oprot.writeFieldBegin(WIDTH_IN_PIX_FIELD_DESC);
      oprot.writeI32(struct.width_in_pix);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(HEIGHT_IN_PIX_FIELD_DESC);
      oprot.writeI32(struct.height_in_pix);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(HORIZONTAL_RESOL_DPI_FIELD_DESC);
      oprot.writeI32(struct.horizontal_resol_dpi);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(VERTICAL_RESOL_DPI_FIELD_DESC);
      oprot.writeI32(struct.vertical_resol_dpi);
      oprot.writeFieldEnd();
      // After validate has passed, these null checks always succeed for the two required object
      // fields.
      if (struct.compression_type != null) {
        oprot.writeFieldBegin(COMPRESSION_TYPE_FIELD_DESC);
        oprot.writeI32(struct.compression_type.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.image_data != null) {
        oprot.writeFieldBegin(IMAGE_DATA_FIELD_DESC);
        oprot.writeBinary(struct.image_data);
        oprot.writeFieldEnd();
      }
      // Optional fields are written only when set, so a reader sees them as absent otherwise.
      if (struct.isSetBits_per_pixel()) {
        oprot.writeFieldBegin(BITS_PER_PIXEL_FIELD_DESC);
        oprot.writeByte(struct.bits_per_pixel);
        oprot.writeFieldEnd();
      }
      if (struct.isSetFinger_number()) {
        oprot.writeFieldBegin(FINGER_NUMBER_FIELD_DESC);
        oprot.writeByte(struct.finger_number);
        oprot.writeFieldEnd();
      }
      if (struct.consolidation_status != null) {
        if (struct.isSetConsolidation_status()) {
          oprot.writeFieldBegin(CONSOLIDATION_STATUS_FIELD_DESC);
          oprot.writeI32(struct.consolidation_status.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.image_format != null) {
        if (struct.isSetImage_format()) {
          oprot.writeFieldBegin(IMAGE_FORMAT_FIELD_DESC);
          oprot.writeI32(struct.image_format.getValue());
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the field list, and the reader's loop watches for it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  // Supplies the positional scheme for protocols that scheme() does not route to the standard
  // scheme.
  private static class Bio_sensor_imageTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public Bio_sensor_imageTupleScheme getScheme() {
      return new Bio_sensor_imageTupleScheme();
    }
  }

  // Positional encoding: there are no field headers, so writer and reader must agree exactly on
  // field order, and all six required fields are taken as present.
  private static class Bio_sensor_imageTupleScheme extends org.apache.thrift.scheme.TupleScheme<Bio_sensor_image> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Bio_sensor_image struct) throws org.apache.thrift.TException {
      // The cast throws ClassCastException unless the protocol is a TTupleProtocol.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Required fields go out first, in fixed order, with no presence data and no validate call,
      // so compression_type and image_data must already be non-null.
      oprot.writeI32(struct.width_in_pix);
      oprot.writeI32(struct.height_in_pix);
      oprot.writeI32(struct.horizontal_resol_dpi);
      oprot.writeI32(struct.vertical_resol_dpi);
      oprot.writeI32(struct.compression_type.getValue());
      oprot.writeBinary(struct.image_data);
      // One bit for each optional field, at positions 0 to 3 in declaration order; the values then
      // follow in the same order, only for the bits that are set.
      BitSet optionals = new BitSet();
      if (struct.isSetBits_per_pixel()) {
        optionals.set(0);
      }
      if (struct.isSetFinger_number()) {
        optionals.set(1);
      }
      if (struct.isSetConsolidation_status()) {
        optionals.set(2);
      }
      if (struct.isSetImage_format()) {
        optionals.set(3);
      }
      // Example: with bits_per_pixel and image_format set, bits 0 and 3 are written, followed by
      // one byte and then one I32.
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetBits_per_pixel()) {
        oprot.writeByte(struct.bits_per_pixel);
      }
      if (struct.isSetFinger_number()) {
        oprot.writeByte(struct.finger_number);
      }
      if (struct.isSetConsolidation_status()) {
        oprot.writeI32(struct.consolidation_status.getValue());
      }
      if (struct.isSetImage_format()) {
        oprot.writeI32(struct.image_format.getValue());
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Bio_sensor_image struct) throws org.apache.thrift.TException {
      // Reads in exactly the writer's order, and marks all required fields set unconditionally,
      // because the tuple format has no way to mark them absent.
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      struct.width_in_pix = iprot.readI32();
      struct.setWidth_in_pixIsSet(true);
      struct.height_in_pix = iprot.readI32();
      struct.setHeight_in_pixIsSet(true);
      struct.horizontal_resol_dpi = iprot.readI32();
      struct.setHorizontal_resol_dpiIsSet(true);
      struct.vertical_resol_dpi = iprot.readI32();
      struct.setVertical_resol_dpiIsSet(true);
      // setCompression_typeIsSet(true) and setImage_dataIsSet(true) change nothing here; presence
      // follows from the values being non-null.
      struct.compression_type = Bio_compression_type.findByValue(iprot.readI32());
      struct.setCompression_typeIsSet(true);
      struct.image_data = iprot.readBinary();
      struct.setImage_dataIsSet(true);
      // The four-bit mask says which optional values follow. A field whose bit is clear keeps
      // whatever this struct held before, since nothing is cleared first.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.bits_per_pixel = iprot.readByte();
        struct.setBits_per_pixelIsSet(true);
      }
      if (incoming.get(1)) {
        struct.finger_number = iprot.readByte();
        struct.setFinger_numberIsSet(true);
      }
      if (incoming.get(2)) {
        struct.consolidation_status = Bio_consolidation_status.findByValue(iprot.readI32());
        struct.setConsolidation_statusIsSet(true);
      }
      if (incoming.get(3)) {
        struct.image_format = Bio_image_format.findByValue(iprot.readI32());
        struct.setImage_formatIsSet(true);
      }
    }
  }

}
