/*
 * Gives Realm typed access to one security-check record for a visitor: identifiers, document type,
 * face checks, block flags and event details. Each setter takes the type its getter returns.
 */
package io.realm;

import java.util.Date;

/**
 * Realm accessor contract for SecurityCheckVisitorContract: one getter and setter per stored field, named
 * after it.
 */
public interface com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface {
    public String realmGet$SecurityChecksVisitorUniqueKey();
    public void realmSet$SecurityChecksVisitorUniqueKey(String value);
    public String realmGet$AccessEventGuid();
    public void realmSet$AccessEventGuid(String value);
    public String realmGet$ContactNumber();
    public void realmSet$ContactNumber(String value);
    public String realmGet$PersonIdentifier();
    public void realmSet$PersonIdentifier(String value);
    public String realmGet$TagBarcode();
    public void realmSet$TagBarcode(String value);
    public String realmGet$CaseId();
    public void realmSet$CaseId(String value);
    /**
     * SecurityCheckID is a String, not an int.
     */
    public String realmGet$SecurityCheckID();
    public void realmSet$SecurityCheckID(String value);
    public String realmGet$DocumentType();
    public void realmSet$DocumentType(String value);
    /**
     * CreationDate and EventTime are Dates, but DateTimeAttended further down is a String, so it
     * needs its own parsing wherever a date is wanted.
     */
    public Date realmGet$CreationDate();
    public void realmSet$CreationDate(Date value);
    /**
     * The two facial flags are primitive booleans and always hold a value.
     */
    public boolean realmGet$FacialVerification();
    public void realmSet$FacialVerification(boolean value);
    public boolean realmGet$FacialEnrollment();
    public void realmSet$FacialEnrollment(boolean value);
    /**
     * Undesired and Blocked are boxed Booleans: null is a third state beside true and false, and
     * unboxing it throws NullPointerException.
     */
    public Boolean realmGet$Undesired();
    public void realmSet$Undesired(Boolean value);
    public Boolean realmGet$Blocked();
    public void realmSet$Blocked(Boolean value);
    public String realmGet$VisitorGuid();
    public void realmSet$VisitorGuid(String value);
    public String realmGet$VisitorName();
    public void realmSet$VisitorName(String value);
    public String realmGet$DateTimeAttended();
    public void realmSet$DateTimeAttended(String value);
    public Date realmGet$EventTime();
    public void realmSet$EventTime(Date value);
    public String realmGet$EventName();
    public void realmSet$EventName(String value);
    public String realmGet$DisplayName();
    public void realmSet$DisplayName(String value);
    /**
     * The facial image travels as a String.
     */
    public String realmGet$FacialImage();
    public void realmSet$FacialImage(String value);
}
