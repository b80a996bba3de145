/*
 * Declares paired get and set accessors for one stored gallery photo: its own guid, its gallery's
 * guid and name, a position, a photo link, its creator and two timestamps. Each getter has a
 * setter of the same type.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface {
    public String realmGet$PhotoGalleryPhotoGuid();
    public String realmGet$PhotoGalleryGuid();
    public String realmGet$PhotoGalleryName();
    /**
     * Sequence is a primitive int, so it can never be null.
     */
    public int realmGet$Sequence();
    public String realmGet$PhotoUrl();
    public String realmGet$CreatedBySystemUserName();
    public Date realmGet$CreationDate();
    public Date realmGet$LastEditDate();
    public void realmSet$PhotoGalleryPhotoGuid(String value);
    public void realmSet$PhotoGalleryGuid(String value);
    public void realmSet$PhotoGalleryName(String value);
    public void realmSet$Sequence(int value);
    public void realmSet$PhotoUrl(String value);
    public void realmSet$CreatedBySystemUserName(String value);
    public void realmSet$CreationDate(Date value);
    public void realmSet$LastEditDate(Date value);
}
