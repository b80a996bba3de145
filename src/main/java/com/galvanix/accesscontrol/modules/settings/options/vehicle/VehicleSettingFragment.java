/*
 * Shows a full-screen dialog that lists the contact's registered vehicles and lets the user
 * register a vehicle, deregister one, or view or replace a vehicle's photo. onCreate creates the
 * VehicleViewModel and observes its list and error events; onCreateView binds the views and builds
 * the two progress dialogs; onResume asks for the list again. To add a vehicle, the user either
 * scans a license disc barcode or supplies a number-plate photo from the camera or the gallery.
 * The result comes back through onActivityResult, which turns the image into Base64 and passes it
 * to onAddVehicleRequest. That method shows a progress dialog and calls the view model, whose
 * later events close the progress dialogs and rebuild the list or show an error. The observers use
 * views that onCreateView assigns.
 */
package com.galvanix.accesscontrol.modules.settings.options.vehicle;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.controls.access.VerticalSpacingDecorator;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.openitemsdk.controls.FullScreenImageActivity;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

public class VehicleSettingFragment extends DialogFragment {
    public static final String TAG = "VehicleSettingFragment";
    private VehicleViewModel mViewModel;
    /**
     * Root view kept so that the observers and onActivityResult have something to anchor snackbars
     * to.
     */
    private View _view;
    MaterialButton btnCancel;
    SwipeRefreshLayout lRefreshVehicles;
    public RecyclerView mVehicleRecycler;
    FloatingActionButton floatingActionButton;
    Button btnRetry;
    /**
     * Shown by onAddVehicleRequest. It is dismissed by the list observer or the onException
     * observer, so it stays up until one of those events arrives.
     */
    private ProgressDialog mAddVehicleRequest;
    /**
     * Shown when the user confirms deregistration. It is dismissed by the list observer or the
     * remove-exception observer.
     */
    private ProgressDialog mRemoveVehicleRequest;
    /**
     * Replaced each time the user accepts the photo requirement dialog. The camera branch of
     * onActivityResult reads the image URI from this same instance, and while it is still null a
     * camera result is ignored.
     */
    private PhotoHelper photoHelper;

    /**
     * Cancel Vehicle Setting Fragment View
     */
    void onCancel() {
        // Wired to btnCancel in onCreateView. It closes the whole dialog fragment.
        dismiss();
    }

    /**
     * Add New Vehicle
     */
    public void onAddVehicle() {
        // Create new scan dialog
        ActionDialog actionDialog = new ActionDialog.Builder(getActivity())
                .setTitle("Register Vehicle")
                .setMessage("Please Scan your Vehicle License.")
                .setDrawable(R.drawable.scan_vehicle)
                .useAlternateDrawableLayout(true)
                .setPrimaryAction(new ActionDialogButton("Continue", (dialog, which) -> {
                    // Starts the barcode scanner. Its result reaches onActivityResult through the
                    // default branch of the switch.
                    _onAddVehicle();
                    dialog.dismiss();
                }))
                .setSecondaryAction(new ActionDialogButton("Cancel", (dialog, which) -> dialog.dismiss()))
                .create();

        // upload method picker
        ActionDialog dialogChooseMethod = new ActionDialog.Builder(getActivity())
                .setTitle("Select Method")
                .setMessage("Please select how you would like to submit the Vehicle license.")
                .setDrawable(R.drawable.license_plate)
                .useAlternateDrawableLayout(true)
                .setPrimaryAction(new ActionDialogButton("License Disc", (dialog, which) -> {
                    // Show the scan dialog for the license disc
                    actionDialog.show();
                    dialog.dismiss();
                }))
                .setSecondaryAction(new ActionDialogButton("Number plate", (dialog, which) -> {
                    // The number-plate path goes through the photo flow and ends in the camera or
                    // gallery branch of onActivityResult.
                    uploadPhoto();
                    dialog.dismiss();
                }))
                .create();


        /*
         * First Display scan dialog if the plate recognition is not enabled or show the method dialog for the user to pick
         * the option they would like to use to submit the vehicle license
         */
        if (AppData.getInstance().getMobileAppMaintainVehiclesPlateRecognition()) {
            // When the plate recognition flag in AppData is on, the user picks disc or plate.
            // Otherwise the disc scan dialog opens directly.
            dialogChooseMethod.show();
        } else {
            actionDialog.show();
        }

    }

    /**
     * Shows a requirement prompt, then a three-item picker. Both the add flow and the "Change"
     * action on a vehicle's photo call this, so every photo ends up in onAddVehicleRequest with an
     * empty plate.
     */
    private void uploadPhoto() {
        ActionDialog actionDialog = new ActionDialog.Builder(getActivity())
                .setTitle("Requirement")
                .setMessage("Picture from the Front or Rear of your vehicle, number plate should be visible")
                .setDrawable(R.drawable.vehicle_outline)
                .useAlternateDrawableLayout(true)
                .setPrimaryAction(new ActionDialogButton("Okay", (dialog, which) -> {
                    final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
                    // Built with this fragment so that camera and gallery results are delivered to
                    // this fragment's onActivityResult.
                    photoHelper = new PhotoHelper(getActivity(), this);

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Photo");
                    builder.setItems(options, (dialog1, which1) -> {
                        // The choice is matched by its label text, so these comparisons must stay
                        // identical to the strings in options or the tap does nothing.
                        if (options[which1].equals("Take Photo")) {
                            // REQUEST_CODE_TAKE_PHOTO must match the camera case in onActivityResult;
                            // the photo is read back through photoHelper.getImageUri().
                            photoHelper.takePhoto("photo.jpg", PhotoHelper.REQUEST_CODE_TAKE_PHOTO);
                            dialog1.dismiss();
                        } else if (options[which1].equals("Choose from Gallery")) {
                            // When permission has just been requested, the gallery is not opened
                            // on this tap and the user has to pick the option again.
                            if (requestImagePermissions(getActivity())) {
                                // PICK_PHOTO_GALLERY must match the gallery case in
                                // onActivityResult.
                                photoHelper.getFromGallery("photo.jpg", PhotoHelper.PICK_PHOTO_GALLERY);
                                dialog1.dismiss();
                            }
                        } else if (options[which1].equals("Cancel")) {
                            dialog1.dismiss();
                        }
                    });
                    builder.show();
                    dialog.dismiss();
                }))
                .setSecondaryAction(new ActionDialogButton("Cancel", (dialog, which) -> dialog.dismiss()))
                .create();
        actionDialog.show();
    }

    /**
     * Returns false only when a live activity lacks READ_EXTERNAL_STORAGE, and in that case it
     * requests the permission with request code 100. When the activity is null or finishing, no
     * check is made and the method returns true.
     */
    private boolean requestImagePermissions(Activity activity) {
        if (activity != null) {
            if (!activity.isFinishing()) {
                int hasPermissions = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (hasPermissions != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            100);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Retry Requesting Vehicles
     */
    public void onRetry() {
        // The list is hidden while it reloads. The list observer shows it again on success, and
        // the exception observer leaves it hidden on failure.
        if (mViewModel != null) {
            lRefreshVehicles.setVisibility(View.GONE);
            mViewModel.requestRegisteredVehicles();
        }
    }

    /**
     * Open license scanner
     */
    private void _onAddVehicle() {
        // forSupportFragment sends the scan result to this fragment's onActivityResult rather than
        // the activity's.
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setPrompt(getString(R.string.scan_barcode));
        integrator.setBeepEnabled(true);
        // Enabling the barcode image makes getBarcodeImagePath available in onActivityResult,
        // where that file is converted to Base64 and uploaded with the plate.
        integrator.setBarcodeImageEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.initiateScan();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The observers below are tied to the fragment's own lifecycle, so they are active from
        // onCreate until onDestroy.
        super.onCreate(savedInstanceState);

        // Set Styles
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

        // Create View model instance
        mViewModel = new ViewModelProvider(this).get(VehicleViewModel.class);
        // Receives each new vehicle list, after a load and also after whatever add or remove
        // request the view model follows with a list.
        mViewModel.onRequestRegisteredVehicles().observe(this, requestEvent -> {
            // Ignore duplicate notifications
            if (requestEvent == null || requestEvent.isHandled()) return;

            // Show vehicle list
            lRefreshVehicles.setVisibility(View.VISIBLE);

            // Dismiss dialog if showing
            if (mRemoveVehicleRequest != null) mRemoveVehicleRequest.dismiss();
            // Both progress dialogs are closed on any list event, whichever request was pending.
            if (mAddVehicleRequest != null) mAddVehicleRequest.dismiss();

            // Display response
            List<RegisteredVehicle> registeredVehicles = requestEvent.getEvent();
            if (registeredVehicles != null) {
                // Set data source
                VehicleAdapter adapter = new VehicleAdapter(registeredVehicles);
                adapter.setOnClickListener(registeredVehicle -> {
                    // Display remove vehicle confirmation dialog
                    if (mViewModel != null && registeredVehicle != null) {
                        // Ensure we have activity reference
                        if (UIHelper.isFinishingOrNull(getActivity())) return;

                        // Display confirmation dialog
                        new OpenItemActionDialog.Builder(getActivity())
                                .setTitle("Deregister Vehicle")
                                .setMessage("Are you sure you wish to Deregister the following Vehicle: \n" + registeredVehicle.mRegNo)
                                .setDrawable(R.drawable.stop_sign)
                                .setPrimaryAction(new OpenItemActionButton("Continue", (dialog, which) -> {
                                    // The progress dialog is shown before the request is sent. It
                                    // closes on the next list event or remove-exception event.
                                    mRemoveVehicleRequest.show();
                                    mViewModel.requestRemoveRegisteredVehicle(registeredVehicle);
                                    dialog.dismiss();
                                }))
                                .setSecondaryAction(new OpenItemActionButton("Cancel", (dialog, which) -> dialog.dismiss()))
                                .create()
                                .show();
                    }
                });
                adapter.setOnImageClickListener(registeredVehicle -> {
                    // A vehicle with a photo GUID offers a choice between viewing and changing the
                    // photo. A vehicle without one goes straight to the upload flow.
                    if (mViewModel != null && registeredVehicle != null && !StringHelper.isNullOrEmpty(registeredVehicle.photoGuid)) {
                        // Builds the image URL from the base URL for "/Photos/Image" plus the
                        // query. For example, GUID abc gives that base followed by
                        // ?DrawImageType=Photo&PhotoGuid=abc.
                        String imageUrl = String.format("%s?DrawImageType=Photo&PhotoGuid=%s", APIHelper.getBaseUrlWithPathString("/Photos/Image"), registeredVehicle.photoGuid);
                        // Ask whether to view or change the vehicle image
                        ActionDialog actionDialog = new ActionDialog.Builder(getActivity())
                                .setTitle("Please select")
                                .setMessage("Would you like to view or change the image?")
                                .useAlternateDrawableLayout(true)
                                .setPrimaryAction(new ActionDialogButton("View image", (dialog, which) -> {
                                    Intent intent = new Intent(getContext(), FullScreenImageActivity.class);
                                    intent.putExtra("image_path", imageUrl);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }))
                                .setSecondaryAction(new ActionDialogButton("Change", (dialog, which) -> {
                                    // Replacing a photo reuses the add flow, so the new image is
                                    // submitted through onAddVehicleRequest with an empty plate.
                                    uploadPhoto();
                                    dialog.dismiss();
                                }))
                                .create();

                        actionDialog.show();
                    } else if (mViewModel != null && registeredVehicle != null) {
                        uploadPhoto();
                    }
                });
                mVehicleRecycler.setAdapter(adapter);
            }
        });
        // Handles a failed list load. The list is hidden before the message is handled.
        mViewModel.onRequestRegisteredVehiclesException().observe(this, requestVehiclesException -> {
            if (requestVehiclesException == null || requestVehiclesException.isHandled())
                return;

            // Hide vehicle list
            lRefreshVehicles.setVisibility(View.GONE);

            // Display exception
            Throwable exception = requestVehiclesException.getEvent();
            if (exception != null) {
                if (_view != null) {
                    // If the exception has no message or the activity is gone, it is only
                    // recorded. Otherwise an indefinite snackbar shows the message. If _view is
                    // null, nothing happens at all.
                    if (StringHelper.isNullOrEmpty(exception.getMessage()) || UIHelper.isFinishingOrNull(getActivity())) {
                        Crashlytics.getInstance().recordException(exception);
                    } else {
                        SnackBarHelper.showExceptionSnackBar(_view, exception.getMessage(), Snackbar.LENGTH_INDEFINITE);
                    }
                }
            }
        });
        // Handles general view model errors, such as a failed add.
        mViewModel.onException().observe(this, exception -> {
            // Hide progress bar
            if (mAddVehicleRequest != null) mAddVehicleRequest.dismiss();

            // Display exception
            if (exception == null || exception.isHandled()) return;
            Throwable receivedException = exception.getEvent();

            if (receivedException != null) {
                // A dialog needs a live activity, so the error is dropped when the activity is
                // gone or finishing.
                if (UIHelper.isFinishingOrNull(getActivity())) return;

                OpenItemActionDialog dialog = new OpenItemActionDialog.Builder(getActivity())
                        .setTitle("Exception")
                        .setMessage(receivedException.getMessage())
                        .setPrimaryAction(new OpenItemActionButton("Ok", (dialog1, which) -> dialog1.dismiss()))
                        .create();
                dialog.show();
            }
        });
        mViewModel.onRequestRemoveVehicleException().observe(this, requestRemoveVehicleException -> {
            // Hide progress
            if (mRemoveVehicleRequest != null) mRemoveVehicleRequest.dismiss();

            // Handle remove vehicle
            if (requestRemoveVehicleException == null || requestRemoveVehicleException.isHandled())
                return;

            // Ensure we have activity reference
            if (UIHelper.isFinishingOrNull(getActivity())) return;

            // Display error
            OpenItemActionDialog dialog = new OpenItemActionDialog.Builder(getActivity())
                    .setTitle("Exception")
                    .setMessage("Unable to Remove Registered Vehicle. Please try again")
                    .setPrimaryAction(new OpenItemActionButton("Ok", (dialog1, which) -> dialog1.dismiss()))
                    .create();
            dialog.show();
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it; DialogFragment adds the returned view
        // itself.
        _view = inflater.inflate(R.layout.setting_vehicle_fragment, container, false);
        if (_view != null) {
            btnCancel = _view.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(v -> onCancel());

            lRefreshVehicles = _view.findViewById(R.id.swipe_refresh_container);

            mVehicleRecycler = _view.findViewById(R.id.recycler_vehicles);

            floatingActionButton = _view.findViewById(R.id.floating_action_button);
            floatingActionButton.setOnClickListener(v -> onAddVehicle());

            btnRetry = _view.findViewById(R.id.btnRetry);
            btnRetry.setOnClickListener(v -> onRetry());
        }

        // Layout Manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // The recycler is set up here, while the adapter is supplied later by the list observer in
        // onCreate.
        mVehicleRecycler.setLayoutManager(mLayoutManager);
        mVehicleRecycler.addItemDecoration(new VerticalSpacingDecorator(16));

        // Setup progress dialogs
        mAddVehicleRequest = new ProgressDialog(getActivity());
        mAddVehicleRequest.setTitle("Adding Vehicle");
        mAddVehicleRequest.setMessage("Adding Vehicle to Contact. Please Wait...");

        mRemoveVehicleRequest = new ProgressDialog(getActivity());
        mRemoveVehicleRequest.setTitle("De-registering Vehicle");
        mRemoveVehicleRequest.setMessage("Removing Registered Vehicle. Please wait...");

        // Pull-to-refresh triggers the same list request as onResume and onRetry.
        lRefreshVehicles.setOnRefreshListener(() -> mViewModel.requestRegisteredVehicles());

        return _view;
    }

    /**
     * Called when an activity you launched exits, giving you the requestCode you started it with, the resultCode it returned, and any additional data from it.
     *
     * @param requestCode The integer request code originally supplied to startActivityForResult(), allowing you to identify who this result came from.
     * @param resultCode  The integer result code returned by the child activity through its setResult().
     * @param data        An Intent, which can return result data to the caller (various data can be attached to Intent "extras").
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // only handle successful results
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                // Camera result: the image at photoHelper's URI is compressed with the default
                // width, height and quality, and the callback uploads it as Base64.
                case PhotoHelper.REQUEST_CODE_TAKE_PHOTO:
                    // Handle upload photo
                    if (photoHelper != null) {
                        Uri imageUri = photoHelper.getImageUri();
                        photoHelper.compressImageFromFile(imageUri,
                                com.galvanix.openitemsdk.helpers.ImageHelper.getDefaultWidth(),
                                com.galvanix.openitemsdk.helpers.ImageHelper.getDefaultHeight(),
                                com.galvanix.openitemsdk.helpers.ImageHelper.getDefaultCompressionQuality(),
                                (uri, file) -> {
                            try {
                                String base64Image = Base64.encodeToString(PhotoHelper.readFileToBytes(file), Base64.DEFAULT);
                                // Photo uploads pass an empty licensePlate; only the scan branch
                                // supplies one.
                                onAddVehicleRequest("",base64Image);
                            } catch (Exception e) {
                                // A read failure is only recorded. onAddVehicleRequest is not
                                // reached, so no progress dialog appears.
                                Crashlytics.getInstance().recordException(e);
                            }
                        });
                    }

                    break;

                // Gallery result: the picked URI is decoded, rotated, resized and Base64-encoded
                // before it is uploaded.
                case PhotoHelper.PICK_PHOTO_GALLERY:
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        Bitmap srcBitmap = null;

                        // Try to load the bitmap from the Uri
                        try {
                            InputStream inputStream = null;
                            if (selectedImage != null) {
                                // openInputStream can throw FileNotFoundException, which is
                                // recorded in the catch below.
                                inputStream = requireActivity().getContentResolver().openInputStream(selectedImage);
                                srcBitmap = BitmapFactory.decodeStream(inputStream);
                            }

                            // Ensure that the bitmap was loaded
                            if (srcBitmap != null) {
                                // Rotate and resize the bitmap
                                srcBitmap = ImageHelper.rotateBitmap(srcBitmap, selectedImage, requireActivity());
                                // The resize is given 480 and 480 as its size arguments before the
                                // image is encoded.
                                srcBitmap = PhotoHelper.resize(srcBitmap, 480, 480);
                                String base64Image = PhotoHelper.bitmapToBase64(srcBitmap);
                                onAddVehicleRequest("", base64Image);
                            } else {
                                // A null bitmap means the stream could not be decoded, or the URI
                                // was null. The user sees a snackbar and nothing is uploaded.
                                Crashlytics.getInstance().log("Bitmap is null");
                                SnackBarHelper.showSnackBar(_view, "Error: Unable to load image", Snackbar.LENGTH_LONG);
                            }
                        } catch (FileNotFoundException e) {
                            // Log the error
                            Crashlytics.getInstance().recordException(e);
                        }

                        // This logs the picked URI whether or not the decode succeeded.
                        Log.d(TAG, "Photo Picked: " + data.getData());
                    }
                    break;

                // Any other request code is handed to the scanner library, which returns null for
                // codes that are not its own.
                default:
                    // Scan license
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (result != null) {
                        // The scanned barcode text is sent as the licensePlate value.
                        String licensePlate = result.getContents();

                        String filePath = result.getBarcodeImagePath();
                        // The barcode image saved by the scanner is converted to Base64, with 480f
                        // passed as the size argument.
                        String convertedImage = ImageHelper.convertToBase64(filePath, 480f);

                        onAddVehicleRequest(licensePlate, convertedImage);
                    }
            }

        }
    }

    /**
     * Add New Vehicle Request
     *
     */
    private void onAddVehicleRequest(String licensePlate, String convertedImage) {
        // The progress dialog is shown before the request. It stays up until a list event or an
        // onException event dismisses it.
        mAddVehicleRequest.show();
        mViewModel.requestAddRegisteredVehicle(licensePlate, convertedImage);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewModel != null) {
            // This reloads the list on every resume, including the return from the scanner,
            // camera, gallery or full-screen image activity.
            mViewModel.requestRegisteredVehicles();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
