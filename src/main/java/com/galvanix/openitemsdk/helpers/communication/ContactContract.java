/*
 * Holds one contact record as a Realm object and presents it through the display-item interface
 * used for lists, search and sorting. Display calls read and write ContactName, identity calls
 * read ContactGuid, and the sort order comes from the nullable Sequence. Helper methods build a
 * photo URL from the server base URL, decide expiry from ExpiryDate, filter by ContactTypeID, and
 * copy identity fields into a VisitorContract. The realmGet$/realmSet$ methods give the Realm
 * proxy interface access to each instance field by reading or writing the public field of the same
 * name.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class ContactContract extends RealmObject implements IContactDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface {

    /**
     * String forms of the ContactGuid and CustomerID field names; renaming either field means
     * updating these too.
     */
    public final static String ContactGuidFieldName = "ContactGuid";
    public final static String CustomerIDFieldName = "CustomerID";

    @Override
    public String _id()
    {
        // ContactGuid is the primary key, so this id is unique per stored contact.
        return this.ContactGuid;
    }
    /**
     * _display and _set_display both use ContactName, so a display edit renames the contact
     * itself.
     */
    @Override
    public String _display() {
        return ContactName;
    }
    @Override
    public void _set_display(String value) {
        ContactName = value;
    }
    @Override
    public String _displaySelect() { return ContactName; }

    /**
     * The contact has no category, code, type or description; all four of these return null.
     */
    @Override
    public String _category() { return null; }
    @Override
    public String _code() { return null; }
    @Override
    public String _type() { return null; }

    @Override
    public String _description() { return null; }

    /**
     * Prefers PhotoGuid and falls back to NPRPhotoGuid; with neither set it returns an empty
     * string rather than null. LastEditDate is appended as a query value in the form given by
     * DateHelper.getDateTimeFileNameFormatted.
     */
    public String getPhotoUrl()
    {
        String photoUrl = "";
        if(!StringHelper.isNullOrEmpty(PhotoGuid))
        {
            photoUrl = OpenItemData.getInstance().getBaseUrl() +
                    "Photos/Image?DrawImageType=Photo&PhotoGuid="+ PhotoGuid+"&LastEditDate="+
                            DateHelper.getDateTimeFileNameFormatted(LastEditDate);
        }
        else if(!StringHelper.isNullOrEmpty(NPRPhotoGuid))
        {
            photoUrl = OpenItemData.getInstance().getBaseUrl() +
                    "Photos/Image?DrawImageType=Photo&PhotoGuid="+ NPRPhotoGuid+"&LastEditDate="+
                    DateHelper.getDateTimeFileNameFormatted(LastEditDate);
        }
        return photoUrl;
    }

    /**
     * A null ExpiryDate means the contact never expires. Otherwise the contact counts as expired
     * once the current time is after the instant DateHelper.setTimeToMidnight returns for
     * ExpiryDate, and only expired results are logged.
     */
    public boolean isExpired()
    {
        if(ExpiryDate == null)
        {
            return false;
        }
        Date endTime = DateHelper.setTimeToMidnight(ExpiryDate);
        boolean isExpired = new Date().after(endTime);
        if(isExpired) {
            Log.i("isExpired", "isExpired: " + isExpired  + " ContactName: " + ContactName + " ExpiryDate: " + ExpiryDate);
        }
        return isExpired;
    }

    /**
     * A contact with no type is shown.
     */
    public boolean shouldShowInVoiceClearance()
    {
        if(ContactTypeID == null)
        {
            return true;
        }
        // Type 202 is checked first because the >= 100 rule below would otherwise hide it.
        // Examples: 5 gives true, 13 gives false, 150 gives false, 202 gives true.
        if(ContactTypeID == 202)
        {
            return true;
        }
        // these contact types, and every type from 100 up, are hidden
        boolean shouldShow = !(ContactTypeID == 4 ||
                ContactTypeID == 6 ||
                ContactTypeID == 7 ||
                ContactTypeID == 8 ||
                ContactTypeID == 13 ||
                ContactTypeID == 16 ||
                ContactTypeID == 18 ||
                ContactTypeID == 25 ||
                ContactTypeID == 40 ||
                ContactTypeID >= 100);
        // Only hidden contacts are logged, with their type and name.
        if(!shouldShow) {
            Log.i("shouldShowInVC", "shouldShow: " + shouldShow + " ContactTypeID: " + ContactTypeID + " ContactName: " + ContactName);
        }
        return shouldShow;
    }
    /**
     * Orders by Sequence only when this contact has one and other is also a ContactContract; every
     * other case, including any exception thrown here, yields 0. Example: 2 against 5 gives a
     * negative number. When other has no Sequence the result is this Sequence itself, so 3 against
     * null gives 3 and -1 against null gives -1.
     */
    @Override
    public int compareTo(final IDisplayItem other) {
        try {
            if (Sequence != null && other != null && ContactContract.class.isAssignableFrom(other.getClass())) {
                if (((ContactContract) other).Sequence == null) {
                    return _Sequence();
                } else {
                    return this.Sequence.compareTo(((ContactContract) other).Sequence);
                }
            }
        }
        catch (Exception ex)
        {
        }
        return 0;
    }

    /**
     * Passes CustomerID through StringHelper.trimEnd and then trimStart before returning it.
     */
    @Override
    public String _CustomerID() {

        return StringHelper.trimStart(StringHelper.trimEnd(CustomerID));
    }

    @Override
    public String _CustomerName() {

        return CustomerName;
    }

    /**
     * Concatenates ContactName, CustomerName, CustomerAddress and CustomerID, each with spaces
     * removed; only ContactName also goes through replaceDigits with an empty replacement.
     */
    @Override
    public String _toSearchString() {
        return StringHelper.replaceDigits(StringHelper.removeSpaces(ContactName), "") +
                StringHelper.removeSpaces(CustomerName) +
                StringHelper.removeSpaces(CustomerAddress) +
                StringHelper.removeSpaces(CustomerID);
    }

    @Override
    public String _ContactNumber() {
        return ContactNumber;
    }

    @Override
    public String _ContactName() {
        return ContactName;
    }

    @Override
    public String _CustomerAddress() {
        return CustomerAddress;
    }

    @Override
    public String _ContactGuid() {
        return ContactGuid;
    }

    /**
     * Maps a null Sequence to 0 so callers always get an int.
     */
    @Override
    public int _Sequence() {
        return Sequence == null ? 0 : Sequence;
    }

    public final static String c_TableName = "Contacts";

    /**
     * Instances Realm creates implement RealmObjectProxy and get their object context injected
     * here; a plain new ContactContract skips the branch.
     */
    public ContactContract(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    /**
     * Primary key; also returned by _id and _ContactGuid and copied as VisitorGuid in
     * toVisitorContract.
     */
    @PrimaryKey
    public String ContactGuid;
    public String UserName;
    public String ContactName;
    public String EmailAddress;

    public String ContactNumber;
    /**
     * Read by getPhotoUrl as the LastEditDate query value.
     */
    public Date LastEditDate;
    /**
     * Nullable; null means no type, which shouldShowInVoiceClearance treats as shown.
     */
    public Integer ContactTypeID;
    /**
     * Nullable sort key; _Sequence reads null as 0, but compareTo returns 0 when this side is
     * null.
     */
    public Integer Sequence;
    public String CustomerID;
    public String CustomerName;
    public String CustomerAddress;
    public String PersonIdentifier;
    public String PhotoGuid;
    public String NPRPhotoGuid;
    public String ImageBase64;
    public String CustomerPhotoGuid;
    /**
     * Nullable; null means the contact never expires.
     */
    public Date ExpiryDate;

    /**
     * Copies guid, number, name and PersonIdentifier into a new VisitorContract, with ContactGuid
     * becoming VisitorGuid; other VisitorContract fields keep whatever its constructor sets.
     */
    public VisitorContract toVisitorContract() {
        VisitorContract visitor = new VisitorContract();
        visitor.VisitorGuid = ContactGuid;
        visitor.ContactNumber = ContactNumber;
        visitor.VisitorName = ContactName;
        visitor.PersonIdentifier = PersonIdentifier;
        return visitor;
    }

    /**
     * Each realmGet$ and realmSet$ method below reads or writes the public field of the same name
     * with no checks.
     */
    @Override
    public String realmGet$ContactGuid() {
        return ContactGuid;
    }

    @Override
    public String realmGet$UserName() {
        return UserName;
    }

    @Override
    public String realmGet$ContactName() {
        return ContactName;
    }

    @Override
    public String realmGet$EmailAddress() {
        return EmailAddress;
    }

    @Override
    public String realmGet$ContactNumber() {
        return ContactNumber;
    }

    @Override
    public Date realmGet$LastEditDate() {
        return LastEditDate;
    }

    @Override
    public Integer realmGet$ContactTypeID() {
        return ContactTypeID;
    }

    @Override
    public Integer realmGet$Sequence() {
        return Sequence;
    }

    @Override
    public String realmGet$CustomerID() {
        return CustomerID;
    }

    @Override
    public String realmGet$CustomerName() {
        return CustomerName;
    }

    @Override
    public String realmGet$CustomerAddress() {
        return CustomerAddress;
    }

    @Override
    public String realmGet$PersonIdentifier() {
        return PersonIdentifier;
    }

    @Override
    public String realmGet$PhotoGuid() {
        return PhotoGuid;
    }

    @Override
    public String realmGet$NPRPhotoGuid() {
        return NPRPhotoGuid;
    }

    @Override
    public String realmGet$ImageBase64() {
        return ImageBase64;
    }

    @Override
    public String realmGet$CustomerPhotoGuid() {
        return CustomerPhotoGuid;
    }

    @Override
    public Date realmGet$ExpiryDate() {
        return ExpiryDate;
    }

    @Override
    public void realmSet$ContactGuid(String ContactGuid) {
        this.ContactGuid = ContactGuid;
    }

    @Override
    public void realmSet$UserName(String UserName) {
        this.UserName = UserName;
    }

    @Override
    public void realmSet$ContactName(String ContactName) {
        this.ContactName = ContactName;
    }

    @Override
    public void realmSet$EmailAddress(String EmailAddress) {
        this.EmailAddress = EmailAddress;
    }

    @Override
    public void realmSet$ContactNumber(String ContactNumber) {
        this.ContactNumber = ContactNumber;
    }

    @Override
    public void realmSet$LastEditDate(Date LastEditDate) {
        this.LastEditDate = LastEditDate;
    }

    @Override
    public void realmSet$ContactTypeID(Integer ContactTypeID) {
        this.ContactTypeID = ContactTypeID;
    }

    @Override
    public void realmSet$Sequence(Integer Sequence) {
        this.Sequence = Sequence;
    }

    @Override
    public void realmSet$CustomerID(String CustomerID) {
        this.CustomerID = CustomerID;
    }

    @Override
    public void realmSet$CustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    @Override
    public void realmSet$CustomerAddress(String CustomerAddress) {
        this.CustomerAddress = CustomerAddress;
    }

    @Override
    public void realmSet$PersonIdentifier(String PersonIdentifier) {
        this.PersonIdentifier = PersonIdentifier;
    }

    @Override
    public void realmSet$PhotoGuid(String PhotoGuid) {
        this.PhotoGuid = PhotoGuid;
    }

    @Override
    public void realmSet$NPRPhotoGuid(String NPRPhotoGuid) {
        this.NPRPhotoGuid = NPRPhotoGuid;
    }

    @Override
    public void realmSet$ImageBase64(String ImageBase64) {
        this.ImageBase64 = ImageBase64;
    }

    @Override
    public void realmSet$CustomerPhotoGuid(String CustomerPhotoGuid) {
        this.CustomerPhotoGuid = CustomerPhotoGuid;
    }

    @Override
    public void realmSet$ExpiryDate(Date ExpiryDate) {
        this.ExpiryDate = ExpiryDate;
    }
}
