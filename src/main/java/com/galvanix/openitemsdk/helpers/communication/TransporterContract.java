/*
 * Stores a transporter as a Realm record keyed by TransporterID and presents it through
 * IDisplayItem, where TransporterName is both the display and the select text. Sorting compares
 * select texts ignoring case and drops to display texts when either is missing, and _searchables
 * offers the name and id for search. The realmGet$/realmSet$ methods read and write the public
 * fields directly.
 */
package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface;

import java.util.Date;

public class TransporterContract extends RealmObject implements IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface {
    @PrimaryKey
    public String TransporterID;
    public String TransporterName;
    public boolean Active;
    public Date LastEditDate;

    @Override
    public String _id() {
        return this.TransporterID;
    }

    @Override
    public String _category() {
        return null;
    }

    @Override
    public String _code() {
        return null;
    }

    @Override
    public String _displaySelect() {
        return this.TransporterName;
    }

    @Override
    public String _display() {
        return this.TransporterName;
    }

    /**
     * Renaming through _set_display changes both _display and _displaySelect, since both read
     * TransporterName.
     */
    @Override
    public void _set_display(String value) {
        this.TransporterName = value;
    }

    @Override
    public String _description() {
        return null;
    }

    @Override
    public String _type() {
        return null;
    }

    /**
     * Return an array of values to be used for searching.
     */
    public String[] _searchables() {
        // The name comes first, then the id; either entry may be null when its field is unset.
        return new String[]{_displaySelect(), _id()};
    }


    /**
     * Returns the stored Active flag, which is false until set.
     */
    public boolean isActive() {
        return this.Active;
    }

    /**
     * Falls back to _display when either select text is null; a null display text sorts as empty
     * text.
     */
    @Override
    public int compareTo(IDisplayItem compareItem) {
        if (this._displaySelect() != null && compareItem._displaySelect() != null) {
            return this._displaySelect().compareToIgnoreCase(compareItem._displaySelect());
        } else {
            // Example: comparing 'abc' with an item whose display text is null compares 'abc' with
            // '' and gives a positive result; equal names that differ only in case compare as 0.
            String thisDisplay = this._display() != null ? this._display() : "";
            String otherDisplay = compareItem._display() != null ? compareItem._display() : "";
            return thisDisplay.compareToIgnoreCase(otherDisplay);
        }
    }

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$TransporterID() {
        return this.TransporterID;
    }

    @Override
    public void realmSet$TransporterID(String value) {
        this.TransporterID = value;
    }

    @Override
    public String realmGet$TransporterName() {
        return this.TransporterName;
    }

    @Override
    public void realmSet$TransporterName(String value) {
        this.TransporterName = value;
    }

    @Override
    public boolean realmGet$Active() {
        return this.Active;
    }

    @Override
    public void realmSet$Active(boolean value) {
        this.Active = value;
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
