package com.galvanix.openitemsdk.controls;

/** The on-screen scan button of a control, for devices without a hardware trigger. */
public interface OnSoftScanButton {
    void onClick();
}
