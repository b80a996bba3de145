/*
 * Builds a slider row in code: a header with the label, the current value and a red marker, set
 * above a SeekBar. Each progress change, whether from the user or from setValue, redraws the value
 * and marker through showValue and then goes to the listener. Tapping the marker is passed to the
 * listener's onValidClick, and the marker's tag carries the prompt text. The maximum given to the
 * constructor reaches the SeekBar only when setSliderMax is called.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A labelled slider for a whole number from 0 to its maximum (box sizes, weight). Its marker
 * (tvQuantityValid, enabled) shows while the value is still 0, and its tag says what to do.
 */
public class SliderControl extends LinearLayout {

    public interface SliderControlListener {
        void onProgressChanged(SliderControl sliderControl, SeekBar seekBar, int progress, boolean fromUser);

        void onValidClick(SliderControl sliderControl, View view);
    }

    public final String code;
    public final TextView tvLabel;
    public final TextView tvValue;
    public final TextView tvQuantityValid;
    public final SeekBar seekBar;
    private final int max;

    /**
     * code names the slider to its listener; label also builds the marker's tag, e.g. "Weight"
     * gives "Please set the Weight.".
     */
    public SliderControl(Context context, String code, String label, int max, SliderControlListener listener) {
        super(context);
        this.code = code;
        this.max = max;
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        tvLabel = new TextView(context);
        tvLabel.setText(label);
        tvValue = new TextView(context);
        tvValue.setGravity(Gravity.END);
        tvQuantityValid = new TextView(context);
        tvQuantityValid.setText(" ! ");
        tvQuantityValid.setTextColor(Color.WHITE);
        tvQuantityValid.setBackgroundColor(Color.RED);
        tvQuantityValid.setTag("Please set the " + label + ".");
        header.addView(tvLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(tvValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        header.addView(tvQuantityValid, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvQuantityValid.setOnClickListener(v -> {
            if (listener != null) listener.onValidClick(this, v);
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                showValue(progress);
                // The value is shown before the listener runs, so a listener that reads tvValue
                // sees the new number.
                if (listener != null) listener.onProgressChanged(SliderControl.this, bar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Starts at 0, so the marker is visible and enabled until a value above 0 is set.
        showValue(0);
    }

    /**
     * Until this runs, the SeekBar keeps its own default maximum, not the one passed in.
     */
    public void setSliderMax() {
        seekBar.setMax(max);
    }

    public void setValue(int value) {
        seekBar.setProgress(value);
        // The SeekBar clamps the value to its range, so the shown number is read back rather than
        // taken from the argument; e.g. 150 with a maximum of 100 shows 100.
        showValue(seekBar.getProgress());
    }

    public int getValue() {
        return seekBar.getProgress();
    }

    private void showValue(int value) {
        tvValue.setText(String.valueOf(value));
        // Invisible rather than gone keeps the header's width steady when the marker hides.
        tvQuantityValid.setEnabled(value <= 0);
        tvQuantityValid.setVisibility(value <= 0 ? VISIBLE : INVISIBLE);
    }
}
