/*
 * Stores a Realm record that pairs a table name with a primary key value held as text, along with
 * creation and last-edit dates, and exposes that key through the IDisplayItem interface. The key
 * string serves as both the item id and its display text, category, code, description and type are
 * all null, and the realmGet$/realmSet$ accessors read and write the public fields directly.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface;

import java.util.Date;

public class TombstoneContract extends RealmObject implements IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface {

    @PrimaryKey
    public int TombstoneId;

    public String TableName;

    /**
     * Holds the referenced record's key as text; _id, _display, _displaySelect and _set_display
     * all read or write this one field.
     */
    public String PrimaryKey;

    public Date CreationDate;

    public Date LastEditDate;

    @Override
    public String _category() {
        return null;
    }

    @Override
    public String _id() {
        return this.PrimaryKey;
    }

    @Override
    public String _code() {
        return null;
    }

    @Override
    public String _displaySelect() {
        return StringHelper.isNullOrEmpty(this.PrimaryKey) ? this.PrimaryKey : this.PrimaryKey;
    }

    @Override
    public String _display() {
        return this.PrimaryKey;
    }

    /**
     * Setting the display text overwrites PrimaryKey, so the value _id returns changes with it.
     */
    @Override
    public void _set_display(String value) {
        this.PrimaryKey = value;
    }

    @Override
    public int compareTo(IDisplayItem compareItem) {
        return 0;
    }

    @Override
    public String _description() {
        return null;
    }

    @Override
    public String _type() {
        return null;
    }

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public int realmGet$TombstoneId() {
        return this.TombstoneId;
    }

    @Override
    public void realmSet$TombstoneId(int value) {
        this.TombstoneId = value;
    }

    @Override
    public String realmGet$TableName() {
        return this.TableName;
    }

    @Override
    public void realmSet$TableName(String value) {
        this.TableName = value;
    }

    @Override
    public String realmGet$PrimaryKey() {
        return this.PrimaryKey;
    }

    @Override
    public void realmSet$PrimaryKey(String value) {
        this.PrimaryKey = value;
    }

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
}
