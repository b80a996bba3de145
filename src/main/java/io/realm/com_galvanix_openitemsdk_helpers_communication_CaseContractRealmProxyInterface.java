/*
 * Declares the Realm read and write pairs for a stored case record, the largest set here, spanning
 * identifiers, status and validation text, contact and customer details, key counts, amounts,
 * membership data and several dates. Every column is reached only through its own realmGet$ and
 * realmSet$ pair. For a managed object Realm serves these from the database, and setters must run
 * inside a write transaction.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface {
    public String realmGet$TagBarcode();
    public void realmSet$TagBarcode(String value);
    public String realmGet$CaseID();
    public void realmSet$CaseID(String value);
    public String realmGet$CaseNumber();
    public void realmSet$CaseNumber(String value);
    public String realmGet$CustomerID();
    public void realmSet$CustomerID(String value);
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date value);
    public String realmGet$Company();
    public void realmSet$Company(String value);
    /**
     * Offline is a primitive boolean, so every case row carries a definite true or false.
     */
    public boolean realmGet$Offline();
    public void realmSet$Offline(boolean value);
    public String realmGet$ValidationMessage();
    public void realmSet$ValidationMessage(String value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    public String realmGet$Reason();
    public void realmSet$Reason(String value);
    /**
     * The issued and returned key counts are separate primitive ints that default to zero, and
     * nothing here checks that the returned count stays at or below the issued count.
     */
    public int realmGet$NumberOfKeysIssued();
    public void realmSet$NumberOfKeysIssued(int value);
    public int realmGet$NumberOfKeysReturned();
    public void realmSet$NumberOfKeysReturned(int value);
    public String realmGet$ContactGuid();
    public void realmSet$ContactGuid(String value);
    public String realmGet$StatusCode();
    public void realmSet$StatusCode(String value);
    public Date realmGet$EventTime();
    public void realmSet$EventTime(Date value);
    public String realmGet$Description();
    public void realmSet$Description(String value);
    public String realmGet$PrincipalID();
    public void realmSet$PrincipalID(String value);
    public String realmGet$PurposeOfVisit();
    public void realmSet$PurposeOfVisit(String value);
    public String realmGet$Token();
    public void realmSet$Token(String value);
    public String realmGet$Address();
    public void realmSet$Address(String value);
    public String realmGet$Cellphone();
    public void realmSet$Cellphone(String value);
    /**
     * Amount is a boxed Double and may be null, while AmountDescription is a separate nullable
     * String.
     */
    public Double realmGet$Amount();
    public void realmSet$Amount(Double value);
    public Date realmGet$CreationDate();
    public void realmSet$CreationDate(Date value);
    public String realmGet$Symptom();
    public void realmSet$Symptom(String value);
    public String realmGet$MessageBody();
    public void realmSet$MessageBody(String value);
    public String realmGet$Comments();
    public void realmSet$Comments(String value);
    public String realmGet$VehicleRegNo();
    public void realmSet$VehicleRegNo(String value);
    /**
     * CheckoutDurationMinutes and DayID are primitive ints and read as zero when unset.
     */
    public int realmGet$CheckoutDurationMinutes();
    public void realmSet$CheckoutDurationMinutes(int value);
    /**
     * StartDate and EndDate are nullable Dates kept apart from EventTime, CreationDate and
     * LastEditDate.
     */
    public Date realmGet$StartDate();
    public void realmSet$StartDate(Date value);
    public String realmGet$CustomerName();
    public void realmSet$CustomerName(String value);
    public Date realmGet$EndDate();
    public void realmSet$EndDate(Date value);
    public String realmGet$MembershipName();
    public void realmSet$MembershipName(String value);
    public String realmGet$ExternalID();
    public void realmSet$ExternalID(String value);
    public String realmGet$MembershipNumber();
    public void realmSet$MembershipNumber(String value);
    public String realmGet$ExternalStatus();
    public void realmSet$ExternalStatus(String value);
    public String realmGet$PhotoGuid();
    public void realmSet$PhotoGuid(String value);
    public int realmGet$DayID();
    public void realmSet$DayID(int value);
    public String realmGet$AmountDescription();
    public void realmSet$AmountDescription(String value);
    public String realmGet$PersonIdentifier();
    public void realmSet$PersonIdentifier(String value);
    /**
     * RequireTag is a primitive boolean that defaults to false, and TagBarcode is a separate
     * String that this interface does not tie to it.
     */
    public boolean realmGet$RequireTag();
    public void realmSet$RequireTag(boolean value);
}
