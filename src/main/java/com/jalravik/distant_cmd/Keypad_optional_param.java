/*
 * Defines a Thrift struct with two required fields, an int timeout_in_sec and a Keyboard_type
 * enum, and three optional strings, text_line_1 to text_line_3, and moves it to and from any
 * Thrift protocol. Presence of the int is tracked by a bit in __isset_bitfield, while the enum and
 * strings count as present when non-null; equals, hashCode, compareTo, toString and both schemes
 * all read presence through the isSet methods. read and write hand off to scheme(), which picks
 * the field-tagged standard scheme or the compact tuple scheme from the protocol. Java
 * serialization is routed through the same write and read, using the compact protocol.
 */
package com.jalravik.distant_cmd;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class Keypad_optional_param implements org.apache.thrift.TBase<Keypad_optional_param, Keypad_optional_param._Fields>, java.io.Serializable, Cloneable, Comparable<Keypad_optional_param> {
  /**
   * Struct name written by writeStructBegin in the standard scheme.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Keypad_optional_param");

  /**
   * The short ids 1 to 5 in these descriptors are the wire field ids; they must match _Fields and
   * the case labels in the standard reader, or peers will read values into the wrong field.
   */
  private static final org.apache.thrift.protocol.TField TIMEOUT_IN_SEC_FIELD_DESC = new org.apache.thrift.protocol.TField("timeout_in_sec", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField KEYBOARD_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("keyboard_type", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField TEXT_LINE_1_FIELD_DESC = new org.apache.thrift.protocol.TField("text_line_1", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField TEXT_LINE_2_FIELD_DESC = new org.apache.thrift.protocol.TField("text_line_2", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField TEXT_LINE_3_FIELD_DESC = new org.apache.thrift.protocol.TField("text_line_3", org.apache.thrift.protocol.TType.STRING, (short)5);

  /**
   * Both factories are shared by every instance; scheme() asks one of them for a scheme on each
   * read or write.
   */
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new Keypad_optional_paramStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new Keypad_optional_paramTupleSchemeFactory();

  /**
   * A primitive cannot be null, so its presence lives in bit 0 of __isset_bitfield rather than in
   * the value; 0 can be a real value or a cleared one.
   */
  public int timeout_in_sec; // required
  /**
   *
   * @see Keyboard_type
   */
  public Keyboard_type keyboard_type; // required
  /**
   * The three text lines are optional: a null means absent, and absent lines are left out of both
   * wire formats.
   */
  public String text_line_1; // optional
  public String text_line_2; // optional
  public String text_line_3; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant pairs the wire id with the field name; findByThriftId and findByName are the
     * two lookups the rest of the class and Thrift's metadata use.
     */
    TIMEOUT_IN_SEC((short)1, "timeout_in_sec"),
    /**
     *
     * @see Keyboard_type
     */
    KEYBOARD_TYPE((short)2, "keyboard_type"),
    TEXT_LINE_1((short)3, "text_line_1"),
    TEXT_LINE_2((short)4, "text_line_2"),
    TEXT_LINE_3((short)5, "text_line_3");

    /**
     * Filled once in the static block below from every constant, so findByName needs no loop; an
     * unknown name gives null.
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
      // Maps a wire id to its constant; any id outside 1 to 5 gives null, which lets the caller
      // skip unknown fields instead of failing.
      switch(fieldId) {
        case 1: // TIMEOUT_IN_SEC
          return TIMEOUT_IN_SEC;
        case 2: // KEYBOARD_TYPE
          return KEYBOARD_TYPE;
        case 3: // TEXT_LINE_1
          return TEXT_LINE_1;
        case 4: // TEXT_LINE_2
          return TEXT_LINE_2;
        case 5: // TEXT_LINE_3
          return TEXT_LINE_3;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id such as 9 becomes an
      // IllegalArgumentException naming that id.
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
  private static final int __TIMEOUT_IN_SEC_ISSET_ID = 0;
  /**
   * Only timeout_in_sec needs a bit here; bit 0 is set by the setters and readers and cleared by
   * unsetTimeout_in_sec and clear.
   */
  private byte __isset_bitfield = 0;
  /**
   * The three optional fields, in the same order as bit positions 0, 1 and 2 used by the tuple
   * scheme.
   */
  private static final _Fields optionals[] = {_Fields.TEXT_LINE_1,_Fields.TEXT_LINE_2,_Fields.TEXT_LINE_3};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The metadata marks the first two fields REQUIRED and the three lines OPTIONAL, and is
    // registered against this class so Thrift's reflection helpers can find it by class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TIMEOUT_IN_SEC, new FieldMetaData("timeout_in_sec", org.apache.thrift.TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.KEYBOARD_TYPE, new FieldMetaData("keyboard_type", org.apache.thrift.TFieldRequirementType.REQUIRED,
        new EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Keyboard_type.class)));
    tmpMap.put(_Fields.TEXT_LINE_1, new FieldMetaData("text_line_1", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.TEXT_LINE_2, new FieldMetaData("text_line_2", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.TEXT_LINE_3, new FieldMetaData("text_line_3", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(Keypad_optional_param.class, metaDataMap);
  }

  /**
   * Leaves every field unset: timeout 0 with its bit clear and all references null, so validate
   * would fail until keyboard_type is given.
   */
  public Keypad_optional_param() {
  }

  public Keypad_optional_param(
    int timeout_in_sec,
    Keyboard_type keyboard_type)
  {
    // Sets the timeout bit, so a later standard read or write treats the timeout as present; a
    // null keyboard_type is accepted here but makes validate throw on write.
    this();
    this.timeout_in_sec = timeout_in_sec;
    setTimeout_in_secIsSet(true);
    this.keyboard_type = keyboard_type;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Keypad_optional_param(Keypad_optional_param other) {
    // The bitfield is copied whole first so the timeout presence bit matches the source; the enum
    // and strings are copied as the same references.
    __isset_bitfield = other.__isset_bitfield;
    this.timeout_in_sec = other.timeout_in_sec;
    if (other.isSetKeyboard_type()) {
      this.keyboard_type = other.keyboard_type;
    }
    if (other.isSetText_line_1()) {
      this.text_line_1 = other.text_line_1;
    }
    if (other.isSetText_line_2()) {
      this.text_line_2 = other.text_line_2;
    }
    if (other.isSetText_line_3()) {
      this.text_line_3 = other.text_line_3;
    }
  }

  /**
   * Returns a new object built by the copy constructor above, so later setter calls on either
   * object do not change the other.
   */
  public Keypad_optional_param deepCopy() {
    return new Keypad_optional_param(this);
  }

  @Override
  public void clear() {
    // Clears the bit before zeroing the value, so the cleared timeout reads as absent, not as a
    // real 0.
    setTimeout_in_secIsSet(false);
    this.timeout_in_sec = 0;
    this.keyboard_type = null;
    this.text_line_1 = null;
    this.text_line_2 = null;
    this.text_line_3 = null;
  }

  public int getTimeout_in_sec() {
    return this.timeout_in_sec;
  }

  /**
   * Returns this so setters can be chained, and always marks the timeout present, even for 0.
   */
  public Keypad_optional_param setTimeout_in_sec(int timeout_in_sec) {
    this.timeout_in_sec = timeout_in_sec;
    setTimeout_in_secIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; getTimeout_in_sec still returns the old value afterwards.
   */
  public void unsetTimeout_in_sec() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TIMEOUT_IN_SEC_ISSET_ID);
  }

  /** Returns true if field timeout_in_sec is set (has been assigned a value) and false otherwise */
  public boolean isSetTimeout_in_sec() {
    return EncodingUtils.testBit(__isset_bitfield, __TIMEOUT_IN_SEC_ISSET_ID);
  }

  /**
   * EncodingUtils.setBit writes bit 0 of the byte to the given value, leaving the other seven bits
   * as they are.
   */
  public void setTimeout_in_secIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TIMEOUT_IN_SEC_ISSET_ID, value);
  }

  /**
   *
   * @see Keyboard_type
   */
  public Keyboard_type getKeyboard_type() {
    // May return null when the field is absent, for example after clear or when a read gave no
    // value.
    return this.keyboard_type;
  }

  /**
   *
   * @see Keyboard_type
   */
  public Keypad_optional_param setKeyboard_type(Keyboard_type keyboard_type) {
    // Passing null here has the same effect as unsetKeyboard_type, because presence is tested by
    // null.
    this.keyboard_type = keyboard_type;
    return this;
  }

  public void unsetKeyboard_type() {
    this.keyboard_type = null;
  }

  /** Returns true if field keyboard_type is set (has been assigned a value) and false otherwise */
  public boolean isSetKeyboard_type() {
    return this.keyboard_type != null;
  }

  /**
   * Passing true changes nothing, since presence follows the reference; only false has an effect,
   * clearing the field.
   */
  public void setKeyboard_typeIsSet(boolean value) {
    if (!value) {
      this.keyboard_type = null;
    }
  }

  public String getText_line_1() {
    return this.text_line_1;
  }

  /**
   * A null argument makes the line absent, so it is dropped from output.
   */
  public Keypad_optional_param setText_line_1(String text_line_1) {
    this.text_line_1 = text_line_1;
    return this;
  }

  public void unsetText_line_1() {
    this.text_line_1 = null;
  }

  /** Returns true if field text_line_1 is set (has been assigned a value) and false otherwise */
  public boolean isSetText_line_1() {
    return this.text_line_1 != null;
  }

  /**
   * As with the enum field, true is a no-op and false nulls the line.
   */
  public void setText_line_1IsSet(boolean value) {
    if (!value) {
      this.text_line_1 = null;
    }
  }

  public String getText_line_2() {
    return this.text_line_2;
  }

  /**
   * Chainable like the other setters; an empty string still counts as present and is written.
   */
  public Keypad_optional_param setText_line_2(String text_line_2) {
    this.text_line_2 = text_line_2;
    return this;
  }

  public void unsetText_line_2() {
    this.text_line_2 = null;
  }

  /** Returns true if field text_line_2 is set (has been assigned a value) and false otherwise */
  public boolean isSetText_line_2() {
    return this.text_line_2 != null;
  }

  public void setText_line_2IsSet(boolean value) {
    if (!value) {
      this.text_line_2 = null;
    }
  }

  public String getText_line_3() {
    return this.text_line_3;
  }

  /**
   * Chainable setter; null clears the third line.
   */
  public Keypad_optional_param setText_line_3(String text_line_3) {
    this.text_line_3 = text_line_3;
    return this;
  }

  public void unsetText_line_3() {
    this.text_line_3 = null;
  }

  /** Returns true if field text_line_3 is set (has been assigned a value) and false otherwise */
  public boolean isSetText_line_3() {
    return this.text_line_3 != null;
  }

  public void setText_line_3IsSet(boolean value) {
    if (!value) {
      this.text_line_3 = null;
    }
  }

  /**
   * Generic setter used by reflective callers: null unsets the field, and any other value is cast
   * to the field's type, so a wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TIMEOUT_IN_SEC:
      if (value == null) {
        unsetTimeout_in_sec();
      } else {
        // A null here only clears the presence bit and leaves the stored int as it was.
        setTimeout_in_sec((Integer)value);
      }
      break;

    case KEYBOARD_TYPE:
      if (value == null) {
        unsetKeyboard_type();
      } else {
        setKeyboard_type((Keyboard_type)value);
      }
      break;

    case TEXT_LINE_1:
      if (value == null) {
        unsetText_line_1();
      } else {
        setText_line_1((String)value);
      }
      break;

    case TEXT_LINE_2:
      if (value == null) {
        unsetText_line_2();
      } else {
        setText_line_2((String)value);
      }
      break;

    case TEXT_LINE_3:
      if (value == null) {
        unsetText_line_3();
      } else {
        setText_line_3((String)value);
      }
      break;

    }
  }

  /**
   * The timeout comes back boxed as an Integer whether or not its bit is set; the other fields
   * return null when absent.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TIMEOUT_IN_SEC:
      return getTimeout_in_sec();

    case KEYBOARD_TYPE:
      return getKeyboard_type();

    case TEXT_LINE_1:
      return getText_line_1();

    case TEXT_LINE_2:
      return getText_line_2();

    case TEXT_LINE_3:
      return getText_line_3();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front with IllegalArgumentException rather than reaching the
    // switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TIMEOUT_IN_SEC:
      return isSetTimeout_in_sec();
    case KEYBOARD_TYPE:
      return isSetKeyboard_type();
    case TEXT_LINE_1:
      return isSetText_line_1();
    case TEXT_LINE_2:
      return isSetText_line_2();
    case TEXT_LINE_3:
      return isSetText_line_3();
    }
    throw new IllegalStateException();
  }

  /**
   * Only another Keypad_optional_param can be equal; any other type or null gives false.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof Keypad_optional_param)
      return this.equals((Keypad_optional_param)that);
    return false;
  }

  /**
   * Each field is checked in turn: equal if both sides are absent, unequal if only one side has
   * it, otherwise compared by value.
   */
  public boolean equals(Keypad_optional_param that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // The timeout is treated as always present, so its presence bit is ignored and only the int
    // values are compared.
    boolean this_present_timeout_in_sec = true;
    boolean that_present_timeout_in_sec = true;
    if (this_present_timeout_in_sec || that_present_timeout_in_sec) {
      if (!(this_present_timeout_in_sec && that_present_timeout_in_sec))
        return false;
      if (this.timeout_in_sec != that.timeout_in_sec)
        return false;
    }

    // The true && prefix does nothing; presence alone decides, as for the three lines below.
    boolean this_present_keyboard_type = true && this.isSetKeyboard_type();
    boolean that_present_keyboard_type = true && that.isSetKeyboard_type();
    if (this_present_keyboard_type || that_present_keyboard_type) {
      if (!(this_present_keyboard_type && that_present_keyboard_type))
        return false;
      if (!this.keyboard_type.equals(that.keyboard_type))
        return false;
    }

    boolean this_present_text_line_1 = true && this.isSetText_line_1();
    boolean that_present_text_line_1 = true && that.isSetText_line_1();
    if (this_present_text_line_1 || that_present_text_line_1) {
      if (!(this_present_text_line_1 && that_present_text_line_1))
        return false;
      if (!this.text_line_1.equals(that.text_line_1))
        return false;
    }

    boolean this_present_text_line_2 = true && this.isSetText_line_2();
    boolean that_present_text_line_2 = true && that.isSetText_line_2();
    if (this_present_text_line_2 || that_present_text_line_2) {
      if (!(this_present_text_line_2 && that_present_text_line_2))
        return false;
      if (!this.text_line_2.equals(that.text_line_2))
        return false;
    }

    boolean this_present_text_line_3 = true && this.isSetText_line_3();
    boolean that_present_text_line_3 = true && that.isSetText_line_3();
    if (this_present_text_line_3 || that_present_text_line_3) {
      if (!(this_present_text_line_3 && that_present_text_line_3))
        return false;
      if (!this.text_line_3.equals(that.text_line_3))
        return false;
    }

    return true;
  }

  /**
   * Mixes the same fields equals checks, so equal objects hash the same; the int arithmetic wraps
   * silently on overflow.
   */
  @Override
  public int hashCode() {
    int hashCode = 1;

    // The timeout is mixed in whether or not its bit is set, matching equals; for timeout 5 the
    // hash becomes 1 * 8191 + 5 = 8196.
    hashCode = hashCode * 8191 + timeout_in_sec;

    // A presence marker is mixed in before each optional value, so absent and present fields hash
    // apart; continuing the example with no keyboard_type, 8196 * 8191 + 524287 = 67657723.
    hashCode = hashCode * 8191 + ((isSetKeyboard_type()) ? 131071 : 524287);
    if (isSetKeyboard_type())
      hashCode = hashCode * 8191 + keyboard_type.getValue();

    hashCode = hashCode * 8191 + ((isSetText_line_1()) ? 131071 : 524287);
    if (isSetText_line_1())
      hashCode = hashCode * 8191 + text_line_1.hashCode();

    hashCode = hashCode * 8191 + ((isSetText_line_2()) ? 131071 : 524287);
    if (isSetText_line_2())
      hashCode = hashCode * 8191 + text_line_2.hashCode();

    hashCode = hashCode * 8191 + ((isSetText_line_3()) ? 131071 : 524287);
    if (isSetText_line_3())
      hashCode = hashCode * 8191 + text_line_3.hashCode();

    return hashCode;
  }

  /**
   * Orders field by field in declaration order, stopping at the first difference; for each field
   * an absent value sorts before a present one.
   */
  @Override
  public int compareTo(Keypad_optional_param other) {
    // A subclass instance is ordered by class name before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an object whose timeout bit is clear sorts ahead
    // of one where it is set, whatever the values.
    lastComparison = Boolean.valueOf(isSetTimeout_in_sec()).compareTo(other.isSetTimeout_in_sec());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimeout_in_sec()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timeout_in_sec, other.timeout_in_sec);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetKeyboard_type()).compareTo(other.isSetKeyboard_type());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetKeyboard_type()) {
      // Enum values are compared through TBaseHelper, which orders them by their Comparable
      // ordering.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.keyboard_type, other.keyboard_type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetText_line_1()).compareTo(other.isSetText_line_1());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetText_line_1()) {
      // Strings compare lexicographically, so "A" sorts before "B", and a set line sorts after an
      // unset one.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.text_line_1, other.text_line_1);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetText_line_2()).compareTo(other.isSetText_line_2());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetText_line_2()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.text_line_2, other.text_line_2);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetText_line_3()).compareTo(other.isSetText_line_3());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetText_line_3()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.text_line_3, other.text_line_3);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Used by Thrift to turn a wire id into a constant; unknown ids give null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * scheme(iprot) chooses the reader from the protocol, so the same call handles both tagged and
   * tuple input.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  /**
   * Goes through the same scheme choice as read, so the writer and reader for a given protocol
   * must match.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Keypad_optional_param(");
    boolean first = true;

    // The timeout and keyboard_type are always printed, keyboard_type as null when absent; the
    // timeout shows its value even when its bit is clear.
    sb.append("timeout_in_sec:");
    sb.append(this.timeout_in_sec);
    first = false;
    // first was just set false, so this comma is always added before keyboard_type.
    if (!first) sb.append(", ");
    sb.append("keyboard_type:");
    if (this.keyboard_type == null) {
      sb.append("null");
    } else {
      sb.append(this.keyboard_type);
    }
    first = false;
    // Absent lines are left out of the text entirely, so a struct with timeout 30 and no lines
    // prints only its first two fields.
    if (isSetText_line_1()) {
      if (!first) sb.append(", ");
      sb.append("text_line_1:");
      if (this.text_line_1 == null) {
        sb.append("null");
      } else {
        sb.append(this.text_line_1);
      }
      first = false;
    }
    if (isSetText_line_2()) {
      if (!first) sb.append(", ");
      sb.append("text_line_2:");
      if (this.text_line_2 == null) {
        sb.append("null");
      } else {
        sb.append(this.text_line_2);
      }
      first = false;
    }
    if (isSetText_line_3()) {
      if (!first) sb.append(", ");
      sb.append("text_line_3:");
      if (this.text_line_3 == null) {
        sb.append("null");
      } else {
        sb.append(this.text_line_3);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only keyboard_type can be checked here; the timeout's presence is checked in the standard
   * reader, since a bare int cannot show absence.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (keyboard_type == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'keyboard_type' was not present! Struct: " + toString());
    }
  }

  /**
   * Java serialization is routed through the compact protocol, so the stream holds this struct's
   * Thrift encoding; a TException comes back wrapped in IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads what writeObject wrote, using the same compact protocol, and wraps any TException in
   * IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so reset the isset bits here.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new standard scheme on each request.
   */
  private static class Keypad_optional_paramStandardSchemeFactory implements SchemeFactory {
    public Keypad_optional_paramStandardScheme getScheme() {
      return new Keypad_optional_paramStandardScheme();
    }
  }

  /**
   * Handles protocols that tag each field with its id and type, so fields may arrive in any order
   * and unknown ones can be skipped.
   */
  private static class Keypad_optional_paramStandardScheme extends StandardScheme<Keypad_optional_param> {

    /**
     * Loops over fields until STOP, dispatching on the field id; a field seen twice keeps the
     * later value.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, Keypad_optional_param struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Each field header carries its id and wire type; the type is checked before reading so a
        // mismatch is skipped, not misread.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TIMEOUT_IN_SEC
            // A timeout field sent with a type other than I32 is skipped and leaves the bit clear,
            // which then fails the required check after the loop.
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.timeout_in_sec = iprot.readI32();
              struct.setTimeout_in_secIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // KEYBOARD_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The enum is sent as its int value and turned back into a constant by
              // Keyboard_type.findByValue.
              struct.keyboard_type = Keyboard_type.findByValue(iprot.readI32());
              struct.setKeyboard_typeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TEXT_LINE_1
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.text_line_1 = iprot.readString();
              struct.setText_line_1IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // TEXT_LINE_2
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.text_line_2 = iprot.readString();
              struct.setText_line_2IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // TEXT_LINE_3
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.text_line_3 = iprot.readString();
              struct.setText_line_3IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown field ids are skipped by type, so data from a peer that has extra fields still
          // reads.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Each field header read must be closed before the next one is read.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetTimeout_in_sec()) {
        // Raised once the struct is fully read, when no I32 field with id 1 appeared.
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'timeout_in_sec' was not found in serialized data! Struct: " + toString());
      }
      // Checks keyboard_type last, after all fields have been read.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Keypad_optional_param struct) throws org.apache.thrift.TException {
      // Validation runs before any output, so a missing keyboard_type throws before anything
      // reaches the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The timeout is always written, even with its bit clear, so a reader on the other side
      // always finds it.
      oprot.writeFieldBegin(TIMEOUT_IN_SEC_FIELD_DESC);
      oprot.writeI32(struct.timeout_in_sec);
      oprot.writeFieldEnd();
      // The enum goes on the wire as its int value.
      if (struct.keyboard_type != null) {
        oprot.writeFieldBegin(KEYBOARD_TYPE_FIELD_DESC);
        oprot.writeI32(struct.keyboard_type.getValue());
        oprot.writeFieldEnd();
      }
      // Each line is written only when present; the null test and the isSet test check the same
      // thing.
      if (struct.text_line_1 != null) {
        if (struct.isSetText_line_1()) {
          oprot.writeFieldBegin(TEXT_LINE_1_FIELD_DESC);
          oprot.writeString(struct.text_line_1);
          oprot.writeFieldEnd();
        }
      }
      if (struct.text_line_2 != null) {
        if (struct.isSetText_line_2()) {
          oprot.writeFieldBegin(TEXT_LINE_2_FIELD_DESC);
          oprot.writeString(struct.text_line_2);
          oprot.writeFieldEnd();
        }
      }
      if (struct.text_line_3 != null) {
        if (struct.isSetText_line_3()) {
          oprot.writeFieldBegin(TEXT_LINE_3_FIELD_DESC);
          oprot.writeString(struct.text_line_3);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the field list; the standard reader's loop exits on it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Returns a new tuple scheme on each request.
   */
  private static class Keypad_optional_paramTupleSchemeFactory implements SchemeFactory {
    public Keypad_optional_paramTupleScheme getScheme() {
      return new Keypad_optional_paramTupleScheme();
    }
  }

  /**
   * Writes fields with no ids or type tags, in a fixed order, so both sides must have the same
   * field list and order.
   */
  private static class Keypad_optional_paramTupleScheme extends TupleScheme<Keypad_optional_param> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Keypad_optional_param struct) throws org.apache.thrift.TException {
      // The tuple scheme needs TTupleProtocol for its bit-set calls, so the protocol is cast to
      // it.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Both required fields go first with no presence data; keyboard_type is written as its int
      // value.
      oprot.writeI32(struct.timeout_in_sec);
      oprot.writeI32(struct.keyboard_type.getValue());
      BitSet optionals = new BitSet();
      if (struct.isSetText_line_1()) {
        optionals.set(0);
      }
      if (struct.isSetText_line_2()) {
        optionals.set(1);
      }
      if (struct.isSetText_line_3()) {
        optionals.set(2);
      }
      // Written in a width of three bits, matching readBitSet(3) on the reading side.
      oprot.writeBitSet(optionals, 3);
      // Strings follow in bit order, so the reader can pair each set bit with the next string.
      if (struct.isSetText_line_1()) {
        oprot.writeString(struct.text_line_1);
      }
      if (struct.isSetText_line_2()) {
        oprot.writeString(struct.text_line_2);
      }
      if (struct.isSetText_line_3()) {
        oprot.writeString(struct.text_line_3);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Keypad_optional_param struct) throws org.apache.thrift.TException {
      // Reads in the exact order the tuple writer used: timeout, enum value, three-bit set, then
      // the strings that are present.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.timeout_in_sec = iprot.readI32();
      struct.setTimeout_in_secIsSet(true);
      // The enum arrives as an int and is turned back into a constant by findByValue; the
      // following setKeyboard_typeIsSet(true) does not change the field.
      struct.keyboard_type = Keyboard_type.findByValue(iprot.readI32());
      struct.setKeyboard_typeIsSet(true);
      // The three bits say which strings follow; a clear bit means the string was not sent and the
      // field is left as it was.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.text_line_1 = iprot.readString();
        struct.setText_line_1IsSet(true);
      }
      if (incoming.get(1)) {
        struct.text_line_2 = iprot.readString();
        struct.setText_line_2IsSet(true);
      }
      if (incoming.get(2)) {
        struct.text_line_3 = iprot.readString();
        struct.setText_line_3IsSet(true);
      }
    }
  }

  // Picks the standard or tuple scheme matching the protocol in use.
  private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // Protocols that report StandardScheme get the tagged scheme; any other, such as
    // TTupleProtocol, gets the tuple scheme, built fresh on each call by the factory.
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

}
