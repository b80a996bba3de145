/*
 * Holds one card record as an Apache Thrift struct: one required field, card_mode, and nine
 * optional fields (strings, binary buffers, a nested Date_time and a list of User_templates). A
 * field counts as set only while its reference is non-null, and every setter, copy, equality,
 * hash, ordering and printing path relies on that single rule. read and write pass the protocol to
 * scheme(), which picks the field-tagged standard scheme or the compact tuple scheme, and each
 * scheme moves fields in a fixed order. The standard path calls validate, so a missing card_mode
 * stops both reading and writing; Java serialization also goes through this path via the compact
 * protocol.
 */
package com.jalravik.distant_cmd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;

/**
 * Contenu de la carte
 */
@SuppressWarnings({"cast", "rawtypes", "serial", "unchecked", "unused"})public class Cls_user_card 
    implements org.apache.thrift.TBase<Cls_user_card, Cls_user_card._Fields> , java.io.Serializable, Cloneable, Comparable<Cls_user_card>
{
    // Struct name passed to writeStructBegin by the standard scheme; readers match fields by id,
    // not by this name.
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Cls_user_card");

    // Each descriptor pairs a wire name with a Thrift type and a field id; the ids 1 to 9 and 12
    // must stay in step with _Fields, findByThriftId and the switch in the standard read, or data
    // already written will land in the skip branch instead of its field.
    private static final org.apache.thrift.protocol.TField USER__ID__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("user_ID_UTF8", org.apache.thrift.protocol.TType.STRING, (short)1);
    // card_mode travels as a 32-bit integer; the standard write sends card_mode.getValue() and the
    // read turns that integer back into a Cls_card_mode.
    private static final org.apache.thrift.protocol.TField CARD_MODE_FIELD_DESC = new org.apache.thrift.protocol.TField("card_mode", org.apache.thrift.protocol.TType.I32, (short)2);
    // Binary payloads use the STRING wire type; the metadata below marks them binary, and the
    // schemes move them with readBinary and writeBinary instead of readString and writeString.
    private static final org.apache.thrift.protocol.TField TEMPLATE_1_FIELD_DESC = new org.apache.thrift.protocol.TField("template_1", org.apache.thrift.protocol.TType.STRING, (short)3);
    private static final org.apache.thrift.protocol.TField TEMPLATE_2_FIELD_DESC = new org.apache.thrift.protocol.TField("template_2", org.apache.thrift.protocol.TType.STRING, (short)4);
    private static final org.apache.thrift.protocol.TField PIN_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("pin_code", org.apache.thrift.protocol.TType.STRING, (short)5);
    private static final org.apache.thrift.protocol.TField BIOPIN_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("biopin_code", org.apache.thrift.protocol.TType.STRING, (short)6);
    private static final org.apache.thrift.protocol.TField USER_NAME__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("user_name_UTF8", org.apache.thrift.protocol.TType.STRING, (short)7);
    // Nested struct: its bytes are produced and consumed by Date_time's own write and read.
    private static final org.apache.thrift.protocol.TField EXPIRY_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("expiry_date", org.apache.thrift.protocol.TType.STRUCT, (short)8);
    private static final org.apache.thrift.protocol.TField DURESS_TEMPLATE_FIELD_DESC = new org.apache.thrift.protocol.TField("duress_template", org.apache.thrift.protocol.TType.STRING, (short)9);
    // Declared as LIST here; the element type STRUCT is given separately in the list header that
    // the standard write emits.
    private static final org.apache.thrift.protocol.TField TEMPLATES_FIELD_DESC = new org.apache.thrift.protocol.TField("templates", org.apache.thrift.protocol.TType.LIST, (short)12);

    // scheme() chooses between these two factories for each call, and each getScheme call returns
    // a new scheme object, so no scheme state is shared between calls.
    private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new Cls_user_cardStandardSchemeFactory();
    private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new Cls_user_cardTupleSchemeFactory();

    /**
     * Identité du détenteur
     */
    public java.lang.String user_ID_UTF8; // optional
    /**
     * 
     * 
     * @see Cls_card_mode
     */
    public Cls_card_mode card_mode; // required
    /**
     * Données templates
     */
    public java.nio.ByteBuffer template_1; // optional
    // Binary field, unset while null; like the other buffers it is stored as a private copy made
    // by the setters.
    public java.nio.ByteBuffer template_2; // optional
    /**
     * Code PIN securisé
     */
    public java.nio.ByteBuffer pin_code; // optional
    // Binary field handled exactly like pin_code: copied on set, re-sized on get, and unset while
    // null.
    public java.nio.ByteBuffer biopin_code; // optional
    /**
     * Nom du détenteur
     */
    public java.lang.String user_name_UTF8; // optional
    /**
     * Date borne
     */
    public Date_time expiry_date; // optional
    /**
     * Template de contrainte
     */
    public java.nio.ByteBuffer duress_template; // optional
    /**
     * Tableau de modes
     */
    public java.util.List<User_templates> templates; // optional

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    @SuppressWarnings({"cast", "rawtypes", "serial", "unchecked", "unused"})public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        // Each constant carries the wire id and the wire name; the id feeds findByThriftId and
        // getThriftFieldId, the name feeds the byName lookup built below.
        USER__ID__UTF8((short)1, "user_ID_UTF8"),
        /**
         * 
         * 
         * @see Cls_card_mode
         */
        CARD_MODE((short)2, "card_mode"),
        TEMPLATE_1((short)3, "template_1"),
        TEMPLATE_2((short)4, "template_2"),
        PIN_CODE((short)5, "pin_code"),
        BIOPIN_CODE((short)6, "biopin_code"),
        USER_NAME__UTF8((short)7, "user_name_UTF8"),
        EXPIRY_DATE((short)8, "expiry_date"),
        DURESS_TEMPLATE((short)9, "duress_template"),
        TEMPLATES((short)12, "templates");

        // Name-to-constant index filled once when the enum class loads; it is only read
        // afterwards, through findByName.
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // Covers every constant, so each wire name maps to exactly one constant; two constants
            // with the same name would leave only the later one in the map.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Plain switch over the wire ids; any id not listed, such as 10 or 11, falls to
            // default and gives null, which callers treat as an unknown field.
            switch(fieldId) {
                case 1: // USER__ID__UTF8
                    return USER__ID__UTF8;
                case 2: // CARD_MODE
                    return CARD_MODE;
                case 3: // TEMPLATE_1
                    return TEMPLATE_1;
                case 4: // TEMPLATE_2
                    return TEMPLATE_2;
                case 5: // PIN_CODE
                    return PIN_CODE;
                case 6: // BIOPIN_CODE
                    return BIOPIN_CODE;
                case 7: // USER_NAME__UTF8
                    return USER_NAME__UTF8;
                case 8: // EXPIRY_DATE
                    return EXPIRY_DATE;
                case 9: // DURESS_TEMPLATE
                    return DURESS_TEMPLATE;
                case 12: // TEMPLATES
                    return TEMPLATES;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId, but an unknown id such as 10 raises
            // IllegalArgumentException with the message "Field 10 doesn't exist!" instead of
            // returning null.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // HashMap.get returns null for an unknown name, and also for a null name, since no
            // null key is ever stored.
            return byName.get(name);
        }

        // Fixed at construction; getThriftFieldId returns it unchanged, matching the id in the
        // matching FIELD_DESC constant.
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

    // optionals 
    private static final _Fields optionals[] = {_Fields.USER__ID__UTF8,_Fields.TEMPLATE_1,_Fields.TEMPLATE_2,_Fields.PIN_CODE,_Fields.BIOPIN_CODE,_Fields.USER_NAME__UTF8,_Fields.EXPIRY_DATE,_Fields.DURESS_TEMPLATE,_Fields.TEMPLATES};
    // Field metadata keyed by _Fields, exposed for reflection-style tools; callers cannot change
    // it because it is wrapped as unmodifiable before being published.
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
        // EnumMap keeps entries in the enum's declaration order, so iterating the finished map
        // visits fields in id order 1 to 9 then 12.
        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.USER__ID__UTF8, new org.apache.thrift.meta_data.FieldMetaData("user_ID_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        // The only REQUIRED entry, matching the one check made in validate.
        tmpMap.put(_Fields.CARD_MODE, new org.apache.thrift.meta_data.FieldMetaData("card_mode", org.apache.thrift.TFieldRequirementType.REQUIRED, 
            new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, Cls_card_mode.class)));
        // The trailing true flags the STRING type as binary, which separates these buffer fields
        // from the two text fields that share the STRING wire type.
        tmpMap.put(_Fields.TEMPLATE_1, new org.apache.thrift.meta_data.FieldMetaData("template_1", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
        tmpMap.put(_Fields.TEMPLATE_2, new org.apache.thrift.meta_data.FieldMetaData("template_2", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
        tmpMap.put(_Fields.PIN_CODE, new org.apache.thrift.meta_data.FieldMetaData("pin_code", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
        tmpMap.put(_Fields.BIOPIN_CODE, new org.apache.thrift.meta_data.FieldMetaData("biopin_code", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
        tmpMap.put(_Fields.USER_NAME__UTF8, new org.apache.thrift.meta_data.FieldMetaData("user_name_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.EXPIRY_DATE, new org.apache.thrift.meta_data.FieldMetaData("expiry_date", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Date_time.class)));
        tmpMap.put(_Fields.DURESS_TEMPLATE, new org.apache.thrift.meta_data.FieldMetaData("duress_template", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
        // Describes a list whose elements are User_templates structs, matching the element
        // handling in both schemes.
        tmpMap.put(_Fields.TEMPLATES, new org.apache.thrift.meta_data.FieldMetaData("templates", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
            new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, User_templates.class))));
        // The unmodifiable wrapper is what gets stored and registered, so the mutable tmpMap never
        // escapes this block.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class in Thrift's global metadata registry, so it can be
        // looked up by class without an instance.
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Cls_user_card.class, metaDataMap);
    }

    // Leaves every field null, so the new struct has no fields set and fails validate until
    // card_mode is given a value.
    public Cls_user_card() {
    }

    // Sets only the required field; the optional fields stay unset, and a null argument still
    // leaves card_mode unset.
    public Cls_user_card(
    Cls_card_mode card_mode)
    {
        this();
        this.card_mode = card_mode;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public Cls_user_card(Cls_user_card other) {
        // Copies only fields set on the other struct; strings and the enum are shared as they are
        // because they cannot change, while buffers, the date and the list elements get new
        // objects so later edits to one struct do not reach the other.
        if (other.isSetUser_ID_UTF8()) {
            this.user_ID_UTF8 = other.user_ID_UTF8;
        }
        if (other.isSetCard_mode()) {
            this.card_mode = other.card_mode;
        }
        if (other.isSetTemplate_1()) {
            // copyBinary yields a separate buffer, so moving the other struct's position or
            // writing into its array does not affect this copy.
            this.template_1 = org.apache.thrift.TBaseHelper.copyBinary(other.template_1);
        }
        if (other.isSetTemplate_2()) {
            this.template_2 = org.apache.thrift.TBaseHelper.copyBinary(other.template_2);
        }
        if (other.isSetPin_code()) {
            this.pin_code = org.apache.thrift.TBaseHelper.copyBinary(other.pin_code);
        }
        if (other.isSetBiopin_code()) {
            this.biopin_code = org.apache.thrift.TBaseHelper.copyBinary(other.biopin_code);
        }
        if (other.isSetUser_name_UTF8()) {
            this.user_name_UTF8 = other.user_name_UTF8;
        }
        if (other.isSetExpiry_date()) {
            // Builds a new Date_time from the other's through Date_time's copy constructor,
            // instead of sharing the same nested object.
            this.expiry_date = new Date_time(other.expiry_date);
        }
        if (other.isSetDuress_template()) {
            this.duress_template = org.apache.thrift.TBaseHelper.copyBinary(other.duress_template);
        }
        if (other.isSetTemplates()) {
            // The new list is sized to match the source, and each element is rebuilt with the
            // User_templates copy constructor, so the two structs never share list items.
            List<User_templates> __this__templates = new ArrayList<User_templates>(other.templates.size());
            for (User_templates other_element : other.templates) {
                __this__templates.add(new User_templates(other_element));
            }
            this.templates = __this__templates;
        }
    }

    // Same result as the copy constructor; the TBase interface asks for this method.
    public Cls_user_card deepCopy() {
        return new Cls_user_card(this);
    }

    @Override
    public void clear() {
        // Resets every field, including the required card_mode, so validate and the standard write
        // fail after clear until card_mode is set again.
        this.user_ID_UTF8 = null;
        this.card_mode = null;
        this.template_1 = null;
        this.template_2 = null;
        this.pin_code = null;
        this.biopin_code = null;
        this.user_name_UTF8 = null;
        this.expiry_date = null;
        this.duress_template = null;
        this.templates = null;
    }

    /**
     * Identité du détenteur
     */
    public java.lang.String getUser_ID_UTF8() {
        return this.user_ID_UTF8;
    }

    /**
     * Identité du détenteur
     */
    public Cls_user_card setUser_ID_UTF8(java.lang.String user_ID_UTF8) {
        // Stores the string reference and returns this, so setters can be chained, for example new
        // Cls_user_card().setUser_ID_UTF8(id).setCard_mode(mode).
        this.user_ID_UTF8 = user_ID_UTF8;
        return this;
    }

    public void unsetUser_ID_UTF8() {
        this.user_ID_UTF8 = null;
    }

    /** Returns true if field user_ID_UTF8 is set (has been assigned a value) and false otherwise */
    public boolean isSetUser_ID_UTF8() {
        // Presence is just a null test; no separate flag exists for any field in this struct.
        return this.user_ID_UTF8 != null;
    }

    public void setUser_ID_UTF8IsSet(boolean value) {
        // Passing true does nothing, because presence comes only from a non-null value; only false
        // changes the struct, by clearing the field.
        if (!value) {
            this.user_ID_UTF8 = null;
        }
    }

    /**
     * 
     * 
     * @see Cls_card_mode
     */
    public Cls_card_mode getCard_mode() {
        return this.card_mode;
    }

    /**
     * 
     * 
     * @see Cls_card_mode
     */
    public Cls_user_card setCard_mode(Cls_card_mode card_mode) {
        // Accepts null, which leaves the required field unset and makes the next validate throw.
        this.card_mode = card_mode;
        return this;
    }

    public void unsetCard_mode() {
        this.card_mode = null;
    }

    /** Returns true if field card_mode is set (has been assigned a value) and false otherwise */
    public boolean isSetCard_mode() {
        return this.card_mode != null;
    }

    public void setCard_modeIsSet(boolean value) {
        if (!value) {
            this.card_mode = null;
        }
    }

    /**
     * Données templates
     */
    public byte[] getTemplate_1() {
        // rightSize turns the stored buffer into one whose array holds exactly the readable bytes,
        // and setTemplate_1 stores a copy of it; the returned array is that stored buffer's own
        // backing array, so writing into it changes the field's bytes.
        setTemplate_1(org.apache.thrift.TBaseHelper.rightSize(template_1));
        return template_1 == null ? null : template_1.array();
    }

    // Returns a copy of the stored buffer, so reading from it or moving its position leaves the
    // field's buffer untouched.
    public java.nio.ByteBuffer bufferForTemplate_1() {
        return org.apache.thrift.TBaseHelper.copyBinary(template_1);
    }

    /**
     * Données templates
     */
    public Cls_user_card setTemplate_1(byte[] template_1) {
        // Clones the caller's array before wrapping it, so later changes the caller makes to that
        // array do not alter the field.
        this.template_1 = template_1 == null ? (java.nio.ByteBuffer)null : java.nio.ByteBuffer.wrap(template_1.clone());
        return this;
    }

    public Cls_user_card setTemplate_1(java.nio.ByteBuffer template_1) {
        // Stores a copy of the given buffer rather than the buffer itself, so the field keeps its
        // own bytes when the caller reuses the buffer.
        this.template_1 = org.apache.thrift.TBaseHelper.copyBinary(template_1);
        return this;
    }

    public void unsetTemplate_1() {
        this.template_1 = null;
    }

    /** Returns true if field template_1 is set (has been assigned a value) and false otherwise */
    public boolean isSetTemplate_1() {
        // A zero-length buffer still counts as set; only null means unset.
        return this.template_1 != null;
    }

    public void setTemplate_1IsSet(boolean value) {
        // Clears the field for false, the same as unsetTemplate_1; true leaves the field as it is.
        if (!value) {
            this.template_1 = null;
        }
    }

    // Same pattern as getTemplate_1: the stored buffer is replaced by a right-sized copy before
    // its backing array is returned.
    public byte[] getTemplate_2() {
        setTemplate_2(org.apache.thrift.TBaseHelper.rightSize(template_2));
        return template_2 == null ? null : template_2.array();
    }

    public java.nio.ByteBuffer bufferForTemplate_2() {
        return org.apache.thrift.TBaseHelper.copyBinary(template_2);
    }

    public Cls_user_card setTemplate_2(byte[] template_2) {
        // Null stores null and so unsets the field; any other array is cloned before wrapping.
        this.template_2 = template_2 == null ? (java.nio.ByteBuffer)null : java.nio.ByteBuffer.wrap(template_2.clone());
        return this;
    }

    public Cls_user_card setTemplate_2(java.nio.ByteBuffer template_2) {
        this.template_2 = org.apache.thrift.TBaseHelper.copyBinary(template_2);
        return this;
    }

    public void unsetTemplate_2() {
        this.template_2 = null;
    }

    /** Returns true if field template_2 is set (has been assigned a value) and false otherwise */
    public boolean isSetTemplate_2() {
        return this.template_2 != null;
    }

    public void setTemplate_2IsSet(boolean value) {
        if (!value) {
            this.template_2 = null;
        }
    }

    /**
     * Code PIN securisé
     */
    public byte[] getPin_code() {
        // Each call re-sizes and re-stores the buffer before returning its array, so even a read
        // of the PIN bytes replaces the stored buffer object.
        setPin_code(org.apache.thrift.TBaseHelper.rightSize(pin_code));
        return pin_code == null ? null : pin_code.array();
    }

    // Copy of the stored buffer; handing it out does not expose the field's own position or limit.
    public java.nio.ByteBuffer bufferForPin_code() {
        return org.apache.thrift.TBaseHelper.copyBinary(pin_code);
    }

    /**
     * Code PIN securisé
     */
    public Cls_user_card setPin_code(byte[] pin_code) {
        // The given array is cloned, so zeroing or reusing the caller's array afterwards has no
        // effect on the stored PIN bytes.
        this.pin_code = pin_code == null ? (java.nio.ByteBuffer)null : java.nio.ByteBuffer.wrap(pin_code.clone());
        return this;
    }

    public Cls_user_card setPin_code(java.nio.ByteBuffer pin_code) {
        this.pin_code = org.apache.thrift.TBaseHelper.copyBinary(pin_code);
        return this;
    }

    public void unsetPin_code() {
        this.pin_code = null;
    }

    /** Returns true if field pin_code is set (has been assigned a value) and false otherwise */
    public boolean isSetPin_code() {
        return this.pin_code != null;
    }

    public void setPin_codeIsSet(boolean value) {
        if (!value) {
            this.pin_code = null;
        }
    }

    public byte[] getBiopin_code() {
        // Follows the same get path as the other binary fields: right-size, store a copy, then
        // return that copy's backing array.
        setBiopin_code(org.apache.thrift.TBaseHelper.rightSize(biopin_code));
        return biopin_code == null ? null : biopin_code.array();
    }

    public java.nio.ByteBuffer bufferForBiopin_code() {
        return org.apache.thrift.TBaseHelper.copyBinary(biopin_code);
    }

    public Cls_user_card setBiopin_code(byte[] biopin_code) {
        // Null unsets the field; a non-null array is cloned first so the struct owns its bytes.
        this.biopin_code = biopin_code == null ? (java.nio.ByteBuffer)null : java.nio.ByteBuffer.wrap(biopin_code.clone());
        return this;
    }

    public Cls_user_card setBiopin_code(java.nio.ByteBuffer biopin_code) {
        this.biopin_code = org.apache.thrift.TBaseHelper.copyBinary(biopin_code);
        return this;
    }

    public void unsetBiopin_code() {
        this.biopin_code = null;
    }

    /** Returns true if field biopin_code is set (has been assigned a value) and false otherwise */
    public boolean isSetBiopin_code() {
        return this.biopin_code != null;
    }

    public void setBiopin_codeIsSet(boolean value) {
        if (!value) {
            this.biopin_code = null;
        }
    }

    /**
     * Nom du détenteur
     */
    public java.lang.String getUser_name_UTF8() {
        return this.user_name_UTF8;
    }

    /**
     * Nom du détenteur
     */
    public Cls_user_card setUser_name_UTF8(java.lang.String user_name_UTF8) {
        // Stores the string as given and returns this for chaining; null unsets the field.
        this.user_name_UTF8 = user_name_UTF8;
        return this;
    }

    public void unsetUser_name_UTF8() {
        this.user_name_UTF8 = null;
    }

    /** Returns true if field user_name_UTF8 is set (has been assigned a value) and false otherwise */
    public boolean isSetUser_name_UTF8() {
        return this.user_name_UTF8 != null;
    }

    public void setUser_name_UTF8IsSet(boolean value) {
        if (!value) {
            this.user_name_UTF8 = null;
        }
    }

    /**
     * Date borne
     */
    public Date_time getExpiry_date() {
        return this.expiry_date;
    }

    /**
     * Date borne
     */
    public Cls_user_card setExpiry_date(Date_time expiry_date) {
        // Keeps the caller's Date_time object itself, not a copy, so later changes to that object
        // show up in this struct.
        this.expiry_date = expiry_date;
        return this;
    }

    public void unsetExpiry_date() {
        this.expiry_date = null;
    }

    /** Returns true if field expiry_date is set (has been assigned a value) and false otherwise */
    public boolean isSetExpiry_date() {
        return this.expiry_date != null;
    }

    public void setExpiry_dateIsSet(boolean value) {
        if (!value) {
            this.expiry_date = null;
        }
    }

    /**
     * Template de contrainte
     */
    public byte[] getDuress_template() {
        // Right-sizes and re-stores the buffer on every call, the same as the other binary
        // getters.
        setDuress_template(org.apache.thrift.TBaseHelper.rightSize(duress_template));
        return duress_template == null ? null : duress_template.array();
    }

    public java.nio.ByteBuffer bufferForDuress_template() {
        return org.apache.thrift.TBaseHelper.copyBinary(duress_template);
    }

    /**
     * Template de contrainte
     */
    public Cls_user_card setDuress_template(byte[] duress_template) {
        // Clones the given array, so the struct keeps its own bytes; null unsets the field.
        this.duress_template = duress_template == null ? (java.nio.ByteBuffer)null : java.nio.ByteBuffer.wrap(duress_template.clone());
        return this;
    }

    public Cls_user_card setDuress_template(java.nio.ByteBuffer duress_template) {
        this.duress_template = org.apache.thrift.TBaseHelper.copyBinary(duress_template);
        return this;
    }

    public void unsetDuress_template() {
        this.duress_template = null;
    }

    /** Returns true if field duress_template is set (has been assigned a value) and false otherwise */
    public boolean isSetDuress_template() {
        return this.duress_template != null;
    }

    public void setDuress_templateIsSet(boolean value) {
        if (!value) {
            this.duress_template = null;
        }
    }

    // Gives 0 both when the list is unset and when it is empty, so use isSetTemplates to tell
    // those two cases apart.
    public int getTemplatesSize() {
        return (this.templates == null) ? 0 : this.templates.size();
    }

    public java.util.Iterator<User_templates> getTemplatesIterator() {
        // Returns null rather than an empty iterator when the list is unset, so callers must check
        // before iterating.
        return (this.templates == null) ? null : this.templates.iterator();
    }

    public void addToTemplates(User_templates elem) {
        // Creates the list on the first add, so adding to an unset field also makes it set; null
        // elements are added as they are.
        if (this.templates == null) {
            this.templates = new ArrayList<User_templates>();
        }
        this.templates.add(elem);
    }

    /**
     * Tableau de modes
     */
    public java.util.List<User_templates> getTemplates() {
        return this.templates;
    }

    /**
     * Tableau de modes
     */
    public Cls_user_card setTemplates(java.util.List<User_templates> templates) {
        // Stores the caller's list itself, not a copy; later additions or removals by the caller
        // change this struct's templates.
        this.templates = templates;
        return this;
    }

    public void unsetTemplates() {
        this.templates = null;
    }

    /** Returns true if field templates is set (has been assigned a value) and false otherwise */
    public boolean isSetTemplates() {
        return this.templates != null;
    }

    public void setTemplatesIsSet(boolean value) {
        if (!value) {
            this.templates = null;
        }
    }

    // Generic setter keyed by field: a null value unsets the field, and any other value is cast to
    // the field's type, so a value of the wrong type raises ClassCastException.
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case USER__ID__UTF8:
            if (value == null) {
                unsetUser_ID_UTF8();
            } else {
                setUser_ID_UTF8((java.lang.String)value);
            }
            break;

        case CARD_MODE:
            if (value == null) {
                unsetCard_mode();
            } else {
                setCard_mode((Cls_card_mode)value);
            }
            break;

        case TEMPLATE_1:
            if (value == null) {
                unsetTemplate_1();
            } else {
                // Binary fields accept either a byte array or a ByteBuffer; both routes copy the
                // bytes through the typed setters.
                if (value instanceof byte[]) {
                    setTemplate_1((byte[])value);
                } else {
                    setTemplate_1((java.nio.ByteBuffer)value);
                }
            }
            break;

        case TEMPLATE_2:
            if (value == null) {
                unsetTemplate_2();
            } else {
                if (value instanceof byte[]) {
                    setTemplate_2((byte[])value);
                } else {
                    setTemplate_2((java.nio.ByteBuffer)value);
                }
            }
            break;

        case PIN_CODE:
            if (value == null) {
                unsetPin_code();
            } else {
                if (value instanceof byte[]) {
                    setPin_code((byte[])value);
                } else {
                    setPin_code((java.nio.ByteBuffer)value);
                }
            }
            break;

        case BIOPIN_CODE:
            if (value == null) {
                unsetBiopin_code();
            } else {
                if (value instanceof byte[]) {
                    setBiopin_code((byte[])value);
                } else {
                    setBiopin_code((java.nio.ByteBuffer)value);
                }
            }
            break;

        case USER_NAME__UTF8:
            if (value == null) {
                unsetUser_name_UTF8();
            } else {
                setUser_name_UTF8((java.lang.String)value);
            }
            break;

        case EXPIRY_DATE:
            if (value == null) {
                unsetExpiry_date();
            } else {
                setExpiry_date((Date_time)value);
            }
            break;

        case DURESS_TEMPLATE:
            if (value == null) {
                unsetDuress_template();
            } else {
                if (value instanceof byte[]) {
                    setDuress_template((byte[])value);
                } else {
                    setDuress_template((java.nio.ByteBuffer)value);
                }
            }
            break;

        case TEMPLATES:
            if (value == null) {
                unsetTemplates();
            } else {
                // Unchecked cast: only the List type is checked here, not the element type, so a
                // list holding other types is accepted and fails later when its elements are used.
                setTemplates((java.util.List<User_templates>)value);
            }
            break;

        }
    }

    // Generic getter keyed by field; binary fields come back as byte arrays through the typed
    // getters, which also replace the stored buffer with a right-sized copy.
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case USER__ID__UTF8:
            return getUser_ID_UTF8();

        case CARD_MODE:
            return getCard_mode();

        case TEMPLATE_1:
            return getTemplate_1();

        case TEMPLATE_2:
            return getTemplate_2();

        case PIN_CODE:
            return getPin_code();

        case BIOPIN_CODE:
            return getBiopin_code();

        case USER_NAME__UTF8:
            return getUser_name_UTF8();

        case EXPIRY_DATE:
            return getExpiry_date();

        case DURESS_TEMPLATE:
            return getDuress_template();

        case TEMPLATES:
            return getTemplates();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects null before the switch, so a null field gives an IllegalArgumentException
        // instead of the NullPointerException a switch on null would raise.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case USER__ID__UTF8:
            return isSetUser_ID_UTF8();
        case CARD_MODE:
            return isSetCard_mode();
        case TEMPLATE_1:
            return isSetTemplate_1();
        case TEMPLATE_2:
            return isSetTemplate_2();
        case PIN_CODE:
            return isSetPin_code();
        case BIOPIN_CODE:
            return isSetBiopin_code();
        case USER_NAME__UTF8:
            return isSetUser_name_UTF8();
        case EXPIRY_DATE:
            return isSetExpiry_date();
        case DURESS_TEMPLATE:
            return isSetDuress_template();
        case TEMPLATES:
            return isSetTemplates();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        // Any object that is not a Cls_user_card, and null, compares unequal; otherwise the typed
        // overload below does the work.
        if (that instanceof Cls_user_card)
            return this.equals((Cls_user_card)that);
        return false;
    }

    public boolean equals(Cls_user_card that) {
        if (that == null)
            return false;
        // Same reference short-cuts to true without checking any field.
        if (this == that)
            return true;

        // The leading true has no effect; each flag is just the field's presence test.
        boolean this_present_user_ID_UTF8 = true && this.isSetUser_ID_UTF8();
        boolean that_present_user_ID_UTF8 = true && that.isSetUser_ID_UTF8();
        // A field unset on both sides is skipped; set on only one side gives false; set on both
        // goes on to a value comparison.
        if (this_present_user_ID_UTF8 || that_present_user_ID_UTF8) {
            if (!(this_present_user_ID_UTF8 && that_present_user_ID_UTF8))
                return false;
            if (!this.user_ID_UTF8.equals(that.user_ID_UTF8))
                return false;
        }

        boolean this_present_card_mode = true && this.isSetCard_mode();
        boolean that_present_card_mode = true && that.isSetCard_mode();
        if (this_present_card_mode || that_present_card_mode) {
            if (!(this_present_card_mode && that_present_card_mode))
                return false;
            if (!this.card_mode.equals(that.card_mode))
                return false;
        }

        boolean this_present_template_1 = true && this.isSetTemplate_1();
        boolean that_present_template_1 = true && that.isSetTemplate_1();
        if (this_present_template_1 || that_present_template_1) {
            if (!(this_present_template_1 && that_present_template_1))
                return false;
            // ByteBuffer.equals compares the bytes between position and limit, so two buffers with
            // the same bytes are equal even when their backing arrays differ in size.
            if (!this.template_1.equals(that.template_1))
                return false;
        }

        boolean this_present_template_2 = true && this.isSetTemplate_2();
        boolean that_present_template_2 = true && that.isSetTemplate_2();
        if (this_present_template_2 || that_present_template_2) {
            if (!(this_present_template_2 && that_present_template_2))
                return false;
            if (!this.template_2.equals(that.template_2))
                return false;
        }

        boolean this_present_pin_code = true && this.isSetPin_code();
        boolean that_present_pin_code = true && that.isSetPin_code();
        if (this_present_pin_code || that_present_pin_code) {
            if (!(this_present_pin_code && that_present_pin_code))
                return false;
            if (!this.pin_code.equals(that.pin_code))
                return false;
        }

        boolean this_present_biopin_code = true && this.isSetBiopin_code();
        boolean that_present_biopin_code = true && that.isSetBiopin_code();
        if (this_present_biopin_code || that_present_biopin_code) {
            if (!(this_present_biopin_code && that_present_biopin_code))
                return false;
            if (!this.biopin_code.equals(that.biopin_code))
                return false;
        }

        boolean this_present_user_name_UTF8 = true && this.isSetUser_name_UTF8();
        boolean that_present_user_name_UTF8 = true && that.isSetUser_name_UTF8();
        if (this_present_user_name_UTF8 || that_present_user_name_UTF8) {
            if (!(this_present_user_name_UTF8 && that_present_user_name_UTF8))
                return false;
            if (!this.user_name_UTF8.equals(that.user_name_UTF8))
                return false;
        }

        boolean this_present_expiry_date = true && this.isSetExpiry_date();
        boolean that_present_expiry_date = true && that.isSetExpiry_date();
        if (this_present_expiry_date || that_present_expiry_date) {
            if (!(this_present_expiry_date && that_present_expiry_date))
                return false;
            if (!this.expiry_date.equals(that.expiry_date))
                return false;
        }

        boolean this_present_duress_template = true && this.isSetDuress_template();
        boolean that_present_duress_template = true && that.isSetDuress_template();
        if (this_present_duress_template || that_present_duress_template) {
            if (!(this_present_duress_template && that_present_duress_template))
                return false;
            if (!this.duress_template.equals(that.duress_template))
                return false;
        }

        boolean this_present_templates = true && this.isSetTemplates();
        boolean that_present_templates = true && that.isSetTemplates();
        if (this_present_templates || that_present_templates) {
            if (!(this_present_templates && that_present_templates))
                return false;
            // List equality compares elements pairwise in order, so the same templates in a
            // different order make the structs unequal.
            if (!this.templates.equals(that.templates))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mixes a presence marker and, when set, the value for each field in id order, so unset
        // and set fields shift the result differently; with user_ID_UTF8 unset the first step
        // gives 1 * 8191 + 524287 = 532478, and later multiplications overflow and wrap as
        // ordinary int arithmetic.
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetUser_ID_UTF8()) ? 131071 : 524287);
        if (isSetUser_ID_UTF8())
            hashCode = hashCode * 8191 + user_ID_UTF8.hashCode();

        hashCode = hashCode * 8191 + ((isSetCard_mode()) ? 131071 : 524287);
        // Uses the enum's integer value rather than its hashCode, so this part of the hash stays
        // the same from one JVM run to the next.
        if (isSetCard_mode())
            hashCode = hashCode * 8191 + card_mode.getValue();

        hashCode = hashCode * 8191 + ((isSetTemplate_1()) ? 131071 : 524287);
        if (isSetTemplate_1())
            hashCode = hashCode * 8191 + template_1.hashCode();

        hashCode = hashCode * 8191 + ((isSetTemplate_2()) ? 131071 : 524287);
        if (isSetTemplate_2())
            hashCode = hashCode * 8191 + template_2.hashCode();

        hashCode = hashCode * 8191 + ((isSetPin_code()) ? 131071 : 524287);
        if (isSetPin_code())
            hashCode = hashCode * 8191 + pin_code.hashCode();

        hashCode = hashCode * 8191 + ((isSetBiopin_code()) ? 131071 : 524287);
        if (isSetBiopin_code())
            hashCode = hashCode * 8191 + biopin_code.hashCode();

        hashCode = hashCode * 8191 + ((isSetUser_name_UTF8()) ? 131071 : 524287);
        if (isSetUser_name_UTF8())
            hashCode = hashCode * 8191 + user_name_UTF8.hashCode();

        hashCode = hashCode * 8191 + ((isSetExpiry_date()) ? 131071 : 524287);
        if (isSetExpiry_date())
            hashCode = hashCode * 8191 + expiry_date.hashCode();

        hashCode = hashCode * 8191 + ((isSetDuress_template()) ? 131071 : 524287);
        if (isSetDuress_template())
            hashCode = hashCode * 8191 + duress_template.hashCode();

        hashCode = hashCode * 8191 + ((isSetTemplates()) ? 131071 : 524287);
        if (isSetTemplates())
            hashCode = hashCode * 8191 + templates.hashCode();

        return hashCode;
    }

    @Override
    public int compareTo(Cls_user_card other) {
        // Guards against subclasses: structs of different classes are ordered by class name before
        // any field is looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Presence is compared first and false sorts before true, so a struct with user_ID_UTF8
        // unset comes before one that has it set, whatever the values.
        lastComparison = Boolean.valueOf(isSetUser_ID_UTF8()).compareTo(other.isSetUser_ID_UTF8());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUser_ID_UTF8()) {
            // Values are compared only when both sides have the field set, since the presence
            // comparison above already returned when only one side did.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.user_ID_UTF8, other.user_ID_UTF8);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCard_mode()).compareTo(other.isSetCard_mode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCard_mode()) {
            // Orders card modes by the enum's natural order, that is the order its constants are
            // declared in, not by their integer values.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.card_mode, other.card_mode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTemplate_1()).compareTo(other.isSetTemplate_1());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTemplate_1()) {
            // Binary fields are compared byte by byte through TBaseHelper rather than through the
            // buffers' own compareTo.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.template_1, other.template_1);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTemplate_2()).compareTo(other.isSetTemplate_2());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTemplate_2()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.template_2, other.template_2);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPin_code()).compareTo(other.isSetPin_code());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPin_code()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pin_code, other.pin_code);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBiopin_code()).compareTo(other.isSetBiopin_code());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBiopin_code()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.biopin_code, other.biopin_code);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUser_name_UTF8()).compareTo(other.isSetUser_name_UTF8());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUser_name_UTF8()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.user_name_UTF8, other.user_name_UTF8);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExpiry_date()).compareTo(other.isSetExpiry_date());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExpiry_date()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.expiry_date, other.expiry_date);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDuress_template()).compareTo(other.isSetDuress_template());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDuress_template()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.duress_template, other.duress_template);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTemplates()).compareTo(other.isSetTemplates());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTemplates()) {
            // Lists are compared through TBaseHelper, which walks the elements using their own
            // compareTo.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.templates, other.templates);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Reached only when every field has the same presence and compares equal, matching what
        // equals checks.
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        // Returns null for an id this struct does not define, as findByThriftId does.
        return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        // The protocol decides which scheme reads the bytes; see scheme() for the choice between
        // the two.
        scheme(iprot).read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        // Delegates to the chosen scheme; with the standard scheme, validate runs before anything
        // is written.
        scheme(oprot).write(oprot, this);
    }

    @Override
    public String toString() {
        // Builds a one-line view in the form Cls_user_card(field:value, ...), listing fields in id
        // order.
        StringBuilder sb = new StringBuilder("Cls_user_card(");
        boolean first = true;

        if (isSetUser_ID_UTF8()) {
            sb.append("user_ID_UTF8:");
            if (this.user_ID_UTF8 == null) {
                sb.append("null");
            } else {
                sb.append(this.user_ID_UTF8);
            }
            first = false;
        }
        // card_mode is always printed, even when null, because it is the required field; the
        // optional fields appear only when set.
        if (!first) sb.append(", ");
        sb.append("card_mode:");
        if (this.card_mode == null) {
            sb.append("null");
        } else {
            sb.append(this.card_mode);
        }
        // Set here so that every optional field after card_mode is preceded by a comma separator.
        first = false;
        if (isSetTemplate_1()) {
            if (!first) sb.append(", ");
            sb.append("template_1:");
            if (this.template_1 == null) {
                sb.append("null");
            } else {
                // Binary content is printed through TBaseHelper.toString into the builder, rather
                // than with the ByteBuffer's own toString.
                org.apache.thrift.TBaseHelper.toString(this.template_1, sb);
            }
            first = false;
        }
        if (isSetTemplate_2()) {
            if (!first) sb.append(", ");
            sb.append("template_2:");
            if (this.template_2 == null) {
                sb.append("null");
            } else {
                org.apache.thrift.TBaseHelper.toString(this.template_2, sb);
            }
            first = false;
        }
        if (isSetPin_code()) {
            if (!first) sb.append(", ");
            sb.append("pin_code:");
            if (this.pin_code == null) {
                sb.append("null");
            } else {
                org.apache.thrift.TBaseHelper.toString(this.pin_code, sb);
            }
            first = false;
        }
        if (isSetBiopin_code()) {
            if (!first) sb.append(", ");
            sb.append("biopin_code:");
            if (this.biopin_code == null) {
                sb.append("null");
            } else {
                org.apache.thrift.TBaseHelper.toString(this.biopin_code, sb);
            }
            first = false;
        }
        if (isSetUser_name_UTF8()) {
            if (!first) sb.append(", ");
            sb.append("user_name_UTF8:");
            if (this.user_name_UTF8 == null) {
                sb.append("null");
            } else {
                sb.append(this.user_name_UTF8);
            }
            first = false;
        }
        if (isSetExpiry_date()) {
            if (!first) sb.append(", ");
            sb.append("expiry_date:");
            if (this.expiry_date == null) {
                sb.append("null");
            } else {
                sb.append(this.expiry_date);
            }
            first = false;
        }
        if (isSetDuress_template()) {
            if (!first) sb.append(", ");
            sb.append("duress_template:");
            if (this.duress_template == null) {
                sb.append("null");
            } else {
                org.apache.thrift.TBaseHelper.toString(this.duress_template, sb);
            }
            first = false;
        }
        if (isSetTemplates()) {
            if (!first) sb.append(", ");
            sb.append("templates:");
            if (this.templates == null) {
                sb.append("null");
            } else {
                // Relies on the list's own toString, which prints each User_templates through its
                // toString.
                sb.append(this.templates);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    // Checks only the required card_mode and then the nested expiry_date; the other optional
    // fields and the list elements are not checked here.
    public void validate() throws org.apache.thrift.TException {
        // check for required fields
        if (card_mode == null) {
            // The message includes toString, so every set field, binary content included, is
            // copied into the exception text.
            throw new org.apache.thrift.protocol.TProtocolException("Required field 'card_mode' was not present! Struct: " + toString());
        }
        // check for sub-struct validity
        if (expiry_date != null) {
            // The nested struct is checked only when present, so an unset expiry_date never fails
            // validation.
            expiry_date.validate();
        }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            // Java serialization writes the struct through the compact protocol over the object
            // stream, and any Thrift failure is rethrown as an IOException with the TException as
            // its cause.
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // Fills this instance from the stream; the compact protocol uses the standard scheme,
            // so the read ends with validate and fails if card_mode is missing.
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
        // Protocols that report StandardScheme get the field-tagged scheme, and all others get the
        // tuple scheme, which then expects a TTupleProtocol.
        return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
    }

    private static class Cls_user_cardStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public Cls_user_cardStandardScheme getScheme() {
            return new Cls_user_cardStandardScheme();
        }
    }

    private static class Cls_user_cardStandardScheme extends org.apache.thrift.scheme.StandardScheme<Cls_user_card> {

        /**
         * Reads field headers until the STOP marker, fills matching fields and skips the rest, and
         * then validates the whole struct.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, Cls_user_card struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // The STOP header written by writeFieldStop is the only way out of this loop.
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
                    break;
                }
                switch (schemeField.id) {
                    case 1: // USER__ID__UTF8
                        // A known id with an unexpected wire type is skipped rather than read,
                        // leaving that field as it was before the read.
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.user_ID_UTF8 = iprot.readString();
                            struct.setUser_ID_UTF8IsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // CARD_MODE
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            // The integer read from the wire is turned into an enum through
                            // Cls_card_mode.findByValue.
                            struct.card_mode = Cls_card_mode.findByValue(iprot.readI32());
                            struct.setCard_modeIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // TEMPLATE_1
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            // readBinary supplies the buffer, which is stored directly without
                            // going through the copying setter.
                            struct.template_1 = iprot.readBinary();
                            struct.setTemplate_1IsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // TEMPLATE_2
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.template_2 = iprot.readBinary();
                            struct.setTemplate_2IsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // PIN_CODE
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.pin_code = iprot.readBinary();
                            struct.setPin_codeIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // BIOPIN_CODE
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.biopin_code = iprot.readBinary();
                            struct.setBiopin_codeIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // USER_NAME__UTF8
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.user_name_UTF8 = iprot.readString();
                            struct.setUser_name_UTF8IsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // EXPIRY_DATE
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            // A fresh Date_time reads its own fields from the same protocol; any
                            // failure inside it ends this read too.
                            struct.expiry_date = new Date_time();
                            struct.expiry_date.read(iprot);
                            struct.setExpiry_dateIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // DURESS_TEMPLATE
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.duress_template = iprot.readBinary();
                            struct.setDuress_templateIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // TEMPLATES
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                // The list header gives the element count, used both to size the
                                // ArrayList and to bound the loop.
                                org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                                struct.templates = new ArrayList<User_templates>(_list0.size);
                                User_templates _elem1;
                                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                                {
                                    _elem1 = new User_templates();
                                    // Each element reads itself in turn, so list elements must
                                    // arrive back to back in the stream.
                                    _elem1.read(iprot);
                                    struct.templates.add(_elem1);
                                }
                                iprot.readListEnd();
                            }
                            struct.setTemplatesIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown field ids are skipped, so data carrying extra fields can still
                        // be read into this struct.
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs after all fields are read, so a stream without card_mode raises
            // TProtocolException here even though its other fields were already loaded.
            struct.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, Cls_user_card struct) throws org.apache.thrift.TException {
            // Validates before writing anything, so a struct missing card_mode leaves no partial
            // output on the protocol.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.user_ID_UTF8 != null) {
                if (struct.isSetUser_ID_UTF8()) {
                    oprot.writeFieldBegin(USER__ID__UTF8_FIELD_DESC);
                    oprot.writeString(struct.user_ID_UTF8);
                    oprot.writeFieldEnd();
                }
            }
            // No presence check beyond the null test, since validate has already confirmed
            // card_mode is set.
            if (struct.card_mode != null) {
                oprot.writeFieldBegin(CARD_MODE_FIELD_DESC);
                oprot.writeI32(struct.card_mode.getValue());
                oprot.writeFieldEnd();
            }
            if (struct.template_1 != null) {
                if (struct.isSetTemplate_1()) {
                    oprot.writeFieldBegin(TEMPLATE_1_FIELD_DESC);
                    oprot.writeBinary(struct.template_1);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.template_2 != null) {
                if (struct.isSetTemplate_2()) {
                    oprot.writeFieldBegin(TEMPLATE_2_FIELD_DESC);
                    oprot.writeBinary(struct.template_2);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.pin_code != null) {
                if (struct.isSetPin_code()) {
                    oprot.writeFieldBegin(PIN_CODE_FIELD_DESC);
                    oprot.writeBinary(struct.pin_code);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.biopin_code != null) {
                if (struct.isSetBiopin_code()) {
                    oprot.writeFieldBegin(BIOPIN_CODE_FIELD_DESC);
                    oprot.writeBinary(struct.biopin_code);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.user_name_UTF8 != null) {
                if (struct.isSetUser_name_UTF8()) {
                    oprot.writeFieldBegin(USER_NAME__UTF8_FIELD_DESC);
                    oprot.writeString(struct.user_name_UTF8);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.expiry_date != null) {
                if (struct.isSetExpiry_date()) {
                    oprot.writeFieldBegin(EXPIRY_DATE_FIELD_DESC);
                    struct.expiry_date.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.duress_template != null) {
                if (struct.isSetDuress_template()) {
                    oprot.writeFieldBegin(DURESS_TEMPLATE_FIELD_DESC);
                    oprot.writeBinary(struct.duress_template);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.templates != null) {
                if (struct.isSetTemplates()) {
                    oprot.writeFieldBegin(TEMPLATES_FIELD_DESC);
                    {
                        // Writes the list header with the element type and count, then each
                        // User_templates in list order.
                        oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.templates.size()));
                        for (User_templates _iter3 : struct.templates)
                        {
                            _iter3.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // The STOP marker is what ends the reader's field loop; leaving it out would make the
            // reader read past this struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class Cls_user_cardTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public Cls_user_cardTupleScheme getScheme() {
            return new Cls_user_cardTupleScheme();
        }
    }

    private static class Cls_user_cardTupleScheme extends org.apache.thrift.scheme.TupleScheme<Cls_user_card> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, Cls_user_card struct) throws org.apache.thrift.TException {
            // The tuple scheme needs a TTupleProtocol for its bit-set calls; any other protocol
            // type fails on this cast.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // card_mode is written first, as a bare integer with no field id, and the tuple read
            // expects it in that place.
            oprot.writeI32(struct.card_mode.getValue());
            // One bit per optional field in the same order as the optionals array; for example,
            // with only user_ID_UTF8 and templates set, bits 0 and 8 are on and only those two
            // values follow.
            java.util.BitSet optionals = new java.util.BitSet();
            if (struct.isSetUser_ID_UTF8()) {
                optionals.set(0);
            }
            if (struct.isSetTemplate_1()) {
                optionals.set(1);
            }
            if (struct.isSetTemplate_2()) {
                optionals.set(2);
            }
            if (struct.isSetPin_code()) {
                optionals.set(3);
            }
            if (struct.isSetBiopin_code()) {
                optionals.set(4);
            }
            if (struct.isSetUser_name_UTF8()) {
                optionals.set(5);
            }
            if (struct.isSetExpiry_date()) {
                optionals.set(6);
            }
            if (struct.isSetDuress_template()) {
                optionals.set(7);
            }
            if (struct.isSetTemplates()) {
                optionals.set(8);
            }
            // Writes exactly 9 bits, one for each optional field; the reader must ask for the same
            // count to stay in step with the stream.
            oprot.writeBitSet(optionals, 9);
            // Values follow in bit order with no ids or types, so the reader must read them in
            // exactly this order.
            if (struct.isSetUser_ID_UTF8()) {
                oprot.writeString(struct.user_ID_UTF8);
            }
            if (struct.isSetTemplate_1()) {
                oprot.writeBinary(struct.template_1);
            }
            if (struct.isSetTemplate_2()) {
                oprot.writeBinary(struct.template_2);
            }
            if (struct.isSetPin_code()) {
                oprot.writeBinary(struct.pin_code);
            }
            if (struct.isSetBiopin_code()) {
                oprot.writeBinary(struct.biopin_code);
            }
            if (struct.isSetUser_name_UTF8()) {
                oprot.writeString(struct.user_name_UTF8);
            }
            if (struct.isSetExpiry_date()) {
                struct.expiry_date.write(oprot);
            }
            if (struct.isSetDuress_template()) {
                oprot.writeBinary(struct.duress_template);
            }
            if (struct.isSetTemplates()) {
                {
                    // The tuple form writes a bare element count instead of a full list header,
                    // then each element.
                    oprot.writeI32(struct.templates.size());
                    for (User_templates _iter4 : struct.templates)
                    {
                        _iter4.write(oprot);
                    }
                }
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, Cls_user_card struct) throws org.apache.thrift.TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Mirrors the write: card_mode comes first, before the bit set that lists the optional
            // fields.
            struct.card_mode = Cls_card_mode.findByValue(iprot.readI32());
            struct.setCard_modeIsSet(true);
            // The 9 bits tell which optional values follow; a clear bit means that value is absent
            // from the stream and its field is left untouched.
            java.util.BitSet incoming = iprot.readBitSet(9);
            if (incoming.get(0)) {
                struct.user_ID_UTF8 = iprot.readString();
                struct.setUser_ID_UTF8IsSet(true);
            }
            if (incoming.get(1)) {
                struct.template_1 = iprot.readBinary();
                struct.setTemplate_1IsSet(true);
            }
            if (incoming.get(2)) {
                struct.template_2 = iprot.readBinary();
                struct.setTemplate_2IsSet(true);
            }
            if (incoming.get(3)) {
                struct.pin_code = iprot.readBinary();
                struct.setPin_codeIsSet(true);
            }
            if (incoming.get(4)) {
                struct.biopin_code = iprot.readBinary();
                struct.setBiopin_codeIsSet(true);
            }
            if (incoming.get(5)) {
                struct.user_name_UTF8 = iprot.readString();
                struct.setUser_name_UTF8IsSet(true);
            }
            if (incoming.get(6)) {
                struct.expiry_date = new Date_time();
                struct.expiry_date.read(iprot);
                struct.setExpiry_dateIsSet(true);
            }
            if (incoming.get(7)) {
                struct.duress_template = iprot.readBinary();
                struct.setDuress_templateIsSet(true);
            }
            if (incoming.get(8)) {
                {
                    // Reads the element count written by writeI32 on the writer's side; the
                    // element type is supplied here because the tuple form does not carry it.
                    org.apache.thrift.protocol.TList _list5 = iprot.readListBegin(org.apache.thrift.protocol.TType.STRUCT);
                    struct.templates = new ArrayList<User_templates>(_list5.size);
                    User_templates _elem6;
                    for (int _i7 = 0; _i7 < _list5.size; ++_i7)
                    {
                        _elem6 = new User_templates();
                        _elem6.read(iprot);
                        struct.templates.add(_elem6);
                    }
                }
                // Unlike the standard read, this path does not call validate, so the struct is not
                // checked after a tuple read.
                struct.setTemplatesIsSet(true);
            }
        }
    }

}
