/*
 * Holds up to 25 optional values (names, a list of User_templates, finger numbers and qualities, a
 * PIN string, a card serial, schedule, role and flag settings, an expiry date, an access rule and
 * several byte blobs) and converts them to and from Thrift protocols. An object field counts as
 * present when it is non-null. The 14 primitive fields record presence in bits of one shared short
 * bitfield, which setters, unsetters, the copy constructor, clear and both readers keep in step.
 * read and write pick a field-tagged standard scheme or a positional tuple scheme from the
 * protocol. equals, hashCode, compareTo and toString look only at fields that are present.
 */
package com.jalravik.distant_cmd;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Mutable and not synchronized. The fields are public, so code that assigns a primitive field
 * directly, instead of calling its setter, leaves that field's presence bit unchanged. The new
 * value is then ignored by write, equals, hashCode, compareTo and toString, just as if it had
 * never been assigned.
 */
public class User_DB_record implements org.apache.thrift.TBase<User_DB_record, User_DB_record._Fields>, java.io.Serializable, Cloneable, Comparable<User_DB_record> {
  /**
   * Struct name handed to writeStructBegin by the standard scheme. The standard reader calls
   * readStructBegin but does not compare the name it gets back, so only the field ids and types
   * below matter when data is read.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("User_DB_record");

  /**
   * Wire descriptors, one per field. The short is the field id that findByThriftId, the standard
   * reader's switch and the metadata all key on. The TType is the type the reader demands before
   * it accepts a value. Changing an id or a type here without changing the matching reader case
   * makes data written by the other side unreadable for that field.
   */
  private static final org.apache.thrift.protocol.TField NAME__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("name_UTF8", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField FIRST_NAME__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("first_name_UTF8", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField TEMPLATES_FIELD_DESC = new org.apache.thrift.protocol.TField("templates", org.apache.thrift.protocol.TType.LIST, (short)3);
  private static final org.apache.thrift.protocol.TField FIRST_FINGER_QUAL_FIELD_DESC = new org.apache.thrift.protocol.TField("first_finger_qual", org.apache.thrift.protocol.TType.I16, (short)4);
  private static final org.apache.thrift.protocol.TField SECOND_FINGER_QUAL_FIELD_DESC = new org.apache.thrift.protocol.TField("second_finger_qual", org.apache.thrift.protocol.TType.I16, (short)5);
  private static final org.apache.thrift.protocol.TField THIRD_FINGER_QUAL_FIELD_DESC = new org.apache.thrift.protocol.TField("third_finger_qual", org.apache.thrift.protocol.TType.I16, (short)6);
  private static final org.apache.thrift.protocol.TField FIRST_FINGER_NB_FIELD_DESC = new org.apache.thrift.protocol.TField("first_finger_nb", org.apache.thrift.protocol.TType.BYTE, (short)7);
  private static final org.apache.thrift.protocol.TField SECOND_FINGER_NB_FIELD_DESC = new org.apache.thrift.protocol.TField("second_finger_nb", org.apache.thrift.protocol.TType.BYTE, (short)8);
  private static final org.apache.thrift.protocol.TField THIRD_FINGER_NB_FIELD_DESC = new org.apache.thrift.protocol.TField("third_finger_nb", org.apache.thrift.protocol.TType.BYTE, (short)9);
  private static final org.apache.thrift.protocol.TField DURESS_FINGER_INDEX_FIELD_DESC = new org.apache.thrift.protocol.TField("duress_finger_index", org.apache.thrift.protocol.TType.BYTE, (short)10);
  private static final org.apache.thrift.protocol.TField SCHEDULE_NB_FIELD_DESC = new org.apache.thrift.protocol.TField("schedule_nb", org.apache.thrift.protocol.TType.BYTE, (short)11);
  private static final org.apache.thrift.protocol.TField PIN_CODE__UTF8_FIELD_DESC = new org.apache.thrift.protocol.TField("PIN_code_UTF8", org.apache.thrift.protocol.TType.STRING, (short)12);
  /**
   * Binary fields travel as TType.STRING on the wire. The metadata marks them as binary with its
   * true flag, and the readers use readBinary rather than readString for them, so they come back
   * as ByteBuffers and not as text.
   */
  private static final org.apache.thrift.protocol.TField USER_CARD_SN_FIELD_DESC = new org.apache.thrift.protocol.TField("user_card_sn", org.apache.thrift.protocol.TType.STRING, (short)13);
  private static final org.apache.thrift.protocol.TField JOB_CODE_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("job_code_list", org.apache.thrift.protocol.TType.I16, (short)14);
  private static final org.apache.thrift.protocol.TField APPLY_HOLIDAY_SCHEDULE_FIELD_DESC = new org.apache.thrift.protocol.TField("apply_holiday_schedule", org.apache.thrift.protocol.TType.BOOL, (short)15);
  private static final org.apache.thrift.protocol.TField SPECIFIC_RELAY_DURATION_IN_SEC_FIELD_DESC = new org.apache.thrift.protocol.TField("specific_relay_duration_in_sec", org.apache.thrift.protocol.TType.I16, (short)16);
  private static final org.apache.thrift.protocol.TField EXPIRY_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("expiry_date", org.apache.thrift.protocol.TType.STRUCT, (short)17);
  private static final org.apache.thrift.protocol.TField ACCESS_RULE_FIELD_DESC = new org.apache.thrift.protocol.TField("access_rule", org.apache.thrift.protocol.TType.STRUCT, (short)18);
  private static final org.apache.thrift.protocol.TField WHITE_LIST_FLAG_FIELD_DESC = new org.apache.thrift.protocol.TField("white_list_flag", org.apache.thrift.protocol.TType.BOOL, (short)19);
  private static final org.apache.thrift.protocol.TField LEGACY_TIMEMASK_FIELD_DESC = new org.apache.thrift.protocol.TField("legacy_timemask", org.apache.thrift.protocol.TType.STRING, (short)20);
  private static final org.apache.thrift.protocol.TField LEGACY_EXTENDED_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("legacy_extended_id", org.apache.thrift.protocol.TType.STRING, (short)21);
  private static final org.apache.thrift.protocol.TField USER_ROLE_FIELD_DESC = new org.apache.thrift.protocol.TField("user_role", org.apache.thrift.protocol.TType.BYTE, (short)22);
  private static final org.apache.thrift.protocol.TField VIP_LIST_FLAG_FIELD_DESC = new org.apache.thrift.protocol.TField("VIP_list_flag", org.apache.thrift.protocol.TType.BOOL, (short)23);
  private static final org.apache.thrift.protocol.TField ADDITIONAL_DATA_FIELD_DESC = new org.apache.thrift.protocol.TField("additional_data", org.apache.thrift.protocol.TType.STRING, (short)24);
  private static final org.apache.thrift.protocol.TField PHOTO_FIELD_DESC = new org.apache.thrift.protocol.TField("photo", org.apache.thrift.protocol.TType.STRING, (short)25);

  /**
   * Both factories hold no state. scheme() asks one of them for a new scheme object on every read
   * and every write, so no scheme instance is shared between calls.
   */
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new User_DB_recordStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new User_DB_recordTupleSchemeFactory();

  /**
   * Object-typed fields mean absent when null. Assigning null to one directly is therefore the
   * same as calling its unset method, and no presence bit is involved.
   */
  public String name_UTF8; // optional
  public String first_name_UTF8; // optional
  /**
   * setTemplates and setFieldValue store the caller's list itself, so later changes to that list
   * show up in this record. Only the copy constructor builds a list of its own.
   */
  public List<User_templates> templates; // optional
  /**
   * Primitive fields cannot be null, so whether each is present is kept in __isset_bitfield. The
   * stored value may be 0, or a stale value left by an unset call, whenever its bit is clear.
   */
  public short first_finger_qual; // optional
  public short second_finger_qual; // optional
  public short third_finger_qual; // optional
  public byte first_finger_nb; // optional
  public byte second_finger_nb; // optional
  public byte third_finger_nb; // optional
  public byte duress_finger_index; // optional
  public byte schedule_nb; // optional
  public String PIN_code_UTF8; // optional
  /**
   * Binary fields are kept as ByteBuffers. The byte[] and ByteBuffer setters copy the incoming
   * bytes, so a caller changing its own array later does not change the record.
   */
  public ByteBuffer user_card_sn; // optional
  public short job_code_list; // optional
  public boolean apply_holiday_schedule; // optional
  public short specific_relay_duration_in_sec; // optional
  public Date_time expiry_date; // optional
  public User_access_rule access_rule; // optional
  public boolean white_list_flag; // optional
  public ByteBuffer legacy_timemask; // optional
  public ByteBuffer legacy_extended_id; // optional
  public byte user_role; // optional
  public boolean VIP_list_flag; // optional
  public ByteBuffer additional_data; // optional
  public ByteBuffer photo; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant pairs a field id with its wire name. The ids must stay equal to those in the
     * *_FIELD_DESC descriptors, to the cases in findByThriftId and to the cases in the standard
     * reader, or lookups and reads disagree.
     */
    NAME__UTF8((short)1, "name_UTF8"),
    FIRST_NAME__UTF8((short)2, "first_name_UTF8"),
    TEMPLATES((short)3, "templates"),
    FIRST_FINGER_QUAL((short)4, "first_finger_qual"),
    SECOND_FINGER_QUAL((short)5, "second_finger_qual"),
    THIRD_FINGER_QUAL((short)6, "third_finger_qual"),
    FIRST_FINGER_NB((short)7, "first_finger_nb"),
    SECOND_FINGER_NB((short)8, "second_finger_nb"),
    THIRD_FINGER_NB((short)9, "third_finger_nb"),
    DURESS_FINGER_INDEX((short)10, "duress_finger_index"),
    SCHEDULE_NB((short)11, "schedule_nb"),
    PIN_CODE__UTF8((short)12, "PIN_code_UTF8"),
    USER_CARD_SN((short)13, "user_card_sn"),
    JOB_CODE_LIST((short)14, "job_code_list"),
    APPLY_HOLIDAY_SCHEDULE((short)15, "apply_holiday_schedule"),
    SPECIFIC_RELAY_DURATION_IN_SEC((short)16, "specific_relay_duration_in_sec"),
    EXPIRY_DATE((short)17, "expiry_date"),
    ACCESS_RULE((short)18, "access_rule"),
    WHITE_LIST_FLAG((short)19, "white_list_flag"),
    LEGACY_TIMEMASK((short)20, "legacy_timemask"),
    LEGACY_EXTENDED_ID((short)21, "legacy_extended_id"),
    USER_ROLE((short)22, "user_role"),
    VIP_LIST_FLAG((short)23, "VIP_list_flag"),
    ADDITIONAL_DATA((short)24, "additional_data"),
    PHOTO((short)25, "photo");

    /**
     * Name-to-constant index for findByName. It is filled once in the static block below when the
     * enum class initializes and is not written to afterwards.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf walks the constants in declaration order. Every wire name is distinct, so
      // each constant ends up with exactly one entry and none overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids 1 through 25 map to their constants. Any other id, including 0 and negatives, falls to
      // default and gives null, which fieldForId passes on unchanged to its caller.
      switch(fieldId) {
        case 1: // NAME__UTF8
          return NAME__UTF8;
        case 2: // FIRST_NAME__UTF8
          return FIRST_NAME__UTF8;
        case 3: // TEMPLATES
          return TEMPLATES;
        case 4: // FIRST_FINGER_QUAL
          return FIRST_FINGER_QUAL;
        case 5: // SECOND_FINGER_QUAL
          return SECOND_FINGER_QUAL;
        case 6: // THIRD_FINGER_QUAL
          return THIRD_FINGER_QUAL;
        case 7: // FIRST_FINGER_NB
          return FIRST_FINGER_NB;
        case 8: // SECOND_FINGER_NB
          return SECOND_FINGER_NB;
        case 9: // THIRD_FINGER_NB
          return THIRD_FINGER_NB;
        case 10: // DURESS_FINGER_INDEX
          return DURESS_FINGER_INDEX;
        case 11: // SCHEDULE_NB
          return SCHEDULE_NB;
        case 12: // PIN_CODE__UTF8
          return PIN_CODE__UTF8;
        case 13: // USER_CARD_SN
          return USER_CARD_SN;
        case 14: // JOB_CODE_LIST
          return JOB_CODE_LIST;
        case 15: // APPLY_HOLIDAY_SCHEDULE
          return APPLY_HOLIDAY_SCHEDULE;
        case 16: // SPECIFIC_RELAY_DURATION_IN_SEC
          return SPECIFIC_RELAY_DURATION_IN_SEC;
        case 17: // EXPIRY_DATE
          return EXPIRY_DATE;
        case 18: // ACCESS_RULE
          return ACCESS_RULE;
        case 19: // WHITE_LIST_FLAG
          return WHITE_LIST_FLAG;
        case 20: // LEGACY_TIMEMASK
          return LEGACY_TIMEMASK;
        case 21: // LEGACY_EXTENDED_ID
          return LEGACY_EXTENDED_ID;
        case 22: // USER_ROLE
          return USER_ROLE;
        case 23: // VIP_LIST_FLAG
          return VIP_LIST_FLAG;
        case 24: // ADDITIONAL_DATA
          return ADDITIONAL_DATA;
        case 25: // PHOTO
          return PHOTO;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Example: fieldId 26 makes findByThriftId return null, so this throws
      // IllegalArgumentException with the message Field 26 doesn't exist!
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Matches the exact wire name and is case-sensitive, so PIN_code_UTF8 is found while
      // pin_code_utf8 gives null.
      return byName.get(name);
    }

    /**
     * Id and name are fixed by the constructor and read back through the two getters that
     * TFieldIdEnum requires.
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
  private static final int __FIRST_FINGER_QUAL_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bitfield, one per primitive field, numbered 0 through 13 in field-id
   * order. Together they use 14 of the 16 bits of the short.
   */
  private static final int __SECOND_FINGER_QUAL_ISSET_ID = 1;
  private static final int __THIRD_FINGER_QUAL_ISSET_ID = 2;
  private static final int __FIRST_FINGER_NB_ISSET_ID = 3;
  private static final int __SECOND_FINGER_NB_ISSET_ID = 4;
  private static final int __THIRD_FINGER_NB_ISSET_ID = 5;
  private static final int __DURESS_FINGER_INDEX_ISSET_ID = 6;
  private static final int __SCHEDULE_NB_ISSET_ID = 7;
  private static final int __JOB_CODE_LIST_ISSET_ID = 8;
  private static final int __APPLY_HOLIDAY_SCHEDULE_ISSET_ID = 9;
  private static final int __SPECIFIC_RELAY_DURATION_IN_SEC_ISSET_ID = 10;
  private static final int __WHITE_LIST_FLAG_ISSET_ID = 11;
  private static final int __USER_ROLE_ISSET_ID = 12;
  private static final int __VIP_LIST_FLAG_ISSET_ID = 13;
  /**
   * Presence bits for the primitive fields. A bit is set by a setter or a reader and cleared by an
   * unset call or clear. Example: after setSchedule_nb on a fresh record only bit 7 is set, so the
   * bitfield holds 128.
   */
  private short __isset_bitfield = 0;
  /**
   * All 25 fields in id order. This matches the OPTIONAL requirement given to every entry in
   * metaDataMap below, so no field is required.
   */
  private static final _Fields optionals[] = {_Fields.NAME__UTF8,_Fields.FIRST_NAME__UTF8,_Fields.TEMPLATES,_Fields.FIRST_FINGER_QUAL,_Fields.SECOND_FINGER_QUAL,_Fields.THIRD_FINGER_QUAL,_Fields.FIRST_FINGER_NB,_Fields.SECOND_FINGER_NB,_Fields.THIRD_FINGER_NB,_Fields.DURESS_FINGER_INDEX,_Fields.SCHEDULE_NB,_Fields.PIN_CODE__UTF8,_Fields.USER_CARD_SN,_Fields.JOB_CODE_LIST,_Fields.APPLY_HOLIDAY_SCHEDULE,_Fields.SPECIFIC_RELAY_DURATION_IN_SEC,_Fields.EXPIRY_DATE,_Fields.ACCESS_RULE,_Fields.WHITE_LIST_FLAG,_Fields.LEGACY_TIMEMASK,_Fields.LEGACY_EXTENDED_ID,_Fields.USER_ROLE,_Fields.VIP_LIST_FLAG,_Fields.ADDITIONAL_DATA,_Fields.PHOTO};
  /**
   * Read-only map from each field to its name, requirement and type metadata, built once at class
   * load and shared by every instance.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap iterates in declaration order, so the finished map lists its entries in ascending
    // field id.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.NAME__UTF8, new org.apache.thrift.meta_data.FieldMetaData("name_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.FIRST_NAME__UTF8, new org.apache.thrift.meta_data.FieldMetaData("first_name_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // templates is described as a list whose elements are User_templates structs, so code walking
    // the metadata can recurse into the element type.
    tmpMap.put(_Fields.TEMPLATES, new org.apache.thrift.meta_data.FieldMetaData("templates", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, User_templates.class))));
    tmpMap.put(_Fields.FIRST_FINGER_QUAL, new org.apache.thrift.meta_data.FieldMetaData("first_finger_qual", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I16)));
    tmpMap.put(_Fields.SECOND_FINGER_QUAL, new org.apache.thrift.meta_data.FieldMetaData("second_finger_qual", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I16)));
    tmpMap.put(_Fields.THIRD_FINGER_QUAL, new org.apache.thrift.meta_data.FieldMetaData("third_finger_qual", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I16)));
    tmpMap.put(_Fields.FIRST_FINGER_NB, new org.apache.thrift.meta_data.FieldMetaData("first_finger_nb", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE)));
    tmpMap.put(_Fields.SECOND_FINGER_NB, new org.apache.thrift.meta_data.FieldMetaData("second_finger_nb", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE)));
    tmpMap.put(_Fields.THIRD_FINGER_NB, new org.apache.thrift.meta_data.FieldMetaData("third_finger_nb", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE)));
    tmpMap.put(_Fields.DURESS_FINGER_INDEX, new org.apache.thrift.meta_data.FieldMetaData("duress_finger_index", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE)));
    tmpMap.put(_Fields.SCHEDULE_NB, new org.apache.thrift.meta_data.FieldMetaData("schedule_nb", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE)));
    tmpMap.put(_Fields.PIN_CODE__UTF8, new org.apache.thrift.meta_data.FieldMetaData("PIN_code_UTF8", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // The trailing true marks this STRING value as binary, which matches the ByteBuffer type of
    // the field.
    tmpMap.put(_Fields.USER_CARD_SN, new org.apache.thrift.meta_data.FieldMetaData("user_card_sn", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
    tmpMap.put(_Fields.JOB_CODE_LIST, new org.apache.thrift.meta_data.FieldMetaData("job_code_list", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I16)));
    tmpMap.put(_Fields.APPLY_HOLIDAY_SCHEDULE, new org.apache.thrift.meta_data.FieldMetaData("apply_holiday_schedule", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.SPECIFIC_RELAY_DURATION_IN_SEC, new org.apache.thrift.meta_data.FieldMetaData("specific_relay_duration_in_sec", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I16)));
    tmpMap.put(_Fields.EXPIRY_DATE, new org.apache.thrift.meta_data.FieldMetaData("expiry_date", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Date_time.class)));
    tmpMap.put(_Fields.ACCESS_RULE, new org.apache.thrift.meta_data.FieldMetaData("access_rule", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, User_access_rule.class)));
    tmpMap.put(_Fields.WHITE_LIST_FLAG, new org.apache.thrift.meta_data.FieldMetaData("white_list_flag", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.LEGACY_TIMEMASK, new org.apache.thrift.meta_data.FieldMetaData("legacy_timemask", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
    tmpMap.put(_Fields.LEGACY_EXTENDED_ID, new org.apache.thrift.meta_data.FieldMetaData("legacy_extended_id", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
    tmpMap.put(_Fields.USER_ROLE, new org.apache.thrift.meta_data.FieldMetaData("user_role", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BYTE)));
    tmpMap.put(_Fields.VIP_LIST_FLAG, new org.apache.thrift.meta_data.FieldMetaData("VIP_list_flag", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.ADDITIONAL_DATA, new org.apache.thrift.meta_data.FieldMetaData("additional_data", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
    tmpMap.put(_Fields.PHOTO, new org.apache.thrift.meta_data.FieldMetaData("photo", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
    // Wrapped as unmodifiable so callers cannot add, remove or replace entries in the shared map.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this metadata in Thrift's class-keyed registry, so
    // FieldMetaData.getStructMetaDataMap(User_DB_record.class) can return it later.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(User_DB_record.class, metaDataMap);
  }

  /**
   * Leaves every field absent: object fields are null and all presence bits are clear.
   */
  public User_DB_record() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public User_DB_record(User_DB_record other) {
    // Copying the bitfield first gives each primitive field the same presence as in other. The
    // primitive values below are then copied whether or not they are set.
    __isset_bitfield = other.__isset_bitfield;
    // Strings are immutable, so sharing the reference is enough here.
    if (other.isSetName_UTF8()) {
      this.name_UTF8 = other.name_UTF8;
    }
    if (other.isSetFirst_name_UTF8()) {
      this.first_name_UTF8 = other.first_name_UTF8;
    }
    if (other.isSetTemplates()) {
      // A new list sized to other's list, so adding or removing templates on either record
      // afterwards does not affect the other.
      List<User_templates> __this__templates = new ArrayList<User_templates>(other.templates.size());
      for (User_templates other_element : other.templates) {
        // Each element is rebuilt through the User_templates copy constructor instead of sharing
        // the element object.
        __this__templates.add(new User_templates(other_element));
      }
      this.templates = __this__templates;
    }
    // The values are copied even when their bits are clear. That is harmless, because the bitfield
    // copied above already decides which values count.
    this.first_finger_qual = other.first_finger_qual;
    this.second_finger_qual = other.second_finger_qual;
    this.third_finger_qual = other.third_finger_qual;
    this.first_finger_nb = other.first_finger_nb;
    this.second_finger_nb = other.second_finger_nb;
    this.third_finger_nb = other.third_finger_nb;
    this.duress_finger_index = other.duress_finger_index;
    this.schedule_nb = other.schedule_nb;
    if (other.isSetPIN_code_UTF8()) {
      this.PIN_code_UTF8 = other.PIN_code_UTF8;
    }
    if (other.isSetUser_card_sn()) {
      // copyBinary gives this record its own buffer holding the remaining bytes of other's buffer,
      // so the two records never share binary data.
      this.user_card_sn = org.apache.thrift.TBaseHelper.copyBinary(other.user_card_sn);
    }
    this.job_code_list = other.job_code_list;
    this.apply_holiday_schedule = other.apply_holiday_schedule;
    this.specific_relay_duration_in_sec = other.specific_relay_duration_in_sec;
    if (other.isSetExpiry_date()) {
      // Nested structs go through their own copy constructors rather than sharing instances with
      // other.
      this.expiry_date = new Date_time(other.expiry_date);
    }
    if (other.isSetAccess_rule()) {
      this.access_rule = new User_access_rule(other.access_rule);
    }
    this.white_list_flag = other.white_list_flag;
    if (other.isSetLegacy_timemask()) {
      this.legacy_timemask = org.apache.thrift.TBaseHelper.copyBinary(other.legacy_timemask);
    }
    if (other.isSetLegacy_extended_id()) {
      this.legacy_extended_id = org.apache.thrift.TBaseHelper.copyBinary(other.legacy_extended_id);
    }
    this.user_role = other.user_role;
    this.VIP_list_flag = other.VIP_list_flag;
    if (other.isSetAdditional_data()) {
      this.additional_data = org.apache.thrift.TBaseHelper.copyBinary(other.additional_data);
    }
    if (other.isSetPhoto()) {
      this.photo = org.apache.thrift.TBaseHelper.copyBinary(other.photo);
    }
  }

  /**
   * Returns the same result as the copy constructor. TBase requires this method.
   */
  public User_DB_record deepCopy() {
    return new User_DB_record(this);
  }

  @Override
  public void clear() {
    // Resets every field to its absent state. An object field is set to null, while a primitive
    // field has its presence bit cleared and its value zeroed. A later direct read of a public
    // primitive field therefore sees 0 or false.
    this.name_UTF8 = null;
    this.first_name_UTF8 = null;
    this.templates = null;
    // Presence and value are stored apart, so both steps are needed: clearing only the bit would
    // leave the old value in the public field.
    setFirst_finger_qualIsSet(false);
    this.first_finger_qual = 0;
    setSecond_finger_qualIsSet(false);
    this.second_finger_qual = 0;
    setThird_finger_qualIsSet(false);
    this.third_finger_qual = 0;
    setFirst_finger_nbIsSet(false);
    this.first_finger_nb = 0;
    setSecond_finger_nbIsSet(false);
    this.second_finger_nb = 0;
    setThird_finger_nbIsSet(false);
    this.third_finger_nb = 0;
    setDuress_finger_indexIsSet(false);
    this.duress_finger_index = 0;
    setSchedule_nbIsSet(false);
    this.schedule_nb = 0;
    // Object fields need only null, because null already means absent for them.
    this.PIN_code_UTF8 = null;
    this.user_card_sn = null;
    setJob_code_listIsSet(false);
    this.job_code_list = 0;
    setApply_holiday_scheduleIsSet(false);
    this.apply_holiday_schedule = false;
    setSpecific_relay_duration_in_secIsSet(false);
    this.specific_relay_duration_in_sec = 0;
    this.expiry_date = null;
    this.access_rule = null;
    setWhite_list_flagIsSet(false);
    this.white_list_flag = false;
    this.legacy_timemask = null;
    this.legacy_extended_id = null;
    setUser_roleIsSet(false);
    this.user_role = 0;
    setVIP_list_flagIsSet(false);
    this.VIP_list_flag = false;
    this.additional_data = null;
    this.photo = null;
  }

  public String getName_UTF8() {
    return this.name_UTF8;
  }

  /**
   * Passing null here makes the field absent. Like every setter in this class, it returns this so
   * that calls can be chained.
   */
  public User_DB_record setName_UTF8(String name_UTF8) {
    this.name_UTF8 = name_UTF8;
    return this;
  }

  /**
   * Same effect as setName_UTF8(null) or setName_UTF8IsSet(false).
   */
  public void unsetName_UTF8() {
    this.name_UTF8 = null;
  }

  /** Returns true if field name_UTF8 is set (has been assigned a value) and false otherwise */
  public boolean isSetName_UTF8() {
    return this.name_UTF8 != null;
  }

  /**
   * For object fields, passing true does nothing, because presence is the non-null value itself.
   * Only false has an effect, and it clears the field.
   */
  public void setName_UTF8IsSet(boolean value) {
    if (!value) {
      this.name_UTF8 = null;
    }
  }

  public String getFirst_name_UTF8() {
    return this.first_name_UTF8;
  }

  public User_DB_record setFirst_name_UTF8(String first_name_UTF8) {
    this.first_name_UTF8 = first_name_UTF8;
    return this;
  }

  public void unsetFirst_name_UTF8() {
    this.first_name_UTF8 = null;
  }

  /** Returns true if field first_name_UTF8 is set (has been assigned a value) and false otherwise */
  public boolean isSetFirst_name_UTF8() {
    return this.first_name_UTF8 != null;
  }

  public void setFirst_name_UTF8IsSet(boolean value) {
    if (!value) {
      this.first_name_UTF8 = null;
    }
  }

  /**
   * Returns 0 both for an absent list and for an empty one, so use isSetTemplates to tell the two
   * apart.
   */
  public int getTemplatesSize() {
    return (this.templates == null) ? 0 : this.templates.size();
  }

  /**
   * Returns null, not an empty iterator, when templates is absent, so callers must check before
   * iterating.
   */
  public java.util.Iterator<User_templates> getTemplatesIterator() {
    return (this.templates == null) ? null : this.templates.iterator();
  }

  /**
   * Creates the list on first use. Adding one element to an absent field therefore makes the field
   * present with size 1.
   */
  public void addToTemplates(User_templates elem) {
    if (this.templates == null) {
      this.templates = new ArrayList<User_templates>();
    }
    this.templates.add(elem);
  }

  public List<User_templates> getTemplates() {
    return this.templates;
  }

  /**
   * Stores the given list reference without copying it. Null makes the field absent.
   */
  public User_DB_record setTemplates(List<User_templates> templates) {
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

  /**
   * Passing true leaves the field untouched. An absent list stays absent until a list is assigned
   * or an element is added.
   */
  public void setTemplatesIsSet(boolean value) {
    if (!value) {
      this.templates = null;
    }
  }

  public short getFirst_finger_qual() {
    return this.first_finger_qual;
  }

  /**
   * Sets the value and its presence bit together. Assigning the public field directly would skip
   * the bit, and the value would then be ignored.
   */
  public User_DB_record setFirst_finger_qual(short first_finger_qual) {
    this.first_finger_qual = first_finger_qual;
    setFirst_finger_qualIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit. The old value stays in the field, but write, equals, hashCode,
   * compareTo and toString all ignore it from then on.
   */
  public void unsetFirst_finger_qual() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FIRST_FINGER_QUAL_ISSET_ID);
  }

  /** Returns true if field first_finger_qual is set (has been assigned a value) and false otherwise */
  public boolean isSetFirst_finger_qual() {
    // Presence comes from the bit, not from the value, so a field set to 0 and an absent field
    // give different answers here.
    return EncodingUtils.testBit(__isset_bitfield, __FIRST_FINGER_QUAL_ISSET_ID);
  }

  public void setFirst_finger_qualIsSet(boolean value) {
    // setBit returns a new short with the bit set for true or cleared for false. The result has to
    // be assigned back, because the short is passed by value.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FIRST_FINGER_QUAL_ISSET_ID, value);
  }

  public short getSecond_finger_qual() {
    return this.second_finger_qual;
  }

  /**
   * Uses bit 1, so on a fresh record the bitfield becomes 2.
   */
  public User_DB_record setSecond_finger_qual(short second_finger_qual) {
    this.second_finger_qual = second_finger_qual;
    setSecond_finger_qualIsSet(true);
    return this;
  }

  public void unsetSecond_finger_qual() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SECOND_FINGER_QUAL_ISSET_ID);
  }

  /** Returns true if field second_finger_qual is set (has been assigned a value) and false otherwise */
  public boolean isSetSecond_finger_qual() {
    return EncodingUtils.testBit(__isset_bitfield, __SECOND_FINGER_QUAL_ISSET_ID);
  }

  public void setSecond_finger_qualIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SECOND_FINGER_QUAL_ISSET_ID, value);
  }

  public short getThird_finger_qual() {
    return this.third_finger_qual;
  }

  /**
   * Uses bit 2, so on a fresh record the bitfield becomes 4.
   */
  public User_DB_record setThird_finger_qual(short third_finger_qual) {
    this.third_finger_qual = third_finger_qual;
    setThird_finger_qualIsSet(true);
    return this;
  }

  public void unsetThird_finger_qual() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __THIRD_FINGER_QUAL_ISSET_ID);
  }

  /** Returns true if field third_finger_qual is set (has been assigned a value) and false otherwise */
  public boolean isSetThird_finger_qual() {
    return EncodingUtils.testBit(__isset_bitfield, __THIRD_FINGER_QUAL_ISSET_ID);
  }

  public void setThird_finger_qualIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __THIRD_FINGER_QUAL_ISSET_ID, value);
  }

  public byte getFirst_finger_nb() {
    return this.first_finger_nb;
  }

  /**
   * Uses bit 3, so on a fresh record the bitfield becomes 8. The byte is signed, so it holds -128
   * through 127.
   */
  public User_DB_record setFirst_finger_nb(byte first_finger_nb) {
    this.first_finger_nb = first_finger_nb;
    setFirst_finger_nbIsSet(true);
    return this;
  }

  public void unsetFirst_finger_nb() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FIRST_FINGER_NB_ISSET_ID);
  }

  /** Returns true if field first_finger_nb is set (has been assigned a value) and false otherwise */
  public boolean isSetFirst_finger_nb() {
    return EncodingUtils.testBit(__isset_bitfield, __FIRST_FINGER_NB_ISSET_ID);
  }

  public void setFirst_finger_nbIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FIRST_FINGER_NB_ISSET_ID, value);
  }

  public byte getSecond_finger_nb() {
    return this.second_finger_nb;
  }

  /**
   * Uses bit 4, so on a fresh record the bitfield becomes 16.
   */
  public User_DB_record setSecond_finger_nb(byte second_finger_nb) {
    this.second_finger_nb = second_finger_nb;
    setSecond_finger_nbIsSet(true);
    return this;
  }

  public void unsetSecond_finger_nb() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SECOND_FINGER_NB_ISSET_ID);
  }

  /** Returns true if field second_finger_nb is set (has been assigned a value) and false otherwise */
  public boolean isSetSecond_finger_nb() {
    return EncodingUtils.testBit(__isset_bitfield, __SECOND_FINGER_NB_ISSET_ID);
  }

  public void setSecond_finger_nbIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SECOND_FINGER_NB_ISSET_ID, value);
  }

  public byte getThird_finger_nb() {
    return this.third_finger_nb;
  }

  /**
   * Uses bit 5, so on a fresh record the bitfield becomes 32.
   */
  public User_DB_record setThird_finger_nb(byte third_finger_nb) {
    this.third_finger_nb = third_finger_nb;
    setThird_finger_nbIsSet(true);
    return this;
  }

  public void unsetThird_finger_nb() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __THIRD_FINGER_NB_ISSET_ID);
  }

  /** Returns true if field third_finger_nb is set (has been assigned a value) and false otherwise */
  public boolean isSetThird_finger_nb() {
    return EncodingUtils.testBit(__isset_bitfield, __THIRD_FINGER_NB_ISSET_ID);
  }

  public void setThird_finger_nbIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __THIRD_FINGER_NB_ISSET_ID, value);
  }

  public byte getDuress_finger_index() {
    return this.duress_finger_index;
  }

  /**
   * Uses bit 6, so on a fresh record the bitfield becomes 64.
   */
  public User_DB_record setDuress_finger_index(byte duress_finger_index) {
    this.duress_finger_index = duress_finger_index;
    setDuress_finger_indexIsSet(true);
    return this;
  }

  public void unsetDuress_finger_index() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DURESS_FINGER_INDEX_ISSET_ID);
  }

  /** Returns true if field duress_finger_index is set (has been assigned a value) and false otherwise */
  public boolean isSetDuress_finger_index() {
    return EncodingUtils.testBit(__isset_bitfield, __DURESS_FINGER_INDEX_ISSET_ID);
  }

  public void setDuress_finger_indexIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DURESS_FINGER_INDEX_ISSET_ID, value);
  }

  public byte getSchedule_nb() {
    return this.schedule_nb;
  }

  /**
   * Uses bit 7, so on a fresh record the bitfield becomes 128.
   */
  public User_DB_record setSchedule_nb(byte schedule_nb) {
    this.schedule_nb = schedule_nb;
    setSchedule_nbIsSet(true);
    return this;
  }

  public void unsetSchedule_nb() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SCHEDULE_NB_ISSET_ID);
  }

  /** Returns true if field schedule_nb is set (has been assigned a value) and false otherwise */
  public boolean isSetSchedule_nb() {
    return EncodingUtils.testBit(__isset_bitfield, __SCHEDULE_NB_ISSET_ID);
  }

  public void setSchedule_nbIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SCHEDULE_NB_ISSET_ID, value);
  }

  public String getPIN_code_UTF8() {
    return this.PIN_code_UTF8;
  }

  /**
   * Stores the string as given, without trimming or checks. Null makes the field absent.
   */
  public User_DB_record setPIN_code_UTF8(String PIN_code_UTF8) {
    this.PIN_code_UTF8 = PIN_code_UTF8;
    return this;
  }

  public void unsetPIN_code_UTF8() {
    this.PIN_code_UTF8 = null;
  }

  /** Returns true if field PIN_code_UTF8 is set (has been assigned a value) and false otherwise */
  public boolean isSetPIN_code_UTF8() {
    return this.PIN_code_UTF8 != null;
  }

  public void setPIN_code_UTF8IsSet(boolean value) {
    if (!value) {
      this.PIN_code_UTF8 = null;
    }
  }

  /**
   * rightSize yields a buffer that wraps its whole array, and the setter stores a copy of it. The
   * returned array is that stored buffer's own backing array, so it holds exactly the field's
   * bytes, and writing to it changes this record. When the field is absent, null passes through
   * both steps and null is returned.
   */
  public byte[] getUser_card_sn() {
    setUser_card_sn(org.apache.thrift.TBaseHelper.rightSize(user_card_sn));
    return user_card_sn == null ? null : user_card_sn.array();
  }

  /**
   * Returns a new buffer over a copy of the bytes, so changes made through it do not reach the
   * record. Returns null when the field is absent.
   */
  public ByteBuffer bufferForUser_card_sn() {
    return org.apache.thrift.TBaseHelper.copyBinary(user_card_sn);
  }

  public User_DB_record setUser_card_sn(byte[] user_card_sn) {
    // The array is cloned before it is wrapped, so the caller may reuse or change its own array
    // afterwards.
    this.user_card_sn = user_card_sn == null ? (ByteBuffer)null : ByteBuffer.wrap(user_card_sn.clone());
    return this;
  }

  public User_DB_record setUser_card_sn(ByteBuffer user_card_sn) {
    // Only the bytes between the caller's buffer position and limit are kept. Example: a 10-byte
    // buffer at position 4 gives a 6-byte field. The caller's buffer is left as it was.
    this.user_card_sn = org.apache.thrift.TBaseHelper.copyBinary(user_card_sn);
    return this;
  }

  public void unsetUser_card_sn() {
    this.user_card_sn = null;
  }

  /** Returns true if field user_card_sn is set (has been assigned a value) and false otherwise */
  public boolean isSetUser_card_sn() {
    return this.user_card_sn != null;
  }

  public void setUser_card_snIsSet(boolean value) {
    if (!value) {
      this.user_card_sn = null;
    }
  }

  public short getJob_code_list() {
    return this.job_code_list;
  }

  /**
   * Uses bit 8, so on a fresh record the bitfield becomes 256. Despite its name, the value is a
   * single short.
   */
  public User_DB_record setJob_code_list(short job_code_list) {
    this.job_code_list = job_code_list;
    setJob_code_listIsSet(true);
    return this;
  }

  public void unsetJob_code_list() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __JOB_CODE_LIST_ISSET_ID);
  }

  /** Returns true if field job_code_list is set (has been assigned a value) and false otherwise */
  public boolean isSetJob_code_list() {
    return EncodingUtils.testBit(__isset_bitfield, __JOB_CODE_LIST_ISSET_ID);
  }

  public void setJob_code_listIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __JOB_CODE_LIST_ISSET_ID, value);
  }

  /**
   * Returns false both when the field is absent and when it holds an explicit false.
   * isSetApply_holiday_schedule tells the two apart.
   */
  public boolean isApply_holiday_schedule() {
    return this.apply_holiday_schedule;
  }

  /**
   * Uses bit 9, so on a fresh record the bitfield becomes 512.
   */
  public User_DB_record setApply_holiday_schedule(boolean apply_holiday_schedule) {
    this.apply_holiday_schedule = apply_holiday_schedule;
    setApply_holiday_scheduleIsSet(true);
    return this;
  }

  public void unsetApply_holiday_schedule() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __APPLY_HOLIDAY_SCHEDULE_ISSET_ID);
  }

  /** Returns true if field apply_holiday_schedule is set (has been assigned a value) and false otherwise */
  public boolean isSetApply_holiday_schedule() {
    return EncodingUtils.testBit(__isset_bitfield, __APPLY_HOLIDAY_SCHEDULE_ISSET_ID);
  }

  public void setApply_holiday_scheduleIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __APPLY_HOLIDAY_SCHEDULE_ISSET_ID, value);
  }

  public short getSpecific_relay_duration_in_sec() {
    return this.specific_relay_duration_in_sec;
  }

  /**
   * Uses bit 10, so on a fresh record the bitfield becomes 1024. The value is a signed short, so
   * it holds -32768 through 32767.
   */
  public User_DB_record setSpecific_relay_duration_in_sec(short specific_relay_duration_in_sec) {
    this.specific_relay_duration_in_sec = specific_relay_duration_in_sec;
    setSpecific_relay_duration_in_secIsSet(true);
    return this;
  }

  public void unsetSpecific_relay_duration_in_sec() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SPECIFIC_RELAY_DURATION_IN_SEC_ISSET_ID);
  }

  /** Returns true if field specific_relay_duration_in_sec is set (has been assigned a value) and false otherwise */
  public boolean isSetSpecific_relay_duration_in_sec() {
    return EncodingUtils.testBit(__isset_bitfield, __SPECIFIC_RELAY_DURATION_IN_SEC_ISSET_ID);
  }

  public void setSpecific_relay_duration_in_secIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SPECIFIC_RELAY_DURATION_IN_SEC_ISSET_ID, value);
  }

  public Date_time getExpiry_date() {
    return this.expiry_date;
  }

  /**
   * Stores the reference without copying it, so later changes to the passed Date_time show up in
   * this record.
   */
  public User_DB_record setExpiry_date(Date_time expiry_date) {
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

  public User_access_rule getAccess_rule() {
    return this.access_rule;
  }

  /**
   * Stored by reference, like expiry_date. Null makes the field absent.
   */
  public User_DB_record setAccess_rule(User_access_rule access_rule) {
    this.access_rule = access_rule;
    return this;
  }

  public void unsetAccess_rule() {
    this.access_rule = null;
  }

  /** Returns true if field access_rule is set (has been assigned a value) and false otherwise */
  public boolean isSetAccess_rule() {
    return this.access_rule != null;
  }

  public void setAccess_ruleIsSet(boolean value) {
    if (!value) {
      this.access_rule = null;
    }
  }

  /**
   * Returns false both when the field is absent and when it holds an explicit false.
   */
  public boolean isWhite_list_flag() {
    return this.white_list_flag;
  }

  /**
   * Uses bit 11, so on a fresh record the bitfield becomes 2048.
   */
  public User_DB_record setWhite_list_flag(boolean white_list_flag) {
    this.white_list_flag = white_list_flag;
    setWhite_list_flagIsSet(true);
    return this;
  }

  public void unsetWhite_list_flag() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __WHITE_LIST_FLAG_ISSET_ID);
  }

  /** Returns true if field white_list_flag is set (has been assigned a value) and false otherwise */
  public boolean isSetWhite_list_flag() {
    return EncodingUtils.testBit(__isset_bitfield, __WHITE_LIST_FLAG_ISSET_ID);
  }

  public void setWhite_list_flagIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __WHITE_LIST_FLAG_ISSET_ID, value);
  }

  /**
   * Works the same way as getUser_card_sn: the stored buffer is replaced by a right-sized copy,
   * and its backing array is returned.
   */
  public byte[] getLegacy_timemask() {
    setLegacy_timemask(org.apache.thrift.TBaseHelper.rightSize(legacy_timemask));
    return legacy_timemask == null ? null : legacy_timemask.array();
  }

  public ByteBuffer bufferForLegacy_timemask() {
    return org.apache.thrift.TBaseHelper.copyBinary(legacy_timemask);
  }

  /**
   * Clones the array, so the record does not share bytes with the caller.
   */
  public User_DB_record setLegacy_timemask(byte[] legacy_timemask) {
    this.legacy_timemask = legacy_timemask == null ? (ByteBuffer)null : ByteBuffer.wrap(legacy_timemask.clone());
    return this;
  }

  /**
   * Copies the remaining bytes of the given buffer. Null makes the field absent.
   */
  public User_DB_record setLegacy_timemask(ByteBuffer legacy_timemask) {
    this.legacy_timemask = org.apache.thrift.TBaseHelper.copyBinary(legacy_timemask);
    return this;
  }

  public void unsetLegacy_timemask() {
    this.legacy_timemask = null;
  }

  /** Returns true if field legacy_timemask is set (has been assigned a value) and false otherwise */
  public boolean isSetLegacy_timemask() {
    return this.legacy_timemask != null;
  }

  public void setLegacy_timemaskIsSet(boolean value) {
    if (!value) {
      this.legacy_timemask = null;
    }
  }

  /**
   * Works the same way as getUser_card_sn. Each call replaces the stored buffer, so an array
   * returned by an earlier call is no longer the field's array.
   */
  public byte[] getLegacy_extended_id() {
    setLegacy_extended_id(org.apache.thrift.TBaseHelper.rightSize(legacy_extended_id));
    return legacy_extended_id == null ? null : legacy_extended_id.array();
  }

  /**
   * Returns a copy, so changes made through it do not affect this record.
   */
  public ByteBuffer bufferForLegacy_extended_id() {
    return org.apache.thrift.TBaseHelper.copyBinary(legacy_extended_id);
  }

  public User_DB_record setLegacy_extended_id(byte[] legacy_extended_id) {
    this.legacy_extended_id = legacy_extended_id == null ? (ByteBuffer)null : ByteBuffer.wrap(legacy_extended_id.clone());
    return this;
  }

  public User_DB_record setLegacy_extended_id(ByteBuffer legacy_extended_id) {
    this.legacy_extended_id = org.apache.thrift.TBaseHelper.copyBinary(legacy_extended_id);
    return this;
  }

  public void unsetLegacy_extended_id() {
    this.legacy_extended_id = null;
  }

  /** Returns true if field legacy_extended_id is set (has been assigned a value) and false otherwise */
  public boolean isSetLegacy_extended_id() {
    return this.legacy_extended_id != null;
  }

  public void setLegacy_extended_idIsSet(boolean value) {
    if (!value) {
      this.legacy_extended_id = null;
    }
  }

  public byte getUser_role() {
    return this.user_role;
  }

  /**
   * Uses bit 12, so on a fresh record the bitfield becomes 4096.
   */
  public User_DB_record setUser_role(byte user_role) {
    this.user_role = user_role;
    setUser_roleIsSet(true);
    return this;
  }

  public void unsetUser_role() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __USER_ROLE_ISSET_ID);
  }

  /** Returns true if field user_role is set (has been assigned a value) and false otherwise */
  public boolean isSetUser_role() {
    return EncodingUtils.testBit(__isset_bitfield, __USER_ROLE_ISSET_ID);
  }

  public void setUser_roleIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __USER_ROLE_ISSET_ID, value);
  }

  public boolean isVIP_list_flag() {
    return this.VIP_list_flag;
  }

  /**
   * Uses bit 13, the highest one in use, so on a fresh record the bitfield becomes 8192.
   */
  public User_DB_record setVIP_list_flag(boolean VIP_list_flag) {
    this.VIP_list_flag = VIP_list_flag;
    setVIP_list_flagIsSet(true);
    return this;
  }

  public void unsetVIP_list_flag() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __VIP_LIST_FLAG_ISSET_ID);
  }

  /** Returns true if field VIP_list_flag is set (has been assigned a value) and false otherwise */
  public boolean isSetVIP_list_flag() {
    return EncodingUtils.testBit(__isset_bitfield, __VIP_LIST_FLAG_ISSET_ID);
  }

  public void setVIP_list_flagIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __VIP_LIST_FLAG_ISSET_ID, value);
  }

  /**
   * Works the same way as getUser_card_sn: the field is right-sized and replaced, and its backing
   * array is returned.
   */
  public byte[] getAdditional_data() {
    setAdditional_data(org.apache.thrift.TBaseHelper.rightSize(additional_data));
    return additional_data == null ? null : additional_data.array();
  }

  public ByteBuffer bufferForAdditional_data() {
    return org.apache.thrift.TBaseHelper.copyBinary(additional_data);
  }

  /**
   * Clones the caller's array before wrapping it.
   */
  public User_DB_record setAdditional_data(byte[] additional_data) {
    this.additional_data = additional_data == null ? (ByteBuffer)null : ByteBuffer.wrap(additional_data.clone());
    return this;
  }

  public User_DB_record setAdditional_data(ByteBuffer additional_data) {
    this.additional_data = org.apache.thrift.TBaseHelper.copyBinary(additional_data);
    return this;
  }

  public void unsetAdditional_data() {
    this.additional_data = null;
  }

  /** Returns true if field additional_data is set (has been assigned a value) and false otherwise */
  public boolean isSetAdditional_data() {
    return this.additional_data != null;
  }

  public void setAdditional_dataIsSet(boolean value) {
    if (!value) {
      this.additional_data = null;
    }
  }

  /**
   * Works the same way as getUser_card_sn: the field is right-sized and replaced, and its backing
   * array is returned.
   */
  public byte[] getPhoto() {
    setPhoto(org.apache.thrift.TBaseHelper.rightSize(photo));
    return photo == null ? null : photo.array();
  }

  public ByteBuffer bufferForPhoto() {
    return org.apache.thrift.TBaseHelper.copyBinary(photo);
  }

  /**
   * Clones the caller's array before wrapping it, so the photo bytes belong to this record.
   */
  public User_DB_record setPhoto(byte[] photo) {
    this.photo = photo == null ? (ByteBuffer)null : ByteBuffer.wrap(photo.clone());
    return this;
  }

  public User_DB_record setPhoto(ByteBuffer photo) {
    this.photo = org.apache.thrift.TBaseHelper.copyBinary(photo);
    return this;
  }

  public void unsetPhoto() {
    this.photo = null;
  }

  /** Returns true if field photo is set (has been assigned a value) and false otherwise */
  public boolean isSetPhoto() {
    return this.photo != null;
  }

  public void setPhotoIsSet(boolean value) {
    if (!value) {
      this.photo = null;
    }
  }

  /**
   * Generic setter keyed by _Fields. Null unsets the field, and any other value is cast to the
   * field's type and passed to the typed setter, so a value of the wrong type throws
   * ClassCastException. A null field makes the switch throw NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case NAME__UTF8:
      if (value == null) {
        unsetName_UTF8();
      } else {
        setName_UTF8((String)value);
      }
      break;

    case FIRST_NAME__UTF8:
      if (value == null) {
        unsetFirst_name_UTF8();
      } else {
        setFirst_name_UTF8((String)value);
      }
      break;

    case TEMPLATES:
      if (value == null) {
        unsetTemplates();
      } else {
        // Unchecked cast: the element type is not checked here. A list holding other objects is
        // accepted and fails only when an element is later used as User_templates.
        setTemplates((List<User_templates>)value);
      }
      break;

    case FIRST_FINGER_QUAL:
      if (value == null) {
        unsetFirst_finger_qual();
      } else {
        // The value must be a Short. A boxed Integer fails the cast even when its value would fit
        // in a short.
        setFirst_finger_qual((Short)value);
      }
      break;

    case SECOND_FINGER_QUAL:
      if (value == null) {
        unsetSecond_finger_qual();
      } else {
        setSecond_finger_qual((Short)value);
      }
      break;

    case THIRD_FINGER_QUAL:
      if (value == null) {
        unsetThird_finger_qual();
      } else {
        setThird_finger_qual((Short)value);
      }
      break;

    case FIRST_FINGER_NB:
      if (value == null) {
        unsetFirst_finger_nb();
      } else {
        // The value must be a Byte. An Integer such as 3 fails the cast.
        setFirst_finger_nb((Byte)value);
      }
      break;

    case SECOND_FINGER_NB:
      if (value == null) {
        unsetSecond_finger_nb();
      } else {
        setSecond_finger_nb((Byte)value);
      }
      break;

    case THIRD_FINGER_NB:
      if (value == null) {
        unsetThird_finger_nb();
      } else {
        setThird_finger_nb((Byte)value);
      }
      break;

    case DURESS_FINGER_INDEX:
      if (value == null) {
        unsetDuress_finger_index();
      } else {
        setDuress_finger_index((Byte)value);
      }
      break;

    case SCHEDULE_NB:
      if (value == null) {
        unsetSchedule_nb();
      } else {
        setSchedule_nb((Byte)value);
      }
      break;

    case PIN_CODE__UTF8:
      if (value == null) {
        unsetPIN_code_UTF8();
      } else {
        setPIN_code_UTF8((String)value);
      }
      break;

    case USER_CARD_SN:
      if (value == null) {
        unsetUser_card_sn();
      } else {
        // Binary fields accept either a byte[], which is cloned, or a ByteBuffer, which is copied.
        // Any other type fails the ByteBuffer cast.
        if (value instanceof byte[]) {
          setUser_card_sn((byte[])value);
        } else {
          setUser_card_sn((ByteBuffer)value);
        }
      }
      break;

    case JOB_CODE_LIST:
      if (value == null) {
        unsetJob_code_list();
      } else {
        setJob_code_list((Short)value);
      }
      break;

    case APPLY_HOLIDAY_SCHEDULE:
      if (value == null) {
        unsetApply_holiday_schedule();
      } else {
        // Needs a Boolean. A primitive passed by the caller is autoboxed to one.
        setApply_holiday_schedule((Boolean)value);
      }
      break;

    case SPECIFIC_RELAY_DURATION_IN_SEC:
      if (value == null) {
        unsetSpecific_relay_duration_in_sec();
      } else {
        setSpecific_relay_duration_in_sec((Short)value);
      }
      break;

    case EXPIRY_DATE:
      if (value == null) {
        unsetExpiry_date();
      } else {
        // Passes through setExpiry_date, so the Date_time is stored by reference.
        setExpiry_date((Date_time)value);
      }
      break;

    case ACCESS_RULE:
      if (value == null) {
        unsetAccess_rule();
      } else {
        setAccess_rule((User_access_rule)value);
      }
      break;

    case WHITE_LIST_FLAG:
      if (value == null) {
        unsetWhite_list_flag();
      } else {
        setWhite_list_flag((Boolean)value);
      }
      break;

    case LEGACY_TIMEMASK:
      if (value == null) {
        unsetLegacy_timemask();
      } else {
        if (value instanceof byte[]) {
          setLegacy_timemask((byte[])value);
        } else {
          setLegacy_timemask((ByteBuffer)value);
        }
      }
      break;

    case LEGACY_EXTENDED_ID:
      if (value == null) {
        unsetLegacy_extended_id();
      } else {
        if (value instanceof byte[]) {
          setLegacy_extended_id((byte[])value);
        } else {
          setLegacy_extended_id((ByteBuffer)value);
        }
      }
      break;

    case USER_ROLE:
      if (value == null) {
        unsetUser_role();
      } else {
        setUser_role((Byte)value);
      }
      break;

    case VIP_LIST_FLAG:
      if (value == null) {
        unsetVIP_list_flag();
      } else {
        setVIP_list_flag((Boolean)value);
      }
      break;

    case ADDITIONAL_DATA:
      if (value == null) {
        unsetAdditional_data();
      } else {
        if (value instanceof byte[]) {
          setAdditional_data((byte[])value);
        } else {
          setAdditional_data((ByteBuffer)value);
        }
      }
      break;

    case PHOTO:
      if (value == null) {
        unsetPhoto();
      } else {
        if (value instanceof byte[]) {
          setPhoto((byte[])value);
        } else {
          setPhoto((ByteBuffer)value);
        }
      }
      break;

    }
  }

  /**
   * Returns the stored value whatever its presence and boxes primitives, so an unset primitive
   * comes back as 0 or false. Check isSet first when that difference matters.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case NAME__UTF8:
      return getName_UTF8();

    case FIRST_NAME__UTF8:
      return getFirst_name_UTF8();

    case TEMPLATES:
      return getTemplates();

    case FIRST_FINGER_QUAL:
      // Boxed as a Short even when the field is unset.
      return getFirst_finger_qual();

    case SECOND_FINGER_QUAL:
      return getSecond_finger_qual();

    case THIRD_FINGER_QUAL:
      return getThird_finger_qual();

    case FIRST_FINGER_NB:
      return getFirst_finger_nb();

    case SECOND_FINGER_NB:
      return getSecond_finger_nb();

    case THIRD_FINGER_NB:
      return getThird_finger_nb();

    case DURESS_FINGER_INDEX:
      return getDuress_finger_index();

    case SCHEDULE_NB:
      return getSchedule_nb();

    case PIN_CODE__UTF8:
      return getPIN_code_UTF8();

    case USER_CARD_SN:
      // Goes through getUser_card_sn, so the result is a byte[], and the stored buffer is replaced
      // by a right-sized copy as a side effect.
      return getUser_card_sn();

    case JOB_CODE_LIST:
      return getJob_code_list();

    case APPLY_HOLIDAY_SCHEDULE:
      // Returns the raw boolean, which is false both for an unset field and for an explicit false.
      return isApply_holiday_schedule();

    case SPECIFIC_RELAY_DURATION_IN_SEC:
      return getSpecific_relay_duration_in_sec();

    case EXPIRY_DATE:
      return getExpiry_date();

    case ACCESS_RULE:
      return getAccess_rule();

    case WHITE_LIST_FLAG:
      return isWhite_list_flag();

    case LEGACY_TIMEMASK:
      // Like the other binary cases, returns a byte[] and right-sizes the stored buffer.
      return getLegacy_timemask();

    case LEGACY_EXTENDED_ID:
      return getLegacy_extended_id();

    case USER_ROLE:
      return getUser_role();

    case VIP_LIST_FLAG:
      return isVIP_list_flag();

    case ADDITIONAL_DATA:
      return getAdditional_data();

    case PHOTO:
      return getPhoto();

    }
    // Reached only when the switch matches no case, which none of the 25 constants above allows. A
    // null field throws NullPointerException at the switch before this line.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException, unlike getFieldValue and
    // setFieldValue, where null fails at the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case NAME__UTF8:
      return isSetName_UTF8();
    case FIRST_NAME__UTF8:
      return isSetFirst_name_UTF8();
    case TEMPLATES:
      return isSetTemplates();
    case FIRST_FINGER_QUAL:
      return isSetFirst_finger_qual();
    case SECOND_FINGER_QUAL:
      return isSetSecond_finger_qual();
    case THIRD_FINGER_QUAL:
      return isSetThird_finger_qual();
    case FIRST_FINGER_NB:
      return isSetFirst_finger_nb();
    case SECOND_FINGER_NB:
      return isSetSecond_finger_nb();
    case THIRD_FINGER_NB:
      return isSetThird_finger_nb();
    case DURESS_FINGER_INDEX:
      return isSetDuress_finger_index();
    case SCHEDULE_NB:
      return isSetSchedule_nb();
    case PIN_CODE__UTF8:
      return isSetPIN_code_UTF8();
    case USER_CARD_SN:
      return isSetUser_card_sn();
    case JOB_CODE_LIST:
      return isSetJob_code_list();
    case APPLY_HOLIDAY_SCHEDULE:
      return isSetApply_holiday_schedule();
    case SPECIFIC_RELAY_DURATION_IN_SEC:
      return isSetSpecific_relay_duration_in_sec();
    case EXPIRY_DATE:
      return isSetExpiry_date();
    case ACCESS_RULE:
      return isSetAccess_rule();
    case WHITE_LIST_FLAG:
      return isSetWhite_list_flag();
    case LEGACY_TIMEMASK:
      return isSetLegacy_timemask();
    case LEGACY_EXTENDED_ID:
      return isSetLegacy_extended_id();
    case USER_ROLE:
      return isSetUser_role();
    case VIP_LIST_FLAG:
      return isSetVIP_list_flag();
    case ADDITIONAL_DATA:
      return isSetAdditional_data();
    case PHOTO:
      return isSetPhoto();
    }
    // Every constant has a case above, so a non-null field never gets here.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // instanceof is false for null and for other types, so both give false without a cast.
    if (that instanceof User_DB_record)
      return this.equals((User_DB_record)that);
    return false;
  }

  public boolean equals(User_DB_record that) {
    // Compares field by field in id order and returns false at the first field whose presence or
    // value differs.
    if (that == null)
      return false;
    if (this == that)
      return true;

    // The rule repeated for every field: if either side has the field, both must have it, and the
    // two values must then be equal.
    boolean this_present_name_UTF8 = true && this.isSetName_UTF8();
    boolean that_present_name_UTF8 = true && that.isSetName_UTF8();
    if (this_present_name_UTF8 || that_present_name_UTF8) {
      if (!(this_present_name_UTF8 && that_present_name_UTF8))
        return false;
      // Strings compare by content through String.equals.
      if (!this.name_UTF8.equals(that.name_UTF8))
        return false;
    }

    boolean this_present_first_name_UTF8 = true && this.isSetFirst_name_UTF8();
    boolean that_present_first_name_UTF8 = true && that.isSetFirst_name_UTF8();
    if (this_present_first_name_UTF8 || that_present_first_name_UTF8) {
      if (!(this_present_first_name_UTF8 && that_present_first_name_UTF8))
        return false;
      if (!this.first_name_UTF8.equals(that.first_name_UTF8))
        return false;
    }

    boolean this_present_templates = true && this.isSetTemplates();
    boolean that_present_templates = true && that.isSetTemplates();
    if (this_present_templates || that_present_templates) {
      if (!(this_present_templates && that_present_templates))
        return false;
      // List.equals compares sizes and then elements pairwise in order, so the same templates in
      // another order are not equal.
      if (!this.templates.equals(that.templates))
        return false;
    }

    boolean this_present_first_finger_qual = true && this.isSetFirst_finger_qual();
    boolean that_present_first_finger_qual = true && that.isSetFirst_finger_qual();
    if (this_present_first_finger_qual || that_present_first_finger_qual) {
      if (!(this_present_first_finger_qual && that_present_first_finger_qual))
        return false;
      // Primitives are compared only when both are present, so two records whose unset values
      // differ still count as equal.
      if (this.first_finger_qual != that.first_finger_qual)
        return false;
    }

    boolean this_present_second_finger_qual = true && this.isSetSecond_finger_qual();
    boolean that_present_second_finger_qual = true && that.isSetSecond_finger_qual();
    if (this_present_second_finger_qual || that_present_second_finger_qual) {
      if (!(this_present_second_finger_qual && that_present_second_finger_qual))
        return false;
      if (this.second_finger_qual != that.second_finger_qual)
        return false;
    }

    boolean this_present_third_finger_qual = true && this.isSetThird_finger_qual();
    boolean that_present_third_finger_qual = true && that.isSetThird_finger_qual();
    if (this_present_third_finger_qual || that_present_third_finger_qual) {
      if (!(this_present_third_finger_qual && that_present_third_finger_qual))
        return false;
      if (this.third_finger_qual != that.third_finger_qual)
        return false;
    }

    boolean this_present_first_finger_nb = true && this.isSetFirst_finger_nb();
    boolean that_present_first_finger_nb = true && that.isSetFirst_finger_nb();
    if (this_present_first_finger_nb || that_present_first_finger_nb) {
      if (!(this_present_first_finger_nb && that_present_first_finger_nb))
        return false;
      if (this.first_finger_nb != that.first_finger_nb)
        return false;
    }

    boolean this_present_second_finger_nb = true && this.isSetSecond_finger_nb();
    boolean that_present_second_finger_nb = true && that.isSetSecond_finger_nb();
    if (this_present_second_finger_nb || that_present_second_finger_nb) {
      if (!(this_present_second_finger_nb && that_present_second_finger_nb))
        return false;
      if (this.second_finger_nb != that.second_finger_nb)
        return false;
    }

    boolean this_present_third_finger_nb = true && this.isSetThird_finger_nb();
    boolean that_present_third_finger_nb = true && that.isSetThird_finger_nb();
    if (this_present_third_finger_nb || that_present_third_finger_nb) {
      if (!(this_present_third_finger_nb && that_present_third_finger_nb))
        return false;
      if (this.third_finger_nb != that.third_finger_nb)
        return false;
    }

    boolean this_present_duress_finger_index = true && this.isSetDuress_finger_index();
    boolean that_present_duress_finger_index = true && that.isSetDuress_finger_index();
    if (this_present_duress_finger_index || that_present_duress_finger_index) {
      if (!(this_present_duress_finger_index && that_present_duress_finger_index))
        return false;
      if (this.duress_finger_index != that.duress_finger_index)
        return false;
    }

    boolean this_present_schedule_nb = true && this.isSetSchedule_nb();
    boolean that_present_schedule_nb = true && that.isSetSchedule_nb();
    if (this_present_schedule_nb || that_present_schedule_nb) {
      if (!(this_present_schedule_nb && that_present_schedule_nb))
        return false;
      if (this.schedule_nb != that.schedule_nb)
        return false;
    }

    boolean this_present_PIN_code_UTF8 = true && this.isSetPIN_code_UTF8();
    boolean that_present_PIN_code_UTF8 = true && that.isSetPIN_code_UTF8();
    if (this_present_PIN_code_UTF8 || that_present_PIN_code_UTF8) {
      if (!(this_present_PIN_code_UTF8 && that_present_PIN_code_UTF8))
        return false;
      if (!this.PIN_code_UTF8.equals(that.PIN_code_UTF8))
        return false;
    }

    boolean this_present_user_card_sn = true && this.isSetUser_card_sn();
    boolean that_present_user_card_sn = true && that.isSetUser_card_sn();
    if (this_present_user_card_sn || that_present_user_card_sn) {
      if (!(this_present_user_card_sn && that_present_user_card_sn))
        return false;
      // ByteBuffer.equals compares the remaining bytes, so buffers with the same content but
      // different backing arrays are equal.
      if (!this.user_card_sn.equals(that.user_card_sn))
        return false;
    }

    boolean this_present_job_code_list = true && this.isSetJob_code_list();
    boolean that_present_job_code_list = true && that.isSetJob_code_list();
    if (this_present_job_code_list || that_present_job_code_list) {
      if (!(this_present_job_code_list && that_present_job_code_list))
        return false;
      if (this.job_code_list != that.job_code_list)
        return false;
    }

    boolean this_present_apply_holiday_schedule = true && this.isSetApply_holiday_schedule();
    boolean that_present_apply_holiday_schedule = true && that.isSetApply_holiday_schedule();
    if (this_present_apply_holiday_schedule || that_present_apply_holiday_schedule) {
      if (!(this_present_apply_holiday_schedule && that_present_apply_holiday_schedule))
        return false;
      if (this.apply_holiday_schedule != that.apply_holiday_schedule)
        return false;
    }

    boolean this_present_specific_relay_duration_in_sec = true && this.isSetSpecific_relay_duration_in_sec();
    boolean that_present_specific_relay_duration_in_sec = true && that.isSetSpecific_relay_duration_in_sec();
    if (this_present_specific_relay_duration_in_sec || that_present_specific_relay_duration_in_sec) {
      if (!(this_present_specific_relay_duration_in_sec && that_present_specific_relay_duration_in_sec))
        return false;
      if (this.specific_relay_duration_in_sec != that.specific_relay_duration_in_sec)
        return false;
    }

    boolean this_present_expiry_date = true && this.isSetExpiry_date();
    boolean that_present_expiry_date = true && that.isSetExpiry_date();
    if (this_present_expiry_date || that_present_expiry_date) {
      if (!(this_present_expiry_date && that_present_expiry_date))
        return false;
      // Nested structs decide equality through their own equals.
      if (!this.expiry_date.equals(that.expiry_date))
        return false;
    }

    boolean this_present_access_rule = true && this.isSetAccess_rule();
    boolean that_present_access_rule = true && that.isSetAccess_rule();
    if (this_present_access_rule || that_present_access_rule) {
      if (!(this_present_access_rule && that_present_access_rule))
        return false;
      if (!this.access_rule.equals(that.access_rule))
        return false;
    }

    boolean this_present_white_list_flag = true && this.isSetWhite_list_flag();
    boolean that_present_white_list_flag = true && that.isSetWhite_list_flag();
    if (this_present_white_list_flag || that_present_white_list_flag) {
      if (!(this_present_white_list_flag && that_present_white_list_flag))
        return false;
      if (this.white_list_flag != that.white_list_flag)
        return false;
    }

    boolean this_present_legacy_timemask = true && this.isSetLegacy_timemask();
    boolean that_present_legacy_timemask = true && that.isSetLegacy_timemask();
    if (this_present_legacy_timemask || that_present_legacy_timemask) {
      if (!(this_present_legacy_timemask && that_present_legacy_timemask))
        return false;
      if (!this.legacy_timemask.equals(that.legacy_timemask))
        return false;
    }

    boolean this_present_legacy_extended_id = true && this.isSetLegacy_extended_id();
    boolean that_present_legacy_extended_id = true && that.isSetLegacy_extended_id();
    if (this_present_legacy_extended_id || that_present_legacy_extended_id) {
      if (!(this_present_legacy_extended_id && that_present_legacy_extended_id))
        return false;
      if (!this.legacy_extended_id.equals(that.legacy_extended_id))
        return false;
    }

    boolean this_present_user_role = true && this.isSetUser_role();
    boolean that_present_user_role = true && that.isSetUser_role();
    if (this_present_user_role || that_present_user_role) {
      if (!(this_present_user_role && that_present_user_role))
        return false;
      if (this.user_role != that.user_role)
        return false;
    }

    boolean this_present_VIP_list_flag = true && this.isSetVIP_list_flag();
    boolean that_present_VIP_list_flag = true && that.isSetVIP_list_flag();
    if (this_present_VIP_list_flag || that_present_VIP_list_flag) {
      if (!(this_present_VIP_list_flag && that_present_VIP_list_flag))
        return false;
      if (this.VIP_list_flag != that.VIP_list_flag)
        return false;
    }

    boolean this_present_additional_data = true && this.isSetAdditional_data();
    boolean that_present_additional_data = true && that.isSetAdditional_data();
    if (this_present_additional_data || that_present_additional_data) {
      if (!(this_present_additional_data && that_present_additional_data))
        return false;
      if (!this.additional_data.equals(that.additional_data))
        return false;
    }

    boolean this_present_photo = true && this.isSetPhoto();
    boolean that_present_photo = true && that.isSetPhoto();
    if (this_present_photo || that_present_photo) {
      if (!(this_present_photo && that_present_photo))
        return false;
      if (!this.photo.equals(that.photo))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mixes each field in id order with multiplier 8191. It adds 131071 for a present field or
    // 524287 for an absent one, then the value when present, and int overflow wraps silently.
    // Example: with only name_UTF8 = "a" set, the first step gives 1*8191+131071 = 139262, and the
    // value gives 139262*8191+97 = 1140695139.
    int hashCode = 1;

    // The marker step runs for every field, so an absent field still changes the hash. Example: an
    // absent first field turns 1 into 1*8191+524287 = 532478, and an absent second field gives
    // 532478*8191+524287, which wraps past 2^31 to 67084289.
    hashCode = hashCode * 8191 + ((isSetName_UTF8()) ? 131071 : 524287);
    // Only present fields add their value. This matches equals, which ignores the values of absent
    // fields, so equal records get equal hashes.
    if (isSetName_UTF8())
      hashCode = hashCode * 8191 + name_UTF8.hashCode();

    hashCode = hashCode * 8191 + ((isSetFirst_name_UTF8()) ? 131071 : 524287);
    if (isSetFirst_name_UTF8())
      hashCode = hashCode * 8191 + first_name_UTF8.hashCode();

    hashCode = hashCode * 8191 + ((isSetTemplates()) ? 131071 : 524287);
    if (isSetTemplates())
      hashCode = hashCode * 8191 + templates.hashCode();

    hashCode = hashCode * 8191 + ((isSetFirst_finger_qual()) ? 131071 : 524287);
    if (isSetFirst_finger_qual())
      hashCode = hashCode * 8191 + first_finger_qual;

    hashCode = hashCode * 8191 + ((isSetSecond_finger_qual()) ? 131071 : 524287);
    if (isSetSecond_finger_qual())
      hashCode = hashCode * 8191 + second_finger_qual;

    hashCode = hashCode * 8191 + ((isSetThird_finger_qual()) ? 131071 : 524287);
    if (isSetThird_finger_qual())
      hashCode = hashCode * 8191 + third_finger_qual;

    hashCode = hashCode * 8191 + ((isSetFirst_finger_nb()) ? 131071 : 524287);
    if (isSetFirst_finger_nb())
      hashCode = hashCode * 8191 + first_finger_nb;

    hashCode = hashCode * 8191 + ((isSetSecond_finger_nb()) ? 131071 : 524287);
    if (isSetSecond_finger_nb())
      hashCode = hashCode * 8191 + second_finger_nb;

    hashCode = hashCode * 8191 + ((isSetThird_finger_nb()) ? 131071 : 524287);
    if (isSetThird_finger_nb())
      hashCode = hashCode * 8191 + third_finger_nb;

    hashCode = hashCode * 8191 + ((isSetDuress_finger_index()) ? 131071 : 524287);
    if (isSetDuress_finger_index())
      hashCode = hashCode * 8191 + duress_finger_index;

    hashCode = hashCode * 8191 + ((isSetSchedule_nb()) ? 131071 : 524287);
    if (isSetSchedule_nb())
      hashCode = hashCode * 8191 + schedule_nb;

    hashCode = hashCode * 8191 + ((isSetPIN_code_UTF8()) ? 131071 : 524287);
    if (isSetPIN_code_UTF8())
      hashCode = hashCode * 8191 + PIN_code_UTF8.hashCode();

    hashCode = hashCode * 8191 + ((isSetUser_card_sn()) ? 131071 : 524287);
    // ByteBuffer.hashCode depends only on the remaining bytes, which agrees with the
    // ByteBuffer.equals used in equals.
    if (isSetUser_card_sn())
      hashCode = hashCode * 8191 + user_card_sn.hashCode();

    hashCode = hashCode * 8191 + ((isSetJob_code_list()) ? 131071 : 524287);
    if (isSetJob_code_list())
      hashCode = hashCode * 8191 + job_code_list;

    hashCode = hashCode * 8191 + ((isSetApply_holiday_schedule()) ? 131071 : 524287);
    // Booleans fold to the same two markers: true adds 131071 and false adds 524287.
    if (isSetApply_holiday_schedule())
      hashCode = hashCode * 8191 + ((apply_holiday_schedule) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetSpecific_relay_duration_in_sec()) ? 131071 : 524287);
    if (isSetSpecific_relay_duration_in_sec())
      hashCode = hashCode * 8191 + specific_relay_duration_in_sec;

    hashCode = hashCode * 8191 + ((isSetExpiry_date()) ? 131071 : 524287);
    if (isSetExpiry_date())
      hashCode = hashCode * 8191 + expiry_date.hashCode();

    hashCode = hashCode * 8191 + ((isSetAccess_rule()) ? 131071 : 524287);
    if (isSetAccess_rule())
      hashCode = hashCode * 8191 + access_rule.hashCode();

    hashCode = hashCode * 8191 + ((isSetWhite_list_flag()) ? 131071 : 524287);
    if (isSetWhite_list_flag())
      hashCode = hashCode * 8191 + ((white_list_flag) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetLegacy_timemask()) ? 131071 : 524287);
    if (isSetLegacy_timemask())
      hashCode = hashCode * 8191 + legacy_timemask.hashCode();

    hashCode = hashCode * 8191 + ((isSetLegacy_extended_id()) ? 131071 : 524287);
    if (isSetLegacy_extended_id())
      hashCode = hashCode * 8191 + legacy_extended_id.hashCode();

    hashCode = hashCode * 8191 + ((isSetUser_role()) ? 131071 : 524287);
    if (isSetUser_role())
      hashCode = hashCode * 8191 + user_role;

    hashCode = hashCode * 8191 + ((isSetVIP_list_flag()) ? 131071 : 524287);
    if (isSetVIP_list_flag())
      hashCode = hashCode * 8191 + ((VIP_list_flag) ? 131071 : 524287);

    hashCode = hashCode * 8191 + ((isSetAdditional_data()) ? 131071 : 524287);
    if (isSetAdditional_data())
      hashCode = hashCode * 8191 + additional_data.hashCode();

    hashCode = hashCode * 8191 + ((isSetPhoto()) ? 131071 : 524287);
    if (isSetPhoto())
      hashCode = hashCode * 8191 + photo.hashCode();

    return hashCode;
  }

  @Override
  public int compareTo(User_DB_record other) {
    // Records of different runtime classes are ordered by class name. A null other throws
    // NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so a record missing a field sorts before one that
    // has it. Example: this has name_UTF8 and other does not, so the result is 1.
    lastComparison = Boolean.valueOf(isSetName_UTF8()).compareTo(other.isSetName_UTF8());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetName_UTF8()) {
      // Reached only when both records have the field, because the presence check above has
      // already returned otherwise. The first differing field in id order decides the result.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.name_UTF8, other.name_UTF8);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFirst_name_UTF8()).compareTo(other.isSetFirst_name_UTF8());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFirst_name_UTF8()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.first_name_UTF8, other.first_name_UTF8);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTemplates()).compareTo(other.isSetTemplates());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTemplates()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.templates, other.templates);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFirst_finger_qual()).compareTo(other.isSetFirst_finger_qual());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFirst_finger_qual()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.first_finger_qual, other.first_finger_qual);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSecond_finger_qual()).compareTo(other.isSetSecond_finger_qual());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSecond_finger_qual()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.second_finger_qual, other.second_finger_qual);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThird_finger_qual()).compareTo(other.isSetThird_finger_qual());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThird_finger_qual()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.third_finger_qual, other.third_finger_qual);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFirst_finger_nb()).compareTo(other.isSetFirst_finger_nb());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFirst_finger_nb()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.first_finger_nb, other.first_finger_nb);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSecond_finger_nb()).compareTo(other.isSetSecond_finger_nb());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSecond_finger_nb()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.second_finger_nb, other.second_finger_nb);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThird_finger_nb()).compareTo(other.isSetThird_finger_nb());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThird_finger_nb()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.third_finger_nb, other.third_finger_nb);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDuress_finger_index()).compareTo(other.isSetDuress_finger_index());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDuress_finger_index()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.duress_finger_index, other.duress_finger_index);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSchedule_nb()).compareTo(other.isSetSchedule_nb());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSchedule_nb()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.schedule_nb, other.schedule_nb);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPIN_code_UTF8()).compareTo(other.isSetPIN_code_UTF8());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPIN_code_UTF8()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.PIN_code_UTF8, other.PIN_code_UTF8);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUser_card_sn()).compareTo(other.isSetUser_card_sn());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUser_card_sn()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.user_card_sn, other.user_card_sn);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetJob_code_list()).compareTo(other.isSetJob_code_list());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJob_code_list()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.job_code_list, other.job_code_list);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetApply_holiday_schedule()).compareTo(other.isSetApply_holiday_schedule());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetApply_holiday_schedule()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.apply_holiday_schedule, other.apply_holiday_schedule);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSpecific_relay_duration_in_sec()).compareTo(other.isSetSpecific_relay_duration_in_sec());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSpecific_relay_duration_in_sec()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.specific_relay_duration_in_sec, other.specific_relay_duration_in_sec);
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
    lastComparison = Boolean.valueOf(isSetAccess_rule()).compareTo(other.isSetAccess_rule());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAccess_rule()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.access_rule, other.access_rule);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWhite_list_flag()).compareTo(other.isSetWhite_list_flag());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWhite_list_flag()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.white_list_flag, other.white_list_flag);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLegacy_timemask()).compareTo(other.isSetLegacy_timemask());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLegacy_timemask()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.legacy_timemask, other.legacy_timemask);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLegacy_extended_id()).compareTo(other.isSetLegacy_extended_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLegacy_extended_id()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.legacy_extended_id, other.legacy_extended_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUser_role()).compareTo(other.isSetUser_role());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUser_role()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.user_role, other.user_role);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVIP_list_flag()).compareTo(other.isSetVIP_list_flag());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVIP_list_flag()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.VIP_list_flag, other.VIP_list_flag);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAdditional_data()).compareTo(other.isSetAdditional_data());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdditional_data()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.additional_data, other.additional_data);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPhoto()).compareTo(other.isSetPhoto());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPhoto()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.photo, other.photo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field has the same presence in both records and, where present,
    // compares equal.
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Delegates to the enum lookup, so an unknown id gives null rather than an exception.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // scheme() picks the standard or the tuple scheme from the protocol, and that scheme fills
    // this instance in place. If a TException is thrown part way through, the fields read before
    // it stay assigned.
    scheme(iprot).read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Dispatches the same way as read. Data should be read back through the same kind of protocol
    // that wrote it, because the two schemes lay out bytes differently.
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only present fields, in id order and separated by commas, so an empty record prints
    // User_DB_record().
    StringBuilder sb = new StringBuilder("User_DB_record(");
    boolean first = true;

    if (isSetName_UTF8()) {
      sb.append("name_UTF8:");
      if (this.name_UTF8 == null) {
        sb.append("null");
      } else {
        sb.append(this.name_UTF8);
      }
      // first records whether a separator is needed. Once one field has been printed, each later
      // present field prepends ", ".
      first = false;
    }
    if (isSetFirst_name_UTF8()) {
      if (!first) sb.append(", ");
      sb.append("first_name_UTF8:");
      if (this.first_name_UTF8 == null) {
        sb.append("null");
      } else {
        sb.append(this.first_name_UTF8);
      }
      first = false;
    }
    if (isSetTemplates()) {
      if (!first) sb.append(", ");
      sb.append("templates:");
      if (this.templates == null) {
        sb.append("null");
      } else {
        sb.append(this.templates);
      }
      first = false;
    }
    if (isSetFirst_finger_qual()) {
      if (!first) sb.append(", ");
      sb.append("first_finger_qual:");
      sb.append(this.first_finger_qual);
      first = false;
    }
    if (isSetSecond_finger_qual()) {
      if (!first) sb.append(", ");
      sb.append("second_finger_qual:");
      sb.append(this.second_finger_qual);
      first = false;
    }
    if (isSetThird_finger_qual()) {
      if (!first) sb.append(", ");
      sb.append("third_finger_qual:");
      sb.append(this.third_finger_qual);
      first = false;
    }
    if (isSetFirst_finger_nb()) {
      if (!first) sb.append(", ");
      sb.append("first_finger_nb:");
      // Bytes print as signed numbers. Example: 200 cast into the byte is stored as -56 and prints
      // as -56.
      sb.append(this.first_finger_nb);
      first = false;
    }
    if (isSetSecond_finger_nb()) {
      if (!first) sb.append(", ");
      sb.append("second_finger_nb:");
      sb.append(this.second_finger_nb);
      first = false;
    }
    if (isSetThird_finger_nb()) {
      if (!first) sb.append(", ");
      sb.append("third_finger_nb:");
      sb.append(this.third_finger_nb);
      first = false;
    }
    if (isSetDuress_finger_index()) {
      if (!first) sb.append(", ");
      sb.append("duress_finger_index:");
      sb.append(this.duress_finger_index);
      first = false;
    }
    if (isSetSchedule_nb()) {
      if (!first) sb.append(", ");
      sb.append("schedule_nb:");
      sb.append(this.schedule_nb);
      first = false;
    }
    if (isSetPIN_code_UTF8()) {
      if (!first) sb.append(", ");
      sb.append("PIN_code_UTF8:");
      if (this.PIN_code_UTF8 == null) {
        sb.append("null");
      } else {
        sb.append(this.PIN_code_UTF8);
      }
      first = false;
    }
    if (isSetUser_card_sn()) {
      if (!first) sb.append(", ");
      sb.append("user_card_sn:");
      if (this.user_card_sn == null) {
        sb.append("null");
      } else {
        // Binary fields are printed through TBaseHelper.toString rather than through ByteBuffer's
        // own toString, so their bytes appear instead of the buffer state.
        org.apache.thrift.TBaseHelper.toString(this.user_card_sn, sb);
      }
      first = false;
    }
    if (isSetJob_code_list()) {
      if (!first) sb.append(", ");
      sb.append("job_code_list:");
      sb.append(this.job_code_list);
      first = false;
    }
    if (isSetApply_holiday_schedule()) {
      if (!first) sb.append(", ");
      sb.append("apply_holiday_schedule:");
      // Booleans print as true or false.
      sb.append(this.apply_holiday_schedule);
      first = false;
    }
    if (isSetSpecific_relay_duration_in_sec()) {
      if (!first) sb.append(", ");
      sb.append("specific_relay_duration_in_sec:");
      sb.append(this.specific_relay_duration_in_sec);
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
    if (isSetAccess_rule()) {
      if (!first) sb.append(", ");
      sb.append("access_rule:");
      if (this.access_rule == null) {
        sb.append("null");
      } else {
        sb.append(this.access_rule);
      }
      first = false;
    }
    if (isSetWhite_list_flag()) {
      if (!first) sb.append(", ");
      sb.append("white_list_flag:");
      sb.append(this.white_list_flag);
      first = false;
    }
    if (isSetLegacy_timemask()) {
      if (!first) sb.append(", ");
      sb.append("legacy_timemask:");
      if (this.legacy_timemask == null) {
        sb.append("null");
      } else {
        org.apache.thrift.TBaseHelper.toString(this.legacy_timemask, sb);
      }
      first = false;
    }
    if (isSetLegacy_extended_id()) {
      if (!first) sb.append(", ");
      sb.append("legacy_extended_id:");
      if (this.legacy_extended_id == null) {
        sb.append("null");
      } else {
        org.apache.thrift.TBaseHelper.toString(this.legacy_extended_id, sb);
      }
      first = false;
    }
    if (isSetUser_role()) {
      if (!first) sb.append(", ");
      sb.append("user_role:");
      sb.append(this.user_role);
      first = false;
    }
    if (isSetVIP_list_flag()) {
      if (!first) sb.append(", ");
      sb.append("VIP_list_flag:");
      sb.append(this.VIP_list_flag);
      first = false;
    }
    if (isSetAdditional_data()) {
      if (!first) sb.append(", ");
      sb.append("additional_data:");
      if (this.additional_data == null) {
        sb.append("null");
      } else {
        org.apache.thrift.TBaseHelper.toString(this.additional_data, sb);
      }
      first = false;
    }
    if (isSetPhoto()) {
      if (!first) sb.append(", ");
      sb.append("photo:");
      if (this.photo == null) {
        sb.append("null");
      } else {
        org.apache.thrift.TBaseHelper.toString(this.photo, sb);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Every field is optional, so nothing is checked for presence. Only the two nested structs are
   * checked, each through its own validate.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (expiry_date != null) {
      expiry_date.validate();
    }
    if (access_rule != null) {
      access_rule.validate();
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the record in the compact protocol, and TException is wrapped in
      // IOException, because writeObject may only throw that.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java serialization does not run the default constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      // Reads back the compact stream that writeObject produced. Only the fields present in that
      // stream become present here.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a new standard scheme on each call.
   */
  private static class User_DB_recordStandardSchemeFactory implements SchemeFactory {
    public User_DB_recordStandardScheme getScheme() {
      return new User_DB_recordStandardScheme();
    }
  }

  /**
   * Field-tagged format: each present field is written with its id and type, so a reader can skip
   * fields it does not know and accept fields in any order.
   */
  private static class User_DB_recordStandardScheme extends StandardScheme<User_DB_record> {

    /**
     * Fills struct in place. Fields missing from the stream keep whatever values and presence bits
     * struct already had, so call clear() first when reusing a record.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, User_DB_record struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Loops until the STOP marker that the writer emits after the last field. Each field id is
        // handled by the switch below.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // NAME__UTF8
            // The wire type must match the expected type. Otherwise the value is skipped, and the
            // field keeps its earlier state.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.name_UTF8 = iprot.readString();
              // For object fields this call does nothing, because the non-null value just read
              // already marks presence.
              struct.setName_UTF8IsSet(true);
            } else { 
              // skip consumes the whole value of the given type, so the stream stays aligned for
              // the next field header.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // FIRST_NAME__UTF8
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.first_name_UTF8 = iprot.readString();
              struct.setFirst_name_UTF8IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TEMPLATES
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // The list header gives the element type and the count. The count serves as both
                // the initial capacity and the loop bound.
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // A new list replaces any existing one, so if the same field id appears twice,
                // only the last list read is kept.
                struct.templates = new ArrayList<User_templates>(list.size);
                User_templates elem;
                for (int i = 0; i < list.size; ++i)
                {
                  elem = new User_templates();
                  // Each element reads itself from the same protocol and consumes its bytes before
                  // the next element starts.
                  elem.read(iprot);
                  struct.templates.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setTemplatesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // FIRST_FINGER_QUAL
            if (schemeField.type == org.apache.thrift.protocol.TType.I16) {
              struct.first_finger_qual = iprot.readI16();
              // Unlike object fields, primitives need this call to set their presence bit. Without
              // it, write and equals would ignore the value just read.
              struct.setFirst_finger_qualIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // SECOND_FINGER_QUAL
            if (schemeField.type == org.apache.thrift.protocol.TType.I16) {
              struct.second_finger_qual = iprot.readI16();
              struct.setSecond_finger_qualIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // THIRD_FINGER_QUAL
            if (schemeField.type == org.apache.thrift.protocol.TType.I16) {
              struct.third_finger_qual = iprot.readI16();
              struct.setThird_finger_qualIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // FIRST_FINGER_NB
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              struct.first_finger_nb = iprot.readByte();
              struct.setFirst_finger_nbIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // SECOND_FINGER_NB
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              struct.second_finger_nb = iprot.readByte();
              struct.setSecond_finger_nbIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // THIRD_FINGER_NB
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              struct.third_finger_nb = iprot.readByte();
              struct.setThird_finger_nbIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // DURESS_FINGER_INDEX
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              struct.duress_finger_index = iprot.readByte();
              struct.setDuress_finger_indexIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // SCHEDULE_NB
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              struct.schedule_nb = iprot.readByte();
              struct.setSchedule_nbIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // PIN_CODE__UTF8
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.PIN_code_UTF8 = iprot.readString();
              struct.setPIN_code_UTF8IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // USER_CARD_SN
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              // The ByteBuffer returned by readBinary is stored as it is, without the copy that
              // the public setters make.
              struct.user_card_sn = iprot.readBinary();
              struct.setUser_card_snIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // JOB_CODE_LIST
            if (schemeField.type == org.apache.thrift.protocol.TType.I16) {
              struct.job_code_list = iprot.readI16();
              struct.setJob_code_listIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // APPLY_HOLIDAY_SCHEDULE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.apply_holiday_schedule = iprot.readBool();
              struct.setApply_holiday_scheduleIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // SPECIFIC_RELAY_DURATION_IN_SEC
            if (schemeField.type == org.apache.thrift.protocol.TType.I16) {
              struct.specific_relay_duration_in_sec = iprot.readI16();
              struct.setSpecific_relay_duration_in_secIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // EXPIRY_DATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A new Date_time replaces any previous one before being filled, so no earlier
              // nested values carry over.
              struct.expiry_date = new Date_time();
              // The nested struct reads its own fields up to its own STOP marker, and control then
              // returns to this loop.
              struct.expiry_date.read(iprot);
              struct.setExpiry_dateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // ACCESS_RULE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.access_rule = new User_access_rule();
              struct.access_rule.read(iprot);
              struct.setAccess_ruleIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // WHITE_LIST_FLAG
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.white_list_flag = iprot.readBool();
              struct.setWhite_list_flagIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // LEGACY_TIMEMASK
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.legacy_timemask = iprot.readBinary();
              struct.setLegacy_timemaskIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // LEGACY_EXTENDED_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.legacy_extended_id = iprot.readBinary();
              struct.setLegacy_extended_idIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // USER_ROLE
            if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
              struct.user_role = iprot.readByte();
              struct.setUser_roleIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // VIP_LIST_FLAG
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.VIP_list_flag = iprot.readBool();
              struct.setVIP_list_flagIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // ADDITIONAL_DATA
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.additional_data = iprot.readBinary();
              struct.setAdditional_dataIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 25: // PHOTO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.photo = iprot.readBinary();
              struct.setPhotoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped, so data written with extra fields can still be read.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes the field after its value has been read or skipped, before the next header is
        // read.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after every field has been read, so the check sees the nested structs as finally
      // read.
      struct.validate();
    }

    /**
     * Writes the present fields in id order, each preceded by its descriptor, and ends with the
     * STOP marker that the standard reader waits for.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, User_DB_record struct) throws org.apache.thrift.TException {
      // Runs before anything is written, so a failing nested struct throws before writeStructBegin
      // and no part of this struct is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Object fields are written only when non-null, which is the same test that their isSet
      // methods apply.
      if (struct.name_UTF8 != null) {
        if (struct.isSetName_UTF8()) {
          oprot.writeFieldBegin(NAME__UTF8_FIELD_DESC);
          oprot.writeString(struct.name_UTF8);
          oprot.writeFieldEnd();
        }
      }
      if (struct.first_name_UTF8 != null) {
        if (struct.isSetFirst_name_UTF8()) {
          oprot.writeFieldBegin(FIRST_NAME__UTF8_FIELD_DESC);
          oprot.writeString(struct.first_name_UTF8);
          oprot.writeFieldEnd();
        }
      }
      if (struct.templates != null) {
        if (struct.isSetTemplates()) {
          oprot.writeFieldBegin(TEMPLATES_FIELD_DESC);
          {
            // The list header states the element type STRUCT and the count from size(). Each
            // element then writes itself.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.templates.size()));
            for (User_templates elem : struct.templates)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // Primitive fields are written only when their presence bit is set, whatever value the field
      // holds.
      if (struct.isSetFirst_finger_qual()) {
        oprot.writeFieldBegin(FIRST_FINGER_QUAL_FIELD_DESC);
        oprot.writeI16(struct.first_finger_qual);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSecond_finger_qual()) {
        oprot.writeFieldBegin(SECOND_FINGER_QUAL_FIELD_DESC);
        oprot.writeI16(struct.second_finger_qual);
        oprot.writeFieldEnd();
      }
      if (struct.isSetThird_finger_qual()) {
        oprot.writeFieldBegin(THIRD_FINGER_QUAL_FIELD_DESC);
        oprot.writeI16(struct.third_finger_qual);
        oprot.writeFieldEnd();
      }
      if (struct.isSetFirst_finger_nb()) {
        oprot.writeFieldBegin(FIRST_FINGER_NB_FIELD_DESC);
        oprot.writeByte(struct.first_finger_nb);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSecond_finger_nb()) {
        oprot.writeFieldBegin(SECOND_FINGER_NB_FIELD_DESC);
        oprot.writeByte(struct.second_finger_nb);
        oprot.writeFieldEnd();
      }
      if (struct.isSetThird_finger_nb()) {
        oprot.writeFieldBegin(THIRD_FINGER_NB_FIELD_DESC);
        oprot.writeByte(struct.third_finger_nb);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDuress_finger_index()) {
        oprot.writeFieldBegin(DURESS_FINGER_INDEX_FIELD_DESC);
        oprot.writeByte(struct.duress_finger_index);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSchedule_nb()) {
        oprot.writeFieldBegin(SCHEDULE_NB_FIELD_DESC);
        oprot.writeByte(struct.schedule_nb);
        oprot.writeFieldEnd();
      }
      if (struct.PIN_code_UTF8 != null) {
        if (struct.isSetPIN_code_UTF8()) {
          oprot.writeFieldBegin(PIN_CODE__UTF8_FIELD_DESC);
          oprot.writeString(struct.PIN_code_UTF8);
          oprot.writeFieldEnd();
        }
      }
      if (struct.user_card_sn != null) {
        if (struct.isSetUser_card_sn()) {
          oprot.writeFieldBegin(USER_CARD_SN_FIELD_DESC);
          // Writes the bytes of the stored buffer as a binary value under field id 13.
          oprot.writeBinary(struct.user_card_sn);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetJob_code_list()) {
        oprot.writeFieldBegin(JOB_CODE_LIST_FIELD_DESC);
        oprot.writeI16(struct.job_code_list);
        oprot.writeFieldEnd();
      }
      if (struct.isSetApply_holiday_schedule()) {
        oprot.writeFieldBegin(APPLY_HOLIDAY_SCHEDULE_FIELD_DESC);
        oprot.writeBool(struct.apply_holiday_schedule);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSpecific_relay_duration_in_sec()) {
        oprot.writeFieldBegin(SPECIFIC_RELAY_DURATION_IN_SEC_FIELD_DESC);
        oprot.writeI16(struct.specific_relay_duration_in_sec);
        oprot.writeFieldEnd();
      }
      if (struct.expiry_date != null) {
        if (struct.isSetExpiry_date()) {
          oprot.writeFieldBegin(EXPIRY_DATE_FIELD_DESC);
          // The nested struct writes its own header, fields and STOP inside this field.
          struct.expiry_date.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.access_rule != null) {
        if (struct.isSetAccess_rule()) {
          oprot.writeFieldBegin(ACCESS_RULE_FIELD_DESC);
          struct.access_rule.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetWhite_list_flag()) {
        oprot.writeFieldBegin(WHITE_LIST_FLAG_FIELD_DESC);
        oprot.writeBool(struct.white_list_flag);
        oprot.writeFieldEnd();
      }
      if (struct.legacy_timemask != null) {
        if (struct.isSetLegacy_timemask()) {
          oprot.writeFieldBegin(LEGACY_TIMEMASK_FIELD_DESC);
          oprot.writeBinary(struct.legacy_timemask);
          oprot.writeFieldEnd();
        }
      }
      if (struct.legacy_extended_id != null) {
        if (struct.isSetLegacy_extended_id()) {
          oprot.writeFieldBegin(LEGACY_EXTENDED_ID_FIELD_DESC);
          oprot.writeBinary(struct.legacy_extended_id);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetUser_role()) {
        oprot.writeFieldBegin(USER_ROLE_FIELD_DESC);
        oprot.writeByte(struct.user_role);
        oprot.writeFieldEnd();
      }
      if (struct.isSetVIP_list_flag()) {
        oprot.writeFieldBegin(VIP_LIST_FLAG_FIELD_DESC);
        oprot.writeBool(struct.VIP_list_flag);
        oprot.writeFieldEnd();
      }
      if (struct.additional_data != null) {
        if (struct.isSetAdditional_data()) {
          oprot.writeFieldBegin(ADDITIONAL_DATA_FIELD_DESC);
          oprot.writeBinary(struct.additional_data);
          oprot.writeFieldEnd();
        }
      }
      if (struct.photo != null) {
        if (struct.isSetPhoto()) {
          oprot.writeFieldBegin(PHOTO_FIELD_DESC);
          oprot.writeBinary(struct.photo);
          oprot.writeFieldEnd();
        }
      }
      // Writes the STOP marker that ends the standard reader's loop. Without it the reader would
      // go on reading whatever follows as more fields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Hands out a new tuple scheme on each call.
   */
  private static class User_DB_recordTupleSchemeFactory implements SchemeFactory {
    public User_DB_recordTupleScheme getScheme() {
      return new User_DB_recordTupleScheme();
    }
  }

  /**
   * Positional format for TTupleProtocol: a 25-bit presence mask, then the present values in id
   * order, with no field ids or types. Writer and reader must therefore use this same field list
   * and order.
   */
  private static class User_DB_recordTupleScheme extends TupleScheme<User_DB_record> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, User_DB_record struct) throws org.apache.thrift.TException {
      // The cast fails with ClassCastException if the protocol is not a TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i+1. Example: a record with only name_UTF8 and PIN_code_UTF8
      // present sets bits 0 and 11.
      BitSet optionals = new BitSet();
      if (struct.isSetName_UTF8()) {
        optionals.set(0);
      }
      if (struct.isSetFirst_name_UTF8()) {
        optionals.set(1);
      }
      if (struct.isSetTemplates()) {
        optionals.set(2);
      }
      if (struct.isSetFirst_finger_qual()) {
        optionals.set(3);
      }
      if (struct.isSetSecond_finger_qual()) {
        optionals.set(4);
      }
      if (struct.isSetThird_finger_qual()) {
        optionals.set(5);
      }
      if (struct.isSetFirst_finger_nb()) {
        optionals.set(6);
      }
      if (struct.isSetSecond_finger_nb()) {
        optionals.set(7);
      }
      if (struct.isSetThird_finger_nb()) {
        optionals.set(8);
      }
      if (struct.isSetDuress_finger_index()) {
        optionals.set(9);
      }
      if (struct.isSetSchedule_nb()) {
        optionals.set(10);
      }
      if (struct.isSetPIN_code_UTF8()) {
        optionals.set(11);
      }
      if (struct.isSetUser_card_sn()) {
        optionals.set(12);
      }
      if (struct.isSetJob_code_list()) {
        optionals.set(13);
      }
      if (struct.isSetApply_holiday_schedule()) {
        optionals.set(14);
      }
      if (struct.isSetSpecific_relay_duration_in_sec()) {
        optionals.set(15);
      }
      if (struct.isSetExpiry_date()) {
        optionals.set(16);
      }
      if (struct.isSetAccess_rule()) {
        optionals.set(17);
      }
      if (struct.isSetWhite_list_flag()) {
        optionals.set(18);
      }
      if (struct.isSetLegacy_timemask()) {
        optionals.set(19);
      }
      if (struct.isSetLegacy_extended_id()) {
        optionals.set(20);
      }
      if (struct.isSetUser_role()) {
        optionals.set(21);
      }
      if (struct.isSetVIP_list_flag()) {
        optionals.set(22);
      }
      if (struct.isSetAdditional_data()) {
        optionals.set(23);
      }
      if (struct.isSetPhoto()) {
        optionals.set(24);
      }
      // Written with a fixed width of 25 bits, so the reader knows how many bits to read back.
      oprot.writeBitSet(optionals, 25);
      // Values follow in the same order as the mask bits. With bits 0 and 11 set, the stream holds
      // the name string and then the PIN string.
      if (struct.isSetName_UTF8()) {
        oprot.writeString(struct.name_UTF8);
      }
      if (struct.isSetFirst_name_UTF8()) {
        oprot.writeString(struct.first_name_UTF8);
      }
      if (struct.isSetTemplates()) {
        {
          // The list is written as an I32 count followed by the elements, with no element-type
          // byte.
          oprot.writeI32(struct.templates.size());
          for (User_templates elem : struct.templates)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetFirst_finger_qual()) {
        oprot.writeI16(struct.first_finger_qual);
      }
      if (struct.isSetSecond_finger_qual()) {
        oprot.writeI16(struct.second_finger_qual);
      }
      if (struct.isSetThird_finger_qual()) {
        oprot.writeI16(struct.third_finger_qual);
      }
      if (struct.isSetFirst_finger_nb()) {
        oprot.writeByte(struct.first_finger_nb);
      }
      if (struct.isSetSecond_finger_nb()) {
        oprot.writeByte(struct.second_finger_nb);
      }
      if (struct.isSetThird_finger_nb()) {
        oprot.writeByte(struct.third_finger_nb);
      }
      if (struct.isSetDuress_finger_index()) {
        oprot.writeByte(struct.duress_finger_index);
      }
      if (struct.isSetSchedule_nb()) {
        oprot.writeByte(struct.schedule_nb);
      }
      if (struct.isSetPIN_code_UTF8()) {
        oprot.writeString(struct.PIN_code_UTF8);
      }
      if (struct.isSetUser_card_sn()) {
        oprot.writeBinary(struct.user_card_sn);
      }
      if (struct.isSetJob_code_list()) {
        oprot.writeI16(struct.job_code_list);
      }
      if (struct.isSetApply_holiday_schedule()) {
        oprot.writeBool(struct.apply_holiday_schedule);
      }
      if (struct.isSetSpecific_relay_duration_in_sec()) {
        oprot.writeI16(struct.specific_relay_duration_in_sec);
      }
      if (struct.isSetExpiry_date()) {
        struct.expiry_date.write(oprot);
      }
      if (struct.isSetAccess_rule()) {
        struct.access_rule.write(oprot);
      }
      if (struct.isSetWhite_list_flag()) {
        oprot.writeBool(struct.white_list_flag);
      }
      if (struct.isSetLegacy_timemask()) {
        oprot.writeBinary(struct.legacy_timemask);
      }
      if (struct.isSetLegacy_extended_id()) {
        oprot.writeBinary(struct.legacy_extended_id);
      }
      if (struct.isSetUser_role()) {
        oprot.writeByte(struct.user_role);
      }
      if (struct.isSetVIP_list_flag()) {
        oprot.writeBool(struct.VIP_list_flag);
      }
      if (struct.isSetAdditional_data()) {
        oprot.writeBinary(struct.additional_data);
      }
      if (struct.isSetPhoto()) {
        oprot.writeBinary(struct.photo);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, User_DB_record struct) throws org.apache.thrift.TException {
      // Read side of the same positional layout: each mask bit decides whether the next value in
      // the stream belongs to that field.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 25 must equal the width used by write, or the mask and the values after it fall
      // out of step.
      BitSet incoming = iprot.readBitSet(25);
      if (incoming.get(0)) {
        struct.name_UTF8 = iprot.readString();
        struct.setName_UTF8IsSet(true);
      }
      if (incoming.get(1)) {
        struct.first_name_UTF8 = iprot.readString();
        struct.setFirst_name_UTF8IsSet(true);
      }
      if (incoming.get(2)) {
        {
          // The tuple variant takes the element type from its argument, STRUCT, and reads only the
          // count from the stream.
          org.apache.thrift.protocol.TList list = iprot.readListBegin(org.apache.thrift.protocol.TType.STRUCT);
          struct.templates = new ArrayList<User_templates>(list.size);
          User_templates elem;
          for (int i = 0; i < list.size; ++i)
          {
            elem = new User_templates();
            elem.read(iprot);
            struct.templates.add(elem);
          }
        }
        // Like the other object fields, presence here comes from the non-null list just built.
        struct.setTemplatesIsSet(true);
      }
      if (incoming.get(3)) {
        struct.first_finger_qual = iprot.readI16();
        struct.setFirst_finger_qualIsSet(true);
      }
      if (incoming.get(4)) {
        struct.second_finger_qual = iprot.readI16();
        struct.setSecond_finger_qualIsSet(true);
      }
      if (incoming.get(5)) {
        struct.third_finger_qual = iprot.readI16();
        struct.setThird_finger_qualIsSet(true);
      }
      if (incoming.get(6)) {
        struct.first_finger_nb = iprot.readByte();
        struct.setFirst_finger_nbIsSet(true);
      }
      if (incoming.get(7)) {
        struct.second_finger_nb = iprot.readByte();
        struct.setSecond_finger_nbIsSet(true);
      }
      if (incoming.get(8)) {
        struct.third_finger_nb = iprot.readByte();
        struct.setThird_finger_nbIsSet(true);
      }
      if (incoming.get(9)) {
        struct.duress_finger_index = iprot.readByte();
        struct.setDuress_finger_indexIsSet(true);
      }
      if (incoming.get(10)) {
        struct.schedule_nb = iprot.readByte();
        struct.setSchedule_nbIsSet(true);
      }
      if (incoming.get(11)) {
        struct.PIN_code_UTF8 = iprot.readString();
        struct.setPIN_code_UTF8IsSet(true);
      }
      if (incoming.get(12)) {
        struct.user_card_sn = iprot.readBinary();
        struct.setUser_card_snIsSet(true);
      }
      if (incoming.get(13)) {
        struct.job_code_list = iprot.readI16();
        struct.setJob_code_listIsSet(true);
      }
      if (incoming.get(14)) {
        struct.apply_holiday_schedule = iprot.readBool();
        struct.setApply_holiday_scheduleIsSet(true);
      }
      if (incoming.get(15)) {
        struct.specific_relay_duration_in_sec = iprot.readI16();
        struct.setSpecific_relay_duration_in_secIsSet(true);
      }
      if (incoming.get(16)) {
        // A fresh Date_time is filled from the stream, replacing any earlier value.
        struct.expiry_date = new Date_time();
        struct.expiry_date.read(iprot);
        struct.setExpiry_dateIsSet(true);
      }
      if (incoming.get(17)) {
        struct.access_rule = new User_access_rule();
        struct.access_rule.read(iprot);
        struct.setAccess_ruleIsSet(true);
      }
      if (incoming.get(18)) {
        struct.white_list_flag = iprot.readBool();
        struct.setWhite_list_flagIsSet(true);
      }
      if (incoming.get(19)) {
        struct.legacy_timemask = iprot.readBinary();
        struct.setLegacy_timemaskIsSet(true);
      }
      if (incoming.get(20)) {
        struct.legacy_extended_id = iprot.readBinary();
        struct.setLegacy_extended_idIsSet(true);
      }
      if (incoming.get(21)) {
        struct.user_role = iprot.readByte();
        struct.setUser_roleIsSet(true);
      }
      if (incoming.get(22)) {
        struct.VIP_list_flag = iprot.readBool();
        struct.setVIP_list_flagIsSet(true);
      }
      if (incoming.get(23)) {
        struct.additional_data = iprot.readBinary();
        struct.setAdditional_dataIsSet(true);
      }
      if (incoming.get(24)) {
        // Stores the buffer returned by readBinary as it is, like the standard reader does.
        struct.photo = iprot.readBinary();
        struct.setPhotoIsSet(true);
      }
    }
  }

  /**
   * Chooses by the scheme class that the protocol reports: StandardScheme selects the field-tagged
   * scheme, and any other class selects the tuple scheme. A new scheme object is made on each
   * call.
   */
  private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }
}
