/*
 * Runs a photo-taking screen built on ScanBaseActivity. It sets the activity_take_photo layout
 * first, then runs the superclass onCreate, then registers itself with the photo control. If
 * either of the first two steps throws, the error is logged and shown in an alert, and creation
 * carries on.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.controls.OpenItemPhotoControl;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;

public class TakePhotoActivity extends ScanBaseActivity {

    protected OpenItemPhotoControl input_photoControl;

    @Override
    protected void onCreate(Bundle savedInstanceState ) {
        // Set before super.onCreate, so the superclass's logging during creation already uses this
        // tag.
        TAG = "TakePhotoActivity";
        try {
            // The layout must exist before super.onCreate, because that call looks up the title,
            // buttons and repeater by id.
            setContentView(R.layout.activity_take_photo);
        }
        catch ( Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
        }

        try {
            super.onCreate(savedInstanceState);
        }
        catch ( Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");
        }
        // The photo control is optional; without it, no photo listener is set.
        input_photoControl = findViewById(R.id.photo);
        if (input_photoControl != null) {
            input_photoControl.setOpenItemPhotoControlListener(this);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Looks up the repeater again once the window is attached; any exception goes to
            // ExceptionHelper instead of crashing.
            lin_repeater = (LinearLayout) findViewById(R.id.lin_repeater);

            if (lin_repeater != null) {

            }
        }
        catch ( Exception ex ) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    @Override
    public void onNfcDisabled() {

    }
}
