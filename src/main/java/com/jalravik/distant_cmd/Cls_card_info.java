/*
 * Holds up to three optional card records, one each of the types Cls_iso14443_card, Cls_prox_card
 * and Cls_iso15693_card, and moves them through Apache Thrift. A record counts as present only
 * when its field is non-null, so there are no separate presence flags, and the setters, equality,
 * hashing and ordering all work from that null state. Serialization goes through read and write,
 * which pick a standard or tuple scheme from the protocol. The standard scheme writes field ids
 * and a stop marker and validates, while the tuple scheme writes a three-bit presence mask
 * followed by the present records in a fixed order. Java serialization is routed through the same
 * read and write using the compact protocol.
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
 * The public fields may be assigned directly; doing so has the same effect as the setters, because
 * presence is read only from whether a field is null.
 */
public class Cls_card_info implements org.apache.thrift.TBase<Cls_card_info, Cls_card_info._Fields>, java.io.Serializable, Cloneable, Comparable<Cls_card_info> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Cls_card_info");

  /**
   * These descriptors carry the wire ids 1, 2 and 3 with type STRUCT. The ids must match the
   * _Fields constants and the case labels in the standard reader, or written fields will be
   * skipped on read.
   */
  private static final org.apache.thrift.protocol.TField ISO14443_CARD_FIELD_DESC = new org.apache.thrift.protocol.TField("iso14443_card", org.apache.thrift.protocol.TType.STRUCT, (short)1);
  private static final org.apache.thrift.protocol.TField PROX_CARD_FIELD_DESC = new org.apache.thrift.protocol.TField("prox_card", org.apache.thrift.protocol.TType.STRUCT, (short)2);
  private static final org.apache.thrift.protocol.TField ISO15693_CARD_FIELD_DESC = new org.apache.thrift.protocol.TField("iso15693_card", org.apache.thrift.protocol.TType.STRUCT, (short)3);

  /**
   * Both factories are shared by all instances; scheme() below picks one of them for each read or
   * write call.
   */
  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new Cls_card_infoStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new Cls_card_infoTupleSchemeFactory();

  /**
   * Null means the record is absent. The setters store the reference they are given, so later
   * changes to that object show through here.
   */
  public Cls_iso14443_card iso14443_card; // optional
  public Cls_prox_card prox_card; // optional
  public Cls_iso15693_card iso15693_card; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each Thrift id must stay in step with its field descriptor and with the switch in
     * findByThriftId.
     */
    ISO14443_CARD((short)1, "iso14443_card"),
    PROX_CARD((short)2, "prox_card"),
    ISO15693_CARD((short)3, "iso15693_card");

    /**
     * Filled once in the static block from each constant's field name, and only read after that.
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
      // Any id other than 1, 2 or 3 yields null rather than an exception.
      switch(fieldId) {
        case 1: // ISO14443_CARD
          return ISO14443_CARD;
        case 2: // PROX_CARD
          return PROX_CARD;
        case 3: // ISO15693_CARD
          return ISO15693_CARD;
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

  private static final _Fields optionals[] = {_Fields.ISO14443_CARD,_Fields.PROX_CARD,_Fields.ISO15693_CARD};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in enum order. The map is wrapped as unmodifiable before it is
    // published, so callers cannot change metaDataMap.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ISO14443_CARD, new org.apache.thrift.meta_data.FieldMetaData("iso14443_card", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Cls_iso14443_card.class)));
    tmpMap.put(_Fields.PROX_CARD, new org.apache.thrift.meta_data.FieldMetaData("prox_card", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Cls_prox_card.class)));
    tmpMap.put(_Fields.ISO15693_CARD, new org.apache.thrift.meta_data.FieldMetaData("iso15693_card", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Cls_iso15693_card.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class with Thrift's metadata registry, so library code can look
    // up the field metadata by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Cls_card_info.class, metaDataMap);
  }

  public Cls_card_info() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Cls_card_info(Cls_card_info other) {
    // Each present record is copied through its own copy constructor, and absent ones stay null.
    // The copy therefore holds new record objects rather than the ones in other.
    if (other.isSetIso14443_card()) {
      this.iso14443_card = new Cls_iso14443_card(other.iso14443_card);
    }
    if (other.isSetProx_card()) {
      this.prox_card = new Cls_prox_card(other.prox_card);
    }
    if (other.isSetIso15693_card()) {
      this.iso15693_card = new Cls_iso15693_card(other.iso15693_card);
    }
  }

  public Cls_card_info deepCopy() {
    return new Cls_card_info(this);
  }

  @Override
  public void clear() {
    // Leaves the same state as the no-argument constructor, with all three records absent.
    this.iso14443_card = null;
    this.prox_card = null;
    this.iso15693_card = null;
  }

  public Cls_iso14443_card getIso14443_card() {
    return this.iso14443_card;
  }

  /**
   * Returns this so calls can be chained; passing null has the same effect as unsetIso14443_card.
   */
  public Cls_card_info setIso14443_card(Cls_iso14443_card iso14443_card) {
    this.iso14443_card = iso14443_card;
    return this;
  }

  public void unsetIso14443_card() {
    this.iso14443_card = null;
  }

  /** Returns true if field iso14443_card is set (has been assigned a value) and false otherwise */
  public boolean isSetIso14443_card() {
    return this.iso14443_card != null;
  }

  /**
   * Only false has an effect, which is to clear the field. True changes nothing, because presence
   * follows from the field being non-null; the readers call this only after they have assigned the
   * field.
   */
  public void setIso14443_cardIsSet(boolean value) {
    if (!value) {
      this.iso14443_card = null;
    }
  }

  public Cls_prox_card getProx_card() {
    return this.prox_card;
  }

  public Cls_card_info setProx_card(Cls_prox_card prox_card) {
    this.prox_card = prox_card;
    return this;
  }

  public void unsetProx_card() {
    this.prox_card = null;
  }

  /** Returns true if field prox_card is set (has been assigned a value) and false otherwise */
  public boolean isSetProx_card() {
    return this.prox_card != null;
  }

  public void setProx_cardIsSet(boolean value) {
    if (!value) {
      this.prox_card = null;
    }
  }

  public Cls_iso15693_card getIso15693_card() {
    return this.iso15693_card;
  }

  public Cls_card_info setIso15693_card(Cls_iso15693_card iso15693_card) {
    this.iso15693_card = iso15693_card;
    return this;
  }

  public void unsetIso15693_card() {
    this.iso15693_card = null;
  }

  /** Returns true if field iso15693_card is set (has been assigned a value) and false otherwise */
  public boolean isSetIso15693_card() {
    return this.iso15693_card != null;
  }

  public void setIso15693_cardIsSet(boolean value) {
    if (!value) {
      this.iso15693_card = null;
    }
  }

  /**
   * A null value unsets the field. Any other value is cast to the field's type, so a value of the
   * wrong class throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ISO14443_CARD:
      if (value == null) {
        unsetIso14443_card();
      } else {
        setIso14443_card((Cls_iso14443_card)value);
      }
      break;

    case PROX_CARD:
      if (value == null) {
        unsetProx_card();
      } else {
        setProx_card((Cls_prox_card)value);
      }
      break;

    case ISO15693_CARD:
      if (value == null) {
        unsetIso15693_card();
      } else {
        setIso15693_card((Cls_iso15693_card)value);
      }
      break;

    }
  }

  /**
   * An absent field yields null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ISO14443_CARD:
      return getIso14443_card();

    case PROX_CARD:
      return getProx_card();

    case ISO15693_CARD:
      return getIso15693_card();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ISO14443_CARD:
      return isSetIso14443_card();
    case PROX_CARD:
      return isSetProx_card();
    case ISO15693_CARD:
      return isSetIso15693_card();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that instanceof Cls_card_info)
      return this.equals((Cls_card_info)that);
    return false;
  }

  /**
   * Two instances are equal when, for each field, the record is either absent in both or present
   * in both and equal by its own equals. If a record is present in one and absent in the other,
   * the method returns false at once.
   */
  public boolean equals(Cls_card_info that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    boolean this_present_iso14443_card = true && this.isSetIso14443_card();
    boolean that_present_iso14443_card = true && that.isSetIso14443_card();
    if (this_present_iso14443_card || that_present_iso14443_card) {
      if (!(this_present_iso14443_card && that_present_iso14443_card))
        return false;
      if (!this.iso14443_card.equals(that.iso14443_card))
        return false;
    }

    boolean this_present_prox_card = true && this.isSetProx_card();
    boolean that_present_prox_card = true && that.isSetProx_card();
    if (this_present_prox_card || that_present_prox_card) {
      if (!(this_present_prox_card && that_present_prox_card))
        return false;
      if (!this.prox_card.equals(that.prox_card))
        return false;
    }

    boolean this_present_iso15693_card = true && this.isSetIso15693_card();
    boolean that_present_iso15693_card = true && that.isSetIso15693_card();
    if (this_present_iso15693_card || that_present_iso15693_card) {
      if (!(this_present_iso15693_card && that_present_iso15693_card))
        return false;
      if (!this.iso15693_card.equals(that.iso15693_card))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // For each field a presence marker is mixed in first, 131071 when set and 524287 when not,
    // then the record's own hash when set, so set and unset fields hash differently. With nothing
    // set, the first step gives 1*8191 + 524287 = 532478; later steps overflow and wrap, which int
    // arithmetic allows.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetIso14443_card()) ? 131071 : 524287);
    if (isSetIso14443_card())
      hashCode = hashCode * 8191 + iso14443_card.hashCode();

    hashCode = hashCode * 8191 + ((isSetProx_card()) ? 131071 : 524287);
    if (isSetProx_card())
      hashCode = hashCode * 8191 + prox_card.hashCode();

    hashCode = hashCode * 8191 + ((isSetIso15693_card()) ? 131071 : 524287);
    if (isSetIso15693_card())
      hashCode = hashCode * 8191 + iso15693_card.hashCode();

    return hashCode;
  }

  @Override
  public int compareTo(Cls_card_info other) {
    // other must not be null, since other.getClass() is called on it. Instances of different
    // runtime classes are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared first, and Boolean false sorts before true. So an instance lacking
    // iso14443_card orders before one that has it: false compared to true gives -1 here. The
    // records themselves are compared only when both are present.
    lastComparison = Boolean.valueOf(isSetIso14443_card()).compareTo(other.isSetIso14443_card());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIso14443_card()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.iso14443_card, other.iso14443_card);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // The same presence-then-value test repeats for prox_card and then for iso15693_card; the
    // first non-zero result decides the order.
    lastComparison = Boolean.valueOf(isSetProx_card()).compareTo(other.isSetProx_card());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetProx_card()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.prox_card, other.prox_card);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIso15693_card()).compareTo(other.isSetIso15693_card());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIso15693_card()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.iso15693_card, other.iso15693_card);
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
   * Delegates to the scheme chosen for the protocol. Both readers fill fields in place and leave
   * alone any field that the input does not contain.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Only present fields are listed, with ", " placed between them by means of the first flag.
    // With no field present the result is Cls_card_info().
    StringBuilder sb = new StringBuilder("Cls_card_info(");
    boolean first = true;

    if (isSetIso14443_card()) {
      sb.append("iso14443_card:");
      if (this.iso14443_card == null) {
        sb.append("null");
      } else {
        sb.append(this.iso14443_card);
      }
      first = false;
    }
    if (isSetProx_card()) {
      if (!first) sb.append(", ");
      sb.append("prox_card:");
      if (this.prox_card == null) {
        sb.append("null");
      } else {
        sb.append(this.prox_card);
      }
      first = false;
    }
    if (isSetIso15693_card()) {
      if (!first) sb.append(", ");
      sb.append("iso15693_card:");
      if (this.iso15693_card == null) {
        sb.append("null");
      } else {
        sb.append(this.iso15693_card);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only the records that are present, by calling their own validate. This struct has no
   * required fields, so an empty instance passes.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (iso14443_card != null) {
      iso14443_card.validate();
    }
    if (prox_card != null) {
      prox_card.validate();
    }
    if (iso15693_card != null) {
      iso15693_card.validate();
    }
  }

  /**
   * Java serialization writes the struct with the compact protocol straight onto the object
   * stream. A TException is wrapped in an IOException to fit the method's signature.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * This must read with the same compact protocol that writeObject uses, or the bytes will not
   * parse.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class Cls_card_infoStandardSchemeFactory implements SchemeFactory {
    public Cls_card_infoStandardScheme getScheme() {
      return new Cls_card_infoStandardScheme();
    }
  }

  private static class Cls_card_infoStandardScheme extends StandardScheme<Cls_card_info> {

    /**
     * Reads field headers until one has the STOP type. A known id is read only when its wire type
     * is STRUCT; unknown ids and mismatched types are skipped, so extra or changed fields from a
     * peer do not fail the read.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, Cls_card_info struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ISO14443_CARD
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.iso14443_card = new Cls_iso14443_card();
              struct.iso14443_card.read(iprot);
              struct.setIso14443_cardIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PROX_CARD
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.prox_card = new Cls_prox_card();
              struct.prox_card.read(iprot);
              struct.setProx_cardIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ISO15693_CARD
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.iso15693_card = new Cls_iso15693_card();
              struct.iso15693_card.read(iprot);
              struct.setIso15693_cardIsSet(true);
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

      // Validation runs after the whole struct has been read, so a present record that fails its
      // own validate makes the read throw.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Cls_card_info struct) throws org.apache.thrift.TException {
      // Validates before any bytes are written, so a failing record leaves the protocol untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Absent records are left out entirely.
      if (struct.iso14443_card != null) {
        if (struct.isSetIso14443_card()) {
          oprot.writeFieldBegin(ISO14443_CARD_FIELD_DESC);
          struct.iso14443_card.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.prox_card != null) {
        if (struct.isSetProx_card()) {
          oprot.writeFieldBegin(PROX_CARD_FIELD_DESC);
          struct.prox_card.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.iso15693_card != null) {
        if (struct.isSetIso15693_card()) {
          oprot.writeFieldBegin(ISO15693_CARD_FIELD_DESC);
          struct.iso15693_card.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker ends the field list; the reader's loop needs it to finish.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class Cls_card_infoTupleSchemeFactory implements SchemeFactory {
    public Cls_card_infoTupleScheme getScheme() {
      return new Cls_card_infoTupleScheme();
    }
  }

  private static class Cls_card_infoTupleScheme extends TupleScheme<Cls_card_info> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Cls_card_info struct) throws org.apache.thrift.TException {
      // The cast succeeds only for a TTupleProtocol. scheme() chooses this class for any protocol
      // that does not report StandardScheme, so the cast fails for any other protocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks iso14443_card, bit 1 prox_card and bit 2 iso15693_card. With only prox_card
      // set, the mask is binary 010 and only that record follows it.
      BitSet optionals = new BitSet();
      if (struct.isSetIso14443_card()) {
        optionals.set(0);
      }
      if (struct.isSetProx_card()) {
        optionals.set(1);
      }
      if (struct.isSetIso15693_card()) {
        optionals.set(2);
      }
      // The mask is written with a fixed width of three bits. The records follow in bit order with
      // no field ids, so the reader must use the same order.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetIso14443_card()) {
        struct.iso14443_card.write(oprot);
      }
      if (struct.isSetProx_card()) {
        struct.prox_card.write(oprot);
      }
      if (struct.isSetIso15693_card()) {
        struct.iso15693_card.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Cls_card_info struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same three-bit mask, then each flagged record in bit order; any difference from
      // the writer's order would misread the stream.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.iso14443_card = new Cls_iso14443_card();
        struct.iso14443_card.read(iprot);
        struct.setIso14443_cardIsSet(true);
      }
      if (incoming.get(1)) {
        struct.prox_card = new Cls_prox_card();
        struct.prox_card.read(iprot);
        struct.setProx_cardIsSet(true);
      }
      if (incoming.get(2)) {
        struct.iso15693_card = new Cls_iso15693_card();
        struct.iso15693_card.read(iprot);
        struct.setIso15693_cardIsSet(true);
      }
    }
  }

  /**
   * Chooses the standard scheme when the protocol reports StandardScheme and the tuple scheme
   * otherwise. A new scheme object is created for each call.
   */
  private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }
}
