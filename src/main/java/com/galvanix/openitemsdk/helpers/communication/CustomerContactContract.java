/*
 * Holds one link between a customer and a contact as a Realm object, keyed by the integer
 * CustomerContactID, and shows it as a display item. Identity and display come from the customer
 * side: _id returns CustomerID, and display text uses CustomerName and CustomerAddress. Sorting
 * follows the nullable Sequence in the same way as ContactContract, and the realmGet$/realmSet$
 * methods read or write the matching public fields.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface;

import java.util.Date;

public class CustomerContactContract extends RealmObject implements IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface {
    public CustomerContactContract(){
    }

    /**
     * Maps a null Sequence to 0.
     */
    public int _Sequence() {
        return Sequence == null ? 0 : Sequence;
    }

    /**
     * Returns CustomerID, not the primary key, so links to the same customer share the same id.
     */
    @Override
    public String _id() {
        return CustomerID;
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
     * Adds the address on a second line only when the name is non-empty and differs from the
     * address ignoring case. Example: name Acme and address 12 Main St give Acme, CRLF, 12 Main
     * St; name Acme and address ACME give just Acme; a null or empty name is returned as is.
     */
    @Override
    public String _displaySelect() {
        String displaySelect = CustomerName;
        if(!StringHelper.isNullOrEmpty(displaySelect) && !displaySelect.equalsIgnoreCase(CustomerAddress))
        {
            displaySelect += "\r\n" + CustomerAddress;
        }
        return displaySelect;
    }

    @Override
    public String _display() {
        return CustomerName;
    }

    /**
     * Writes CustomerName, so _display and _displaySelect show the new value.
     */
    @Override
    public void _set_display(String value) {
        CustomerName = value;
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
     * Compares Sequence values only when this link has one and other is also a
     * CustomerContactContract; otherwise, or on any exception, the result is 0. When other has no
     * Sequence the result is this Sequence, so 4 against null gives 4.
     */
    @Override
    public int compareTo(final IDisplayItem other) {
        try {
            if (Sequence != null && other != null && CustomerContactContract.class.isAssignableFrom(other.getClass())) {
                if (((CustomerContactContract) other).Sequence == null) {
                    return _Sequence();
                } else {
                    return this.Sequence.compareTo(((CustomerContactContract) other).Sequence);
                }
            }
        }
        catch (Exception ex)
        {
        }
        return 0;
    }
    public Date CreationDate;
    public Date LastEditDate;
    public String ContactGuid;
    public String ContactName;
    /**
     * A primitive int, so an unset value reads as 0 rather than null.
     */
    public int ClientID;
    public String CustomersContactGuid;
    /**
     * Primary key; as an int it is 0 on a new object, so each stored link needs its own value set
     * before saving.
     */
    @PrimaryKey
    public int CustomerContactID;
    public String PrincipalID;
    public String CustomerName;
    public String CustomerID;
    public String CustomerAddress;
    /**
     * Nullable; compareTo treats null on either side specially and _Sequence reads it as 0.
     */
    public Integer Sequence;

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public Date realmGet$CreationDate() {
        return this.CreationDate;
    }

    @Override
    public void realmSet$CreationDate(Date value) {
        this.CreationDate = value;
    }

    @Override
    public Date realmGet$LastEditDate() {
        return this.LastEditDate;
    }

    @Override
    public void realmSet$LastEditDate(Date value) {
        this.LastEditDate = value;
    }

    @Override
    public String realmGet$ContactGuid() {
        return this.ContactGuid;
    }

    @Override
    public void realmSet$ContactGuid(String value) {
        this.ContactGuid = value;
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
    public int realmGet$ClientID() {
        return this.ClientID;
    }

    @Override
    public void realmSet$ClientID(int value) {
        this.ClientID = value;
    }

    @Override
    public String realmGet$CustomersContactGuid() {
        return this.CustomersContactGuid;
    }

    @Override
    public void realmSet$CustomersContactGuid(String value) {
        this.CustomersContactGuid = value;
    }

    @Override
    public int realmGet$CustomerContactID() {
        return this.CustomerContactID;
    }

    @Override
    public void realmSet$CustomerContactID(int value) {
        this.CustomerContactID = value;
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
    public String realmGet$CustomerName() {
        return this.CustomerName;
    }

    @Override
    public void realmSet$CustomerName(String value) {
        this.CustomerName = value;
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
    public String realmGet$CustomerAddress() {
        return this.CustomerAddress;
    }

    @Override
    public void realmSet$CustomerAddress(String value) {
        this.CustomerAddress = value;
    }

    @Override
    public Integer realmGet$Sequence() {
        return this.Sequence;
    }

    @Override
    public void realmSet$Sequence(Integer value) {
        this.Sequence = value;
    }
}
