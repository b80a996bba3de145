/*
 * Adapts the scan control for assets. After inflation it styles the value text as a centred black
 * button and, when a photo URL is set, makes the image open a zoomable dialog. The dialog shows
 * the captured base64 photo if one was taken, and otherwise the URL. After the first layout, a
 * default device image is loaded when neither a URL nor a placeholder resource is set. Validity
 * depends only on the photo flags.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class OpenItemScanAssetControl extends OpenItemScanControl {

    public OpenItemScanAssetControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();

        if (iv_scan != null) {
            if (!StringHelper.isNullOrEmpty(this.photoUrl)) {
                try {
                    // Both the clicked view's context and the image's context are checked, so no
                    // dialog opens over a finishing or absent Activity.
                    iv_scan.setOnClickListener(view -> {
                        if (!UIHelper.isFinishingOrNull(view.getContext())) {
                            if (!UIHelper.isFinishingOrNull(iv_scan.getContext())) {
                                if (photoTaken && !StringHelper.isNullOrEmpty(photoBase64Image)) {
                                    DialogHelper.showZoomableImageDialog(photoBase64Image, null, iv_scan.getContext());
                                } else {
                                    DialogHelper.showZoomableImageDialog(photoUrl, null, iv_scan.getContext());
                                }
                            }
                        }
                    });
                } catch (Exception ex) {
                    Log.e("ScanAssetControl", "Glide.with(iv_scan.getContext()).load(url).into(iv_scan);", ex);
                }
            }
        }

        try {
            // Styling failures are reported to Crashlytics rather than stopping initialisation.
            tvValue.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.rectangular_button_black, null));
            tvValue.setGravity(Gravity.CENTER);
            tvValue.setTextSize(20f);
            tvValue.setTextColor(ResourcesCompat.getColor(this.getResources(), R.color.button_black_with_disabled, null));
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void afterLayoutOnce() {
        super.afterLayoutOnce();

        try {
            if (iv_scan != null && !this.isInEditMode()) {
                // The default image is loaded only when no URL or placeholder would fill the view,
                // and never in the layout editor.
                if (StringHelper.isNullOrEmpty(photoUrl) && StringHelper.isNullOrEmpty(photoPlaceHolderResource)) {
                    Glide.with(iv_scan.getContext()).load(R.drawable.phone_tablet_and_laptop).into(iv_scan);
                }
            }
        } catch (Exception ex) {
            Log.e("ScanAssetControl", "Glide.with(iv_scan.getContext()).load(R.drawable.phone_tablet_and_laptop).into(iv_scan);", ex);
        }
    }

    @Override
    public void setPhotoUrl(String photoUrl) {
        super.setPhotoUrl(photoUrl);
        // The field is reassigned after the parent call, so it holds the argument exactly as
        // given.
        this.photoUrl = photoUrl;
    }

    @Override
    public String getPhotoBase64Image() {
        return this.photoBase64Image;
    }

    @Override
    public boolean isValid() {
        // Valid when no photo is required or one has been taken; no entered value is considered.
        // The tick view is enabled only while the control is invalid.
        boolean valid = (!photoRequired || photoTaken) ? true : false;

        if (this.tvValueValid != null) {
            tvValueValid.setEnabled(!valid);
        }
        return valid;
    }
}
