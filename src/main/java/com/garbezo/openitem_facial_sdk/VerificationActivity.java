package com.garbezo.openitem_facial_sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garbezo.openitem_facial_sdk.lib.classifier.SimilarityClassifier;

import java.util.HashMap;

/** Verifies that the face before the camera is the enrolled face saved at EXTRA_VERIFY_FILE_PATH. */
public class VerificationActivity extends FacialCameraActivity {
    static final String ENROLLED = "enrolled";

    /** The shared classifier's other faces, set aside while this screen matches the given face alone. */
    private final HashMap<String, SimilarityClassifier.Recognition> mSetAside = new HashMap<>();
    private SimilarityClassifier mClassifier;

    @Override
    protected SimilarityClassifier prepareClassifier() {
        SimilarityClassifier classifier = OpenItemFacialSDK.getInstance().getClassifier();
        Bitmap enrolled = BitmapFactory.decodeFile(getIntent().getStringExtra(OpenItemFacialSDK.EXTRA_VERIFY_FILE_PATH));
        if (classifier == null || enrolled == null) {
            return null;
        }
        mClassifier = classifier;
        mSetAside.putAll(classifier.getRegisteredFaces());
        classifier.getRegisteredFaces().clear();
        classifier.register(ENROLLED, classifier.calcEmbeddings(enrolled));
        return classifier;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mClassifier != null) {
            // The given face leaves the shared classifier, and the faces set aside come back.
            mClassifier.getRegisteredFaces().remove(ENROLLED);
            mClassifier.getRegisteredFaces().putAll(mSetAside);
        }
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
