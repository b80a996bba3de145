/*
 * Lets the user edit the weight and dimensions of one box in the current work item's document,
 * then hands the box's position back. onCreate reads the box index from the "BOX_POSITION" extra
 * and takes that BoxDimensionsItem from the shared OpenItemData singleton. It then fills the
 * container with four sliders. Each slider's listener writes its progress straight into that
 * shared item, so edits take effect while the user drags and stay in place if the activity is left
 * without Done. Done runs validate and returns RESULT_OK with the same position only if validation
 * passes.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.SliderControl;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class BoxDimensions extends AppCompatActivity {
    private static final String TAG = "BoxDimensions";
    protected TextView tvWorkItemTitle = null;
    protected Button bDone;
    LinearLayout lContainer;
    /**
     * The box being edited is the element held in the work item's boxes list, so every write
     * through this field changes that shared object.
     */
    private BoxDimensionsItem boxDimensionsItem;
    /**
     * The index is read from the launching intent and put back in the result, so the caller knows
     * which box changed; getInt yields 0 when the extra is absent.
     */
    private int boxPosition;

    /**
     * Scans the container's children in the order they were added and stops at the first
     * SliderControl whose tvQuantityValid is enabled. It shows the info alert for that view and
     * returns false, so an enabled indicator blocks Done. A missing container also returns false,
     * and then Done never finishes.
     */
    protected boolean validate() {
        if (lContainer == null) return false;
        for (int i = 0; i < lContainer.getChildCount(); i++) {
            View view = lContainer.getChildAt(i);
            if (view instanceof SliderControl) {
                SliderControl sliderControl = (SliderControl) view;
                if (sliderControl.tvQuantityValid.isEnabled()) {
                    UIHelper.showTagInfoAlert(this, sliderControl.tvQuantityValid);
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_box_dimensions);

            tvWorkItemTitle = findViewById(R.id.tvWorkItemTitle);

            lContainer = findViewById(R.id.lin_container);

            bDone = findViewById(R.id.button_done);
            // When validation fails, nothing is finished or returned; the alert raised inside
            // validate is the only feedback.
            bDone.setOnClickListener(v -> {
                if (validate()) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("BOX_POSITION", boxPosition);

                    setResult(RESULT_OK, returnIntent);

                    finish();
                }
            });

            // Without extras, boxPosition keeps 0, boxDimensionsItem stays null and the title is
            // left as the layout set it.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                boxPosition = extras.getInt("BOX_POSITION");
                boxDimensionsItem = OpenItemData.getInstance().currentWorkItem.document.boxes.get(boxPosition);
                if (tvWorkItemTitle != null) {
                    tvWorkItemTitle.setText(boxDimensionsItem.barcode);
                }
            }

            // Children are added kilos first, then width, height and length. This is both the
            // on-screen order and the order in which validate checks them.
            if (lContainer != null) {
                SliderControl sliderControl = getSliderControl();
                lContainer.addView(sliderControl);

                SliderControl scCase = new SliderControl(this, "W", "Width", 100, new SliderControl.SliderControlListener() {
                    @Override
                    public void onProgressChanged(SliderControl sliderControl, SeekBar seekBar, int progress, boolean fromUser) {
                        boxDimensionsItem.width = progress;
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Box width updated: " + boxDimensionsItem.width);
                    }

                    @Override
                    public void onValidClick(SliderControl sliderControl, View view) {
                        UIHelper.showTagInfoAlert(BoxDimensions.this, view);
                    }
                });
                scCase.setSliderMax();
                scCase.setValue(boxDimensionsItem.width);
                lContainer.addView(scCase);

                SliderControl scHeight = new SliderControl(this, "H", "Height", 100, new SliderControl.SliderControlListener() {
                    @Override
                    public void onProgressChanged(SliderControl sliderControl, SeekBar seekBar, int progress, boolean fromUser) {
                        boxDimensionsItem.height = progress;
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Box height updated: " + boxDimensionsItem.height);
                    }

                    // Tapping the height or length indicator does nothing, unlike kilos and width,
                    // whose handlers show the info alert.
                    @Override
                    public void onValidClick(SliderControl sliderControl, View view) {
                    }
                });
                scHeight.setSliderMax();
                scHeight.setValue(boxDimensionsItem.height);
                lContainer.addView(scHeight);

                SliderControl scLength = new SliderControl(this, "L", "Length", 100, new SliderControl.SliderControlListener() {
                    @Override
                    public void onProgressChanged(SliderControl sliderControl, SeekBar seekBar, int progress, boolean fromUser) {
                        boxDimensionsItem.length = progress;
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Box length updated: " + boxDimensionsItem.length);
                    }

                    @Override
                    public void onValidClick(SliderControl sliderControl, View view) {
                    }
                });
                scLength.setSliderMax();
                scLength.setValue(boxDimensionsItem.length);
                lContainer.addView(scLength);

            }
        } catch (Exception ex) {
            // Any failure during setup is only logged with its message; the activity stays open
            // with whatever views were built before the exception.
            Crashlytics.getInstance().log(Log.ERROR, TAG, "BoxDimensions Create " + ex.getMessage());
        }
    }

    /**
     * Builds the kilos slider the same way as the dimension sliders, passing 500 instead of 100 as
     * its numeric argument and writing progress into the item's kilos field. Grams are never
     * changed by this screen.
     */
    private SliderControl getSliderControl() {
        SliderControl scKilos = new SliderControl(this, "Kilos", "Kilos", 500, new SliderControl.SliderControlListener() {
            @Override
            public void onProgressChanged(SliderControl sliderControl, SeekBar seekBar, int progress, boolean fromUser) {
                boxDimensionsItem.kilos = progress;
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Box kilos updated: " + boxDimensionsItem.kilos);
            }

            @Override
            public void onValidClick(SliderControl sliderControl, View view) {
                UIHelper.showTagInfoAlert(BoxDimensions.this, view);
            }
        });
        scKilos.setSliderMax();
        scKilos.setValue(boxDimensionsItem.kilos);

        return scKilos;
    }
}
