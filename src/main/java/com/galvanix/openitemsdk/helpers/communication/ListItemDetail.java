/*
 * Realm-stored record for one detail row, keyed by its own ListItemDetailGuid. It also holds a
 * ListItemGuid string, the same kind of key that ListItem passes to
 * RealmHelper.findListItemDetails. Each row carries a type, a value, display text, a description,
 * a file URL, audit dates, an Active flag and an int Sequence. No constructor is declared, so the
 * implicit one leaves Strings and Dates null, Active false and Sequence 0. The getters and setters
 * and the realmGet$/realmSet$ methods share the same fields.
 */
package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface;

import java.util.Date;

public class ListItemDetail extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface{

    @PrimaryKey
    private String ListItemDetailGuid;
    /**
     * The parent reference is a plain string, not a Realm link, so nothing here checks that a
     * ListItem with this guid exists or follows a change to that item's key.
     */
    private String ListItemGuid;
    /**
     * Holds its own copy of a title, so calling ListItem.setTitle does not change it.
     */
    private String ListItemTitle;
    /**
     * Type and value are free-form Strings, and no check ties a value's format to its type.
     */
    private String ListItemDetailType;
    private String ListItemDetailValue;
    /**
     * Display text is stored apart from the value, and nothing keeps the two in step.
     */
    private String ListItemDetailDisplay;
    private String ListItemDetailDescription;
    private Date CreationDate;
    private Date LastEditDate;
    private boolean Active;
    /**
     * Rows never given a sequence all hold 0 and tie with each other.
     */
    private int Sequence;
    /**
     * Stays null unless set, and is not checked as a URL.
     */
    private String FileUrl;

    public String getListItemDetailGuid() {
        return ListItemDetailGuid;
    }

    public void setListItemDetailGuid(String listItemDetailGuid) {
        ListItemDetailGuid = listItemDetailGuid;
    }

    public String getListItemGuid() {
        return ListItemGuid;
    }

    /**
     * Setting this points the row at another ListItem key, with no check that the key is non-empty
     * or in use.
     */
    public void setListItemGuid(String listItemGuid) {
        ListItemGuid = listItemGuid;
    }

    public String getListItemTitle() {
        return ListItemTitle;
    }

    public void setListItemTitle(String listItemTitle) {
        ListItemTitle = listItemTitle;
    }

    public String getListItemDetailType() {
        return ListItemDetailType;
    }

    public void setListItemDetailType(String listItemDetailType) {
        ListItemDetailType = listItemDetailType;
    }

    public String getListItemDetailValue() {
        return ListItemDetailValue;
    }

    public void setListItemDetailValue(String listItemDetailValue) {
        ListItemDetailValue = listItemDetailValue;
    }

    public String getListItemDetailDisplay() {
        return ListItemDetailDisplay;
    }

    public void setListItemDetailDisplay(String listItemDetailDisplay) {
        ListItemDetailDisplay = listItemDetailDisplay;
    }

    public String getListItemDetailDescription() {
        return ListItemDetailDescription;
    }

    public void setListItemDetailDescription(String listItemDetailDescription) {
        ListItemDetailDescription = listItemDetailDescription;
    }

    public Date getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(Date creationDate) {
        CreationDate = creationDate;
    }

    public Date getLastEditDate() {
        return LastEditDate;
    }

    public void setLastEditDate(Date lastEditDate) {
        LastEditDate = lastEditDate;
    }

    public boolean isActive() {
        return Active;
    }

    public void setActive(boolean active) {
        Active = active;
    }

    public int getSequence() {
        return Sequence;
    }

    /**
     * Accepts any int, negative values included, with no uniqueness check among sibling rows.
     */
    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$ListItemDetailGuid() {
        return this.ListItemDetailGuid;
    }

    @Override
    public void realmSet$ListItemDetailGuid(String value) {
        this.ListItemDetailGuid = value;
    }

    @Override
    public String realmGet$ListItemGuid() {
        return this.ListItemGuid;
    }

    /**
     * Writes the same parent-key field as setListItemGuid, without checks.
     */
    @Override
    public void realmSet$ListItemGuid(String value) {
        this.ListItemGuid = value;
    }

    @Override
    public String realmGet$ListItemDetailValue() {
        return this.ListItemDetailValue;
    }

    @Override
    public void realmSet$ListItemDetailValue(String value) {
        this.ListItemDetailValue = value;
    }

    @Override
    public String realmGet$ListItemDetailType() {
        return this.ListItemDetailType;
    }

    @Override
    public void realmSet$ListItemDetailType(String value) {
        this.ListItemDetailType = value;
    }

    /**
     * Sequence is the only int field in this class; it shares its value with getSequence and
     * setSequence.
     */
    @Override
    public int realmGet$Sequence() {
        return this.Sequence;
    }

    @Override
    public void realmSet$Sequence(int value) {
        this.Sequence = value;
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

    @Override
    public boolean realmGet$Active() {
        return this.Active;
    }

    @Override
    public void realmSet$Active(boolean value) {
        this.Active = value;
    }

    @Override
    public String realmGet$ListItemTitle() {
        return this.ListItemTitle;
    }

    @Override
    public void realmSet$ListItemTitle(String value) {
        this.ListItemTitle = value;
    }

    @Override
    public String realmGet$ListItemDetailDisplay() {
        return this.ListItemDetailDisplay;
    }

    @Override
    public void realmSet$ListItemDetailDisplay(String value) {
        this.ListItemDetailDisplay = value;
    }

    @Override
    public String realmGet$ListItemDetailDescription() {
        return this.ListItemDetailDescription;
    }

    @Override
    public void realmSet$ListItemDetailDescription(String value) {
        this.ListItemDetailDescription = value;
    }

    @Override
    public String realmGet$FileUrl() {
        return this.FileUrl;
    }

    /**
     * A null value is stored and later returned unchanged by both getFileUrl and realmGet$FileUrl.
     */
    @Override
    public void realmSet$FileUrl(String value) {
        this.FileUrl = value;
    }
}
