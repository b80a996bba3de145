package com.garbezo.openitem_facial_sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garbezo.openitem_facial_sdk.lib.classifier.SimilarityClassifier;

/** Verifies that the face before the camera is the enrolled face saved at EXTRA_VERIFY_FILE_PATH. */
public class VerificationActivity extends FacialCameraActivity {
    static final String ENROLLED = "enrolled";

    @Override
    protected SimilarityClassifier prepareClassifier() {
        SimilarityClassifier classifier = OpenItemFacialSDK.getInstance().getClassifier();
        Bitmap enrolled = BitmapFactory.decodeFile(getIntent().getStringExtra(OpenItemFacialSDK.EXTRA_VERIFY_FILE_PATH));
        if (classifier == null || enrolled == null) {
            return null;
        }
        classifier.register(ENROLLED, classifier.calcEmbeddings(enrolled));
        return classifier;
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
