package com.garbezo.openitem_facial_sdk;

import com.garbezo.openitem_facial_sdk.lib.classifier.SimilarityClassifier;

/** Looks for an enrolled face before the camera, with the enrolled faces and the default distance. */
public class FaceDetectionActivity extends FacialCameraActivity {
    @Override
    protected SimilarityClassifier prepareClassifier() {
        return OpenItemFacialSDK.getInstance().getClassifier();
    }

    @Override
    protected float maximumDistance() {
        return getIntent().getFloatExtra(OpenItemFacialSDK.VERIFY_MAXIMUM_DISTANCE, 1.0f);
    }

    @Override
    protected int timeoutSeconds() {
        return getIntent().getIntExtra(OpenItemFacialSDK.VERIFICATION_TIMEOUT, 10);
    }
}
