/*
 * Screen for capturing a drawing on top of ScanBaseActivity. onCreate sets the content view before
 * calling super.onCreate, showing an alert dialog if either step throws. It then finds the draw
 * control and, when the layout has a clear-drawing container, shows it and wires its button to
 * clear the drawing. On commit the drawing is encoded as a Base64 string keyed by the control's
 * name. When the launching intent carries EXTRAS_IS_DIALOG and validation passes, the string is
 * returned as the activity result. Otherwise it is appended to the current work item's additional
 * data before the base commit runs.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemDrawControl;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class DrawActivity extends ScanBaseActivity
{
    private OpenItemDrawControl input_drawData;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // TAG is set first so that log lines written during the base setup carry this screen's
        // name.
        TAG = "DrawActivity";

        try
        {
            // The layout is inflated before super.onCreate, so the base setup runs with these
            // views already attached.
            setContentView(R.layout.activity_draw);
        }
        catch (Exception ex)
        {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(
                    _activity,
                    "Error",
                    "An error in onCreate. setContentView");
        }

        try{
            // A failure here is logged and shown in a dialog, and the rest of onCreate still runs.
            super.onCreate(savedInstanceState);
        }
        catch (Exception ex)
        {
            Log.e(TAG, "onCreate", ex );
            DialogHelper.showAlertDialog(
                    _activity,
                    "Error",
                    "An error in super.onCreate.");
        }

        // The clear button and commitWorkItem both use this control without a null check.
        input_drawData = findViewById(R.id.draw);

        try{
            RelativeLayout relativeLayout_button_clear_drawing = findViewById(R.id.layout_button_clear_drawing);

            // The clear container is optional in the layout, and the button is wired only when
            // both the container and the button are found.
            if(relativeLayout_button_clear_drawing != null){
                relativeLayout_button_clear_drawing.setVisibility(View.VISIBLE);

                button_clear_drawing = findViewById(R.id.button_clear_drawing);
                if(button_clear_drawing != null){
                    button_clear_drawing.setOnClickListener((View view) -> {
                        onClearClick();
                    });
                }
            }
        }
        catch(Exception ex){
            ExceptionHelper.handleException(this, ex);
        }
    }

    protected void onClearClick(){
        input_drawData.clearDrawing();
    }

    @Override
    protected void attachOpenItemControls(LinearLayout layout){
        super.attachOpenItemControls(layout);
    }

    @Override
    protected boolean validate()
    {
        return super.validate();
    }

    /**
     * NFC being disabled needs no handling on this screen.
     */
    @Override
    public void onNfcDisabled()
    {

    }

    protected Button button_clear_drawing;

    @Override
    protected void commitWorkItem()
    {
        try {

            // origin is the base class's launching intent; the EXTRAS_IS_DIALOG extra selects
            // returning a result instead of committing a work item.
            if (origin != null && origin.hasExtra("EXTRAS_IS_DIALOG")) {
                // If validation fails, nothing is returned and the activity stays open.
                if (validate() == true) {

                    Intent result_intent = new Intent();
                    // The extra's key is the draw control's name, so the caller reads the drawing
                    // under that name.
                    result_intent.putExtra(input_drawData.name, input_drawData.getDrawingBase64String());

                    setResult(RESULT_OK, result_intent);
                    finish();
                }
            }
            else {


                WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
                // With no current work item the drawing is not stored, but the base commit still
                // runs.
                if (workItem != null) {
                    // pass the drawing as additional data
                    workItem.appendAdditionalData(input_drawData.name, input_drawData.getDrawingBase64String());
                }


                super.commitWorkItem();
            }

        }catch (Exception ex){
            // Errors are only logged and recorded, so the user sees no message and the activity
            // does not finish.
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Draw error: " + ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }
    }
}
