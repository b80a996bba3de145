package com.galvanix.openitemsdk.helpers.communication;

/**
 * A display item that can carry a photo: as bytes, as base64 text or at a URL on the server.
 */
public interface IPhotoDisplayItem extends IDisplayItem {
    boolean hasImage();
    byte[] getImage();
    void setImage(byte[] image);
    /**
     * A second way to set the same image as setImage, starting from base64 text.
     */
    void setImageBase64(String base64);
    String getPhotoUrl();
}
