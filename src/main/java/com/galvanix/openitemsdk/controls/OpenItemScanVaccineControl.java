/*
 * Counts a vaccination step as valid once a decoded certificate is set or the requirement is
 * overridden. setVaccineCard shows the certificate's expiry with a status colour, its number of
 * immunization events, its text and its icon. setException and setOverride replace that display
 * with a fixed message and then call updateValidity. The constructor calls init, which inflates
 * the layout and finds the count view before running initAfterInflate.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.IVaccineCertificate;

import java.util.Date;
import java.util.List;

public class OpenItemScanVaccineControl extends OpenItemScanControl {
    /**
     * Null until setVaccineCard runs, and set back to null by setException.
     */
    IVaccineCertificate mVaccineCard;
    boolean mOverride = false;
    TextView tvNumberOfVaccines;

    @Override
    public String getValidationMessage() {
        // Example: the label "Scan your certificate" gives "Please Scan your certificate".
        if (tvValueLabel != null && !TextUtils.isEmpty(tvValueLabel.getText())) {
            return "Please " + tvValueLabel.getText().toString();
        }
        return super.getValidationMessage();
    }

    public OpenItemScanVaccineControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemScanControl, 0, 0);
        showPhoto = a.getBoolean(R.styleable.OpenItemScanControl_showPhoto, true);
        a.recycle();
        init(context);
    }

    /**
     * The throwable is not inspected, so any failure shows the same mismatch text.
     */
    public void setException(Throwable ex) {
        mVaccineCard = null;
        setValue("Identification Mismatch Exception");
        if (tvNumberOfVaccines != null) {
            tvNumberOfVaccines.setVisibility(GONE);
        }
        if (tv_expiry != null) {
            tv_expiry.setVisibility(GONE);
        }
        updateValidity();
    }

    /**
     * The card's expiry date is used without a null check. The status is the warning colour once
     * the expiry has passed, otherwise the success colour.
     */
    public void setVaccineCard(IVaccineCertificate vaccineCard) {
        mVaccineCard = vaccineCard;
        String expiryDate = DateHelper.getDefaultDateTimeFormatted(vaccineCard.getExpiryDate());
        if (tv_expiry != null) {
            int color = R.color.success;
            if (new Date().after(vaccineCard.getExpiryDate())) {
                color = R.color.warning;
            }
            setStatus(expiryDate, R.color.white, color);
            tv_expiry.setVisibility(VISIBLE);
        }

        if (tvNumberOfVaccines != null) {
            tvNumberOfVaccines.setVisibility(VISIBLE);
            // Shows "0" when the certificate returns no event list.
            String vaccinesCount = "0";
            List<?> vaccines = vaccineCard.getImmunizationEvents();
            if (vaccines != null) {
                vaccinesCount = "" + vaccines.size();
            }
            tvNumberOfVaccines.setText(vaccinesCount);
        }
        setValue(vaccineCard.toString());
        iv_scan.setImageDrawable(getResources().getDrawable(vaccineCard.getDrawable()));
    }

    /**
     * The message is shown and the count hidden whatever the flag is; only validity follows the
     * flag.
     */
    public void setOverride(boolean override) {
        mOverride = override;
        setValue("Vaccination Certificate: Not Required");
        if (tvNumberOfVaccines != null) {
            tvNumberOfVaccines.setVisibility(GONE);
        }
        updateValidity();
    }

    @Override
    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.openitem_scan_vaccine_card, this, true);
        tvNumberOfVaccines = view.findViewById(R.id.tv_number_of_vaccinations);
        initAfterInflate();
    }

    public void initAfterInflate() {
        super.initAfterInflate();
        // Glide loads the icon only outside the layout editor and once the view has a parent.
        if (iv_scan != null && !isInEditMode() && getParent() != null) {
            try {
                Glide.with(iv_scan.getContext())
                        .load(R.drawable.barcode_scanner)
                        .into(iv_scan);
            } catch (Exception ignored) {
                // image loading failures are ignored
            }
        }
        isValid();
    }

    @Override
    public boolean isValid() {
        // Validity depends only on the certificate or the override flag, not on the shown text.
        return mVaccineCard != null || mOverride;
    }
}
