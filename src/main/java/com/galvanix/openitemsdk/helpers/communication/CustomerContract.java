/*
 * Holds one customer as a Realm object that can also be filled from a JSON object or from XML
 * attributes, and shows it as a display item keyed by CustomerID. Display text is built from
 * CustomerName, Address and CustomerDisplayName; the two-line select text is computed once and
 * cached in _displaySelect, which compareTo then uses for case-insensitive ordering. A CustomerID
 * starting with a dollar sign marks a supervisor override barcode. The realmGet$/realmSet$ methods
 * read or write the matching fields, including the cache.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Attribute;

public class CustomerContract extends RealmObject implements IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface {

    /**
     * Log tag passed to Crashlytics when JSON parsing fails.
     */
    private static final String TAG = CustomerContract.class.getSimpleName();

    /**
     * Clearing the cache makes the first _displaySelect call build the text.
     */
    public CustomerContract(){
        _displaySelect = null;
    }

    /**
     * Reads five keys in order; a missing key gives an empty string or 0. If a present value
     * cannot be read, the JSONException is recorded and the fields not yet set keep their
     * defaults, so MaxNumberOfMinors stays 0 when MaxNumberOfPeople fails. Address, ContactNumber
     * and the other fields are not read from JSON.
     */
    public CustomerContract(JSONObject data) {
        _displaySelect = null;
        try
        {
            CustomerID = data.has("CustomerID") ? data.getString("CustomerID") : "";
            CustomerName = data.has("CustomerName") ? data.getString("CustomerName") : "";
            PrincipalID = data.has("PrincipalID") ? data.getString("PrincipalID") : "";
            MaxNumberOfPeople = data.has("MaxNumberOfPeople") ? data.getInt("MaxNumberOfPeople") : 0;
            MaxNumberOfMinors = data.has("MaxNumberOfMinors") ? data.getInt("MaxNumberOfMinors") : 0;
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(TAG, "[CustomerContract] JSON Exception: " + e.getMessage(), e);
        }
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    @Override
    public String _id() {
        return CustomerID;
    }

    @Override
    public String _display() {
        return CustomerName;
    }

    /**
     * Writes CustomerDisplayName, not CustomerName, so _display keeps returning CustomerName while
     * getCustomerDisplayName picks up the new value.
     */
    @Override
    public void _set_display(String value) {
        CustomerDisplayName = value;
    }

    @Override
    public String _category() {
        return null;
    }

    @Override
    public String _code() {
        return null;
    }

    /**
     * Picks, in order: a non-empty CustomerDisplayName; CustomerName when
     * SafeContainsIgnoreCaseAndWhiteSpaceNonAlphaNumerics accepts CustomerName and CustomerID;
     * CustomerID and CustomerName joined by a dash when they differ ignoring case; otherwise
     * CustomerID alone. Example: ID C01 and name Acme give C01 - Acme.
     */
    public String getCustomerDisplayName() {
        if(!StringHelper.isNullOrEmpty(CustomerDisplayName))
            return CustomerDisplayName;
        else if(StringHelper.SafeContainsIgnoreCaseAndWhiteSpaceNonAlphaNumerics(CustomerName, CustomerID))
            return CustomerName;
        else if (!CustomerID.equalsIgnoreCase(CustomerName))
            return CustomerID + " - " + CustomerName;
        else
            return CustomerID;
    }

    /**
     * Built once and cached; later changes to CustomerName or Address do not show until
     * _displaySelect is set back to null. Each line ends in CRLF, and occurrences of CustomerName
     * inside Address are removed. Example: name Acme and address Acme 12 Main St give Acme, CRLF,
     * then space 12 Main St, CRLF.
     */
    @Override
    public String _displaySelect() {
        if(_displaySelect == null)
        {
            _displaySelect = CustomerName + "\r\n"; // CustomerName on one line, address on the next
            if(!StringHelper.isNullOrEmpty(_displaySelect)
                    && !StringHelper.isNullOrEmpty(Address)
                    && !_displaySelect.equalsIgnoreCase(Address))
            {
                _displaySelect += (CustomerName == null ? Address : Address.replace(CustomerName, "")) + "\r\n";
            }
        }
        return _displaySelect;
    }

    /**
     * Returns an empty string, not null, when PhotoGuid is empty; unlike ContactContract it adds
     * no LastEditDate value.
     */
    public String getPhotoUrl()
    {
        String photoUrl = "";
        if(StringHelper.isNullOrEmpty(PhotoGuid))
        {
            return photoUrl;
        }
        photoUrl = OpenItemData.getInstance().getBaseUrl() +
                "Photos/Image?DrawImageType=Photo&PhotoGuid="+ PhotoGuid;
        return photoUrl;
    }



    /**
     * Orders case-insensitively by the select text of both items, falling back to _display when
     * either is null; for this class the select text is never null once built.
     */
    @Override
    public int compareTo(IDisplayItem other) {
        if(this._displaySelect() != null && other._displaySelect() != null)
        {
            return this._displaySelect().compareToIgnoreCase(other._displaySelect());
        }

        return _display().compareToIgnoreCase(other._display());
    }

    @Override
    public String _type() {
        return null;
    }

    @Override
    public String _description() {
        return null;
    }

    /**
     * True only for a non-empty CustomerID starting with $, for example $1234; C01 gives false.
     */
    public boolean isSupervisorOverrideBarcode() {
        return !StringHelper.isNullOrEmpty(CustomerID) && CustomerID.startsWith("$");
    }

    /**
     * Cache behind _displaySelect(); null means not built yet. It has realmGet$/realmSet$ methods
     * like the data fields.
     */
    private String _displaySelect;

    /**
     * required = false lets Simple XML leave any of these attributes out; missing ones keep their
     * Java defaults, null or 0.
     */
    @Attribute(required = false)
    public String ContactName;
    @Attribute(required = false)
    public String Location;
    /**
     * Primary key, also returned by _id.
     */
    @PrimaryKey
    @Attribute(required = false)
    public String CustomerID;
    @Attribute(required = false)
    public String CustomerTypeID;
    @Attribute(required = false)
    public String CustomerName;
    @Attribute(required = false)
    public String CustomerDisplayName;
    @Attribute(required = false)
    public String Address;
    @Attribute(required = false)
    public String ContactNumber;
    @Attribute(required = false)
    public String PhotoGuid;
    /**
     * Primitive ints, so a missing value reads as 0.
     */
    @Attribute(required = false)
    public int MaxNumberOfPeople;
    @Attribute(required = false)
    public int MaxNumberOfMinors;
    @Attribute(required = false)
    public String PrincipalID;
    @Attribute(required = false)
    public Date LastEditDate;
    /**
     * Returns CustomerName, so string conversion shows the raw name rather than
     * getCustomerDisplayName.
     */
    @Override
    public String toString() {
        return CustomerName;
    }

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$_displaySelect() {
        return this._displaySelect;
    }

    @Override
    public void realmSet$_displaySelect(String value) {
        this._displaySelect = value;
    }

    @Override
    public String realmGet$ContactName() {
        return this.ContactName;
    }

    @Override
    public void realmSet$ContactName(String value) {
        this.ContactName = value;
    }

    @Override
    public String realmGet$Location() {
        return this.Location;
    }

    @Override
    public void realmSet$Location(String value) {
        this.Location = value;
    }

    @Override
    public String realmGet$CustomerID() {
        return this.CustomerID;
    }

    @Override
    public void realmSet$CustomerID(String value) {
        this.CustomerID = value;
    }

    @Override
    public String realmGet$CustomerTypeID() {
        return this.CustomerTypeID;
    }

    @Override
    public void realmSet$CustomerTypeID(String value) {
        this.CustomerTypeID = value;
    }

    @Override
    public String realmGet$CustomerName() {
        return this.CustomerName;
    }

    @Override
    public void realmSet$CustomerName(String value) {
        this.CustomerName = value;
    }

    @Override
    public String realmGet$CustomerDisplayName() {
        return this.CustomerDisplayName;
    }

    @Override
    public void realmSet$CustomerDisplayName(String value) {
        this.CustomerDisplayName = value;
    }

    @Override
    public String realmGet$Address() {
        return this.Address;
    }

    @Override
    public void realmSet$Address(String value) {
        this.Address = value;
    }

    @Override
    public String realmGet$ContactNumber() {
        return this.ContactNumber;
    }

    @Override
    public void realmSet$ContactNumber(String value) {
        this.ContactNumber = value;
    }

    @Override
    public String realmGet$PhotoGuid() {
        return this.PhotoGuid;
    }

    @Override
    public void realmSet$PhotoGuid(String value) {
        this.PhotoGuid = value;
    }

    @Override
    public int realmGet$MaxNumberOfPeople() {
        return this.MaxNumberOfPeople;
    }

    @Override
    public void realmSet$MaxNumberOfPeople(int value) {
        this.MaxNumberOfPeople = value;
    }

    @Override
    public int realmGet$MaxNumberOfMinors() {
        return this.MaxNumberOfMinors;
    }

    @Override
    public void realmSet$MaxNumberOfMinors(int value) {
        this.MaxNumberOfMinors = value;
    }

    @Override
    public String realmGet$PrincipalID() {
        return this.PrincipalID;
    }

    @Override
    public void realmSet$PrincipalID(String value) {
        this.PrincipalID = value;
    }

    @Override
    public Date realmGet$LastEditDate() {
        return this.LastEditDate;
    }

    @Override
    public void realmSet$LastEditDate(Date value) {
        this.LastEditDate = value;
    }
}
