package com.garbezo.openitem_facial_enrollment_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.garbezo.openitem_facial_enrollment_sdk.lib.FacialEnrollmentResult;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * Captures a face to enrol: from the camera (FacialEnrollmentActivity, result with request code
 * REQUEST_CODE_ENROLL) or from a picture. Either way exactly one face must be seen; the face is
 * saved as a JPEG in the app's files and its Uri returned.
 */
public class OpenItemFacialEnrollmentSDK {
    public static final int REQUEST_CODE_ENROLL = 20001;
    public static final String EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI";
    public static final String EXTRA_ERROR = "EXTRA_ERROR";

    public static void Enroll(Activity activity) {
        activity.startActivityForResult(new Intent(activity, FacialEnrollmentActivity.class), REQUEST_CODE_ENROLL);
    }

    public static void Enroll(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), FacialEnrollmentActivity.class), REQUEST_CODE_ENROLL);
    }

    /** Finds the one face in the picture and saves it; the result carries the error otherwise. */
    public static Single<FacialEnrollmentResult> Enroll(Context context, Uri image) {
        return Single.fromCallable(() -> {
            try (InputStream in = context.getContentResolver().openInputStream(image)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    return new FacialEnrollmentResult(new Exception("The picture could not be read"));
                }
                List<Face> faces = Tasks.await(FaceDetection.getClient(new FaceDetectorOptions.Builder()
                        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE).build())
                        .process(InputImage.fromBitmap(bitmap, 0)));
                if (faces.size() != 1) {
                    return new FacialEnrollmentResult(new Exception(faces.isEmpty() ? "No Faces Detected" : "More than one face in the picture"));
                }
                return new FacialEnrollmentResult(saveFace(context, bitmap, faces.get(0).getBoundingBox()));
            } catch (Exception e) {
                return new FacialEnrollmentResult(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Saves the face (its box, kept inside the picture) as a JPEG and returns its Uri. */
    static Uri saveFace(Context context, Bitmap picture, Rect box) throws Exception {
        Rect face = new Rect(box);
        if (!face.intersect(0, 0, picture.getWidth(), picture.getHeight())) {
            throw new Exception("The face is outside the picture");
        }
        Bitmap cropped = Bitmap.createBitmap(picture, face.left, face.top, face.width(), face.height());
        File file = new File(context.getFilesDir(), "facial_enrollment_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return Uri.fromFile(file);
    }

    public static ActivityResult getActivityResult(Intent data) {
        return data == null || !(data.hasExtra(EXTRA_IMAGE_URI) || data.hasExtra(EXTRA_ERROR)) ? null : new ActivityResult(data);
    }

    public static class ActivityResult {
        private final Uri mImageUri;
        private final Exception mError;

        public ActivityResult(Intent data) {
            mImageUri = data.getParcelableExtra(EXTRA_IMAGE_URI);
            mError = (Exception) data.getSerializableExtra(EXTRA_ERROR);
        }

        public Exception getError() {
            return mError;
        }

        public Uri getImageURI() {
            return mImageUri;
        }
    }
}
