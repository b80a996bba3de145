/*
 * Shows a full-screen dialog for the medical scheme card of the contact whose GUID AppData holds.
 * The user can edit the scheme, membership number, beneficiaries and card photo, and the card is
 * posted back to the server. The load starts in onCreate, before any view exists. onCreateView
 * then binds widgets from fields that may already be filled, and the load observer later writes
 * the server values into both the fields and the widgets. Text watchers and the scheme picker keep
 * schemeName, schemeNumber, schemeBeneficiaries and selectedScheme in step with the widgets. A
 * photo from the camera, the gallery or a scanner result is stored as Base64 in imageBase64, and
 * camera and gallery photos trigger a save at once, after which the card is reloaded.
 */
package com.galvanix.accesscontrol.modules.settings.options.medicalscheme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingMedicalSchemeFragmentBinding;
import com.galvanix.accesscontrol.lib.network.NetworkManager;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MedicalSchemeCertificateFragment extends DialogFragment {


    private final static String TAG = "MedicalSchemeFragment";

    /**
     * Each load and each save replaces this with a new CompositeDisposable, so onDestroy disposes
     * only the newest request.
     */
    @Nullable
    private CompositeDisposable disposable;
    /**
     * Created by each getMedicalScheme call. saveMedicalAidCertificate reuses it without creating
     * one, which works because onCreate always starts a load first.
     */
    private ProgressDialog progressDialog;

    private SettingMedicalSchemeFragmentBinding binding;

    /**
     * These three fields mirror the text widgets. Both the text watchers and the load observer
     * write them, and enableSaveButton reads them.
     */
    private String schemeName;
    private String schemeNumber;
    private String schemeBeneficiaries;


    /**
     * Lookup items of the group "Medical_Schemes". The load observer matches the server's scheme
     * value against their codes first and then against their display text.
     */
    private List<IDisplayItem> medicalSchemes;
    /**
     * Its _code(), not the typed name, is what saveMedicalAidCertificate sends as barcodetype.
     * When it is null, no barcodetype is sent.
     */
    private IDisplayItem selectedScheme;

    /**
     * showImageSelection compares the chosen entry against these same literals, so renaming an
     * entry needs the matching change there.
     */
    final CharSequence[] options = {"Take Photo", "Choose from Gallery" ,"Cancel"};
    /**
     * The card photo as Base64. The camera, the gallery, a scanner result or a remote image load
     * can set it, and bindPhoto only lets a tap on the card open the chooser once it is set.
     */
    private String imageBase64;


    /**
     * Taken from the server's ImageUrl. It lets a save go ahead without a new photo, but the URL
     * itself is never sent.
     */
    @Nullable
    private String imageUrl;
    private PhotoHelper photoHelper;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style has to be set here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

        // The request starts before onCreateView has set binding. Its observer writes into
        // binding, and any exception thrown inside onSuccess is caught and reported there.
        getMedicalScheme();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SettingMedicalSchemeFragmentBinding.inflate(inflater);
        // bindAddButton runs before bindPhoto, so photoHelper exists before any listener that can
        // open the photo chooser.
        bindBackButton();
        bindAddButton();
        bindPhoto();
        bindAutoCompleteTextView();
        bindMembershipNumber();
        bindBeneficiaries();
        bindSaveButton();
        return binding.getRoot();
    }

    private void bindSaveButton() {
        binding.btnSave.setOnClickListener(v -> saveMedicalAidCertificate());
    }

    private void bindBackButton() {
        binding.btnBack.setOnClickListener(v -> dismiss());
    }

    private void bindBeneficiaries() {
        // Pre-fills only if a value is already held. Otherwise the load observer sets the text
        // when the response arrives.
        if (!StringHelper.isNullOrEmpty(schemeBeneficiaries)) {
            binding.etBeneficiaries.setText(schemeBeneficiaries);
        }
        // Every edit, including text set by the load observer, stores the value and re-checks the
        // Save button.
        binding.etBeneficiaries.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                schemeBeneficiaries = s.toString();
                enableSaveButton();
            }
        });
    }

    private void bindMembershipNumber() {
        // Same pattern as the beneficiaries field: pre-fill if known, then mirror each edit into
        // schemeNumber.
        if (!StringHelper.isNullOrEmpty(schemeNumber)) {
            binding.etSchemeNumber.setText(schemeNumber);
        }
        binding.etSchemeNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                schemeNumber = s.toString();
                enableSaveButton();
            }
        });
    }

    private void bindAutoCompleteTextView() {
        // A null or empty list leaves the field without suggestions, but free typing still updates
        // schemeName.
        medicalSchemes = LookupItemRepository.FindLookupItemsByGroupName("Medical_Schemes");
        if (medicalSchemes != null && !medicalSchemes.isEmpty()) {
            // ArrayAdapter renders each IDisplayItem with its toString(), and getPosition compares
            // with equals.
            ArrayAdapter adapter = new ArrayAdapter(requireActivity(),
                    android.R.layout.simple_spinner_item, medicalSchemes);
            binding.etSchemeName.setAdapter(adapter);
            // Restores a scheme chosen before the view was built, such as one set by the load
            // observer, but only if the adapter holds it.
            if (selectedScheme != null) {
                int pos = adapter.getPosition(selectedScheme);
                if (pos >= 0) {
                    // Passing false sets the text without filtering, so the suggestion list does
                    // not pop open.
                    binding.etSchemeName.setText(selectedScheme._display(), false);
                }
            }
        }
        binding.etSchemeName.setOnItemClickListener((parent, view, position, id) -> {
            // Picking an item sets selectedScheme first. The setText that follows fires the
            // watcher below, which keeps the selection because the text equals its display.
            selectedScheme = (IDisplayItem) parent.getItemAtPosition(position);
            schemeName = selectedScheme._display();
            binding.etSchemeName.setText(schemeName);
            enableSaveButton();
        });
        binding.etSchemeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed text updates schemeName and drops a selectedScheme whose display no longer
                // matches, so the saved code cannot differ from the text shown.
                schemeName = s.toString();
                if (selectedScheme != null && !selectedScheme._display().equals(schemeName)) {
                    selectedScheme = null;
                }
                enableSaveButton();
            }
        });
    }

    /**
     * Only ever enables Save. If any of the four values is empty, it returns early and leaves the
     * button as it was.
     */
    void enableSaveButton() {
        // Example: name "Alpha", number "123" and beneficiaries "2" with no photo yet leaves Save
        // unchanged. Once imageBase64 is set, the next call enables it.
        if (StringHelper.isNullOrEmpty(schemeName) || StringHelper.isNullOrEmpty(schemeNumber) || StringHelper.isNullOrEmpty(imageBase64) || StringHelper.isNullOrEmpty(schemeBeneficiaries)) {
            return;
        }
        binding.btnSave.setEnabled(true);
    }

    private void bindPhoto() {
        // An image already held as Base64 takes precedence over the server URL.
        if (!StringHelper.isNullOrEmpty(imageBase64)) {
            // Uses the same Base64.DEFAULT flag as the camera path's encoding.
            byte[] imageBytes = Base64.decode(imageBase64, Base64.DEFAULT);
            Glide.with(requireActivity()).load(imageBytes).into(binding.ivCard);

        } else if (!StringHelper.isNullOrEmpty(imageUrl)) {
            // Loads the server image and, in the listener, converts it to Base64 so imageBase64 is
            // set and the card can be tapped or sent again.
            Glide.with(requireActivity())
                    .load(imageUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            // Returning false lets Glide go on with its own failure handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();

                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

                                // The core library's toBase64 returns an RxJava 3 Single.
                                // Subscribing here starts the conversion, and the result is
                                // assigned to imageBase64 in the callback.
                                io.reactivex.rxjava3.core.Single<String> singleResult = com.garbezo.openitemcore.lib.utils.PhotoHelper.toBase64(bitmap);
                                Log.i(TAG, "singleResult: " + singleResult.subscribe(result -> imageBase64 = result));

                                Log.i(TAG, "onResourceReady: " + imageBase64);
                            }
                            // Returning false lets Glide still put the image into ivCard.
                            return false;
                        }
                    })
                    .into(binding.ivCard);

        }

        // A tap on the card image opens the chooser only once a Base64 image is held. Until then,
        // the add button and the edit icon are the ways in.
        binding.ivCard.setOnClickListener(view -> {
            if (!StringHelper.isNullOrEmpty(imageBase64))
                showImageSelection();
        });
    }

    private void bindAddButton() {
        // This fragment is passed along with the activity. onActivityResult here handles
        // REQUEST_CODE_TAKE_PHOTO and PICK_PHOTO_GALLERY.
        photoHelper = new PhotoHelper(getActivity(), MedicalSchemeCertificateFragment.this);
        binding.btnTakePhoto.setOnClickListener(view -> showImageSelection());
        binding.ivEditIcon.setOnClickListener(view -> showImageSelection());
    }


    void showImageSelection() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Photo");
        builder.setItems(options, (dialog, item) -> {
            // Items are told apart by their label text, not by index.
            if (options[item].equals("Take Photo")) {
                // REQUEST_CODE_TAKE_PHOTO and PICK_PHOTO_GALLERY are the request codes that
                // onActivityResult switches on; they must stay in step.
                photoHelper.takePhoto("photo.jpg", PhotoHelper.REQUEST_CODE_TAKE_PHOTO);
                dialog.dismiss();
            } else if (options[item].equals("Choose from Gallery")) {
                // When permission has to be requested, the chooser stays open and the gallery is
                // not launched, so the user must pick again after granting it.
                if (requestImagePermissions(getActivity())) {
                    photoHelper.getFromGallery("photo.jpg", PhotoHelper.PICK_PHOTO_GALLERY);
                    dialog.dismiss();
                }

            } else if (options[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Returns true when the gallery may be opened now, and false after it has asked for
     * READ_EXTERNAL_STORAGE.
     */
    private boolean requestImagePermissions(Activity activity) {

        // Only requested below Android 6.0
        if (Build.VERSION.SDK_INT >= 23) {
            return true;
        }
        // A null or finishing activity skips the request and falls through to true.
        if (activity != null && !activity.isFinishing() &&
                ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

            // We request the read external storage permission
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    },
                    100);
            return false;

        } else {
            return true;
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result, such as a cancelled camera or gallery, is ignored for every request
        // code.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case PhotoHelper.REQUEST_CODE_TAKE_PHOTO:
                    if (photoHelper != null) {
                        // The camera writes to the URI that photoHelper set up in takePhoto.
                        Uri uri = photoHelper.getImageUri();
                        // Compresses the file to the SDK's default width, height and quality. The
                        // callback receives the resulting file.
                        photoHelper.compressImageFromFile(uri,
                                com.galvanix.openitemsdk.helpers.ImageHelper.getDefaultWidth(),
                                com.galvanix.openitemsdk.helpers.ImageHelper.getDefaultHeight(),
                                com.galvanix.openitemsdk.helpers.ImageHelper.getDefaultCompressionQuality(),
                                (uri1, file) -> {
                            try {
                                // imageBase64 holds the compressed file's bytes, while the preview
                                // below loads the uncompressed URI.
                                imageBase64 = Base64.encodeToString(PhotoHelper.readFileToBytes(file), Base64.DEFAULT);
                                binding.noDocumentsLayout.setVisibility(View.GONE);
                                binding.addCardLayout.setVisibility(View.VISIBLE);
                                Glide.with(requireActivity()).load(uri).into(binding.ivCard);
                                // Saves right after capture, without pressing Save, sending
                                // whatever the scheme, number and beneficiaries hold at that
                                // moment.
                                saveMedicalAidCertificate();
                            } catch (Exception e){
                                Crashlytics.getInstance().log("Failed to load image from camera");
                                Crashlytics.getInstance().recordException(e);
                            }
                        });
                    }
                    break;
                case PhotoHelper.PICK_PHOTO_GALLERY:
                    if (data != null) {
                        // A null URI leaves bitmap null, which leads to the "Unable to load image"
                        // snackbar below.
                        Uri selectedImage = data.getData();
                        Bitmap bitmap = null;
                        try {
                            if (selectedImage != null) {
                                // openInputStream throws FileNotFoundException when the URI cannot
                                // be opened. That is caught below, and no snackbar is shown.
                                bitmap = BitmapFactory.decodeStream(requireActivity().getContentResolver().openInputStream(selectedImage));
                            }
                            if (bitmap != null) {
                                //case where the image is being rotated
                                bitmap = ImageHelper.rotateBitmap(bitmap, selectedImage, requireActivity());
                                // The stored Base64 comes from the bitmap resized with 480, 480,
                                // while the preview shows the rotated bitmap before resizing.
                                imageBase64 = PhotoHelper.bitmapToBase64(PhotoHelper.resize(bitmap, 480, 480));
                                binding.noDocumentsLayout.setVisibility(View.GONE);
                                binding.addCardLayout.setVisibility(View.VISIBLE);
                                // The save is sent before the preview is loaded, and even when
                                // imageBase64 came out empty. In that case, the save's own photo
                                // check decides whether it goes ahead.
                                saveMedicalAidCertificate();

                                if (!StringHelper.isNullOrEmpty(imageBase64)) {
                                    Glide.with(requireActivity()).load(bitmap).into(binding.ivCard);
                                } else {
                                    Crashlytics.getInstance().log("Image Base64 is null or empty");
                                    SnackBarHelper.showSnackBar(binding.getRoot().getRootView(), "Error: Unable to load image", Snackbar.LENGTH_LONG);
                                }
                            } else {
                                Crashlytics.getInstance().log("Bitmap is null");
                                SnackBarHelper.showSnackBar(binding.getRoot().getRootView(), "Error: Unable to load image", Snackbar.LENGTH_LONG);

                            }
                        } catch (FileNotFoundException e) {
                            Crashlytics.getInstance().recordException(e);
                        }

                        Log.d(TAG, "Photo Picked: " + data.getData());
                    }
                    break;
                default:
                    // Every other request code is treated as a possible scanner result.
                    // parseActivityResult returns null for codes that are not its own, and
                    // imageBase64 is left alone.
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (result != null) {
                        // Converts the scanned barcode image at the given path with 480 as the
                        // size argument.
                        imageBase64 = ImageHelper.convertToBase64(result.getBarcodeImagePath(), 480);
                    }
                    break;
            }
        }
    }

    /**
     * Each call builds a fresh progress dialog and posts an empty form to
     * /Contacts/MedicalSchemeCard/ followed by the contact GUID.
     */
    private void getMedicalScheme() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Requesting Medical Scheme Information");

        String url = APIHelper.getBaseUrlWithPathString("/Contacts/MedicalSchemeCard/" + AppData.getInstance().getContactGUID());
        HashMap<String, String> params = new HashMap<>();

        // The new CompositeDisposable replaces the reference held from any earlier load or save.
        disposable = new CompositeDisposable();
        disposable.add(
                NetworkManager.getHttpClient()
                        // run API request in background
                        .volleyPOSTFormDataWithObservable(url, params)
                        // observe in the main thread
                        .observeOn(AndroidSchedulers.mainThread())
                        // run on the IO thread
                        .subscribeOn(Schedulers.io())
                        .doOnDispose(() -> {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        })
                        .doFinally(() -> {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        })
                        // Run the final result through the observer chain
                        .subscribeWith(getMedicalSchemeObserver(progressDialog))
        );

        // Shown after subscribing. The request runs on the IO scheduler, and its result is handled
        // on the main thread.
        progressDialog.show();
    }

    public DisposableSingleObserver<HttpResponseResult> getMedicalSchemeObserver(final ProgressDialog dialog) {
        Log.d(TAG, "getMedicalSchemeObserver");

        return new DisposableSingleObserver<HttpResponseResult>() {

            @Override
            public void onSuccess(@NonNull HttpResponseResult httpResponseResult) {
                try {
                    // This dismisses the dialog passed in, which is the one this load created.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // A transport error or a missing JSON body is only logged, and the form keeps
                    // whatever it showed.
                    if (httpResponseResult.Error == null && (httpResponseResult.JSONObjectResult != null)) {
                        // returnCode stays 0 when OperationResult or ReturnCode is absent. Whether
                        // 0 counts as success depends on APIHelper.RETURN_CODE_SUCCESS.
                        int returnCode = 0;
                        JSONObject medicalAid = null;
                        JSONObject JSONResult = httpResponseResult.JSONObjectResult;
                        JSONObject operationResult = null;
                        if ((JSONResult != null) && (JSONResult.has("OperationResult"))) {
                            operationResult = JSONResult.getJSONObject("OperationResult");
                        }
                        if ((operationResult != null) && (operationResult.has("ReturnCode"))) {
                            returnCode = operationResult.getInt("ReturnCode");
                        }
                        if (JSONResult != null) {
                            // Check if "MedicalAid" exists and is not null
                            try {
                                if (JSONResult.has("MedicalAid")) {
                                    Object medicalAidObj = JSONResult.get("MedicalAid");
                                    // A JSON null, or a value whose text is empty, counts as
                                    // having no card. getJSONObject throws if the value is not an
                                    // object, and the catch below leaves medicalAid null.
                                    if (medicalAidObj != null && !JSONObject.NULL.equals(medicalAidObj) && !StringHelper.isNullOrEmpty(medicalAidObj.toString())) {
                                        medicalAid = JSONResult.getJSONObject("MedicalAid");
                                    } else {
                                        Log.d(TAG, "MedicalAid is null or empty");
                                    }
                                } else {
                                    Log.d(TAG, "MedicalAid key is missing");
                                }
                            } catch (Exception e) {
                                Log.d(TAG, "onSuccess: " + e);
                            }
                        }

                        // Three outcomes: a success code with a card fills the form, 404 shows the
                        // empty state, and anything else warns. For example, a success code
                        // without a MedicalAid object falls through to the warning.
                        if ((returnCode == APIHelper.RETURN_CODE_SUCCESS) && (medicalAid != null)) {

                            // Runs only while no scheme is chosen. It matches the server value
                            // against codes first and then against display text. For example, a
                            // value "ABC" picks the item whose code is "ABC", or failing that the
                            // one displayed as "ABC".
                            if (medicalSchemes != null && !medicalSchemes.isEmpty() && selectedScheme == null) {
                                for (IDisplayItem s : medicalSchemes) {
                                    // getString throws when the key is missing. The outer catch
                                    // then records it, and the rest of the form is not filled.
                                    if (s._code().equals(medicalAid.getString("MedicalAid"))) {
                                        selectedScheme = s;
                                        break;
                                    }
                                }
                                if (selectedScheme == null) {
                                    for (IDisplayItem s : medicalSchemes) {
                                        if (s._display().equals(medicalAid.getString("MedicalAid"))) {
                                            selectedScheme = s;
                                            break;
                                        }
                                    }
                                }
                                if (selectedScheme != null) {

                                    schemeName = selectedScheme._display();
                                }
                            } else if (selectedScheme != null) {
                                schemeName = selectedScheme._display();
                            }
                            schemeNumber = medicalAid.getString("MembershipNumber");
                            schemeBeneficiaries = medicalAid.getString("Beneficiaries");

                            if (!StringHelper.isNullOrEmpty(schemeName)) {
                                // Setting the text fires the watchers, which re-run
                                // enableSaveButton. The name watcher keeps selectedScheme because
                                // the text equals its display.
                                binding.etSchemeName.setText(schemeName);
                            }
                            if (!StringHelper.isNullOrEmpty(schemeNumber)) {
                                binding.etSchemeNumber.setText(schemeNumber);
                            }
                            if (!StringHelper.isNullOrEmpty(schemeBeneficiaries)) {
                                binding.etBeneficiaries.setText(schemeBeneficiaries);
                            }
                            // Stored so that saveMedicalAidCertificate accepts the card without a
                            // new photo.
                            imageUrl = medicalAid.getString("ImageUrl");



                            // Uses the same load and Base64 conversion as bindPhoto, so
                            // imageBase64 is filled from the server image.
                            if (!StringHelper.isNullOrEmpty(imageUrl)) {
                                Glide
                                        .with(requireActivity()).load(imageUrl)
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                if (resource != null) {
                                                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();

                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

                                                    io.reactivex.rxjava3.core.Single<String> singleResult = com.garbezo.openitemcore.lib.utils.PhotoHelper.toBase64(bitmap);
                                                    Log.i(TAG, "singleResult: " + singleResult.subscribe(result -> imageBase64 = result));

                                                    Log.i(TAG, "onResourceReady: " + imageBase64);
                                                }
                                                return false;
                                            }
                                        })
                                        .into(binding.ivCard);
                            }

                            // A final pass by display text makes selectedScheme match the name now
                            // shown. With no match, it keeps its earlier value.
                            if (medicalSchemes != null && !medicalSchemes.isEmpty()) {
                                for (IDisplayItem s : medicalSchemes) {
                                    if (s._display().equals(schemeName)) {
                                        selectedScheme = s;
                                        break;
                                    }
                                }
                            }



                            binding.noDocumentsLayout.setVisibility(View.GONE);
                            binding.addCardLayout.setVisibility(View.VISIBLE);
                            // Enables Save directly, without the four checks in enableSaveButton.
                            binding.btnSave.setEnabled(true);

                        } else if ((returnCode == 404)) {

                            // 404 means no card is stored: the empty-state layout shows and the
                            // card form is hidden.
                            binding.noDocumentsLayout.setVisibility(View.VISIBLE);
                            binding.addCardLayout.setVisibility(View.GONE);

                        } else {
                            SnackBarHelper.showWarningSnackBar(binding.getRoot().getRootView(), "Error: Unable to load Medical Scheme", Snackbar.LENGTH_LONG);
                        }
                    }else{
                        Log.d(TAG, String.valueOf(httpResponseResult.Error));
                    }
                } catch (Exception e) {
                    // An exception part-way through leaves the form partly filled and is only
                    // reported.
                    Crashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "Exception: " + e.toString());
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Crashlytics.getInstance().recordException(e);
            }
        };
    }

    /**
     * Sends the chosen scheme's code. Number and beneficiaries are read from the widgets, not from
     * the mirrored fields.
     */
    void saveMedicalAidCertificate() {
        String  medicalAidSchemeName = selectedScheme != null ? selectedScheme._code() : "";
        String membershipNumber = binding.etSchemeNumber.getText().toString();
        String beneficiaries = binding.etBeneficiaries.getText().toString();

        String imageBase = imageBase64;
        Map<String, String> params = APIHelper.getDefaultParameters();
        // Needs either a held image or a server URL. For example, imageBase64 empty with imageUrl
        // set still posts, just without PhotoData.
        if (StringHelper.isNullOrEmpty(imageBase) && StringHelper.isNullOrEmpty(imageUrl)) {
            SnackBarHelper.showWarningSnackBar(binding.getRoot().getRootView(), "Please add a photo of your card", Snackbar.LENGTH_LONG);
            return;
        }
        // Empty values are left out of the form rather than sent as empty strings.
        if (!StringHelper.isNullOrEmpty(medicalAidSchemeName)) {
            params.put("barcodetype", medicalAidSchemeName);
            // Stores the scheme code, not its display name, in AppData.
            AppData.getInstance().setMedicalAidCertificateDisplay(medicalAidSchemeName);
        }
        if (!StringHelper.isNullOrEmpty(membershipNumber)) {
            params.put("barcode", membershipNumber);
        }
        if (!StringHelper.isNullOrEmpty(beneficiaries)) {
            params.put("beneficiaries", beneficiaries);
        }
        if (!StringHelper.isNullOrEmpty(imageBase)) {
            params.put("PhotoData", imageBase);
        }
        String url = APIHelper.getBaseUrlWithPathString("/Contacts/AddMedicalSchemeCard");

        disposable = new CompositeDisposable();
        // Reuses the dialog that the last getMedicalScheme created, only changing its texts.
        progressDialog.setTitle("Saving");
        progressDialog.setMessage("Saving Medical Scheme Information");

        disposable.add(
                NetworkManager.getHttpClient()
                        // run API request in background
                        .volleyPOSTFormDataWithObservable(url, params)
                        // observe in the main thread
                        .observeOn(AndroidSchedulers.mainThread())
                        // run on the IO thread
                        .subscribeOn(Schedulers.io())
                        .doOnDispose(() -> {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        })
                        .doFinally(() -> {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                getMedicalScheme();
                            }
                        })
                        // Run the final result through the observer chain
                        .subscribeWith(saveMedicalSchemeObserver(progressDialog)));

        progressDialog.show();

    }


    /**
     * The dialog parameter is used only in onError. onSuccess works on the progressDialog field.
     */
    public DisposableSingleObserver<HttpResponseResult> saveMedicalSchemeObserver(final ProgressDialog dialog) {
        Log.d(TAG, "saveMedicalSchemeObserver");

        return new DisposableSingleObserver<HttpResponseResult>() {

            @Override
            public void onSuccess(@NonNull HttpResponseResult httpResponseResult) {
                try {
                    // Dismisses the field rather than the parameter. After a reload, the field may
                    // already point to a newer dialog.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (httpResponseResult.Error == null && (httpResponseResult.JSONObjectResult != null)) {

                        binding.noDocumentsLayout.setVisibility(View.GONE);
                        SnackBarHelper.showSuccessSnackBar(binding.getRoot().getRootView(), "Medical Scheme Certificate Saved", Snackbar.LENGTH_LONG);
                        // Reloads the card so the form, image URL and selection reflect what the
                        // server now holds.
                        getMedicalScheme();
                        // Replaces the Save listener with one that saves and then sets the button
                        // label to "Save".
                        binding.btnSave.setOnClickListener(view -> {
                            saveMedicalAidCertificate();
                            binding.btnSave.setText("Save");
                        });

                    }else{
                        // Failures returned by the server show a warning. The form and imageBase64
                        // are left as they were, so the user can retry.
                        Log.d(TAG, String.valueOf(httpResponseResult.Error));
                        SnackBarHelper.showWarningSnackBar(binding.getRoot().getRootView(), "Error: Unable to save Medical Scheme", Snackbar.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network failures show no message to the user; they only close the dialog and are
                // reported.
                Log.d(TAG, "Exception: " + e.toString());
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Crashlytics.getInstance().recordException(e);
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with its view. If the view is recreated, onCreateView inflates a
        // new one while the fragment lives on.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the newest request also fires its doOnDispose, which closes a still-showing
        // progress dialog.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
