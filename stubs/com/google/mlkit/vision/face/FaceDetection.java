/*
 * Stand-in for ML Kit face detection (com.google.mlkit:face-detection): the detection model is not
 * available here, so every image fails with MlKitException UNAVAILABLE, as ML Kit reports a model it
 * cannot load.
 */
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public final class FaceDetection {
    private FaceDetection() {
    }

    /**
     * The options are ignored: no image ever reaches a detector.
     */
    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector() {
            @Override
            public Task<List<Face>> process(InputImage image) {
                return Tasks.forException(new MlKitException("Face detection model is not available",
                        MlKitException.UNAVAILABLE));
            }

            @Override
            public void close() {
            }
        };
    }
}
