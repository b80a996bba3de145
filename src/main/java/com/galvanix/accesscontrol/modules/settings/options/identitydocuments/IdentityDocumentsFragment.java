/*
 * Full-screen dialog that lists a person's identity documents and lets them add one by scanning a
 * barcode, typing an ID number, or taking or picking a photo. A DocumentsViewModel feeds a
 * documents LiveData observed in onCreate. An empty result shows the add options that the AppData
 * flags enable and wires the photo and submit buttons, while a non-empty one fills the
 * RecyclerView. Each add path passes its data to CredentialDocumentStore.store, keeps the
 * subscription in a shared CompositeDisposable, and on success calls viewModel.getDocuments() so
 * the observer redraws the screen. The scan and photo paths share one camera-permission launcher,
 * and photoPermissionRequested records which of them to resume when permission is granted.
 */
package com.galvanix.accesscontrol.modules.settings.options.identitydocuments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.ClientError;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingIdentityDocumentBinding;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.contentproviders.PhotoProvider;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.coms.barcode.contracts.ScanBarcode;
import com.garbezo.openitemcore.lib.coms.barcode.dto.Barcode;
import com.garbezo.openitemcore.lib.utils.Base64Helper;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Shown as a DialogFragment whose full-screen style, disposables and viewModel are set up in
 * onCreate, before onCreateView runs, so the click handlers and result callbacks below can rely on
 * them.
 */
public class IdentityDocumentsFragment extends DialogFragment {

    private static final String TAG = "DocumentsFragment";
    /**
     * Request codes handed to PhotoHelper and compared in onActivityResult to tell a camera
     * capture from a gallery pick, so the two values must differ.
     */
    private static final int REQUEST_TAKE_PHOTO = 6442;
    private static final int REQUEST_PICK_PHOTO = 6443;
    private SettingIdentityDocumentBinding binding;

    private CompositeDisposable disposables;

    private DocumentsViewModel viewModel;
    private DocumentsAdapter adapter;
    private PhotoHelper photoHelper;
    private static final String KEY_PHOTO_URI = "photo_uri";
    /**
     * Filled only from saved state in onCreate; it is the fallback camera Uri when photoHelper was
     * lost along with the previous instance.
     */
    private Uri photoUri;

    /**
     * Saves the camera output Uri only after the take-photo handler has created photoHelper in
     * this instance; onCreate reads it back into photoUri.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoHelper != null) {
            outState.putParcelable(KEY_PHOTO_URI, photoHelper.getImageUri());
        }
    }

    /**
     * Registered in a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires.
     */
    ActivityResultLauncher<Fragment> scanBarcodeLauncher = this.registerForActivityResult(new ScanBarcode(), new ActivityResultCallback<Barcode>() {
        @Override
        public void onActivityResult(Barcode barcode) {
            // A null scan result is ignored, leaving the screen unchanged.
            if (barcode != null) {

                // GetCredential parses the raw barcode text; a null result takes the Invalid
                // Document branch instead of calling the store.
                CredentialBase credentialBase = StringHelper.GetCredential(barcode.getData());

                // get image to base64
                String photoBase64 = ImageHelper.convertToBase64(barcode.getBarcodeImagePath(), 480.0f);

                // Swaps the scan button for the progress view; doAfterTerminate swaps them back
                // once the store completes or fails.
                binding.btnScan.setVisibility(View.GONE);
                binding.processing.setVisibility(View.VISIBLE);

                if (credentialBase != null) {
                    // update global person identifier
                    AppData.getInstance().setPersonIdentifier(credentialBase.PersonIdentificationNumber);

                    // Stores the parsed credential together with the raw barcode text and the
                    // Base64 photo. The 500 ms delay holds the progress view on screen at least
                    // that long. The subscription is added to disposables so that onDestroy
                    // cancels it.
                    disposables.add(CredentialDocumentStore.store(credentialBase, barcode.getData(), photoBase64)
                            .delay(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doAfterTerminate(() -> {
                                binding.btnScan.setVisibility(View.VISIBLE);
                                binding.processing.setVisibility(View.GONE);
                            })
                            .doOnSubscribe(disposable -> {
                            })
                            .subscribe(() -> {
                                // Successfully saved

                                if (binding != null) {
                                    SnackBarHelper.showSuccessSnackBar(binding.getRoot(), "Document Saved Successfully", 0);
                                }

                                // Refresh documents
                                if (viewModel != null) {
                                    // Starts a reload whose result arrives through the documents
                                    // observer from onCreate, which redraws the list or the empty
                                    // state.
                                    viewModel.getDocuments();
                                }

                            }, e -> {

                                // ClientError is Volley's client-side HTTP error, so its
                                // networkResponse (the server reply) is logged instead of the
                                // message chain.
                                if (e instanceof ClientError) {
                                    Log.d(TAG, "Exception: " + ((ClientError) e).networkResponse);
                                } else {
                                    Log.d(TAG, "Exception: " + e.toString() + " " + e.getMessage() + " " + e.getCause());
                                }

                                // log exception here
                                Crashlytics.getInstance().recordException(e);

                                // display error on screen
                                if (binding != null) {
                                    SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Failed to Save Document. Please try again.", 0);
                                }
                            }));
                } else {
                    if (binding != null) {
                        SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Invalid Document. Please try again.", 0);
                    }
                }
            }
        }
    });

    /**
     * Set when the take-photo button asked for the camera permission, so a grant reopens the photo
     * options instead of the scanner.
     */
    private boolean photoPermissionRequested;

    /**
     * Shared by the scan and take-photo paths; a grant continues into the path that made the
     * request.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
               // true re-runs the take-photo click handler, which now finds the camera granted and
               // opens the photo options; false starts the barcode scanner.
               if (photoPermissionRequested) {
                   binding.btnTakePhoto.performClick();
               } else {
                   scan();
               }
            } else {
                // A denial from either path shows the same scanning message.
                SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Camera Permission Required to Scan Documents");
            }
        });

    /**
     * Handles the results for the request codes passed to PhotoHelper. Any other code, a cancelled
     * result, or a gallery result without data does nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null) {

            Log.d(TAG, "Photo Picked: " + Objects.requireNonNull(data).getData());
            Uri selectedImage = data.getData();

            // Resolve file path of the picked image
            String filePath = PhotoHelper.getImagePath(requireContext(), selectedImage);

            Log.d(TAG, "Image Path: " + filePath);

            // A null path makes new File throw, and the outer catch only logs it, so nothing is
            // uploaded in that case.
            try {

                // Get content uri for the picked image
                Uri newPhoto = PhotoProvider.getPhotoUri(new File(filePath));

                if (newPhoto != null) {
                    // A failed change notification is only logged; the upload still goes ahead
                    // with the same Uri.
                    try {
                        requireActivity().getContentResolver().notifyChange(newPhoto, null);
                    } catch (Exception e) {

                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Got photo: " + newPhoto.getPath());
                    }
                }

                uploadImage(newPhoto);

            } catch (Exception e) {

                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Got photo: " + selectedImage.getPath());
            }

        } else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {

            // photoHelper is created in the take-photo click handler; after recreation the camera
            // Uri saved with the instance state is used instead.
            Uri newPhoto = photoHelper != null ? photoHelper.getImageUri() : photoUri;
            try {
                requireActivity().getContentResolver().notifyChange(newPhoto, null);

            } catch (Exception e) {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Got photo: " + newPhoto.getPath());
            }

            // Uploads the captured image through the same path as a gallery pick.
            uploadImage(newPhoto);

            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Got photo: " + newPhoto.getPath());
        }
    }

    /**
     * Reads the image at the Uri's path, Base64-encodes it and stores it as a document with no
     * credential or barcode text. A null Uri or an empty path returns silently, and an empty
     * encoding shows a toast instead.
     */
    private void uploadImage(Uri outputUri) {

        if (outputUri == null) {
            return;
        }

        if (StringHelper.isNullOrEmpty(outputUri.getPath())) {
            return;
        }

        final String incidentPhoto = ImageHelper.convertToBase64(outputUri.getPath());

        if (!StringHelper.isNullOrEmpty(incidentPhoto)) {
            // force clear files
            OpenItemSDK.DeleteFilesTask task = new OpenItemSDK.DeleteFilesTask();
            // Runs only after encoding, when the Base64 string already holds the image data.
            task.execute("photos");

            if (!StringHelper.isNullOrEmpty(incidentPhoto) && Base64Helper.isValid(incidentPhoto)) {

                // If the activity is finishing or gone, nothing is uploaded and no message is
                // shown.
                if (!UIHelper.isFinishingOrNull(getActivity())) {
                    // Display Progress message
                    final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage("Uploading Identity Document...");
                    progressDialog.setOnDismissListener(dialog -> {
                    });
                    progressDialog.show();

                    // The same store call as the other paths, but with only the photo. The dialog
                    // is dismissed both in doAfterTerminate and in each callback; the isShowing
                    // checks make the repeated dismissal harmless.
                    disposables.add(CredentialDocumentStore.store(null, null, incidentPhoto)
                            .delay(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doAfterTerminate(() -> {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            })
                            .doOnSubscribe(disposable -> {
                            })
                            .subscribe(() -> {
                                // Successfully saved

                                if (binding != null) {
                                    SnackBarHelper.showSuccessSnackBar(binding.getRoot(), "ID Number Saved Successfully", 0);
                                }

                                // Refresh documents
                                if (viewModel != null) {
                                    viewModel.getDocuments();
                                }

                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                            }, e -> {

                                if (e instanceof ClientError) {
                                    Log.d(TAG, "Exception: " + ((ClientError) e).networkResponse);
                                } else {
                                    Log.d(TAG, "Exception: " + e.toString() + " " + e.getMessage() + " " + e.getCause());
                                }

                                // log exception here
                                Crashlytics.getInstance().recordException(e);

                                // display error on screen
                                if (binding != null) {
                                    SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Failed to save ID Number. Please try again.", 0);
                                }

                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }));
                }
            }
        } else {
            Toast.makeText(requireContext(), "Error Encoding image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * setStyle must run here, before the dialog is built. The observer is tied to the fragment's
     * lifecycle rather than the view's, so it outlives view recreation, which is why it checks
     * binding for null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

        if (savedInstanceState != null) {
            // Restores the camera Uri saved by onSaveInstanceState, because photoHelper starts out
            // null in a recreated instance.
            photoUri = savedInstanceState.getParcelable(KEY_PHOTO_URI);
        }

        disposables = new CompositeDisposable();

        // Scoped to this fragment, so loaded documents survive configuration changes and the
        // observer receives the latest value on restart.
        viewModel = new ViewModelProvider(this).get(DocumentsViewModel.class);

        viewModel.documents.observe(this, response -> {

            if (binding != null) {
                binding.loading.setVisibility(View.GONE);

                // For a missing or empty list, shows the empty-state layout with only the add
                // options that AppData enables, and wires the photo and submit buttons. They are
                // re-wired on each empty emission, and each new listener replaces the previous
                // one.
                if (response.getDocuments() == null || response.getDocuments().isEmpty())
                {
                    binding.noDocumentsLayout.setVisibility(View.VISIBLE);
                    binding.additionalDocumentsLayout.setVisibility(View.GONE);

                    binding.addDocument.setVisibility(View.GONE);

                    // show / hide buttons
                    if (AppData.getInstance().getMobileAppScanPersonIdentifier()) {
                        binding.scanCard.setVisibility(View.VISIBLE);
                    } else {
                        binding.scanCard.setVisibility(View.GONE);
                    }

                    if (AppData.getInstance().getMobileAppEnterPersonIdentifier()) {
                        binding.manualEnter.setVisibility(View.VISIBLE);
                    } else {
                        binding.manualEnter.setVisibility(View.GONE);
                    }

                    if (AppData.getInstance().getMobileAppPhotoPersonIdentifier()) {
                        binding.photoUpload.setVisibility(View.VISIBLE);
                    } else {
                        binding.photoUpload.setVisibility(View.GONE);
                    }

                    binding.btnTakePhoto.setOnClickListener(v -> {

                        // With camera permission granted, a new PhotoHelper is created on each
                        // click and the image file is named after the current time, to the second.
                        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                           photoHelper = new PhotoHelper(requireActivity(), this);
                            String imageFileName = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", java.util.Locale.getDefault()).format(new Date()) + ".jpg";
                            final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};

                            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                            builder.setTitle("Photo");
                            builder.setItems(options, (dialog, item) -> {

                                // Options are matched by their label text, so these strings must
                                // stay identical to the entries in the options array.
                                if (options[item].equals("Take Photo")) {
                                    photoHelper.takePhoto(imageFileName, REQUEST_TAKE_PHOTO);

                                } else if (options[item].equals("Choose from Gallery")) {

                                    // The gallery also needs read-storage permission; when it is
                                    // missing, requestImagePermissions asks for it and returns
                                    // false, so the user must choose the gallery again.
                                    if (requestImagePermissions(requireActivity())) {
                                        photoHelper.getFromGallery(imageFileName, REQUEST_PICK_PHOTO);
                                        Log.d("Photo", "Gallery");
                                    }

                                } else if (options[item].equals("Cancel")) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();

                        } else {
                            // Marks the photo path so the permission callback re-runs this click
                            // handler after a grant.
                            photoPermissionRequested = true;
                            requestPermissionLauncher.launch(android.Manifest.permission.CAMERA);
                        }
                    });

                    // Manual entry: the text must be non-empty and pass isValidSAID before it is
                    // parsed; text that passes but still yields no credential gets the second
                    // invalid message.
                    binding.btnSubmit.setOnClickListener(v -> {

                        if (binding != null) {
                            // Validation
                            if (StringHelper.isNullOrEmpty(binding.etIDNumber.getText().toString()) || !StringHelper.isValidSAID(binding.etIDNumber.getText().toString())) {
                                SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Invalid ID Number", 0);
                                return;
                            }

                            // try get credential
                            CredentialBase credentialBase = StringHelper.GetCredential(binding.etIDNumber.getText().toString());

                            if (credentialBase != null) {
                                // update global person identifier
                                AppData.getInstance().setPersonIdentifier(credentialBase.PersonIdentificationNumber);

                                // Stores only the parsed credential, with no barcode text or
                                // photo.
                                disposables.add(CredentialDocumentStore.store(credentialBase, null, null)
                                        .delay(500, TimeUnit.MILLISECONDS)
                                        .subscribeOn(AndroidSchedulers.mainThread())
                                        .doAfterTerminate(() -> {
                                            binding.btnScan.setVisibility(View.VISIBLE);
                                            binding.processing.setVisibility(View.GONE);
                                        })
                                        .doOnSubscribe(disposable -> {
                                        })
                                        .subscribe(() -> {
                                            // Successfully saved

                                            if (binding != null) {
                                                SnackBarHelper.showSuccessSnackBar(binding.getRoot(), "ID Number Saved Successfully", 0);
                                            }

                                            // Refresh documents
                                            if (viewModel != null) {
                                                viewModel.getDocuments();
                                            }

                                        }, e -> {

                                            if (e instanceof ClientError) {
                                                Log.d(TAG, "Exception: " + ((ClientError) e).networkResponse);
                                            } else {
                                                Log.d(TAG, "Exception: " + e.toString() + " " + e.getMessage() + " " + e.getCause());
                                            }

                                            // log exception here
                                            Crashlytics.getInstance().recordException(e);

                                            // display error on screen
                                            if (binding != null) {
                                                SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Failed to save ID Number. Please try again.", 0);
                                            }
                                        }));
                            } else {

                                if (binding != null) {
                                    SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Invalid ID Number. Please try again.", 0);
                                }
                            }
                        }
                    });

                }
                else
                {
                    // For a non-empty list, creates a new adapter on each emission, replacing the
                    // previous one.
                    binding.noDocumentsLayout.setVisibility(View.GONE);
                    binding.additionalDocumentsLayout.setVisibility(View.VISIBLE);

                    binding.addDocument.setVisibility(View.VISIBLE);

                    adapter = new DocumentsAdapter(response.getDocuments());
                    binding.rvDocuments.setAdapter(adapter);
                }
            } else {
                try {

                    // display error on screen

                    SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Failed to load documents. Please try again.", 0);

                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(e);
                }
            }

        });
    }

    /**
     * Returns true when the gallery can be opened now. A null or finishing activity returns true
     * without a check. A missing grant starts the system request and returns false; request code
     * 100 has no handler in this class, so a grant does not reopen the gallery by itself.
     */
    private boolean requestImagePermissions(Activity activity)
    {
        boolean requiresPermissions;

        if (activity == null || activity.isFinishing()) {
            return true;
        }

        requiresPermissions = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;

        if (requiresPermissions) {
            int PERMISSION_ALL = 100;
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_ALL);
            return false;
        }

        return true;
    }

    /**
     * Inflates the layout and wires the static buttons; the document list and empty-state buttons
     * are filled later by the observer set up in onCreate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingIdentityDocumentBinding.inflate(inflater, container, false);

        bind();

        return binding.getRoot();
    }

    private void bind() {
        if (binding != null) {
            // setup ui

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.rvDocuments.setLayoutManager(layoutManager);

            // The scan button and the add-document button both start the same barcode scan.
            binding.btnScan.setOnClickListener(v -> scan());

            binding.btnBack.setOnClickListener(v -> dismiss());

            binding.addDocument.setOnClickListener(v -> scan());
        }
    }

    /**
     * Launches the scanner when the camera is granted; otherwise clears photoPermissionRequested
     * so that a grant resumes here rather than in the photo flow.
     */
    private void scan() {

        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            // Initiate Scan
            scanBarcodeLauncher.launch(IdentityDocumentsFragment.this);

        } else {
            photoPermissionRequested = false;
            requestPermissionLauncher.launch(android.Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing cancels any pending store, including its 500 ms delay, so its success and
        // error callbacks do not run after destruction.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }
    }
}
