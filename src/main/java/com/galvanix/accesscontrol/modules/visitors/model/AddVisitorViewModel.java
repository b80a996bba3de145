/*
 * Holds the state of an add-visitor form and submits it. The constructor reads the lookup lists
 * from the default Realm, and the UI then pushes each field through the on...Change methods, which
 * store the value and republish it through LiveData. setVisitor fills the form from a stored
 * visitor and onBarcodeScanned fills it from a scanned credential; both go through the same change
 * methods. onRequestSubmit either sends a full parameter map or only name, contact and email, and
 * reports the result through the onSubmit and onException events. The Realm and pending requests
 * belong to this object and are released in onCleared.
 */
package com.galvanix.accesscontrol.modules.visitors.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.Base64Helper;
import com.garbezo.openitemcore.lib.utils.PhotoHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

public class AddVisitorViewModel extends ViewModel {

    public static final String UNSPECIFIED = "Unspecified";
    /**
     * Lookup arrays are filled once in the constructor from the Realm and are not refreshed
     * afterwards.
     */
    public String[] mPersonIdentifierTypes;
    public String[] mGenders;
    public VisitorTypeContract[] mVisitorTypes;
    /**
     * The file path wins over mVisitorImageData at submit time, and mVisitorImageData is read only
     * when this path is set but its file no longer exists.
     */
    public String mVisitorImagePath;
    public String mVisitorFacialImagePath;
    public String mVisitorGUID;
    /**
     * Base64 photo data, set directly by setVisitorImage or asynchronously by assignBase64image
     * once decoding finishes.
     */
    public String mVisitorImageData;
    private static final String TAG = "AddVisitorViewModel";
    /**
     * Holds the lookup code from the "Genders" group, not the display name the user picked.
     */
    private String mGender;
    private Realm mRealm;
    /**
     * Wrapped in Event so each toggle can be handled once, even when observers re-subscribe and
     * receive the last value again.
     */
    private final MutableLiveData<Event<Boolean>> onToggleVisitorDetails = new MutableLiveData<>();
    private final MutableLiveData<Uri> mOnVisitorImageSelected = new MutableLiveData<>();
    private final MutableLiveData<String> onVisitorNameChange = new MutableLiveData<>();
    private final MutableLiveData<String> onVisitorContactChange = new MutableLiveData<>();
    private final MutableLiveData<String> onVisitorIdentifierChange = new MutableLiveData<>();
    private final MutableLiveData<String> onIdentifierTypeChange = new MutableLiveData<>();
    private final MutableLiveData<String> mOnVisitorCompanyChange = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> mOnSubmit = new MutableLiveData<>();
    private final MutableLiveData<Event<Throwable>> mOnException = new MutableLiveData<>();
    private final MutableLiveData<Event<Uri>> mOnVisitorFacialImageSelected = new MutableLiveData<>();
    /**
     * Lookup code from the "PersonIdentifierTypes" group; null or empty means no type has been
     * chosen yet.
     */
    private String mIdentifierType;
    /**
     * Selects the submit path: true sends the full detail map, false sends only name, contact and
     * email.
     */
    public Boolean mVisitorDetailsToggleActive = false;
    private final MutableLiveData<String> onGenderChange = new MutableLiveData<>();
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * -1 means no visitor type is selected, and onRequestSubmit then leaves VisitorTypeID out.
     */
    private int mVisitorType = -1;

    private String mVisitorName;
    private String mVisitorContact;
    private String mVisitorEmail;
    private String mVisitorIdentifier;
    private String mVisitorCompany;

    public AddVisitorViewModel() {
        mRealm = Realm.getDefaultInstance();
        mPersonIdentifierTypes = LookupItemRepository.LookupPersonIdentifierTypes(mRealm);
        mGenders = LookupItemRepository.LookupGenders(mRealm);
        mVisitorTypes = VisitorsRepository.getVisitorTypes();
        // Seeds the company with "Private", so Company is sent with a value unless the UI replaces
        // it.
        onVisitorCompanyChange("Private");
    }

    /**
     * Returns the type names in the same order as mVisitorTypes, so a spinner position matches an
     * index in that array, and null when no types were loaded.
     */
    public String[] getVisitorTypes() {
        if (mVisitorTypes == null)
            return null;

        String[] visitorTypeStrings = new String[mVisitorTypes.length];
        for (int i = 0; i < mVisitorTypes.length; i++) {
            visitorTypeStrings[i] = mVisitorTypes[i].realmGet$VisitorTypeName();
        }

        return visitorTypeStrings;
    }

    /**
     * Facial enrolment needs all three: biometric visitor schedules, the facial-enrol setting, and
     * API level 21 or newer.
     */
    public boolean shouldPerformFacialEnrolment() {
        return AppData.getInstance().hasBiometricVisitorSchedules()
                && AppData.getInstance().getMobileAppFacialEnrol()
                && BuildHelper.getSDKVersion() >= 21;
    }

    public LiveData<Event<Boolean>> onVisitorDetailsToggle() {
        return onToggleVisitorDetails;
    }

    /**
     * Stores the flag before publishing it, so onRequestSubmit sees the same state that observers
     * were told about.
     */
    public void toggleVisitorDetails(boolean toggled) {
        mVisitorDetailsToggleActive = toggled;
        onToggleVisitorDetails.setValue(new Event<>(mVisitorDetailsToggleActive));
    }

    /**
     * Null or empty input is ignored, so clearing the field keeps the previous name;
     * setVisitorName takes any value, including empty.
     */
    public void onVisitorNameChange(String name) {
        if (!StringHelper.isNullOrEmpty(name)) {
            mVisitorName = name;
            onVisitorNameChange.setValue(mVisitorName);
        }

    }

    /**
     * The name is matched case-insensitively and the last match wins. For example, "contractor"
     * against a type named "Contractor" with ID 3 sets mVisitorType to 3, which is sent as
     * VisitorTypeID "3". A name with no match keeps the earlier ID; only an empty name resets it
     * to -1.
     */
    public void onVisitorTypeChange(String type) {
        if (!StringHelper.isNullOrEmpty(type)) {
            for (VisitorTypeContract mVisitorType : mVisitorTypes) {
                if (type.equalsIgnoreCase(mVisitorType.realmGet$VisitorTypeName())) {
                    this.mVisitorType = mVisitorType.realmGet$VisitorTypeID();
                }
            }
        } else {
            mVisitorType = -1;
        }

    }

    public void onVisitorContactChange(String contact) {
        if (!StringHelper.isNullOrEmpty(contact)) {
            mVisitorContact = contact;
            onVisitorContactChange.setValue(mVisitorContact);
        }

    }

    /**
     * Email has no LiveData and is only sent by the short submit path; empty input keeps the
     * previous value.
     */
    public void onVisitorEmailChange(String email) {
        if (!StringHelper.isNullOrEmpty(email)) {
            mVisitorEmail = email;
        }

    }

    /**
     * Unlike the name and contact setters, this accepts empty values, which onIdentifierTypeChange
     * relies on to clear the identifier.
     */
    public void onVisitorIdentifierChange(String identifier) {
        mVisitorIdentifier = identifier;
        onVisitorIdentifierChange.setValue(mVisitorIdentifier);
    }

    /**
     * The Uri is only for display; onRequestSubmit reads the stored path to build the photo data.
     */
    public void onVisitorIdentifierImageSelected(String path, Uri imageUri) {
        mOnVisitorImageSelected.setValue(imageUri);
        this.mVisitorImagePath = path;
    }

    /**
     * The path is stored before observers are notified, so a handler that reads
     * mVisitorFacialImagePath already sees the new file.
     */
    public void onVisitorFacialImageSelected(String path, Uri imageUri) {
        this.mVisitorFacialImagePath = path;
        mOnVisitorFacialImageSelected.setValue(new Event<>(imageUri));
    }

    public void setVisitorName(String visitorName) {
        mVisitorName = visitorName;
        onVisitorNameChange.setValue(mVisitorName);
    }

    public String getVisitorName() {
        return mVisitorName;
    }

    public String getGender() {
        return mGender;
    }

    public String getVisitorIdentifier() {
        return mVisitorIdentifier;
    }

    public int getVisitorType() {
        return mVisitorType;
    }

    public void setVisitorContact(String visitorContact) {
        mVisitorContact = visitorContact;
        onVisitorContactChange.setValue(mVisitorContact);
    }

    public LiveData<String> onVisitorNameChange() {
        return onVisitorNameChange;
    }

    public LiveData<String> onVisitorContactChange() {
        return onVisitorContactChange;
    }

    public LiveData<Uri> onVisitorIdentifierImageSelected() {
        return mOnVisitorImageSelected;
    }

    public LiveData<Event<Uri>> onVisitorFacialImageSelected() {
        return mOnVisitorFacialImageSelected;
    }

    /**
     * The GUID is kept even when the lookup fails or finds nothing, so a later full submit still
     * sends VisitorGuid. The stored fields go through the on...Change methods, so empty stored
     * values do not overwrite what is already in the form. Details are shown only when a record is
     * found, and an empty GUID switches to the short submit path.
     */
    public void setVisitor(String guid) {
        if (!StringHelper.isNullOrEmpty(guid)) {
            mVisitorGUID = guid;
            try {
                RegularVisitorContract regularVisitorContract = VisitorsRepository.QueryVisitor(mRealm, guid);
                if (regularVisitorContract != null) {
                    onVisitorContactChange(regularVisitorContract.realmGet$ContactNumber());
                    onVisitorNameChange(regularVisitorContract.realmGet$VisitorName());
                    onVisitorIdentifierChange(regularVisitorContract.realmGet$PersonIdentifier());
                    toggleVisitorDetails(true);
                }
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }

        } else {
            toggleVisitorDetails(false);
        }
    }

    /**
     * The full path builds a string map from the current fields; the short path sends only name,
     * contact and email.
     */
    public void onRequestSubmit(FragmentActivity activity) {
        if (mVisitorDetailsToggleActive) {
            HashMap<String, String> params = new HashMap<>();

            // VisitorGuid is sent only for a visitor loaded through setVisitor.
            if (!StringHelper.isNullOrEmpty(mVisitorGUID))
                params.put("VisitorGuid", mVisitorGUID);

            if (mVisitorType != -1)
                params.put("VisitorTypeID", "" + mVisitorType);

            // HashMap accepts null values, so fields the user never filled are put in as null
            // rather than left out.
            params.put("VisitorName", mVisitorName);
            params.put("VisitorNumber", mVisitorContact);
            params.put("PersonIdentifier", mVisitorIdentifier);
            params.put("PersonIdentifierType", mIdentifierType);
            params.put("Gender", mGender);
            params.put("Company", mVisitorCompany);
            // ContactNumber carries the signed-in member's number, while the visitor's own number
            // goes under VisitorNumber.
            params.put("ContactNumber", AppData.getInstance().getMemberNumber());

            // Photo precedence: an existing file at the path, then valid Base64 in
            // mVisitorImageData, otherwise no photo is sent and only a log line is written.
            if (!StringHelper.isNullOrEmpty(mVisitorImagePath)) {
                File imageFile = new File(mVisitorImagePath);
                if (imageFile.exists()) {
                    params.put("PhotoData", ImageHelper.convertToBase64(mVisitorImagePath));
                    // Each submit generates a fresh random GUID for the photo, URL-encoded before
                    // it is sent.
                    params.put("PhotoGuid", StringHelper.UTF8URLEncode(UUID.randomUUID().toString()));

                } else if (!StringHelper.isNullOrEmpty(mVisitorImageData) && Base64Helper.isValid(mVisitorImageData)) {
                    params.put("PhotoData", mVisitorImageData);
                    params.put("PhotoGuid", StringHelper.UTF8URLEncode(UUID.randomUUID().toString()));

                } else {
                    Log.e(TAG, "Failed to find visitor image file");
                }

            }

            // The facial photo is attached whenever a path is set, without the existence check
            // used for the identifier photo.
            if (!StringHelper.isNullOrEmpty(mVisitorFacialImagePath)) {
                params.put("FacialTemplatePhotoData", ImageHelper.convertToBase64(mVisitorFacialImagePath));
                params.put("FacialTemplatePhotoGuid", StringHelper.UTF8URLEncode(UUID.randomUUID().toString()));
                Log.d(TAG, "Facial Photo Data attached");
            }
            // The subscription is added to mDisposable so onCleared can dispose it, and a result
            // that arrives afterwards then reaches no observer.
            mDisposable.add((Disposable) VisitorsRepository.AddProspectiveVisitor(params)
                    .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                        @Override
                        public void onSuccess(HttpResponseResult value) {
                            // Results are sorted into cases. An Error or a missing JSON result is
                            // a failure. ReturnCode 500 with an OperationIdentity means the
                            // visitor already exists, and any other 500 passes the server message
                            // on. Every other code, for example 200, counts as success.
                            if (value.Error == null) {
                                if (value.JSONObjectResult != null) {
                                    try {
                                        // An exception while reading ReturnCode, OperationIdentity
                                        // or Message lands in the catch below and reports failure
                                        // without an onException event.
                                        if (value.JSONObjectResult.getInt("ReturnCode") == 500 && !StringHelper.isNullOrEmpty(value.JSONObjectResult.getString("OperationIdentity")) && activity != null) {
                                            // onSubmit is set before onException, so observers see
                                            // the failed result before the error message.
                                            mOnSubmit.setValue(new Event<>(false));
                                            String message = value.JSONObjectResult.getString("Message");
                                            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RegularVisitors", "Failed to add regular visitor: " + message);
                                            mOnException.setValue(new Event<>(new Exception("Please add from existing visitor.\nVisitor already exists")));
                                        } else if (value.JSONObjectResult.getInt("ReturnCode") == 500) {
                                            mOnSubmit.setValue(new Event<>(false));
                                            String message = value.JSONObjectResult.getString("Message");
                                            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RegularVisitors", "Failed to add regular visitor: " + message);
                                            mOnException.setValue(new Event<>(new Exception("Exception: " + message)));
                                        } else {
                                            mOnSubmit.setValue(new Event<>(true));
                                        }
                                    } catch (Exception exception) {
                                        Crashlytics.getInstance().recordException(exception);
                                        mOnSubmit.setValue(new Event<>(false));
                                    }

                                } else {
                                    mOnSubmit.setValue(new Event<>(false));
                                }
                            } else {
                                // A transport or HTTP error is logged with its detail, but the
                                // user only sees a generic retry message.
                                LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RegularVisitors", "Failed to add regular visitor: " + value.Error.toString());
                                mOnException.setValue(new Event<>(new Exception("Failed to Add New Prospective Visitor. Please try again")));
                                mOnSubmit.setValue(new Event<>(false));
                                Log.e(TAG, value.Error.toString());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            mOnException.setValue(new Event<>(new Exception("Failed to Add New Prospective Visitor. Please try again")));
                            mOnSubmit.setValue(new Event<>(false));
                            Crashlytics.getInstance().recordException(e);
                            Log.e(TAG, e.toString());
                        }
                    })
            );
        } else {
            // The short path ignores type, gender, identifier, company and photos, even if they
            // were set earlier.
            mDisposable.add(
                    VisitorsRepository.AddProspectiveVisitor(mVisitorName, mVisitorContact, mVisitorEmail)
                            .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                                @Override
                                public void onSuccess(HttpResponseResult value) {
                                    // Here any result without an Error counts as success;
                                    // ReturnCode is not inspected.
                                    if (value.Error == null) {
                                        mOnSubmit.setValue(new Event<>(true));
                                    } else {
                                        mOnException.setValue(new Event<>(new Exception("Failed to Add New Prospective Visitor. Please try again")));
                                        mOnSubmit.setValue(new Event<>(false));
                                        Crashlytics.getInstance().recordException(value.Error);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    mOnException.setValue(new Event<>(new Exception("Failed to Add New Prospective Visitor. Please try again")));
                                    mOnSubmit.setValue(new Event<>(false));
                                    Crashlytics.getInstance().recordException(e);
                                }
                            }));
        }

    }

    public LiveData<Event<Boolean>> onSubmit() {
        return mOnSubmit;
    }

    public LiveData<Event<Throwable>> onException() {
        return mOnException;
    }

    public LiveData<String> onVisitorIdentifierChange() {
        return onVisitorIdentifierChange;
    }

    /**
     * The display name is turned into a lookup code, and observers receive that code, while
     * onIdentifierTypeChange publishes the display name.
     */
    public void onGenderChange(String genderName) {
        mGender = LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm, "Genders", genderName);
        Log.d(TAG, "Gender Changed: " + genderName);
        onGenderChange.setValue(mGender);
    }

    public LiveData<String> onGenderChange() {
        return onGenderChange;
    }

    public void onIdentifierTypeChange(String identifierTypeName) {
        String identifierTypeCode = LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm, "PersonIdentifierTypes", identifierTypeName);

        // mIdentifierType stores the lookup code, while observers receive the display name.
        // Observers are notified only when the code actually changes. The comparison ignores case.
        // A change from a set type clears the identifier, because an identifier typed for the old
        // type would fail the new type's validation.
        if (StringHelper.isNullOrEmpty(mIdentifierType)) {
            Log.d(TAG, "IdentifierTypeCode: " + identifierTypeCode);
            // The first selection keeps any identifier typed or scanned before a type was chosen;
            // only a later change clears it.
            mIdentifierType = identifierTypeCode;
            onIdentifierTypeChange.setValue(identifierTypeName);
        } else {
            if (!mIdentifierType.equalsIgnoreCase(identifierTypeCode)) {
                Log.d(TAG, "IdentifierTypeCode: " + identifierTypeCode);
                mIdentifierType = identifierTypeCode;
                onVisitorIdentifierChange("");
                onIdentifierTypeChange.setValue(identifierTypeName);
            }
        }
    }

    public LiveData<String> onVisitorCompanyChange() {
        return mOnVisitorCompanyChange;
    }

    /**
     * Any value is accepted, including empty, and sent as Company on the full submit path.
     */
    public void onVisitorCompanyChange(String name) {
        mVisitorCompany = name;
        mOnVisitorCompanyChange.setValue(mVisitorCompany);
    }

    public LiveData<String> onIdentifierTypeChange() {
        return onIdentifierTypeChange;
    }

    /**
     * Parses the scanned data into a credential; a null result means it could not be read, and the
     * user is asked to rescan.
     */
    public void onBarcodeScanned(Context context, String barcodeData, String barcodeType) {
        CredentialBase cred = StringHelper.GetCredential(barcodeData);

        if (cred != null) {
            String visitorName;

            // FullName is preferred; otherwise the first names and last name are joined with a
            // single space.
            if (!StringHelper.isNullOrEmpty(cred.FullName))
                visitorName = cred.FullName;
            else
                visitorName = cred.FirstNames + " " + cred.LastName;

            if (!StringHelper.isNullOrEmpty(visitorName))
                onVisitorNameChange(visitorName);

            // The identifier is set without an empty check, so a credential without a number
            // clears the field.
            onVisitorIdentifierChange(cred.PersonIdentificationNumber);

            String genderName;

            // Gender values become display names, and onGenderChange looks them up in the
            // "Genders" group; any other value is looked up as "Unknown".
            switch (cred.Gender_2) {
                case Male:
                    genderName = "Male";
                    break;
                case Female:
                    genderName = "Female";
                    break;
                default:
                    genderName = "Unknown";
                    break;
            }

            onGenderChange(genderName);

        } else {
            mOnException.setValue(new Event<>(new Exception("Invalid SAeID. Please Rescan")));
        }
    }

    /**
     * Closes the Realm and sets it to null, so the lookup-based change methods must not run after
     * this, and disposes pending submit requests.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Stores the data without the Base64 check that the loader's helper below applies.
     */
    public void setVisitorImage(String base64Image) {
        mVisitorImageData = base64Image;
    }

    /**
     * Glide decodes the Uri to a bitmap without disk caching, PhotoHelper resizes it with limits
     * of 500 by 500 and encodes it to Base64, and the result is stored when valid. All of this is
     * asynchronous, so a submit started before it finishes has no such data. Exceptions thrown
     * while setting up the load are recorded in Crashlytics.
     */
    public void assignBase64image(Uri uri, Context context) {
        try {
            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            io.reactivex.rxjava3.disposables.Disposable d = PhotoHelper.toBase64(PhotoHelper.resize(resource, 500, 500))
                                    .subscribe(result -> {
                                        setVisitorImage(result);
                                    }, (throwable) -> {
                                        Log.e(TAG, "Error converting to Base64", throwable);
                                    });
                            Log.i(TAG, "onResourceReady: " + d);
                        }


                        // Calls from this target land here rather than on the outer
                        // setVisitorImage, so empty or invalid Base64 is dropped and logged, not
                        // stored.
                        private void setVisitorImage(String data) {
                            if (!StringHelper.isNullOrEmpty(data) && Base64Helper.isValid(data))
                                mVisitorImageData = data;
                            else
                                FirebaseCrashlytics.getInstance().log("Invalid Base64 Image");
                        }

                        // Nothing keeps the bitmap after conversion, so there is nothing to
                        // release when Glide clears the load.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

    }
}
