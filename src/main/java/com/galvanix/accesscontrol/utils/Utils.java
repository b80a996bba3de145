/*
 * Collects UI helpers for activities: an optional banner image with a click-through link driven by
 * AppData, sign-out after geofences are deregistered, coloured Snackbars chosen by a type code,
 * and an NFC check. The banner and Snackbar helpers skip work on null or finishing inputs and
 * report caught exceptions to Crashlytics rather than rethrowing. showSnackBarWithAction returns
 * null instead of a Snackbar when it cannot build one.
 */
package com.galvanix.accesscontrol.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Optional;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.snackbar.Snackbar;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.RemoteModule;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.squareup.picasso.Picasso;

public class Utils {
    public static final String TAG = "Utils";
    /**
     * Distinct codes let a permission result be matched to the request that started it.
     */
    public static final int REQUEST_CODE_PERMISSION_READ_CONTACTS = 175;
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 176;

    //SnackBar Types
    public static final int Exception = 0;
    /**
     * These codes pick the Snackbar colour, and in two methods the duration. Exception and Warning
     * share the same styling.
     */
    public static final int Warning = 1;
    public static final int Success = 2;
    public static final int Info = 3;

    /**
     * Does nothing when the activity is null or finishing. If AppData allows banners and a URL is
     * set, the view is shown and loaded; otherwise it is hidden and cleared. The click listener is
     * set separately from the image outcome, and only while banners are enabled.
     */
    public static void setBanner(final Activity activity, final ImageView imageView) {
        if(!UIHelper.isFinishingOrNull(activity)) {
            String bannerURL = AppData.getInstance().getBannerImageURL();
            final String bannerTargetURL = AppData.getInstance().getBannerTargetURL();

            if (AppData.getInstance().shouldShowBannerImage() && imageView != null) {
                if (bannerURL != null && !bannerURL.isEmpty() && activity != null && !activity.isFinishing()) {
                    imageView.setVisibility(View.VISIBLE);
                    DisplayMetrics metrics = new DisplayMetrics();

                    // widthPixels sets the width for non-gif banners, and the height is
                    // width*137/1080 in integer division. For example, a width of 1440 gives a
                    // height of 182.
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // Parse bannerURL to see if it's a gif
                    if (bannerURL.endsWith("gif")) {
                        // Only the Glide path is wrapped in a try; the Picasso branch below has no
                        // catch.
                        try {
                            Glide
                                    .with(activity)
                                    .as(GifDrawable.class)
                                    .load(bannerURL)
                                    .into(imageView);
                        } catch (Exception error) {
                            Crashlytics.getInstance().log(Log.ERROR, TAG, "setBanner as gif error: " + error.getMessage());
                            Crashlytics.getInstance().recordException(error);
                        }

                    } else {
                        // Keep the banner's 1080w x 137h aspect ratio
                        Picasso.get()
                                .load(bannerURL)
                                .resize(metrics.widthPixels, (metrics.widthPixels * 137) / 1080)
                                .into(imageView);
                    }
                } else {
                    // The image is also cleared to transparent so an earlier banner is not left in
                    // the view if it is shown again.
                    imageView.setVisibility(View.GONE);
                    imageView.setImageResource(android.R.color.transparent);
                }

                // Set on click listener
                if (bannerTargetURL != null && !bannerTargetURL.isEmpty() && activity != null && !activity.isFinishing() && !AppData.getInstance().isGuard()) {
                    // Open browser with the targetURL
                    imageView.setOnClickListener(view -> {
                        // The finishing check is repeated at tap time because the activity may
                        // have begun finishing after the listener was set.
                        Uri uri = Uri.parse(bannerTargetURL);
                        if (!activity.isFinishing()) {
                            PackageManager packageManager = activity.getPackageManager();
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                            try {
                                if (packageManager != null) {
                                    // resolveActivity is null when no app handles the ACTION_VIEW
                                    // intent, and in that case the tap does nothing instead of
                                    // throwing.
                                    if (intent.resolveActivity(packageManager) != null) {
                                        activity.startActivity(intent);
                                    }
                                }
                            } catch (Exception error) {
                                Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not open banner: " + error);
                                Crashlytics.getInstance().recordException(error);
                            }
                        }
                    });
                } else {
                    // A guard user, an empty target, or a finishing activity gets a no-op
                    // listener, replacing any listener from an earlier setBanner call.
                    imageView.setOnClickListener(view -> {
                    });
                }
            } else if (imageView != null) {
                // When banners are disabled the view is only hidden, and its image and listener
                // are left as they were.
                imageView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The application's signOut runs only inside the deregistration callback, and only if the
     * activity is still live, so no sign-out happens unless RemoteModule calls back. The
     * application is cast to AccessControlApplication.
     */
    public static void signOut(Activity activity) {
        Log.d(TAG, "Attempting SignOut");
        RemoteModule.getInstance().deregisterRemoteGeoFencing(() -> {
            Log.d(TAG, "GeoFences Deregistered");
            if (activity != null && !activity.isFinishing()) {
                Optional.ofNullable(activity)
                        .map(Activity::getApplication)
                        .executeIfPresent(app -> {
                            ((AccessControlApplication) app).signOut();
                        });
            }
        });
    }

    /**
     * Behaves like showSnackBar except that Info gets a white background and the text uses
     * colorTextPrimary. This method adds no progress indicator.
     */
    public static void showSnackBarWithProgress(Context context, View attachedToView, String message, int SnackBarType) {
        Snackbar snackbar;
        if (attachedToView != null && context != null) {
            try {
                // A short Snackbar is built first. Exception and Warning replace it with a long
                // one, so those types stay on screen longer.
                snackbar = Snackbar.make(attachedToView, message, Snackbar.LENGTH_SHORT);

                switch (SnackBarType) {
                    case Exception:
                    case Warning:
                        snackbar = Snackbar.make(attachedToView, message, Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.access_failure));
                        break;
                    case Success:
                        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.access_success));
                        break;
                    case Info:
                        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.white));
                        break;
                    default:
                        break;
                }

                // If the snackbar_text lookup yields null, the resulting exception is caught below
                // and the Snackbar is not shown.
                TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
                tv.setTextColor(context.getResources().getColor(R.color.colorTextPrimary));

                Log.d(TAG, "Show SnackBar");
                snackbar.show();

            } catch (Exception error) {
                Crashlytics.getInstance().log("Attempting to show SnackBar");
                Crashlytics.getInstance().recordException(error);
            }
        }

    }

    /**
     * Unknown type codes keep the short Snackbar with its default background, but the text is
     * still set to white.
     */
    public static void showSnackBar(Context context, View attachedToView, String message, int SnackBarType) {
        Snackbar snackbar;
        if (attachedToView != null && context != null) {
            try {
                snackbar = Snackbar.make(attachedToView, message, Snackbar.LENGTH_SHORT);

                switch (SnackBarType) {
                    case Exception:
                    case Warning:
                        snackbar = Snackbar.make(attachedToView, message, Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.access_failure));
                        break;
                    case Success:
                        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.access_success));
                        break;
                    case Info:
                        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.darkgrey));
                        break;
                }

                TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
                tv.setTextColor(context.getResources().getColor(R.color.white));

                Log.d(TAG, "Show SnackBar");
                snackbar.show();

            } catch (Exception error) {
                Crashlytics.getInstance().log("Attempting to show SnackBar");
                Crashlytics.getInstance().recordException(error);
            }
        }
    }

    /** Builds a styled SnackBar without showing it **/
    public static Snackbar showSnackBarWithAction(Context context, View attachedToView, String message, int SnackBarType) {
        Snackbar snackbar;
        if (attachedToView != null && context != null) {
            try {
                // Every type here is long, unlike in the two methods above. Callers add any action
                // and call show themselves, and must handle a null return when an argument is null
                // or styling throws.
                snackbar = Snackbar.make(attachedToView, message, Snackbar.LENGTH_LONG);
                switch (SnackBarType) {
                    case Exception:
                    case Warning:
                        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.access_failure));
                        break;
                    case Success:
                        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.access_success));
                        break;
                    case Info:
                        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.darkgrey));
                        break;
                }

                TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
                tv.setTextColor(context.getResources().getColor(R.color.white));
                return snackbar;

            } catch (Exception error) {
                Crashlytics.getInstance().log("Attempting to show SnackBar");
                Crashlytics.getInstance().recordException(error);
            }
        }
        return null;
    }

    /*
     * Check if User has NFC
     */
    public static boolean hasNFC(Context context) {
        // A null context or any exception from the package manager yields false, so callers cannot
        // tell missing hardware from a failed check.
        if (context != null) {
            try {
                PackageManager pm = context.getPackageManager();
                // The feature check reports whether NFC hardware is present, not whether NFC is
                // switched on.
                return pm.hasSystemFeature("android.hardware.nfc");
            } catch(Exception error) {
                Crashlytics.getInstance().recordException(error);
                return false;
            }
        }
        return false;
    }
}
