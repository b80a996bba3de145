/*
 * Holds one visitor's security-check record, stored with Realm and shown in lists through
 * IDisplayItem. The record's identity and display text come from fallbacks: the unique key, else
 * the person identifier, and the display name, else the visitor name. compareTo orders records by
 * that display text, ignoring case. Each stored field is reached through a realmGet$/realmSet$
 * pair, which Realm's proxy subclass overrides for managed objects, while an unmanaged instance
 * just reads and writes the fields here. FacialResult is kept only on the Java object and is never
 * stored.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class SecurityCheckVisitorContract extends RealmObject implements IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface {
    /**
     * Realm's primary key, so it must be unique among stored rows. _id prefers it whenever it is
     * non-empty.
     */
    @PrimaryKey
    public String SecurityChecksVisitorUniqueKey;

    /**
     * Indexed so that Realm equality queries on the access event id can use the index instead of
     * scanning the table.
     */
    @Index
    public String AccessEventGuid;
    public String ContactNumber;
    public String PersonIdentifier;
    public String TagBarcode;
    public String CaseId;
    public String SecurityCheckID;
    public String DocumentType;
    public Date CreationDate;

    /**
     * These primitive flags default to false and can never be null, unlike Undesired and Blocked
     * below.
     */
    public boolean FacialVerification;
    public boolean FacialEnrollment;

    /**
     * Boxed Booleans may be null, so callers must check for null before unboxing them into a
     * boolean.
     */
    public Boolean Undesired;
    public Boolean Blocked;

    public String VisitorGuid;
    public String VisitorName;
    public String DateTimeAttended;
    public Date EventTime;
    public String EventName;

    public String DisplayName;

    public String FacialImage;


    @Ignore
    public FacialResult FacialResult;

    /**
     * When Realm builds this object as its proxy subclass, the object context is injected here so
     * the proxy accessors are bound before any field is read.
     */
    public SecurityCheckVisitorContract() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * A null or empty unique key falls back to PersonIdentifier. For example, key "" and
     * identifier "P7" give "P7", and that result may itself be null.
     */
    @Override
    public String _id() {
        if(!StringHelper.isNullOrEmpty(realmGet$SecurityChecksVisitorUniqueKey())) return realmGet$SecurityChecksVisitorUniqueKey();
        return realmGet$PersonIdentifier();
    }

    /**
     * An empty or null DisplayName falls back to VisitorName. For example, DisplayName "" and
     * VisitorName "anna" give "anna".
     */
    @Override
    public String _displaySelect() {
        if(!StringHelper.isNullOrEmpty(realmGet$DisplayName())) return realmGet$DisplayName();
        return realmGet$VisitorName();
    }

    /**
     * Because _displaySelect prefers DisplayName, setting a non-empty value here overrides
     * VisitorName in both display and ordering.
     */
    @Override
    public void _set_display(String value) {
        realmSet$DisplayName(value);
    }

    @Override
    public String _display() {
        return _displaySelect();
    }

    /**
     * If either side has a null display text, the fallback compares _display values, ordering a
     * null text before any non-null text.
     */
    @Override
    public int compareTo(IDisplayItem otherDisplayItem) {
        // This branch is taken only when both display texts are non-null. For example, "anna"
        // against "Bob" gives a negative result because case is ignored.
        if(_displaySelect() != null && otherDisplayItem._displaySelect() != null) {
            return _displaySelect().compareToIgnoreCase(otherDisplayItem._displaySelect());
        }

        String thisDisplay = _display();
        String otherDisplay = otherDisplayItem._display();
        if(thisDisplay == null) return otherDisplay == null ? 0 : -1;
        if(otherDisplay == null) return 1;
        return thisDisplay.compareToIgnoreCase(otherDisplay);
    }

    /**
     * The category, code, description and type accessors return null for this record.
     */
    @Override
    public String _category() {
        return null;
    }

    @Override
    public String _code() {
        return null;
    }

    @Override
    public String _description() {
        return null;
    }

    @Override
    public String _type() {
        return null;
    }

    /**
     * Plain field reads and writes for unmanaged instances; for managed objects Realm's proxy
     * overrides them to go through the database.
     */
    @Override
    public String realmGet$AccessEventGuid() {
        return AccessEventGuid;
    }

    @Override
    public Boolean realmGet$Blocked() {
        return Blocked;
    }

    @Override
    public String realmGet$CaseId() {
        return CaseId;
    }

    @Override
    public String realmGet$ContactNumber() {
        return ContactNumber;
    }

    @Override
    public Date realmGet$CreationDate() {
        return CreationDate;
    }

    @Override
    public String realmGet$DateTimeAttended() {
        return DateTimeAttended;
    }

    @Override
    public String realmGet$DisplayName() {
        return DisplayName;
    }

    @Override
    public String realmGet$DocumentType() {
        return DocumentType;
    }

    @Override
    public String realmGet$EventName() {
        return EventName;
    }

    @Override
    public Date realmGet$EventTime() {
        return EventTime;
    }

    @Override
    public boolean realmGet$FacialEnrollment() {
        return FacialEnrollment;
    }

    @Override
    public String realmGet$FacialImage() {
        return FacialImage;
    }

    @Override
    public boolean realmGet$FacialVerification() {
        return FacialVerification;
    }

    @Override
    public String realmGet$PersonIdentifier() {
        return PersonIdentifier;
    }

    @Override
    public String realmGet$SecurityCheckID() {
        return SecurityCheckID;
    }

    @Override
    public String realmGet$SecurityChecksVisitorUniqueKey() {
        return SecurityChecksVisitorUniqueKey;
    }

    @Override
    public String realmGet$TagBarcode() {
        return TagBarcode;
    }

    @Override
    public Boolean realmGet$Undesired() {
        return Undesired;
    }

    @Override
    public String realmGet$VisitorGuid() {
        return VisitorGuid;
    }

    @Override
    public String realmGet$VisitorName() {
        return VisitorName;
    }

    /**
     * Writing to a managed object needs an open write transaction, since the proxy override
     * performs the store.
     */
    @Override
    public void realmSet$AccessEventGuid(String value) {
        AccessEventGuid = value;
    }

    @Override
    public void realmSet$Blocked(Boolean value) {
        Blocked = value;
    }

    @Override
    public void realmSet$CaseId(String value) {
        CaseId = value;
    }

    @Override
    public void realmSet$ContactNumber(String value) {
        ContactNumber = value;
    }

    @Override
    public void realmSet$CreationDate(Date value) {
        CreationDate = value;
    }

    @Override
    public void realmSet$DateTimeAttended(String value) {
        DateTimeAttended = value;
    }

    @Override
    public void realmSet$DisplayName(String value) {
        DisplayName = value;
    }

    @Override
    public void realmSet$DocumentType(String value) {
        DocumentType = value;
    }

    @Override
    public void realmSet$EventName(String value) {
        EventName = value;
    }

    @Override
    public void realmSet$EventTime(Date value) {
        EventTime = value;
    }

    @Override
    public void realmSet$FacialEnrollment(boolean value) {
        FacialEnrollment = value;
    }

    @Override
    public void realmSet$FacialImage(String value) {
        FacialImage = value;
    }

    @Override
    public void realmSet$FacialVerification(boolean value) {
        FacialVerification = value;
    }

    @Override
    public void realmSet$PersonIdentifier(String value) {
        PersonIdentifier = value;
    }

    @Override
    public void realmSet$SecurityCheckID(String value) {
        SecurityCheckID = value;
    }

    @Override
    public void realmSet$SecurityChecksVisitorUniqueKey(String value) {
        SecurityChecksVisitorUniqueKey = value;
    }

    @Override
    public void realmSet$TagBarcode(String value) {
        TagBarcode = value;
    }

    @Override
    public void realmSet$Undesired(Boolean value) {
        Undesired = value;
    }

    @Override
    public void realmSet$VisitorGuid(String value) {
        VisitorGuid = value;
    }

    @Override
    public void realmSet$VisitorName(String value) {
        VisitorName = value;
    }
}
