/*
 * Shows one image over the whole screen from the path in its starting intent, loaded through Glide
 * with a portrait placeholder, and closes when the close button is pressed.
 */
package com.galvanix.openitemsdk.controls;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;

/** Shows the image at the "image_path" extra (a URL or a file) over the whole screen. */
public class FullScreenImageActivity extends Activity {

    public static final String EXTRA_IMAGE_PATH = "image_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_image);
        ImageView image = findViewById(R.id.iv_preview_image);
        String path = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        // Without the extra nothing is loaded, so the view keeps whatever the layout gives it.
        if (path != null) {
            Glide.with(this).load(path).placeholder(R.drawable.missing_profile_portrait).into(image);
        }
        View close = findViewById(R.id.btnIvClose);
        close.setOnClickListener(v -> finish());
    }
}
