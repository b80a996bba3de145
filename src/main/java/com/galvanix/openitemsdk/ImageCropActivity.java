/*
 * Lets the user crop a picture, passed in by its FileDir extra, in a DocumentScannerView. The crop
 * is scaled to fit a maximum size, saved to the app's external Pictures folder, and its path is
 * returned to the caller. onCreate loads the bitmap and wires the crop button. A tap runs
 * processImage on a worker thread, which crops and then posts scaling, saving and result building
 * back to the UI thread before close() finishes. When a scan control has been registered through
 * the static setter, the crop is also stored as a document on OpenItemData's current work item.
 */
package com.galvanix.openitemsdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.labters.documentscanner.DocumentScannerView;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemDocumentScanControl;
import com.galvanix.openitemsdk.helpers.ImageHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.DocumentScanContract;

import java.util.Date;

public class ImageCropActivity extends AppCompatActivity {
    DocumentScannerView documentScanner;

    ImageView resultImage;
    Button btnImageCrop;
    ProgressBar progressBar;

    String photoPath;

    Bitmap image;
    Intent data;
    PhotoHelper photoHelper;
    Bitmap bitmap;
    /**
     * Bounds for the scaled result. onCreate overrides them only with height or width extras from
     * 1 to 599, while processImage later accepts any positive extra.
     */
    int maxHeight = ImageHelper.getDefaultHeight();
    int maxWidth = ImageHelper.getDefaultWidth();

    /**
     * Static, so a control set through any instance is seen by every later crop until it is
     * replaced. While it is null, processImage skips document creation.
     */
    private static OpenItemDocumentScanControl documentScanControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);

        documentScanner = findViewById(R.id.document_scanner);
        // The drawing cache enabled here is released in close() through destroyDrawingCache.
        documentScanner.setDrawingCacheEnabled(true);
        documentScanner.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

        btnImageCrop = findViewById(R.id.btnImageCrop);
        progressBar = findViewById(R.id.progressBar);
        resultImage = findViewById(R.id.result_image);

        photoHelper = new PhotoHelper(this, null);

        // Missing extras give an empty path, so loading is skipped, bitmap stays null and the
        // activity finishes at once.
        String fileDir = getIntent().getExtras() != null ? getIntent().getExtras().getString("FileDir") : "";
        if (!StringHelper.isNullOrEmpty(fileDir)) {
            bitmap = photoHelper.assetToBitmap(fileDir, getContentResolver());
        }

        if (bitmap == null) {
            finish();
            return;
        }

        // getExtras() is non-null here, because reaching this line needs a loaded bitmap, which
        // needs a non-empty FileDir from the extras. A missing height extra reads as 0 and keeps
        // the default.
        int newHeight = getIntent().getExtras().getInt("height");
        if (newHeight > 0 && newHeight < 600)
            maxHeight = newHeight;

        int newWidth = getIntent().getExtras().getInt("width");
        if (newWidth > 0 && newWidth < 600)
            maxWidth = newWidth;

        documentScanner.setOnLoadListener(isLoading -> {
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // Returns null to satisfy the listener's return type.
            return null;
        });

        if (bitmap != null) {
            documentScanner.setImage(bitmap);
        }

        btnImageCrop.setOnClickListener(v -> {
            if (documentScanner == null || progressBar == null || resultImage == null || btnImageCrop == null) {
                return;
            }

            // Hides the old result, shows progress and disables the button so a second tap cannot
            // start another crop while one runs. Only processImage's error path turns the button
            // back on.
            resultImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            btnImageCrop.setEnabled(false);

            // Cropping runs off the UI thread, and every view change after it goes through
            // runOnUiThread.
            new Thread(this::processImage).start();
        });
    }

    private void processImage() {
        if (documentScanner == null) return;

        try {
            image = documentScanner.getCroppedImage();
        } catch (Exception e) {
            // If cropping throws, the user gets a toast and the button back unless the activity is
            // finishing. The activity stays open for another try.
            if(!UIHelper.isFinishingOrNull(this)) {
                runOnUiThread(() -> {
                    Toast.makeText(this, "Error processing image", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    btnImageCrop.setEnabled(true);
                });
            }
            return;
        }

        runOnUiThread(() -> {

            // A non-null data is what lets close() finish the activity, so it is set before any
            // scaling or saving.
            data = new Intent();

            if (getIntent().getExtras() != null) {
                int newHeight = getIntent().getExtras().getInt("height");
                if (newHeight > 0)
                    maxHeight = newHeight;

                int newWidth = getIntent().getExtras().getInt("width");
                if (newWidth > 0)
                    maxWidth = newWidth;
            }

            if (image != null) {

                // Fits the crop inside maxWidth x maxHeight while keeping its aspect ratio: width
                // is tried first, then height if that overflows. With limits 500x400, a 2000x1000
                // crop (ratio 2.0) becomes 500x250. A 1000x2000 crop (ratio 0.5) first gives
                // 500x1000, which exceeds 400, so it becomes 200x400.
                float aspectRatio = (float) image.getWidth() / image.getHeight();
                int newWidth = maxWidth;
                int newHeight = (int) (newWidth / aspectRatio);

                if (newHeight > maxHeight) {
                    newHeight = maxHeight;
                    newWidth = (int) (newHeight * aspectRatio);
                }

                image = Bitmap.createScaledBitmap(image, newWidth, newHeight, true);
                // The base64 copy only feeds processDocument; the saved file path is what the
                // caller receives.
                String photoBase64 = image != null ? PhotoHelper.bitmapToBase64(image) : null;

                if (image != null) {
                    photoPath = photoHelper.bitmapToAsset(image, getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                }

                if(documentScanControl != null) {
                    processDocument(photoBase64);
                }
            }
            // close() runs even when the crop came back null. In that case photoPath stays unset
            // and no OK result is returned.
            close();
        });
    }

    /**
     * Runs on the UI thread and needs documentScanControl set and a current work item. The control
     * gets the photo and a copy through a temporary ImageView. The record takes its photo data
     * back from the control and uses the work item GUID for both GUID fields and one timestamp for
     * both dates. The control name serves as metadata and as the key under which the record is
     * appended.
     */
    private void processDocument(String photoBase64)
    {
        // Create a document from this photo.
        documentScanControl.setPhotoBase64(photoBase64);

        ImageView outImageView = new ImageView(this);
        outImageView.setImageBitmap(image);
        documentScanControl.copyDocument(outImageView);

        DocumentScanContract newDoc = new DocumentScanContract();
        newDoc.PhotoGuid = newDoc.WorkItemGuid = OpenItemData.getInstance().currentWorkItem.workItemGuid.toString();
        newDoc.PhotoData = documentScanControl.getPhotoBase64Image();
        newDoc.CreationDate = newDoc.DateLogged = new Date();
        newDoc.Metadata = documentScanControl.name;

        OpenItemData.getInstance().currentWorkItem.appendAdditionalData(
                documentScanControl.name,
                newDoc);
    }

    private void close() {
        try {
            documentScanner.destroyDrawingCache();

            // data is non-null only after processImage has posted its result; before that, this
            // method only drops the drawing cache.
            if (data != null) {
                Log.d("ImageCropActivity", "Returning to activity: " +
                        (getCallingActivity() != null ? getCallingActivity().getShortClassName() : "Unknown"));

                // Without a saved path no result is set, so the caller gets the default
                // RESULT_CANCELED.
                if (!StringHelper.isNullOrEmpty(photoPath)) {
                    data = new Intent();
                    data.putExtra("photoPath", photoPath);
                    setResult(Activity.RESULT_OK, data);
                }

                finish();
            }
        } catch (Exception e) {
            Log.e("ImageCropActivity", "Error closing activity", e);
        }
    }

    public void setDocumentScanControl(OpenItemDocumentScanControl control) {
        documentScanControl = control;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        finishActivity(Activity.RESULT_CANCELED);
    }
}
