package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm-persisted detail row belonging to one ListItem through ListItemGuid;
 * ListItem.getListItemDetails looks rows up by that field.
 */
public class ListItemDetail extends RealmObject{

    /**
     * The primary key is the detail's own GUID, so one ListItem can own many rows.
     */
    @PrimaryKey
    private String ListItemDetailGuid;
    /**
     * Stored as a plain string rather than a Realm link, so nothing keeps it pointing at an
     * existing ListItem; a changed or deleted item leaves rows that no lookup returns.
     */
    private String ListItemGuid;
    /**
     * A copy of the parent's title held in this row, not read from the ListItem, so it can differ
     * once the item's title changes.
     */
    private String ListItemTitle;
    private String ListItemDetailType;
    private String ListItemDetailValue;
    private String ListItemDetailDisplay;
    /**
     * There is no explicit constructor here, so strings and dates are null until set, unlike
     * ListItem where they start as "" and the current time.
     */
    private String ListItemDetailDescription;
    private Date CreationDate;
    private Date LastEditDate;
    private boolean Active;
    /**
     * Defaults to 0 when never set, so rows without a value share one Sequence.
     */
    private int Sequence;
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

    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }
}
