/*
 * A full-screen video player built in code. start launches it with the URL as an extra, and
 * onCreate centres a VideoView on a black frame, attaches a MediaController and begins playback.
 */
package com.galvanix.accesscontrol.modules.support;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays one video (the "video_url" extra) over the whole screen with the player's controls; it
 * closes when the video ends or cannot be played.
 */
public class FullScreenVideoActivity extends AppCompatActivity {
    public static final String EXTRA_VIDEO_URL = "video_url";

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, FullScreenVideoActivity.class).putExtra(EXTRA_VIDEO_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView video = new VideoView(this);
        // The player fills the width with a wrapped height and is centred on the black background.
        root.addView(video, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        String url = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        // A missing or empty URL closes the screen before any player is set up.
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        MediaController controller = new MediaController(this);
        controller.setAnchorView(video);
        video.setMediaController(controller);
        video.setOnCompletionListener(mp -> finish());
        video.setOnErrorListener((mp, what, extra) -> {
            finish();
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            return true;
        });
        video.setVideoURI(Uri.parse(url));
        // Calling start before the video is prepared is allowed; VideoView starts playing once it
        // is ready.
        video.start();
    }
}
