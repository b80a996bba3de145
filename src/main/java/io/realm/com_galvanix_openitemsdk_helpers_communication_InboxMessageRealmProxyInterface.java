/*
 * Declares the Realm accessor pairs for a stored inbox message: subject, body and thumbnail text,
 * creation and modification dates, status flags, attachment and link URLs, and response options.
 * Every column is read and written only through its own realmGet$ and realmSet$ methods.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface {
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    /**
     * creationDateString and creationDate are independent columns, a String and a Date, so writing
     * one leaves the other unchanged.
     */
    public String realmGet$creationDateString();
    public void realmSet$creationDateString(String value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
    /**
     * isRead, isSynced, isReceived, isMarkedAsDeleted and isActive are primitive booleans, each
     * defaulting to false and never null.
     */
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
    public String realmGet$messageGuid();
    public void realmSet$messageGuid(String value);
    public String realmGet$messageType();
    public void realmSet$messageType(String value);
    public String realmGet$fileURL();
    public void realmSet$fileURL(String value);
    public boolean realmGet$isSynced();
    public void realmSet$isSynced(boolean value);
    /**
     * The five numbered attachment URLs and the two link name and URL pairs are fixed, separate
     * columns rather than a list, so one message holds at most five attachments and two links.
     */
    public String realmGet$Attachment1Url();
    public void realmSet$Attachment1Url(String value);
    public String realmGet$Attachment2Url();
    public void realmSet$Attachment2Url(String value);
    public String realmGet$Attachment3Url();
    public void realmSet$Attachment3Url(String value);
    public String realmGet$Attachment4Url();
    public void realmSet$Attachment4Url(String value);
    public String realmGet$Attachment5Url();
    public void realmSet$Attachment5Url(String value);
    public String realmGet$Link1Name();
    public void realmSet$Link1Name(String value);
    public String realmGet$Link1Url();
    public void realmSet$Link1Url(String value);
    public String realmGet$Link2Name();
    public void realmSet$Link2Name(String value);
    public String realmGet$Link2Url();
    public void realmSet$Link2Url(String value);
    public String realmGet$responseOptions();
    public void realmSet$responseOptions(String value);
    public boolean realmGet$isReceived();
    public void realmSet$isReceived(boolean value);
    public String realmGet$responseOptionSelected();
    public void realmSet$responseOptionSelected(String value);
    public Date realmGet$lastModifiedDate();
    public void realmSet$lastModifiedDate(Date value);
    public boolean realmGet$isMarkedAsDeleted();
    public void realmSet$isMarkedAsDeleted(boolean value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public String realmGet$messageTag();
    public void realmSet$messageTag(String value);
}
