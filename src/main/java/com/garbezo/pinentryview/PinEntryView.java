/*
 * Sets up an EditText for numeric, centred, single-line entry and installs two input filters: a
 * digits-only filter followed by a length limit of mDigits characters. setDigits rebuilds the
 * filters for the new limit and trims any existing text that is longer. Every constructor calls
 * init, so views made in code and views inflated from layout behave the same.
 */
package com.garbezo.pinentryview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of a one-time PIN: digits only, at most getDigits() of them (5 unless set); anything else
 * typed or pasted is dropped.
 */
public class PinEntryView extends AppCompatEditText {
    public static final int DEFAULT_DIGITS = 5;

    private int mDigits = DEFAULT_DIGITS;

    public PinEntryView(Context context) {
        super(context);
        init();
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        applyFilters();
    }

    private void applyFilters() {
        // Filters run in array order, so non-digits are removed before the length limit counts
        // characters.
        setFilters(new InputFilter[]{PinEntryView::digitsOnly, new InputFilter.LengthFilter(mDigits)});
    }

    private static CharSequence digitsOnly(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isDigit(c)) {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        // Returning null tells Android to accept the input unchanged. The reduced text is returned
        // only when a character was dropped, so pasting "12-34" inserts "1234".
        return changed ? kept : null;
    }

    public int getDigits() {
        return mDigits;
    }

    public void setDigits(int digits) {
        this.mDigits = digits;
        applyFilters();
        CharSequence text = getText();
        // Changing the filters does not re-filter text already present, so it is cut here:
        // setDigits(4) on "12345" leaves "1234".
        if (text != null && text.length() > digits) {
            setText(text.subSequence(0, digits));
        }
    }

    public void clearText() {
        setText("");
    }
}
