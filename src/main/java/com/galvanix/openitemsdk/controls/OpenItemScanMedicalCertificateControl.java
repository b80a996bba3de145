/*
 * Scan control for medical certificates. It holds a MedicalCertificateContract and shows its
 * display text and, when the current work item asks for them, its induction and medical expiry
 * dates, coloured by whether they have expired. When the control is required, validity needs only
 * the certificate or a display item. The constructor inflates a dedicated layout itself and, after
 * the parent wiring, sets the scan image to the hospital drawable.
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
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.MedicalCertificateContract;

public class OpenItemScanMedicalCertificateControl extends OpenItemScanControl {

    protected MedicalCertificateContract medicalCertificateContract;
    protected TextView tvMedicalExpiryDate;
    protected TextView tvInductionExpiryDate;

    public MedicalCertificateContract getMedicalCertificateContract() {
        return medicalCertificateContract;
    }

    public void setMedicalCertificateContract(MedicalCertificateContract medicalCertificateContract) {

        // A null argument keeps the certificate already stored and never clears it.
        if (medicalCertificateContract != null) {
            this.medicalCertificateContract = medicalCertificateContract;
        }

        // A certificate with an empty _id is still stored and satisfies isValid, but nothing is
        // displayed for it.
        if (medicalCertificateContract != null && !StringHelper.isNullOrEmpty(medicalCertificateContract._id())) {
            this.tvValue.setText(medicalCertificateContract._displaySelect());

            // Each date shows only if its view exists and the current work item's list entry asks
            // for it; an expired date gets the warning background, otherwise success.
            if(this.tvInductionExpiryDate != null && OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowInductionExpiry()) {
                this.tvInductionExpiryDate.setText(medicalCertificateContract.getInductionExpiryDateString());
                this.tvInductionExpiryDate.setBackgroundColor(getResources().getColor(medicalCertificateContract.isInductionExpiryDateExpired() ? R.color.warning : R.color.success));
                this.tvInductionExpiryDate.setVisibility(VISIBLE);
            }
            if(this.tvMedicalExpiryDate != null && OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowMedicalCertificate()) {
                this.tvMedicalExpiryDate.setText(medicalCertificateContract.getMedicalExpiryDateString());
                this.tvMedicalExpiryDate.setBackgroundColor(getResources().getColor(medicalCertificateContract.isMedicalExpiryDateExpired() ? R.color.warning : R.color.success));
                this.tvMedicalExpiryDate.setVisibility(VISIBLE);
            }
        }

        // Refreshes the validity indicator for the new certificate.
        this.isValid();
    }

    @Override
    public String getValidationMessage() {
        // A label "scan certificate" yields "Please scan certificate"; an empty label falls back
        // to the parent message.
        if (tvValueLabel != null && !TextUtils.isEmpty(tvValueLabel.getText())) {
            return "Please " + tvValueLabel.getText().toString();
        }
        return super.getValidationMessage();
    }

    @Override
    public boolean isValid() {
        boolean isValid = true;

        // Invalid only when required with neither a display item nor a certificate; no photo or
        // length rule applies.
        if (required && getDisplayItem() == null && medicalCertificateContract == null) {
            isValid = false;
        }

        if (tvValueValid != null) {
            tvValueValid.setEnabled(!isValid);
        }
        return isValid;
    }

    public OpenItemScanMedicalCertificateControl(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemScanControl, 0, 0);
        // Reads showPhoto again with default false, so, unlike the parent, a control without the
        // attribute hides the photo.
        showPhoto = a.getBoolean(R.styleable.OpenItemScanControl_showPhoto, false);
        a.recycle();

        // Inflates the layout here; init also runs initAfterInflate.
        init(context);
    }

    @Override
    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.openitem_scan_medicalcertificate, this, true);

        tvMedicalExpiryDate = findViewById(R.id.tv_MedicalExpiryDate);
        tvInductionExpiryDate = findViewById(R.id.tv_InductionExpiryDate);

		// INVISIBLE keeps the space of the date labels while no certificate is set.
		if (tvMedicalExpiryDate != null && medicalCertificateContract == null) {
            tvMedicalExpiryDate.setVisibility(View.INVISIBLE);
		}

		if (tvInductionExpiryDate != null && medicalCertificateContract == null) {
            tvInductionExpiryDate.setVisibility(View.INVISIBLE);
		}

        initAfterInflate();
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();

        // Sets the scan image after the parent has bound it; skipped in the layout editor.
        if (iv_scan != null && !this.isInEditMode()) {
            Glide.with(iv_scan.getContext()).load(R.drawable.hospital).into(iv_scan);
        }
    }
}
