/*
 * Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition): the recognition model is
 * not available here, so every image fails with MlKitException UNAVAILABLE, as ML Kit reports a model
 * it cannot load.
 */
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient() {
        return new TextRecognizer() {
            @Override
            public com.google.android.gms.tasks.Task<Text> process(com.google.mlkit.vision.common.InputImage image) {
                return Tasks.forException(new MlKitException("Text recognition model is not available",
                        MlKitException.UNAVAILABLE));
            }

            @Override
            public void close() {
            }
        };
    }
}
