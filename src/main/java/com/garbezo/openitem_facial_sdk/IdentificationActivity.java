package com.garbezo.openitem_facial_sdk;

import com.garbezo.openitem_facial_sdk.lib.classifier.SimilarityClassifier;

/** Identifies the face before the camera among the enrolled faces; the result names who it is. */
public class IdentificationActivity extends FacialCameraActivity {
    @Override
    protected SimilarityClassifier prepareClassifier() {
        return OpenItemFacialSDK.getInstance().getClassifier();
    }

    @Override
    protected float maximumDistance() {
        return getIntent().getFloatExtra(OpenItemFacialSDK.OPERATION_VALID_MAXIMUM_DISTANCE, 1.0f);
    }

    @Override
    protected int timeoutSeconds() {
        return getIntent().getIntExtra(OpenItemFacialSDK.OPERATION_TIMEOUT, 10);
    }
}
