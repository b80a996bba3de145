/*
 * Turns a face bitmap into a 192-number embedding with a TensorFlow Lite interpreter and finds the
 * enrolled face nearest to it by Euclidean distance. create maps the model from assets and fills
 * mRegistered from the CSV files in the embedding directory. register adds faces in memory only,
 * while clearEmbeddings empties both the map and the directory. The input size and quantized flag
 * must match the model, because they fix the size and layout of the input buffer.
 */
package com.garbezo.openitem_facial_sdk.lib.classifier;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import org.tensorflow.lite.Interpreter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Face recognition with a face embedding model (MobileFaceNet, TensorFlow Lite): a face image becomes
 * a vector of OUTPUT_SIZE numbers, and faces are matched by the distance between their vectors.
 * Enrolled faces are kept in memory and as facial_embedding_*.csv files (id, then the numbers).
 */
public class FacialClassifier implements SimilarityClassifier {
    /**
     * Length of every embedding the model writes. A stored embedding of another length is compared
     * only over the shared leading part.
     */
    private static final int OUTPUT_SIZE = 192;
    /**
     * Together with IMAGE_STD this maps a channel value 0..255 to -1..0.9921875; for example, 255
     * gives (255-128)/128.
     */
    private static final float IMAGE_MEAN = 128.0f;
    private static final float IMAGE_STD = 128.0f;

    private final Interpreter mInterpreter;
    private final int mInputSize;
    private final boolean mQuantized;
    private final File mEmbeddingDir;
    private final HashMap<String, Recognition> mRegistered = new HashMap<>();

    private FacialClassifier(Interpreter interpreter, int inputSize, boolean quantized, File embeddingDir) {
        mInterpreter = interpreter;
        mInputSize = inputSize;
        mQuantized = quantized;
        mEmbeddingDir = embeddingDir;
    }

    /** Loads the model from the app's assets and the faces enrolled before; throws when the model is missing. */
    public static SimilarityClassifier create(Context context, AssetManager assets, String modelFile,
                                              String embeddingDir, int inputSize, boolean isQuantized) throws IOException {
        Interpreter interpreter = new Interpreter(loadModel(assets, modelFile));
        FacialClassifier classifier = new FacialClassifier(interpreter, inputSize, isQuantized,
                new File(context.getExternalFilesDir(null) + embeddingDir));
        classifier.loadEmbeddings();
        return classifier;
    }

    private static MappedByteBuffer loadModel(AssetManager assets, String modelFile) throws IOException {
        try (AssetFileDescriptor fd = assets.openFd(modelFile);
             FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            // Maps only this asset's byte range, read-only, and the mapping stays valid after the
            // stream closes. openFd works only for assets stored uncompressed.
            return in.getChannel().map(FileChannel.MapMode.READ_ONLY, fd.getStartOffset(), fd.getDeclaredLength());
        }
    }

    private void loadEmbeddings() throws IOException {
        // A missing directory makes listFiles return null, which leaves nothing to load.
        File[] files = mEmbeddingDir.listFiles((dir, name) -> name.startsWith("facial_embedding_") && name.endsWith(".csv"));
        if (files == null) return;
        for (File file : files) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                // Only the first line is read: "alice,0.1,0.2" gives id alice and embedding [0.1,
                // 0.2]. The id is the map key, so when two files share an id, the last one read
                // wins.
                String[] values = reader.readLine().split(",");
                float[][] embedding = new float[1][values.length - 1];
                for (int i = 1; i < values.length; i++) {
                    embedding[0][i - 1] = Float.parseFloat(values[i]);
                }
                Recognition recognition = new Recognition(values[0], values[0], -1f, null);
                recognition.setExtra(embedding);
                mRegistered.put(values[0], recognition);
            }
        }
    }

    @Override
    public Recognition calcEmbeddings(Bitmap bitmap) {
        // Wraps the embedding only; no comparison with enrolled faces is made.
        Recognition recognition = new Recognition("0", "", -1f, null);
        recognition.setExtra(embed(bitmap));
        return recognition;
    }

    private float[][] embed(Bitmap bitmap) {
        // Three channels per pixel, one byte each when quantized and otherwise a 4-byte float. An
        // input size of 112 gives 37632 or 150528 bytes.
        ByteBuffer input = ByteBuffer.allocateDirect(mInputSize * mInputSize * 3 * (mQuantized ? 1 : 4));
        // The interpreter reads multi-byte values in native byte order.
        input.order(ByteOrder.nativeOrder());
        int[] pixels = new int[mInputSize * mInputSize];
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, mInputSize, mInputSize, true);
        scaled.getPixels(pixels, 0, mInputSize, 0, 0, mInputSize, mInputSize);
        for (int pixel : pixels) {
            // Splits the ARGB int into red, green and blue, dropping alpha; channels are written
            // pixel by pixel in RGB order.
            int[] rgb = {(pixel >> 16) & 0xFF, (pixel >> 8) & 0xFF, pixel & 0xFF};
            for (int c : rgb) {
                if (mQuantized) {
                    // Quantized models receive each channel value as a single raw byte.
                    input.put((byte) c);
                } else {
                    input.putFloat((c - IMAGE_MEAN) / IMAGE_STD);
                }
            }
        }
        float[][] embedding = new float[1][OUTPUT_SIZE];
        Map<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, embedding);
        // Output tensor 0 is written into embedding, which is why it is shaped [1][OUTPUT_SIZE].
        mInterpreter.runForMultipleInputsOutputs(new Object[]{input}, outputs);
        return embedding;
    }

    /** The closest enrolled face (its distance), or none when nobody is enrolled. */
    @Override
    public List<Recognition> recognizeImage(Bitmap image, boolean storeExtra, float alpha) {
        float[][] embedding = embed(image);
        List<Recognition> result = new ArrayList<>();
        String best = null;
        float bestDistance = Float.MAX_VALUE;
        for (Map.Entry<String, Recognition> entry : mRegistered.entrySet()) {
            float[] known = entry.getValue().getEmbeddings();
            float sum = 0;
            // Euclidean distance, where smaller means more alike: [1, 2] against [4, 6] gives
            // sqrt(9 + 16) = 5.
            for (int i = 0; i < Math.min(known.length, embedding[0].length); i++) {
                float d = embedding[0][i] - known[i];
                sum += d * d;
            }
            float distance = (float) Math.sqrt(sum);
            // The strict comparison keeps the first of equal distances in map iteration order.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = entry.getKey();
            }
        }
        // No threshold is applied here: the nearest face is returned however far away it is, so
        // the caller must judge the distance.
        if (best != null) {
            Recognition recognition = new Recognition("0", best, bestDistance, null);
            // With storeExtra the probe's embedding is attached, so the caller can register it.
            if (storeExtra) recognition.setExtra(embedding);
            result.add(recognition);
        }
        return result;
    }

    @Override
    public void register(String name, Recognition recognition) {
        // Memory only; nothing is written to the CSV files, and an existing name is replaced.
        mRegistered.put(name, recognition);
    }

    @Override
    public HashMap<String, Recognition> getRegisteredFaces() {
        // Returns the live map, not a copy, so changes made by the caller change what
        // recognizeImage compares against.
        return mRegistered;
    }

    @Override
    public void clearEmbeddings() {
        mRegistered.clear();
        // Deletes every file with this prefix, whatever its extension.
        File[] files = mEmbeddingDir.listFiles((dir, name) -> name.startsWith("facial_embedding_"));
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
