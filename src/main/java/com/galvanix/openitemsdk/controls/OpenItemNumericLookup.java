/*
 * Numeric field whose value is picked through a lookup that UIHelper attaches to the text view
 * with a minimum and a maximum. The constructor reads the bounds and the base input attributes,
 * then init inflates this control's own layout and wires the lookup. Picking a value clears the
 * tick and notifies the listener, and setMinValue or setMaxValue rebuild the lookup with the new
 * bounds. isValid parses the text, applies required-ness and the range, and reflects the outcome
 * in the tick.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;

public class OpenItemNumericLookup extends OpenItemInputControl {

    /**
     * Both bounds at zero mean no range, so only required-ness is checked.
     */
    public long quantityMin = 0;
    public long quantityMax = 0;

    public OpenItemNumericLookup(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemNumericLookup, 0, 0);
        // Defaults give a 0..1000 range when the attributes are missing.
        quantityMax = a.getInt(R.styleable.OpenItemNumericLookup_maxLookup, 1000);
        quantityMin = a.getInt(R.styleable.OpenItemNumericLookup_minLookup, 0);
        a.recycle();

        // Label, required flag and name are read here before init, so the lookup prompt built in
        // init already contains the label.
        a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemInputControl, 0, 0);
        valueLabel = a.getString(R.styleable.OpenItemInputControl_valueLabel);
        required = a.getBoolean(R.styleable.OpenItemInputControl_required, false);
        name = a.getString(R.styleable.OpenItemInputControl_name);
        a.recycle();

        init(context);
    }

    @Override
    public boolean isValid() {
        boolean result = true;

        // A control that is gone, or whose tick or value view is missing, counts as valid.
        if (tvValueValid != null && getVisibility() != View.GONE && tvValue != null) {
            if (self.required || quantityMin != 0 || quantityMax != 0) {
                // Both bounds at 0 means no range, so only required-ness is checked.
                if (quantityMin == 0 && quantityMax == 0) { // only check if required
                    // if required, and it is empty, return false
                    if (self.required && TextUtils.isEmpty(tvValue.getText()))
                        result = false;
                } else { // check if within range
                    // Empty and required fails; empty and optional passes; non-empty text is
                    // range-checked.
                    if (!TextUtils.isEmpty(tvValue.getText()) || !self.required) {
                        if (!TextUtils.isEmpty(tvValue.getText())) {
                            try {
                                // E.g. range 1..5 with text "7" gives false; text that does not
                                // parse is reported through ExceptionHelper and leaves the result
                                // true.
                                long value = Integer.parseInt(tvValue.getText().toString());
                                if (value < quantityMin || value > quantityMax)
                                    result = false;
                            } catch (NumberFormatException ex) {
                                ExceptionHelper.handleException(getContext(), ex);
                            }
                        }
                    } else {
                        result = false; // empty
                    }
                }
            }
        }

        // An enabled tick marks the field as invalid, so the tick is enabled exactly when the
        // result is false.
        if (tvValueValid != null)
            tvValueValid.setEnabled(!result);

        return result;
    }

    @Override
    public Object getValue() {
        if (TextUtils.isEmpty(tvValue.getText()))
            return null;

        try {
            // Unlike OpenItemNumericInput, the text is parsed as it stands, so formatted text such
            // as "1,200" fails and is returned raw.
            return Integer.parseInt(tvValue.getText().toString());
        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
            return tvValue.getText();
        }
    }

    /**
     * Inflates the lookup layout and binds the three views this class uses before initAfterInflate
     * runs.
     */
    @Override
    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.openitem_numeric_lookup, this, true);

        tvValue = rootView.findViewById(R.id.tv_value);
        tvValueLabel = rootView.findViewById(R.id.tv_value_label);
        tvValueValid = rootView.findViewById(R.id.tv_value_tick);

        initAfterInflate();

        UIHelper.createNumericLookup(context,
                tvValue,
                quantityMin,
                quantityMax,
                "Enter " + (valueLabel == null ? "" : valueLabel),
                (view, value) -> {
                    // A value picked from the lookup is treated as valid, and the listener
                    // receives the picked value directly.
                    self.tvValueValid.setEnabled(false);
                    if (self.openItemInputControlListener != null)
                        self.openItemInputControlListener.onOpenItemInputControlValueChanged(self, value, true);
                });
    }

    /**
     * Does not call the base handler; for required fields the tick is enabled only while the text
     * is empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (self.required)
            tvValueValid.setEnabled(TextUtils.isEmpty(tvValue.getText()));

        if (openItemInputControlListener != null)
            openItemInputControlListener.onOpenItemInputControlValueChanged(self, self.getValue(), true);
    }

    /**
     * The lookup is recreated so that the new maximum reaches it; validity is not recomputed here.
     */
    public void setMaxValue(int value){
        quantityMax = value;

        UIHelper.createNumericLookup(getContext(),
                tvValue,
                quantityMin,
                quantityMax,
                "Enter " + (valueLabel == null ? "" : valueLabel),
                (view, value2) -> {
                    self.tvValueValid.setEnabled(false);
                    if (self.openItemInputControlListener != null)
                        self.openItemInputControlListener.onOpenItemInputControlValueChanged(self, value2, true);
                });
    }

    /**
     * Same as setMaxValue, for the lower bound.
     */
    public void setMinValue(int value){
        quantityMin = value;

        UIHelper.createNumericLookup(getContext(),
                tvValue,
                quantityMin,
                quantityMax,
                "Enter " + (valueLabel == null ? "" : valueLabel),
                (view, value2) -> {
                    self.tvValueValid.setEnabled(false);
                    if (self.openItemInputControlListener != null)
                        self.openItemInputControlListener.onOpenItemInputControlValueChanged(self, value2, true);
                });
    }

    public OpenItemInputControlListener getOpenItemInputControlListener() {
        return openItemInputControlListener;
    }
}
