/*
 * Provides a form input that lets the user pick an item elsewhere and shows the chosen item's text
 * and, for items carrying a photo URL, its picture loaded through Glide. Tapping the value text or
 * the photo only forwards the event to the selection listener. The host starts the picking screen
 * and hands its result Intent back to selectItemCompleted, which reads the serialized item and
 * passes it through setDisplayItem. setDisplayItem records the item, starts the photo load, clears
 * the tick indicator and notifies the input listener. The loaded bitmap can be written once to the
 * gallery, with the cached File returned afterwards, and the photo can be shown in a full-screen
 * dialog.
 */
package com.galvanix.openitemsdk.controls;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.IPhotoDisplayItem;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.CallbackListener;

import java.io.File;

public class OpenItemSelectionControl extends OpenItemInputControl {
    private static final String TAG = "OpenItemSelectionCtrl";

    private ImageView ivPhoto;
    /**
     * Once non-null, savePhotoToGallery returns this File without saving again; nothing in this
     * class sets it back to null.
     */
    private File fileSavedToGallery;

    /**
     * Last URL handed to Glide by setDisplayItem; displayPhotoFullScreen reads it through
     * getPhotoUrl.
     */
    private String photoUrl;

    public OpenItemSelectionControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // self is what the listener callbacks pass as the control, so it is set before init wires
        // those callbacks.
        self = this;
        // The styleable array is obtained and recycled without any attribute being read from it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemSelectionControl, 0, 0);
        a.recycle();
        init(context);
    }

    public void setOpenItemSelectionControlListener(OpenItemSelectionControlListener listener) {
        openItemSelectionControlListener = listener;
    }

    public interface OpenItemSelectionControlListener extends OpenItemInputControlListener {
        void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl openItemSelectionControl);
        void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl openItemSelectionControl);
    }

    /**
     * Null until an item is set and again after clearSelection; being public, it can also be
     * written directly, which skips the view updates in setDisplayItem.
     */
    public IDisplayItem selectedItem;

    @Override
    public IDisplayItem getValue() {
        return this.selectedItem;
    }

    @Override
    protected void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot true, so the layout's views become children of this control
        // and the ids below resolve under it.
        View viewRoot = layoutInflater.inflate(R.layout.openitem_selection, this, true);

        tvValue = (TextView) viewRoot.findViewById(R.id.tv_value);
        tvValueLabel = (TextView) viewRoot.findViewById(R.id.tv_value_label);
        tvValueValid = (TextView) viewRoot.findViewById(R.id.tv_value_tick);
        ivPhoto = viewRoot.findViewById(R.id.iv_photo);
        initAfterInflate();
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();
        tvValue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem();
            }
        });
    }

    /**
     * Neither callback fires for items that do not carry a photo, and a null item is ignored.
     */
    public void setDisplayItem(IDisplayItem displayItem) {
        setDisplayItem(displayItem, null, null);
    }

    public void setDisplayItem(IDisplayItem displayItem, CallbackListener.CallbackSuccess success) {
        setDisplayItem(displayItem, success, null);
    }

    public void setDisplayItem(IDisplayItem displayItem, CallbackListener.CallbackSuccess success, CallbackListener.CallbackFailure failure) {
        // A null item leaves the previous selection, text and photo as they were, and no listener
        // is told.
        if (displayItem == null) {
            return;
        }
        selectedItem = displayItem;
        this.tvValue.setText(displayItem._displaySelect());
        if (displayItem instanceof IPhotoDisplayItem) {
            IPhotoDisplayItem photoDisplayItem = (IPhotoDisplayItem) displayItem;
            // we have a photo display the photo.
            if (!TextUtils.isEmpty(photoDisplayItem.getPhotoUrl()) && ivPhoto.getContext() != null && !UIHelper.isFinishingOrNull(ivPhoto.getContext())) {


                photoUrl = photoDisplayItem.getPhotoUrl();
                Crashlytics.getInstance().log(Log.DEBUG, "[setDisplayItem] photoUrl: ", photoUrl);
                // Loads the URL as a Bitmap into ivPhoto; both listener methods return false, so
                // Glide still updates ivPhoto itself after the callback runs.
                Glide.with(ivPhoto.getContext()).asBitmap().load(photoUrl).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // handle failure
                        if (failure != null) {
                            failure.onFailure();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target
                            , DataSource dataSource, boolean isFirstResource) {
                        if (success != null) {
                            // The gallery copy is made only when a success callback was passed;
                            // setDisplayItem(item) on its own saves nothing.
                            savePhotoToGallery(getContext(), resource);
                            success.onSuccess();
                        }
                        return false;
                    }
                }).into(ivPhoto);
            } else if (failure != null) {
                // Reached when the URL is empty or the view's context is finishing, so failure
                // runs at once instead of after a load attempt.
                failure.onFailure();
            }
        }

        // mark the value as not yet confirmed
        this.tvValueValid.setEnabled(false);

        // Fires for every accepted item, photo or not, without waiting for the photo load to
        // finish.
        if (this.openItemInputControlListener != null) {
            this.openItemInputControlListener.onOpenItemInputControlValueChanged(this.self, this.getValue(), true);
        }
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Empties the value and shows the default portrait; photoUrl and fileSavedToGallery are kept,
     * and no listener is notified.
     */
    public void clearSelection() {
        selectedItem = null;
        if (tvValue != null) {
            tvValue.setText("");
        }

        if (ivPhoto != null) {
            Glide.with(ivPhoto.getContext())
                    .load(R.drawable.missing_profile_portrait)
                    .into(ivPhoto);
        }
    }

    /**
     * resultCode and requestCode are not checked: any Intent carrying the PROPERTY_SELECTED extra
     * is applied.
     */
    public void selectItemCompleted(int resultCode, int requestCode, Intent data) {
        if ((data != null) && (data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED))) {
            IDisplayItem selected = (IDisplayItem) data.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);
            setDisplayItem(selectedItem = selected);
            // setDisplayItem has already told the input listener; this call reports the same value
            // to the selection listener as well.
            if (openItemSelectionControlListener != null) {
                openItemSelectionControlListener.onOpenItemInputControlValueChanged(this, this.selectedItem, true);
            }
        }
    }

    /**
     * With no bitmap given, the image currently drawn in ivPhoto is captured from its drawing
     * cache.
     */
    public File savePhotoToGallery(Context context) {
        return savePhotoToGallery(context, null);
    }

    public File savePhotoToGallery(Context context, Bitmap bitmap) {
        // Only the first call saves; on later calls the bitmap argument is ignored and the earlier
        // File is returned.
        if (fileSavedToGallery == null) {
            ivPhoto.setDrawingCacheEnabled(true);
            fileSavedToGallery = PhotoHelper.savePhotoToGalleryForFacialVerification(context,
                    bitmap == null ? ivPhoto.getDrawingCache() : bitmap);
        }
        return fileSavedToGallery;
    }

    public OpenItemSelectionControlListener openItemSelectionControlListener;

    /**
     * Returns without effect when there is no photo view; an exception while building the dialog
     * is logged and no dialog is shown.
     */
    public void displayPhotoFullScreen(Activity activity) {
        if (ivPhoto == null) return;

        try {
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so touching outside does not close it; only back or the close button
            // do.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.full_screen_image);
            Button btnIvClose = dialog.findViewById(R.id.btnIvClose);
            ImageView ivPreview = dialog.findViewById(R.id.iv_preview_image);
            if (ivPhoto.getContext() != null && !UIHelper.isFinishingOrNull(ivPhoto.getContext())) {
                // Reloads from photoUrl rather than copying ivPhoto, showing the portrait as
                // placeholder while the load runs.
                Glide.with(ivPhoto.getContext()).load(getPhotoUrl()).
                        placeholder(R.drawable.missing_profile_portrait).
                        into(ivPreview);
            }

            // Dismiss on back; all key presses are consumed
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                    }
                    return true;
                }
            });

            // Close button dismisses the dialog
            btnIvClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            Log.e(TAG, "Glide Error", e);
        }

    }

    /**
     * Only forwards the tap; starting the picker and returning its result to selectItemCompleted
     * is left to the listener.
     */
    private void selectItem() {
        if (openItemSelectionControlListener != null) {
            openItemSelectionControlListener.onOpenItemSelectionControlSelectClicked(((OpenItemSelectionControl)self));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(TAG, "onAttachedToWindow");
        // Skipped in the layout editor preview.
        if ((ivPhoto != null) && !isInEditMode()) {
            try {
                // A selected item's photo is kept; the placeholder only goes in when none is set.
                if (ivPhoto.getContext() != null && !UIHelper.isFinishingOrNull(ivPhoto.getContext())
                        && !(selectedItem instanceof IPhotoDisplayItem
                        && !TextUtils.isEmpty(((IPhotoDisplayItem) selectedItem).getPhotoUrl()))) {
                    // photoPlaceHolderResource is matched ignoring case against two drawable
                    // paths; any other value, including null, falls through to the default
                    // portrait.
                    if ("res/drawable/gun.png".equalsIgnoreCase(this.photoPlaceHolderResource)) {
                        Glide.with(ivPhoto.getContext()).load(R.drawable.gun).into(ivPhoto);
                    } else if ("res/drawable/id_card.png".equalsIgnoreCase(this.photoPlaceHolderResource)) {
                        Glide.with(ivPhoto.getContext()).load(R.drawable.id_card).into(ivPhoto);
                    } else {
                        Glide.with(ivPhoto.getContext()).load(R.drawable.missing_profile_portrait).into(ivPhoto);
                    }

                }

                // Set again on every attach, replacing the previous click listener.
                ivPhoto.setOnClickListener(view -> {
                    if (openItemSelectionControlListener != null) {
                        openItemSelectionControlListener.onOpenItemSelectionControlPhotoTap(((OpenItemSelectionControl) self));
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "Glide Error", e);
            }
        }
        // Label and photo are mutually exclusive: with valueLabel "Name" the photo is hidden and
        // the label shown, while an empty or null label shows the photo instead.
        if (StringHelper.isNullOrEmpty(this.valueLabel)) {
            if (ivPhoto != null) ivPhoto.setVisibility(VISIBLE);
            if (tvValueLabel != null) tvValueLabel.setVisibility(GONE);
        } else {
            if (ivPhoto != null) ivPhoto.setVisibility(GONE);
            if (tvValueLabel != null) tvValueLabel.setVisibility(VISIBLE);
        }
    }
}
