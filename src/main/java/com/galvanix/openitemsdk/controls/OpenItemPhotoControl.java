/*
 * Inflates a photo layout with a value text, a validity tick, a photo button and an image view,
 * and keeps one photo as Base64 text next to an optional display item. Photo data arrives by
 * several routes: raw bytes through photoTaken or setPhotoBytes, Base64 through setPhotoBase64, a
 * url from an IPhotoDisplayItem that Glide loads after a delay, or a url built from the control
 * name when the url attribute is "true". The byte and Base64 routes store the Base64 copy, usually
 * hide the photo button and end in isValid. isValid judges the photo requirement only by the
 * photoTaken flag. getDisplayItem builds or updates a PhotoContract from this state, and listeners
 * hear about button clicks, taps and taken photos.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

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
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.helpers.communication.EnumOCRTypes;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.IPhotoDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.PhotoContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Date;

/**
 * Input control that captures and displays a photo.
 */
public class OpenItemPhotoControl extends OpenItemInputControl {

	/**
	 * Holds the attributes given at construction; setAttributes ignores null, so a later null
	 * never clears them.
	 */
	AttributeSet attrs;
	public boolean showPhoto;
	public String photoUrl;
	/**
	 * When this has a value, setPhotoBytes leaves the photo button visible and onAttachedToWindow
	 * picks an OCR icon instead of the camera.
	 */
	public EnumOCRTypes showPhotoOCR;
	public boolean photoRequired;
	/**
	 * Null until a photo arrives and set to "" by setPhotoBytes(null); copyPhoto prefers any
	 * non-null value here over photoUrl.
	 */
	protected String photoBase64Image;
	/**
	 * The only input isValid uses for the photo requirement; it is set by photoTaken with non-null
	 * data, by onButtonPhotoPressed and by setPhotoTaken.
	 */
	protected boolean photoTaken;
	protected ImageButton button_photo;
    protected ImageView iv_scan;
    public OpenItemPhotoControlListener openItemPhotoControlListener ;
    protected IDisplayItem selectedItem;
    /**
     * Stored separately from the button's visibility so that showPhotoCapture can run before the
     * button is found and onAttachedToWindow applies the state later.
     */
    protected boolean isDisabled = false;
    /**
     * Set when a Glide-loaded image hashes to PhotoHelper.HASH_GENERIC_IMAGE; new bytes, Base64
     * data or copyPhoto clear it.
     */
    protected boolean isGenericImage = false;
	public boolean requirePhotoCaption = false;

	/**
	 * Creates the control from XML attributes.
	 * @param context
	 * @param attrs
	 */
	public OpenItemPhotoControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAttributes(attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OpenItemScanControl, 0, 0);
		this.showPhoto = ta.getBoolean(R.styleable.OpenItemScanControl_showPhoto, true);
        this.showPhotoOCR = EnumOCRTypes.valueOf(ta.getInt(R.styleable.OpenItemScanControl_showPhotoOCR, 0));
		if (this.showPhotoOCR.getIntValue() > 0) this.showPhoto = true; // OCR needs the photo button
        this.photoRequired = ta.getBoolean(R.styleable.OpenItemScanControl_photoRequired, true);
		this.respondToTagEvents = ta.getBoolean(R.styleable.OpenItemScanControl_respondToTagEvents, true);
        ta.recycle();
        // The url attribute is declared in its own styleable, so it is read from a separate
        // TypedArray.
        TypedArray taPhoto = context.obtainStyledAttributes(attrs, R.styleable.OpenItemPhotoControl, 0, 0);
        // Any value other than "true", including null, leaves photoUrl and the image untouched.
        this.setPhotoUrl(taPhoto.getString(R.styleable.OpenItemPhotoControl_photoControlUrl));
        taPhoto.recycle();
	}

	public boolean getPhotoTaken() {
		return photoTaken;
	}

	public void setPhotoTaken(boolean value) {
		photoTaken = value;
	}

    public Drawable getCurrentPhotoDrawable() {
	    // Returns null while the image view has not been looked up yet.
	    if (iv_scan == null) return null;
        return iv_scan.getDrawable();
    }

	protected void loadPhotoPlaceHolderResource() {
		// Only the one named placeholder is recognised; any other value leaves the image view as
		// it is.
		if (!StringHelper.isNullOrEmpty(photoPlaceHolderResource) && photoPlaceHolderResource.contains("pcr_antigen_photo.png")) {
			Glide.with(iv_scan.getContext()).load(R.drawable.pcr_antigen_photo).into(iv_scan);
		}
	}

    public void showPhotoCapture(boolean value) {
	    // The flag is stored before the null check so that the choice is kept even when the button
	    // does not exist yet.
	    isDisabled = !value;
	    if (button_photo == null) return;
        if (value) {
            button_photo.setVisibility(View.VISIBLE);
        } else {
            button_photo.setVisibility(View.GONE);
        }
    }

    public void setAttributes(AttributeSet attrs) {
		if (attrs != null) this.attrs = attrs;
	}

	public AttributeSet getAttributes() {
		return this.attrs;
	}

    public String getPhotoBase64Image() {
	    return photoBase64Image;
    }

	public IDisplayItem getDisplayItem() {

		// A PhotoContract is created lazily only once a photo was taken and no item was set; both
		// dates share one Date instance and PhotoText starts from getValueAsString.
		if (photoTaken && this.selectedItem == null) {
			this.selectedItem = new PhotoContract();
			((PhotoContract)this.selectedItem).CreationDate = ((PhotoContract)this.selectedItem).DateLogged = new Date();
			((PhotoContract)this.selectedItem).PhotoText = getValueAsString();
		}
		// Every call copies the current Base64 photo onto the item, so the item reflects the
		// latest capture even if it was set earlier.
		if (selectedItem != null && selectedItem instanceof IPhotoDisplayItem) {
			((IPhotoDisplayItem) this.selectedItem).setImageBase64(photoBase64Image);
		}
		// Non-empty text in tvValue overrides PhotoText; for example, photoTaken true, no item,
		// and tvValue "Front" yields a new PhotoContract whose PhotoText is "Front".
		if (selectedItem != null && selectedItem instanceof PhotoContract && tvValue != null) {
			if (!StringHelper.isNullOrEmpty(tvValue.getText().toString())) {
				((PhotoContract) this.selectedItem).PhotoText = tvValue.getText().toString();
			}
		}
		return this.selectedItem;
	}

	public void setPhotoUrl(String value) {
    	if ("true".equalsIgnoreCase(value)) {
            if (iv_scan == null) iv_scan = findViewById(R.id.iv_scan); // get the iv_scan image here because we always want it to display the drawable.
            // The url is built from the control's name, and the decode is limited to 256 by 256
            // pixels with a centre crop.
            photoUrl = "https://cdn.images.example/Content/Images/flaticons/" + name + ".png";
			Glide.with(iv_scan.getContext())
					.load(photoUrl)
					.override(256, 256) // limit the decoded size
					.centerCrop()
					.into(iv_scan);
            iv_scan.setVisibility(View.VISIBLE);
        }
	}

	public void setDisplayItem(IDisplayItem item) {
		this.selectedItem = item;
		if (item != null) {
			// The item's display text becomes the hint, not the text, of tvValue.
			String text = item._displaySelect();
			tvValue.setHint(text);
		}
		// The listener is told before the photo loads, with true as its third argument.
		if (openItemInputControlListener != null) {
			openItemInputControlListener.onOpenItemInputControlValueChanged(this, item, true);
		}
		// Embedded non-empty bytes win and hide the button; an item that claims an image but has
		// no bytes falls back to its url; an item without an image loads its url unless it is an
		// AssetContract.
		if (item instanceof IPhotoDisplayItem) {
			IPhotoDisplayItem pItem = (IPhotoDisplayItem)item;
			if (pItem.hasImage()) {
				byte[] imageData = pItem.getImage();
				if (imageData != null && imageData.length > 0) {
					setPhotoBytes(imageData);
					button_photo.setVisibility(View.GONE);
				} else {
					loadPhotoWithGlide(pItem);
				}
			} else {
				if (!(pItem instanceof AssetContract)) {
					// assets without an image are not loaded from their url
					loadPhotoWithGlide(pItem);
				}
			}
		}
		// A null item skips the photo steps and only notifies the listener and revalidates.
		isValid();
	}

	/**
	 * Loads the photo of the item from its url, if it has one.
	 * @param photoItem
	 */
	private void loadPhotoWithGlide(IPhotoDisplayItem photoItem) {
		// An empty or null url leaves the current image and photoUrl unchanged.
		if (!StringHelper.isNullOrEmpty(photoItem.getPhotoUrl())) {
			photoUrl = photoItem.getPhotoUrl(); // save this url to copy it to clones that are loaded later on
			loadPhotoWithGlide(photoUrl);
		}
	}

    protected void loadPhotoWithGlide(String url) {
			// The load is posted 500 ms later on the image view, and isValid is not called on this
			// route.
			iv_scan.postDelayed(() -> Glide.with(iv_scan.getContext())
					.load(url)
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							// Returning false lets Glide run its own failure handling on the
							// target.
							return false;
						}
						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							if (resource != null) {
								try {
									// A drawable that is not a BitmapDrawable throws here, and the
									// catch below hands the exception to ExceptionHelper.
									Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
									ByteArrayOutputStream baos = new ByteArrayOutputStream();
									// The image is re-encoded as PNG, which ignores the quality
									// value, and its bytes are hashed to tell the generic
									// placeholder from a real photo.
									bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
									byte[] resourceData = baos.toByteArray();
									int hash = Arrays.hashCode(resourceData);
									if (hash == PhotoHelper.HASH_GENERIC_IMAGE) { // hash of the generic placeholder image
										isGenericImage = true;
									} else {
										if (button_photo != null) {
											// only hide the button if photo is not a DEFAULT IMAGE
											button_photo.setVisibility(View.GONE);
										}
									}
								} catch (Exception ex) {
									ExceptionHelper.handleException(getContext(), ex);
								}
							}
							// Returning false lets Glide still place the drawable into iv_scan
							// after this inspection.
							return false;
						}
					})
					.into(iv_scan), 500);

	}

	/**
	 * Runs setDisplayItem again, so the listener is also notified a second time with the same
	 * item.
	 */
	public void refreshDisplayItem() {
		// need to repopulate the photo
		setDisplayItem(selectedItem);
	}

	@Override
	public boolean isValid(){
		boolean valid = true;
		// when control and photo are required, the photo must have been taken
		if (required && photoRequired) {
			valid = photoTaken;
		}
		if (tvValueValid != null) tvValueValid.setEnabled(!valid); // never set it visible, just enabled it
		// A valid control that holds a taken photo keeps its button hidden even if something
		// showed it again.
		if (valid && photoTaken && button_photo != null) {
			button_photo.setVisibility(View.GONE);
		}
		return valid;
	}

    public void setPhotoBase64(String base64Image) {
        // Null or empty input is ignored entirely, so flags, image and validity stay as they were.
        if (!StringHelper.isNullOrEmpty(base64Image)) {
			isGenericImage = false;
            PhotoHelper.loadImageBase64(iv_scan, base64Image);
            this.photoBase64Image = base64Image;
            if (button_photo != null) {
                button_photo.setVisibility(View.GONE);
            }
            if (selectedItem != null && selectedItem instanceof IPhotoDisplayItem) {
                ((IPhotoDisplayItem) selectedItem).setImageBase64(this.photoBase64Image);
            }
            isValid();
        }
    }

	// called with the captured image data; notifies the listener that the photo was taken
	public void photoTaken(byte[] imageData) {
		// Null data leaves photoTaken unchanged but still reaches setPhotoBytes, and the listener
		// is notified in both cases.
		if (imageData  != null) {
			photoTaken = true;
			isGenericImage = false;
		}
		setPhotoBytes(imageData);
		if (openItemPhotoControlListener != null) {
			openItemPhotoControlListener.onOpenItemControlPhotoTaken(this);
		}
	}

	public void setPhotoBytes(byte[] imageData) {
		if (imageData != null) {
			PhotoHelper.loadImageBytes(iv_scan, imageData);
			// Base64.DEFAULT wraps the output with line breaks, and this text is what
			// getDisplayItem and copyPhoto later use.
			this.photoBase64Image = Base64.encodeToString(imageData, Base64.DEFAULT);
			if (button_photo != null && showPhotoOCR.hasValue()) {
				// the button stays visible for OCR so the scan can be repeated
			} else {
				if (button_photo != null) {
					button_photo.setVisibility(View.GONE);
				}
			}
		} else {
			// Null clears the image, stores an empty string rather than null and shows the button
			// again for a new capture.
			PhotoHelper.loadImageBytes(iv_scan, null);
			photoBase64Image = "";
			button_photo.setVisibility(View.VISIBLE);
		}
		isValid();
	}

    public void copyPhoto(ImageView iv_scanDuplicate) {
		isGenericImage = false;
		if (iv_scanDuplicate == null) return;
	    try {
			// Stored photo data is preferred; the url is loaded only when no Base64 text exists,
			// at a 200 dp square.
			if (photoBase64Image != null) {
				PhotoHelper.loadImageBase64(iv_scanDuplicate, photoBase64Image);
			} else {
				if (photoUrl != null) {
					Glide.with(iv_scanDuplicate.getContext())
							.load(photoUrl)
							.override(UIHelper.dpToPx(200), UIHelper.dpToPx(200)) // smaller size for copies
							.into(iv_scanDuplicate);
				}
			}
	    } catch (Exception ex) {
	        Log.e("OpenItemPhotoControl", "copyPhoto error", ex);
        }
    }

    public void setOpenItemPhotoControlListener(OpenItemPhotoControlListener openItemPhotoControlListener) {
        this.openItemPhotoControlListener = openItemPhotoControlListener;
    }

    @Override
    protected void init(Context context) {
    	Log.d("OpenItemPhotoControl","init");
        // The layout is inflated with this control as its root, and the global layout listener
        // calls afterLayout on every layout pass.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.openitem_photo, this, true);
        self.getViewTreeObserver().addOnGlobalLayoutListener(() -> self.afterLayout());
		initAfterInflate();
    }

	@Override
	public void initAfterInflate() {
		super.initAfterInflate();
		Log.d("OpenItemPhotoControl","initAfterInflate");
		// Each view is looked up and given a click listener only while its field is still null, so
		// repeated calls keep the existing listener.
		if (tvValue == null) {
            tvValue = findViewById(R.id.tv_value);
            if (tvValue != null) {
				tvValue.setOnClickListener((view) -> {
					if (openItemPhotoControlListener == null) return;
					// Taps on the value text go to the photo listener, while taps on the tick go
					// to the input listener.
					openItemPhotoControlListener.onOpenItemControlTap((OpenItemPhotoControl) self);
				});
            }
        }
        if (tvValueValid == null) {
            tvValueValid = findViewById(R.id.tv_value_tick);
            if (tvValueValid != null) {
				tvValueValid.setOnClickListener(view -> {
					if (openItemInputControlListener == null) return;
					openItemInputControlListener.onOpenItemInputControlValidClick(self, tvValueValid);
				});
            }
        }
		// The button is looked up on every call and hidden when showPhoto is false, except in the
		// layout editor preview.
		button_photo = findViewById(R.id.button_photo);
		if (button_photo != null && !isInEditMode() && !showPhoto) button_photo.setVisibility(View.GONE);
		if (iv_scan == null) iv_scan = findViewById(R.id.iv_scan);
	}

	@Override
	public void afterLayoutOnce() {
		super.afterLayoutOnce();
		Log.d("OpenItemPhotoControl","afterLayoutOnce");
		// The placeholder image is loaded only after the first layout pass.
		loadPhotoPlaceHolderResource();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		Log.d("OpenItemPhotoControl","onAttachedToWindow");
		// The click handler and icon are attached here; OCR_VEHICLE gets a blank scan background
		// with a plate icon, other OCR types a text icon, and no OCR a camera icon.
		if (button_photo != null && !isInEditMode()) {
			if (showPhoto) {
                button_photo.setOnClickListener(view -> onButtonPhotoPressed());
				// The button is shown when isDisabled is false, which showPhotoCapture(true)
				// sets.
				if (!isDisabled) {
					button_photo.setVisibility(View.VISIBLE);
				} else {
					button_photo.setVisibility(View.GONE);
				}
                try {
					if (button_photo.getContext() != null) {
						if (showPhotoOCR.hasValue()) {
							if (showPhotoOCR == EnumOCRTypes.OCR_VEHICLE) {
								button_photo.setBackgroundResource(R.drawable.scan_blank);
								Glide.with(button_photo.getContext()).load(R.drawable.license_plate).into(button_photo);
							} else {
								Glide.with(button_photo.getContext()).load(R.drawable.text_editor).into(button_photo);
							}
						} else {
							Glide.with(button_photo.getContext()).load(R.drawable.camera_white).into(button_photo);
						}
					}
                } catch (Exception ex) {
					String message = "Glide.with(button_photo.getContext()).load(R.drawable.camera_white).into(button_photo);";
                    Log.e("OpenItemPhotoControl", message, ex);
                }
            } else {
				button_photo.setVisibility(View.GONE);
			}
		}
	}

	protected void onButtonPhotoPressed() {
		// Without a listener, a press does nothing; with one, photoTaken is set to true before the
		// listener is called.
		if (openItemPhotoControlListener != null) {
            ((OpenItemPhotoControl)self).setPhotoTaken(true);
			openItemPhotoControlListener.onOpenItemControlPhotoButtonClicked((OpenItemPhotoControl)self);
		}
	}

	/**
	 * Reports whether the button currently shows the document scan icon, by decoding that resource
	 * and comparing it with sameAs, which checks size, configuration and pixels.
	 */
	public boolean isDocumentScan() {
		try {
			if (button_photo != null) {
				Drawable drawable = button_photo.getDrawable();
				// the button shows the document scan icon
				if (drawable != null) {
					Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
					if (bm != null) {
						Bitmap toMatch = BitmapFactory.decodeResource(getResources(), R.drawable.scan_document);
						return bm.sameAs(toMatch);
					}
				}
			}
		} catch (Exception ex) {
            Log.e("OpenItemPhotoControl", "isDocumentScan", ex);
			// Any failure, such as a drawable that is not a BitmapDrawable, is logged and
			// recorded, and the method then returns false.
			Crashlytics.getInstance().recordException(ex);
		}
		return false;
	}

	public void setStatus(String status, int percent, int seconds) { }

	/**
	 * The button click callback comes from onButtonPhotoPressed, the taken callback from
	 * photoTaken, and the tap callback from clicks on the value text.
	 */
	public interface OpenItemPhotoControlListener extends OpenItemInputControl.OpenItemInputControlListener {
		void onOpenItemControlPhotoButtonClicked(OpenItemPhotoControl openItemPhotoControl);
        void onOpenItemControlPhotoTaken(OpenItemPhotoControl openItemPhotoControl);
        void onOpenItemControlTap(OpenItemPhotoControl openItemPhotoControl);
	}
}
