/*
 * Builds its layout in code, a CropImageView above an OK button, asks the system for an image on
 * first start and returns the crop as a file Uri in the cache. The picked image's Uri survives
 * recreation in the saved state and is decoded again in onCreate, because the picker is launched
 * only when there is no saved state. Every failure ends through finishWithError with
 * CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and the exception, while backing out of the picker ends as
 * RESULT_CANCELED.
 */
package com.garbezo.openitemcore.ui.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * The cropper's screen: asks for an image (ACTION_GET_CONTENT), shows it in a CropImageView and, on
 * "OK", saves the crop as a JPEG in the cache and returns its file Uri.
 */
public class CropImageActivity extends AppCompatActivity {
    private static final int REQUEST_PICK_IMAGE = 1;
    private static final String KEY_IMAGE_URI = "image_uri";
    private CropImageView mCropImageView;
    private Uri mImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCropImageView = new CropImageView(this);
        // The shape arrives in the intent as a CropShape constant name and defaults to RECTANGLE
        // when absent; any other name makes valueOf throw here.
        mCropImageView.setCropShape(CropImageView.CropShape.valueOf(
                getIntent().getStringExtra(CropImage.EXTRA_CROP_SHAPE) == null
                        ? CropImageView.CropShape.RECTANGLE.name() : getIntent().getStringExtra(CropImage.EXTRA_CROP_SHAPE)));
        mCropImageView.setFixAspectRatio(getIntent().getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false));

        Button crop = new Button(this);
        crop.setText(android.R.string.ok);
        crop.setOnClickListener(v -> finishWithCrop());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with weight 1 gives the cropper all the space above the button.
        root.addView(mCropImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(crop);
        setContentView(root);

        // Only a fresh start launches the picker; otherwise every recreation would open it again.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(pick, REQUEST_PICK_IMAGE);
        } else {
            // Decoded again from the saved Uri, because the bitmap itself is not saved.
            mImageUri = savedInstanceState.getParcelable(KEY_IMAGE_URI);
            if (mImageUri != null) {
                try (InputStream in = getContentResolver().openInputStream(mImageUri)) {
                    mCropImageView.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (Exception ex) {
                    finishWithError(ex);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE) {
            return;
        }
        // The picker was backed out of or returned no data, so there is nothing to crop and the
        // screen ends cancelled.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it cannot decode; this turns that case into an
            // error result.
            if (bitmap == null) {
                throw new IllegalArgumentException("Not an image: " + data.getData());
            }
            mCropImageView.setImageBitmap(bitmap);
            // Stored only after a successful decode, so the saved state never points at an image
            // that failed to load.
            mImageUri = data.getData();
        } catch (Exception ex) {
            finishWithError(ex);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_IMAGE_URI, mImageUri);
    }

    private void finishWithCrop() {
        try {
            Bitmap cropped = mCropImageView.getCroppedImage();
            if (cropped == null) {
                throw new IllegalStateException("No image to crop");
            }
            // A millisecond timestamp makes each crop a new file, so earlier results are not
            // overwritten.
            File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // JPEG at quality 90; any transparency in the crop is lost.
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            setResult(Activity.RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(out)));
            finish();
        } catch (Exception ex) {
            finishWithError(ex);
        }
    }

    private void finishWithError(Exception ex) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_RESULT_ERROR, ex));
        finish();
    }
}
