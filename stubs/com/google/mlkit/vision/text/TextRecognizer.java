/*
 * Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition): the served library needs an
 * androidx.core newer than this build's resource tool takes, and its model runs in native code only.
 */
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface TextRecognizer extends AutoCloseable {
    Task<Text> process(InputImage image);

    @Override
    void close();
}
