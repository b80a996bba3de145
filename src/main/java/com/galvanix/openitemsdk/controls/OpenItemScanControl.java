/*
 * Form control that shows a scan image and a status label, reports taps on the scan image and the
 * description area to a listener, and validates the item chosen for it. init inflates the layout,
 * and initAfterInflate then binds the expiry label, scan image and description area; each is
 * optional because subclasses inflate other layouts. The scan image shows photoUrl when it is set,
 * otherwise a placeholder resolved in loadPhotoPlaceHolderResource, and it is reloaded on attach.
 * isValid branches on the display item type and, for vehicles, also writes the validity date into
 * the status label, so calling it can change the view. selectItemCompleted takes the result of
 * GenericSelectionActivity and stores it as the display item.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.FirearmContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;

public class OpenItemScanControl extends OpenItemPhotoControl {

    /**
     * Callbacks for taps on the scan image and the description area; each receives the tapped
     * control, so one listener can serve several controls.
     */
    public interface OpenItemScanControlListener extends OpenItemPhotoControlListener {
        void onOpenItemScanControlScanClicked(OpenItemScanControl control);
        void onOpenItemScanControlDescriptionClicked(OpenItemScanControl control);
    }

    /**
     * Reference to this control that the click lambdas hand to listener callbacks.
     */
    private final OpenItemScanControl selfOpenItemScanControl = this;

    protected View description_container;
    /**
     * Label written by setStatus; when the inflated layout lacks it, setStatus does nothing.
     */
    protected TextView tv_expiry;

    @Override
    public boolean isValid() {
        boolean isValid = false;

        // A missing item is accepted only when the control isn't required; a null item then falls
        // through to the last branch, where !required makes it valid.
        if (getDisplayItem() != null || !required) {
            // A firearm passes when it carries its own image, so a photo is needed only if it has
            // none.
            if (getDisplayItem() instanceof FirearmContract) {
                if (((FirearmContract) getDisplayItem()).hasImage() || !photoRequired || photoTaken) {
                    isValid = true;
                }
            } else if (getDisplayItem() instanceof VehicleContract) {
                isValid = true;

                VehicleContract vehicleContract = (VehicleContract) getDisplayItem();
                if (vehicleContract.realmGet$Valid() != null && vehicleContract.realmGet$ValidUntil() != null) {
                    String status = vehicleContract.getValidUntilFormattedDate();
                    setStatus(status, R.color.white, vehicleContract.getValidColor());
                    button_photo.setVisibility(View.GONE);
                }
            } else if (!required || !photoRequired || photoTaken) {
                isValid = true;
            }
        }

        // The indicator is enabled while the value is invalid and disabled once it is valid.
        if (tvValueValid != null) {
            tvValueValid.setEnabled(!isValid);
        }

        return isValid;
    }

    public OpenItemScanControlListener openItemScanControlListener;

    public void setOpenItemScanControlListener(OpenItemScanControlListener openItemScanControlListener) {
        this.openItemScanControlListener = openItemScanControlListener;
    }

    public OpenItemScanControl(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Both attributes default to true, so a control declared without them shows a photo and
        // requires it; the TypedArray must not be read after recycle.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemScanControl, 0, 0);
        showPhoto = a.getBoolean(R.styleable.OpenItemScanControl_showPhoto, true);
        photoRequired = a.getBoolean(R.styleable.OpenItemScanControl_photoRequired, true);
        a.recycle();
    }

    @Override
    protected void init(Context context) {
        Log.d("OpenItemScanControl", "init");

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become children of this control and
        // findViewById can reach them.
        inflater.inflate(R.layout.openitem_scan_generic, this, true);

        // afterLayout runs on every global layout pass; initAfterInflate must follow inflation
        // because it looks up the inflated views.
        self.getViewTreeObserver().addOnGlobalLayoutListener(() -> self.afterLayout());
        initAfterInflate();
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();

        // Starts hidden until setStatus receives a non-empty status.
        tv_expiry = findViewById(R.id.tv_expiry);
        if (tv_expiry != null) {
            tv_expiry.setVisibility(View.GONE);
        }

        // Taps are dropped while no listener is set.
        iv_scan = findViewById(R.id.iv_scan);
        if (iv_scan != null) {
            iv_scan.setOnClickListener(view -> {
                if (openItemScanControlListener != null) {
                    openItemScanControlListener.onOpenItemScanControlScanClicked(selfOpenItemScanControl);
                }
            });
        }

        description_container = findViewById(R.id.description_container);
        if (description_container != null) {
            description_container.setOnClickListener(view -> {
                if (openItemScanControlListener != null) {
                    openItemScanControlListener.onOpenItemScanControlDescriptionClicked(selfOpenItemScanControl);
                }
            });
        }
    }

    @Override
    public void afterLayoutOnce() {
        super.afterLayoutOnce();
        Log.d("OpenItemScanControl", "afterLayoutOnce");
    }

    @Override
    public void setStatus(String status, int textColor, int backgroundColor) {
        // textColor and backgroundColor are colour resource ids that are resolved here, not colour
        // values.
        if (tv_expiry == null) {
            return;
        }

        // A null or empty status hides the label instead of showing a blank strip.
        if (TextUtils.isEmpty(status)) {
            tv_expiry.setVisibility(View.GONE);
        } else {
            tv_expiry.setText(status);
            tv_expiry.setTextColor(getContext().getResources().getColor(textColor));
            tv_expiry.setBackgroundColor(getContext().getResources().getColor(backgroundColor));
            tv_expiry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty names are ignored, which keeps the current placeholder; a valid name is stored
     * and the image is reloaded at once.
     */
    public void setPhotoPlaceHolderResource(String photoPlaceHolderResource) {
        if (!StringHelper.isNullOrEmpty(photoPlaceHolderResource)) {
            this.photoPlaceHolderResource = photoPlaceHolderResource;
            loadPhotoPlaceHolderResource();
        }
    }

    /**
     * The id is loaded directly and not stored, so a later loadPhotoPlaceHolderResource replaces
     * it whenever photoUrl is set or a string placeholder is stored.
     */
    public void setPhotoPlaceHolderResource(Integer photoPlaceHolderResourceId) {
        if (iv_scan != null) {
            Glide.with(iv_scan.getContext()).load(photoPlaceHolderResourceId).into(iv_scan);
        }
    }

    @Override
    protected void loadPhotoPlaceHolderResource() {
        try {
            // Skipped in the layout editor preview and when the layout has no scan image.
            if (iv_scan != null && !isInEditMode()) {
                // A non-empty photoUrl always wins over the placeholder.
                if (StringHelper.isNullOrEmpty(photoUrl)) {
                    // Known drawable paths, matched ignoring case, map to bundled drawables that
                    // are shown as the placeholder of a null load, so "RES/DRAWABLE/GUN.PNG" shows
                    // the gun drawable; any other non-null string goes to Glide as the model, and
                    // a null one loads nothing.
                    if ("res/drawable/gun.png".equalsIgnoreCase(photoPlaceHolderResource))
                        Glide.with(iv_scan.getContext()).load((Bitmap) null).placeholder(R.drawable.gun).into(iv_scan);
                    else if ("res/drawable/barcode_scanner.png".equalsIgnoreCase(photoPlaceHolderResource))
                        Glide.with(iv_scan.getContext()).load((Bitmap) null).placeholder(R.drawable.barcode_scanner).into(iv_scan);
                    else if ("res/drawable/id_card.png".equalsIgnoreCase(photoPlaceHolderResource))
                        Glide.with(iv_scan.getContext()).load((Bitmap) null).placeholder(R.drawable.id_card).into(iv_scan);
                    else if ("res/drawable/fingerprint.png".equalsIgnoreCase(photoPlaceHolderResource))
                        Glide.with(iv_scan.getContext()).load((Bitmap) null).placeholder(R.drawable.fingerprint).into(iv_scan);
                    else if ("res/drawable/odometer.png".equalsIgnoreCase(photoPlaceHolderResource))
                        Glide.with(iv_scan.getContext()).load((Bitmap) null).placeholder(R.drawable.odometer).into(iv_scan);
                    else if ("res/drawable/gasoline_pump.png".equalsIgnoreCase(photoPlaceHolderResource))
                        Glide.with(iv_scan.getContext()).load((Bitmap) null).placeholder(R.drawable.gasoline_pump).into(iv_scan);
                    else if ("res/drawable/shipping_label.png".equalsIgnoreCase(photoPlaceHolderResource))
                        Glide.with(iv_scan.getContext()).load((Bitmap) null).placeholder(R.drawable.shipping_label).into(iv_scan);
                    else if ("res/drawable/shipping_container.png".equalsIgnoreCase(photoPlaceHolderResource))
                        Glide.with(iv_scan.getContext()).load((Bitmap) null).placeholder(R.drawable.shipping_container).into(iv_scan);
                    else if ("res/drawable/barcode_color.png".equalsIgnoreCase(photoPlaceHolderResource))
                        Glide.with(iv_scan.getContext()).load((Bitmap) null).placeholder(R.drawable.barcode_color).into(iv_scan);
                    else if ("res/drawable/barcode_multicolor.png".equalsIgnoreCase(photoPlaceHolderResource))
                        Glide.with(iv_scan.getContext()).load((Bitmap) null).placeholder(R.drawable.barcode_multicolor).into(iv_scan);
                    else if ("res/drawable/thermometer.png".equalsIgnoreCase(photoPlaceHolderResource))
                        Glide.with(iv_scan.getContext()).load((Bitmap) null).placeholder(R.drawable.thermometer).into(iv_scan);
                    else if ("res/drawable/tag_barcode.png".equalsIgnoreCase(photoPlaceHolderResource))
                        Glide.with(iv_scan.getContext()).load((Bitmap) null).placeholder(R.drawable.tag_barcode).into(iv_scan);
                    else if ("res/drawable/camera_scan.png".equalsIgnoreCase(photoPlaceHolderResource))
                        Glide.with(iv_scan.getContext()).load((Bitmap) null).placeholder(R.drawable.camera_scan).into(iv_scan);
                    else if (photoPlaceHolderResource != null)
                        Glide.with(iv_scan.getContext()).load(photoPlaceHolderResource).into(iv_scan);
                } else {
                    Glide.with(iv_scan.getContext()).load(photoUrl).into(iv_scan);
                }
            } else {
                Log.d("OpenItemScanControl", "iv_scan is null");
            }
        } catch (Exception ex) {
            // Exceptions thrown while starting a load are logged and not rethrown.
            Log.e("OpenItemScanControl", "Glide.with(iv_scan.getContext()).load(photoPlaceHolderResourceId).into(iv_scan);", ex);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadPhotoPlaceHolderResource();
    }

    public void selectItemCompleted(Intent intent) {
        // A null intent, or one without the selection extra, is ignored and the current item
        // stays.
        if (intent != null && intent.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
            // The extra must deserialize to an IDisplayItem, or the cast throws.
            selectedItem = (IDisplayItem) intent.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);
            setDisplayItem(selectedItem);

            // The input listener is told of the new item, with the flag passed as true.
            if (openItemInputControlListener != null) {
                openItemInputControlListener.onOpenItemInputControlValueChanged(this, selectedItem, true);
            }
        }
    }
}
