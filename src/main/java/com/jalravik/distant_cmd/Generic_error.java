/*
 * Carries an error code and an optional UTF-8 message as a Thrift struct that is also a throwable
 * exception, so it can be raised in Java and sent over the wire. err_code is required and
 * what_UTF8 is optional, and a field counts as set exactly when it is non-null, so there are no
 * separate presence flags. read and write choose a scheme from the protocol: the standard scheme
 * writes tagged fields and skips unknown ones, while the tuple scheme writes the code, a one-bit
 * presence mask, then the message. Both standard paths call validate, and Java serialization
 * reuses the compact protocol encoding.
 */
package com.jalravik.distant_cmd;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * STRUCT_DESC supplies the struct name passed to writeStructBegin in the standard writer; the
 * field descriptors below pair each wire id and type with its name.
 */
public class Generic_error extends TException implements org.apache.thrift.TBase<Generic_error, Generic_error._Fields>, java.io.Serializable, Cloneable, Comparable<Generic_error> {private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Generic_error");

  /**
   * Ids 1 and 2 must agree with _Fields and with the case labels in the standard reader, otherwise
   * a written field is skipped as unknown when read back.
   */
  private static final org.apache.thrift.protocol.TField ERR_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("err_code", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField WHAT__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("what_UTF8", org.apache.thrift.protocol.TType.STRING, (short)2);

  /**
   * Both factories are shared statics, and each getScheme call on them builds a new scheme object.
   */
  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new Generic_errorStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new Generic_errorTupleSchemeFactory();

  /**
   * 
   * @see Generic_error_code
   */
  public Generic_error_code err_code;
  /**
   * Both public fields may be assigned directly; null means unset for either one, and validate
   * rejects a null err_code.
   */
  public String what_UTF8;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * 
     * @see Generic_error_code
     */
    ERR_CODE((short)1, "err_code"),
    WHAT__UTF8((short)2, "what_UTF8");

    /**
     * Filled once by the static block below from every constant, keyed by wire name, so findByName
     * is a single map lookup that returns null for an unknown name.
     */
    private static final Map<java.lang.String, _Fields> byName = new HashMap<java.lang.String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Only ids 1 and 2 resolve; any other id, such as a field a peer adds later, yields null,
      // and findByThriftIdOrThrow turns that null into IllegalArgumentException.
      switch(fieldId) {
        case 1: // ERR_CODE
          return ERR_CODE;
        case 2: // WHAT__UTF8
          return WHAT__UTF8;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(java.lang.String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final java.lang.String _fieldName;

    _Fields(short thriftId, java.lang.String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public java.lang.String getFieldName() {
      return _fieldName;
    }
  }

  private static final _Fields optionals[] = {_Fields.WHAT__UTF8};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in constant order; the finished map is wrapped unmodifiable and
    // registered by class so generic Thrift code can look up this struct's field metadata.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // err_code is marked REQUIRED, which matches the check in validate, while what_UTF8 is
    // OPTIONAL and may be absent.
    tmpMap.put(_Fields.ERR_CODE, new org.apache.thrift.meta_data.FieldMetaData("err_code", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Generic_error_code.class)));
    tmpMap.put(_Fields.WHAT__UTF8, new org.apache.thrift.meta_data.FieldMetaData("what_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Generic_error.class, metaDataMap);
  }

  public Generic_error() {
  }

  /**
   * Sets only the required field, which is the minimum needed for validate to pass.
   */
  public Generic_error(
    Generic_error_code err_code)
  {
    this();
    this.err_code = err_code;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Generic_error(Generic_error other) {
    // Fields are copied by reference, which is enough here because enum constants and Strings are
    // immutable.
    if (other.isSetErr_code()) {
      this.err_code = other.err_code;
    }
    if (other.isSetWhat_UTF8()) {
      this.what_UTF8 = other.what_UTF8;
    }
  }

  public Generic_error deepCopy() {
    return new Generic_error(this);
  }

  @Override
  public void clear() {
    // After clear, err_code is null, so validate and any write through the standard scheme throw
    // until a code is set again.
    this.err_code = null;
    this.what_UTF8 = null;
  }

  /**
   * 
   * @see Generic_error_code
   */
  public Generic_error_code getErr_code() {
    return this.err_code;
  }

  /**
   * 
   * @see Generic_error_code
   */
  public Generic_error setErr_code(Generic_error_code err_code) {
    this.err_code = err_code;
    return this;
  }

  public void unsetErr_code() {
    this.err_code = null;
  }

  /** Returns true if field err_code is set (has been assigned a value) and false otherwise */
  public boolean isSetErr_code() {
    return this.err_code != null;
  }

  /**
   * Passing true does nothing, because presence follows from the field being non-null; only false
   * changes state, by clearing the field.
   */
  public void setErr_codeIsSet(boolean value) {
    if (!value) {
      this.err_code = null;
    }
  }

  public String getWhat_UTF8() {
    return this.what_UTF8;
  }

  public Generic_error setWhat_UTF8(String what_UTF8) {
    this.what_UTF8 = what_UTF8;
    return this;
  }

  public void unsetWhat_UTF8() {
    this.what_UTF8 = null;
  }

  /** Returns true if field what_UTF8 is set (has been assigned a value) and false otherwise */
  public boolean isSetWhat_UTF8() {
    return this.what_UTF8 != null;
  }

  public void setWhat_UTF8IsSet(boolean value) {
    if (!value) {
      this.what_UTF8 = null;
    }
  }

  /**
   * A null value unsets the field; a value of the wrong type fails the cast with
   * ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ERR_CODE:
      if (value == null) {
        unsetErr_code();
      } else {
        setErr_code((Generic_error_code)value);
      }
      break;

    case WHAT__UTF8:
      if (value == null) {
        unsetWhat_UTF8();
      } else {
        setWhat_UTF8((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ERR_CODE:
      return getErr_code();

    case WHAT__UTF8:
      return getWhat_UTF8();

    }
    // Reached only if a _Fields constant has no case in the switch above.
    throw new java.lang.IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException before the switch.
    if (field == null) {
      throw new java.lang.IllegalArgumentException();
    }

    switch (field) {
    case ERR_CODE:
      return isSetErr_code();
    case WHAT__UTF8:
      return isSetWhat_UTF8();
    }
    throw new java.lang.IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that instanceof Generic_error)
      return this.equals((Generic_error)that);
    return false;
  }

  public boolean equals(Generic_error that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Two fields match when both are unset or both are set with equal values; if one side is set
    // and the other is not, the structs are unequal.
    boolean this_present_err_code = true && this.isSetErr_code();
    boolean that_present_err_code = true && that.isSetErr_code();
    if (this_present_err_code || that_present_err_code) {
      if (!(this_present_err_code && that_present_err_code))
        return false;
      if (!this.err_code.equals(that.err_code))
        return false;
    }

    boolean this_present_what_UTF8 = true && this.isSetWhat_UTF8();
    boolean that_present_what_UTF8 = true && that.isSetWhat_UTF8();
    if (this_present_what_UTF8 || that_present_what_UTF8) {
      if (!(this_present_what_UTF8 && that_present_what_UTF8))
        return false;
      if (!this.what_UTF8.equals(that.what_UTF8))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds a presence marker, 131071 if set and 524287 if not, and then its value when
    // set, so a set and an unset field hash differently. With err_code unset, the first step gives
    // 1 * 8191 + 524287 = 532478; later multiplications overflow and wrap, as int arithmetic
    // allows.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetErr_code()) ? 131071 : 524287);
    if (isSetErr_code())
      hashCode = hashCode * 8191 + err_code.getValue();

    hashCode = hashCode * 8191 + ((isSetWhat_UTF8()) ? 131071 : 524287);
    if (isSetWhat_UTF8())
      hashCode = hashCode * 8191 + what_UTF8.hashCode();

    return hashCode;
  }

  @Override
  public int compareTo(Generic_error other) {
    // Objects of different classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean order puts false first, so a struct missing err_code sorts before one that has it;
    // values are compared only when both sides are set, and the same steps then repeat for
    // what_UTF8.
    lastComparison = java.lang.Boolean.valueOf(isSetErr_code()).compareTo(other.isSetErr_code());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetErr_code()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.err_code, other.err_code);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetWhat_UTF8()).compareTo(other.isSetWhat_UTF8());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWhat_UTF8()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.what_UTF8, other.what_UTF8);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Delegates to the scheme that matches the protocol, so the byte layout depends on which
   * protocol type the caller passes in.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Generic_error(");
    boolean first = true;

    // err_code is always printed, as null when unset, while what_UTF8 appears only when set; first
    // is cleared so that the message is preceded by a comma.
    sb.append("err_code:");
    if (this.err_code == null) {
      sb.append("null");
    } else {
      sb.append(this.err_code);
    }
    first = false;
    if (isSetWhat_UTF8()) {
      if (!first) sb.append(", ");
      sb.append("what_UTF8:");
      if (this.what_UTF8 == null) {
        sb.append("null");
      } else {
        sb.append(this.what_UTF8);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only err_code is checked, so a missing what_UTF8 passes; the thrown message embeds toString so
   * the offending struct is visible.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (err_code == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'err_code' was not present! Struct: " + toString());
    }
  }

  /**
   * Java serialization writes the struct with the Thrift compact protocol straight onto the object
   * stream and wraps any TException in IOException; readObject decodes with the same protocol.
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
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Standard scheme for the standard protocol, tuple scheme for anything else
  private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // Protocols that report StandardScheme get the field-tagged encoding and all others get the
    // tuple encoding, whose reader and writer cast the protocol to TTupleProtocol.
    return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  private static class Generic_errorStandardSchemeFactory implements SchemeFactory {
    public Generic_errorStandardScheme getScheme() {
      return new Generic_errorStandardScheme();
    }
  }

  private static class Generic_errorStandardScheme extends StandardScheme<Generic_error> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, Generic_error struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      // Reads field headers until a STOP marker; fields may arrive in any order and each one is
      // applied as it comes.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ERR_CODE
            // A field whose type differs from the expected one is skipped instead of failing, as
            // is any unknown id in the default branch, so extra fields do not stop the read.
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // An integer outside 0 to 27 maps to null through findByValue, which leaves err_code
              // unset and makes the validate call at the end throw.
              struct.err_code = Generic_error_code.findByValue(iprot.readI32());
              struct.setErr_codeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // WHAT__UTF8
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.what_UTF8 = iprot.readString();
              struct.setWhat_UTF8IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs after the whole struct has been consumed, including readStructEnd, so the
      // input has moved past this struct even when the check fails.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Generic_error struct) throws org.apache.thrift.TException {
      // Validating first means a struct without err_code throws before any bytes reach the
      // protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.err_code != null) {
        oprot.writeFieldBegin(ERR_CODE_FIELD_DESC);
        oprot.writeI32(struct.err_code.getValue());
        oprot.writeFieldEnd();
      }
      // A null message writes no field at all, so the reader leaves what_UTF8 unset.
      if (struct.what_UTF8 != null) {
        if (struct.isSetWhat_UTF8()) {
          oprot.writeFieldBegin(WHAT__UTF8_FIELD_DESC);
          oprot.writeString(struct.what_UTF8);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the field loop in the standard reader.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class Generic_errorTupleSchemeFactory implements SchemeFactory {
    public Generic_errorTupleScheme getScheme() {
      return new Generic_errorTupleScheme();
    }
  }

  private static class Generic_errorTupleScheme extends TupleScheme<Generic_error> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Generic_error struct) throws org.apache.thrift.TException {
      // The cast relies on scheme() having chosen this scheme for a protocol that reports
      // TupleScheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The code goes first with no field header, then a one-bit mask whose bit 0 says whether a
      // message follows. For err_size_zero with a message, the output is the integer 3, a mask
      // with bit 0 set, then the string. The tuple reader must consume the values in exactly this
      // order.
      oprot.writeI32(struct.err_code.getValue());
      BitSet optionals = new BitSet();
      if (struct.isSetWhat_UTF8()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetWhat_UTF8()) {
        oprot.writeString(struct.what_UTF8);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Generic_error struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads in the tuple writer's order: the code, then the one-bit mask, then the message only
      // if bit 0 is set.
      struct.err_code = Generic_error_code.findByValue(iprot.readI32());
      struct.setErr_codeIsSet(true);
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.what_UTF8 = iprot.readString();
        struct.setWhat_UTF8IsSet(true);
      }
    }
  }

}
