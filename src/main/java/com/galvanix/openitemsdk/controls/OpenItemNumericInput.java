/*
 * Numeric text input that parses its text to an int and checks it against an optional minimum and
 * maximum read from layout attributes. getValue strips formatting and caches the number in
 * valueAsInt. afterTextChanged calls getValue on each edit so that isValid can compare the cached
 * number against the bounds. initAfterInflate prepares the validation message and the tick's
 * visibility.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.EnumInputTypes;

public class OpenItemNumericInput extends OpenItemInputControl {

    /**
     * Last number parsed by getValue; isValid reads this cached value rather than parsing again,
     * so it is only current after getValue has run.
     */
    public int valueAsInt;

    /**
     * Both bounds at zero mean no range check; minInput also starts at 0.
     */
    public int minInput, maxInput = 0;

    public OpenItemNumericInput(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Falls back to INT only when the base class left no input type set.
        if (!inputType.hasValue())
            inputType = EnumInputTypes.INT;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemNumericInput, 0, 0);
        // Bounds default to 0..1000 when the attributes are absent, so a range check is active
        // unless both are set to 0.
        maxInput = a.getInt(R.styleable.OpenItemNumericInput_maxInput, 1000);
        minInput = a.getInt(R.styleable.OpenItemNumericInput_minInput, 0);
        a.recycle();

        init(context);
    }

    @Override
    public boolean hasValue() {
        return !TextUtils.isEmpty(tvValue.getText());
    }

    @Override
    public Object getValue() {
        if (TextUtils.isEmpty(tvValue.getText()))
            return null;

        try {
            // Non-digit characters are removed before parsing, so "1,200" becomes 1200; a leading
            // minus sign is kept. Text with no digits or too many digits falls back to returning
            // the raw text.
            String text = tvValue.getText().toString().trim();
            String digits = StringHelper.toDigitsOnly(text);
            // "-1,200" keeps its sign and parses to -1200, while a minus anywhere but the start is
            // dropped with the other non-digits.
            valueAsInt = Integer.parseInt(text.startsWith("-") ? "-" + digits : digits);
            return valueAsInt;
        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
            // On failure the raw CharSequence is returned, so callers may receive a value that is
            // not an Integer.
            return tvValue.getText();
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();

        // The message is stored as the tick view's tag and a custom validation string takes
        // precedence, e.g. label Quantity with bounds 0..1000 gives "Specify the Quantity. Value
        // must be between 0 and 1000".
        if (StringHelper.isNullOrEmpty(validation)) {
            if (minInput == 0 && maxInput == 0)
                tvValueValid.setTag("Specify the " + valueLabel);
            else
                tvValueValid.setTag("Specify the " + valueLabel + ". Value must be between " + minInput + " and " + maxInput);
        } else {
            tvValueValid.setTag(validation);
        }

        // if required set to valid
        if (self.required || minInput != 0 || maxInput != 0) {
            tvValueValid.setVisibility(VISIBLE);
            // For optional fields with a range, the tick is shown but disabled.
            if (!self.required)
                tvValueValid.setEnabled(false);
        }
    }

    @Override
    public boolean isValid() {
        boolean result = super.isValid();

        // if we have specified min / max value
        if (result && !TextUtils.isEmpty(tvValue.getText())) {
            if (minInput != 0 || maxInput != 0) {
                if(valueAsInt < minInput || valueAsInt > maxInput)
                    result = false;
                else
                    result = true;
            }

        }

        return result;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);

        // refreshes valueAsInt for the range check
        if (self.required || minInput != 0 || maxInput != 0) {
            this.getValue();
        }

        // Listeners receive the parsed Integer, the raw text when parsing fails, or null when the
        // field is empty.
        if (openItemInputControlListener != null)
            openItemInputControlListener.onOpenItemInputControlValueChanged(self, self.getValue(), true);
    }
}
