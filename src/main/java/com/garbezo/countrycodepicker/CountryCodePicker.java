/*
 * Shows the selected country as its ISO code and calling code, and lets the user pick another from
 * a dialog of every region libphonenumber supports. All selection goes through
 * setCountryForNameCode, which validates the code, falls back to the default country, redraws the
 * text and notifies the listener only on a real change. setDefaultCountryUsingNameCode and
 * setFullNumber both feed into it. The selection is kept only as the uppercased ISO code, and its
 * calling code is looked up on demand.
 */
package com.garbezo.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Picks the country of a phone number: shows the selected country's code and calling code
 * ("ZA +27"); a tap lists every country to choose from. Calling codes come from libphonenumber.
 */
public class CountryCodePicker extends AppCompatTextView {

    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    private static final PhoneNumberUtil PHONE_UTIL = PhoneNumberUtil.getInstance();

    /** The device's country until the screen sets one. */
    private String mDefaultNameCode = isKnown(Locale.getDefault().getCountry()) ? Locale.getDefault().getCountry() : "ZA";
    /**
     * Starts equal to the default, so setDefaultCountryUsingNameCode can tell whether anything
     * else has been chosen yet.
     */
    private String mSelectedNameCode = mDefaultNameCode;
    private OnCountryChangeListener mListener;

    public CountryCodePicker(Context context) {
        super(context);
        init();
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(v -> showCountries());
        // Runs after the field initialisers, so the first text already shows the default country.
        refresh();
    }

    private void refresh() {
        setText(mSelectedNameCode + " +" + getSelectedCountryCode());
    }

    private void showCountries() {
        final List<String> regions = new ArrayList<>(PHONE_UTIL.getSupportedRegions());
        // Sorted by country name in the device language, not by code, so the order follows the
        // locale.
        Collections.sort(regions, (a, b) -> displayName(a).compareToIgnoreCase(displayName(b)));
        String[] labels = new String[regions.size()];
        for (int i = 0; i < labels.length; i++) {
            // Gives labels like "South Africa (+27)". Labels and regions share indexes, so the
            // dialog's which picks the matching code.
            labels[i] = displayName(regions.get(i)) + " (+" + PHONE_UTIL.getCountryCodeForRegion(regions.get(i)) + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> setCountryForNameCode(regions.get(which)))
                .show();
    }

    private static String displayName(String nameCode) {
        // A Locale with an empty language and only this region; its display country is the name in
        // the default locale.
        return new Locale("", nameCode).getDisplayCountry();
    }

    private static boolean isKnown(String nameCode) {
        // Case-insensitive, so "za" passes as well as "ZA"; null is rejected.
        return nameCode != null && PHONE_UTIL.getSupportedRegions().contains(nameCode.toUpperCase(Locale.ROOT));
    }

    /** The country shown until another is chosen; an unknown code is ignored. */
    public void setDefaultCountryUsingNameCode(String nameCode) {
        if (isKnown(nameCode)) {
            // Checked before the default changes. If the old default is still selected, the view
            // follows the new default; any other selection is kept.
            boolean showingDefault = mSelectedNameCode.equals(mDefaultNameCode);
            mDefaultNameCode = nameCode.toUpperCase(Locale.ROOT);
            if (showingDefault) {
                setCountryForNameCode(mDefaultNameCode);
            }
        }
    }

    /** Selects the country with this ISO code ("ZA"); an unknown code selects the default. */
    public void setCountryForNameCode(String nameCode) {
        // Falls back instead of failing, so setCountryForNameCode("XX") or null shows the default.
        String selected = isKnown(nameCode) ? nameCode.toUpperCase(Locale.ROOT) : mDefaultNameCode;
        // The listener fires only when the code differs; selecting the same country again just
        // redraws.
        boolean changed = !selected.equals(mSelectedNameCode);
        mSelectedNameCode = selected;
        refresh();
        if (changed && mListener != null) {
            mListener.onCountrySelected();
        }
    }

    /**
     * Selects the country of an international number, with or without its '+' ("27821234567"
     * selects ZA). A number whose calling code is unknown leaves the selection as it is.
     */
    public void setFullNumber(String fullNumber) {
        if (fullNumber == null) {
            return;
        }
        // Keeps digits only, so "+27 82-123" becomes "2782123"; the '+' is added back so parse
        // needs no default region.
        String digits = fullNumber.replaceAll("[^0-9]", "");
        try {
            Phonenumber.PhoneNumber number = PHONE_UTIL.parse("+" + digits, null);
            String region = PHONE_UTIL.getRegionCodeForNumber(number);
            // When the number fits no region's rules, the main region for its calling code is
            // used. An unknown calling code yields a region that isKnown rejects.
            if (region == null) {
                region = PHONE_UTIL.getRegionCodeForCountryCode(number.getCountryCode());
            }
            if (isKnown(region)) {
                setCountryForNameCode(region);
            }
        } catch (Exception ignored) {
            // not an international number: keep the selection
        }
    }

    /** The calling code of the selected country, without '+' ("27"). */
    public String getSelectedCountryCode() {
        // mSelectedNameCode always comes from isKnown or from the default, so this resolves to a
        // real calling code such as 27.
        return String.valueOf(PHONE_UTIL.getCountryCodeForRegion(mSelectedNameCode));
    }

    /** The ISO code of the selected country ("ZA"). */
    public String getSelectedCountryNameCode() {
        return mSelectedNameCode;
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.mListener = listener;
    }
}
