package com.galvanix.openitemsdk.lib.identification;

/** A kind of identity document a person can be captured with. */
public interface IdentificationType {
    /**
     * The text that names this document type.
     */
    String getLabel();

    /** A new screen part that captures this document's number. */
    IdentificationCaptureFragment getFragment();

    /** Whether this type is offered on this device. */
    boolean register();
}
