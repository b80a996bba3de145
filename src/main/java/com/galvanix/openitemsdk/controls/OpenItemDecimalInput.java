/*
 * Provides a numeric text input that accepts decimals and, when bounds are set, checks the parsed
 * value against a minimum and a maximum. The constructor reads the bounds, which default to 0 and
 * 1000, before init. initAfterInflate then sets a numeric keyboard and stores the message for the
 * validity tick. Each text change runs isValid, which parses the text through getValue into
 * valueAsDouble, and then passes the value to the listener.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.NumberHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class OpenItemDecimalInput extends OpenItemInputControl {
    public double maxInput;
    public double minInput;
    public int maxNumberOfDecimals;
    private static final String TAG = "OpenItemDecimalInput";
    /**
     * Holds the result of the last successful parse. getValue refreshes it, and isValid and
     * getFloatValue read it afterwards.
     */
    public double valueAsDouble;

    public OpenItemDecimalInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemDecimalInput, 0, 0);
        // Setting both bounds to 0 in the layout turns the range check off.
        maxInput = (double)(a.getFloat(R.styleable.OpenItemDecimalInput_maxInputDecimal, 1000));
        minInput = (double)(a.getFloat(R.styleable.OpenItemDecimalInput_minInputDecimal, 0));
        maxNumberOfDecimals = a.getInt(R.styleable.OpenItemDecimalInput_maxNumberOfDecimals, 2);
        a.recycle();

        init(context);
    }

    public boolean isValid() {
        boolean retValue = true;
        // A hidden (GONE) control, or one without a tick or text view, counts as valid.
        if (tvValueValid != null && getVisibility() != GONE && tvValue != null) {
            if (self.required || minInput != 0 || maxInput != 0) {
                getValue();
                // Bounds of 0 and 0 skip the range test, so only empty required text fails.
                // Otherwise, with bounds 0 and 1000, text 1500 parses to 1500.0, lies above 1000
                // and fails, and empty text fails only when the field is required.
                if (minInput == 0 && maxInput == 0) {
                    if (self.required && TextUtils.isEmpty(tvValue.getText().toString()))
                        retValue = false;
                }
                else if ((!TextUtils.isEmpty(tvValue.getText()) && (valueAsDouble < minInput || valueAsDouble > maxInput)) ||
                        (TextUtils.isEmpty(tvValue.getText()) && self.required)) {
                    retValue = false;
                }
            }
        }
        // An enabled tick marks the field as invalid.
        if (tvValueValid != null)
            tvValueValid.setEnabled(!retValue);
        return retValue;
    }

    /**
     * Returns null for empty text, a Double when parsing succeeds, or the raw text when it fails;
     * on failure valueAsDouble keeps its previous value.
     */
    public Object getValue()
    {
        if (TextUtils.isEmpty(tvValue.getText()))
            return null;
        else {
            try {
                valueAsDouble = NumberHelper.parseDouble(tvValue.getText().toString());

                NumberHelper.parseDoubleAsString(valueAsDouble);
                return valueAsDouble;
            } catch (NumberFormatException ex) {
                Log.d(TAG, "Could not parse " + ex);
                return tvValue.getText();
            }
        }
    }

    public float getFloatValue() {
        // Empty text returns null without touching valueAsDouble, so the float is then the last
        // parsed value, or 0 before any parse.
        getValue();
        return Double.valueOf(valueAsDouble).floatValue();
    }
    public void initAfterInflate()
    {
        super.initAfterInflate();
        if (tvValue != null) {
            tvValue.setImeOptions(EditorInfo.IME_ACTION_DONE);
            tvValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        if (tvValueValid != null) {
            // Without a custom validation text the tag gets a generated message. With label Weight
            // and the default bounds it reads "Specify the Weight. Value must be between 0.0 and
            // 1000.0", because concatenating a double prints its decimal part.
            if (StringHelper.isNullOrEmpty(validation)) {
                if (minInput == 0 && maxInput == 0)
                    tvValueValid.setTag("Specify the " + valueLabel);
                else
                    tvValueValid.setTag("Specify the " + valueLabel + ". Value must be between " + minInput + " and " + maxInput);
            }
            else
                tvValueValid.setTag(validation);
            // An optional field with a range still shows the tick, but it starts disabled because
            // empty optional text is valid.
            if (self.required || minInput != 0 || maxInput != 0) {
                tvValueValid.setVisibility(VISIBLE);
                if (!self.required)
                    tvValueValid.setEnabled(false);
            }
        }
    }

    public void afterTextChanged(Editable s) {
        // Notify everybody that the value has changed
        isValid();
        // isValid has already run, so the tick reflects the new text when the listener is told.
        // The listener receives whatever getValue returns, which can be null or the raw text.
        if (openItemInputControlListener != null)
            openItemInputControlListener.onOpenItemInputControlValueChanged(self, self.getValue(), true);
    }
}
