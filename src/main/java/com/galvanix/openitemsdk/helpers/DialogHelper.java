/*
 * Wraps the platform AlertDialog, Toast, ProgressDialog and Snackbar behind static calls that
 * callers may reach from background threads. Alerts and toasts are checked against the context,
 * then built in a runnable handed to the main thread, where the check is repeated. Most alert
 * helpers funnel into the varargs showAlertDialog, which maps up to three DialogButtons onto the
 * positive, negative and neutral slots. The only shared state is the weak reference to the current
 * progress dialog, which showProgressDialog replaces and hideProgressDialog clears. Input and list
 * dialogs report back through the small listener interfaces declared here.
 */
package com.galvanix.openitemsdk.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The alerts, toasts, list pickers and progress dialogs the screens share. Every method returns
 * quietly when the context is gone or finishing, so a late callback cannot crash the app.
 */
public class DialogHelper {

    private static final String TAG = "DialogHelper";
    /**
     * Holds only the dialog most recently shown by showProgressDialog, and holds it weakly, so
     * this static field alone does not keep the dialog and its activity reachable.
     */
    private static WeakReference<ProgressDialog> progressDialog = new WeakReference<>(null);

    /** A button of an alert: its label and what it does. */
    public static class DialogButton {
        public final String label;
        public final DialogInterface.OnClickListener listener;

        public DialogButton(String label, DialogInterface.OnClickListener listener) {
            this.label = label;
            this.listener = listener;
        }
    }

    /** One row of a list dialog: the title shown and the value handed back. */
    public interface ListDialogItem {
        String getTitle();

        String getItem();
    }

    public interface ListDialogListener {
        /**
         * index is the row's position in the list passed in; item is that row's getItem(), not its
         * title.
         */
        void onItemSelected(DialogInterface dialog, int index, String item);
    }

    // The item is handed on as the text shown for it.
    public interface DisplayItemListener {
        void onItemSelected(DialogInterface dialog, int which, String item);
    }

    /**
     * Receives the clicks of showConfirmDialog: yes comes from the positive button and no from the
     * negative, each after the alert has been dismissed.
     */
    public interface yesNoDialogListener {
        void yesButtonClicked();

        void noButtonClicked();
    }

    public interface NumberEnteredListener {
        /**
         * Gets the typed text trimmed; through showEnterMobileNumberDialog it only ever gets a
         * valid number rewritten to its local form.
         */
        void numberEntered(String value);

        // The dialog was closed without a value.
        default void cancel() {
        }
    }

    /**
     * The dialog and toast builders test the context through this one method, which leaves the
     * rule itself to UIHelper.isFinishingOrNull.
     */
    private static boolean isGone(Context context) {
        return UIHelper.isFinishingOrNull(context);
    }

    // Dialogs and toasts must be made on the main thread; callbacks from the network are not.
    private static void onUiThread(Context context, Runnable runnable) {
        // An activity's runOnUiThread runs the task at once when already on its main thread and
        // posts it otherwise.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(runnable);
        } else {
            // Without an activity the task is always posted to the main looper, so it runs later
            // even when the caller is already on the main thread.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
        }
    }

    // region Alerts

    public static void showAlertDialog(Context context, String message) {
        showAlertDialog(context, "", message);
    }

    public static void showAlertDialog(Context context, String title, String message) {
        showAlertDialog(context, title, message, (DialogInterface.OnClickListener) null);
    }

    // OK closes the alert, then runs the listener when there is one.
    public static void showAlertDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // The label is resolved before any context check, so a null context falls back to a
        // literal instead of failing on getString.
        showAlertDialog(context, title, message, new DialogButton(context == null ? "OK" : context.getString(android.R.string.ok), listener));
    }

    public static void showAlertDialog(WeakReference<Context> context, String title, String message, DialogInterface.OnClickListener listener) {
        // A null or cleared reference becomes a null context, which the next overload logs and
        // drops.
        showAlertDialog(context == null ? null : context.get(), title, message, listener);
    }

    public static void showAlertDialog(Context context, DialogButton button, String title, String message) {
        // Same alert, with the one button in the positive slot.
        showAlertDialog(context, title, message, button);
    }

    // The buttons are, in order, the positive, negative and neutral one; null ones are left out.
    public static void showAlertDialog(Context context, String title, String message, DialogButton... buttons) {
        // The context is checked here to drop the call early and log what was lost. It is checked
        // again inside the runnable, because the activity may finish before the main thread gets
        // to it.
        if (isGone(context)) {
            Log.w(TAG, "showAlertDialog: no context for " + title + ": " + message);
            return;
        }
        onUiThread(context, () -> {
            if (isGone(context)) return;
            // Not cancelable: back and outside touches do nothing, so the alert closes only
            // through one of its buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(false);
            if (!StringHelper.isNullOrEmpty(title)) {
                builder.setTitle(title);
            }
            // At most three entries are read, and a fourth or later one is ignored. A null entry
            // leaves its slot empty but keeps the others in place, so (null, Cancel) gives a
            // negative Cancel plus the OK added below.
            for (int i = 0; buttons != null && i < buttons.length && i < 3; i++) {
                DialogButton button = buttons[i];
                if (button == null) continue;
                // Each wrapper dismisses the alert before calling the caller's listener; a button
                // with a null listener simply closes it.
                DialogInterface.OnClickListener listener = (dialog, which) -> {
                    dialog.dismiss();
                    if (button.listener != null) button.listener.onClick(dialog, which);
                };
                if (i == 0) builder.setPositiveButton(button.label, listener);
                else if (i == 1) builder.setNegativeButton(button.label, listener);
                else builder.setNeutralButton(button.label, listener);
            }
            // Since the alert cannot be cancelled, a missing first button would leave no positive
            // button. A plain OK is added then, so an empty or null button list still gives the
            // user a way out.
            if (buttons == null || buttons.length == 0 || buttons[0] == null) {
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
            }
            builder.show();
        });
    }

    public static void showConfirmDialog(Context context, String title, String message, String yes, String no, yesNoDialogListener listener) {
        // The listener is called inside the click handlers without a null check, so callers must
        // pass one; a null one fails only when a button is clicked.
        showAlertDialog(context, title, message,
                new DialogButton(yes, (dialog, which) -> listener.yesButtonClicked()),
                new DialogButton(no, (dialog, which) -> listener.noButtonClicked()));
    }

    public static void showFinalizerErrorDialog(Fragment fragment, int titleResId, int messageResId) {
        // A detached fragment has no context and then nothing is shown; the resource IDs are only
        // resolved through a live context.
        Context context = fragment == null ? null : fragment.getContext();
        if (context != null) {
            showAlertDialog(context, context.getString(titleResId), context.getString(messageResId));
        }
    }

    public static void showFacialEnrolmentDialog(FragmentActivity activity, String fullName, OpenItemActionButton okAction) {
        if (isGone(activity)) return;
        // Built and shown on the calling thread, unlike the alerts above, with the given action as
        // its primary button.
        new OpenItemActionDialog.Builder(activity)
                .setTitle("Facial Enrolment")
                .setMessage(fullName + " has no facial image yet. Take a photo to enrol the face.")
                .setPrimaryAction(okAction)
                .create()
                .show();
    }

    // From a view the message is a snack bar on it; from an activity it is an alert.
    public static void showInternetDisconnected(WeakReference<View> view) {
        View v = view == null ? null : view.get();
        if (v != null) {
            // post runs the snack bar on the view's UI thread; a view already collected means
            // nothing is shown at all.
            v.post(() -> Snackbar.make(v, "No internet connection. Please check your network.", Snackbar.LENGTH_LONG).show());
        }
    }

    public static void showInternetDisconnected(Context context) {
        showAlertDialog(context, "No Internet", "No internet connection. Please enable Mobile Data or WiFi and try again.");
    }

    public static void showNFCDisabledDialog(Context context) {
        // Settings is the positive and Cancel the negative button. FLAG_ACTIVITY_NEW_TASK lets
        // startActivity work when the context is not an activity.
        showAlertDialog(context, "NFC Disabled", "NFC is switched off. Switch it on to read cards.",
                new DialogButton("Settings", (dialog, which) -> context.startActivity(
                        new Intent(Settings.ACTION_NFC_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))),
                new DialogButton("Cancel", null));
    }

    // endregion

    // region Toasts

    public static void showShortToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }

    private static void showToast(Context context, String message, int duration) {
        if (isGone(context)) return;
        // The toast is made with the application context, so it holds no reference to the calling
        // screen.
        onUiThread(context, () -> Toast.makeText(context.getApplicationContext(), message, duration).show());
    }

    // endregion

    // region Progress

    // One progress dialog at a time; cancelling it (back key) runs onCancel.
    public static void showProgressDialog(Context context, String message, Runnable onCancel) {
        if (isGone(context)) return;
        // Any previous progress dialog is dismissed first, so a second call replaces the first
        // instead of stacking on top of it.
        hideProgressDialog();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Back cancels only when onCancel is given; with null the dialog stays until
        // hideProgressDialog.
        dialog.setCancelable(onCancel != null);
        dialog.setOnCancelListener(d -> {
            if (onCancel != null) onCancel.run();
        });
        progressDialog = new WeakReference<>(dialog);
        dialog.show();
    }

    public static void hideProgressDialog() {
        ProgressDialog dialog = progressDialog.get();
        // The field is cleared before dismissing, so a repeated call finds nothing and does
        // nothing.
        progressDialog = new WeakReference<>(null);
        // A dismiss that throws is logged and not rethrown, so callers can hide without first
        // checking whether anything is shown.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
            Log.w(TAG, "hideProgressDialog: " + ex.getMessage());
        }
    }

    // endregion

    // region Lists and input

    // simple_list_item_2 shows each row's title with its value beneath; other layouts the title.
    public static void showListDialog(String title, List<ListDialogItem> items, int layout, Context context, ListDialogListener listener) {
        if (isGone(context)) return;
        // The platform adapter writes each item's toString into text1. getView then overwrites it
        // with the title, and fills text2 with the value where the layout has one.
        ArrayAdapter<ListDialogItem> adapter = new ArrayAdapter<ListDialogItem>(context, layout, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1)).setText(items.get(position).getTitle());
                TextView text2 = view.findViewById(android.R.id.text2);
                if (text2 != null) text2.setText(items.get(position).getItem());
                return view;
            }
        };
        // Choosing a row hands back items.get(which).getItem(); Cancel only dismisses, with no
        // callback.
        new AlertDialog.Builder(context).setTitle(title)
                .setAdapter(adapter, (dialog, which) -> listener.onItemSelected(dialog, which, items.get(which).getItem()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** A list dialog of the items, to finish and show: callers add their own buttons. */
    public static AlertDialog.Builder buildListDialogOfDisplayItem(String title, ArrayList<?> items, int layout, Context context, DisplayItemListener listener) {
        // Returns null for a gone context, so callers must check for null before adding buttons
        // and calling show.
        if (isGone(context)) return null;
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            // Names are taken once here. IDisplayItem rows show _display() and any other object
            // shows its String.valueOf, so a null element reads "null".
            names.add(item instanceof IDisplayItem ? ((IDisplayItem) item)._display() : String.valueOf(item));
        }
        return new AlertDialog.Builder(context).setTitle(title)
                .setAdapter(new ArrayAdapter<>(context, layout, android.R.id.text1, names), (dialog, which) ->
                        listener.onItemSelected(dialog, which, names.get(which)));
    }

    public static void showEnterMobileNumberDialog(Context context, String title, NumberEnteredListener listener) {
        // Starts empty, with phone input and no image.
        showInputDialog(context, title, null, "", "Mobile number", InputType.TYPE_CLASS_PHONE, new NumberEnteredListener() {
            @Override
            public void numberEntered(String value) {
                // Example: "+27 82 123 4567" passes the check and reaches the caller as
                // "0821234567". An invalid entry shows an alert instead, and the caller's listener
                // then gets neither numberEntered nor cancel.
                if (StringHelper.validateMobileNumber(value)) {
                    listener.numberEntered(StringHelper.fixMobileNumber(value));
                } else {
                    showAlertDialog(context, title, "Please enter a valid mobile number.");
                }
            }

            @Override
            public void cancel() {
                // A cancel of the inner dialog is passed straight on to the caller.
                listener.cancel();
            }
        });
    }

    // The photo just taken (Base64) with a box for its caption.
    public static void showPhotoCaptionDialog(Context context, String base64Image, String value, String hint, NumberEnteredListener listener) {
        // Text input that capitalises each word; the photo sits above the caption box.
        showInputDialog(context, "Photo", base64Image, value, hint, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS, listener);
    }

    /**
     * Shared body of both input dialogs: the optional decoded photo on top, then one EditText, in
     * a vertical layout.
     */
    private static void showInputDialog(Context context, String title, String base64Image, String value, String hint, int inputType, NumberEnteredListener listener) {
        if (isGone(context)) return;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (!StringHelper.isNullOrEmpty(base64Image)) {
            ImageView image = new ImageView(context);
            byte[] bytes = Base64.decode(base64Image, Base64.DEFAULT);
            // decodeByteArray gives null for bytes that are no image, and the view is then left
            // empty.
            image.setImageBitmap(android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            image.setAdjustViewBounds(true);
            layout.addView(image);
        }
        EditText input = new EditText(context);
        input.setText(value);
        input.setHint(hint);
        input.setInputType(inputType);
        layout.addView(input);
        // OK hands on the trimmed text; the Cancel button and a back press or outside touch both
        // end in listener.cancel().
        new AlertDialog.Builder(context).setTitle(title).setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.numberEntered(input.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.cancel())
                .setOnCancelListener(dialog -> listener.cancel())
                .show();
    }

    // The image at a URL or path, or the drawable already shown, full width with its title.
    public static void showZoomableImageDialog(String url, Drawable drawable, Context context) {
        // No title.
        showZoomableImageDialog(url, drawable, context, "");
    }

    public static void showZoomableImageDialog(String url, Drawable drawable, Context context, String title) {
        if (isGone(context)) return;
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A drawable that is given wins over the URL; with neither, the dialog shows an empty
        // image view.
        if (drawable != null) {
            image.setImageDrawable(drawable);
        } else if (!StringHelper.isNullOrEmpty(url)) {
            // Glide loads asynchronously and fills the view when the image arrives, which may be
            // after the dialog is already showing.
            Glide.with(context).load(url).into(image);
        }
        new AlertDialog.Builder(context).setTitle(title).setView(image)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    // endregion
}
