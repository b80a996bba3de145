/*
 * Scan control variant with an editable text value. It inflates its own layout, binds the value
 * field, hides the value label, and replaces the scan and description tap handlers that the parent
 * bound. Validity combines the max length, the required flag, the scanned item, a required photo
 * and a regex, and the regex can rescue a value that failed the item check. When neither photoUrl
 * nor a placeholder is set, the first layout pass shows the camera_scan drawable.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class OpenItemScanInputControl extends OpenItemScanControl {

    private static final String TAG = "OpenItemScanInputCtrl";

    @Override
    public boolean isValid() {
        boolean isValidLength = isValidMaxLength();
        boolean isValid = isValidLength;

        // A required control holding typed text of valid length skips this block, so the text
        // alone decides the result.
        if (!isValid || !required || TextUtils.isEmpty(tvValue.getText())) { // Skip checking value if not required and literally not value exists

            // For example, a required control with empty text and no item gives false, while empty
            // text with a scanned item keeps the length result.
            if (!required || getDisplayItem() != null) { // Skip checking electronic item if not required

                IDisplayItem displayItem = getDisplayItem();
                if (displayItem instanceof VehicleContract) {
                    VehicleContract vehicleContract = (VehicleContract) displayItem;
                    // Shows the vehicle validity date as the parent does, without affecting the
                    // result here.
                    if (vehicleContract.realmGet$Valid() != null && vehicleContract.realmGet$ValidUntil() != null) {
                        String status = vehicleContract.getValidUntilFormattedDate();
                        setStatus(status, R.color.white, vehicleContract.getValidColor());
                        button_photo.setVisibility(View.GONE);
                    }
                }
            } else {
                isValid = false;
            }
        }

        // A required photo overrides the result so far: required=true, photoRequired=true,
        // photoTaken=false yields false.
        if (isValid && required && photoRequired) {
            isValid = photoTaken;
        }

        if (isValid && hasValue()) {
            isValid = isValidRegEx(isValid);
        }

        // A value matching the regex passes even if the item check failed, but never overrides the
        // length or required photo checks.
        if (!isValid && !(StringHelper.isNullOrEmpty(regex)) && isValidLength && (!required || !photoRequired || photoTaken)) {
            if (hasValue()) {
                // String.matches needs the whole text to match, so regex "\\d{4}" accepts "1234"
                // but not "12345".
                isValid = tvValue.getText().toString().matches(regex);
            }
        }

        if (tvValueValid != null) {
            tvValueValid.setEnabled(!isValid);
        }

        return isValid;
    }

    public OpenItemScanInputControl(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemScanInputControl, 0, 0);
        // getString returns null for attributes not declared in the layout, which leaves no
        // placeholder or no regex.
        photoPlaceHolderResource = a.getString(R.styleable.OpenItemScanInputControl_photoPlaceHolder);
        regex = a.getString(R.styleable.OpenItemScanInputControl_regex);
        a.recycle();
    }

    @Override
    protected void init(Context context) {
        Log.d(TAG, "init");

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.openitem_scan_input, this, true);

        self.getViewTreeObserver().addOnGlobalLayoutListener(() -> self.afterLayout());
        initAfterInflate();
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();

        // Binds the text field that isValid and the scan tap read.
        tvValue = findViewById(R.id.tv_value);

        tv_expiry = findViewById(R.id.tv_expiry);
        if (tv_expiry != null) {
            tv_expiry.setVisibility(View.GONE);
        }

        tvValueLabel = findViewById(R.id.tv_value_label);
        if (tvValueLabel != null) {
            tvValueLabel.setVisibility(View.GONE);
        }

        // Replaces the parent's listener on the same view: the tap first moves focus to the text
        // field and then notifies the scan listener.
        iv_scan = findViewById(R.id.iv_scan);
        if (iv_scan != null) {
            iv_scan.setOnClickListener(view -> {
                boolean isFocused = tvValue.requestFocusFromTouch();
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "[initAfterInflate] " + this + " isFocused? " + (isFocused ? "YES" : "NO"));

                if (openItemScanControlListener != null) {
                    openItemScanControlListener.onOpenItemScanControlScanClicked(this);
                }
            });
        }

        description_container = findViewById(R.id.description_container);
        if (description_container != null) {
            description_container.setOnClickListener(view -> {
                if (openItemScanControlListener != null) {
                    openItemScanControlListener.onOpenItemScanControlDescriptionClicked(this);
                }
            });
        }
    }

    @Override
    public void afterLayoutOnce() {
        super.afterLayoutOnce();

        try {
            if (iv_scan != null && !isInEditMode()) {
                // Only when both photoUrl and the placeholder are empty does the default image
                // show; otherwise the normal placeholder resolution applies.
                if (StringHelper.isNullOrEmpty(photoUrl) && StringHelper.isNullOrEmpty(photoPlaceHolderResource)) {
                    Glide.with(iv_scan.getContext()).load(R.drawable.camera_scan).into(iv_scan);
                } else {
                    loadPhotoPlaceHolderResource();
                }
            }
        } catch (Exception ex) {
            Log.e("ScanAssetControl", "Glide.with(iv_scan.getContext()).load(R.drawable.phone_tablet_and_laptop).into(iv_scan);", ex);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadPhotoPlaceHolderResource();
    }
}
