/*
 * Declares accessors for a stored support ticket: who raised it, the query type and description,
 * an attached photo guid, the state and reply, and feedback fields. Unlike the other records in
 * this package, its names are lower camel case. Accessors for fields that mean the same thing
 * therefore differ in case from those elsewhere, for example contactName here against ContactName.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface {
    public String realmGet$customerID();
    public String realmGet$contactName();
    public String realmGet$contactGuid();
    public String realmGet$queryType();
    public String realmGet$description();
    public String realmGet$state();
    public String realmGet$photoGUID();
    public String realmGet$ticketGUID();
    public Date realmGet$creationDate();
    /**
     * stateId is a primitive int kept alongside the text state and stateColor, and it can never be
     * null.
     */
    public int realmGet$stateId();
    public String realmGet$reply();
    public String realmGet$stateColor();
    public String realmGet$customerSatisfactionRating();
    public String realmGet$supportTicketFeedbackTypeCode();
    public void realmSet$customerID(String value);
    public void realmSet$contactName(String value);
    public void realmSet$contactGuid(String value);
    public void realmSet$queryType(String value);
    public void realmSet$description(String value);
    public void realmSet$state(String value);
    public void realmSet$photoGUID(String value);
    public void realmSet$ticketGUID(String value);
    public void realmSet$creationDate(Date value);
    public void realmSet$stateId(int value);
    public void realmSet$reply(String value);
    public void realmSet$stateColor(String value);
    public void realmSet$customerSatisfactionRating(String value);
    public void realmSet$supportTicketFeedbackTypeCode(String value);
}
