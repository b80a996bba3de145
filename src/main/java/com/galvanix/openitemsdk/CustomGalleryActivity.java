/*
 * Lets the user pick images from the device media store in a three-column grid and returns the
 * chosen content URIs to the caller. onCreate builds the views at once, or on API 23 to 32 only
 * after READ_EXTERNAL_STORAGE is granted, with onRequestPermissionsResult finishing the step or
 * closing the screen. initViews loads every image URI once, newest first, and hands the list to
 * GalleryImageAdapter. The done button reads the adapter's selection into the result intent, while
 * cancel just finishes.
 */
package com.galvanix.openitemsdk;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.helpers.GalleryImage;
import com.galvanix.openitemsdk.helpers.GalleryImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomGalleryActivity extends AppCompatActivity {
    /**
     * Matched in onRequestPermissionsResult; results for any other request code are passed to the
     * superclass.
     */
    private static final int READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 1;
    /**
     * Assigned only in initViews, which is also where the done button gets its listener, so
     * returnSelectedImages never runs before this is set.
     */
    private GalleryImageAdapter galleryImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_gallery);

        //-- Storage permission is requested between API 23 and API 32, where the manifest declares it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(Build.VERSION.SDK_INT < 33){
                // On API 23 to 32 the grid is built only after READ_EXTERNAL_STORAGE is held; if
                // it is missing, initViews waits for onRequestPermissionsResult, so the views stay
                // unbound until the user answers.
                if (this.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
                } else {
                    initViews();
                }
            } else {
                initViews();
            }
        } else {
            // Below API 23 permissions are granted at install time, so no runtime check is needed.
            initViews();
        }
    }

    private void initViews() {
        final Button btnDone = findViewById(R.id.btn_done);
        btnDone.setOnClickListener(v -> returnSelectedImages());

        final Button btnClose = findViewById(R.id.btn_cancel);
        // No setResult call here, so the caller receives RESULT_CANCELED with no data intent.
        btnClose.setOnClickListener(v -> finish());

        RecyclerView galleryRecyclerView = findViewById(R.id.gallery_recycler_view);

        //-- load all images only at the start
        List<GalleryImage> galleryImages = loadGalleryImages();

        galleryImageAdapter = new GalleryImageAdapter(this, galleryImages, 10, btnDone);
        galleryRecyclerView.setAdapter(galleryImageAdapter);
        // Three columns, vertical scrolling, not reversed, so the newest image from the DATE_ADDED
        // DESC query sits at the top left.
        galleryRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
    }

    /**
     * Builds one GalleryImage per row of the media store query. A null cursor or any exception is
     * logged instead of thrown, and the list gathered so far is returned, possibly empty, so
     * initViews still shows a grid.
     */
    private List<GalleryImage> loadGalleryImages() {
        List<GalleryImage> galleryImages = new ArrayList<>();

        //-- which image properties are we querying
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
        };

        // Create a cursor to query the media store for images
        try (Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
        )) {
            if (cursor != null) {
                // Only the _ID column is read from each row; its index is looked up once, before
                // the loop.
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);

                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    // The content URI is the collection URI with the row id appended, for example
                    // id 42 becomes the images URI ending in /42.
                    Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);

                    galleryImages.add(new GalleryImage(imageUri));
                }
            }
            else {
                Log.d("CustomGalleryActivity", "No images found in the media store");
            }
        }
        catch (Exception e) {
            Log.e("CustomGalleryActivity", "Error loading images from the media store", e);
        }

        Log.d("CustomGalleryActivity", "Loaded " + galleryImages.size() + " images from the media store");

        return galleryImages;
    }

    private void returnSelectedImages() {
        ArrayList<Uri> selectedImages = galleryImageAdapter.getSelectedImages();

        Intent resultIntent = new Intent();
        // The caller must read the list back under this same "selected_images" key.
        resultIntent.putParcelableArrayListExtra("selected_images", selectedImages);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial:
            // a toast is shown and the screen closes without a result.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initViews();
            } else {
                Toast.makeText(this, "Permission to read external storage denied", Toast.LENGTH_LONG).show();
                finish();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
