/*
 * Persists one photo of a photo gallery as a Realm object keyed by PhotoGalleryPhotoGuid. It
 * carries the owning gallery's guid and name, the photo URL, an ordering number, creation and
 * last-edit dates and the creating user's name. The plain getters and setters and the Realm
 * interface methods share these eight fields as their only state. No method validates or
 * transforms a value.
 */
package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface;

import java.util.Date;

public class PhotoGalleryPhoto extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface {

    /**
     * Realm keeps this value unique among stored PhotoGalleryPhoto objects. Storing a second photo
     * with the same guid through copyToRealm fails, while copyToRealmOrUpdate replaces the stored
     * one.
     */
    @PrimaryKey
    private String PhotoGalleryPhotoGuid;
    private String PhotoGalleryGuid;
    private String PhotoGalleryName;
    private String PhotoUrl;
    /**
     * A primitive int, so an unset sequence reads as 0 rather than null, unlike every other field
     * here.
     */
    private int Sequence;
    private Date CreationDate;
    private Date LastEditDate;
    private String CreatedBySystemUserName;

    public String getPhotoGalleryPhotoGuid() {
        return PhotoGalleryPhotoGuid;
    }

    public void setPhotoGalleryPhotoGuid(String photoGalleryPhotoGuid) {
        PhotoGalleryPhotoGuid = photoGalleryPhotoGuid;
    }

    public String getPhotoGalleryGuid() {
        return PhotoGalleryGuid;
    }

    public void setPhotoGalleryGuid(String photoGalleryGuid) {
        PhotoGalleryGuid = photoGalleryGuid;
    }

    public String getPhotoGalleryName() {
        return PhotoGalleryName;
    }

    public void setPhotoGalleryName(String photoGalleryName) {
        PhotoGalleryName = photoGalleryName;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public int getSequence() {
        return Sequence;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    /**
     * The Date is handed out and taken in by reference with no copy, so changing a returned Date
     * also changes this photo's creation date.
     */
    public Date getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(Date creationDate) {
        CreationDate = creationDate;
    }

    /**
     * The last-edit date is passed by reference in the same way as the creation date.
     */
    public Date getLastEditDate() {
        return LastEditDate;
    }

    public void setLastEditDate(Date lastEditDate) {
        LastEditDate = lastEditDate;
    }

    public String getCreatedBySystemUserName() {
        return CreatedBySystemUserName;
    }

    public void setCreatedBySystemUserName(String createdBySystemUserName) {
        CreatedBySystemUserName = createdBySystemUserName;
    }

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$PhotoGalleryPhotoGuid() {
        return this.PhotoGalleryPhotoGuid;
    }

    @Override
    public void realmSet$PhotoGalleryPhotoGuid(String value) {
        this.PhotoGalleryPhotoGuid = value;
    }

    @Override
    public String realmGet$PhotoGalleryGuid() {
        return this.PhotoGalleryGuid;
    }

    @Override
    public void realmSet$PhotoGalleryGuid(String value) {
        this.PhotoGalleryGuid = value;
    }

    @Override
    public String realmGet$PhotoGalleryName() {
        return this.PhotoGalleryName;
    }

    @Override
    public void realmSet$PhotoGalleryName(String value) {
        this.PhotoGalleryName = value;
    }

    /**
     * Sequence is the only field whose Realm accessors pass an int; the rest pass String or Date.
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
    public String realmGet$PhotoUrl() {
        return this.PhotoUrl;
    }

    @Override
    public void realmSet$PhotoUrl(String value) {
        this.PhotoUrl = value;
    }

    @Override
    public String realmGet$CreatedBySystemUserName() {
        return this.CreatedBySystemUserName;
    }

    @Override
    public void realmSet$CreatedBySystemUserName(String value) {
        this.CreatedBySystemUserName = value;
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
