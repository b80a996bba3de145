/*
 * Offers vehicle scanning. It inflates the vehicle layout, sets the OCR mode to vehicles, and
 * sends taps on the scan image to the registered listener.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.communication.EnumOCRTypes;

public class OpenItemScanVehicleControl extends OpenItemScanControl {

    /**
     * Listener base with empty bodies for every callback except scan-clicked and
     * photo-button-clicked, which subclasses must implement.
     */
    public abstract static class ScanControlListener implements OpenItemScanControlListener {
        @Override
        public abstract void onOpenItemScanControlScanClicked(OpenItemScanControl openItemScanControl);

        @Override
        public void onOpenItemScanControlDescriptionClicked(OpenItemScanControl openItemScanControl) {

        }

        @Override
        public void onOpenItemInputControlValueChanged(OpenItemInputControl openItemInputControl, Object o, boolean isValid) {

        }

        @Override
        public void onOpenItemInputControlValidClick(OpenItemInputControl openItemInputControl, View view) {

        }

        @Override
        public void onOpenItemControlPhotoTaken(OpenItemPhotoControl openItemPhotoControl) {

        }

        @Override
        public abstract void onOpenItemControlPhotoButtonClicked(OpenItemPhotoControl openItemPhotoControl);

        @Override
        public void onOpenItemControlTap(OpenItemPhotoControl openItemPhotoControl) {

        }
    }

    public OpenItemScanVehicleControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemScanControl, 0, 0);
        showPhoto = a.getBoolean(R.styleable.OpenItemScanControl_showPhoto, true);
        a.recycle();
        // The OCR mode is set after the base constructor and before init inflates the layout.
        showPhotoOCR = EnumOCRTypes.OCR_VEHICLE;
        init(context);
    }
    /**
     * The listener is read at tap time, so setting it after construction still works, and it
     * replaces any earlier listener.
     */
    public void setOpenItemScanControlListener(OpenItemScanControlListener listener) {
        openItemScanControlListener = listener;
    }

    @Override
    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.openitem_scan_vehicle, this, true);
        initAfterInflate();
    }

    public void initAfterInflate() {
        super.initAfterInflate();
        // This icon goes on the iv_scan reference left by the base setup, before the view is
        // looked up again below.
        if (iv_scan != null && !isInEditMode() && getParent() != null) {
            iv_scan.setImageDrawable(getResources().getDrawable(R.drawable.scan_vehicle));
        }
        // Looking the view up again by id and setting its click listener replaces any click
        // handler attached earlier to that view.
        iv_scan = findViewById(R.id.iv_scan);
        if (iv_scan != null) {
            iv_scan.setOnClickListener(view -> {
                if (openItemScanControlListener != null) {
                    openItemScanControlListener.onOpenItemScanControlScanClicked(OpenItemScanVehicleControl.this);
                }
            });
        }
    }
}
