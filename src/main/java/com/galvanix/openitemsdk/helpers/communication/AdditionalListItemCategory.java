/*
 * Stores one link between a list item and a list-item category as a Realm object keyed by
 * AdditionalListItemCategoryGuid, with the item title, the category name, a sequence number, audit
 * dates and the creating user. The plain getters and setters and the realmGet$/realmSet$ pairs
 * read and write the same private fields, and the class carries no XML annotations.
 */
package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface;

import java.util.Date;

public class AdditionalListItemCategory extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface {

	/**
	 * Realm primary key: saving another object with the same value addresses the same stored row.
	 */
	@PrimaryKey
	private String AdditionalListItemCategoryGuid;

	/**
	 * The two ids are the ends of the link; title and category name are kept beside them, not
	 * looked up from them here.
	 */
	private String ListItemGuid;
	private String ListItemTitle;
	private String ListItemCategoryGuid;
	private String ListItemCategoryName;
	/**
	 * Order value for the link, 0 until set; nothing here keeps values unique or in order.
	 */
	private int Sequence;
	/**
	 * Both dates stay null until a setter or Realm assigns them.
	 */
	private Date CreationDate;
	private Date LastEditDate;
	private String CreatedBySystemUserName;


	/**
	 * Empty on purpose, since Realm needs a public no-argument constructor to make instances.
	 */
	public AdditionalListItemCategory() {
		
	}

	public String getAdditionalListItemCategoryGuid() {
		return this.AdditionalListItemCategoryGuid;
	}
	
	public void setAdditionalListItemCategoryGuid(String value) {
		this.AdditionalListItemCategoryGuid = value;
	}
	
	public String getListItemGuid() {
		return this.ListItemGuid;
	}
	
	public void setListItemGuid(String value) {
		this.ListItemGuid = value;
	}
	
	public String getListItemTitle() {
		return this.ListItemTitle;
	}
	
	public void setListItemTitle(String value) {
		this.ListItemTitle = value;
	}
		
	public String getListItemCategoryGuid() {
		return this.ListItemCategoryGuid;
	}
	
	public void setListItemCategoryGuid(String value) {
		this.ListItemCategoryGuid = value;
	}
	
	public String getListItemCategoryName() {
		return this.ListItemCategoryName;
	}
	
	public void setListItemCategoryName(String value) {
		this.ListItemCategoryName = value;
	}
	
	/**
	 * Returns the stored sequence as is, with no ordering applied.
	 */
	public int getSequence() {
		return this.Sequence;
	}
	
	public void setSequence(int value) {
		this.Sequence = value;
	}
	
	public Date getCreationDate() {
		return this.CreationDate;
	}
	
	public void setCreationDate(Date value) {
		this.CreationDate = value;
	}
	
	public Date getLastEditDate() {
		return this.LastEditDate;
	}
	
	public void setLastEditDate(Date value) {
		this.LastEditDate = value;
	}
	
	public String getCreatedBySystemUserName() {
		return this.CreatedBySystemUserName;
	}
	
	public void setCreatedBySystemUserName(String value) {
		this.CreatedBySystemUserName = value;
	}

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$AdditionalListItemCategoryGuid() {
        return this.AdditionalListItemCategoryGuid;
    }

    /**
     * Sets the primary key field directly, with no check for null or for duplicates.
     */
    @Override
    public void realmSet$AdditionalListItemCategoryGuid(String value) {
        this.AdditionalListItemCategoryGuid = value;
    }

    @Override
    public String realmGet$ListItemGuid() {
        return this.ListItemGuid;
    }

    @Override
    public void realmSet$ListItemGuid(String value) {
        this.ListItemGuid = value;
    }

    @Override
    public String realmGet$ListItemCategoryGuid() {
        return this.ListItemCategoryGuid;
    }

    @Override
    public void realmSet$ListItemCategoryGuid(String value) {
        this.ListItemCategoryGuid = value;
    }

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
    public String realmGet$CreatedBySystemUserName() {
        return this.CreatedBySystemUserName;
    }

    @Override
    public void realmSet$CreatedBySystemUserName(String value) {
        this.CreatedBySystemUserName = value;
    }

    /**
     * Title and category name accessors come last here but use the same fields as getListItemTitle
     * and getListItemCategoryName.
     */
    @Override
    public String realmGet$ListItemTitle() {
        return this.ListItemTitle;
    }

    @Override
    public void realmSet$ListItemTitle(String value) {
        this.ListItemTitle = value;
    }

    @Override
    public String realmGet$ListItemCategoryName() {
        return this.ListItemCategoryName;
    }

    @Override
    public void realmSet$ListItemCategoryName(String value) {
        this.ListItemCategoryName = value;
    }
}
