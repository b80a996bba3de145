/*
 * Holds a pair of session-state values, a previous one and a current one, as an Apache Thrift
 * struct that can be written to and read from a Thrift protocol. Both fields are required.
 * Presence is tracked only by whether a field is non-null, and validate rejects the struct when
 * either one is missing. The read and write methods hand off to a scheme chosen from the protocol:
 * either a field-tagged standard encoding, or a tuple encoding that writes the two values back to
 * back. Java serialization goes through the same write and read, using the compact protocol.
 */
package com.jalravik.distant_cmd;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class Get_distant_session_state
  implements org.apache.thrift.TBase<Get_distant_session_state, Get_distant_session_state._Fields>, java.io.Serializable, Cloneable, Comparable<Get_distant_session_state>
{
  /**
   * Struct name written by writeStructBegin in the standard scheme.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Get_distant_session_state");
  
  /**
   * Each field descriptor carries the name, wire type 8 (Thrift's I32 type, since the values
   * travel as their integer codes) and the field id. Ids 1 and 2 must match the cases in
   * _Fields.findByThriftId and in the standard reader's switch.
   */
  private static final org.apache.thrift.protocol.TField PREVIOUS_DISTANT_SESSION_STATE_FIELD_DESC = new org.apache.thrift.protocol.TField("previous_distant_session_state", (byte)8, (short)1);
  private static final org.apache.thrift.protocol.TField CURRENT_DISTANT_SESSION_STATE_FIELD_DESC = new org.apache.thrift.protocol.TField("current_distant_session_state", (byte)8, (short)2);
  /**
   * Shared factories. scheme() picks one on each call, and each getScheme call builds a new scheme
   * object.
   */
  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new Get_distant_session_stateStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new Get_distant_session_stateTupleSchemeFactory();
  
  /**
   * Public, and null when unset. Null is the only unset marker, so any non-null assignment,
   * whether direct or through a setter, makes the field present.
   */
  public Distant_session_state previous_distant_session_state;
  
  public Distant_session_state current_distant_session_state;
  
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields
    implements TFieldIdEnum
  {
    
    PREVIOUS_DISTANT_SESSION_STATE((short)1, "previous_distant_session_state"),
    
    CURRENT_DISTANT_SESSION_STATE((short)2, "current_distant_session_state");
    
    /**
     * Name lookup table, filled once in the static block below from every constant, so findByName
     * returns null for any name not listed there.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    
    static
    {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    
    private final short _thriftId;
    private final String _fieldName;
    
    _Fields(short thriftId, String fieldName)
    {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }
    /**
     * Maps a wire field id to its constant. Ids other than 1 and 2 yield null.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch (fieldId) {
      case 1: 
        return PREVIOUS_DISTANT_SESSION_STATE;
      case 2: 
        return CURRENT_DISTANT_SESSION_STATE;
      }
      return null;
    }
    
    /**
     * Same lookup, but an unknown id such as 7 becomes an IllegalArgumentException reading "Field
     * 7 doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }
    
    public static _Fields findByName(String name)
    {
      return (_Fields)byName.get(name);
    }
    
    public short getThriftFieldId() {
      return this._thriftId;
    }
    
    public String getFieldName() {
      return this._fieldName;
    }
  }
  
  /**
   * Read-only per-field metadata, keyed by constant and registered with Thrift under this class in
   * the static block below.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  
  static
  {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
    // Requirement byte 1 marks the field as required, and type 16 marks an enum value of
    // Distant_session_state; this matches the checks in validate.
    tmpMap.put(_Fields.PREVIOUS_DISTANT_SESSION_STATE, new FieldMetaData("previous_distant_session_state", (byte)1, new EnumMetaData((byte)16, Distant_session_state.class)));
    

    tmpMap.put(_Fields.CURRENT_DISTANT_SESSION_STATE, new FieldMetaData("current_distant_session_state", (byte)1, new EnumMetaData((byte)16, Distant_session_state.class)));
    

    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registration happens once, when the class is first initialized, so generic Thrift code can
    // look up the field metadata by class.
    FieldMetaData.addStructMetaDataMap(Get_distant_session_state.class, metaDataMap);
  }
  
  /**
   * Leaves both fields null, so the new struct fails validate until both are set.
   */
  public Get_distant_session_state() {}
  
  /**
   * No null check is made. Passing null leaves that field unset, which only surfaces when validate
   * runs during read or write.
   */
  public Get_distant_session_state(Distant_session_state previous_distant_session_state, Distant_session_state current_distant_session_state)
  {
    this();
    this.previous_distant_session_state = previous_distant_session_state;
    this.current_distant_session_state = current_distant_session_state;
  }
  
  /**
   * Copies only the fields that are set, and copies the references as they are; no nested copy is
   * made.
   */
  public Get_distant_session_state(Get_distant_session_state other)
  {
    if (other.isSetPrevious_distant_session_state()) {
      this.previous_distant_session_state = other.previous_distant_session_state;
    }
    if (other.isSetCurrent_distant_session_state()) {
      this.current_distant_session_state = other.current_distant_session_state;
    }
  }
  
  /**
   * Delegates to the copy constructor. The copy shares the two field values with this struct, but
   * later setter calls on either struct leave the other unchanged.
   */
  public Get_distant_session_state deepCopy()
  {
    return new Get_distant_session_state(this);
  }
  
  /**
   * Returns both fields to the unset state, the same as a new instance.
   */
  public void clear()
  {
    this.previous_distant_session_state = null;
    
    this.current_distant_session_state = null;
  }
  
  public Distant_session_state getPrevious_distant_session_state()
  {
    return this.previous_distant_session_state;
  }
  
  /**
   * Returns this so setters can be chained. Passing null here is the same as unsetting the field.
   */
  public Get_distant_session_state setPrevious_distant_session_state(Distant_session_state previous_distant_session_state)
  {
    this.previous_distant_session_state = previous_distant_session_state;return this;
  }
  
  public void unsetPrevious_distant_session_state()
  {
    this.previous_distant_session_state = null;
  }
  
  public boolean isSetPrevious_distant_session_state()
  {
    return this.previous_distant_session_state != null;
  }
  
  /**
   * Presence comes from null, so true has no effect and only false changes state, by clearing the
   * field. The readers call this with true right after assigning.
   */
  public void setPrevious_distant_session_stateIsSet(boolean value)
  {
    if (!value) {
      this.previous_distant_session_state = null;
    }
  }
  
  public Distant_session_state getCurrent_distant_session_state()
  {
    return this.current_distant_session_state;
  }
  
  public Get_distant_session_state setCurrent_distant_session_state(Distant_session_state current_distant_session_state)
  {
    this.current_distant_session_state = current_distant_session_state;return this;
  }
  
  public void unsetCurrent_distant_session_state()
  {
    this.current_distant_session_state = null;
  }
  
  public boolean isSetCurrent_distant_session_state()
  {
    return this.current_distant_session_state != null;
  }
  
  public void setCurrent_distant_session_stateIsSet(boolean value)
  {
    if (!value) {
      this.current_distant_session_state = null;
    }
  }
  
  /**
   * Generic setter for code that works through _Fields. Null unsets the field; any other value is
   * cast, so a value of the wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value)
  {
    switch (field) {
    case PREVIOUS_DISTANT_SESSION_STATE: 
      if (value == null) {
        unsetPrevious_distant_session_state();
      } else {
        setPrevious_distant_session_state((Distant_session_state)value);
      }
      break;
    
    case CURRENT_DISTANT_SESSION_STATE: 
      if (value == null) {
        unsetCurrent_distant_session_state();
      } else {
        setCurrent_distant_session_state((Distant_session_state)value);
      }
      break;
    }
    
  }
  
  /**
   * Returns the raw value, which is null when unset. A null field fails at the switch with a
   * NullPointerException, whereas isSet checks for null first.
   */
  public Object getFieldValue(_Fields field)
  {
    switch (field) {
    case PREVIOUS_DISTANT_SESSION_STATE: 
      return getPrevious_distant_session_state();
    
    case CURRENT_DISTANT_SESSION_STATE: 
      return getCurrent_distant_session_state();
    }
    
    throw new IllegalStateException();
  }
  
  /**
   * Rejects null explicitly with IllegalArgumentException before dispatching to the per-field
   * check.
   */
  public boolean isSet(_Fields field)
  {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    
    switch (field) {
    case PREVIOUS_DISTANT_SESSION_STATE: 
      return isSetPrevious_distant_session_state();
    case CURRENT_DISTANT_SESSION_STATE: 
      return isSetCurrent_distant_session_state();
    }
    throw new IllegalStateException();
  }
  
  /**
   * Accepts only instances of this class or its subclasses; anything else, including null, is
   * unequal.
   */
  public boolean equals(Object that)
  {
    if ((that instanceof Get_distant_session_state)) {
      return equals((Get_distant_session_state)that);
    }
    return false;
  }
  
  /**
   * Compares fields one at a time. Two unset fields count as equal, one set and one unset as
   * unequal, and two set fields are compared with their own equals.
   */
  public boolean equals(Get_distant_session_state that)
  {
    if (that == null) {
      return false;
    }
    if (this == that) {
      return true;
    }
    
    boolean this_present_previous_distant_session_state = isSetPrevious_distant_session_state();
    boolean that_present_previous_distant_session_state = that.isSetPrevious_distant_session_state();
    if ((this_present_previous_distant_session_state) || (that_present_previous_distant_session_state)) {
      if ((!this_present_previous_distant_session_state) || (!that_present_previous_distant_session_state)) {
        return false;
      }
      if (!this.previous_distant_session_state.equals(that.previous_distant_session_state)) {
        return false;
      }
    }
    
    boolean this_present_current_distant_session_state = isSetCurrent_distant_session_state();
    boolean that_present_current_distant_session_state = that.isSetCurrent_distant_session_state();
    if ((this_present_current_distant_session_state) || (that_present_current_distant_session_state)) {
      if ((!this_present_current_distant_session_state) || (!that_present_current_distant_session_state)) {
        return false;
      }
      if (!this.current_distant_session_state.equals(that.current_distant_session_state)) {
        return false;
      }
    }
    
    return true;
  }
  
  /**
   * Mixes each field into a running total with multiplier 8191, adding 131071 for a set field or
   * 524287 for an unset one, then the field's integer code when set. Example: previous set with
   * code 3 gives 1*8191+131071 = 139262, then 139262*8191+3 = 1140695045. Later steps overflow and
   * wrap, which is acceptable for a hash. Unset fields contribute the same fixed term, so structs
   * that are equal get the same hash.
   */
  public int hashCode()
  {
    int hashCode = 1;
    
    hashCode = hashCode * 8191 + (isSetPrevious_distant_session_state() ? 131071 : 524287);
    if (isSetPrevious_distant_session_state()) {
      hashCode = hashCode * 8191 + this.previous_distant_session_state.getValue();
    }
    hashCode = hashCode * 8191 + (isSetCurrent_distant_session_state() ? 131071 : 524287);
    if (isSetCurrent_distant_session_state()) {
      hashCode = hashCode * 8191 + this.current_distant_session_state.getValue();
    }
    return hashCode;
  }
  
  /**
   * Orders by class name first when the classes differ, then field by field in id order. Within a
   * field, an unset value sorts before a set one because false compares below true; two set values
   * are compared by TBaseHelper.
   */
  public int compareTo(Get_distant_session_state other)
  {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    
    int lastComparison = 0;
    
    lastComparison = Boolean.valueOf(isSetPrevious_distant_session_state()).compareTo(Boolean.valueOf(other.isSetPrevious_distant_session_state()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPrevious_distant_session_state()) {
      lastComparison = TBaseHelper.compareTo(this.previous_distant_session_state, other.previous_distant_session_state);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCurrent_distant_session_state()).compareTo(Boolean.valueOf(other.isSetCurrent_distant_session_state()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCurrent_distant_session_state()) {
      lastComparison = TBaseHelper.compareTo(this.current_distant_session_state, other.current_distant_session_state);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  
  /**
   * Unknown ids give null, as in _Fields.findByThriftId.
   */
  public _Fields fieldForId(int fieldId)
  {
    return _Fields.findByThriftId(fieldId);
  }
  
  /**
   * Fills this struct's fields in place from the protocol. The standard scheme validates at the
   * end, so a stream missing a field throws after the other field may already have been assigned.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot)
    throws org.apache.thrift.TException
  {
    scheme(iprot).read(iprot, this);
  }
  
  public void write(org.apache.thrift.protocol.TProtocol oprot)
    throws org.apache.thrift.TException
  {
    scheme(oprot).write(oprot, this);
  }
  
  /**
   * Prints unset fields as the word null. This output is also embedded in validate's error
   * messages.
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder("Get_distant_session_state(");
    
    sb.append("previous_distant_session_state:");
    if (this.previous_distant_session_state == null) {
      sb.append("null");
    } else {
      sb.append(this.previous_distant_session_state);
    }
    sb.append(", ");
    sb.append("current_distant_session_state:");
    if (this.current_distant_session_state == null) {
      sb.append("null");
    } else {
      sb.append(this.current_distant_session_state);
    }
    sb.append(")");
    return sb.toString();
  }
  
  /**
   * Checks presence only, in id order, so when both fields are missing the error names the
   * previous field.
   */
  public void validate()
    throws org.apache.thrift.TException
  {
    if (this.previous_distant_session_state == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'previous_distant_session_state' was not present! Struct: " + toString());
    }
    
    if (this.current_distant_session_state == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'current_distant_session_state' was not present! Struct: " + toString());
    }
  }
  
  /**
   * Writes the Thrift compact encoding of this struct to the object stream. Any TException is
   * wrapped in an IOException, which is the exception type Java serialization expects.
   */
  private void writeObject(java.io.ObjectOutputStream out)
    throws java.io.IOException
  {
    try
    {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }
  
  /**
   * Mirror of writeObject: reads the compact encoding back into the fields, again wrapping errors
   * as IOException.
   */
  private void readObject(java.io.ObjectInputStream in)
    throws java.io.IOException, ClassNotFoundException
  {
    try
    {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    }
    catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }
  
  /**
   * A protocol reporting StandardScheme gets the field-tagged scheme; every other scheme class
   * falls through to the tuple scheme.
   */
  private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }
  
  private static class Get_distant_session_stateStandardSchemeFactory implements SchemeFactory {
    private Get_distant_session_stateStandardSchemeFactory() {}
    
    public Get_distant_session_stateStandardScheme getScheme() {
      return new Get_distant_session_stateStandardScheme();
    }
  }
  
  private static class Get_distant_session_stateStandardScheme extends StandardScheme<Get_distant_session_state> {
    private Get_distant_session_stateStandardScheme() {}
    
    /**
     * Loops over tagged fields until the stop marker (type 0). A field whose id or type does not
     * match is skipped rather than rejected, so extra fields in the input are passed over.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, Get_distant_session_state struct) throws org.apache.thrift.TException { org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      for (;;) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
        case 1: 
          // Type 8 is Thrift's I32. The integer is turned back into the enum value through
          // findByValue.
          if (schemeField.type == 8) {
            struct.previous_distant_session_state = Distant_session_state.findByValue(iprot.readI32());
            struct.setPrevious_distant_session_stateIsSet(true);
          }
          else
          {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2: 
          if (schemeField.type == 8) {
            struct.current_distant_session_state = Distant_session_state.findByValue(iprot.readI32());
            struct.setCurrent_distant_session_stateIsSet(true);
          }
          else
          {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        default: 
          org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      
      // Validation runs only after the whole struct has been consumed, so the stream is already
      // positioned past it even when a required field was missing.
      struct.validate();
    }
    
    public void write(org.apache.thrift.protocol.TProtocol oprot, Get_distant_session_state struct)
      throws org.apache.thrift.TException
    {
      // Validates before writing anything, so an incomplete struct throws without emitting part of
      // a struct.
      struct.validate();
      
      oprot.writeStructBegin(Get_distant_session_state.STRUCT_DESC);
      // After validate, both fields are present, so both are written in id order, followed by the
      // stop marker.
      if (struct.previous_distant_session_state != null) {
        oprot.writeFieldBegin(Get_distant_session_state.PREVIOUS_DISTANT_SESSION_STATE_FIELD_DESC);
        oprot.writeI32(struct.previous_distant_session_state.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.current_distant_session_state != null) {
        oprot.writeFieldBegin(Get_distant_session_state.CURRENT_DISTANT_SESSION_STATE_FIELD_DESC);
        oprot.writeI32(struct.current_distant_session_state.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  
  private static class Get_distant_session_stateTupleSchemeFactory implements SchemeFactory {
    private Get_distant_session_stateTupleSchemeFactory() {}
    
    public Get_distant_session_stateTupleScheme getScheme() {
      return new Get_distant_session_stateTupleScheme();
    }
  }
  
  private static class Get_distant_session_stateTupleScheme extends TupleScheme<Get_distant_session_state> {
    private Get_distant_session_stateTupleScheme() {}
    
    /**
     * The tuple form has no field headers and no stop marker. The two integer codes are written in
     * a fixed order, previous then current, and read must consume them in that same order.
     */
    public void write(org.apache.thrift.protocol.TProtocol prot, Get_distant_session_state struct) throws org.apache.thrift.TException { TTupleProtocol oprot = (TTupleProtocol)prot;
      oprot.writeI32(struct.previous_distant_session_state.getValue());
      oprot.writeI32(struct.current_distant_session_state.getValue());
    }
    
    /**
     * Both values are read unconditionally, in the order write used, because the tuple form
     * carries no presence information for these required fields.
     */
    public void read(org.apache.thrift.protocol.TProtocol prot, Get_distant_session_state struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      struct.previous_distant_session_state = Distant_session_state.findByValue(iprot.readI32());
      struct.setPrevious_distant_session_stateIsSet(true);
      struct.current_distant_session_state = Distant_session_state.findByValue(iprot.readI32());
      struct.setCurrent_distant_session_stateIsSet(true);
    }
  }
}
