package com.galvanix.accesscontrol.modules.registration.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;

/**
 * Miscellaneous helper functions for a Registration Module.
 */
public class RegistrationHelper {
    public static final String INTENT_EXTRA_CLIENT_CONFIG_KEY = "ClientConfigKey";
    public static final String INTENT_EXTRA_ESTATE_NAME = "EstateName";
    public static final String INTENT_EXTRA_MOBILE_NUMBER = "MobileNumber";

    /**
     * Returns an empty string for the listed keys, compared ignoring case, and otherwise returns
     * the key unchanged. A null key throws.
     */
    public static String filterClientConfigKey(String configKey)
    {
        if (configKey.equalsIgnoreCase("BSS62") ||
                configKey.equalsIgnoreCase("BSS911") ||
                configKey.equalsIgnoreCase("i-gate198") ||
                configKey.equalsIgnoreCase("RESIDENTRY") ||
                configKey.equalsIgnoreCase("PhoenixVMS237"))
            // These known keys are cleared
            configKey = "";

        return configKey;
    }

    /**
     * Initializes a {@link TextView} to prompt the user to activate their GPS.
     * @param ctx Calling activity context. If Activity is finishing (close, back-pressed, etc.) or null we stop UI update.
     * @param textView TextView to initialize
     */
    public static void setEnableLocationView(Activity ctx, final TextView textView)
    {
        try {
            // Both the passed activity and the SDK context must be usable, because the text,
            // colour and click handling all go through the SDK context.
            if (textView == null || ctx == null || ctx.isFinishing() || UIHelper.isFinishingOrNull(OpenItemSDK.getContext()))
                return;

            textView.setText(OpenItemSDK.getContext().getResources().getString(R.string.location_not_found));
            textView.setTextColor(ContextCompat.getColor(OpenItemSDK.getContext(), R.color.colorPrimary));
            // The check is repeated on click, since the SDK context may have finished after the
            // view was set up.
            textView.setOnClickListener(view ->
            {
                try {
                    if (UIHelper.isFinishingOrNull(OpenItemSDK.getContext()))
                        return;

                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // NEW_TASK is needed because startActivity is called on the SDK context, which
                    // may not be an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    OpenItemSDK.getContext().startActivity(intent);
                } catch (ActivityNotFoundException ioe) {
                    DialogHelper.showAlertDialog(OpenItemSDK.getContext(), "Unable to open Location Settings");
                } catch (Exception e) {
                    ExceptionHelper.handleException(OpenItemSDK.getContext(), e);
                }
            });
        }
        catch(Exception e)
        {
            ExceptionHelper.handleException(OpenItemSDK.getContext(), e);
        }
    }

    /**
     * Sets an Address as the text of a {@link TextView}
     * @param ctx Calling activity context. If Activity is finishing (close, back-pressed, etc.) or null we stop UI update.
     * @param textView TextView to initialize
     * @param address String to use as the display text
     */
    public static void setLocationText(Activity ctx, final TextView textView, String address)
    {
        try {
            // Skipping the update on a finishing or null activity avoids touching views that are
            // being torn down. A null address still sets empty text.
            if (textView == null || ctx == null || ctx.isFinishing())
                return;

            textView.setText(address);
        }
        catch (Exception e)
        {
            ExceptionHelper.handleException(OpenItemSDK.getContext(), e);
        }
    }
}
