/*
 * Shows one person in a scan control: it loads their photo, checks that it is a real photo, and
 * decides whether the person's checks are complete. A photo arrives as a URL, raw bytes or a
 * visitor's Base64 image. Each loaded bitmap is PNG-compressed and hashed to spot the generic
 * placeholder. A real photo can be enrolled with OpenItemFacialSDK, or handed to a GlideListener
 * for verification. The setters only store flags, the visitor, the case id, the tag, fingerprint
 * status and facial result, and the view updates that follow them. isValid combines them all with
 * the current work item from OpenItemData into one result. Enrollment runs only while mDisposable
 * exists, so only between a child being added and removed.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.FacialResult;
import com.galvanix.openitemsdk.helpers.communication.IPhotoDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.PhotoContract;
import com.galvanix.openitemsdk.helpers.communication.PlannedEventPersonContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorContract;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerEventType;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.garbezo.openitem_facial_sdk.OpenItemFacialSDK;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

public class OpenItemScanPersonControl extends OpenItemScanControl {

    /**
     * Used as the log tag for the messages written inside isValid.
     */
    private static final String TAG = OpenItemScanPersonControl.class.getName();

    /**
     * Set by addPersonCaseId, which also derives the PIN shown in tv_expiry from it.
     */
    protected String CaseId;
    /**
     * Filled by markAsPresent, which also copies it into a PlannedEventPersonContract display
     * item.
     */
    protected Date DateTimeAttended;
    //Facial enabled
    protected FacialResult facialVerificationResult;

    /**
     * When true, onButtonPhotoPressed skips the identity-document check and goes straight to the
     * base capture.
     */
    public boolean isAttendee;
    //Signature required
    public boolean isSignatureRequired = false;
    /**
     * Once set, it can only be replaced by another non-null contract, because setVisitorContract
     * ignores null.
     */
    protected VisitorContract visitorContract;
    //Tag enabled
    protected boolean isTagRequired = false;
    protected boolean isFingerprintRequired = false;
    protected boolean isFingerValid = false;
    protected boolean isFacialEnrollmentRequired = false;
    protected boolean isFacialVerificationRequired = false;
    protected boolean shouldEnrollForFacialIdentification = false;
    /**
     * Becomes true only in an enrollment success callback, so it stays false until
     * OpenItemFacialSDK.Enroll completes.
     */
    private boolean isEnrolledForFacialIdentification = false;

    private boolean isPinRequired = false;
    /**
     * When true, isValid needs a display item with a non-empty _displaySelect(), and photo capture
     * is refused until a document is scanned.
     */
    public boolean requirePersonIdentity = false;

    protected TextView tv_tag, tv_fingerprint;
    protected View fp_container, tag_container;
    protected ImageView fp_image;
    /**
     * Starts empty, and getTagBarcode overwrites it from a credential or visitor display item each
     * time it is read.
     */
    protected String tagBarcode = "";
    /**
     * Serves as the hint for an empty tag, and isValid rejects a tagBarcode equal to it (ignoring
     * case) when the work item needs a tag.
     */
    private final String c_tagRequired = "Tag required";
    /**
     * Filled from a loaded bitmap when verification is required and a listener is set, or through
     * setFacialTemplate. isFacialEnrollmentRequired makes isValid need it to be non-empty.
     */
    protected String facialTemplateBase64;
    /**
     * Holds the enrollment subscriptions so they can be cancelled together in onViewRemoved.
     */
    private CompositeDisposable mDisposable;
    /**
     * Receives loaded bitmaps for facial verification. Without it, no verification callback and no
     * template capture happen.
     */
    private GlideListener mListener;
    private ProgressBar pbloader;
    private LinearLayout lDescription;

    /**
     * Reads showPhoto from the OpenItemScanControl styleable, defaulting to true when the
     * attribute is absent. It recycles the TypedArray before inflating the person layout.
     */
    public OpenItemScanPersonControl(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.OpenItemScanControl, 0, 0);

        showPhoto = a.getBoolean(R.styleable.OpenItemScanControl_showPhoto, true);

        a.recycle();

        init(context);
    }

    public VisitorContract getVisitorContract() {
        return visitorContract;
    }

    public boolean isEnrolledForFacialIdentification() {
        return isEnrolledForFacialIdentification;
    }

    public boolean isFacialVerificationRequired() {
        return isFacialVerificationRequired;
    }

    public FacialResult getFacialRecognitionResult() {
        return facialVerificationResult;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Enrollment in the photo callbacks runs only while this container is non-null, so no
        // enrollment starts before a child is added.
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Disposing cancels any enrollment still in flight. Nulling the field makes later photo
        // loads skip enrollment until another child is added.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    public void isAttendee(boolean isAttendee) {
        this.isAttendee = isAttendee;
    }


    /**
     * After a 500 ms delay, loads the photo into iv_scan with a spinner placeholder. The listener
     * then classifies the result and starts enrollment or verification.
     */
    @Override
    protected void loadPhotoWithGlide(String imageUrl) {
        if (iv_scan!=null && !UIHelper.isFinishingOrNull(iv_scan.getContext())) {
            iv_scan.postDelayed(() -> {
                // Checked again inside the delayed task, because the view's context may be
                // finishing by the time the 500 ms have passed.
                if (iv_scan != null && !UIHelper.isFinishingOrNull(iv_scan.getContext())) {
                    final CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(iv_scan.getContext());
                    circularProgressDrawable.setStrokeWidth(5f);
                    circularProgressDrawable.setCenterRadius(30f);
                    circularProgressDrawable.start();

                    RequestBuilder<android.graphics.drawable.Drawable> requestBuilder =
                            Glide.with(iv_scan.getContext())
                                    .load(photoUrl).placeholder(circularProgressDrawable);

                    requestBuilder.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The spinner is stopped only when Glide supplies an exception object.
                            if (e != null) {
                                if (circularProgressDrawable != null)
                                    circularProgressDrawable.stop();
                            }
                            // Returning false lets Glide go on with its normal failure handling
                            // for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                try {
                                    // Assumes a bitmap-backed drawable. Any other drawable throws
                                    // a ClassCastException, which the catch below passes to
                                    // ExceptionHelper.
                                    Bitmap bitmap = ((BitmapDrawable) resource.getCurrent()).getBitmap();

                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    // PNG is lossless, so the quality value 50 has no effect.
                                    // Equal pixels therefore give equal bytes and the same
                                    // Arrays.hashCode.
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);
                                    byte[] byteArray = stream.toByteArray();
                                    int hashCode = Arrays.hashCode(byteArray);
                                    // A hash equal to HASH_GENERIC_IMAGE marks the placeholder
                                    // image. The flag is only ever set true here, and it blocks
                                    // enrollment, verification and a valid photo. A real photo
                                    // hides the capture button instead.
                                    if (hashCode == PhotoHelper.HASH_GENERIC_IMAGE)
                                        isGenericImage = true;
                                    else if (button_photo != null)
                                        button_photo.setVisibility(GONE);

                                    // The face is enrolled under the display item's _id(), which
                                    // needs shouldEnrollForFacialIdentification and a real photo.
                                    if (!isGenericImage && shouldEnrollForFacialIdentification && getDisplayItem() != null) {
                                        Log.d("LoadEmbedding", "Loading Embedding {" + getDisplayItem()._id() + "}");

                                        String fullname = getDisplayItem()._id();

                                        if (mDisposable != null) {
                                            mDisposable.add(
                                                    OpenItemFacialSDK.Enroll(iv_scan.getContext(), fullname, bitmap)
                                                            .subscribe(
                                                                    () -> {
                                                                        isEnrolledForFacialIdentification = true;
                                                                        Log.d("FacialEnrollment", "Enrolled: " + fullname);

                                                                        Log.d("Registered Embeddings", OpenItemFacialSDK.getInstance().getRegisteredFaces().toString());
                                                                    },
                                                                    error -> {
                                                                        // A failed enrollment is only logged and leaves
                                                                        // isEnrolledForFacialIdentification unchanged.
                                                                        Log.d("FacialEnrollment", "Exception: " + error.toString());
                                                                    }
                                                            )
                                            );
                                        }
                                    }

                                    // For verification, the bitmap is kept as a Base64 template
                                    // and handed to the listener at once, together with the item's
                                    // _id().
                                    if (!isGenericImage && isFacialVerificationRequired && getDisplayItem() != null) {
                                        if (mListener != null) {
                                            facialTemplateBase64 = PhotoHelper.bitmapToBase64(bitmap);
                                            mListener.onResourceLoad(OpenItemScanPersonControl.this, getDisplayItem()._id(), bitmap);
                                        }
                                    }
                                } catch (Exception e) {
                                    ExceptionHelper.handleException(getContext(), e);
                                }
                            }
                            // Returning false lets Glide place the drawable into iv_scan as usual.
                            return false;
                        }
                    }).into(iv_scan);
                }
            }, 500);
        }
    }

    @Override
    public void setPhotoBytes(byte[] bytes) {
        if (bytes != null) {
            PhotoHelper.loadImageBytes(iv_scan, bytes);
            Glide.with(iv_scan.getContext()).asBitmap().load(bytes)
                    .listener(new RequestListener<android.graphics.Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                                    Target<Bitmap> target,
                                                    boolean isFirstResource) {
                            // A decode failure falls back to the null branch: the image is
                            // cleared, photoBase64Image is emptied and the capture button shows
                            // again.
                            setPhotoBytes(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(android.graphics.Bitmap resource,
                                                       Object model,
                                                       Target<android.graphics.Bitmap> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                try {
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    resource.compress(Bitmap.CompressFormat.PNG, 50, stream);
                                    byte[] byteArray = stream.toByteArray();
                                    int hashCode = Arrays.hashCode(byteArray);
                                    if (hashCode == PhotoHelper.HASH_GENERIC_IMAGE)
                                        isGenericImage = true;
                                    else if (button_photo != null)
                                        button_photo.setVisibility(GONE);

                                    if (!isGenericImage && shouldEnrollForFacialIdentification && getDisplayItem() != null) {
                                        Log.d("LoadEmbedding", "Loading Embedding {" + getDisplayItem()._id() + "}");

                                        String fullname = getDisplayItem()._id();

                                        if (mDisposable != null) {
                                            mDisposable.add(
                                                    OpenItemFacialSDK.Enroll(iv_scan.getContext(), fullname, resource)
                                                            .subscribe(
                                                                    () -> {
                                                                        isEnrolledForFacialIdentification = true;
                                                                    },
                                                                    error -> {
                                                                        Log.d("FacialEnrollment", "Exception: " + error.toString());
                                                                    }
                                                            )
                                            );
                                        }
                                    }

                                    if (!isGenericImage && isFacialVerificationRequired && getDisplayItem() != null) {
                                        if (mListener != null) {
                                            facialTemplateBase64 = PhotoHelper.bitmapToBase64(resource);

                                            // The id is read now, so the delayed callback still
                                            // reports the item that was shown when the bitmap
                                            // loaded.
                                            String displayId = getDisplayItem()._id();
                                            // The listener is called 500 ms later through the
                                            // view's handler, not from inside Glide's callback.
                                            getHandler().postDelayed(() -> {
                                                mListener.onResourceLoad(OpenItemScanPersonControl.this, displayId, resource);
                                            }, 500);
                                        }
                                    }
                                } catch (Exception e) {
                                    ExceptionHelper.handleException(getContext(), e);
                                }
                            }
                            return false;
                        }
                    }).into(iv_scan);

            // The raw bytes are stored, not the recompressed PNG. This happens at once, before
            // Glide finishes. Base64.DEFAULT inserts line breaks.
            photoBase64Image = Base64.encodeToString(bytes, Base64.DEFAULT);

            // Once bytes are set, the capture button is hidden unless showPhotoOCR has a value.
            if (button_photo != null && !showPhotoOCR.hasValue()) {
                button_photo.setVisibility(GONE);
            }
        } else {
            PhotoHelper.loadImageBytes(iv_scan, null);
            photoBase64Image = "";
            button_photo.setVisibility(VISIBLE);
        }

        // This runs before the asynchronous Glide callbacks, so the result does not yet include
        // the generic-image check.
        isValid();

    }

    /**
     * Runs the same classification for a bitmap already in hand. Unlike setPhotoBytes, it reads
     * _id() inside the delayed task, so it reports whichever item is shown 500 ms later.
     */
    private void setPhoto(Bitmap resource) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        resource.compress(Bitmap.CompressFormat.PNG, 50, stream);
        byte[] byteArray = stream.toByteArray();
        int hashCode = Arrays.hashCode(byteArray);
        if (hashCode == PhotoHelper.HASH_GENERIC_IMAGE)
            isGenericImage = true;
        else if (button_photo != null)
            button_photo.setVisibility(GONE);

        if (!isGenericImage && shouldEnrollForFacialIdentification && getDisplayItem() != null) {
            Log.d("LoadEmbedding", "Loading Embedding {" + getDisplayItem()._id() + "}");

            String fullname = getDisplayItem()._id();

            if (mDisposable != null) {
                mDisposable.add(
                        OpenItemFacialSDK.Enroll(iv_scan.getContext(), fullname, resource)
                                .subscribe(
                                        () -> {
                                            isEnrolledForFacialIdentification = true;
                                        },
                                        error -> {
                                            Log.d("FacialEnrollment", "Exception: " + error.toString());
                                        }
                                )
                );
            }
        }

        if (!isGenericImage && isFacialVerificationRequired && getDisplayItem() != null) {
            if (mListener != null) {
                facialTemplateBase64 = PhotoHelper.bitmapToBase64(resource);

                getHandler().postDelayed(() -> {
                    mListener.onResourceLoad(OpenItemScanPersonControl.this, getDisplayItem()._id(), resource);
                }, 500);
            }
        }
    }

    /**
     * A null argument keeps the current contract but still re-runs isValid.
     */
    public void setVisitorContract(VisitorContract visitorContract) {
        if (visitorContract != null)
            this.visitorContract = visitorContract;

        if (visitorContract != null && !StringHelper.isNullOrEmpty(visitorContract.VisitorName)) {
            tvValue.setText(visitorContract.getDisplayName());

            // The visitor's facial image is loaded only if no photo has been taken, so a captured
            // photo is never replaced by it.
            if (!StringHelper.isNullOrEmpty(visitorContract.FacialImage) && !photoTaken)
                setPhotoBase64(visitorContract.FacialImage);
        }
        isValid();
    }

    /**
     * Example: the case id is turned into a PIN by StringHelper.getPINfromCaseId, and tv_expiry
     * shows "PIN: " plus that value on a green background.
     */
    public void addPersonCaseId(final String caseId) {
        this.CaseId = caseId;
        if (tv_expiry != null) {
            String pin = "PIN: " + StringHelper.getPINfromCaseId(caseId);
            tv_expiry.setText(pin);
            tv_expiry.setVisibility(VISIBLE);
            tv_expiry.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimaryGreen));
        }
        isValid();
    }

    public String getCaseId() {
        return CaseId;
    }

    /**
     * Example: a label reading "scan passport" gives "Please scan passport". With an empty or
     * missing label, the base message is used.
     */
    @Override
    public String getValidationMessage() {
        if (tvValueLabel != null && !TextUtils.isEmpty(tvValueLabel.getText()))
            return "Please " + tvValueLabel.getText().toString();

        return super.getValidationMessage();
    }

    public Date getDateTimeAttended() {
        return DateTimeAttended;
    }

    /**
     * Re-reads the barcode from a CredentialBase or VisitorContract display item, which overwrites
     * any value stored by setTagBarcode. For other items, the last stored value is returned.
     */
    public String getTagBarcode() {
        if (getDisplayItem() != null) {
            if (getDisplayItem() instanceof CredentialBase) {
                CredentialBase credential = (CredentialBase) getDisplayItem();
                this.tagBarcode = credential.TagBarcode;
            } else if (getDisplayItem() instanceof VisitorContract) {
                VisitorContract visitorContract = (VisitorContract) getDisplayItem();
                this.tagBarcode = visitorContract.TagBarcode;
            }
        }

        return this.tagBarcode;
    }

    /**
     * Writing the date into a PlannedEventPersonContract item is what lets isValid's attendance
     * check pass for that item.
     */
    public void markAsPresent(Date DateTimeAttended) {
        this.DateTimeAttended = DateTimeAttended;

        if (getDisplayItem() instanceof PlannedEventPersonContract) {
            PlannedEventPersonContract personContract = (PlannedEventPersonContract) getDisplayItem();
            personContract.DateTimeAttended = DateTimeAttended;
        }
    }

    /**
     * The argument must be non-null, since its ResultCode is read directly. A success or override
     * returns early. Any other code clears the caption requirement and shows the capture button so
     * a new photo can be taken. isValid is not re-run here.
     */
    public void setFacialVerificationResult(FacialResult facialVerificationResult) {
        this.facialVerificationResult = facialVerificationResult;

        if (facialVerificationResult.ResultCode == ScanHelper.RESULT_MATCH_SUCCEEDED
                || facialVerificationResult.ResultCode == ScanHelper.RESULT_MATCH_OVERRIDE)
            return;

        if (button_photo != null) {
            requirePhotoCaption = false;
            button_photo.setVisibility(VISIBLE);
        }
    }

    public void shouldEnrollForFacialIdentification(boolean shouldEnrollForFacialIdentification) {
        this.shouldEnrollForFacialIdentification = shouldEnrollForFacialIdentification;
    }

    /**
     * The barcode is copied into a credential item and into the stored visitor contract. If no tag
     * is required, the container is hidden and isValid is skipped.
     */
    public void setTagBarcode(String tagBarcode) {
        this.tagBarcode = tagBarcode;
        if (getDisplayItem() instanceof CredentialBase) {
            CredentialBase credential = (CredentialBase) getDisplayItem();
            credential.TagBarcode = tagBarcode;
        }

        if (this.visitorContract != null) {
            this.visitorContract.TagBarcode = tagBarcode;
        }
        if (!isTagRequired()) {
            tag_container.setVisibility(GONE);
            return;
        }

        tag_container.setVisibility(VISIBLE);

        // With an empty barcode, the hint shows "Tag required" and the method returns before
        // isValid.
        if (TextUtils.isEmpty(tagBarcode)) {
            tv_tag.setHint(c_tagRequired);
            return;
        }

        tv_tag.setHint(tagBarcode);

        isValid();
    }

    public String getFacialTemplate() {
        return facialTemplateBase64;
    }

    public void setFacialTemplate(String facialTemplate) {
        this.facialTemplateBase64 = facialTemplate;
    }

    /**
     * Starts from a photo or identity check, then applies each further requirement in turn. Each
     * one can only turn a true result false, apart from the signature step, which may set it true
     * again.
     */
    @Override
    public boolean isValid() {
        boolean isValid = true;
        if (showPhoto && photoRequired) {
            // Fails only for an IPhotoDisplayItem that has no image while no photo was taken,
            // unless a visitor contract holds a FacialImage. Example: that item, no photo, no
            // visitor gives false; the same with a visitor FacialImage gives true.
            isValid = !(getDisplayItem() instanceof IPhotoDisplayItem &&
                    !((IPhotoDisplayItem) getDisplayItem()).hasImage() &&
                    !photoTaken) ||
                    (this.visitorContract != null && this.visitorContract.FacialImage != null);
            // With nothing to show at all (no item, no visitor, no photo), the photo branch fails.
            if (getDisplayItem() == null && this.visitorContract == null && !photoTaken)
                isValid = false;

            if (isGenericImage)
                isValid = false;
        } else {
            // Without a required photo, any one of display item, visitor contract or taken photo
            // is enough, except a PhotoContract whose _display() is empty.
            isValid = (getDisplayItem() != null ||
                    this.visitorContract != null ||
                    photoTaken);

            if (getDisplayItem() != null &&
                    getDisplayItem() instanceof PhotoContract &&
                    StringHelper.isNullOrEmpty(getDisplayItem()._display()))
                isValid = false;
        }

        // Verification passes only with a stored result whose code is a match or an override. A
        // missing result fails.
        if (isValid && isFacialVerificationRequired) {
            if (facialVerificationResult == null
                    || (facialVerificationResult.ResultCode != ScanHelper.RESULT_MATCH_SUCCEEDED && facialVerificationResult.ResultCode != ScanHelper.RESULT_MATCH_OVERRIDE))
                isValid = false;
        }

        if (isValid && requirePersonIdentity) {
            if (getDisplayItem() == null || StringHelper.isNullOrEmpty(getDisplayItem()._displaySelect()))
                isValid = false;
        }

        if (isValid && isFacialEnrollmentRequired)
            isValid = !StringHelper.isNullOrEmpty(facialTemplateBase64);

        if (isValid && isFingerprintRequired)
            isValid = isFingerValid;

        if (isValid && isTagRequired)
            isValid = !StringHelper.isNullOrEmpty(getTagBarcode());

        // A planned-event person stays invalid until markAsPresent has given it an attendance
        // date.
        if (isValid && getDisplayItem() instanceof PlannedEventPersonContract) {
            PlannedEventPersonContract personContract = (PlannedEventPersonContract) getDisplayItem();
            isValid = personContract.DateTimeAttended != null;
        }

        // This check runs even when the result is already false, but it can only lower it. It
        // applies when the work item needs a tag and the barcode is the hint text itself.
        if(OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null)
            if(OpenItemData.getInstance().currentWorkItem.workItemListItem.tagRequired() && c_tagRequired.equalsIgnoreCase(this.tagBarcode))
                isValid = false;

        // The signature check applies when the work item demands one per passenger, or when
        // isSignatureRequired is set.
        if(isValid && OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null &&
                (OpenItemData.getInstance().currentWorkItem.workItemListItem.isSignaturePerPassengerRequired() || isSignatureRequired)) {
            try {
                if(getDisplayItem() instanceof CredentialBase
                        && OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.caseContract != null
                        && OpenItemData.getInstance().currentWorkItem.caseContract.PlannedEventPersons != null
                        && !OpenItemData.getInstance().currentWorkItem.caseContract.PlannedEventPersons.isEmpty()) {
                    CredentialBase credential = (CredentialBase) getDisplayItem();
                    // Starts false, so a credential with no matching planned person never passes.
                    // A null PersonIdentificationNumber never matches.
                    isValid = false;
                    // the last matching person decides whether a signature is present
                    for(PlannedEventPersonContract item : OpenItemData.getInstance().currentWorkItem.caseContract.PlannedEventPersons) {
                        if(credential.PersonIdentificationNumber != null && item != null && Objects.equals(item.PersonIdentifier, credential.PersonIdentificationNumber)) {
                            if(StringHelper.isNullOrEmpty(item.Signature.getSignatureBase64()) && StringHelper.isNullOrEmpty(item.Signature.getSignatureUrl()))
                                isValid = false;
                            else
                                isValid = true;
                        }
                    }
                    Log.i(TAG, "isValid: do something here");
                } else {
                    // A planned-event person item passes only with a Signature object holding
                    // either Base64 data or a URL.
                    if (getDisplayItem() instanceof PlannedEventPersonContract) {
                        PlannedEventPersonContract personContract = (PlannedEventPersonContract) getDisplayItem();
                        isValid = false;
                        if (personContract.Signature != null && (!StringHelper.isNullOrEmpty(personContract.Signature.getSignatureBase64()) || !StringHelper.isNullOrEmpty(personContract.Signature.getSignatureUrl())))
                            isValid = true;
                    }
                }
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
            }
        }

       // tvValueValid is enabled while the control is invalid, so its enabled state marks a
       // missing requirement.
       if (tvValueValid != null) {
            tvValueValid.setEnabled(!isValid);
        }

        return isValid;
    }

    @Override
    protected void onButtonPhotoPressed() {
        if (isAttendee) {
            Log.d("PlannedEventAttendee", "Preform Facial Verification");
            super.onButtonPhotoPressed();
        } else {
            // A non-attendee with identity required must have a scanned display item first.
            // Otherwise an alert asks for the document and no capture starts.
            if (requirePersonIdentity && getDisplayItem() == null) {
                DialogHelper.showAlertDialog(self.getContext(), getResources().getString(R.string.validation), getResources().getString(R.string.scan_id_doc));
                return;
            }

            super.onButtonPhotoPressed();
        }
    }

    /**
     * Inflates openitem_scan_person directly into this view and then binds its children. The
     * constructor calls it after reading the showPhoto attribute.
     */
    @Override
    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.openitem_scan_person, this, true);
        initAfterInflate();
    }

    /**
     * Swaps the description area for the progress bar. It does nothing if either view is missing
     * from the layout.
     */
    public void showAsyncLoader() {
        if (pbloader != null && lDescription != null) {
            pbloader.setVisibility(VISIBLE);
            lDescription.setVisibility(GONE);
        }
    }

    public void hideAsyncLoader() {
        if (pbloader != null && lDescription != null) {
            pbloader.setVisibility(GONE);
            lDescription.setVisibility(VISIBLE);
        }
    }

    /**
     * Binds the person-specific views and sets their visibility from the current flags. At
     * construction the flags are still false, so the setters must update the views later.
     */
    @Override
    public void initAfterInflate() {
        super.initAfterInflate();

        // The default identity picture loads only when attached to a parent and not in the layout
        // editor. Any Glide error here is ignored.
        if (iv_scan != null && !isInEditMode() && getParent() != null)
            try {
                Glide.with(iv_scan.getContext()).load(R.drawable.scan_identity).into(iv_scan);
            } catch (Exception exc) {
            }

        pbloader = findViewById(R.id.pbAsyncLoader);
        lDescription = findViewById(R.id.description_container);

        tv_tag = findViewById(R.id.tv_tag);
        tag_container = findViewById(R.id.tag_container);
        // setTagRequired only stores its flag, so after construction the tag container changes
        // only through setTagBarcode.
        if (tag_container != null)
            tag_container.setVisibility(isTagRequired() ? VISIBLE : GONE);


        tv_fingerprint = findViewById(R.id.tv_fingerprint);
        fp_container = findViewById(R.id.fp_container);
        if (fp_container != null)
            fp_container.setVisibility(isFingerprintRequired() ? VISIBLE : GONE);

        fp_image = findViewById(R.id.fp_image);
        View facialEnrollContainer = findViewById(R.id.facial_enroll_container);
        if (facialEnrollContainer != null)
            facialEnrollContainer.setVisibility(this.isFacialEnrollmentRequired ? VISIBLE : GONE);

        isValid();
    }

    /**
     * Returns false when the views are missing or no fingerprint is required. Validated and
     * matched set the finger valid, and invalid clears it. Processing and no-finger change only
     * the icon, so they return the previous validity. isValid is not re-run.
     */
    public boolean setFingerprintStatus(FingerEventType status) {
        if (tv_fingerprint == null || fp_container == null)
            return false;

        if (!isFingerprintRequired()) {
            fp_container.setVisibility(GONE);

            fp_image.setImageResource(R.drawable.fingerprint_black);
            return false;
        }

        fp_container.setVisibility(VISIBLE);
        if (status == FingerEventType.FINGER_VALIDATED || status == FingerEventType.FINGER_MATCHED) {
            isFingerValid = true;
            fp_image.setImageResource(R.drawable.fingerprint);
        } else if (status == FingerEventType.INVALID_FINGER) {
            fp_image.setImageResource(R.drawable.fingerprint);
            fp_container.setVisibility(VISIBLE);
            isFingerValid = false;
            fp_image.setImageResource(R.drawable.fingerprint_red);

        } else if (status == FingerEventType.FINGER_PROCESSING) {
            fp_container.setVisibility(VISIBLE);
            fp_image.setImageResource(R.drawable.fingerprint_black);
        } else if (status == FingerEventType.NO_FINGER) {
            fp_image.setImageResource(R.drawable.fingerprint_red);
        }

        return isFingerValid;
    }

    public boolean isTagRequired() {
        return isTagRequired;
    }

    public boolean isFingerprintRequired() {
        return isFingerprintRequired;
    }

    public void setTagRequired(boolean tagRequired) {
        isTagRequired = tagRequired;
    }

    /**
     * Turning the flag on posts a task that shows the capture button with the facial-recognition
     * icon after the current layout pass. Turning it off does not hide the button.
     */
    public void setFacialEnrollmentRequired(boolean isFacialEnrollmentRequired) {
        this.isFacialEnrollmentRequired = isFacialEnrollmentRequired;

        if (button_photo != null && isFacialEnrollmentRequired) post(() -> {
            if (button_photo != null) {
                button_photo.setVisibility(VISIBLE);
                Glide.with(getContext()).load(R.drawable.facial_recognition).into(button_photo);
            }
        });

        View facialEnrollContainer = findViewById(R.id.facial_enroll_container);
        if (facialEnrollContainer != null)
            facialEnrollContainer.setVisibility(this.isFacialEnrollmentRequired ? VISIBLE : GONE);
    }

    /**
     * The listener is replaced on every call, even with null, which stops both the verification
     * callbacks and template capture.
     */
    public void setFacialVerificationRequired(boolean isFacialVerificationRequired, GlideListener listener) {
        this.isFacialVerificationRequired = isFacialVerificationRequired;
        mListener = listener;
    }

    public void disablePhotoCapture() {
        isDisabled = true;
    }

    /**
     * Besides storing the flag, this resets the fingerprint icon to black whenever the container
     * exists.
     */
    public void setFingerprintRequired(boolean fingerprintRequired) {
        isFingerprintRequired = fingerprintRequired;

        if (fp_container != null) {
            fp_container.setVisibility(this.isFingerprintRequired ? VISIBLE : GONE);
            fp_image.setImageResource(R.drawable.fingerprint_black);
        }
    }

    public void setCaseRequired(boolean isPinRequired) {
        this.isPinRequired = isPinRequired;
    }

    /**
     * Called after a real photo loads while verification is required. It receives this control,
     * the display item's _id() and the loaded bitmap.
     */
    public interface GlideListener {
        void onResourceLoad(OpenItemScanControl control, String displayText, Bitmap bitmap);
    }
}
