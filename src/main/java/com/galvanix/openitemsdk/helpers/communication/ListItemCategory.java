/*
 * Realm-stored category record keyed by ListItemCategoryGuid, holding a name, a code, a photo URL,
 * audit dates, an Active flag and an int Sequence. Unlike ListItem, its constructor assigns
 * nothing, so a new instance has null Strings and Dates, Active false and Sequence 0 until they
 * are set. The public getters and setters and the realmGet$/realmSet$ methods read and write the
 * same fields. Three String constants sit beside the stored fields as fixed keys that nothing in
 * this class reads.
 */
package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface;

import java.util.Date;

public class ListItemCategory extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface {
    /**
     * Stays null on a fresh instance until setListItemCategoryGuid or
     * realmSet$ListItemCategoryGuid is called.
     */
    @PrimaryKey
    private String ListItemCategoryGuid;

    private String FullName;
    private String Code;
    private Date CreationDate;
    private Date LastEditDate;
    private boolean Active;
    /**
     * Has no bounds, and categories never given a value all share 0, so any sort on it leaves them
     * tied.
     */
    private int Sequence;
    private String PhotoUrl;
    private String Condition;

    /**
     * These are static final, so they belong to the class rather than being per-record state; each
     * holds its own name as its value.
     */
    public static final String CATEGORY_GUID = "CATEGORY_GUID";
    public static final String CATEGORY_TITLE = "CATEGORY_TITLE";
    public static final String CATEGORY_SEARCH_TEXT = "CATEGORY_SEARCH_TEXT";

    /**
     * The empty body adds no defaults, so every field keeps its Java default.
     */
    public ListItemCategory(){
    }

    public String getListItemCategoryGuid() {
        return ListItemCategoryGuid;
    }

    public void setListItemCategoryGuid(String listItemCategoryGuid) {
        ListItemCategoryGuid = listItemCategoryGuid;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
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
     * Stores any int, negative values included.
     */
    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public String getCondition() {
        return Condition;
    }

    /**
     * Setters store null as given, with no check on format or length.
     */
    public void setCondition(String condition) {
        Condition = condition;
    }

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$ListItemCategoryGuid() {
        return this.ListItemCategoryGuid;
    }

    /**
     * Writes the key field with no null or format check, the same as setListItemCategoryGuid.
     */
    @Override
    public void realmSet$ListItemCategoryGuid(String value) {
        this.ListItemCategoryGuid = value;
    }

    @Override
    public String realmGet$FullName() {
        return this.FullName;
    }

    @Override
    public void realmSet$FullName(String value) {
        this.FullName = value;
    }

    @Override
    public String realmGet$Condition() {
        return this.Condition;
    }

    @Override
    public void realmSet$Condition(String value) {
        this.Condition = value;
    }

    @Override
    public int realmGet$Sequence() {
        return this.Sequence;
    }

    /**
     * Shares the field behind getSequence and setSequence, so values written through either path
     * match.
     */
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
    public String realmGet$PhotoUrl() {
        return this.PhotoUrl;
    }

    @Override
    public void realmSet$PhotoUrl(String value) {
        this.PhotoUrl = value;
    }

    @Override
    public String realmGet$Code() {
        return this.Code;
    }

    @Override
    public void realmSet$Code(String value) {
        this.Code = value;
    }
}
