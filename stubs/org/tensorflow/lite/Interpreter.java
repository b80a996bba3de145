/*
 * Stand-in for TensorFlow Lite's Interpreter (org.tensorflow:tensorflow-lite): its runtime is native
 * code built for Android devices only, so no model can be run here and creating an interpreter fails.
 */
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.Map;

public final class Interpreter implements AutoCloseable {
    public Interpreter(ByteBuffer model) {
        throw new IllegalStateException("TensorFlow Lite runtime is not available");
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        throw new IllegalStateException("TensorFlow Lite runtime is not available");
    }

    @Override
    public void close() {
    }
}
