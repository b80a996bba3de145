package com.garbezo.openitem_facial_enrollment_sdk.lib;

import androidx.camera.core.ImageProxy;

import com.garbezo.openitem_facial_enrollment_sdk.lib.ui.GraphicOverlay;
import com.google.mlkit.common.MlKitException;

/** Analyses camera frames for the enrolment screen; it closes each frame it takes. */
public interface VisionImageProcessor {
    void processImageProxy(ImageProxy image, GraphicOverlay graphicOverlay) throws MlKitException;

    void stop();
}
