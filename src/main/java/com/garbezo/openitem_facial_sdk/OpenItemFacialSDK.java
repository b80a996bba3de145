/*
 * Holds one process-wide instance that wraps a face similarity classifier built from a model
 * asset, plus static helpers that start the verification, detection and identification activities
 * with their settings in Intent extras. init must run first: enrollment and in-memory
 * identification reach the classifier through getInstance(). Enrollment takes a Base64 image or a
 * bitmap and normalizes it to 112×112. It then computes embeddings, writes them as one CSV line in
 * the embeddings directory under the app's external files, and registers them with the classifier.
 * Activities are started with request codes 2002 to 2004, and getActivityResult reads the returned
 * Intent.
 */
package com.garbezo.openitem_facial_sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.openitem_facial_sdk.lib.FacialVerificationResult;
import com.garbezo.openitem_facial_sdk.lib.classifier.FacialClassifier;
import com.garbezo.openitem_facial_sdk.lib.classifier.SimilarityClassifier;
import com.garbezo.openitem_facial_sdk.lib.utils.ImageUtils;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class OpenItemFacialSDK {

    /**
     * Used as both width and height in every normalize call, and passed to the classifier factory.
     */
    public static final int TF_OD_API_INPUT_SIZE = 112;
    public static final boolean TF_OD_API_IS_QUANTIZED = false;
    public static final String TF_OD_API_MODEL_FILE = "mobile_face_net.tflite";
    /**
     * Appended to the getExternalFilesDir(null) path by string concatenation, so both slashes
     * matter. For example, ".../files" + "/embeddings/" gives ".../files/embeddings/".
     */
    public static final String EMBEDDING_DIR = "/embeddings/";

    public static final String EXTRA_FACIAL_VERIFICATION_RESULT = "EXTRA_FACIAL_VERIFICATION_RESULT";
    public static final String EXTRA_IDENTIFICATION_SET = "EXTRA_IDENTIFICATION_SET";
    public static final String CAMERA_SIDE = "CAMERA_SIDE";
    public static final String FRONT  = "front";
    public static final String BACK = "back";

    /**
     * The identification intents use these OPERATION_ keys, while the verification and detection
     * intents use the VERIFICATION_TIMEOUT and VERIFY_MAXIMUM_DISTANCE keys below.
     */
    public static final String OPERATION_TIMEOUT = "OPERATION_TIMEOUT";

    public static final String OPERATION_VALID_MAXIMUM_DISTANCE = "OPERATION_VALID_MAXIMUM_DISTANCE";

    /**
     * Same key for both Verification & Detection
     */
    public static final String VERIFICATION_TIMEOUT = "VERIFICATION_TIMEOUT";
    public static final String VERIFY_MAXIMUM_DISTANCE = "VERIFY_MAXIMUM_DISTANCE";
    public static final String EXTRA_VERIFICATION_EXCEPTION = "EXTRA_VERIFICATION_EXCEPTION";
    public static final String EXTRA_VERIFY_IMAGE_BASE_64 = "EXTRA_VERIFY_IMAGE_BASE_64";
    /**
     * The stored key string differs from the constant's name, so readers must use the constant
     * rather than its spelling.
     */
    public static final String EXTRA_VERIFY_FILE_PATH = "VERIFY_FILE_PATH";

    /**
     * Mutable and false by default. Every normalize call reads it, so changing it affects all
     * later enrollment, verification and identification.
     */
    public static boolean MAINTAIN_ASPECT;

    public static final int RESULT_CODE_OPENITEM_FACIAL_VERIFICATION = 2002;
    public static final int RESULT_CODE_OPENITEM_FACIAL_IDENTIFICATION = 2003;
    public static final int RESULT_CODE_OPENITEM_FACIAL_DETECTION = 2004;

    private static OpenItemFacialSDK mInstance;

    private static final String TAG = "OpenItemFacialSDK";

    /**
     * Stays null if FacialClassifier.create throws, because the constructor catches the exception.
     * getClassifier then returns null.
     */
    private SimilarityClassifier mClassifier;

    private OpenItemFacialSDK(FragmentActivity activity) {
        try {
            mClassifier =
                    FacialClassifier.create(
                            activity,
                            activity.getAssets(),
                            TF_OD_API_MODEL_FILE,
                            EMBEDDING_DIR,
                            TF_OD_API_INPUT_SIZE,
                            TF_OD_API_IS_QUANTIZED);
        } catch (final Exception e) {
            e.printStackTrace();
            Log.d(TAG, "Unable to Initialize Classifier: ${ex.toString()}");
        }
    }

    public SimilarityClassifier getClassifier() {
        return mClassifier;
    }

    public void clearEmbeddings(FragmentActivity activity) {
        // Works on the classifier only; the activity argument is not used.
        mClassifier.clearEmbeddings();
    }

    public HashMap<String, SimilarityClassifier.Recognition> getRegisteredFaces() {
        return mClassifier.getRegisteredFaces();
    }

    public static OpenItemFacialSDK getInstance() {
        return mInstance;
    }

    /**
     * Only the first call builds the instance, and later calls return it whatever activity they
     * pass. If an UnsatisfiedLinkError occurs, mInstance and embedding_dir stay null, the
     * directory step is skipped, and null is returned.
     */
    public static OpenItemFacialSDK init(FragmentActivity activity) {
        if (mInstance == null) {
            File embedding_dir = null;
            try {
                mInstance = new OpenItemFacialSDK(activity);
                embedding_dir = new File(activity.getExternalFilesDir(null) + EMBEDDING_DIR);
            } catch (UnsatisfiedLinkError ex) {
                ex.printStackTrace();
            }
            try {
                // mkdirs runs only when the directory is missing. The log lines appear when it
                // already existed or was created.
                if(embedding_dir != null && (!embedding_dir.exists() ? embedding_dir.mkdirs() : true)) {
                    Log.d(TAG, "Directory Created: " + embedding_dir.getAbsolutePath());
                    Log.d(TAG, "Initialize TFLITE MODEL");
                }
            } catch (Exception e) {
                Log.e(TAG, "Unable to create directory: " + embedding_dir.getAbsolutePath());
            }
        }

        return mInstance;
    }


    /**
     * Only builds the Intent and does not start it. The Base64 image travels in the extra itself,
     * while Verify saves a normalized file and passes its path instead.
     */
    public static Intent getIntent(
            Context context,
            String imageBase64,
            float distance,
            int timeout
    ) {
        Intent intent = new Intent(context, VerificationActivity.class);
        intent.putExtra(EXTRA_VERIFY_IMAGE_BASE_64, imageBase64);
        intent.putExtra(VERIFICATION_TIMEOUT, timeout);
        intent.putExtra(VERIFY_MAXIMUM_DISTANCE, distance);
        return intent;
    }

    public static Intent getIntent(
            Context context,
            String imageBase64,
            float distance,
            int timeout,
            String identificationSet
    ) {
        Intent intent = new Intent(context, VerificationActivity.class);
        intent.putExtra(EXTRA_VERIFY_IMAGE_BASE_64, imageBase64);
        intent.putExtra(VERIFICATION_TIMEOUT, timeout);
        intent.putExtra(VERIFY_MAXIMUM_DISTANCE, distance);
        intent.putExtra(EXTRA_IDENTIFICATION_SET, identificationSet);
        return intent;
    }

    public static Completable Verify(FragmentActivity activity, String base64, String identificationSet, float distance, int timeout) {
        // Uses the back camera by default.
        return Verify(activity, base64, identificationSet, distance, timeout, BACK);
    }

    /**
     * Holds the subscription from the most recent Verify; each new subscription replaces it.
     */
    private static Disposable disposable;

    /**
     * Nothing runs until the Completable is subscribed. The image is decoded from Base64,
     * normalized to 112×112, saved as enroll.png, and its path is sent to VerificationActivity.
     * Completion only means that the activity was launched; the verification result arrives later
     * through onActivityResult with request code 2002.
     */
    public static Completable Verify(FragmentActivity activity, String base64, String identificationSet, float distance, int timeout, String cameraSide) {
        return Completable.create(emitter -> {
            Log.d(TAG, "Verify: " + base64);
            try {
                byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                disposable = ImageUtils.normalize(activity, bitmap, TF_OD_API_INPUT_SIZE, TF_OD_API_INPUT_SIZE, MAINTAIN_ASPECT)
                        .subscribe((resultBitmap, throwable) -> {
                    Log.d(TAG, "On Image Normalized");
                    if(throwable == null) {
                        String fileName = "enroll.png";
                        String filePath = ImageUtils.saveBitmap(activity, resultBitmap, fileName);

                        Intent intent = new Intent(activity, VerificationActivity.class);
                        intent.putExtra(EXTRA_VERIFY_FILE_PATH, filePath);
                        intent.putExtra(VERIFICATION_TIMEOUT, timeout);
                        intent.putExtra(VERIFY_MAXIMUM_DISTANCE, distance);
                        intent.putExtra(EXTRA_IDENTIFICATION_SET, identificationSet);
                        intent.putExtra(CAMERA_SIDE, cameraSide);
                        Log.d(TAG, "Starting Activity");
                        activity.startActivityForResult(intent, RESULT_CODE_OPENITEM_FACIAL_VERIFICATION);
                        emitter.onComplete();
                    }
                    else {
                        Log.e(TAG, "Exception: " + String.valueOf(throwable));
                        emitter.onError(throwable);
                    }
                });
            }
            catch (Exception ex) {
                Log.d(TAG, "Exception: " + ex);
                emitter.onError(ex);
            }
        });
    }

    public static void Detect(FragmentActivity activity, int timeout) {
        Detect(activity, timeout, BACK);
    }

    public static void Detect(FragmentActivity activity, int timeout, String cameraSide) {
        try {
            // Failures to start the activity are only logged, so the caller gets no signal.
            Intent intent = new Intent(activity, FaceDetectionActivity.class);
            intent.putExtra(VERIFICATION_TIMEOUT, timeout);
            intent.putExtra(CAMERA_SIDE, cameraSide);
            Log.d(TAG, "Starting Activity");
            activity.startActivityForResult(intent, RESULT_CODE_OPENITEM_FACIAL_DETECTION);
        }
        catch (Exception ex) {
            Log.d(TAG, "Exception: " + ex);
        }
    }

    public static void Identify(FragmentActivity activity, float distance, int timeout, List<String> products){
        // The list is joined with commas, so ["a","b"] becomes "a,b". A null list becomes an empty
        // string.
        if(products != null) {
            Identify(activity, distance, timeout, String.join(",", products));
        } else {
            Identify(activity, distance, timeout, "");
        }
    }

    public static void Identify(FragmentActivity activity, float distance, int timeout, String products) {
        Identify(activity, distance, timeout, products, BACK);
    }

    /**
     * Puts the timeout and distance under the OPERATION_ keys, not the VERIFICATION_ keys used by
     * Verify and Detect.
     */
    public static void Identify(FragmentActivity activity, float distance, int timeout, String products, String cameraSide) {
        Intent intent = new Intent(activity, IdentificationActivity.class);
        intent.putExtra(OPERATION_TIMEOUT, timeout);
        intent.putExtra(OPERATION_VALID_MAXIMUM_DISTANCE, distance);
        intent.putExtra(EXTRA_IDENTIFICATION_SET, products);
        intent.putExtra(CAMERA_SIDE, cameraSide);
        activity.startActivityForResult(intent, RESULT_CODE_OPENITEM_FACIAL_IDENTIFICATION);
    }

    public static void Identify(FragmentActivity activity, float distance, int timeout) {
        Identify(activity, distance, timeout, "");
    }

    /**
     * Although this is an instance method, it reads the classifier through getInstance(), so init
     * must have run. The steps are: decode Base64, normalize to 112×112, call recognizeImage, then
     * check the first recognition.
     */
    public Single<SimilarityClassifier.Recognition> Identify(
            FragmentActivity activity,
            String imageBase64,
            float minimumDistance) {
        return Single.<Bitmap>create(emitter -> {
            try {
                byte[] decodedString = Base64.decode(imageBase64, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                emitter.onSuccess(bitmap);
            }
            catch (Exception ex) {
                Log.e(TAG, "Exception: 2 " + ex);
                emitter.onError(ex);
            }
        })
        .flatMap(bitmapObservable ->
                ImageUtils.normalize(activity, bitmapObservable, TF_OD_API_INPUT_SIZE, TF_OD_API_INPUT_SIZE, MAINTAIN_ASPECT))
        .flatMap(bitmapSingle ->
                Single.<SimilarityClassifier.Recognition>create(emitter -> {
                    List<SimilarityClassifier.Recognition> recognitions = getInstance().mClassifier.recognizeImage(bitmapSingle, false, minimumDistance);
                    if(recognitions.size() > 0) {
                        SimilarityClassifier.Recognition recognition = recognitions.get(0);
                        Log.d("Identify", "Recognitions: " + recognitions.size());
                        // The match must be strictly closer than the limit. With minimumDistance
                        // 1.0, a distance of 0.8 succeeds and a distance of 1.0 fails.
                        if(recognition.getDistance() < minimumDistance) {
                            Log.d("Identify", "Identification Found: " + recognition);
                            emitter.onSuccess(recognition);
                        }
                        else {
                            Log.d("Identify", "IdentificationNotFound");
                            emitter.onError(new Exception("IdentificationNotFoundException"));
                        }
                    } else {
                        emitter.onError(new Exception("IdentificationNotFoundException"));
                    }
                }));
    }

    /**
     * Emits true whenever the file loads as a bitmap and normalizes, and fails if either step
     * fails. The classifier and the stored embeddings are not consulted.
     */
    public static Single<Boolean> isEnrolled(Context context, String enrolledImagePath) {
        return ImageUtils.asBitmap(enrolledImagePath)
                .flatMap(bitmapSingle ->
                        ImageUtils.normalize(context, bitmapSingle, TF_OD_API_INPUT_SIZE, TF_OD_API_INPUT_SIZE, MAINTAIN_ASPECT))
                .flatMap(embeddings -> Single.just(true));
    }

    public static Completable Enroll(
            Context context,
            String id,
            String imageBase64) {
        // A null or empty id fails at once, without decoding the image.
        if (id != null && !"".equalsIgnoreCase(id)) {
            return Single.<Bitmap>create(emitter -> {
                try {
                    byte[] decodedString = Base64.decode(imageBase64, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    emitter.onSuccess(bitmap);
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            })
            .flatMap(bitmapObservable ->
                    ImageUtils.normalize(context, bitmapObservable, TF_OD_API_INPUT_SIZE, TF_OD_API_INPUT_SIZE, MAINTAIN_ASPECT))
            .flatMapCompletable(bitmap -> {
                // getInstance() is checked here, after normalization has finished. A null instance
                // turns into an InitException error.
                if (getInstance() == null) {
                    return Completable.error(new Exception("InitException"));
                } else {
                    return Completable.create(emitter -> {
                        SimilarityClassifier.Recognition recognition = getInstance().mClassifier.calcEmbeddings(bitmap);
                        recognition.setTitle(id);
                        float[] embeddings = recognition.getEmbeddings();
                        // An empty embedding array is an error, and then nothing is written or
                        // registered.
                        if (embeddings.length > 0) {
                            try {
                                // Write the user embedding as a CSV line: id followed by the values
                                String fileName = "facial_embedding_" + id + ".csv";
                                File embedding_dir = new File(context.getExternalFilesDir(null) + EMBEDDING_DIR);
                                // The directory is not created here; init creates it, and without
                                // it enrollment fails.
                                if (embedding_dir.exists()) {
                                    try {
                                        File file = embeddingFile(embedding_dir, fileName);
                                        FileWriter fw = new FileWriter(file);
                                        StringBuilder sb = new StringBuilder();
                                        // Example line: id "42" with embeddings {0.1, -0.5} gives
                                        // "42,0.1,-0.5" with no trailing newline. FileWriter
                                        // truncates the file, so enrolling the same id again
                                        // replaces its line.
                                        sb.append(id);
                                        for (float embedding : embeddings) {
                                            sb.append("," + embedding);
                                        }
                                        fw.write(sb.toString());
                                        fw.flush();
                                        fw.close();
                                        Log.d("Enroll", "Successfully Written Embedding: " + file.getAbsolutePath());
                                        // Registration happens only after the file write succeeds,
                                        // so a failed write leaves the classifier unchanged.
                                        getInstance().mClassifier.register(id, recognition);
                                        emitter.onComplete();
                                    } catch (Exception ex) {
                                        emitter.onError(ex);
                                    }
                                } else {
                                    emitter.onError(new Exception("InvalidDirectoryException"));
                                }
                            } catch (Exception ex) {
                                emitter.onError(ex);
                            }
                        } else {
                            emitter.onError(new Exception("InvalidEmbeddingsException"));
                        }
                    });
                }
            });
        } else {
            return Completable.error(new Exception("InvalidIdentifierException"));
        }
    }

    /**
     * Does the same as the Base64 overload without decoding, and it also skips the empty-id check.
     */
    public static Completable Enroll(Context context, String id, Bitmap bitmap) {
        return ImageUtils.normalize(context, bitmap, TF_OD_API_INPUT_SIZE, TF_OD_API_INPUT_SIZE, MAINTAIN_ASPECT)
        .flatMapCompletable(newBitmap -> {
            if (getInstance() == null) {
                return Completable.error(new Exception("InitException"));
            } else {
                return Completable.create(emitter -> {
                    SimilarityClassifier.Recognition recognition = getInstance().mClassifier.calcEmbeddings(newBitmap);
                    recognition.setTitle(id);
                    float[] embeddings = recognition.getEmbeddings();
                    if (embeddings.length > 0) {
                        try {
                            // Write the user embedding as a CSV line: id followed by the values
                            String fileName = "facial_embedding_" + id + ".csv";
                            File embedding_dir = new File(context.getExternalFilesDir(null) + EMBEDDING_DIR);
                            if (embedding_dir.exists()) {
                                try {
                                    File file = embeddingFile(embedding_dir, fileName);
                                    FileWriter fw = new FileWriter(file);
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(id);
                                    for (float embedding : embeddings) {
                                        sb.append("," + embedding);
                                    }
                                    fw.write(sb.toString());
                                    fw.flush();
                                    fw.close();
                                    Log.d("Enroll", "Successfully Written Embedding: " + file.getAbsolutePath());
                                    getInstance().mClassifier.register(id, recognition);
                                    emitter.onComplete();
                                } catch (Exception ex) {
                                    emitter.onError(ex);
                                }
                            } else {
                                emitter.onError(new Exception("InvalidDirectoryException"));
                            }
                        } catch (Exception ex) {
                            emitter.onError(ex);
                        }
                    } else {
                        emitter.onError(new Exception("InvalidEmbeddingsException"));
                    }
                });
            }
        });
    }

    /**
     * Resolves the file and requires its canonical parent to be the canonical embeddings
     * directory. For example, id "a/b" gives a parent of ".../facial_embedding_a", which does not
     * match, so an IOException is thrown and the enrollment errors.
     */
    private static File embeddingFile(File dir, String fileName) throws IOException {
        File file = new File(dir, fileName);
        File parent = file.getCanonicalFile().getParentFile();
        if (parent == null || !parent.equals(dir.getCanonicalFile())) {
            throw new IOException("InvalidIdentifierException");
        }
        return file;
    }

    /**
     * Returns null when data is null. Otherwise it returns a wrapper whose result may still be
     * null.
     */
    public static ActivityResult getActivityResult(Intent data) {
        if(data != null) {
            return new ActivityResult(data);
        }
        return null;
    }

    public static class ActivityResult {

        /**
         * Stays null when the Intent has no result extra under EXTRA_FACIAL_VERIFICATION_RESULT.
         */
        private FacialVerificationResult mResult;

        public ActivityResult(Intent data) {
            if(data != null && data.getParcelableExtra(EXTRA_FACIAL_VERIFICATION_RESULT) != null) {
                mResult = data.getParcelableExtra(EXTRA_FACIAL_VERIFICATION_RESULT);
            }
        }

        public FacialVerificationResult getResult() {
            return mResult;
        }
    }
}
