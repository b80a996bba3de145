/*
 * Provides a document-photo input made of a value text, a scan button and an image view. The image
 * can arrive as raw bytes, base64 text, a display item or a URL loaded through Glide. Callers
 * learn about taps, button presses and new scans through OpenItemDocumentScanControlListener, and
 * they feed images back through photoTaken, setPhotoBase64 or setDisplayItem. These paths store
 * the image in photoBase64Image or photoUrl, update documentScanned, isGenericImage or the scan
 * button's visibility, and re-run isValid. getDisplayItem packs the current state into an
 * IDisplayItem, creating a DocumentScanContract when a scan exists but no item was set.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.DocumentScanContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.IPhotoDisplayItem;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Date;

public class OpenItemDocumentScanControl extends OpenItemInputControl {

    /**
     * When true, onAttachedToWindow hides the scan button even if showDocument is set.
     */
    protected boolean isDisabled = false;
    /**
     * Holds the last image as base64. setPhotoBytes sets it to an empty string rather than null
     * when cleared, and getDisplayItem copies it into photo items.
     */
    protected String photoBase64Image;
    public String photoUrl;
    public boolean showDocument;

    public boolean documentRequired;
    /**
     * Decides the result of isValid when both required and documentRequired are set. photoTaken
     * and setPhotoBase64 set it, and so does setDocumentScanned.
     */
    protected boolean documentScanned;
    protected ImageView iv_scan;
    /**
     * Set when a Glide-loaded image hashes to PhotoHelper.HASH_GENERIC_IMAGE. setPhotoBase64,
     * photoTaken with data, and copyDocument reset it.
     */
    protected boolean isGenericImage = false;
    protected IDisplayItem selectedItem;
    public OpenItemDocumentScanControlListener openItemDocumentScanControlListener;

    protected ImageButton button_document;

    /**
     * Adds three events to the base listener: a finished scan, a press of the scan button, and a
     * tap on the value text.
     */
    public interface OpenItemDocumentScanControlListener  extends OpenItemInputControl.OpenItemInputControlListener {
        void onOpenItemControlDocumentScanned(OpenItemDocumentScanControl item);
        void onOpenItemControlDocumentButtonClicked(OpenItemDocumentScanControl item);
        void onOpenItemControlTap(OpenItemDocumentScanControl item);
    }

    public OpenItemDocumentScanControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any failure while reading attributes or loading the URL goes to ExceptionHelper, so the
        // constructor does not throw.
        try {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemDocumentScanControl, 0, 0);
            TypedArray b = context.obtainStyledAttributes(attrs, R.styleable.OpenItemScanControl, 0, 0);
            // The shared scan-control attributes showPhoto and photoRequired map onto showDocument
            // and documentRequired, and both default to true.
            this.showDocument = b.getBoolean(R.styleable.OpenItemScanControl_showPhoto, true);
            this.documentRequired = b.getBoolean(R.styleable.OpenItemScanControl_photoRequired, true);
            this.respondToTagEvents = b.getBoolean(R.styleable.OpenItemScanControl_respondToTagEvents, true);
            b.recycle();
            this.setPhotoUrl(a.getString(R.styleable.OpenItemDocumentScanControl_documentPhotoUrl));
            a.recycle();
        } catch(Exception ex) {
            ExceptionHelper.handleException(context, ex);
        }
    }
    /**
     * Copies state fields from a photo control and returns this for chaining. No image is reloaded
     * and nothing on screen changes here.
     */
    public OpenItemDocumentScanControl OpenItemDocumentScanControlFromOpenItemPhotoControl(OpenItemPhotoControl photoControl)
    {
        this.showDocument = photoControl.showPhoto;
        this.documentRequired = photoControl.photoRequired;
        this.isDisabled = photoControl.isDisabled;
        this.photoBase64Image = photoControl.photoBase64Image;
        this.documentScanned = photoControl.photoTaken;
        this.isGenericImage = photoControl.isGenericImage;
        this.photoUrl = photoControl.photoUrl;
        this.photoPlaceHolderResource = photoControl.photoPlaceHolderResource;
        return this;
    }
    public boolean getDocumentScanned() {return this.documentScanned;}

    public void setDocumentScanned(boolean value)
    {
        this.documentScanned = value;
    }

    protected void loadPhotoPlaceHolderResource()
    {
        // Only a placeholder name containing pcr_antigen_photo.png maps to a drawable; any other
        // value leaves the image view as it is.
        if(!StringHelper.isNullOrEmpty(this.photoPlaceHolderResource))
        {
            if(this.photoPlaceHolderResource.contains("pcr_antigen_photo.png"))
            {
                Glide.with(this.iv_scan.getContext()).load(R.drawable.pcr_antigen_photo).into(this.iv_scan);
            }
        }
    }

    public String getPhotoBase64Image() { return this.photoBase64Image;}

    public IDisplayItem getDisplayItem() {
        // A DocumentScanContract is built at most once, and only when a scan exists but no item
        // was supplied; both of its dates get the same instant.
        if (documentScanned && selectedItem == null)
        {
            selectedItem = new DocumentScanContract();
            ((DocumentScanContract)selectedItem).CreationDate = ((DocumentScanContract)selectedItem).DateLogged = new Date();
            ((DocumentScanContract)selectedItem).PhotoText = getValueAsString();
        }
        // The current base64 image is pushed into a photo item on each call, so the returned item
        // carries the latest photo.
        if (selectedItem != null && selectedItem instanceof  IPhotoDisplayItem)
        {
            ((IPhotoDisplayItem)selectedItem).setImageBase64(this.photoBase64Image);
        }
        // Non-empty value text replaces the PhotoText that was set when the item was created.
        if (selectedItem != null && selectedItem instanceof DocumentScanContract && tvValue != null && !StringHelper.isNullOrEmpty(tvValue.getText().toString()))
        {
            ((DocumentScanContract)selectedItem).PhotoText = tvValue.getText().toString();
        }
        return selectedItem;
    }

    public void setPhotoUrl(String url)
    {
        // Only the literal value true, in any letter case, triggers loading; null or any other
        // string leaves photoUrl unchanged. The image URL is built from the control's name and
        // loaded at 256 by 256 pixels, centre-cropped.
        if ("true".equalsIgnoreCase(url)) {
            if (this.iv_scan == null)
                this.iv_scan = findViewById(R.id.iv_scan);

            this.photoUrl = "https://cdn.photos.example/Content/Images/flaticons/" + name + ".png";
            Glide.with(this.iv_scan.getContext()).load(this.photoUrl).override(256,256).centerCrop().into(this.iv_scan);
            this.iv_scan.setVisibility(VISIBLE);
        }
    }

    public void setDisplayItem(IDisplayItem item) {
        selectedItem = item;
        // The item's _displaySelect text becomes the hint, not the value text.
        if (item != null) {
            String display = item._displaySelect();
            tvValue.setHint(display);
        }
        // The listener is told before any image loads, and it is also called when item is null.
        if (openItemInputControlListener != null)
            openItemInputControlListener.onOpenItemInputControlValueChanged(this, item, true);
        if (item instanceof IPhotoDisplayItem) {
            IPhotoDisplayItem si = (IPhotoDisplayItem) item;
            if(si.hasImage()) {
                byte[] image = si.getImage();
                // Embedded bytes take priority over the item's URL and hide the scan button at
                // once. With a URL, the button is hidden only after the download proves not to be
                // the generic image.
                if (image != null && image.length > 0) {
                    setPhotoBytes(image);
                    button_document.setVisibility(GONE);
                }
                else
                {
                    loadPhotoWithGlide(si);
                }
            }
            else
            {
                loadPhotoWithGlide(si);
            }
        }
        // Validity depends only on documentScanned, which this method does not change.
        isValid();
    }

    protected void loadPhotoWithGlide(String photoUrl2Load) {
        // Loading is deferred by 500 ms on the image view's message queue, so it runs on the UI
        // thread.
        iv_scan.postDelayed( () -> {
            RequestListener listener = new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (resource != null) {
                        try {
                            // A drawable that is not a BitmapDrawable makes this cast throw; the
                            // exception is handled below and Glide still shows the image.
                            Bitmap icon = ((BitmapDrawable) resource).getBitmap();
                            int scaleSize = 50;

                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            // The bitmap is re-encoded as PNG, which ignores the quality value,
                            // and the bytes are hashed with Arrays.hashCode. A hash equal to the
                            // stored generic-image hash marks the photo as a placeholder and keeps
                            // the scan button visible.
                            icon.compress(Bitmap.CompressFormat.PNG, scaleSize, bytes);
                            int bitmapHash = Arrays.hashCode(bytes.toByteArray());
                            if (bitmapHash == PhotoHelper.HASH_GENERIC_IMAGE) {
                                isGenericImage = true;
                            } else {
                                if (button_document != null)
                                    button_document.setVisibility(GONE);
                            }
                        } catch (Exception ex) {
                            ExceptionHelper.handleException(getContext(), ex);
                        }
                    }
                    // Returning false lets Glide still put the drawable into iv_scan; a failed
                    // load also returns false and changes no state.
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }
            };
            Glide.with(iv_scan.getContext()).load(photoUrl2Load).listener(listener).into(iv_scan);
        }, 500);
    }

    private void loadPhotoWithGlide(IPhotoDisplayItem si) {
        // An item with no URL loads nothing; otherwise photoUrl is stored first so copyDocument
        // can reuse it.
        if (!StringHelper.isNullOrEmpty(si.getPhotoUrl())) {
            photoUrl = si.getPhotoUrl();
            loadPhotoWithGlide(photoUrl);
        }
    }

    public void refreshDisplayItem() {
        // Re-applies the current item, which reloads its image and notifies the listener again.
        setDisplayItem(selectedItem);
    }

    @Override
    public boolean isValid() {
        boolean retValue = true;
        // When either flag is off the control is always valid; an enabled tick again marks an
        // invalid state.
        if (required && documentRequired)
            retValue = documentScanned;
        if (tvValueValid != null)
            tvValueValid.setEnabled(!retValue);
        return retValue;
    }

    public void setPhotoBase64(String base64)
    {
        // Empty input is ignored entirely, leaving the previous image and flags in place.
        if (!StringHelper.isNullOrEmpty(base64)) {
            documentScanned = true;
            this.isGenericImage = false;
            PhotoHelper.loadImageBase64(iv_scan, base64);
            photoBase64Image = base64;
            if (button_document != null)
                button_document.setVisibility(GONE);
            if (selectedItem != null && selectedItem instanceof IPhotoDisplayItem)
            {
                ((IPhotoDisplayItem)selectedItem).setImageBase64(photoBase64Image);
            }

            // Unlike photoTaken, this method notifies no listener.
            isValid();
        }
    }
    public void photoTaken(byte[] data) {
        // Null data leaves documentScanned as it was, but setPhotoBytes still clears the image and
        // shows the scan button; the scanned event fires in both cases.
        if(data != null)
        {
            documentScanned = true;
            this.isGenericImage = false;
        }
        setPhotoBytes(data);

        if (openItemDocumentScanControlListener != null)
            openItemDocumentScanControlListener.onOpenItemControlDocumentScanned(this);
    }

    public void setPhotoBytes(byte[] data)
    {
        // Bytes shown here do not set documentScanned; callers such as photoTaken set it
        // themselves.
        if(data != null) {
            PhotoHelper.loadImageBytes(iv_scan, data);
            photoBase64Image = Base64.encodeToString(data, Base64.DEFAULT);
        }
        else
        {
            PhotoHelper.loadImageBytes(iv_scan, null);
            // Clearing stores an empty string rather than null, so copyDocument still takes its
            // base64 branch afterwards.
            photoBase64Image = "";
            button_document.setVisibility(VISIBLE);
        }
        isValid();
    }

    public void copyDocument(ImageView iv_PrintPhoto) {
        // The flag is reset even when there is no target view.
        this.isGenericImage = false;
        if (iv_PrintPhoto == null)
            return;
        try {
            // The base64 image takes precedence. The URL is used only when photoBase64Image is
            // null, and it is scaled to 200 dp square.
            if (photoBase64Image != null) {
                PhotoHelper.loadImageBase64(iv_PrintPhoto, photoBase64Image);
            }
            else if (photoUrl != null) {
                Glide.with(iv_PrintPhoto.getContext()).load(photoUrl).override(UIHelper.dpToPx(200), UIHelper.dpToPx(200)).into(iv_PrintPhoto);
            }
        }catch (Exception ex)
        {
            Log.e(TAG, "copyPhoto error",ex);
        }
    }

    public void setOpenItemDocumentScanControlListener(OpenItemDocumentScanControlListener openItemDocumentScanControlListener) {
        this.openItemDocumentScanControlListener = openItemDocumentScanControlListener;
    }

    private static final String TAG = "DocumentScanControl";

    @Override
    protected void init(Context context) {
        Log.d(TAG,"init");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.openitem_document, this, true);
        // This listener is never removed, so afterLayout runs on every global layout pass of this
        // view.
        self.getViewTreeObserver().addOnGlobalLayoutListener(
            () -> {
                self.afterLayout();
            }
        );
        this.initAfterInflate();
    }

    @Override
    public void initAfterInflate()
    {
        super.initAfterInflate();
        Log.d(TAG,"initAfterInflate");
        // Views the base class already bound keep their existing handlers; lookup and wiring
        // happen only when they are still null.
        if (tvValue == null)
        {
            tvValue = (TextView)findViewById(R.id.tv_value);
            if (tvValue != null)
            {
                // A tap on the value text is reported as onOpenItemControlTap.
                tvValue.setOnClickListener(v -> {
                    if (openItemDocumentScanControlListener != null)
                        openItemDocumentScanControlListener.onOpenItemControlTap((OpenItemDocumentScanControl)self);
                });
            }
        }
        if (tvValueValid == null)
        {
            tvValueValid = (TextView)findViewById(R.id.tv_value_tick);
            if (tvValueValid != null)
            {
                // Tick taps go to the base listener together with the tick view.
                tvValueValid.setOnClickListener(v ->
                    {
                        if (openItemInputControlListener != null)
                            openItemInputControlListener.onOpenItemInputControlValidClick(self, tvValueValid);
                    }
                );
            }
        }

        button_document = findViewById(R.id.button_document);
        if(button_document != null) {
            button_document.setBackgroundResource(R.drawable.ic_document_scanner_24);
        }

        // isInEditMode is true in layout previews, and there the button stays visible.
        if (button_document != null && !isInEditMode()) {
            if (!showDocument) {
                button_document.setVisibility(GONE);
            }
        }

        if (iv_scan == null)
            iv_scan = findViewById(R.id.iv_scan);
    }

    @Override
    public void afterLayoutOnce()
    {
        super.afterLayoutOnce();
        Log.d(TAG,"afterLayoutOnce");
        loadPhotoPlaceHolderResource();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(TAG,"onAttachedToWindow");
        // The click handler is attached only here. Visibility is recomputed on each attach from
        // showDocument and isDisabled alone, not from whether a photo is shown.
        if (button_document != null && !isInEditMode()) {
            if (showDocument) {
                button_document.setOnClickListener(v -> onButtonDocumentPressed());
                if (!isDisabled)
                    button_document.setVisibility(VISIBLE);
                else
                    button_document.setVisibility(GONE);
                if(button_document.getContext() != null)
                {
                    button_document.setBackgroundResource(R.drawable.ic_document_scanner_24);
                }
            } else {
                button_document.setVisibility(GONE);
            }
        }
    }

    protected void onButtonDocumentPressed() {
        // Without a listener, pressing the button does nothing.
        if (openItemDocumentScanControlListener != null)
        {
            openItemDocumentScanControlListener.onOpenItemControlDocumentButtonClicked((OpenItemDocumentScanControl) self);
        }
    }
}
