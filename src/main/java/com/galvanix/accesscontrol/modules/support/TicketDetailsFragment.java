/*
 * Shows one support ticket full screen and lets the user reply, change its state, attach a photo,
 * download a report and rate the support. A view model shared with the host activity holds the
 * ticket, its loaded details and the saved and chosen states. onCreate subscribes to four of its
 * events: reply posted, ticket initialised, state picked and details loaded. onCreateView binds
 * the views and requests the details. Each event updates the views, and bindState recolours the
 * state picker and locks or unlocks the reply box. Replies and photo attachments are posted
 * through onSave, and a rating dialog may follow when a user resolves their own ticket or leaves a
 * resolved or closed one.
 */
package com.galvanix.accesscontrol.modules.support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.support.adapters.SupportHistoryAdapter;
import com.galvanix.accesscontrol.modules.support.model.SupportTicketDetails;
import com.galvanix.accesscontrol.modules.support.model.TicketDetailViewModel;
import com.galvanix.accesscontrol.modules.support.repository.TicketRepository;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.FullScreenImageActivity;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DownloadHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class TicketDetailsFragment extends DialogFragment {

    //region Constants
    public static final String TAG = "TicketDetailsFragment";
    /**
     * Argument key read in onCreate; its value is the GUID handed to the view model's init.
     */
    public static final String EXTRA_SUPPORT_TICKET_GUID = "EXTRA_SUPPORT_TICKET_GUID";

    /**
     * Key under which onSaveInstanceState keeps the ticket GUID so onCreateView can re-init the
     * view model after the fragment is recreated.
     */
    private static final String TICKET_GUID = "TicketGUID";
    //endregion

    //region Fields
    private TicketDetailViewModel mViewModel;
    /**
     * Base64 image that goes with the next posted reply; an empty string means no attachment.
     * onActivityResult fills it and bindState clears it.
     */
    private String photoData = "";
    /**
     * Progress dialog shown by onSave while a reply posts; the onPostReply observer dismisses it.
     * It is created in onCreateView, so it is null before then.
     */
    private ProgressDialog mOnSave;
    /**
     * Lookup items for the rating dialog, loaded in onCreateView; the item at index i labels a
     * rating of i + 1 stars.
     */
    private List<IDisplayItem> customerSatisfactionRatings;
    /**
     * Set by getCustomerSatisfactionRatings and cleared when the rating dialog is shown, so onBack
     * offers the rating once per time the flag is set.
     */
    private boolean shouldShowFeedbackRatingDialog = false;
    //endregion

    //region Controls
    TextView tvPageHeading;
    TextView tvDescription;
    TextView tvCreationDate;
    ImageView ivAttachment;
    EditText etReply;
    MaterialButton btnReply;
    NestedScrollView mContent;
    CoordinatorLayout lAnchor;
    ConstraintLayout lAttachment;
    RecyclerView rvTicketHistory;
    TextView tvQueryType;
    TextView tvTicketReply;
    TextInputLayout itStatusType;
    AutoCompleteTextView sStatusTypeSpinner;
    ProgressBar pbTicketDetails;
    TextView tvDetailsError;
    SwipeRefreshLayout swipeContainer;
    LinearLayout lTicketComments;
    CircleImageView ivThumbnail;
    MaterialButton btnViewTicket;
    LinearLayout bReplyBar;
    LinearLayout bInfoBar;
    TextView tvContactName;
    MaterialButton btnBack;
    MaterialButton btnReport;
    //endregion

    public void onBack() {
        // The rating prompt needs the flag (the user's own resolved or closed ticket), at least
        // one rating item, and no rating already stored on the ticket.
        if (shouldShowFeedbackRatingDialog && customerSatisfactionRatings != null && !customerSatisfactionRatings.isEmpty() && StringHelper.isNullOrEmpty(mViewModel.mSupportTicket.getCustomerSatisfactionRating())) {
            showRatingDialog(customerSatisfactionRatings, mViewModel.mSupportTicket.getTicketGUID());
        }
        // The fragment is dismissed right after the check, whether or not the rating dialog was
        // shown.
        dismiss();
    }

    /**
     * Builds a star bar with one star per rating item and posts the chosen value with the comment;
     * ticketGuid wins over the view model's GUID when it is non-empty.
     */
    public void showRatingDialog(List<IDisplayItem> ratings, String ticketGuid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_rating, null);

        MaterialRatingBar ratingBar = view.findViewById(R.id.materialRatingBar);
        TextView ratingText = view.findViewById(R.id.ratingText);
        EditText commentText = view.findViewById(R.id.comment);

        // Example: with five rating items the bar tops out at 5 stars, and a rating of 3 shows the
        // label of ratings.get(2). Below one star the label is cleared.
        ratingBar.setMax(ratings.size());
        ratingBar.setOnRatingChangeListener((bar, rating) -> ratingText.setText(rating >= 1 ? ratings.get((int) rating - 1)._display() : ""));

        builder.setView(view)
                .setPositiveButton("Submit", (dialog, which) -> {
                    // The GUID is read defensively; a missing ticket lands in the catch and leaves
                    // the empty default.
                    String soldQuoteId = "";
                    try {
                        soldQuoteId = mViewModel.mSupportTicket.getTicketGUID();
                    } catch (Exception e) {
                        Log.e(TAG, "showRatingDialog: " + e.getMessage());
                    }

                    // With no GUID from either source nothing is posted, and both the rating
                    // dialog and the fragment close.
                    if (StringHelper.isNullOrEmpty(soldQuoteId) && StringHelper.isNullOrEmpty(ticketGuid)) {
                        dialog.dismiss();
                        dismiss();
                        return;
                    }

                    int ratingValue = 0;
                    String comment = "";

                    try {
                        // The cast drops any fraction of the float rating, so 0 is sent when no
                        // star is picked.
                        ratingValue = (int) ratingBar.getRating();
                    } catch (Exception e) {
                        Log.e(TAG, "showRatingDialog: " + e.getMessage());
                    }

                    try {
                        comment = commentText.getText().toString();
                    } catch (Exception e) {
                        Log.e(TAG, "showRatingDialog: " + e.getMessage());
                    }

                    // The dialog doesn't wait for the result. subscribe starts the request; its
                    // empty consumers leave logging to doOnSuccess and doOnError, and the outcome
                    // never reaches the UI.
                    TicketRepository.PostCustomerSatisfactionRating(
                            StringHelper.isNullOrEmpty(ticketGuid) ? soldQuoteId : ticketGuid,
                            ratingValue,
                            comment
                    ).doOnSuccess(response -> {
                        if (response != null) {
                            Log.d(TAG, "showRatingDialog: " + response);
                        }
                    }).doOnError(throwable -> {
                        Log.e(TAG, "showRatingDialog: " + throwable.getMessage());
                    }).subscribe(ignored -> { }, error -> { });
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());

        Dialog dialog = builder.create();
        // Cleared before showing so a later onBack doesn't offer the rating a second time.
        shouldShowFeedbackRatingDialog = false;
        dialog.show();
    }


    /**
     * A reply goes out with the state chosen in the picker (mTicketChangedState). With text
     * present but no ticket GUID, the tap does nothing.
     */
    public void onReply() {
        if (!StringHelper.isNullOrEmpty(etReply.getText().toString())) {
            if (mViewModel.mSupportTicket != null && !StringHelper.isNullOrEmpty(mViewModel.mSupportTicket.getTicketGUID())) {
                onSave(mViewModel.mTicketChangedState);
            }
        } else {
            etReply.setError("Required");
        }
    }

    public void onReportClicked() {
        // The tap is ignored when the activity is gone or no ticket with a GUID is loaded.
        if (UIHelper.isFinishingOrNull(getActivity()) || mViewModel == null || mViewModel.mSupportTicket == null || StringHelper.isNullOrEmpty(mViewModel.mSupportTicket.getTicketGUID())) {
            return;
        }

        try {
            // The report path, query string included, is URL-encoded whole so it travels as the
            // single target parameter. For GUID abc it becomes
            // %2Fsupporttickets%2Freport%2Fabc%3FExportToPDF%3Dtrue%26DocumentId%3DSupport%2520Ticket;
            // the existing %20 turns into %2520.
            String lm = MessageFormat.format("/supporttickets/report/{0}?ExportToPDF=true&DocumentId=Support%20Ticket", mViewModel.mSupportTicket.getTicketGUID());
            lm = URLEncoder.encode(lm, StandardCharsets.UTF_8.toString());
            // The base URL is joined directly before PDF/Index, with no separator added here.
            String url = MessageFormat.format("{0}PDF/Index?target={1}", AppData.getInstance().getBaseUrl(), lm);

            Log.d(TAG, "Report: Download Report: " + url);
            // The current time in milliseconds is appended straight after the GUID, so repeated
            // downloads get distinct names.
            String fileName = "supportticket_" + mViewModel.mSupportTicket.getTicketGUID() + System.currentTimeMillis() + ".pdf";
            DownloadHelper.downloadFileFromURL(getActivity(), url, fileName);
        } catch (Exception e) {
            // Any failure here, such as an encoding error, is logged and recorded rather than
            // shown to the user.
            Log.e(TAG, "Report: Download Report: " + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * status is the state name sent with the reply; both it and the reply text must be non-empty.
     * An empty status with text present posts nothing.
     */
    private void onSave(String status) {
        if (!StringHelper.isNullOrEmpty(status) && !StringHelper.isNullOrEmpty(etReply.getText().toString())) {
            if (mOnSave != null) {
                mOnSave.show();
            }
            try {
                String ticketGuid = null;
                String contactGuid = null;
                // The id is looked up from mTicketChangedState in the loaded details, not from
                // status. It stays null until details have loaded, and null is sent as 0.
                Integer stateId = null;

                if (mViewModel != null && mViewModel.mSupportTicket != null) {
                    ticketGuid = mViewModel.mSupportTicket.getTicketGUID();
                }

                if (mViewModel != null && mViewModel.mSupportTicket != null) {
                    contactGuid = mViewModel.mSupportTicket.getContactGuid();
                }

                if (mViewModel != null && mViewModel.mTicketDetails != null) {
                    stateId = mViewModel.mTicketDetails.getState(mViewModel.mTicketChangedState);
                }

                String reply = etReply.getText().toString();

                if (mViewModel != null) {
                    // The outcome arrives through the onPostReply observer, which dismisses
                    // mOnSave and reloads the details on success.
                    mViewModel.postReply(ticketGuid, stateId == null ? 0 : stateId, status, reply, photoData);

                    // The rating prompt follows right after posting, without waiting for the
                    // result, when the user marks their own ticket Resolved and it has no rating
                    // yet ("0" counts as none).
                    if (contactGuid != null && status.equals(TicketState.Resolved.getTicketState())
                            && contactGuid.equals(AppData.getInstance().getContactGUID())) {
                        if ((StringHelper.isNullOrEmpty(mViewModel.mSupportTicket.getCustomerSatisfactionRating())
                                || "0".equalsIgnoreCase(mViewModel.mSupportTicket.getCustomerSatisfactionRating()))) {
                            if (customerSatisfactionRatings != null && !customerSatisfactionRatings.isEmpty()) {
                                showRatingDialog(customerSatisfactionRatings, ticketGuid);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Failures here are only logged.
                Log.e(TAG, "onSave: " + e.getMessage());
            }
        } else {
            // Only a missing reply is flagged; a missing status shows no error.
            if (StringHelper.isNullOrEmpty(etReply.getText().toString())) {
                etReply.setError("Required");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full-screen theme; getTheme in onCreateDialog hands it to the custom back-handling
        // Dialog.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        // Scoped to the activity, so the ticket and its states live in one instance shared with
        // the host activity that outlives this fragment.
        mViewModel = ViewModelProviders.of(requireActivity()).get(TicketDetailViewModel.class);

        if (getArguments() != null) {
            String ticketGuid = getArguments().getString(EXTRA_SUPPORT_TICKET_GUID);
            // onCreateView may re-init the view model afterwards from saved state.
            mViewModel.init(ticketGuid);
        }

        // Observers are tied to the fragment's lifecycle rather than its view's; each acts only on
        // events not yet handled.
        mViewModel.onPostReply().observe(this, event -> {
            if (mOnSave != null) {
                mOnSave.dismiss();
            }
            if (!event.isHandled()) {
                String e = event.getEvent();
                // A non-empty event string is an error message shown in a snackbar. An empty one
                // means success, so the reply box is cleared and the details are reloaded to show
                // the new history entry.
                if (!StringHelper.isNullOrEmpty(e) && lAnchor != null) {
                    SnackBarHelper.showExceptionSnackBar(lAnchor, e);
                } else {
                    etReply.setText("");
                    if (mViewModel != null && mViewModel.mSupportTicket != null) {
                        mViewModel.requestTicketDetails(mViewModel.mSupportTicket.getTicketGUID());
                    }
                }
            }
        });

        mViewModel.onInit().observe(this, supportTicketEvent -> {
            if (supportTicketEvent != null && !supportTicketEvent.isHandled()) {
                SupportTicket supportTicket = supportTicketEvent.getEvent();
                if (supportTicket != null) {
                    // Heading reads "#<GUID> - <query type>"; the line below shows the name looked
                    // up in the view model's realm.
                    tvPageHeading.setText(String.format("#%s - %s", supportTicket.getTicketGUID(), supportTicket.getQueryType()));
                    tvDescription.setText(supportTicket.getDescription());
                    tvQueryType.setText(LookupItemRepository.LookUpSupportTypeName(mViewModel.mRealm, supportTicket.getQueryType()));
                    if (supportTicket.getCreationDate() != null) {
                        tvCreationDate.setText(DateHelper.getISODateOnlyFormatted(supportTicket.getCreationDate()));
                    } else {
                        tvCreationDate.setVisibility(View.GONE);
                    }
                    // The contact line shows only for supervisors viewing a ticket raised by
                    // someone else: both names set and not equal ignoring case, whitespace and
                    // encoding. It then reads "#<customer id> - <contact name>".
                    if (AppData.getInstance().getIsSupervisor() && !StringHelper.isNullOrEmpty(supportTicket.getContactName()) && !StringHelper.isNullOrEmpty(AppData.getInstance().getMemberName()) && !StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding(supportTicket.getContactName(), AppData.getInstance().getMemberName())) {
                        tvContactName.setVisibility(View.VISIBLE);
                        tvContactName.setText(String.format("#%s - %s", supportTicket.getCustomerID(), supportTicket.getContactName()));
                    } else {
                        tvContactName.setVisibility(View.GONE);
                    }
                    // The literal string "null" counts as a missing photo GUID; either way the
                    // attachment image and its layout are hidden.
                    if ((supportTicket.getPhotoGUID() != null) && !supportTicket.getPhotoGUID().equals("null")) {
                        // The image comes from the Photos/Image endpoint with DrawImageType=Photo
                        // and the GUID; the same URL goes to the full-screen viewer as image_path.
                        String urlImage = String.format("%s?DrawImageType=Photo&PhotoGuid=%s", APIHelper.getBaseUrlWithPathString("/Photos/Image"), supportTicket.getPhotoGUID());

                        RequestBuilder<Drawable> builder = Glide.with(requireActivity()).load(urlImage).placeholder(R.drawable.supporttickets);
                        builder.into(ivAttachment);
                        ivAttachment.setOnClickListener(v -> {
                            Intent intent = new Intent(getContext(), FullScreenImageActivity.class);
                            intent.putExtra("image_path", urlImage);
                            startActivity(intent);
                        });
                    } else {
                        ivAttachment.setVisibility(View.GONE);
                        lAttachment.setVisibility(View.GONE);
                    }

                    // The comments section shows when the ticket has a reply or the loaded details
                    // hold any history; onTicketDetails later hides the reply text whenever
                    // history exists.
                    if (!StringHelper.isNullOrEmpty(supportTicket.getReply())) {
                        tvTicketReply.setText(supportTicket.getReply());
                        lTicketComments.setVisibility(View.VISIBLE);
                    } else if (mViewModel != null && mViewModel.mTicketDetails != null && mViewModel.mTicketDetails.SupportTicketHistory != null && !mViewModel.mTicketDetails.SupportTicketHistory.isEmpty()) {
                        tvTicketReply.setText(supportTicket.getReply());
                        lTicketComments.setVisibility(View.VISIBLE);
                    } else {
                        lTicketComments.setVisibility(View.GONE);
                    }

                    if (!StringHelper.isNullOrEmpty(getThumbnail(supportTicket.getQueryType()))) {
                        // The thumbnail is fetched from a fixed remote folder by the file name
                        // getThumbnail builds, with the bundled supporttickets drawable as
                        // placeholder.
                        String urlImage = "https://cdn.ticketvendor.example/content/Images/supporttickettypes/" + getThumbnail(supportTicket.getQueryType());

                        RequestBuilder<Drawable> builder = Glide.with(requireContext()).load(urlImage).placeholder(R.drawable.supporttickets);
                        builder.into(ivThumbnail);
                    } else {
                        RequestBuilder<Drawable> builder = Glide.with(requireContext()).load(R.drawable.supporttickets);
                        builder.into(ivThumbnail);
                    }

                    if (sStatusTypeSpinner != null) {
                        if (mViewModel != null && mViewModel.mSupportTicket != null) {
                            // false stops AutoCompleteTextView from filtering its dropdown to the
                            // set text, so all choices stay listed.
                            sStatusTypeSpinner.setText(mViewModel.mSupportTicket.getState(), false);
                            bindState(mViewModel.mSupportTicket.getStateId());
                        }
                    }
                }
            }
        });

        // Fires when a state is picked; bindId is that state's ordinal, compared with the saved id
        // mTicketStateId.
        mViewModel.onStateChange().observe(this, ticketEvent -> {
            if (ticketEvent != null && !ticketEvent.isHandled()) {
                String ticketState = ticketEvent.getEvent();
                if (!StringHelper.isNullOrEmpty(ticketState)) {
                    int bindId = TicketRepository.getStateType(ticketState).ordinal();
                    // bindState wipes the reply box and photoData, so they are saved here and put
                    // back unless bindState disabled the box.
                    String pendingReply = etReply.getText().toString();
                    String pendingPhoto = photoData;
                    bindState(bindId);
                    if (etReply.isEnabled()) {
                        etReply.setText(pendingReply);
                        photoData = pendingPhoto;
                    }
                    // Reply is enabled only when the picked state differs from the saved one;
                    // picking the saved state again greys it out.
                    if (bindId != mViewModel.mTicketStateId) {
                        btnReply.setEnabled(true);
                        //noinspection deprecation
                        btnReply.setIconTintResource(R.color.white);
                        //noinspection deprecation
                        btnReply.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        btnReply.setEnabled(false);
                        btnReply.setIconTintResource(R.color.colorLightGrey);
                        btnReply.setBackgroundColor(getResources().getColor(R.color.colorPrimaryGrey));
                    }
                }
            }
        });

        // The pair carries either an error (first) or the loaded details (second). The progress
        // bar and refresh indicator stop in both cases.
        mViewModel.onTicketDetails().observe(this, pairEvent -> {
            if (pairEvent != null && !pairEvent.isHandled()) {
                Pair<Throwable, SupportTicketDetails> p = pairEvent.getEvent();
                if (p != null) {
                    SupportTicketDetails supportTicketDetails = p.second;
                    pbTicketDetails.setVisibility(View.GONE);
                    swipeContainer.setRefreshing(false);
                    if (p.first != null) {
                        tvDetailsError.setVisibility(View.VISIBLE);
                        if (lAnchor != null) {
                            String message = !StringHelper.isNullOrEmpty(p.first.getMessage()) ? p.first.getMessage() : "";
                            SnackBarHelper.showExceptionSnackBar(lAnchor, message);
                        }
                    } else {
                        if (supportTicketDetails != null) {
                            mContent.setVisibility(View.VISIBLE);
                            bReplyBar.setVisibility(View.VISIBLE);
                            // Stored in the view model so onSave can map the chosen state to an id
                            // and onInit can check for history.
                            mViewModel.mTicketDetails = supportTicketDetails;
                            if (supportTicketDetails.SupportTicketHistory != null) {
                                // With history present the single reply text gives way to the
                                // list; a fresh adapter replaces the old one on every load.
                                tvTicketReply.setVisibility(View.GONE);

                                rvTicketHistory.setVisibility(View.VISIBLE);

                                LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
                                rvTicketHistory.setLayoutManager(layoutManager);

                                SupportHistoryAdapter adapter = new SupportHistoryAdapter(supportTicketDetails.SupportTicketHistory);
                                rvTicketHistory.setAdapter(adapter);
                            }

                            if (!StringHelper.isNullOrEmpty(supportTicketDetails.FileURL)) {
                                btnViewTicket.setVisibility(View.VISIBLE);
                                // The click downloads FileURL under the same
                                // supportticket_<GUID><millis>.pdf naming as the report button.
                                btnViewTicket.setOnClickListener(v -> {
                                    String fileName = "supportticket_" + mViewModel.mSupportTicket.getTicketGUID() + System.currentTimeMillis() + ".pdf";
                                    DownloadHelper.downloadFileFromURL(getActivity(), supportTicketDetails.FileURL, fileName);
                                });
                            } else {
                                btnViewTicket.setVisibility(View.GONE);
                            }

                            if (supportTicketDetails.SupportTicketStates != null) {
                                final ArrayAdapter<String> spinnerAdapter;
                                // A non-supervisor on their own ticket gets a narrowed list: a
                                // Logged, Investigating, Reopened or Escalated ticket can only go
                                // to Resolved, and a Resolved one only to Reopened. Other states,
                                // supervisors and others' tickets get every state from the
                                // details.
                                if (!AppData.getInstance().getIsSupervisor() && mViewModel.mSupportTicket.getContactGuid().equals(AppData.getInstance().getContactGUID())) {
                                    if (!AppData.getInstance().getIsSupervisor() && (mViewModel.mSupportTicket.getStateId() == TicketState.Logged.getTicketId() || mViewModel.mSupportTicket.getStateId() == TicketState.Investigating.getTicketId() || mViewModel.mSupportTicket.getStateId() == TicketState.Reopened.getTicketId() || mViewModel.mSupportTicket.getStateId() == TicketState.Escalated.getTicketId())) {
                                        List<String> states = new ArrayList<>();
                                        states.add(TicketState.Resolved.getTicketState());

                                        spinnerAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown_item, states);
                                    } else if (!AppData.getInstance().getIsSupervisor() && mViewModel.mSupportTicket.getStateId() == TicketState.Resolved.getTicketId()) {
                                        List<String> states = new ArrayList<>();
                                        states.add(TicketState.Reopened.getTicketState());

                                        spinnerAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown_item, states);
                                    } else {
                                        spinnerAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown_item, p.second.getStates());
                                    }
                                } else {
                                    spinnerAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown_item, p.second.getStates());
                                }

                                // The picker is only shown once details holding a state list have
                                // loaded.
                                itStatusType.setVisibility(View.VISIBLE);

                                if (sStatusTypeSpinner != null) {
                                    sStatusTypeSpinner.setAdapter(spinnerAdapter);
                                }
                                // The saved state is set before bindState so the picker shows it
                                // with the saved colours.
                                if (sStatusTypeSpinner != null) {
                                    if (mViewModel != null && mViewModel.mSupportTicket != null) {
                                        sStatusTypeSpinner.setText(mViewModel.mSupportTicket.getState(), false);
                                    }
                                }
                                if (mViewModel != null && mViewModel.mSupportTicket != null) {
                                    bindState(mViewModel.mSupportTicket.getStateId());
                                }
                                if (sStatusTypeSpinner != null) {
                                    // The picked label is read from the adapter and handed to the
                                    // view model's onStateChange.
                                    sStatusTypeSpinner.setOnItemClickListener((parent, view, position, id) -> {
                                        String item = (String) parent.getAdapter().getItem(position);
                                        mViewModel.onStateChange(item);
                                    });
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    //applies the ticket state's colours and reply availability to the views
    private void bindState(int bindId) {

        // Every bind first resets the reply box to its editable look and clears photoData. A
        // state picked in the picker puts a reply and attachment not yet posted back.
        etReply.setText("");
        etReply.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        etReply.setEnabled(true);
        // Clearing the tint and reapplying the rounded background undoes the grey lock that the
        // Closed branch sets.
        etReply.setBackgroundTintList(null);
        @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable
                = AppCompatResources.getDrawable(requireContext(), R.drawable.material_edittext_rounded);
        etReply.setBackground(drawable);
        photoData = "";

        // The server colour applies only when bindId is the saved state; a newly picked state uses
        // the fixed palette below.
        if (mViewModel != null && bindId == mViewModel.mTicketStateId && mViewModel.mSupportTicket != null) {

            try {
                // Color.parseColor accepts #RRGGBB or #AARRGGBB, so a stored FF8800 becomes
                // #FF8800. A malformed value throws, is logged, and drops through to the switch.
                String colorHex = "#" + mViewModel.mSupportTicket.getStateColor();
                int stateColor = Color.parseColor(colorHex);

                itStatusType.setBoxBackgroundColor(stateColor);
                itStatusType.setEndIconTintList(ContextCompat.getColorStateList(requireContext(), R.color.colorAccentWhite));

                // Closed hides the whole reply bar for non-supervisors and shows the info bar
                // instead; supervisors can still reply.
                if (bindId == TicketState.Closed.ordinal() && !AppData.getInstance().getIsSupervisor()) {
                    bReplyBar.setVisibility(View.GONE);
                    bInfoBar.setVisibility(View.VISIBLE);
                    itStatusType.setEnabled(false);
                }

                // The fixed palette is skipped once the server colour is applied.
                return;
            } catch (Exception e) {
                String message = String.valueOf(e);
                Log.d(TAG, message);
            }
        }

        // States with no case here, such as Escalated, keep whatever picker colours were set
        // before.
        switch (TicketRepository.getStateType(bindId)) {
            case Logged:
            case Reopened:
                //noinspection deprecation
                itStatusType.setBoxBackgroundColor(getResources().getColor(R.color.grey));
                itStatusType.setEndIconTintList(ContextCompat.getColorStateList(requireContext(), R.color.darkgrey));
                break;
            case Resolved:
                //noinspection deprecation
                itStatusType.setBoxBackgroundColor(getResources().getColor(R.color.colorPrimaryGreen));
                itStatusType.setEndIconTintList(ContextCompat.getColorStateList(requireContext(), R.color.colorDarkGreen));
                break;

            case Closed:
                //noinspection deprecation
                itStatusType.setBoxBackgroundColor(getResources().getColor(R.color.colorPrimaryRed));
                itStatusType.setEndIconTintList(ContextCompat.getColorStateList(requireContext(), R.color.colorDarkRed));

                if (mViewModel != null) {
                    // Reached for the saved Closed state only when the server-colour step was
                    // skipped (no ticket or a bad colour); the reply button and box are then
                    // disabled and greyed, but the bar stays visible.
                    if (mViewModel.mTicketStateId == bindId) {
                        btnReply.setEnabled(false);
                        btnReply.setIconTintResource(R.color.colorLightGrey);
                        //noinspection deprecation
                        btnReply.setBackgroundColor(getResources().getColor(R.color.colorPrimaryGrey));

                        etReply.setText("");
                        photoData = "";
                        etReply.setTextColor(getResources().getColor(R.color.white));
                        etReply.setEnabled(false);
                        ColorStateList colorStateList = AppCompatResources.getColorStateList(requireContext(), R.color.colorLightGrey);
                        etReply.setBackgroundTintList(colorStateList);
                    }
                }

                break;
            case Investigating:
                //noinspection deprecation
                itStatusType.setBoxBackgroundColor(getResources().getColor(R.color.colorPrimary));
                itStatusType.setEndIconTintList(ContextCompat.getColorStateList(requireContext(), R.color.colorPrimaryDark));
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the GUID is kept; onCreateView passes it back to init.
        if (mViewModel.mSupportTicket != null) {
            outState.putString(TICKET_GUID, mViewModel.mSupportTicket.getTicketGUID());
        }
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.support_detail_ticket, container, false);
        if (view != null) {
            tvPageHeading = view.findViewById(R.id.tvPageHeading);
            mContent = view.findViewById(R.id.content);
            bReplyBar = view.findViewById(R.id.bReplyBar);
            bInfoBar = view.findViewById(R.id.bInfoBar);

            tvDescription = view.findViewById(R.id.tvDescription);
            tvCreationDate = view.findViewById(R.id.tvCreationDate);
            ivAttachment = view.findViewById(R.id.ivAttachment);
            btnReply = view.findViewById(R.id.btnReply);
            // Reply, back, report and attachment buttons are wired here, while the picker's item
            // listener is only set once details load.
            btnReply.setOnClickListener(v -> onReply());
            tvQueryType = view.findViewById(R.id.tvQueryType);
            tvTicketReply = view.findViewById(R.id.tvTicketReply);
            etReply = view.findViewById(R.id.etReply);
            lAnchor = view.findViewById(R.id.anchor);
            lAttachment = view.findViewById(R.id.lAttachment);
            rvTicketHistory = view.findViewById(R.id.rvTicketHistory);
            sStatusTypeSpinner = view.findViewById(R.id.sStatusTypeSpinner);
            itStatusType = view.findViewById(R.id.itStatusType);
            pbTicketDetails = view.findViewById(R.id.pbTicketDetails);
            tvDetailsError = view.findViewById(R.id.tvDetailsError);
            swipeContainer = view.findViewById(R.id.swipe_refresh_container);
            lTicketComments = view.findViewById(R.id.lTicketComments);
            ivThumbnail = view.findViewById(R.id.ivThumbnail);
            btnViewTicket = view.findViewById(R.id.btnViewTicket);
            tvContactName = view.findViewById(R.id.tvContactName);
            btnBack = view.findViewById(R.id.btnBack);
            btnBack.setOnClickListener(v -> onBack());
            btnReport = view.findViewById(R.id.btnReport);
            btnReport.setOnClickListener(v -> onReportClicked());
            ImageButton imgBtnAttachment = view.findViewById(R.id.imgBtnAttachment);
            imgBtnAttachment.setOnClickListener(v -> onAttachmentClicked());
        }
        // This runs after onCreate's init from the arguments, so on recreation the saved GUID is
        // the one used.
        if (mViewModel != null && savedInstanceState != null && savedInstanceState.containsKey(TICKET_GUID)) {
            mViewModel.init(savedInstanceState.getString(TICKET_GUID));
        }

        ProgressDialog mPostReply = new ProgressDialog(getActivity());
        mPostReply.setTitle("Posting Reply....");

        // mOnSave is built with the view, after onCreate registered the observer that dismisses
        // it.
        mOnSave = new ProgressDialog(getActivity());
        mOnSave.setTitle("Saving");
        mOnSave.setMessage("Updating Support Ticket...");

        ProgressDialog mOnEdit = new ProgressDialog(getActivity());
        mOnEdit.setTitle("Updating Support Ticket");

        sStatusTypeSpinner.setInputType(0); //disables the keyboard from appearing
        // Pull-to-refresh hides the content and reply bar behind the progress bar until
        // onTicketDetails shows them again.
        swipeContainer.setOnRefreshListener(() -> {
            if (mViewModel.mSupportTicket != null) {
                mContent.setVisibility(View.GONE);
                pbTicketDetails.setVisibility(View.VISIBLE);
                bReplyBar.setVisibility(View.GONE);
                tvDetailsError.setVisibility(View.GONE);
                mViewModel.requestTicketDetails(mViewModel.mSupportTicket.getTicketGUID());
            }
        });

        // The first request uses the same loading layout.
        if (mViewModel.mSupportTicket != null) {
            mContent.setVisibility(View.GONE);
            pbTicketDetails.setVisibility(View.VISIBLE);
            bReplyBar.setVisibility(View.GONE);
            tvDetailsError.setVisibility(View.GONE);
            mViewModel.requestTicketDetails(mViewModel.mSupportTicket.getTicketGUID());
        }

        // Runs after the view model holds the ticket, since the flag depends on its state and
        // contact.
        getCustomerSatisfactionRatings();

        return view;
    }

    private void getCustomerSatisfactionRatings() {
        // A null or empty result leaves the flag false, so no rating is offered on back.
        customerSatisfactionRatings = LookupItemRepository.FindLookupItemsByGroupName("CustomerSatisfactionRating");

        // Compares the ticket's state text with the enum names Resolved and Closed; the contact
        // check reads the GUID from OpenItemData.
        if ((mViewModel.mSupportTicket != null) && (Objects.equals(mViewModel.mSupportTicket.getState(), TicketState.Resolved.name()) || Objects.equals(mViewModel.mSupportTicket.getState(), TicketState.Closed.name()))) {
            if (customerSatisfactionRatings != null && !customerSatisfactionRatings.isEmpty()) {
                if (Objects.equals(mViewModel.mSupportTicket.getContactGuid(), OpenItemData.getInstance().getContactGUID())) {
                    shouldShowFeedbackRatingDialog = true;
                }
            }
        }

    }

    /**
     * Offers gallery or camera; request codes 3 and 20231 must match those tested in
     * onActivityResult. Nothing happens without a loaded ticket.
     */
    private void onAttachmentClicked() {
        if (mViewModel.mSupportTicket != null) {
            ActionDialog dialog = new ActionDialog.Builder(getActivity()).setTitle("Please select").setMessage("Where do you want to get the photo from?").setPrimaryAction(new ActionDialogButton("Gallery", (dialogInterface, which) -> {
                Intent galleryPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryPickerIntent, 3);
                dialogInterface.dismiss();
            })).setSecondaryAction(new ActionDialogButton("Camera", (dialogInterface, which) -> {
                Intent galleryPickerIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(galleryPickerIntent, 20231);
                dialogInterface.dismiss();
            })).create();

            dialog.show();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            Log.d(TAG, "Result: " + resultCode);
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();

                    if (uri != null) {
                        Log.d(TAG, "Uri: " + uri);

                        try {
                            // The whole image is read into memory in 16 KB chunks before
                            // processing.
                            InputStream is = requireActivity().getContentResolver().openInputStream(uri);
                            if (is != null) {
                                ByteArrayOutputStream out = new ByteArrayOutputStream();
                                byte[] buf = new byte[16384];

                                for (int n; (n = is.read(buf, 0, buf.length)) != -1; ) {
                                    out.write(buf, 0, n);
                                }

                                out.flush();
                                byte[] photoArr = out.toByteArray();

                                try {
                                    // Main path: compressImage with 20, decode, resize with 800 by
                                    // 800, then encode to Base64. If any step throws, the fallback
                                    // encodes compressImage with 40 directly, and Base64.DEFAULT
                                    // inserts line breaks into the text.
                                    byte[] comPhotoArr = PhotoHelper.compressImage(photoArr, 20);
                                    Bitmap picBitmap = PhotoHelper.resize(BitmapFactory.decodeByteArray(comPhotoArr, 0, comPhotoArr.length), 800, 800);
                                    photoData = PhotoHelper.bitmapToBase64(picBitmap);
                                } catch (Exception e) {
                                    Crashlytics.getInstance().recordException(e);
                                    photoData = Base64.encodeToString(PhotoHelper.compressImage(photoArr, 40), Base64.DEFAULT);
                                }

                                // The placeholder text satisfies onSave's non-empty reply check,
                                // so picking an image posts it at once with the chosen state.
                                etReply.setText(R.string.uploaded_image);
                                onSave(mViewModel.mTicketChangedState);

                                is.close();
                            }
                        } catch (Exception e) {
                            Crashlytics.getInstance().recordException(e);
                        }
                    }
                }
            }
        } else if (requestCode == 20231) {
            // A camera result is ignored once the activity is gone or finishing.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            Log.d(TAG, "Result: " + resultCode);
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data == null ? null : data.getData();
                if (uri != null) {
                    Log.d(TAG, "Uri: " + uri);
                    // A content URI from the camera is resolved to a file path and that file is
                    // encoded; a path that can't be resolved posts nothing.
                    String imagePath = SettingsHelper.getPath(getActivity(), uri);
                    Log.d(TAG, "Image Path: " + imagePath);
                    if (!StringHelper.isNullOrEmpty(imagePath)) {
                        try {
                            photoData = ImageHelper.convertToBase64(imagePath);
                            etReply.setText(R.string.uploaded_image);
                            onSave(mViewModel.mTicketChangedState);

                        } catch (Exception e) {
                            try {
                                String message = String.valueOf(e);
                                Log.d(TAG, "Exception: " + message);
                            } catch (Exception ex) {
                                Crashlytics.getInstance().recordException(ex);
                            }
                        }
                    }
                } else if (data != null && (data.getExtras() != null && data.getExtras().get("data") != null)) {
                    Object extra = data.getExtras().get("data");
                    if (extra instanceof Bitmap) {
                        Bitmap p = (Bitmap) extra;
                        if (p != null) {
                            photoData = PhotoHelper.bitmapToBase64(p);
                            etReply.setText(R.string.uploaded_image);
                            onSave(mViewModel.mTicketChangedState);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes every space and appends .png; e.g. query type "Door Access" gives DoorAccess.png.
     */
    private static String getThumbnail(String queryType) {
        String thumnailName = queryType.replace(" ", "");
        thumnailName += ".png";
        return thumnailName;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //Intercepts back presses to warn about unsaved changes to the ticket state
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inside this anonymous Dialog a plain dismiss() would close only the Dialog, hence the
        // TicketDetailsFragment.this calls below.
        return new Dialog(requireActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Back is intercepted only while the chosen state differs from the saved one.
                // Otherwise it leaves the ticket as btnBack does.
                if (mViewModel != null && !StringHelper.isNullOrEmpty(mViewModel.mTicketState) && !mViewModel.mTicketState.equals(mViewModel.mTicketChangedState)) {
                    ActionDialog dialog = new ActionDialog.Builder(getActivity()).setTitle("Modified").setMessage("There are unsaved changes to the ticket. Did you want to save?").setPrimaryAction(new ActionDialogButton("Save", (dialogInterface, which) -> {
                        dialogInterface.dismiss();
                        // Save posts with the picker's visible text as the status, and onSave
                        // still needs a typed reply.
                        onSave(sStatusTypeSpinner.getText().toString());
                    })).setSecondaryAction(new ActionDialogButton("Dismiss", (dialogInterface, which) -> {
                        // Dismiss resets the chosen state to the saved one and closes without
                        // going through onBack, so no rating is offered.
                        mViewModel.mTicketChangedState = mViewModel.mTicketState;
                        dialogInterface.dismiss();
                        TicketDetailsFragment.this.dismiss();
                    })).create();

                    dialog.show();
                } else {
                    TicketDetailsFragment.this.onBack();
                }
            }

        };
    }
}
