/*
 * Bottom sheet that lists the share options from ShareManager and runs the one the user picks. The
 * fragment arguments carry the message in EXTRA_RESULT and the number in EXTRA_RECIPIENT_NUMBER. A
 * pick calls the option's onShare and notifies an optional outside listener. On any error it logs
 * a report and retries through ShareManager.shareVia, showing an error dialog only if that retry
 * throws. The sheet dismisses itself after every pick. The adapter is built in onCreate and
 * attached to the list in onViewCreated, so it exists before the view does.
 */
package com.galvanix.accesscontrol.lib.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.ShareViaActionSheetBinding;
import com.galvanix.accesscontrol.lib.sharing.ShareManager;
import com.galvanix.accesscontrol.lib.sharing.ShareOptionsAdapter;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.UIHelper;

public class ShareViaBottomActionSheet extends BottomSheetDialogFragment {
    public static final String TAG = "ShareViaActionSheet";

    private ShareManager shareManager;
    private ShareViaActionSheetBinding binding;
    /**
     * Optional listener told which option was chosen. It should be set before the user picks.
     */
    private ShareOptionsAdapter.OnShareListener mListener;

    private ShareOptionsAdapter mAdapter;

    public void setOnShareListener(ShareOptionsAdapter.OnShareListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // One manager supplies both the option list and the retry used after a failed share.
        shareManager = new ShareManager();

        // log the message to share
        if (arguments != null) {
            try {
                Log.d(TAG, "Message: " + arguments.getString("EXTRA_RESULT"));
            } catch (Exception error) {
                Log.e(TAG, error.toString());
            }
        }

        // register callback
        mAdapter = new ShareOptionsAdapter(shareManager.getOptions());
        // Runs on each option tap; an error from any step below ends in the report-and-retry
        // branch.
        mAdapter.setOnShareListener(via -> {
            Throwable error = null;
            try {
                if (via != null && getContext() != null && arguments != null) {
                    // The option returns its failure instead of throwing; null means no error.
                    error = via.onShare(getContext(), arguments);

                    // notify listener
                    if (mListener != null) {
                        // Notified whenever onShare returned, even if it returned an error.
                        mListener.onShare(via);
                    }
                } else {
                    // A missing option, context or argument bundle is treated as a failure so it
                    // still gets reported and retried.
                    error = new Exception("NullPayloadException");
                }
            } catch (Exception err) {
                error = err;
            }

            if (error != null) {
                try {
                    String phone_number = "";
                    if (arguments != null) {
                        try {
                            // getString may return null here, which then appears as "null" in the
                            // report text.
                            phone_number = arguments.getString("EXTRA_RECIPIENT_NUMBER");
                        } catch (Exception innerErr) {
                            Crashlytics.getInstance().recordException(innerErr);
                        }
                    }

                    // For an option whose toString is Whatsapp, the report reads "Unable to Share
                    // via Option: Whatsapp", then the number, then the exception message.
                    String message = "Unable to Share via Option: " + via + "\n\n " + phone_number + "\n\nException: " + error.getMessage();
                    // Logged with the member number, status 500 and the Booking.ShareVia tag
                    // before the retry is attempted.
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Booking.ShareVia", message);
                    try {
                        if (arguments != null) {
                            // The retry passes the raw number and message to ShareManager.shareVia
                            // rather than going through the option's onShare again.
                            shareManager.shareVia(getContext(), via, arguments.getString("EXTRA_RECIPIENT_NUMBER"), arguments.getString("EXTRA_RESULT"));
                        } else {
                            Crashlytics.getInstance().recordException(new Exception("NullPayloadException"));
                        }
                    } catch (Exception err) {
                        // The dialog appears only when the retry itself throws, and it shows the
                        // original failure report, not the retry error.
                        new ActionDialog.Builder(getActivity())
                            .setTitle("Exception")
                            .setMessage(message)
                            .setPrimaryAction(new ActionDialogButton("OK", (dialogFragment, v) -> dialogFragment.dismissAllowingStateLoss()))
                            .create()
                            .show();
                        Crashlytics.getInstance().recordException(err);
                    }
                } catch (Exception err) {
                    Crashlytics.getInstance().recordException(err);
                }
            }

            // The sheet closes after every tap, whether the share worked or not; state loss is
            // allowed so this cannot throw after state is saved.
            this.dismissAllowingStateLoss();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment attaches the returned root itself.
        this.binding = ShareViaActionSheetBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until the view exists; mAdapter was already built in onCreate.
        bind();
    }

    private void bind() {
        binding.shareVia.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.shareVia.setAdapter(mAdapter);
        binding.btnDimiss.setOnClickListener((v) -> this.dismissAllowingStateLoss());

        // open the privacy policy link
        binding.btnPrivacyPolicy.setOnClickListener((v) -> {
            try {
                // Skips the link when the activity is gone or finishing, so getActivity below is
                // not null.
                if (!UIHelper.isFinishingOrNull(getActivity())) {
                    PackageManager manager = getActivity().getPackageManager();
                    String url = requireContext().getString(R.string.privacy_policy);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    // Starting only when some app resolves the intent avoids
                    // ActivityNotFoundException when no browser is present.
                    if (i.resolveActivity(manager) != null) {
                        startActivity(i);
                    } else {
                        Log.d(TAG, "No Intent available to handle action");
                    }
                }
            } catch (Exception error) {
                Crashlytics.getInstance().recordException(error);
            }
        });
    }
}
