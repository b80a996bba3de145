package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm-persisted category keyed by ListItemCategoryGuid; unlike ListItem, fields are not
 * initialised, so strings and dates read null until set.
 */
public class ListItemCategory extends RealmObject {
    @PrimaryKey
    private String ListItemCategoryGuid;

    private String FullName;
    private String Code;
    private Date CreationDate;
    private Date LastEditDate;
    private boolean Active;
    /**
     * Defaults to 0 when never set, so unsorted categories share the same Sequence value.
     */
    private int Sequence;
    private String PhotoUrl;
    private String Condition;

    /**
     * Static constants are not persisted by Realm; these are string keys kept alongside the model
     * for passing a category's GUID, title and search text.
     */
    public static final String CATEGORY_GUID = "CATEGORY_GUID";
    public static final String CATEGORY_TITLE = "CATEGORY_TITLE";
    public static final String CATEGORY_SEARCH_TEXT = "CATEGORY_SEARCH_TEXT";

    /**
     * Realm needs a public no-argument constructor to create managed instances.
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

    public void setCondition(String condition) {
        Condition = condition;
    }
}
