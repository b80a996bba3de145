package com.galvanix.openitemsdk.helpers;

import android.net.Uri;

/** An image of the gallery picker: selected or not, and in which order it was picked (-1: not). */
public class GalleryImage {
    private final Uri uri;
    private boolean selected;
    private int order = -1;

    public GalleryImage(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() { return uri; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public int getOrder() { return order; }
    /**
     * The order is -1 while the image is not selected; selection and order are set separately, so
     * callers keep both in step.
     */
    public void setOrder(int order) { this.order = order; }
}
