package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm entity linking a customer to a contact, keyed by CustomerContactID; as a display item its
 * id is CustomerID.
 */
public class CustomerContactContract extends RealmObject implements IDisplayItem {
    public CustomerContactContract(){
    }

    public int _Sequence() {
        return Sequence == null ? 0 : Sequence;
    }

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
     * The address is added on a second line only when a name exists and the address is not the
     * same text; a null name returns null.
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
     * Same Sequence rule as ContactContract: only non-null Sequence values order items, and every
     * other case returns 0.
     */
    @Override
    public int compareTo(final IDisplayItem comparestu) {
        try {
            if (Sequence != null && comparestu != null && CustomerContactContract.class.isAssignableFrom(comparestu.getClass())) {
                if (((CustomerContactContract) comparestu).Sequence == null) {
                    return _Sequence();
                } else {
                    return this.Sequence.compareTo(((CustomerContactContract) comparestu).Sequence);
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
    public int ClientID;
    public String CustomersContactGuid;
    @PrimaryKey
    public int CustomerContactID;
    public String PrincipalID;
    public String CustomerName;
    public String CustomerID;
    public String CustomerAddress;
    public Integer Sequence;

}
