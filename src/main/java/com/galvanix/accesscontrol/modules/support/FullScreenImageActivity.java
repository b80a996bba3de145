/*
 * A full-screen image viewer built in code: a black frame holds a fitted ImageView, which Glide
 * loads from the path in the intent extra.
 */
package com.galvanix.accesscontrol.modules.support;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows one image (the "image_path" extra: a URL or a file path) over the whole screen; a tap
 * closes it.
 */
public class FullScreenImageActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGE_PATH = "image_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOnClickListener(v -> finish());
        // Both views listen because the image fills the frame and its own listener takes the tap,
        // so a tap anywhere closes the screen.
        image.setOnClickListener(v -> finish());
        setContentView(root);

        String path = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        // Without a path the activity closes at once, before Glide is asked to load anything.
        if (path == null || path.isEmpty()) {
            finish();
            return;
        }
        Glide.with(this).load(path).into(image);
    }
}
