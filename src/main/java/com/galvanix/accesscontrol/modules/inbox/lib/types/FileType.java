package com.galvanix.accesscontrol.modules.inbox.lib.types;

/**
 * The kind of file an attachment's descriptor (URL or file name) names, as the type parsers tell
 * it; getName is the label an attachment of that kind is shown with when it has none of its own.
 */
public enum FileType {
    PDF("PDF Document"),
    /**
     * PNG and JPEG share the label "Image"; name() still tells them apart.
     */
    PNG("Image"),
    JPEG("Image"),
    MP4("Video"),
    LINK("Link"),
    Unknown("Attachment");

    private final String mName;

    FileType(String name) {
        this.mName = name;
    }

    public String getName() {
        return mName;
    }
}
