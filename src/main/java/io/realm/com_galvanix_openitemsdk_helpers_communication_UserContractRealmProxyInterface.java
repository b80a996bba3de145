/*
 * Declares accessors for a stored user record. It holds identity and contact data, an access
 * window, groups and a type, and two finger template strings. It also holds expiry or event times
 * such as PDPExpiryDate, the induction times, MedicalCertificateExpiryDate,
 * CovidScreeningPassedDateTime and PPEIssueDateTime. Each realmGet$ method has a realmSet$ method
 * of the same type, in the same order.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface {
    public String realmGet$PrincipalID();
    public String realmGet$UserGuid();
    public Date realmGet$LastEditDate();
    public String realmGet$UserName();
    public String realmGet$DisplayName();
    /**
     * UserGroups is a single String, not a list type.
     */
    public String realmGet$UserGroups();
    public Date realmGet$StartDate();
    public Date realmGet$EndDate();
    /**
     * UserTypeID is a primitive int and is never null, while Blocked and Vaccinated are Boolean
     * and can be null.
     */
    public int realmGet$UserTypeID();
    public String realmGet$EmailAddress();
    public String realmGet$ContactTel();
    public Boolean realmGet$Blocked();
    public String realmGet$PersonIdentifier();
    public String realmGet$SerialNumber();
    /**
     * Finger1Template and Finger2Template are held as Strings, not byte arrays.
     */
    public String realmGet$Finger1Template();
    public String realmGet$Finger2Template();
    /**
     * The induction data is three separate Dates: an expiry, a start time and an end time.
     */
    public Date realmGet$InductionExpiryDate();
    public Date realmGet$InductionStartTime();
    public Date realmGet$InductionEndTime();
    public Date realmGet$PDPExpiryDate();
    public Date realmGet$MedicalCertificateExpiryDate();
    /**
     * DisplayNameWithUserName has its own getter and setter, separate from DisplayName and
     * UserName.
     */
    public String realmGet$DisplayNameWithUserName();
    public String realmGet$Position();
    public Date realmGet$TermsAndConditionsTime();
    public Boolean realmGet$Vaccinated();
    public String realmGet$PhotoUrl();
    public Date realmGet$CovidScreeningPassedDateTime();
    public Date realmGet$PPEIssueDateTime();
    public void realmSet$PrincipalID(String value);
    public void realmSet$UserGuid(String value);
    public void realmSet$LastEditDate(Date value);
    public void realmSet$UserName(String value);
    public void realmSet$DisplayName(String value);
    public void realmSet$UserGroups(String value);
    public void realmSet$StartDate(Date value);
    public void realmSet$EndDate(Date value);
    public void realmSet$UserTypeID(int value);
    public void realmSet$EmailAddress(String value);
    public void realmSet$ContactTel(String value);
    /**
     * This setter takes a Boolean, so null is accepted as well as true and false.
     */
    public void realmSet$Blocked(Boolean value);
    public void realmSet$PersonIdentifier(String value);
    public void realmSet$SerialNumber(String value);
    public void realmSet$Finger1Template(String value);
    public void realmSet$Finger2Template(String value);
    public void realmSet$InductionExpiryDate(Date value);
    public void realmSet$InductionStartTime(Date value);
    public void realmSet$InductionEndTime(Date value);
    public void realmSet$PDPExpiryDate(Date value);
    public void realmSet$MedicalCertificateExpiryDate(Date value);
    public void realmSet$DisplayNameWithUserName(String value);
    public void realmSet$Position(String value);
    public void realmSet$TermsAndConditionsTime(Date value);
    public void realmSet$Vaccinated(Boolean value);
    public void realmSet$PhotoUrl(String value);
    public void realmSet$CovidScreeningPassedDateTime(Date value);
    public void realmSet$PPEIssueDateTime(Date value);
}
