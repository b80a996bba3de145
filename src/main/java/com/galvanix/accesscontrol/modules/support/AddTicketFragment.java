/*
 * Shows a full-screen dialog in which the user picks a ticket group and type, writes a
 * description, attaches photos and submits a support ticket through AddTicketViewModel. onCreate
 * creates the view model and a Realm instance and observes three attachment feeds (Base64, file
 * path, Uri) to preview the chosen photo, and bind wires the dropdowns, permission rows, debounced
 * submit buttons and keyboard hiding once the view exists. Photos picked from the gallery or the
 * camera arrive in onActivityResult, are turned into Base64 strings and queued in multipleImages.
 * On submit, isValid checks the ticket held in mViewModel.mTicket, ticketCreate sends it, and a
 * reply carrying an OperationIdentity is stored via ticketInsert before the queued photos are
 * uploaded one at a time and the dialog closes.
 */
package com.galvanix.accesscontrol.modules.support;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding4.view.RxView;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.databinding.FragmentSupportAddTicketBinding;
import com.galvanix.accesscontrol.lib.exceptions.InternalServerException;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.support.model.AddTicketViewModel;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.openitemsdk.CustomGalleryActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.reactivex.Completable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Class to show AddTicket Modal.
 */
public class AddTicketFragment extends DialogFragment {
    /**
     * Request code for the camera-only request made from the attachment row;
     * onRequestPermissionsResult matches it to open the photo source dialog on a grant, or to show
     * a toast otherwise.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 1001;
    public static final String TAG = "AddTicketFragment";
    /**
     * Request code shared by the storage prompt in verifyStoragePermissions and the
     * camera-plus-storage request from the permissions button; no branch tests it, but any result
     * where all permissions were granted swaps the prompt row for the attachment row.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Storage permissions asked for at start-up, only on versions below Android 11.
     */
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * View binding, set in onCreateView; every method that touches views needs it to be set first.
     */
    private FragmentSupportAddTicketBinding binding;
    private AddTicketViewModel mViewModel;
    /**
     * Base64 photos waiting to be uploaded after the ticket exists, appended in onActivityResult
     * and read in list order by addPhotosToTicket.
     */
    private ArrayList<String> multipleImages;
    /**
     * Set by both gallery branches of onActivityResult; onSubmitClick uploads photos only when
     * this is true and multipleImages is non-empty.
     */
    private boolean multipleImagesSelected = false;
    /**
     * Adapter over the customers' display strings; a chosen type consults it so the customer field
     * appears only when it has entries.
     */
    private ArrayAdapter<String> customerAdapter;
    /**
     * Customers offered for a contravention or transgression ticket; a selection is matched back
     * by display text to read its _id.
     */
    private ArrayList<IDisplayItem> customerList;
    /**
     * Progress dialog shown while the ticket is being created; closed in the response's finally
     * block, or in onResume if it is still showing.
     */
    private ProgressDialog dialog;
    /**
     * The current realm instance.
     */
    private Realm mRealm;

    /**
     * Click event for create button click.
     */
    public void onSubmitClick() {
        // On failure, isValid has already set field errors, and the form-level invalid message is
        // revealed as well.
        if (this.isValid()) {
            // When no customer was picked from the customer dropdown, the customer ID held in
            // OpenItemData is used instead.
            if (StringHelper.isNullOrEmpty(this.mViewModel.mTicket.getCustomerID())) {
                mViewModel.mTicket.setCustomerID(OpenItemData.getInstance().getCustomerID());
            }
            dialog = new ProgressDialog(getActivity());
            dialog.setTitle("Creating Ticket");
            dialog.setMessage("Please wait...");
            dialog.show();
            // The LiveData from ticketCreate is observed with the fragment as lifecycle owner, so
            // the callback only runs while the fragment is at least started.
            mViewModel.ticketCreate().observe(this, response -> {
                if (response != null) {
                    try {
                        if (response.didSucceed()) {
                            // The new ticket's key sits in the JSON result under
                            // OperationIdentity; it is stored locally and also becomes part of the
                            // photo upload URL.
                            if (response.getResult() != null && response.getResult().JSONObjectResult != null) {
                                JSONObject data = response.getResult().JSONObjectResult;
                                if (data.has("OperationIdentity")) {
                                    String result = data.getString("OperationIdentity");
                                    this.mViewModel.ticketInsert(result);
                                    // With photos queued, the dialog stays open until the upload
                                    // chain ends; without any, it closes at once. A reply lacking
                                    // OperationIdentity does neither, leaving the form open.
                                    if (multipleImagesSelected && multipleImages != null && !multipleImages.isEmpty()) {
                                        addPhotosToTicket(data.optString("OperationIdentity", ""));
                                    } else {
                                        dismiss();
                                    }
                                }
                            }
                        } else {
                            // A failed create keeps the form open so the user can retry, shows a
                            // snackbar anchored on the main view, and records the response's
                            // error.
                            SnackBarHelper.showExceptionSnackBar(getActivity(), R.id.main, "Failed to create ticket. Please retry.", Snackbar.LENGTH_LONG);
                            Crashlytics.getInstance().recordException(response.getError());
                        }
                    } catch (Exception ex) {
                        // Catches JSON access errors from the reply and anything thrown while
                        // handling it, reporting it the same way as a failed create.
                        Log.e(TAG, ex.toString());
                        Crashlytics.getInstance().recordException(ex);
                        SnackBarHelper.showExceptionSnackBar(getActivity(), R.id.main, "Failed to create ticket. Please retry.", Snackbar.LENGTH_LONG);
                    } finally {
                        // Runs for every non-null response, so the progress dialog is closed even
                        // while photo uploads carry on and report progress through tvLoading.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                } else if (dialog != null) {
                    dialog.dismiss();
                }
            });
        } else {
            binding.tvInvalidForm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uploads multipleImages in order, one request at a time: uploadNextPhoto posts the next
     * photo, and its success path calls the runnable again until the last photo is done, then
     * hides the loading view and dismisses. An error or a non-success return code stops the chain,
     * so later photos are not sent, while the ticket and earlier photos remain.
     */
    private void addPhotosToTicket(String operationIdentity) {
        if (multipleImages != null && !multipleImages.isEmpty()) {
            // Shared position in the list; getAndIncrement hands out the current slot and
            // advances, so after taking slot 0 the counter is 1, which doubles as the 1-based
            // number shown: with 3 photos the first label reads "Uploading Photo 1 of 3".
            AtomicInteger index = new AtomicInteger(0);

            uploadNextPhoto = () -> {
                String currentPhoto = multipleImages.get(index.getAndIncrement());
                StringBuilder sb = new StringBuilder();
                sb.append("Uploading Photo ").append(index.get()).append(" of ").append(multipleImages.size());
                binding.tvLoading.setText(sb.toString());
                if (!StringHelper.isNullOrEmpty(currentPhoto)) {
                    // The OperationIdentity in the path ties each photo to the ticket that was
                    // just created.
                    String url = APIHelper.getBaseUrlWithPathString("/SupportTickets/AddPhotoContract/" + operationIdentity);

                    // Form fields for one photo: an Active flag, the Base64 image data and a new
                    // random AssetGuid generated for each photo.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Active", "true");
                    params.put("PhotoData", currentPhoto);
                    params.put("AssetGuid", UUID.randomUUID().toString());

                    // The POST reply is mapped to a Completable, so transport errors, bad return
                    // codes and null replies all reach the single error handler below.
                    HttpClientHelper.volleyPOSTFormDataWithObservable(url, params).flatMapCompletable(response -> {
                        if (response != null) {
                            // An error carried inside the reply object is forwarded rather than
                            // treated as a reply.
                            if (response.Error != null) {
                                return Completable.error(response.Error);
                            }

                            int returnCode = response.getReturnCode();
                            String returnMessage = response.getMessage();

                            // Any return code other than success becomes an
                            // InternalServerException carrying the server's message.
                            if (returnCode != APIHelper.RETURN_CODE_SUCCESS) {
                                return Completable.error(new InternalServerException(returnMessage));
                            }
                            // The counter equals the list size only after the last photo was
                            // taken: with 3 photos it reaches 3 on the third upload, so that reply
                            // ends the chain and closes the dialog.
                            if (index.get() == multipleImages.size()) {
                                binding.loading.setVisibility(View.GONE);
                                this.dismiss();
                            } else {
                                // The next upload starts from inside this reply handler, which is
                                // what keeps requests strictly one after another.
                                if (this.uploadNextPhoto != null) {
                                    uploadNextPhoto.run();
                                }
                            }
                            return Completable.complete();
                        }
                        // A null reply is turned into an error so the chain stops and the dialog
                        // closes.
                        return Completable.error(new InternalServerException("NullResponseException"));
                    }).subscribe(() -> {
                    }, throwable -> {
                        // Any failure ends the whole chain: the error is logged, the loading view
                        // is hidden and the dialog is dismissed without retrying.
                        Log.e(TAG, throwable.toString());
                        binding.loading.setVisibility(View.GONE);
                        this.dismiss();
                    });
                }
            };
            uploadNextPhoto.run();
        }
    }

    /**
     * Holds the upload step so that its own success handler can call it again; set by
     * addPhotosToTicket.
     */
    Runnable uploadNextPhoto;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog style has to be set before the dialog is built, which is why it happens in
        // onCreate rather than later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

        this.mRealm = Realm.getDefaultInstance();

        // The view model is scoped to this fragment, so mTicket and the attachment feeds live as
        // long as the fragment does.
        this.mViewModel = new ViewModelProvider(this).get(AddTicketViewModel.class);

        // Base64 attachments are decoded with PhotoHelper before Glide loads them into the
        // preview, replacing the placeholder.
        this.mViewModel.getAttachment().observe(this, base64 -> {
            if (this.getActivity() == null || this.getActivity().isFinishing()) {
                return;
            }

            binding.ivPhotoPlaceholder.setVisibility(View.GONE);
            binding.ivPhoto.setVisibility(View.VISIBLE);
            Glide.with(requireContext()).load(PhotoHelper.base64Decode(base64)).into(binding.ivPhoto);
        });

        // Attachments given as a file path are loaded by Glide directly from that path.
        this.mViewModel.getAttachmentAsPath().observe(this, path -> {
            if (this.getActivity() == null || this.getActivity().isFinishing()) {
                return;
            }

            binding.ivPhotoPlaceholder.setVisibility(View.GONE);
            binding.ivPhoto.setVisibility(View.VISIBLE);
            Log.d(TAG, "Load Image");
            Glide.with(requireContext()).load(path).into(binding.ivPhoto);
        });

        // Attachments given as a content Uri, as set after a camera capture, are loaded by Glide
        // from the Uri.
        this.mViewModel.getAttachmentAsUri().observe(this, uri -> {
            if (this.getActivity() == null || this.getActivity().isFinishing()) {
                return;
            }

            binding.ivPhotoPlaceholder.setVisibility(View.GONE);
            binding.ivPhoto.setVisibility(View.VISIBLE);
            Log.d(TAG, "Load Image");
            Glide.with(requireContext()).load(uri).into(binding.ivPhoto);
        });
    }

    /**
     * Does nothing for a null or finishing activity; otherwise hides the soft keyboard for the
     * activity's window.
     */
    private void closeKeyboard(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();

            //If no view currently has focus, create a new one, just so we can grab a window token from it.
            if (view == null) {
                view = new View(activity);
            }

            // Flags of 0 ask for a plain hide of the keyboard.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        // A progress dialog still showing when the fragment resumes is closed and cleared; the
        // create callback checks for null, so it will not try to close it again.
        super.onResume();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onStop() {
        // Closes the Realm instance opened in onCreate.
        super.onStop();
        if (this.mRealm != null) {
            this.mRealm.close();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container, as the fragment framework adds the returned
        // root itself.
        binding = FragmentSupportAddTicketBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wiring happens only after the view exists, because bind reads every view through
        // binding.
        bind();
    }

    /**
     * Bind view behaviours.
     */
    private void bind() {
        // Flat adapter over all ticket types; it is only attached when the grouped group-then-type
        // flow is not used.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(),
                R.layout.spinner_dropdown_item,
                this.mViewModel.getTicketTypes());

        // The feedback-type dropdown appears only when the view model returns at least one type;
        // the chosen text is stored on the ticket as its feedback type code.
        if (this.mViewModel.getTicketFeedbackType().length > 0) {
            ArrayAdapter<String> feedbackTypeAdapter = new ArrayAdapter<>(
                    requireContext(),
                    R.layout.spinner_dropdown_item,
                    this.mViewModel.getTicketFeedbackType());
            binding.lQueryFeedbackType.setVisibility(View.VISIBLE);
            binding.queryFeedbackTypes.setAdapter(feedbackTypeAdapter);
            binding.queryFeedbackTypes.setOnItemClickListener((parent, view, position, id) -> {
                String selected = (String) parent.getItemAtPosition(position);
                this.mViewModel.mTicket.setQueryFeedbackTypeCode(selected);
            });
        }


        // Back closes the dialog without submitting anything.
        binding.btnBack.setOnClickListener(view -> this.dismiss());

        // Asks for camera and storage together; when all are granted, onRequestPermissionsResult
        // replaces the prompt row with the attachment row.
        binding.btnRequestPermissions.setOnClickListener(view -> {
            if (this.getActivity() == null || this.getActivity().isFinishing()) {
                return;
            }

            requestPermissions(new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, REQUEST_EXTERNAL_STORAGE);
        });

        // Camera permission is needed before the photo source dialog; without it a request is made
        // and the dialog opens from onRequestPermissionsResult on a grant.
        binding.lAddAttachment.setOnClickListener(view -> {
            if (UIHelper.isFinishingOrNull(getActivity())) return;
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
            } else {
                showImageSourceDialog();
            }
        });

        // TYPE_NULL keeps the keyboard from opening so the field works only as a dropdown; the
        // hint text is set without filtering the list.
        binding.queryTypes.setInputType(InputType.TYPE_NULL);
        binding.queryTypes.setText(getString(R.string.ticket_query_type), false);

        // Hidden by default; it is revealed later only when a contravention or transgression type
        // is chosen.
        binding.lQueryCustomerID.setVisibility(View.GONE);
        // The grouped group-then-type flow is used only for a fixed set of application package
        // names and on API 24 or later, which the stream calls in this branch need.
        if (("com.mountedgecombe".equalsIgnoreCase(OpenItemSDK.getContext().getPackageName())
                || "com.galvanix.openitem".equalsIgnoreCase(OpenItemSDK.getContext().getPackageName())
                || "com.zimbalicoastal".equalsIgnoreCase(OpenItemSDK.getContext().getPackageName())
                || "za.co.cloudkontrol".equalsIgnoreCase(OpenItemSDK.getContext().getPackageName())) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Without any groups the group row is hidden and no adapter is set on the type field
            // in this branch.
            String[] ticketGroups = this.mViewModel.getTicketGroups();
            if (ticketGroups != null && ticketGroups.length > 0) {
                ArrayAdapter<String> groupAdapter = new ArrayAdapter<>(
                        requireContext(),
                        R.layout.spinner_dropdown_item,
                        ticketGroups);

                // Customers are loaded only when LookupItemRepository finds contravention or
                // transgression groups among the ticket groups.
                if (LookupItemRepository.hasContraventionsOrTransgressions(ticketGroups)) {
                    customerList = this.mViewModel.getCustomers();
                    if (customerList != null && !customerList.isEmpty()) {
                        binding.lQueryCustomerID.setVisibility(View.VISIBLE);
                        // The adapter shows each customer's _display text; the list is kept so the
                        // chosen text can be mapped back to an ID.
                        customerAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown_item, customerList.stream().map(IDisplayItem::_display).collect(Collectors.toList()));
                        if (!customerAdapter.isEmpty()) {
                            binding.queryCustomerIds.setAdapter(customerAdapter);
                            binding.queryCustomerIds.setOnItemClickListener((parent, view, position, id) -> {
                                if (this.mViewModel != null && position >= 0) {
                                    if (parent.getAdapter() != null) {
                                        Object item = parent.getAdapter().getItem(position);
                                        if (item != null) {
                                            String selection = item.toString();
                                            if (!StringHelper.isNullOrEmpty(selection)) {
                                                // The chosen text is compared case-insensitively
                                                // with each display text and the first match's _id
                                                // becomes the ticket's customer, so with duplicate
                                                // names the earlier customer wins.
                                                customerList.stream()
                                                        .filter(displayItem -> displayItem._display().equalsIgnoreCase(selection))
                                                        .findFirst()
                                                        .ifPresent(displayItem -> {
                                                            this.mViewModel.mTicket.setCustomerID(displayItem._id());
                                                        });
                                            }
                                            // The keyboard is closed after a pick; any failure
                                            // there is only recorded.
                                            try {
                                                closeKeyboard(getActivity());
                                            } catch (Exception e) {
                                                Crashlytics.getInstance().recordException(e);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                }


                // Starting state: group visible, type hidden until a group is picked, and customer
                // hidden even if it was made visible above.
                binding.lQueryGroup.setVisibility(View.VISIBLE);
                binding.lQueryType.setVisibility(View.GONE);
                binding.lQueryCustomerID.setVisibility(View.GONE);
                binding.queryGroups.setAdapter(groupAdapter);
                // Picking a group stores the group name as the ticket's query type for now, clears
                // and shows the type field, and loads that group's types using " - " as the
                // separator.
                binding.queryGroups.setOnItemClickListener((parent, view, position, id) -> {
                    if (this.mViewModel != null) {
                        if (parent.getAdapter() != null) {
                            Log.d(TAG, (String) parent.getAdapter().getItem(position));
                            String item = (String) parent.getAdapter().getItem(position);
                            if (!StringHelper.isNullOrEmpty(item)) {
                                // Until a type is picked, the group name stands as the query type,
                                // which is enough for isValid's query type check.
                                this.mViewModel.mTicket.setQueryType(item);
                            }

                            binding.lQueryType.setVisibility(View.VISIBLE);
                            binding.queryTypes.setText("");
                            ArrayAdapter<String> adapterByCategory = new ArrayAdapter<>(
                                    requireContext(),
                                    R.layout.spinner_dropdown_item,
                                    this.mViewModel.getTicketTypesByCategory(item, " - "));
                            binding.queryTypes.setAdapter(adapterByCategory);
                            // Picking a type may reveal the customer field and then replaces the
                            // stored query type with the matching full entry from the ticket type
                            // list.
                            binding.queryTypes.setOnItemClickListener((parent1, view1, position1, id1) -> {
                                // The customer field is shown only when the groups include
                                // contraventions or transgressions, the chosen group is one of
                                // those two, and the customer adapter has entries.
                                if (LookupItemRepository.hasContraventionsOrTransgressions(ticketGroups)) {
                                    //Check if it's contraventions or transgression
                                    if ("Contraventions".equalsIgnoreCase(item) || "Transgressions".equalsIgnoreCase(item)) {
                                        if (customerAdapter != null && !customerAdapter.isEmpty()) {
                                            binding.lQueryCustomerID.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                if (this.mViewModel != null) {
                                    if (parent1.getAdapter() != null) {
                                        Log.d(TAG, (String) parent1.getAdapter().getItem(position1));
                                        String item1 = (String) parent1.getAdapter().getItem(position1);

                                        // Each entry of the full list is tried as "type - group",
                                        // "group - type" and the bare type, stopping at the first
                                        // hit; for group "Parking" and type "Overstay", an entry
                                        // "Overstay - Parking" or "Parking - Overstay" would
                                        // match.
                                        int index = -1;

                                        for (int idx = 0; idx < this.mViewModel.getTicketTypes().length; idx++) {
                                            if (this.mViewModel.getTicketTypes()[idx].equals(item1 + " - " + item)) {
                                                index = idx;
                                                break;
                                            }

                                            if (this.mViewModel.getTicketTypes()[idx].equals(item + " - " + item1)) {
                                                index = idx;
                                                break;
                                            }

                                            if (this.mViewModel.getTicketTypes()[idx].equals(item1)) {
                                                index = idx;
                                                break;
                                            }
                                        }

                                        // Without a match the picked text itself is stored as the
                                        // query type.
                                        if (index == -1) {
                                            this.mViewModel.mTicket.setQueryType(item1);
                                        } else {
                                            this.mViewModel.mTicket.setQueryType(this.mViewModel.getTicketTypes()[index]);
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                // No groups: the group row stays hidden.
                binding.lQueryGroup.setVisibility(View.GONE);
            }
        } else {
            // Outside the grouped flow, the picked type goes through the view model's setQueryType
            // rather than straight onto mTicket.
            binding.queryTypes.setAdapter(adapter);
            binding.queryTypes.setOnItemClickListener((parent, view, position, id) -> {
                if (this.mViewModel != null) {
                    if (parent.getAdapter() != null) {
                        Log.d(TAG, (String) parent.getAdapter().getItem(position));
                        this.mViewModel.setQueryType((String) parent.getAdapter().getItem(position));
                    }
                }
            });
        }

        // Debounce fires only after 300 ms with no further click, so a burst of taps submits once;
        // debounce runs off the main thread, hence observeOn before touching views.
        RxView.clicks(binding.btnCreate)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Unit>() {
                    @Override
                    public void onNext(@NonNull Unit unit) {
                        AddTicketFragment.this.onSubmitClick();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // The second create button uses the same debounced path and calls the same submit method.
        RxView.clicks(binding.btnCreateAdd)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Unit>() {
                    @Override
                    public void onNext(@NonNull Unit unit) {
                        AddTicketFragment.this.onSubmitClick();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Every edit pushes the full text to the view model, keeping the ticket's description
        // current for isValid.
        binding.etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AddTicketFragment.this.mViewModel.setQueryDescription("" + s);
            }
        });

        // When the description loses focus, the keyboard is hidden using that field's window
        // token.
        binding.etDescription.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager inputMethodManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? (InputMethodManager) this.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                        : null;
                Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        // Same keyboard hiding when the group dropdown loses focus.
        binding.queryGroups.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager inputMethodManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? (InputMethodManager) this.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                        : null;
                Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        // Same keyboard hiding when the type dropdown loses focus.
        binding.queryTypes.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager inputMethodManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? (InputMethodManager) this.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                        : null;
                Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        // View.OnScrollChangeListener needs API 23, so scroll-to-hide-keyboard is only wired from
        // there on; any scroll of the form hides the keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                InputMethodManager inputMethodManager = Objects.requireNonNull((InputMethodManager) this.requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE));
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            });
        }

        // Runs last, after all views are wired, since it toggles the permission and attachment
        // rows.
        verifyStoragePermissions(this.getActivity());
    }

    /**
     * Below Android 11, checks if the app has permission to read from device storage.
     * If the app does not have permission then the user will be prompted to grant permissions.
     *
     * @param activity current activity.
     */
    public void verifyStoragePermissions(Activity activity) {
        // From Android 11 on the prompt row is hidden and nothing is requested; the attachment row
        // keeps its layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.lPermissions.setVisibility(View.GONE);
            return;
        }

        // Check if we have read permission
        int readPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Without read access the attachment row is hidden, the prompt row shown, and both storage
        // permissions are requested through the activity.
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            binding.lAddAttachment.setVisibility(View.GONE);
            binding.lPermissions.setVisibility(View.VISIBLE);
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {
            // With read access already granted, the attachment row is shown and the prompt hidden.
            binding.lPermissions.setVisibility(View.GONE);
            binding.lAddAttachment.setVisibility(View.VISIBLE);
        }
    }

    private void showImageSourceDialog() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = requireActivity().getPackageManager();
        List<ResolveInfo> cameraActivities = packageManager.queryIntentActivities(captureIntent, 0);

        for (ResolveInfo res : cameraActivities) {
            String packageName = res.activityInfo.packageName;
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(packageName, res.activityInfo.name));
            intent.setPackage(packageName);
        }

        // Gallery picks come back with request code 3 and camera captures with 20231;
        // onActivityResult handles each.
        new ActionDialog.Builder(getActivity())
                .setTitle("Please select")
                .setMessage("Where do you want to get the photo from?")
                .setPrimaryAction(new ActionDialogButton("Gallery", (dialog, view) -> {
                    // From Android 11 PhotoHelper issues a multi-image request; before that a
                    // CustomGalleryActivity is started, whose result is read from its
                    // selected_images list extra.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        PhotoHelper.requestMultipleImageFromFragment(AddTicketFragment.this, 3);
                    } else {
                        startActivityForResult(new Intent(getContext(), CustomGalleryActivity.class), 3);
                    }

                    dialog.dismiss();
                }))
                .setSecondaryAction(new ActionDialogButton("Camera", (dialog, view) -> {
                    // The capture intent carries no output location, so the camera result may hold
                    // a Uri or only a small bitmap in the "data" extra; both cases are handled.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 20231);
                    dialog.dismiss();
                }))
                .create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Camera request: a grant opens the photo source dialog, a denial shows a toast while the
        // activity is still alive.
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showImageSourceDialog();
            } else {
                if (!UIHelper.isFinishingOrNull(getActivity())) {
                    Toast.makeText(getActivity(), "Camera permission is required to take pictures", Toast.LENGTH_LONG).show();
                }
            }
        }

        // For any request code, a non-empty result with every entry granted swaps the prompt row
        // for the attachment row; a cancelled request gives an empty array and changes nothing.
        if (grantResults != null && grantResults.length > 0) {
            for (int i : grantResults) {
                if (PackageManager.PERMISSION_GRANTED != i) {
                    return;
                }
            }

            binding.lPermissions.setVisibility(View.GONE);
            binding.lAddAttachment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "On Activity Result");

        // Gallery results count only with RESULT_OK and non-null data; a cancelled pick changes
        // nothing.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null) {
            View vOverlay = binding.vOverlay;
            TextView tvCount = binding.tvCount;
            // Check if multiple images were selected
            if (data.getClipData() != null) {
                multipleImagesSelected = true;
                int count = data.getClipData().getItemCount(); // Number of selected items
                for (int i = 0; i < count; i++) {
                    Uri imageUri = data.getClipData().getItemAt(i).getUri();
                    String base64Image = null;
                    try {

                        // The whole image is read into memory in 16 KB chunks before any
                        // conversion.
                        InputStream inputStream = requireActivity().getContentResolver().openInputStream(imageUri);
                        if (inputStream != null) {
                            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                            int bufferSize = 1024 * 16;
                            byte[] buffer = new byte[bufferSize];
                            int len = 0;
                            while ((len = inputStream.read(buffer, 0, bufferSize)) != -1) {
                                byteBuffer.write(buffer, 0, len);
                            }

                            byteBuffer.flush();

                            byte[] originalBytes = byteBuffer.toByteArray();
                            try {
                                // First attempt: PhotoHelper compression, decode, resize with 800
                                // by 800 bounds, then Base64 of the bitmap; if any step throws,
                                // the original bytes are compressed with a different setting and
                                // Base64-encoded directly.
                                byte[] reducedBytes = PhotoHelper.compressImage(originalBytes, 20);
                                Bitmap originalBitmap = BitmapFactory.decodeByteArray(reducedBytes, 0, reducedBytes.length);
                                // Resize the Bitmap
                                Bitmap resizedBitmap = PhotoHelper.resize(originalBitmap, 800, 800);

                                // Convert the resized Bitmap to Base64
                                base64Image = PhotoHelper.bitmapToBase64(resizedBitmap);
                            } catch (Exception ex) {
                                Crashlytics.getInstance().recordException(ex);
                                byte[] compressedBytes = PhotoHelper.compressImage(originalBytes, 40);

                                // Convert compressed bytes to Base64 string
                                base64Image = Base64.encodeToString(compressedBytes, Base64.DEFAULT);
                            }
                        }

                        // Only non-empty strings are queued for upload.
                        if (!StringHelper.isNullOrEmpty(base64Image)) {
                            if (multipleImages == null) {
                                multipleImages = new ArrayList<>();
                            }

                            multipleImages.add(base64Image);
                        }

                        // Each converted image is also handed to the view model as an attachment.
                        this.mViewModel.addAttachment(base64Image);
                    } catch (FileNotFoundException e) {
                        Crashlytics.getInstance().recordException(e);
                        Crashlytics.getInstance().recordException(e);
                    } catch (IOException e) {
                        Crashlytics.getInstance().recordException(e);
                        // A read failure other than a missing file is recorded and that image is
                        // skipped.
                    }

                    // Only the first selected item is previewed, loaded by Glide straight from its
                    // Uri, and its resolved path logged.
                    if (i == 0) {
                        Log.d(TAG, "Image Path: " + PhotoHelper.getImagePath(getContext(), imageUri));
                        binding.ivPhotoPlaceholder.setVisibility(View.GONE);
                        binding.ivPhoto.setVisibility(View.VISIBLE);
                        Glide.with(this).load(imageUri).into(binding.ivPhoto);
                    }

                }

                // The overlay counts the images beyond the previewed one: 4 selected shows "+3"; a
                // single image hides the overlay.
                if (count > 1) {
                    vOverlay.setVisibility(View.VISIBLE);
                    tvCount.setText("+" + (count - 1));
                } else {
                    vOverlay.setVisibility(View.GONE);
                }
            } else {
                // A list extra replaces multipleImages with a new list; image 0 is previewed and
                // passed to the view model, while only images from index 1 on are queued, so
                // picking 3 queues 2.
                ArrayList<Uri> images = data.getParcelableArrayListExtra("selected_images");
                if (images != null) {
                    int total = images.size();
                    if (total > 0) {
                        multipleImagesSelected = true;
                        multipleImages = new ArrayList<>();
                        for (int i = 0; i < total; i++) {
                            try {
                                Uri uri = images.get(i);
                                // Each Uri is decoded to a full bitmap and resized with 700 by 700
                                // bounds before encoding.
                                Bitmap bitmap = BitmapFactory.decodeStream(requireActivity().getContentResolver().openInputStream(uri));
                                String base64Image = PhotoHelper.bitmapToBase64(PhotoHelper.resize(bitmap, 700, 700));
                                if (i == 0) {
                                    Log.d(TAG, "Image Path: " + PhotoHelper.getImagePath(getContext(), uri));
                                    binding.ivPhotoPlaceholder.setVisibility(View.GONE);
                                    binding.ivPhoto.setVisibility(View.VISIBLE);
                                    Glide.with(requireActivity()).load(uri).into(binding.ivPhoto);

                                    this.mViewModel.addAttachment(PhotoHelper.bitmapToBase64(PhotoHelper.resize(bitmap, 700, 700)));
                                } else {
                                    if (!StringHelper.isNullOrEmpty(base64Image)) {
                                        multipleImages.add(base64Image);
                                    }
                                }
                            } catch (FileNotFoundException e) {
                                Crashlytics.getInstance().recordException(e);
                            }
                        }

                        // Same overlay rule: 3 images show "+2", one hides it.
                        if (total > 1) {
                            vOverlay.setVisibility(View.VISIBLE);
                            tvCount.setText("+" + (total - 1));
                        } else {
                            vOverlay.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else if (requestCode == 20231) {
            // Camera results are ignored once the activity is gone or finishing.
            if (this.getActivity() == null || this.getActivity().isFinishing()) {
                return;
            }

            Log.d(TAG, "Result: " + resultCode);

            if (resultCode == Activity.RESULT_OK) {
                String action = null;
                if (data != null) {
                    action = data.getAction();
                }

                Uri uri = null;
                if (action != null) {
                    if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {

                    }
                }

                if (data != null) {
                    uri = data.getData();
                }

                // With a Uri, SettingsHelper resolves a file path; the file's Base64 is queued for
                // upload and the Uri and Base64 are handed to the view model for preview.
                if (uri != null) {
                    Log.d(TAG, "Uri: " + uri);
                    String path = SettingsHelper.getPath(getActivity(), uri);

                    Log.d(TAG, "Image Path: " + path);
                    if (!StringHelper.isNullOrEmpty(path)) {
                        try {
                            if (multipleImages == null) {
                                multipleImages = new ArrayList<>();
                            }

                            multipleImages.add(ImageHelper.convertToBase64(path));

                            this.mViewModel.addAttachmentUri(uri);
                            // A failure while setting the Base64 attachment is only logged, so the
                            // queued photo and the recorded Uri remain.
                            try {
                                this.mViewModel.setAttachment(ImageHelper.convertToBase64(path));
                            } catch (Exception e) {
                                Log.d(TAG, "Exception: " + e);
                            }
                        } catch (Exception e) {
                            // Failures in path conversion or queueing are recorded, and this
                            // capture is then neither queued nor previewed.
                            Crashlytics.getInstance().recordException(e);
                        }
                    }
                } else {
                    // Without a Uri, the "data" bitmap extra is used; it is passed to the view
                    // model as an attachment but not queued in multipleImages.
                    if (data != null && data.getExtras() != null && data.getExtras().get("data") != null) {
                        Object image = data.getExtras().get("data");
                        if (image instanceof Bitmap) {
                            Bitmap bitmap = (Bitmap) image;
                            if (bitmap != null) {
                                this.mViewModel.addAttachment(PhotoHelper.bitmapToBase64(bitmap));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks each missing required field with a "Required" error and returns whether the ticket may
     * be submitted.
     */
    public boolean isValid() {
        boolean isValid = true;
        // The query type is set by picking a type, a group in the grouped flow, or the flat type
        // list.
        if (StringHelper.isNullOrEmpty(this.mViewModel.mTicket.getQueryType())) {
            binding.queryTypes.setError("Required");
            isValid = false;
        }

        if (!StringHelper.isNullOrEmpty(this.mViewModel.mTicket.getQueryFeedbackTypeCode())) {
            isValid = true;
        }

        // An empty description marks the field and fails validation.
        if (StringHelper.isNullOrEmpty(this.mViewModel.mTicket.getDescription())) {
            binding.etDescription.setError("Required");
            isValid = false;
        }

        return isValid;
    }
}
