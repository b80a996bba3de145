/*
 * Bottom sheet that lists event options from EventManager and runs the chosen one against this
 * fragment's arguments. It dismisses itself when the arguments are missing or have no
 * EXTRA_EVENT_MESSAGE text. On API 27 and above, the dialog window gets a layered background whose
 * white layer starts below the screen height. A privacy policy link opens in a browser, and a
 * dismiss button closes the sheet.
 */
package com.galvanix.accesscontrol.modules.inbox.view.event;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.inbox.lib.events.EventManager;
import com.galvanix.accesscontrol.modules.inbox.view.event.adapters.EventOptionsAdapter;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.garbezo.inboxmodule.databinding.ActionSheetCalenderEventBinding;

public class CalendarSheetFragment extends BottomSheetDialogFragment {

    private static final String TAG = "CalendarSheet";

    private ActionSheetCalenderEventBinding binding;

    @SuppressLint("RestrictedApi")
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        var dialog = super.onCreateDialog(savedInstanceState);

        // O_MR1 is API level 27; below that level the dialog keeps its default window background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(dialog);
        }

        return dialog;
    }

    private void setWhiteNavigationBar(Dialog dialog) {

        var window = dialog.getWindow();

        if (window != null) {

            var metrics = new DisplayMetrics();
            // Only the display height is used, as the offset for the white layer.
            @SuppressWarnings("deprecation") var display = window.getWindowManager().getDefaultDisplay();
            display.getMetrics(metrics);

            // This layer has no color set; it takes layer slot 0 so the white bar can be layer 1.
            var dimDrawable = new GradientDrawable();

            // Create a new drawable that will be used as a white bar at the bottom
            var navigationBarDrawable = new GradientDrawable();

            navigationBarDrawable
                    .setShape(GradientDrawable.RECTANGLE);

            navigationBarDrawable
                    .setColor(Color.WHITE);

            Drawable[] layers = {dimDrawable, navigationBarDrawable};
            var windowBackground = new LayerDrawable(layers);

            // Push the white layer down by the full screen height
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);
            window.setBackgroundDrawable(windowBackground);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created before the argument checks, so a view is returned even when
        // dismiss is called.
        binding = ActionSheetCalenderEventBinding.inflate(inflater);

        var arguments = getArguments();

        if(arguments != null) {

            var message = arguments.getString("EXTRA_EVENT_MESSAGE");

            if(StringHelper.isNullOrEmpty(message)) {
                // This dismiss runs during view creation, and the view is still returned and bound
                // afterwards.
                dismiss();
            }

        } else {
            dismiss();
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bind();
    }

    private void bind() {

        if (binding != null) {

            // The options are fetched from the EventManager singleton each time the view is bound.
            var adapter = new EventOptionsAdapter(EventManager
                    .getInstance()
                    .getOptions());

            adapter.setOnEventSelected(option -> {

                try {

                    // A null option or a fragment with no context is ignored, and the sheet stays
                    // open.
                    if (option != null && getContext() != null) {

                        var arguments = getArguments();

                        if(arguments != null) {

                            // onAction reports failure by returning a Throwable, which is only
                            // logged, and the sheet still dismisses; an exception thrown instead
                            // skips the dismiss and is logged by the catch below.
                            var throwable = option.onAction(this, arguments);

                            if(throwable != null) {
                                Log.d(TAG, "Unable to Handle Event: " + option + " Exception: " + throwable);
                            }
                        }

                        dismiss();
                    }
                } catch (Throwable thrown) {
                    Log.d(TAG, "Unable to Handle Event: " + option + " Exception: " + thrown);
                }

            });

            binding.options.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.options.setAdapter(adapter);

            // Setup Other Listeners...

            binding.privacyPolicy.setOnClickListener(view -> {

                // The link comes from a string resource and is parsed as a URI for an ACTION_VIEW
                // intent.
                var privacyPolicy = requireContext()
                        .getString(R.string.privacy_policy);

                var browser = new Intent(Intent.ACTION_VIEW);
                browser.setData(Uri.parse(privacyPolicy));
                startActivity(browser);
            });

            binding.dismiss.setOnClickListener(view -> {

                // The visibility check keeps a tap that arrives after the sheet is hidden from
                // calling dismiss again.
                if(isVisible()) {
                    dismiss();
                }

            });

        }
    }


}
