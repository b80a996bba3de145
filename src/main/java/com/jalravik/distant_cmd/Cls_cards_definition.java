/*
 * Holds up to four optional lists of card records (desfire, mifare, iclass and piv_twic) and moves
 * them to and from Apache Thrift protocols. A field counts as set only when its list reference is
 * non-null, so an empty list is set and a null list is unset; every presence check, copy,
 * comparison and serializer branch relies on that rule. read and write hand the work to one of two
 * nested schemes chosen by the protocol's scheme type. The standard scheme writes tagged fields
 * with ids 1 to 4 and skips what it does not know; the tuple scheme writes a 4-bit presence mask
 * and then the set lists in a fixed order. Java serialization is routed through the same path with
 * the compact protocol.
 */
package com.jalravik.distant_cmd;

/**
 * Implements TBase so Thrift protocol code can read, write, copy and inspect it generically
 * through the _Fields enum and the metadata map, and Comparable so instances order field by field
 * in declaration order.
 */
public class Cls_cards_definition implements org.apache.thrift.TBase<Cls_cards_definition, Cls_cards_definition._Fields>, java.io.Serializable, Cloneable, Comparable<Cls_cards_definition> {
  /**
   * Struct descriptor passed to writeStructBegin by the standard scheme; only its name is carried
   * on the wire.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Cls_cards_definition");

  /**
   * Field headers written by the standard scheme; each id must match the _Fields constant and the
   * case label in the standard read switch, or data written under one id would be read back into
   * the wrong list or skipped.
   */
  private static final org.apache.thrift.protocol.TField DESFIRE_CARDS_FIELD_DESC = new org.apache.thrift.protocol.TField("desfire_cards", org.apache.thrift.protocol.TType.LIST, (short)1);
  private static final org.apache.thrift.protocol.TField MIFARE_CARDS_FIELD_DESC = new org.apache.thrift.protocol.TField("mifare_cards", org.apache.thrift.protocol.TType.LIST, (short)2);
  private static final org.apache.thrift.protocol.TField ICLASS_CARDS_FIELD_DESC = new org.apache.thrift.protocol.TField("iclass_cards", org.apache.thrift.protocol.TType.LIST, (short)3);
  private static final org.apache.thrift.protocol.TField PIV_TWIC_CARDS_FIELD_DESC = new org.apache.thrift.protocol.TField("piv_twic_cards", org.apache.thrift.protocol.TType.LIST, (short)4);

  /**
   * Each factory returns a new scheme object per call; scheme() picks between them on every read
   * and write.
   */
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new Cls_cards_definitionStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new Cls_cards_definitionTupleSchemeFactory();

  /**
   * Public and mutable; null means unset, and code that assigns a list directly here makes the
   * field set with no other bookkeeping.
   */
  public java.util.List<Cls_desfire_card> desfire_cards; // optional
  public java.util.List<Cls_mifare_card> mifare_cards; // optional
  public java.util.List<Cls_iclass_card> iclass_cards; // optional
  public java.util.List<Cls_piv_twic_card> piv_twic_cards; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The numeric ids are the wire tags used by the standard scheme and by findByThriftId;
     * changing one breaks compatibility with data already written.
     */
    DESFIRE_CARDS((short)1, "desfire_cards"),
    MIFARE_CARDS((short)2, "mifare_cards"),
    ICLASS_CARDS((short)3, "iclass_cards"),
    PIV_TWIC_CARDS((short)4, "piv_twic_cards");

    /**
     * Filled once in the static block from each constant's wire name, so findByName matches the
     * exact lowercase names such as "mifare_cards", not the constant names.
     */
    private static final java.util.Map<String, _Fields> byName = new java.util.HashMap<String, _Fields>();

    static {
      for (_Fields field : java.util.EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Any id outside 1 to 4 returns null; fieldForId exposes this, so callers must handle null
      // for ids they do not recognise.
      switch(fieldId) {
        case 1: // DESFIRE_CARDS
          return DESFIRE_CARDS;
        case 2: // MIFARE_CARDS
          return MIFARE_CARDS;
        case 3: // ICLASS_CARDS
          return ICLASS_CARDS;
        case 4: // PIV_TWIC_CARDS
          return PIV_TWIC_CARDS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, except an unknown id such as 7 raises
      // IllegalArgumentException naming that id instead of returning null.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Case-sensitive exact match against the wire names; "DESFIRE_CARDS" is not found and
      // returns null.
      return byName.get(name);
    }

    /**
     * Stored per constant and returned by the getters the TFieldIdEnum interface requires.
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

  private static final _Fields optionals[] = {_Fields.DESFIRE_CARDS,_Fields.MIFARE_CARDS,_Fields.ICLASS_CARDS,_Fields.PIV_TWIC_CARDS};
  /**
   * Describes each field as optional and as a list of structs of the given card class; filled into
   * an EnumMap, wrapped read-only, and registered under this class so library code can look the
   * metadata up by class.
   */
  public static final java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new java.util.EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DESFIRE_CARDS, new org.apache.thrift.meta_data.FieldMetaData("desfire_cards", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Cls_desfire_card.class))));
    tmpMap.put(_Fields.MIFARE_CARDS, new org.apache.thrift.meta_data.FieldMetaData("mifare_cards", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Cls_mifare_card.class))));
    tmpMap.put(_Fields.ICLASS_CARDS, new org.apache.thrift.meta_data.FieldMetaData("iclass_cards", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Cls_iclass_card.class))));
    tmpMap.put(_Fields.PIV_TWIC_CARDS, new org.apache.thrift.meta_data.FieldMetaData("piv_twic_cards", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Cls_piv_twic_card.class))));
    metaDataMap = java.util.Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Cls_cards_definition.class, metaDataMap);
  }

  /**
   * Leaves all four lists null, so a new instance has no field set and serializes to an empty
   * struct.
   */
  public Cls_cards_definition() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Cls_cards_definition(Cls_cards_definition other) {
    // Copies only set fields; each list becomes a new ArrayList sized to the source, and each
    // element is copied through its own copy constructor, so later changes to the copy's lists or
    // their elements do not reach other. Unset fields stay null, and a set but empty list stays
    // set and empty.
    if (other.isSetDesfire_cards()) {
      java.util.List<Cls_desfire_card> __this__desfire_cards = new java.util.ArrayList<Cls_desfire_card>(other.desfire_cards.size());
      for (Cls_desfire_card other_element : other.desfire_cards) {
        __this__desfire_cards.add(new Cls_desfire_card(other_element));
      }
      this.desfire_cards = __this__desfire_cards;
    }
    if (other.isSetMifare_cards()) {
      java.util.List<Cls_mifare_card> __this__mifare_cards = new java.util.ArrayList<Cls_mifare_card>(other.mifare_cards.size());
      for (Cls_mifare_card other_element : other.mifare_cards) {
        __this__mifare_cards.add(new Cls_mifare_card(other_element));
      }
      this.mifare_cards = __this__mifare_cards;
    }
    if (other.isSetIclass_cards()) {
      java.util.List<Cls_iclass_card> __this__iclass_cards = new java.util.ArrayList<Cls_iclass_card>(other.iclass_cards.size());
      for (Cls_iclass_card other_element : other.iclass_cards) {
        __this__iclass_cards.add(new Cls_iclass_card(other_element));
      }
      this.iclass_cards = __this__iclass_cards;
    }
    if (other.isSetPiv_twic_cards()) {
      java.util.List<Cls_piv_twic_card> __this__piv_twic_cards = new java.util.ArrayList<Cls_piv_twic_card>(other.piv_twic_cards.size());
      for (Cls_piv_twic_card other_element : other.piv_twic_cards) {
        __this__piv_twic_cards.add(new Cls_piv_twic_card(other_element));
      }
      this.piv_twic_cards = __this__piv_twic_cards;
    }
  }

  /**
   * Returns an independent copy via the copy constructor, keeping set and unset fields exactly as
   * in this instance.
   */
  public Cls_cards_definition deepCopy() {
    return new Cls_cards_definition(this);
  }

  @Override
  public void clear() {
    // Nulling every reference returns the instance to the same all-unset state as the no-argument
    // constructor.
    this.desfire_cards = null;
    this.mifare_cards = null;
    this.iclass_cards = null;
    this.piv_twic_cards = null;
  }

  /**
   * Returns 0 both when the field is unset and when it holds an empty list, so this size alone
   * cannot tell the two apart; use isSetDesfire_cards for that.
   */
  public int getDesfire_cardsSize() {
    return (this.desfire_cards == null) ? 0 : this.desfire_cards.size();
  }

  public java.util.Iterator<Cls_desfire_card> getDesfire_cardsIterator() {
    // Returns null rather than an empty iterator when the field is unset, so callers must check
    // for null before iterating.
    return (this.desfire_cards == null) ? null : this.desfire_cards.iterator();
  }

  /**
   * Creates the list on first use, so adding one element to an unset field makes it set with size
   * 1; elements are appended without any duplicate check.
   */
  public void addToDesfire_cards(Cls_desfire_card elem) {
    if (this.desfire_cards == null) {
      this.desfire_cards = new java.util.ArrayList<Cls_desfire_card>();
    }
    this.desfire_cards.add(elem);
  }

  /**
   * Hands back the stored list itself, not a copy, so changes made through it alter this struct;
   * null when unset.
   */
  public java.util.List<Cls_desfire_card> getDesfire_cards() {
    return this.desfire_cards;
  }

  /**
   * Stores the caller's list reference as is, so later changes the caller makes to that list show
   * up here; passing null unsets the field. Returns this so setters can be chained.
   */
  public Cls_cards_definition setDesfire_cards(java.util.List<Cls_desfire_card> desfire_cards) {
    this.desfire_cards = desfire_cards;
    return this;
  }

  public void unsetDesfire_cards() {
    this.desfire_cards = null;
  }

  /** Returns true if field desfire_cards is set (has been assigned a value) and false otherwise */
  public boolean isSetDesfire_cards() {
    return this.desfire_cards != null;
  }

  /**
   * Passing true changes nothing, because presence is the non-null reference; only false clears
   * the field. The readers call it with true after they have already assigned a list.
   */
  public void setDesfire_cardsIsSet(boolean value) {
    if (!value) {
      this.desfire_cards = null;
    }
  }

  /**
   * The mifare accessors follow the same rules as the desfire ones: size 0 when unset, a null
   * iterator when unset, lazy list creation on add, and presence meaning a non-null list.
   */
  public int getMifare_cardsSize() {
    return (this.mifare_cards == null) ? 0 : this.mifare_cards.size();
  }

  public java.util.Iterator<Cls_mifare_card> getMifare_cardsIterator() {
    return (this.mifare_cards == null) ? null : this.mifare_cards.iterator();
  }

  public void addToMifare_cards(Cls_mifare_card elem) {
    if (this.mifare_cards == null) {
      this.mifare_cards = new java.util.ArrayList<Cls_mifare_card>();
    }
    this.mifare_cards.add(elem);
  }

  public java.util.List<Cls_mifare_card> getMifare_cards() {
    return this.mifare_cards;
  }

  public Cls_cards_definition setMifare_cards(java.util.List<Cls_mifare_card> mifare_cards) {
    this.mifare_cards = mifare_cards;
    return this;
  }

  public void unsetMifare_cards() {
    this.mifare_cards = null;
  }

  /** Returns true if field mifare_cards is set (has been assigned a value) and false otherwise */
  public boolean isSetMifare_cards() {
    return this.mifare_cards != null;
  }

  public void setMifare_cardsIsSet(boolean value) {
    if (!value) {
      this.mifare_cards = null;
    }
  }

  /**
   * The iclass accessors follow the same presence and lazy-creation rules as the desfire ones.
   */
  public int getIclass_cardsSize() {
    return (this.iclass_cards == null) ? 0 : this.iclass_cards.size();
  }

  public java.util.Iterator<Cls_iclass_card> getIclass_cardsIterator() {
    return (this.iclass_cards == null) ? null : this.iclass_cards.iterator();
  }

  public void addToIclass_cards(Cls_iclass_card elem) {
    if (this.iclass_cards == null) {
      this.iclass_cards = new java.util.ArrayList<Cls_iclass_card>();
    }
    this.iclass_cards.add(elem);
  }

  public java.util.List<Cls_iclass_card> getIclass_cards() {
    return this.iclass_cards;
  }

  public Cls_cards_definition setIclass_cards(java.util.List<Cls_iclass_card> iclass_cards) {
    this.iclass_cards = iclass_cards;
    return this;
  }

  public void unsetIclass_cards() {
    this.iclass_cards = null;
  }

  /** Returns true if field iclass_cards is set (has been assigned a value) and false otherwise */
  public boolean isSetIclass_cards() {
    return this.iclass_cards != null;
  }

  public void setIclass_cardsIsSet(boolean value) {
    if (!value) {
      this.iclass_cards = null;
    }
  }

  /**
   * The piv_twic accessors follow the same presence and lazy-creation rules as the desfire ones.
   */
  public int getPiv_twic_cardsSize() {
    return (this.piv_twic_cards == null) ? 0 : this.piv_twic_cards.size();
  }

  public java.util.Iterator<Cls_piv_twic_card> getPiv_twic_cardsIterator() {
    return (this.piv_twic_cards == null) ? null : this.piv_twic_cards.iterator();
  }

  public void addToPiv_twic_cards(Cls_piv_twic_card elem) {
    if (this.piv_twic_cards == null) {
      this.piv_twic_cards = new java.util.ArrayList<Cls_piv_twic_card>();
    }
    this.piv_twic_cards.add(elem);
  }

  public java.util.List<Cls_piv_twic_card> getPiv_twic_cards() {
    return this.piv_twic_cards;
  }

  public Cls_cards_definition setPiv_twic_cards(java.util.List<Cls_piv_twic_card> piv_twic_cards) {
    this.piv_twic_cards = piv_twic_cards;
    return this;
  }

  public void unsetPiv_twic_cards() {
    this.piv_twic_cards = null;
  }

  /** Returns true if field piv_twic_cards is set (has been assigned a value) and false otherwise */
  public boolean isSetPiv_twic_cards() {
    return this.piv_twic_cards != null;
  }

  public void setPiv_twic_cardsIsSet(boolean value) {
    if (!value) {
      this.piv_twic_cards = null;
    }
  }

  /**
   * Generic setter used through the TBase interface; null unsets the field and any other value is
   * cast to the field's list type. The cast is unchecked, so a list of the wrong element type is
   * stored and only fails later, when an element is used as a card.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DESFIRE_CARDS:
      if (value == null) {
        unsetDesfire_cards();
      } else {
        setDesfire_cards((java.util.List<Cls_desfire_card>)value);
      }
      break;

    case MIFARE_CARDS:
      if (value == null) {
        unsetMifare_cards();
      } else {
        setMifare_cards((java.util.List<Cls_mifare_card>)value);
      }
      break;

    case ICLASS_CARDS:
      if (value == null) {
        unsetIclass_cards();
      } else {
        setIclass_cards((java.util.List<Cls_iclass_card>)value);
      }
      break;

    case PIV_TWIC_CARDS:
      if (value == null) {
        unsetPiv_twic_cards();
      } else {
        setPiv_twic_cards((java.util.List<Cls_piv_twic_card>)value);
      }
      break;

    }
  }

  /**
   * Returns the stored list or null when unset; a null field argument makes the switch throw
   * NullPointerException before any case is tried.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DESFIRE_CARDS:
      return getDesfire_cards();

    case MIFARE_CARDS:
      return getMifare_cards();

    case ICLASS_CARDS:
      return getIclass_cards();

    case PIV_TWIC_CARDS:
      return getPiv_twic_cards();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects a null field explicitly; each of the four constants maps to its own null check, so
    // the trailing IllegalStateException is reached only if an enum constant lacks a case.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DESFIRE_CARDS:
      return isSetDesfire_cards();
    case MIFARE_CARDS:
      return isSetMifare_cards();
    case ICLASS_CARDS:
      return isSetIclass_cards();
    case PIV_TWIC_CARDS:
      return isSetPiv_twic_cards();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any object that is not a Cls_cards_definition, including null, is unequal; otherwise the
    // typed overload below decides.
    if (that instanceof Cls_cards_definition)
      return this.equals((Cls_cards_definition)that);
    return false;
  }

  public boolean equals(Cls_cards_definition that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // For each field: both unset counts as equal, exactly one set returns false, and both set
    // compares the lists with List.equals, which checks order and each element's equals. For
    // example, an unset field and an empty list are not equal.
    boolean this_present_desfire_cards = true && this.isSetDesfire_cards();
    boolean that_present_desfire_cards = true && that.isSetDesfire_cards();
    if (this_present_desfire_cards || that_present_desfire_cards) {
      if (!(this_present_desfire_cards && that_present_desfire_cards))
        return false;
      if (!this.desfire_cards.equals(that.desfire_cards))
        return false;
    }

    boolean this_present_mifare_cards = true && this.isSetMifare_cards();
    boolean that_present_mifare_cards = true && that.isSetMifare_cards();
    if (this_present_mifare_cards || that_present_mifare_cards) {
      if (!(this_present_mifare_cards && that_present_mifare_cards))
        return false;
      if (!this.mifare_cards.equals(that.mifare_cards))
        return false;
    }

    boolean this_present_iclass_cards = true && this.isSetIclass_cards();
    boolean that_present_iclass_cards = true && that.isSetIclass_cards();
    if (this_present_iclass_cards || that_present_iclass_cards) {
      if (!(this_present_iclass_cards && that_present_iclass_cards))
        return false;
      if (!this.iclass_cards.equals(that.iclass_cards))
        return false;
    }

    boolean this_present_piv_twic_cards = true && this.isSetPiv_twic_cards();
    boolean that_present_piv_twic_cards = true && that.isSetPiv_twic_cards();
    if (this_present_piv_twic_cards || that_present_piv_twic_cards) {
      if (!(this_present_piv_twic_cards && that_present_piv_twic_cards))
        return false;
      if (!this.piv_twic_cards.equals(that.piv_twic_cards))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field's presence, and its list hash when set, into a running value so that equal
    // instances hash equally. With every field unset, the first step gives 1 * 8191 + 524287 =
    // 532478, and later steps multiply again and let int overflow wrap.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetDesfire_cards()) ? 131071 : 524287);
    if (isSetDesfire_cards())
      hashCode = hashCode * 8191 + desfire_cards.hashCode();

    hashCode = hashCode * 8191 + ((isSetMifare_cards()) ? 131071 : 524287);
    if (isSetMifare_cards())
      hashCode = hashCode * 8191 + mifare_cards.hashCode();

    hashCode = hashCode * 8191 + ((isSetIclass_cards()) ? 131071 : 524287);
    if (isSetIclass_cards())
      hashCode = hashCode * 8191 + iclass_cards.hashCode();

    hashCode = hashCode * 8191 + ((isSetPiv_twic_cards()) ? 131071 : 524287);
    if (isSetPiv_twic_cards())
      hashCode = hashCode * 8191 + piv_twic_cards.hashCode();

    return hashCode;
  }

  @Override
  public int compareTo(Cls_cards_definition other) {
    // Different runtime classes are ordered by class name. Within this class, Boolean.compare puts
    // unset before set for each field, so an instance lacking desfire_cards sorts before one that
    // has it, whatever the other fields hold.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = java.lang.Boolean.compare(isSetDesfire_cards(), other.isSetDesfire_cards());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDesfire_cards()) {
      // Both lists are set here; the helper's result decides the order, and a zero moves on to the
      // next field, so fields are compared in the order desfire, mifare, iclass, piv_twic.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.desfire_cards, other.desfire_cards);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.compare(isSetMifare_cards(), other.isSetMifare_cards());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMifare_cards()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mifare_cards, other.mifare_cards);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.compare(isSetIclass_cards(), other.isSetIclass_cards());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIclass_cards()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.iclass_cards, other.iclass_cards);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.compare(isSetPiv_twic_cards(), other.isSetPiv_twic_cards());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPiv_twic_cards()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.piv_twic_cards, other.piv_twic_cards);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Same as _Fields.findByThriftId, so ids outside 1 to 4 give null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Replaces a field only when the input carries it; fields absent from the input keep whatever
   * value this instance already had.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  /**
   * Writes through the scheme chosen for the protocol; only set fields reach the output.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only set fields, separated by ", ", so an all-unset instance prints as
    // "Cls_cards_definition()"; lists print through their own toString.
    StringBuilder sb = new StringBuilder("Cls_cards_definition(");
    boolean first = true;

    if (isSetDesfire_cards()) {
      sb.append("desfire_cards:");
      if (this.desfire_cards == null) {
        sb.append("null");
      } else {
        sb.append(this.desfire_cards);
      }
      first = false;
    }
    if (isSetMifare_cards()) {
      if (!first) sb.append(", ");
      sb.append("mifare_cards:");
      if (this.mifare_cards == null) {
        sb.append("null");
      } else {
        sb.append(this.mifare_cards);
      }
      first = false;
    }
    if (isSetIclass_cards()) {
      if (!first) sb.append(", ");
      sb.append("iclass_cards:");
      if (this.iclass_cards == null) {
        sb.append("null");
      } else {
        sb.append(this.iclass_cards);
      }
      first = false;
    }
    if (isSetPiv_twic_cards()) {
      if (!first) sb.append(", ");
      sb.append("piv_twic_cards:");
      if (this.piv_twic_cards == null) {
        sb.append("null");
      } else {
        sb.append(this.piv_twic_cards);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called at the start of every standard write and at the end of every standard read; with every
   * field optional there is no required field to check.
   */
  public void validate() throws org.apache.thrift.TException {
    // all fields are optional, nothing to check
  }

  /**
   * Java serialization writes this object with Thrift's compact protocol over the object stream
   * instead of default field serialization; a TException becomes an IOException with the original
   * as cause.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads back what writeObject wrote with the same protocol; the two must stay paired or the
   * stream cannot be decoded.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Picks the standard scheme when the protocol reports StandardScheme and the tuple scheme for
   * any other scheme type, then asks the chosen factory for a new scheme object.
   */
  private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  private static class Cls_cards_definitionStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public Cls_cards_definitionStandardScheme getScheme() {
      return new Cls_cards_definitionStandardScheme();
    }
  }

  private static class Cls_cards_definitionStandardScheme extends org.apache.thrift.scheme.StandardScheme<Cls_cards_definition> {

    /**
     * Reads field headers until STOP and dispatches on the field id; a known id with an unexpected
     * wire type, and any unknown id, is skipped so newer or older data still decodes. Each case
     * builds a fresh list, so if an id appears twice the later list replaces the earlier one.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, Cls_cards_definition struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DESFIRE_CARDS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // The wire count sizes the new list; each element is created empty and fills
                // itself from the protocol, so the loop reads exactly that many structs before
                // readListEnd.
                org.apache.thrift.protocol.TList _list90 = iprot.readListBegin();
                struct.desfire_cards = new java.util.ArrayList<Cls_desfire_card>(_list90.size);
                Cls_desfire_card _elem91;
                for (int _i92 = 0; _i92 < _list90.size; ++_i92)
                {
                  _elem91 = new Cls_desfire_card();
                  _elem91.read(iprot);
                  struct.desfire_cards.add(_elem91);
                }
                iprot.readListEnd();
              }
              // The list was already assigned above, so the field is set; passing true only
              // matches the setter pattern.
              struct.setDesfire_cardsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // MIFARE_CARDS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list93 = iprot.readListBegin();
                struct.mifare_cards = new java.util.ArrayList<Cls_mifare_card>(_list93.size);
                Cls_mifare_card _elem94;
                for (int _i95 = 0; _i95 < _list93.size; ++_i95)
                {
                  _elem94 = new Cls_mifare_card();
                  _elem94.read(iprot);
                  struct.mifare_cards.add(_elem94);
                }
                iprot.readListEnd();
              }
              struct.setMifare_cardsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ICLASS_CARDS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list96 = iprot.readListBegin();
                struct.iclass_cards = new java.util.ArrayList<Cls_iclass_card>(_list96.size);
                Cls_iclass_card _elem97;
                for (int _i98 = 0; _i98 < _list96.size; ++_i98)
                {
                  _elem97 = new Cls_iclass_card();
                  _elem97.read(iprot);
                  struct.iclass_cards.add(_elem97);
                }
                iprot.readListEnd();
              }
              struct.setIclass_cardsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PIV_TWIC_CARDS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list99 = iprot.readListBegin();
                struct.piv_twic_cards = new java.util.ArrayList<Cls_piv_twic_card>(_list99.size);
                Cls_piv_twic_card _elem100;
                for (int _i101 = 0; _i101 < _list99.size; ++_i101)
                {
                  _elem100 = new Cls_piv_twic_card();
                  _elem100.read(iprot);
                  struct.piv_twic_cards.add(_elem100);
                }
                iprot.readListEnd();
              }
              struct.setPiv_twic_cardsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes each field, including skipped ones, so the protocol stays aligned for the next
        // header.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Checks the result once all fields have been read, after readStructEnd.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Cls_cards_definition struct) throws org.apache.thrift.TException {
      // Validates before writing anything, so a failed check leaves no partial struct in the
      // output.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Writes a null list as no field at all; a set list, even an empty one, is written as a list
      // header of type STRUCT with its size followed by each element's own encoding.
      if (struct.desfire_cards != null) {
        if (struct.isSetDesfire_cards()) {
          oprot.writeFieldBegin(DESFIRE_CARDS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.desfire_cards.size()));
            for (Cls_desfire_card _iter102 : struct.desfire_cards)
            {
              _iter102.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.mifare_cards != null) {
        if (struct.isSetMifare_cards()) {
          oprot.writeFieldBegin(MIFARE_CARDS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.mifare_cards.size()));
            for (Cls_mifare_card _iter103 : struct.mifare_cards)
            {
              _iter103.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.iclass_cards != null) {
        if (struct.isSetIclass_cards()) {
          oprot.writeFieldBegin(ICLASS_CARDS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.iclass_cards.size()));
            for (Cls_iclass_card _iter104 : struct.iclass_cards)
            {
              _iter104.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.piv_twic_cards != null) {
        if (struct.isSetPiv_twic_cards()) {
          oprot.writeFieldBegin(PIV_TWIC_CARDS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.piv_twic_cards.size()));
            for (Cls_piv_twic_card _iter105 : struct.piv_twic_cards)
            {
              _iter105.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the field sequence; the reader's loop depends on it to stop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class Cls_cards_definitionTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public Cls_cards_definitionTupleScheme getScheme() {
      return new Cls_cards_definitionTupleScheme();
    }
  }

  private static class Cls_cards_definitionTupleScheme extends org.apache.thrift.scheme.TupleScheme<Cls_cards_definition> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Cls_cards_definition struct) throws org.apache.thrift.TException {
      // The tuple form writes no field ids, so reader and writer must agree on the layout. Bits 0
      // to 3 mark which lists are set; for example, with desfire and iclass set, bits 0 and 2 are
      // written.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetDesfire_cards()) {
        optionals.set(0);
      }
      if (struct.isSetMifare_cards()) {
        optionals.set(1);
      }
      if (struct.isSetIclass_cards()) {
        optionals.set(2);
      }
      if (struct.isSetPiv_twic_cards()) {
        optionals.set(3);
      }
      // The mask is always written as 4 bits, matching the readBitSet(4) in the tuple reader.
      oprot.writeBitSet(optionals, 4);
      // Each set list is written as an i32 count and then its elements, in the fixed order
      // desfire, mifare, iclass, piv_twic; there is no element-type header, so the reader has to
      // supply STRUCT itself.
      if (struct.isSetDesfire_cards()) {
        {
          oprot.writeI32(struct.desfire_cards.size());
          for (Cls_desfire_card _iter106 : struct.desfire_cards)
          {
            _iter106.write(oprot);
          }
        }
      }
      if (struct.isSetMifare_cards()) {
        {
          oprot.writeI32(struct.mifare_cards.size());
          for (Cls_mifare_card _iter107 : struct.mifare_cards)
          {
            _iter107.write(oprot);
          }
        }
      }
      if (struct.isSetIclass_cards()) {
        {
          oprot.writeI32(struct.iclass_cards.size());
          for (Cls_iclass_card _iter108 : struct.iclass_cards)
          {
            _iter108.write(oprot);
          }
        }
      }
      if (struct.isSetPiv_twic_cards()) {
        {
          oprot.writeI32(struct.piv_twic_cards.size());
          for (Cls_piv_twic_card _iter109 : struct.piv_twic_cards)
          {
            _iter109.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Cls_cards_definition struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Reads the 4-bit mask written by the tuple writer; a clear bit leaves that field as it was,
      // and a set bit replaces it with a freshly read list.
      java.util.BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        {
          // The element type is passed in because the tuple form does not carry it; the count
          // comes from the stream and sizes the new list.
          org.apache.thrift.protocol.TList _list110 = iprot.readListBegin(org.apache.thrift.protocol.TType.STRUCT);
          struct.desfire_cards = new java.util.ArrayList<Cls_desfire_card>(_list110.size);
          Cls_desfire_card _elem111;
          for (int _i112 = 0; _i112 < _list110.size; ++_i112)
          {
            _elem111 = new Cls_desfire_card();
            _elem111.read(iprot);
            struct.desfire_cards.add(_elem111);
          }
        }
        // The list is already non-null here, so this call leaves it set.
        struct.setDesfire_cardsIsSet(true);
      }
      // Fields are read in the same bit order the writer used; reading them out of order would
      // misparse every later field.
      if (incoming.get(1)) {
        {
          org.apache.thrift.protocol.TList _list113 = iprot.readListBegin(org.apache.thrift.protocol.TType.STRUCT);
          struct.mifare_cards = new java.util.ArrayList<Cls_mifare_card>(_list113.size);
          Cls_mifare_card _elem114;
          for (int _i115 = 0; _i115 < _list113.size; ++_i115)
          {
            _elem114 = new Cls_mifare_card();
            _elem114.read(iprot);
            struct.mifare_cards.add(_elem114);
          }
        }
        struct.setMifare_cardsIsSet(true);
      }
      if (incoming.get(2)) {
        {
          org.apache.thrift.protocol.TList _list116 = iprot.readListBegin(org.apache.thrift.protocol.TType.STRUCT);
          struct.iclass_cards = new java.util.ArrayList<Cls_iclass_card>(_list116.size);
          Cls_iclass_card _elem117;
          for (int _i118 = 0; _i118 < _list116.size; ++_i118)
          {
            _elem117 = new Cls_iclass_card();
            _elem117.read(iprot);
            struct.iclass_cards.add(_elem117);
          }
        }
        struct.setIclass_cardsIsSet(true);
      }
      if (incoming.get(3)) {
        {
          org.apache.thrift.protocol.TList _list119 = iprot.readListBegin(org.apache.thrift.protocol.TType.STRUCT);
          struct.piv_twic_cards = new java.util.ArrayList<Cls_piv_twic_card>(_list119.size);
          Cls_piv_twic_card _elem120;
          for (int _i121 = 0; _i121 < _list119.size; ++_i121)
          {
            _elem120 = new Cls_piv_twic_card();
            _elem120.read(iprot);
            struct.piv_twic_cards.add(_elem120);
          }
        }
        struct.setPiv_twic_cardsIsSet(true);
      }
    }
  }

}
