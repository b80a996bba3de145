/*
 * Stand-in for ML Kit face detection (com.google.mlkit:face-detection): the served library needs an
 * androidx.core newer than this build's resource tool takes, and its model runs in native code only.
 * A detected face: where it is and how the head is turned.
 */
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;
    private final float headEulerAngleY;

    public Face(Rect boundingBox, float headEulerAngleY) {
        this.boundingBox = boundingBox;
        this.headEulerAngleY = headEulerAngleY;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }
}
