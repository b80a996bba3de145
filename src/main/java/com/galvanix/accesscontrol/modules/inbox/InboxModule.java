/*
 * Static helpers for the inbox feature: tagged logging wrappers around android.util.Log, optional
 * remote logging, and both ends of notification deep linking. notify inspects a launch Intent and,
 * when it carries a message GUID, posts an InboxMessageDeepLink to the shared RouterViewModel.
 * subscribe registers an observer on that same router's deep-link stream, which turns an unhandled
 * InboxMessageDeepLink event into a start of InboxMessageActivity. Links posted through notify are
 * therefore only acted on once subscribe has been called with a live activity.
 */
package com.galvanix.accesscontrol.modules.inbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.models.RouterViewModel;
import com.galvanix.accesscontrol.modules.inbox.view.message.InboxMessageActivity;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import java.util.HashMap;

public class InboxModule {

    public static final String EXTRA_NOTIFICATION_MESSAGE_GUID = "contact_message_guid";
    public static final String FILE_PROVIDER_AUTHORITY_SUFFIX = ".fileprovider";
    private static final String TAG = "InboxModule";
    /**
     * The map is null until addSnake first creates it, and a repeated key overwrites its earlier
     * value.
     */
    public static HashMap<String, Integer> mLogger;

    public static void addSnake(final String message, final int value) {
        if (mLogger == null) mLogger = new HashMap<>();
        mLogger.put(message, value);
    }

    public static void debug(final String tag, final String message) {
        Log.d(TAG, "[" + tag + "] " + message);
    }

    public static void debug(final String tag, final String funcName, final String message) {
        debug(tag, "(" + funcName + ") " + message);
    }

    /**
     * Besides writing the local verbose log, when AppData asks for verbose logging it POSTs the
     * tag and message to the Contacts/Log endpoint for the current member, and only logs the
     * response at debug level.
     */
    public static void verbose(final String tag, final String message) {
        if (AppData.getInstance().requireVerboseLogging()) {
            final String url = OpenItemData.getInstance().getBaseUrl() + "Contacts/Log/"
                + AppData.getInstance().getMemberNumber();
            final HashMap<String, Object> payload = new HashMap<>();
            payload.put("type", tag);
            payload.put("message", message);
            payload.put("StatusID", 0);
            payload.put("title", "Inbox");

            HttpClientHelper.volleyPOST(url, payload, result -> Log.d(TAG, String.valueOf(result.JSONObjectResult)));
        }

        Log.v(TAG, "[" + tag + "] " + message);
    }

    public static void info(final String tag, final String message) {
        Log.i(TAG, "[" + tag + "] " + message);
    }

    public static void subscribe(final FragmentActivity activity, final RouterViewModel router) {
        // Nothing is registered for a finishing or null activity or a missing router, so deep
        // links posted later go unobserved.
        if (UIHelper.isFinishingOrNull(activity) || router == null) return;

        // The application context outlives the activity, and starting an activity from a
        // non-Activity context is why FLAG_ACTIVITY_NEW_TASK is set below.
        final Context context = activity.getApplicationContext();

        debug(TAG, "deeplink", "Register Deeplink Handler.");
        router.onDeepLink().observe(activity, event -> {
            debug(TAG, "onDeepLink",
                "Event Received: " + event.peek() + " isHandled: " + event.isHandled());
            // Only unhandled events are acted on, so a value the LiveData delivers again to a new
            // observer does not reopen the message.
            if (event != null && !event.isHandled()) {
                debug(TAG, "onDeepLink", "InboxMessage Deeplink: " + (event.peek() instanceof InboxMessageDeepLink));
                if (event.peek() instanceof InboxMessageDeepLink) {
                    // peek is used only for the type check; getEvent is taken once the payload is
                    // known to be an inbox message link.
                    final InboxMessageDeepLink message = (InboxMessageDeepLink) event.getEvent();
                    debug(TAG, "onDeepLink", "InboxMessage Deeplink: " + message.getMessageGUID());

                    final Intent intent = new Intent(activity, InboxMessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The GUID is forwarded under the key MESSAGE_GUID_EXTRA, not under the
                    // notification key it arrived with.
                    intent.putExtra("MESSAGE_GUID_EXTRA", message.getMessageGUID());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns true only when both the intent and the router are present and the extras hold a
     * non-empty GUID under EXTRA_NOTIFICATION_MESSAGE_GUID. The whole intent is wrapped, so the
     * observer reads the GUID back through getMessageGUID. Every other case returns false and
     * posts nothing.
     */
    public static boolean notify(final Intent intent, final RouterViewModel router) {
        debug(TAG, "notify", "Determine if Message Based Deeplink");
        if (intent != null && router != null) {
            final Bundle bundle = intent.getExtras();
            if (bundle != null) {
                final String guid = bundle.getString(EXTRA_NOTIFICATION_MESSAGE_GUID);
                if (!StringHelper.isNullOrEmpty(guid)) {
                    final InboxMessageDeepLink link = InboxMessageDeepLink.getInstance(intent);
                    debug(TAG, "notify", "Message: " + guid + " " + link);
                    router.onDeepLink(link);
                    return true;
                }
            }
        }

        return false;
    }
}
