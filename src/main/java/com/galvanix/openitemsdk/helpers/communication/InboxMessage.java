/*
 * Models one inbox message as a Realm-persisted record that can also be passed between Android
 * components as a Parcelable. Instances come from three routes. The no-argument constructor fills
 * in defaults and is also the starting point for Builder. The JSON constructor reads a server
 * payload and derives the category tag from the message type. The Parcel constructor replays
 * writeToParcel field by field. Every public getter and setter goes through a realmGet$/realmSet$
 * pair, which on a plain object reads and writes the public fields directly. The category and
 * display type are derived values: tagMessage sets the tag once at parse time, and getCategory,
 * getType and getSubject interpret it on each call.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class InboxMessage extends RealmObject implements Parcelable,
        com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface {
    /**
     * Category values for messageTag. tagMessage assigns only TAG_COURTESY, TAG_GENERAL or
     * TAG_PROMOTIONS, or leaves the tag null, while Builder.setCategory can store any string.
     */
    public static final String TAG_URGENT = "URGENT";
    public static final String TAG_COURTESY = "COURTESY";
    public static final String TAG_GENERAL = "GENERAL";
    public static final String TAG_NEWS = "NEWS";
    public static final String TAG_PROMOTIONS = "PROMOTIONS";
    /**
     * Names used in Realm queries. Each string must match the Java field name below exactly, so
     * renaming a field means updating its constant too.
     */
    public static final String QUERY_FIELD_MESSAGE_TAG = "messageTag";
    public static final String QUERY_FIELD_SUBJECT = "subject";
    public static final String QUERY_FIELD_BODY = "body";
    public static final String QUERY_FILED_MESSAGE_GUID = "messageGuid";
    public static final String QUERY_FIELD_CREATION_DATE = "creationDate";
    public static final String QUERY_FIELD_ISREAD = "isRead";
    public static final String QUERY_FILED_IS_RECEIVED = "isReceived";
    public static final String QUERY_FIELD_MARKED_AS_DELETED = "isMarkedAsDeleted";
    public static final String QUERY_FIELD_IS_ACTIVE = "isActive";

    public static final String DEEP_LINK_SUPPORT_TICKET = "View Ticket";

    /**
     * Realm allows only one stored row per primary key value. The no-argument constructor sets
     * this to an empty string, so every object built that way has the same key until it is
     * replaced.
     */
    @PrimaryKey
    public String messageGuid;
    public String subject;
    public String body;
    public String fileURL;
    public String thumbnail;
    public String messageType;
    public String messageTag;
    /**
     * creationDate and creationDateString are set independently, and nothing here derives one from
     * the other.
     */
    public Date creationDate;
    public String creationDateString;
    public boolean isRead;
    public boolean isReceived;
    public boolean isMarkedAsDeleted;
    public boolean isActive;
    /**
     * Every constructor in this class ends with this set to true, so only an explicit
     * setSynced(false) clears it.
     */
    public boolean isSynced;
    public Date lastModifiedDate;
    /**
     * Kept as a single raw string, and nothing here parses it into separate options.
     */
    public String responseOptions;
    public String responseOptionSelected;
    /**
     * The capitalised spelling of the link and attachment fields matches both their JSON keys and
     * their realmGet$/realmSet$ accessor names.
     */
    public String Link1Url;
    public String Link1Name;
    public String Link2Url;
    public String Link2Name;
    public String Attachment1Url;
    public String Attachment2Url;
    public String Attachment3Url;
    public String Attachment4Url;
    public String Attachment5Url;

    /**
     * Starts from the no-argument constructor's defaults, so fields left unset are empty strings
     * and false rather than null. build returns the same instance every time, so setter calls made
     * after build change the object that was already handed out.
     */
    public static class Builder {
        private final InboxMessage mInstance;

        public Builder(String messageGuid) {
            mInstance = new InboxMessage();
            mInstance.setMessageGuid(messageGuid);
        }

        public Builder setMessageType(String value) {
            mInstance.setMessageType(value);
            return this;
        }

        public Builder setSubject(String value) {
            mInstance.setSubject(value);
            return this;
        }

        public Builder setBody(String value) {
            mInstance.setBody(value);
            return this;
        }

        public Builder setFileURL(String value) {
            mInstance.setFileURL(value);
            return this;
        }

        public Builder setThumbnail(String value) {
            mInstance.setThumbnail(value);
            return this;
        }

        public Builder setRead(boolean isRead) {
            mInstance.setRead(isRead);
            return this;
        }
        public Builder setResponseOptions(String value) {
            mInstance.setResponseOptions(value);
            return this;
        }

        public Builder setCreationDate(Date date) {
            mInstance.setCreationDate(date);
            return this;
        }
        public Builder setCreationDateString(String date) {
            mInstance.setCreationDateString(date);
            return this;
        }

        /**
         * Writes the category straight into messageTag without going through tagMessage, so any
         * string becomes the tag, including values tagMessage never produces.
         */
        public Builder setCategory(String category) {
            mInstance.setMessageTag(category);
            return this;
        }

        public InboxMessage build() {
            return mInstance;
        }
    }


    /**
     * Gives every field except messageTag a non-null default, so a new message reads as an empty,
     * unread, active, synced entry dated now. Because messageTag is left null, getCategory reports
     * an empty string until a tag is set.
     */
    public InboxMessage() {
        // On a Realm proxy, the object context has to be injected before the setters below run,
        // because the proxy's accessors rely on it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setMessageGuid("");
        this.setSubject("");
        this.setBody("");
        this.setFileURL("");
        this.setThumbnail("");
        this.setMessageType("");
        // creationDate and lastModifiedDate each come from their own new Date() call.
        this.setCreationDate(new Date());
        this.setCreationDateString("");
        this.setRead(false);
        this.setActive(true);
        this.setReceived(false);
        this.setResponseOptions("");
        this.setResponseOptionSelected("");
        this.setLastModifiedDate(new Date());
        this.setMarkedAsDeleted(false);
        this.setLink1Name("");
        this.setLink1Url("");
        this.setLink2Name("");
        this.setLink2Url("");
        this.setAttachment1Url("");
        this.setAttachment2Url("");
        this.setAttachment3Url("");
        this.setAttachment4Url("");
        this.setAttachment5Url("");
        this.setSynced(true);
    }

    /**
     * Reads a server payload. Read, Received, ResponseOptions and ResponseOptionSelected use
     * JSONObject's own getters, which throw JSONException when the key is missing, so the whole
     * constructor fails in that case. Link and attachment keys are optional. Any field that is
     * never assigned keeps Java's default null, not the empty strings the no-argument constructor
     * uses.
     */
    public InboxMessage(JSONObject jsonObject) throws JSONException {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setMessageGuid(JSONHelper.getString(jsonObject, "ContactMessageGuid"));
        this.setSubject(JSONHelper.getString(jsonObject, "Subject"));
        this.setBody(JSONHelper.getString(jsonObject, "Body"));
        this.setFileURL(JSONHelper.getString(jsonObject, "FileUrl"));
        this.setMessageType(JSONHelper.getString(jsonObject, "MessageType"));
        this.setThumbnail(JSONHelper.getString(jsonObject, "Thumbnail"));
        this.setCreationDate(JSONHelper.getDate(jsonObject, "CreationDate"));
        this.setCreationDateString(JSONHelper.getString(jsonObject, "CreationDateString"));
        this.setLastModifiedDate(JSONHelper.getDate(jsonObject, "LastModifiedDate"));
        this.setRead(jsonObject.getBoolean("Read"));
        this.setReceived(jsonObject.getBoolean("Received"));
        this.setResponseOptions(jsonObject.getString("ResponseOptions"));
        this.setResponseOptionSelected(jsonObject.getString("ResponseOptionSelected"));
        // Must run after setMessageType because the tag is derived from the type. For example,
        // "panic" is upper-cased to "PANIC" and tagged GENERAL, while a type matching no case
        // leaves the tag null.
        this.setMessageTag(tagMessage(getMessageType()));
        // The deleted flag is always reset here, whatever the payload contains.
        this.setMarkedAsDeleted(false);
        this.setActive(JSONHelper.getBoolean(jsonObject, "Active", true));
        // The Link1 keys are read without a has() check. A missing or unreadable key is caught and
        // logged at debug level, which leaves the field null; getLink1Name then reports "Link".
        try {
            this.setLink1Name(jsonObject.getString("Link1Name"));
        } catch (Exception e) {
            Log.d("InboxMessage", "Link1Name: " + e);
        }
        try {
            this.setLink1Url(jsonObject.getString("Link1Url"));
        } catch (Exception e) {
            Log.d("InboxMessage", "Link1Url: " + e);
        }
        // Link2 and attachment keys are checked with has() first, so an absent key is skipped
        // silently and only a key that is present but unreadable gets logged.
        if (jsonObject.has("Link2Name")) {
            try {
                this.setLink2Name(jsonObject.getString("Link2Name"));
            } catch (Exception e) {
                Log.d("InboxMessage", "Link2Name: " + e);
            }
        }


        if (jsonObject.has("Link2Url")) {
            try {
                this.setLink2Url(jsonObject.getString("Link2Url"));
            } catch (Exception e) {
                Log.d("InboxMessage", "Link2Url: " + e);
            }
        }

        if (jsonObject.has("Attachment1Url")) {
            try {
                this.setAttachment1Url(jsonObject.getString("Attachment1Url"));
            } catch (Exception e) {
                Log.d("InboxMessage", "Attachment1Url: " + e);
            }
        }

        if (jsonObject.has("Attachment2Url")) {
            try {
                this.setAttachment2Url(jsonObject.getString("Attachment2Url"));
            } catch (Exception e) {
                Log.d("InboxMessage", "Attachment2Url: " + e);
            }
        }

        if (jsonObject.has("Attachment3Url")) {
            try {
                this.setAttachment3Url(jsonObject.getString("Attachment3Url"));
            } catch (Exception e) {
                Log.d("InboxMessage", "Attachment3Url: " + e);
            }
        }

        if (jsonObject.has("Attachment4Url")) {
            try {
                this.setAttachment4Url(jsonObject.getString("Attachment4Url"));
            } catch (Exception e) {
                Log.d("InboxMessage", "Attachment4Url: " + e);
            }
        }

        if (jsonObject.has("Attachment5Url")) {
            try {
                this.setAttachment5Url(jsonObject.getString("Attachment5Url"));
            } catch (Exception e) {
                Log.d("InboxMessage", "Attachment5Url: " + e);
            }
        }

        // Anything parsed from the server is marked as synced.
        this.setSynced(true);
    }

    // Maps the server message type to a category tag; unknown types get no tag
    private String tagMessage(String messageType) {
        // Starting from null means a type that matches no case returns null and the message gets
        // no tag.
        String tag = null;
        // Upper-casing and trimming first makes the match ignore case and surrounding spaces, so "
        // exit" maps to COURTESY.
        messageType = messageType.toUpperCase().trim();
        switch (messageType) {
            case "ENTER":
            case "EXIT":
                tag = TAG_COURTESY;
                break;
            case "EMERGENCY":
            case "PANIC":
            case "PANIC MEDICAL":
            case "BULK":
            case "GOLF":
            case "OTP":
            case "NEWSLETTERS":
                tag = TAG_GENERAL;
                break;
            // NEWS is grouped with the promotion types and gets TAG_PROMOTIONS, not TAG_NEWS.
            case "PROMOTION":
            case "PROMOTIONS":
            case "NEWS":
                tag = TAG_PROMOTIONS;
                break;
        }
        return tag;
    }

    /**
     * The attachment setters are private. Outside this class, the attachment fields can be changed
     * only through the public realmSet$ accessors.
     */
    private void setAttachment1Url(String attachment1Url) {
        this.realmSet$Attachment1Url(attachment1Url);
    }

    private void setAttachment2Url(String attachment2Url) {
        this.realmSet$Attachment2Url(attachment2Url);
    }

    private void setAttachment3Url(String attachment3Url) {
        this.realmSet$Attachment3Url(attachment3Url);
    }


    private void setAttachment4Url(String attachment4Url) {
        this.realmSet$Attachment4Url(attachment4Url);
    }

    private void setAttachment5Url(String attachment5Url) {
        this.realmSet$Attachment5Url(attachment5Url);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field on
     * one side but not the other shifts every later value. Each date arrives as epoch
     * milliseconds, with -1 standing for null. Each boolean arrives as one byte, and any non-zero
     * byte counts as true.
     */
    private InboxMessage(Parcel in) {
        this.setMessageGuid(in.readString());
        this.setSubject(in.readString());
        this.setBody(in.readString());
        this.setFileURL(in.readString());
        this.setThumbnail(in.readString());
        this.setMessageType(in.readString());
        this.setMessageTag(in.readString());
        this.setLink1Url(in.readString());
        this.setLink1Name(in.readString());
        this.setLink2Url(in.readString());
        this.setLink2Name(in.readString());
        this.setAttachment1Url(in.readString());
        this.setAttachment2Url(in.readString());
        this.setAttachment3Url(in.readString());
        this.setAttachment4Url(in.readString());
        this.setAttachment5Url(in.readString());
        this.setResponseOptions(in.readString());
        this.setResponseOptionSelected(in.readString());
        this.setCreationDateString(in.readString());

        long tmpCreationDate = in.readLong();
        this.setCreationDate(tmpCreationDate != -1 ? new Date(tmpCreationDate) : null);

        long tmpLastModifiedDate = in.readLong();
        this.setLastModifiedDate(tmpLastModifiedDate != -1 ? new Date(tmpLastModifiedDate) : null);

        this.setRead(in.readByte() != 0);
        this.setReceived(in.readByte() != 0);
        this.setMarkedAsDeleted(in.readByte() != 0);
        this.setActive(in.readByte() != 0);
        this.setSynced(in.readByte() != 0);

    }

    /**
     * Parcelable requires this; Android uses it to rebuild single messages and typed arrays from a
     * Parcel.
     */
    public static final Creator<InboxMessage> CREATOR = new Creator<InboxMessage>() {
        @Override
        public InboxMessage createFromParcel(Parcel in) {
            return new InboxMessage(in);
        }

        @Override
        public InboxMessage[] newArray(int size) {
            return new InboxMessage[size];
        }
    };

    public String getMessageGuid() {
        return this.realmGet$messageGuid();
    }

    public void setMessageGuid(String messageGuid) {
        this.realmSet$messageGuid(messageGuid);
    }

    /**
     * A null or blank stored subject is replaced with one derived from the type. For example,
     * messageType "EXIT" is tagged COURTESY, getType returns EXIT, and the subject reads "Exit".
     * Other types produce an empty string, so a null stored subject still comes back as a string.
     * A non-blank subject is returned unchanged.
     */
    public String getSubject() {
        String result = this.realmGet$subject();
        if (result == null || result.trim().equalsIgnoreCase("")) {
            switch (getType()) {
                case ENTRY:
                    result = "Enter";
                    break;
                case EXIT:
                    result = "Exit";
                    break;
                default:
                    result = "";
                    break;
            }
        }
        return result;
    }

    public void setSubject(String subject) {
        this.realmSet$subject(subject);
    }

    public String getBody() {
        return this.realmGet$body();

    }

    public void setBody(String body) {
        this.realmSet$body(body);
    }

    public String getFileURL() {
        return this.realmGet$fileURL();
    }

    public void setFileURL(String fileURL) {
        this.realmSet$fileURL(fileURL);
    }

    public String getMessageTag() {
        return this.realmGet$messageTag();
    }

    public void setMessageTag(String category) {
        this.realmSet$messageTag(category);
    }

    public String getThumbnail() {
        return this.realmGet$thumbnail();
    }

    public void setThumbnail(String thumbnail) {
        this.realmSet$thumbnail(thumbnail);
    }

    public String getMessageType() {
        return this.realmGet$messageType();
    }

    public void setMessageType(String messageType) {
        this.realmSet$messageType(messageType);
    }

    public String getResponseOptions() {
        return this.realmGet$responseOptions();
    }

    public void setResponseOptions(String responseOptions) {
        this.realmSet$responseOptions(responseOptions);
    }

    public String getResponseOptionSelected() {
        return this.realmGet$responseOptionSelected();
    }

    public void setResponseOptionSelected(String responseOptionSelected) {
        this.realmSet$responseOptionSelected(responseOptionSelected);
    }

    public Date getLastModifiedDate() {
        return this.realmGet$lastModifiedDate();
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.realmSet$lastModifiedDate(lastModifiedDate);
    }

    /**
     * A null stored date is reported as the current time, using a fresh Date on each call. The
     * stored field stays null, so two calls on an undated message can return different values.
     */
    public Date getCreationDate() {
        Date date = realmGet$creationDate();
        return date == null ? new Date() : date;
    }

    /**
     * Always passes a non-null date along, because getCreationDate already replaces null with the
     * current time.
     */
    public Date getCreationDateLocal() {
        return DateHelper.getDateLocal(getCreationDate());
    }

    public void setCreationDate(Date creationDate) {
        this.realmSet$creationDate(creationDate);
    }

    public void setCreationDateString(String creationDateString) {
        this.realmSet$creationDateString(creationDateString);
    }

    public String getCreationDateString(){
        return this.realmGet$creationDateString();
    }

    /**
     * Falls back to the label "Link" when the stored name is null or empty. The stored value
     * itself is not changed, and getLink1Url has no such fallback.
     */
    public String getLink1Name() {
        if (StringHelper.isNullOrEmpty(realmGet$Link1Name())) {
            return "Link";
        }
        return realmGet$Link1Name();
    }

    public void setLink1Name(String Link1Name) {
        this.realmSet$Link1Name(Link1Name);
    }

    public String getLink1Url() {
        return realmGet$Link1Url();
    }

    public void setLink1Url(String Link1Url) {
        this.realmSet$Link1Url(Link1Url);
    }

    /**
     * Uses the same "Link" fallback as getLink1Name. When the JSON had no Link2Name key, the
     * stored value stays null and this label is returned.
     */
    public String getLink2Name() {
        if (StringHelper.isNullOrEmpty(realmGet$Link2Name())) {
            return "Link";
        }
        return realmGet$Link2Name();
    }

    public void setLink2Name(String Link2Name) {
        this.realmSet$Link2Name(Link2Name);
    }

    public String getLink2Url() {
        return realmGet$Link2Url();
    }

    public void setLink2Url(String Link2Url) {
        this.realmSet$Link2Url(Link2Url);
    }

    public String getAttachment1Url() {
        return realmGet$Attachment1Url();
    }

    public String getAttachment2Url() {
        return realmGet$Attachment2Url();
    }

    public String getAttachment3Url() {
        return realmGet$Attachment3Url();
    }

    public String getAttachment4Url() {
        return realmGet$Attachment4Url();
    }

    public String getAttachment5Url() {
        return realmGet$Attachment5Url();
    }

    /**
     * The only way to clear the synced flag, since every constructor sets it to true.
     */
    public void setSynced(boolean isSync) {
        this.realmSet$isSynced(isSync);
    }

    public boolean isSynced() {
        return this.realmGet$isSynced();
    }

    public boolean isRead() {
        return realmGet$isRead();
    }

    public void setRead(boolean read) {
        this.realmSet$isRead(read);
    }
    public boolean isReceived() {
        return this.realmGet$isReceived();
    }

    public void setReceived(boolean received) {
        this.realmSet$isReceived(received);
    }

    public boolean isMarkedAsDeleted() {
        return realmGet$isMarkedAsDeleted();
    }

    public void setMarkedAsDeleted(boolean markedAsDeleted) {
        this.realmSet$isMarkedAsDeleted(markedAsDeleted);
    }

    public boolean isActive() {
        return realmGet$isActive();
    }

    public void setActive(boolean active) {
        this.realmSet$isActive(active);
    }

    /**
     * Derived on each call by getType from the category tag and message type; this value is not
     * stored.
     */
    public enum MessageType {
        ENTRY,
        EXIT,
        AD,
        DEFAULT
    }

    /**
     * A COURTESY message whose type is anything other than "Enter" (ignoring case) counts as EXIT.
     * For example, a courtesy tag set through Builder.setCategory on a "BULK" type reads as EXIT.
     * PROMOTIONS gives AD, and every other tag, including an empty one, gives DEFAULT.
     */
    public MessageType getType() {
        if (TAG_COURTESY.equalsIgnoreCase(getCategory())) {
            if (getMessageType().equalsIgnoreCase("Enter")) {
                return MessageType.ENTRY;
            } else {
                return MessageType.EXIT;
            }
        } else if (TAG_PROMOTIONS.equalsIgnoreCase(getCategory())) {
            return MessageType.AD;
        } else {
            return MessageType.DEFAULT;
        }
    }

    /**
     * Turns a null or empty tag into an empty string, so callers can compare the category without
     * checking for null.
     */
    public String getCategory() {
        String tag =  getMessageTag();
        return StringHelper.isNullOrEmpty(tag) ? "" : tag;
    }

    /**
     * Checks only fileURL; Attachment1Url to Attachment5Url are not considered.
     */
    public boolean hasAttachment() {
        return !StringHelper.isNullOrEmpty(getFileURL());
    }

    /**
     * No file descriptors are written into the parcel, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the layout that the Parcel constructor reads back: nineteen strings, then two dates
     * as epoch milliseconds with -1 for null, then five boolean bytes. Fields are read through
     * realmGet$ directly, so the subject fallback, the "Link" name fallbacks and the current-time
     * creation date are not applied; the stored values are written as they are.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {

            dest.writeString(this.realmGet$messageGuid());
            dest.writeString(this.realmGet$subject());
            dest.writeString(this.realmGet$body());
            dest.writeString(this.realmGet$fileURL());
            dest.writeString(this.realmGet$thumbnail());
            dest.writeString(this.realmGet$messageType());
            dest.writeString(this.realmGet$messageTag());
            dest.writeString(this.realmGet$Link1Url());
            dest.writeString(this.realmGet$Link1Name());
            dest.writeString(this.realmGet$Link2Url());
            dest.writeString(this.realmGet$Link2Name());
            dest.writeString(this.realmGet$Attachment1Url());
            dest.writeString(this.realmGet$Attachment2Url());
            dest.writeString(this.realmGet$Attachment3Url());
            dest.writeString(this.realmGet$Attachment4Url());
            dest.writeString(this.realmGet$Attachment5Url());
            dest.writeString(this.realmGet$responseOptions());
            dest.writeString(this.realmGet$responseOptionSelected());
            dest.writeString(this.realmGet$creationDateString());
            dest.writeLong(this.realmGet$creationDate() != null ? this.realmGet$creationDate().getTime() : -1);
            dest.writeLong(this.realmGet$lastModifiedDate() != null ? this.realmGet$lastModifiedDate().getTime() : -1);
            dest.writeByte((byte) (this.realmGet$isRead() ? 1 : 0));
            dest.writeByte((byte) (this.realmGet$isReceived() ? 1 : 0));
            dest.writeByte((byte) (this.realmGet$isMarkedAsDeleted() ? 1 : 0));
            dest.writeByte((byte) (this.realmGet$isActive() ? 1 : 0));
            dest.writeByte((byte) (this.realmGet$isSynced() ? 1 : 0));
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * These accessor pairs back every getter and setter above. On this plain class they read and
     * write the public fields directly. For a Realm-managed object, Realm's proxy subclass
     * supplies its own versions that go to the database instead.
     */
    @Override
    public String realmGet$Attachment1Url() {
        return Attachment1Url;
    }

    @Override
    public String realmGet$Attachment2Url() {
        return Attachment2Url;
    }

    @Override
    public String realmGet$Attachment3Url() {
        return Attachment3Url;
    }

    @Override
    public String realmGet$Attachment4Url() {
        return Attachment4Url;
    }

    @Override
    public String realmGet$Attachment5Url() {
        return Attachment5Url;
    }

    @Override
    public String realmGet$Link1Name() {
        return Link1Name;
    }

    @Override
    public String realmGet$Link1Url() {
        return Link1Url;
    }

    @Override
    public String realmGet$Link2Name() {
        return Link2Name;
    }

    @Override
    public String realmGet$Link2Url() {
        return Link2Url;
    }

    @Override
    public String realmGet$body() {
        return body;
    }

    @Override
    public Date realmGet$creationDate() {
        return creationDate;
    }

    @Override
    public String realmGet$creationDateString() {
        return creationDateString;
    }

    @Override
    public String realmGet$fileURL() {
        return fileURL;
    }

    @Override
    public boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public boolean realmGet$isMarkedAsDeleted() {
        return isMarkedAsDeleted;
    }

    @Override
    public boolean realmGet$isRead() {
        return isRead;
    }

    @Override
    public boolean realmGet$isReceived() {
        return isReceived;
    }

    @Override
    public boolean realmGet$isSynced() {
        return isSynced;
    }

    @Override
    public Date realmGet$lastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Returns the primary key exactly as stored, which may be the empty string set by the
     * no-argument constructor.
     */
    @Override
    public String realmGet$messageGuid() {
        return messageGuid;
    }

    @Override
    public String realmGet$messageTag() {
        return messageTag;
    }

    @Override
    public String realmGet$messageType() {
        return messageType;
    }

    @Override
    public String realmGet$responseOptionSelected() {
        return responseOptionSelected;
    }

    @Override
    public String realmGet$responseOptions() {
        return responseOptions;
    }

    @Override
    public String realmGet$subject() {
        return subject;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    /**
     * The setters mirror the getters with plain field assignment and no validation or defaulting.
     * Defaults come only from the constructors and the getters above.
     */
    @Override
    public void realmSet$Attachment1Url(String attachment1Url) {
        this.Attachment1Url = attachment1Url;
    }

    @Override
    public void realmSet$Attachment2Url(String attachment2Url) {
        this.Attachment2Url = attachment2Url;
    }

    @Override
    public void realmSet$Attachment3Url(String attachment3Url) {
        this.Attachment3Url = attachment3Url;
    }

    @Override
    public void realmSet$Attachment4Url(String attachment4Url) {
        this.Attachment4Url = attachment4Url;
    }

    @Override
    public void realmSet$Attachment5Url(String attachment5Url) {
        this.Attachment5Url = attachment5Url;
    }

    @Override
    public void realmSet$Link1Name(String link1Name) {
        this.Link1Name = link1Name;
    }

    @Override
    public void realmSet$Link1Url(String link1Url) {
        this.Link1Url = link1Url;
    }

    @Override
    public void realmSet$Link2Name(String link2Name) {
        this.Link2Name = link2Name;
    }

    @Override
    public void realmSet$Link2Url(String link2Url) {
        this.Link2Url = link2Url;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public void realmSet$creationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public void realmSet$creationDateString(String creationDateString) {
        this.creationDateString = creationDateString;
    }

    @Override
    public void realmSet$fileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    @Override
    public void realmSet$isActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$isMarkedAsDeleted(boolean isMarkedAsDeleted) {
        this.isMarkedAsDeleted = isMarkedAsDeleted;
    }

    @Override
    public void realmSet$isRead(boolean isRead) {
        this.isRead = isRead;
    }

    @Override
    public void realmSet$isReceived(boolean isReceived) {
        this.isReceived = isReceived;
    }

    @Override
    public void realmSet$isSynced(boolean isSynced) {
        this.isSynced = isSynced;
    }

    @Override
    public void realmSet$lastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * On a managed object, Realm does not allow a primary key field to be changed. This plain
     * assignment applies only to unmanaged instances.
     */
    @Override
    public void realmSet$messageGuid(String messageGuid) {
        this.messageGuid = messageGuid;
    }

    /**
     * Stores whatever it is given, including null from tagMessage or any string from
     * Builder.setCategory. getCategory and getType handle the null case when they read it.
     */
    @Override
    public void realmSet$messageTag(String messageTag) {
        this.messageTag = messageTag;
    }

    @Override
    public void realmSet$messageType(String messageType) {
        this.messageType = messageType;
    }

    @Override
    public void realmSet$responseOptionSelected(String responseOptionSelected) {
        this.responseOptionSelected = responseOptionSelected;
    }

    @Override
    public void realmSet$responseOptions(String responseOptions) {
        this.responseOptions = responseOptions;
    }

    @Override
    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

    @Override
    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

}
