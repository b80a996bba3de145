package com.galvanix.accesscontrol.modules.inbox.view.message;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.inbox.InboxModule;
import com.galvanix.accesscontrol.modules.inbox.MessageViewModel;
import com.galvanix.accesscontrol.modules.inbox.api.delete_message.DeleteMessageResult;
import com.galvanix.accesscontrol.modules.inbox.api.send_response.SendResponseResult;
import com.galvanix.accesscontrol.modules.inbox.lib.attachments.IAttachment;
import com.galvanix.accesscontrol.modules.inbox.lib.attachments.ImageAttachment;
import com.galvanix.accesscontrol.modules.inbox.lib.attachments.LinkAttachment;
import com.galvanix.accesscontrol.modules.inbox.lib.attachments.PDFAttachment;
import com.galvanix.accesscontrol.modules.inbox.lib.attachments.SupportAttachment;
import com.galvanix.accesscontrol.modules.inbox.lib.attachments.VideoAttachment;
import com.galvanix.accesscontrol.modules.inbox.lib.responses.IMessageResponse;
import com.galvanix.accesscontrol.modules.inbox.lib.views.SpacesItemDecoration;
import com.galvanix.accesscontrol.modules.inbox.view.event.CalendarSheetFragment;
import com.galvanix.accesscontrol.modules.inbox.view.event.ProgressSheetFragment;
import com.galvanix.accesscontrol.modules.inbox.view.message.adapters.AttachmentAdapter;
import com.galvanix.accesscontrol.modules.settings.options.identitydocuments.IdentityDocumentsFragment;
import com.galvanix.accesscontrol.modules.support.FullScreenVideoActivity;
import com.galvanix.accesscontrol.modules.support.TicketDetailsFragment;
import com.galvanix.accesscontrol.modules.support.repository.TicketRepository;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.DownloadHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.inboxmodule.databinding.ActivityInboxMessageBinding;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class InboxMessageActivity extends FragmentActivity {
    private static final String TAG = "InboxMessageActivity";
    /**
     * The doubled %% signs survive String.format as single percent signs, so only the %s takes the
     * video id. The 56.25% bottom padding is 9/16, which keeps the embedded player at a 16:9
     * ratio.
     */
    private static final String YOUTUBE_HTML_TEMPLATE = "<html><body style='margin:0;padding:0;'><div id='player' style='position:relative; padding-bottom:56.25%%; height:0; overflow:hidden;'><iframe id='iframe' src='https://www.youtube.com/embed/%s?playsinline=1' style='position:absolute; top:0; left:0; width:100%%; height:100%%;' frameborder='0' allowfullscreen></iframe></div><script src='https://www.youtube.com/iframe_api'></script></body></html>";

    /* Intent Extra Definitions */
    public static final String EXTRA_INBOX_MESSAGE = "MESSAGE_EXTRA";
    public static final String EXTRA_MESSAGE_GUID = "MESSAGE_GUID_EXTRA";

    /* Some Activity Dependencies */
    private MessageViewModel viewModel;
    private ActivityInboxMessageBinding binding;
    /**
     * One progress sheet is kept for the activity's lifetime and reused by every delete
     * confirmation.
     */
    private final ProgressSheetFragment progress = new ProgressSheetFragment();

    /**
     * Initialize the Basic Requirements of the Screen before binding any dynamic data
     * @param savedInstanceState used to restore any data from early states in the lifecycle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Initialize ViewBinding and View Model required for Activity */
        binding = ActivityInboxMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);

        // The observer is registered before viewModel.bind is called below, so a result published
        // by that call is delivered here. Only the first result is shown, and an empty list or an
        // exception leaves the screen as it is.
        viewModel.bind().observe(this, result -> {
            if (result.getException() == null) {
                if(result.getResults() != null && !result.getResults().isEmpty()) {
                    bind(result.getResults().get(0));
                } else {
                    Log.i(TAG, "onCreate: No Message Found");
                }
            } else {
                Log.i(TAG, "onCreate: Exception: " + result.getException());
            }
        });

        /* Load the Message from the Intent Extras */
        Intent intent = getIntent();
        InboxModule.debug(TAG, "onCreate", "Intent Received: " + intent);
        if (intent != null) {
            String messageGuid = intent.getStringExtra(EXTRA_MESSAGE_GUID);
            InboxMessage inboxMessage = intent.getParcelableExtra(EXTRA_INBOX_MESSAGE);
            InboxModule.debug(TAG, "onCreate", "MessageGUID: "+ messageGuid + " Message: " + inboxMessage);

            // A message passed in the intent takes precedence over a GUID. The GUID is used only
            // when no message was passed and the GUID is not null or empty.
            if (inboxMessage != null) {
                /* Bind the Specified Inbox Message */
                viewModel.bind(inboxMessage);
            } else if(!StringHelper.isNullOrEmpty(messageGuid)) {
                /* Otherwise, Bind the Inbox Message with the Specified Message GUID */
                viewModel.bind(messageGuid);
            } else {
                /* Display Error Message */
                binding.loading.setVisibility(View.GONE);
                binding.content.setVisibility(View.GONE);
                binding.exception.setVisibility(View.VISIBLE);
            }
        }

        /* Bind Default Listeners */
        bind();
    }

    /**
     * Bind the loaded message to the layout
     * @param message the message to display
     */
    private void bind(InboxMessage message) {
        /* If Binding Object is Uninitialized Return */
        if (binding == null || message == null)
            return;

        /* Update Screen Visibility */
        binding.loading.setVisibility(View.GONE);
        binding.exception.setVisibility(View.GONE);
        binding.actionBar.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.VISIBLE);

        /* Update Message Type Label for Courtesy Messages */
        if ("COURTESY".equalsIgnoreCase(message.getCategory())) {
            binding.messageType.setText(message.getMessageType());
            binding.messageType.setVisibility(View.VISIBLE);

            /* Update Message Type Background Color based on Message Type */
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                binding.messageType.setBackgroundTintList(ContextCompat.getColorStateList(this, (message.getType() == InboxMessage.MessageType.ENTRY ? R.color.colorDarkGreen : R.color.colorDarkRed)));
            } else {
                binding.messageType.setBackgroundColor(ContextCompat.getColor(this, (message.getType() == InboxMessage.MessageType.ENTRY ? R.color.colorDarkGreen : R.color.colorDarkRed)));
            }
        } else {
            binding.messageType.setVisibility(View.GONE);
        }

        /* Bind Custom Link Actions if Available */
        if(StringHelper.isNullOrEmpty(message.realmGet$Link1Url())) {
            binding.btnExternalLink.setVisibility(View.GONE);
        } else if ("View Ticket".equals(message.getLink1Name()) && AppData.getInstance().getMobileAppSupportTickets()) {
            binding.btnExternalLink.setVisibility(View.VISIBLE);
            binding.btnExternalLink.setOnClickListener(this::openLink);
        } else {
            binding.btnExternalLink.setVisibility(View.GONE);
        }

        /* Bind Subject if Available */
        if(!StringHelper.isNullOrEmpty(message.getSubject())) {
            binding.subject.setText(message.getSubject());
        }

        /* Bind Received Date if Available */
        String receivedDate = viewModel.getDate();
        if (!StringHelper.isNullOrEmpty(receivedDate)) {
            binding.tvDate.setText(receivedDate);
        }

        /* Bind Message Body w/ Available Links */
        try {
            binding.tvBody.setLinksClickable(true);
            // Every match of the view model's formatter becomes a clickable span that opens the
            // calendar sheet with the matched text. The whole block is guarded so a body the
            // matcher rejects (for example null) leaves the body text unset instead of crashing
            // the screen.
            Matcher matcher = viewModel.formatter.matcher(message.realmGet$body());
            Spannable spannable = new SpannableString(message.realmGet$body());
            while (matcher.find()) {
                ClickableSpan clickableSpan = getClickableSpan(message, matcher);
                // The start is found by searching the body for the matched text. Math.max keeps
                // the start at 0 if that search returns -1.
                int startIndex = Math.max(message.realmGet$body().indexOf(matcher.group()), 0);
                int endIndex = startIndex + matcher.group().length();
                spannable.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.tvBody.setText(spannable);
            binding.tvBody.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            InboxModule.debug(TAG, "(onBindMessage) Exception: "+ e);
        }

        /* Show or Hide YouTube Player */
        if (message != null && !StringHelper.isNullOrEmpty(message.realmGet$body()) && message.realmGet$body().contains("youtu.be")) {
            String youtubeId = extractYoutubeID(message.realmGet$body());
            if (!StringHelper.isNullOrEmpty(youtubeId)) {
                binding.webView.setVisibility(View.VISIBLE);
                binding.webView.getSettings().setJavaScriptEnabled(true);
                int width = binding.webView.getResources().getDisplayMetrics().widthPixels;
                // The height is 9/16 of the screen width, matching the template's 16:9 frame. For
                // example, a width of 1080 gives (1080 * 9) / 16 = 607 pixels after integer
                // division.
                binding.webView.getLayoutParams().height = (width * 9) / 16;
                binding.webView.requestLayout();

                // The id is inserted into the template's single %s.
                String embed = String.format(YOUTUBE_HTML_TEMPLATE, youtubeId);
                binding.webView.loadData(embed, "text/html", "utf-8");
            } else {
                binding.webView.setVisibility(View.GONE);
            }
        }

        /* Bind Message Attachments */
        List<IAttachment> attachments = viewModel.getAttachments();
        // With no attachments the list keeps whatever adapter and decorations it already has.
        if (attachments != null && !attachments.isEmpty()) {
            /* Bind Message Attachment Adapter */
            AttachmentAdapter attachmentAdapter = getAttachmentAdapter(attachments);

            /* Bind LinearLayoutManager for Attachment Display */
            binding.attachments.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // Each call adds a new spacing decoration, so binding the same view again stacks the
            // spacing.
            binding.attachments.setHasFixedSize(true);

            /* Bind Divider Decorator for Adapter Spacing */
            binding.attachments.addItemDecoration(new SpacesItemDecoration(16));

            /* Bind Adapter Accessories to Attachment RecyclerView */
            binding.attachments.setAdapter(attachmentAdapter);
        }

        /* Bind Message Thumbnail if Available */
        try {
            if ("COURTESY".equalsIgnoreCase(message.getCategory())) {
                Log.i(TAG, "onBind: Courtesy Message");
            }

            if (!StringHelper.isNullOrEmpty(message.getThumbnail())) {
                Glide.with(this).load(message.getThumbnail())
                        .placeholder(R.drawable.ic_mail_24)
                        .into(binding.thumbnail);

                // The zoom dialog opens only while the activity is still live.
                binding.thumbnail.setOnClickListener(view -> {
                    if (binding != null && !UIHelper.isFinishingOrNull(this))  {
                        DialogHelper.showZoomableImageDialog(message.realmGet$thumbnail(), null, this);
                    }
                });
            } else {
                Glide.with(this).load(R.drawable.ic_mail_24).into(binding.thumbnail);
            }
        } catch (Exception e) {
            InboxModule.debug(TAG, "(onBindThumbnail) Exception: " + e);
        }

        /* Bind Message Watermark (Transparent Background Image) */
        switch (message.getType()) {
            case ENTRY:
                InboxModule.debug(TAG, "(onBind) MessageType: ENTRY");
                binding.watermark.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_enter_56, null));
                binding.watermark.setVisibility(View.VISIBLE);
                break;
            case EXIT:
                InboxModule.debug(TAG, "(onBind) MessageType: EXIT");
                binding.watermark.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_exit_56, null));
                binding.watermark.setVisibility(View.VISIBLE);
                break;
            default:
                InboxModule.debug(TAG, "(onBind) MessageType: OTHER");
                binding.watermark.setVisibility(View.INVISIBLE);
                binding.watermark.setImageDrawable(null);
                break;
        }


        /* Bind Message Response Options */
        if (!StringHelper.isNullOrEmpty(message.getResponseOptions())) {
            /* Update Message Response Views based on Response */
            if (StringHelper.isNullOrEmpty(message.getResponseOptionSelected())) {
                InboxModule.debug(TAG, "response", "Response Not Selected: " + message.getResponseOptions());

                /* Split Message Response Options by the pipe used to seperate them */
                String[] options = message.getResponseOptions().split("\\|");

                /* Display the Response Buttons View Container */
                binding.responseButtons.setVisibility(View.VISIBLE);

                try {
                    if (options.length > 0) {
                        // The first option drives the Yes button and the second drives the No
                        // button. Options after the second are ignored. An empty entry, as in
                        // "|No", hides that button.
                        String yesOption = options[0];
                        binding.btnYes.setVisibility(View.VISIBLE);
                        if (!StringHelper.isNullOrEmpty(yesOption)) {
                            binding.btnYes.setText(yesOption);
                            binding.btnYes.setOnClickListener(view -> sendResponse(options[0]));
                        } else {
                            binding.btnYes.setVisibility(View.GONE);
                        }
                    } else {
                        binding.btnYes.setVisibility(View.GONE);
                    }

                    if (options.length > 1) {
                        String noOption = options[1];
                        binding.btnNo.setVisibility(View.VISIBLE);
                        if(!StringHelper.isNullOrEmpty(noOption)) {
                            binding.btnNo.setText(noOption);
                            binding.btnNo.setOnClickListener(view -> sendResponse(options[1]));
                        } else {
                            binding.btnNo.setVisibility(View.GONE);
                        }
                    } else {
                        binding.btnNo.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    InboxModule.debug(TAG, "(onBind) Exception: " + e);
                }
            } else {
                bindResponse(viewModel.getSelectedResponse());
            }
        }
    }

    /**
     * Extract the YouTube video id from a message body
     * @param body the message body
     * @return the video id, or null if none was found
     */
    private String extractYoutubeID(String body) {
        /* Define YouTube URL Regex Pattern */
        final Pattern youTube = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?v%3D|youtu.be%2F|youtu.be%2F|v%3D|^v=|\\?v=|&v=|\\/embed\\/|\\/v\\/|\\/e\\/|watch\\?v=|\\/embed\\/|watch\\?v=|\\/embed\\/|youtu.be\\/|\\/embed\\/|\\?v=|&v=|v=)([\\w-]+)");

        /* Return the YouTube Video ID */
        Matcher matcher = youTube.matcher(body);
        if (matcher.find()) {
            return matcher.group();
        }

        /* Unable to Extract Video Id */
        return null;
    }

    /**
     * Create the attachment adapter with its click handling
     * @param attachments the message attachments
     * @return the configured adapter
     */
    private AttachmentAdapter getAttachmentAdapter(List<IAttachment> attachments) {
        /* Initialize a new AttachmentAdapter */
        AttachmentAdapter attachmentAdapter = new AttachmentAdapter(attachments);

        /* Bind Attachment Adapter Listeners */
        attachmentAdapter.setOnAttachmentClickListener(attachment -> {
            try {
                if (attachment instanceof SupportAttachment) {
                    /* Cast Attachment to Support Ticket */
                    SupportAttachment ticket = (SupportAttachment) attachment;

                    /* Initialize a new TicketDetailsFragment */
                    TicketDetailsFragment fragment = new TicketDetailsFragment();
                    Bundle extras = new Bundle();

                    /* Attach Support Ticket Extra Properties */
                    InboxModule.debug(TAG, "(onViewSupportTicket) : " + ticket.getTicketGUID());
                    // TicketDetailsFragment reads the ticket through this argument key, so the key
                    // must stay as it is.
                    extras.putString("EXTRA_SUPPORT_TICKET_GUID", ticket.getTicketGUID());
                    fragment.setArguments(extras);

                    /* Show the TicketDetailsFragment */
                    fragment.show(getSupportFragmentManager().beginTransaction(), TAG);
                } else if(attachment instanceof LinkAttachment) {
                    handleLinkAttachment((LinkAttachment) attachment);
                } else if(attachment instanceof ImageAttachment) {
                    /* Cast Attachment to Image Attachment */
                    ImageAttachment image = (ImageAttachment) attachment;
                    // The current time in milliseconds makes each download's file name distinct,
                    // so repeated downloads do not reuse one name.
                    DownloadHelper.downloadFileFromURL(InboxMessageActivity.this, image.getUrl(), System.currentTimeMillis() + ".png");
                } else if(attachment instanceof PDFAttachment) {
                    /* Cast Attachment to PDF Attachment */
                    PDFAttachment document = (PDFAttachment) attachment;
                    DownloadHelper.downloadFileFromURL(InboxMessageActivity.this, document.getUrl(), System.currentTimeMillis() + ".pdf");
                } else if (attachment instanceof VideoAttachment) {
                    /* Cast Attachment to Video Attachment */
                    VideoAttachment video = (VideoAttachment) attachment;
                    FullScreenVideoActivity.start(InboxMessageActivity.this, video.getUrl());
                } else {
                    // Attachment types without a branch are only logged, and the tap does nothing.
                    Log.i(TAG, "onBind: " + attachment.getClass().getSimpleName() + " not supported");
                }
            } catch (Exception e) {
                // Any failure while handling a tap is recorded rather than allowed to crash the
                // activity.
                Crashlytics.getInstance().recordException(e);
            }
        });
        return attachmentAdapter;
    }

    /**
     * Handle a link attachment, either in-app or with an external viewer
     * @param attachment the link attachment
     */
    private void handleLinkAttachment(LinkAttachment attachment) {
        /* Initialize a new Intent to View Supported Links */
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(attachment.getUrl()));
        PackageManager packageManager = getPackageManager();

        // The URL markers are checked in order, and each later match overwrites the result of an
        // earlier one. The last matching marker therefore decides whether the link is treated as
        // handled in-app.
        boolean handled = false;
        if (attachment.getUrl().contains("CustomerSatisfactionRating")) {
            /* Find Possible Ratings */
            List<IDisplayItem> ratings = getCustomerSatisfactionRatings();
            // The ticket GUID is the text after the marker. For example,
            // ".../CustomerSatisfactionRating/abc" gives "abc".
            String ticketGuid = attachment.getUrl().split("CustomerSatisfactionRating/")[1];
            // The rating dialog needs at least one rating option. Without any, the link falls
            // through to an external viewer.
            if (!ratings.isEmpty() && !StringHelper.isNullOrEmpty(ticketGuid)) {
                handled = showRatingDialog(ratings, ticketGuid);
            }
        }

        if (attachment.getUrl().contains("PersonIdentifier")) {
            String personIdentifier = attachment.getUrl().split("PersonIdentifier/")[1];
            if (!StringHelper.isNullOrEmpty(personIdentifier)) {
                /* Update Current Dialog Fragment*/
                handled = openPersonIdentifierSettings(personIdentifier);
            }
        }

        if (attachment.getUrl().contains("Assets")) {
            String personIdentifier = attachment.getUrl().split("Assets/")[1];
            if (!StringHelper.isNullOrEmpty(personIdentifier)) {
                /* Update Current Dialog Fragment*/
                handled = openPersonAssetsSettings(personIdentifier);
            }
        }

        // A link not handled in-app goes to any app that can view it. If no app can, a snackbar is
        // shown instead.
        if(link.resolveActivity(packageManager) != null && !handled)  {
            startActivity(link);
        } else if(!handled) {
            SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Unable to open link.");
        }
    }

    private boolean openPersonAssetsSettings(String personIdentifier) {
        // This always reports the link as unhandled, so an "Assets" link always falls through to
        // an external viewer.
        return false;
    }

    /**
     * Create a clickable span that offers the matched date as a calendar event
     * @param message the displayed message
     * @param matcher the matcher positioned on the date text
     * @return the clickable span
     */
    private ClickableSpan getClickableSpan(InboxMessage message, Matcher matcher) {
        // The matched text is copied now because the matcher moves on to the next match before any
        // click happens.
        final String dateRead = matcher.group();
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                InboxModule.debug(TAG, "Show Events Menu");
                showAsEvent(message, dateRead);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // The theme-aware color lookup is used from M onward. Older releases use the older
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(getResources().getColor(R.color.colorLink, null));
                } else {
                    ds.setColor(getResources().getColor(R.color.colorLink));
                }
                ds.setUnderlineText(true);
            }
        };
    }

    /**
     * @return the customer satisfaction rating lookup items
     */
    private List<IDisplayItem> getCustomerSatisfactionRatings() {
        return LookupItemRepository.FindLookupItemsByGroupName("CustomerSatisfactionRating");
    }

    /**
     * Show the customer satisfaction rating dialog for a ticket
     * @param ratings the available rating options
     * @param ticketGuid the ticket being rated
     * @return true if the dialog was shown
     */
    public boolean showRatingDialog(List<IDisplayItem> ratings, String ticketGuid) {
        try {
            if (!UIHelper.isFinishingOrNull(this)) {
                /* Initialize AlertDialog Builder Object */
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                /* Add LayoutInflater to Dialog Builder Object */
                View inflate = getLayoutInflater().inflate(R.layout.dialog_rating, null);

                /* Add Listener for changing rating */
                MaterialRatingBar rating_bar = inflate.findViewById(R.id.materialRatingBar);
                TextView rating_text = inflate.findViewById(R.id.ratingText);
                EditText comment_text = inflate.findViewById(R.id.comment);

                // The bar's maximum equals the number of rating options, so each star maps to one
                // option.
                rating_bar.setMax(ratings.size());
                rating_bar.setOnRatingChangeListener((ratingBar, rating) -> {
                    // A rating of N shows the display text of option N-1. For example, 3 stars
                    // show the third option.
                    int position = (int) rating;
                    if (position < 1) {
                        rating_text.setText("");
                        return;
                    }
                    String text = ratings.get(position - 1)._display();
                    rating_text.setText(text);
                });

                /* Build the AlertDialog Object */
                builder.setView(inflate)
                        .setPositiveButton("Submit", (dialog, id) -> {
                            // Without a ticket GUID there is nothing to rate, so the dialog closes
                            // without posting.
                            if(StringHelper.isNullOrEmpty(ticketGuid)) {
                                /* Dismiss Current Dialog */
                                dialog.dismiss();
                                return;
                            }

                            // If reading a view fails, the rating falls back to 0 and the comment
                            // to an empty string, and the rating is still posted.
                            int rating = 0;
                            try {
                                rating = (int) rating_bar.getRating();
                            } catch (Exception e) {
                                Log.e(TAG, "showRatingDialog: " + e.getMessage());
                            }

                            String comment = "";
                            try {
                                comment = comment_text.getText().toString();
                            } catch (Exception e) {
                                Log.e(TAG, "showRatingDialog: " + e.getMessage());
                            }

                            // The post result is only logged. The user gets no confirmation either
                            // way.
                            TicketRepository.PostCustomerSatisfactionRating(ticketGuid, rating, comment).doOnSuccess(success -> {
                                if (success != null) Log.d(TAG, "showRatingDialog: " + success);
                            }).doOnError(throwable -> {
                                Log.e(TAG, "showRatingDialog: " + throwable.getMessage());
                            }).subscribe(ignored -> { }, error -> { });
                        })
                        .setNegativeButton("Cancel", (dialog, id) -> dialog.dismiss());

                /* Create and Display the Built AlertDialog Object */
                AlertDialog dialog = builder.create();
                dialog.show();

                // True tells handleLinkAttachment not to open the link externally as well.
                return true;
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        // Also returned while the activity is finishing, which lets the link fall back to an
        // external viewer.
        return false;
    }

    /**
     * The identifier is not passed to the fragment. The link only opens the documents sheet.
     */
    private boolean openPersonIdentifierSettings(String personIdentifier) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            IdentityDocumentsFragment documentsFragment = new IdentityDocumentsFragment();

            if (fragmentManager != null) {
                /* Prompt Identifier Documents Fragment for Document uploads */
                documentsFragment.show(fragmentManager.beginTransaction(), "Documents");
            }

            // Reports the link as handled even when no fragment manager was available to show the
            // sheet.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Bind the Message Response to the layout
     * @param response the selected response
     */
    private void bindResponse(IMessageResponse response) {
        /* Only update response view if not null */
        if (response != null) {
            // Shows the chosen response text and hides the buttons, so the user cannot answer
            // twice.
            InboxModule.debug(TAG, "response", "Response Selected: " + response.getResponse());
            binding.responseButtons.setVisibility(View.GONE);
            binding.responseSelected.setVisibility(View.VISIBLE);
            try {
                if (!StringHelper.isNullOrEmpty(response.getResponse())) {
                    String response_text = "Response: " + response.getResponse();
                    binding.tvResponseSelected.setText(response_text);
                    binding.tvResponseSelected.setVisibility(View.VISIBLE);
                }

                try {
                    /* Update Response Text Color if Provided */
                    if (response.getColor() != 0) {
                        binding.tvResponseSelected.setTextColor(response.getColor());
                    }
                } catch (Exception e) {
                    InboxModule.debug(TAG, "(onBind) Exception: " + e);
                }
            } catch (Exception e) {
                InboxModule.debug(TAG, "(onBind) Exception: " + e);
            }
        }
    }

    /**
     * Bind the default action button listeners for the Active Message
     */
    private void bind() {
        /* Show Loading Indicator */
        binding.loading.setVisibility(View.VISIBLE);

        /* Bind Back Button */
        binding.btnBack.setOnClickListener(view -> {
            finish();
        });

        /* Bind Open Link Button */
        binding.btnExternalLink.setOnClickListener(this::openLink);

        /* Bind Share Button */
        binding.btnShareMessage.setOnClickListener(this::shareMessage);

        /* Bind Delete Button */
        binding.btnDeleteMessage.setOnClickListener(this::deleteMessage);

    }

    /**
     * Show Message as Event for Scheduling Purposes
     * @param message the message to schedule
     * @param messageDate the date text selected in the message
     */
    private void showAsEvent(InboxMessage message, String messageDate) {
        try {
            if (message != null) {
                /* Initialize a new CalendarSheetFragment */
                CalendarSheetFragment fragment = new CalendarSheetFragment();

                /* Initialize Some Arguments for Calendar Events */
                Bundle extras = new Bundle();

                /* Bind Message Subject as Event Subject */
                extras.putString("EXTRA_EVENT_SUBJECT", message.realmGet$subject());

                /* Bind Message Body as Event Message */
                extras.putString("EXTRA_EVENT_MESSAGE", message.realmGet$body());

                /* Bind Event Date from Message Extra Date */
                extras.putString("EXTRA_EVENT_DATE", messageDate);

                fragment.setArguments(extras);

                /* Show the CalendarSheetFragment */
                fragment.show(getSupportFragmentManager(), "CalendarActionSheet");
            } else {
                SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Unable to Show Event Menu");
                InboxModule.debug(TAG, "(onShowAsEvent) Null Message Exception");
            }
        } catch (Exception e) {
            SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Unable to Show Event Menu");
            InboxModule.debug(TAG, "(onShowAsEvent) Exception: " + e);
        }
    }

    /**
     * Show Share Picker for Current Message
     * @param view {@link View View} ( The View that was clicked to Initiate the Request to Share the Current Message )
     */
    private void shareMessage(View view) {
        /* Only Share When Not Null */
        if (binding != null) {
            /* Load Message Contents into Shared Contents */
            String shareableContent = viewModel.getShareableContent();

            /* Initialize a new Intent with Share Action */
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);

            /* Attach Message Contents into Intent as Extra */
            share.putExtra(Intent.EXTRA_TEXT, shareableContent);

            /* Get Message Thumbnail if available */
            String thumbnail = viewModel.getThumbnail();

            /* Share Thumbnail as an Image with the Intent when possible */
            if (StringHelper.isNullOrEmpty(thumbnail) || thumbnail.endsWith(".png")) {
                /* Share Text Only */
                share.setType("text/plain");
            } else {
                /* Capture the thumbnail view into a bitmap */
                Bitmap bitmap = Bitmap.createBitmap(binding.thumbnail.getWidth(),
                        binding.thumbnail.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                binding.thumbnail.draw(canvas);

                /* Write the bitmap to the image cache */
                try {
                    File cachePath = new File(viewModel.getImageCachePath(), "images");
                    Log.d(TAG, "shareMessage: " + cachePath.mkdirs());
                    // The fixed name means each share overwrites the previous image, so the cache
                    // holds one file.
                    FileOutputStream stream = new FileOutputStream(cachePath + "/image.png"); // overwrites this image every time
                    if (!bitmap.isRecycled()) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                        stream.close();
                    } else {
                        Log.i(TAG, "shareMessage: Bitmap is Recycled");
                    }
                } catch (IOException e) {
                    Crashlytics.getInstance().recordException(e);
                }

                File imagePath = new File(viewModel.getImageCachePath(), "images");
                File newFile = new File(imagePath, "image.png");

                /* Expose the cached image through the FileProvider */
                Uri uri = FileProvider.getUriForFile(InboxMessageActivity.this, InboxMessageActivity.this.getApplicationContext().getPackageName() + ".fileprovider", newFile);

                if (uri != null) {
                    share.setAction(Intent.ACTION_SEND);
                    // The receiving app can read the cached image only through this temporary read
                    // grant.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.setDataAndType(uri, InboxMessageActivity.this.getContentResolver().getType(uri));
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                }
            }

            startActivity(Intent.createChooser(share, "Share Message"));
        }
    }

    /**
     * Send the selected response option for the current message
     * @param selectedOption the chosen response
     */
    private void sendResponse(String selectedOption) {
        /* Only Automatically Send Response if response is not null or empty */
        if (!StringHelper.isNullOrEmpty(selectedOption) && viewModel != null) {
            InboxModule.debug(TAG, "sendResponse", "Response: " + selectedOption);

            viewModel.sendResponse(selectedOption).observe(this, event -> {
                /* Ensure that the Response Event is Valid */
                if (binding != null && viewModel != null && event != null) {
                    SendResponseResult result = event.getEvent();
                    if (result != null) {
                        if (result.getException() == null) {
                            /* Handle Response Result */
                            if (StringHelper.isNullOrEmpty(result.getResponse())) {
                                /* Bind Existing Response to layout */
                                InboxModule.debug(TAG, "onSendResponse", "Response: " + result.getResponse());
                                bindResponse(viewModel.getMessageResponse());
                            } else {
                                InboxModule.debug(TAG, "onSendResponse", "Response: " + result.getResponse());
                                bindResponse(viewModel.getMessageResponse(result.getResponse()));
                            }
                        } else {
                            /* Handle Response Error */
                            InboxModule.debug(TAG, "onSendResponse", "Exception: " + result.getException());
                            // On failure the buttons stay visible so the user can try again.
                            SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Unable to Send Response. Please try again later");
                        }
                    } else {
                        InboxModule.debug(TAG, "onSendResponse", "Exception: Null Response Exception");
                    }
                }
            });
        }
    }

    /**
     * Show Message Delete Confirmation Dialog and Delete the Message
     * @param view the clicked view
     */
    private void deleteMessage(View view) {
        if (viewModel != null) {
            new MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                    .setTitle(getString(R.string.inbox_message_delete))
                    .setMessage(getString(R.string.inbox_message_delete_confirmation))
                    .setIcon(R.drawable.ic_dialog_delete_48)
                    .setPositiveButton(getResources().getString(android.R.string.ok), (dialog, which) -> {
                        /* Set Form Details for Progress Fragment */
                        Bundle params = new Bundle();
                        params.putString("BUNDLE_TITLE_EXTRA", "Deleting Message");
                        params.putString("BUNDLE_DESCRIPTION_EXTRA", "Please wait while we attempt to delete the message...");

                        /* Set Progress Fragment Style */
                        progress.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_MaterialComponents_BottomSheetDialog);
                        progress.setArguments(params);
                        // The progress sheet stays up until a delete result arrives.
                        progress.show(getSupportFragmentManager(), "DeleteMessageSheetFragment");

                        // Delete Current Message
                        dialog.dismiss();
                        InboxModule.debug(TAG, "(onDelete) Delete Message: "+ viewModel.getMessageGUID());

                        if (viewModel != null) {
                            viewModel.delete().observe(this, deleteMessageResultEvent -> {
                                // An event that was already handled is skipped, so a re-delivered
                                // result does not dismiss the sheet or finish the activity twice.
                                if (deleteMessageResultEvent != null && !deleteMessageResultEvent.isHandled()) {
                                    progress.dismiss();
                                    DeleteMessageResult result = deleteMessageResultEvent.getEvent();
                                    if (result.getException() == null) {
                                        InboxModule.debug(TAG, "(onDeleteMessage) Message Deleted Successfully.");
                                        // After a successful delete the screen closes, because the
                                        // message no longer exists.
                                        finish();
                                    } else {
                                        InboxModule.debug(TAG, "(onDeleteMessage) Unable to Delete Message: " + result.getException());
                                        SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Unable to Delete Message");
                                    }
                                }
                            });
                        }
                    })
                    .setNegativeButton(getResources().getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Open the message's ticket link
     * @param view the clicked view
     */
    private void openLink(View view) {
        // Only a link named exactly "View Ticket" is opened. Any other link name makes the button
        // do nothing.
        if (viewModel != null && "View Ticket".equals(viewModel.getLink1Name())) {
            /* Open the Link URL with an external viewer */
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getLink1Url())));
        }
    }
}
