package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm entity linking a list item to a category, with both sides' names copied alongside their
 * GUIDs.
 */
public class AdditionalListItemCategory extends RealmObject {

	/**
	 * Primary key, so it must be set before the object is stored and must be unique across all
	 * such links.
	 */
	@PrimaryKey
	private String AdditionalListItemCategoryGuid;

	private String ListItemGuid;
	private String ListItemTitle;
	private String ListItemCategoryGuid;
	private String ListItemCategoryName;
	/**
	 * Sequence defaults to 0 when never set, so unset entries sort together at the start.
	 */
	private int Sequence;
	private Date CreationDate;
	private Date LastEditDate;
	private String CreatedBySystemUserName;


	/**
	 * Realm needs a public no-argument constructor to create managed instances.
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



}
