/*
 * Static Android view utilities: they check whether an activity can still be used, convert dp to
 * pixels, show an info dialog and a numeric picker dialog, load work item thumbnails with Glide,
 * swap bottom-border backgrounds, hide the keyboard and attach text watchers that rewrite an
 * EditText's content as the user types. The methods share no state of their own and work only on
 * the views and contexts passed in, except the dp conversion, which reads display metrics from the
 * SDK's global context. Each call to a text-watcher setter adds another watcher, so calling one
 * twice on the same EditText runs the rewrite twice per edit.
 */
package com.galvanix.openitemsdk.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.WorkItemListItem;

import java.lang.ref.WeakReference;

public class UIHelper {
    /**
     * Receives the value picked after OK, already shifted back into the caller's range, together
     * with the TextView that now shows it.
     */
    public interface NumericLookupValueChangedListener {
        void valueChanged(View data, int number);
    }

    /**
     * A null reference or one whose activity has been collected counts as unusable, the same as a
     * finishing or destroyed activity.
     */
    public static boolean isFinishingOrNull(WeakReference<Activity> activity) {
        if (activity == null || activity.get() == null) {
            return true;
        }
        return isFinishingOrNull(activity.get());
    }

    /**
     * Only an Activity can be finishing or destroyed; any other non-null context, such as an
     * application context, gives false.
     */
    public static boolean isFinishingOrNull(Context context) {
        if (context == null) {
            return true;
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            }
            return activity.isDestroyed();
        }
        return false;
    }

    /**
     * Returns the first child of the content frame, which is the layout set by setContentView, or
     * null when the activity is finishing, destroyed or null.
     */
    public static View getRootView(Activity activity) {
        View view = null;
        if (!com.garbezo.openitemcore.lib.utils.UIHelper.isFinishingOrNull(activity)) {
            ViewGroup vg = (ViewGroup) (activity.findViewById(android.R.id.content));
            view = vg.getChildAt(0);
        }

        return view;
    }

    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = OpenItemSDK.getContext().getResources().getDisplayMetrics();
        // Scales by the screen's horizontal physical dpi, not the logical density; on a screen
        // with an xdpi of 320, 10 dp gives round(10 * 320 / 160) = 20 px.
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));

        String model = BuildHelper.getDeviceModel();
        // On these device models the result is multiplied again by the density truncated to an
        // int; with density 2.0 the 20 px above becomes 40 px.
        if (model.contains("EDA50") || model.contains("EDA51")) {
            int density = (int) displayMetrics.density;
            px = density * px;
        }

        return px;
    }

    public static void showTagInfoAlert(Activity activity, View view) {
        showTagInfoAlert(activity, view, "");
    }

    public static void showTagInfoAlert(Activity activity, View view, String title) {
        // The message is the view's tag, so the view must carry a non-null tag or toString throws
        // here.
        String msg = view.getTag().toString();
        if (StringHelper.isNullOrEmpty(title)) {
            title = "Required Field";
        }

        DialogHelper.showAlertDialog(activity, title, msg);
    }

    /**
     * Turns the TextView into a tap target that opens a NumberPicker dialog; the range and field
     * title are fixed when this is called, and the current text is read as the start value on each
     * tap.
     */
    public static void createNumericLookup(Context context,
                                           final TextView view,
                                           final long min,
                                           final long max,
                                           final String fieldName,
                                           final NumericLookupValueChangedListener listener) {
        view.setOnClickListener(view1 -> {
            try {
                RelativeLayout rl = new RelativeLayout(context);
                final NumberPicker picker = new NumberPicker(context);

                // Empty text starts the picker at 0; non-numeric text throws
                // NumberFormatException, which the catch below logs, so no dialog opens.
                int val = !TextUtils.isEmpty(view.getText()) ? Integer.parseInt(view.getText().toString()) : 0;

                if (min < 0) {
                    // Shift the range so negative values can be shown on a picker starting at zero
                    picker.setMinValue(0);
                    // Example with min -5 and max 10: the picker runs 0 to 15, a current value of
                    // 3 sits at index 8, and the formatter shows index i as i - 5.
                    picker.setMaxValue((int) max + Math.abs((int) min));
                    picker.setValue(val - (int) min);
                    picker.setFormatter(i -> Long.toString(i - Math.abs(min)));
                } else {
                    picker.setMaxValue((int) max);
                    picker.setMinValue((int) min);
                    picker.setValue(val);
                }

                // Stops the wheel from scrolling past the maximum back round to the minimum.
                picker.setWrapSelectorWheel(false);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);

                RelativeLayout.LayoutParams numPicerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                numPicerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                rl.setLayoutParams(params);
                rl.addView(picker, numPicerParams);

                String title = fieldName;

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle(title);
                alertDialog.setView(rl);

                // Not cancelable, so the dialog closes only through OK or Cancel.
                alertDialog.setCancelable(false)
                        .setPositiveButton("OK", (dialog, which) -> {
                            int data = picker.getValue();
                            if (min < 0) {
                                // Undoes the shift made above: index 8 with min -5 gives back 3.
                                data = data + (int) min;
                            }

                            // The text is set before the listener runs, so a listener that reads
                            // the view sees the new value.
                            view.setText(String.valueOf(data));

                            if (listener != null) {
                                listener.valueChanged(view, data);
                            }
                        })
                        .setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> dialog.cancel());

                AlertDialog alert = alertDialog.create();
                alert.show();
            } catch (Exception e) {
                // Any failure while building or showing the dialog is logged and swallowed, so the
                // tap does nothing.
                Crashlytics.getInstance().log(Log.ERROR, "UIHelper", "createNumericLookup" + e.getMessage());
            }
        });
    }

    public static void loadImage(ImageView imageView, WorkItemListItem workItemListItem) {
        // Without a thumbnail the item's own resource is loaded, with no placeholder.
        if (StringHelper.isNullOrEmpty(workItemListItem.Thumbnail)) {
            Glide.with(imageView.getContext())
                    .load(workItemListItem.getResourceForWorkItem())
                    .into(imageView);
        } else {
            String url = workItemListItem.Thumbnail;

            // A relative thumbnail name is joined to the base URL with its trailing slashes
            // removed; a base of "srv/app//" and "pump.png" gives
            // "srv/app/content/images/flaticons/pump.png".
            if (!workItemListItem.Thumbnail.startsWith("http")) {
                OpenItemData openItemData = OpenItemData.getInstance();
                url = String.format("%s/content/images/flaticons/%s", openItemData.getBaseUrl().replaceAll("[/]+$", ""), workItemListItem.Thumbnail);
            }

            // A transparent placeholder keeps the image area empty while the image loads.
            int placeholder = R.color.transparent;

            // Only a missing-resource error is caught here; any other exception from Glide
            // propagates to the caller.
            try {
                Glide.with(imageView.getContext())
                        .load(url)
                        .apply(new RequestOptions().placeholder(placeholder))
                        .into(imageView);
            } catch (Resources.NotFoundException rnfe) {
                Crashlytics.getInstance().log(Log.ERROR, "UIHelper", "loadImage" + rnfe.getMessage());
            }
        }
    }

    public static void scrollToView(final ScrollView scrollView, final View view) {
        if (scrollView == null || view == null) return;

        // Posting defers the scroll until the queued layout has run, so getTop reflects the view's
        // laid-out position; getTop is measured from the view's parent.
        scrollView.post(() -> {
            scrollView.smoothScrollTo(0, view.getTop());
        });
    }

    public static void setDeselectedBackground(final View view) {
        Context context = view.getContext();
        view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.border_bottom, null));
        view.requestLayout();
    }

    public static void setDisabledBackground(final View view) {
        Context context = view.getContext();
        view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.border_bottom_grey_disabled, null));
        view.requestLayout();
    }

    public static void setSelectedBackground(final View view) {
        Context context = view.getContext();
        // Only this variant checks for a null context; requestLayout still runs either way.
        if (context != null) {
            view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.border_bottom_selected, null));
        }
        view.requestLayout();
    }

    public static void hideKeyboard(Context context, View view) {
        // A null view does nothing; the context must be non-null when a view is given.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * After each edit the text is reformatted by StringHelper.toNumberePlate, and the cursor is
     * placed from where the edit happened.
     */
    public static void setVehicleNumberPlateInput(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            private int startChanged;
            private int countChanged;
            private int beforeChanged;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Records where the change started and how many characters were inserted, for
                // placing the cursor after the rewrite.
                startChanged = i;
                beforeChanged = i1;
                countChanged = i2;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String before = editable.toString();
                String after = StringHelper.toNumberePlate(before);

                // setText fires this watcher again; on that pass the text is already formatted, so
                // this comparison ends the recursion.
                if (!after.equals(before)) {
                    editText.setText(after);
                    // Puts the cursor after the inserted characters; typing one character at index
                    // 3 leaves it at 4.
                    int position = startChanged + countChanged;
                    editText.setSelection(position);
                }
            }
        });
    }

    public static void setEditTextAllCaps(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String before = editable.toString();

                // As with the number plate watcher, the rewrite re-enters this method, and the
                // already upper-case text stops the loop.
                if (!before.equals(before.toUpperCase())) {
                    String after = before.toUpperCase();
                    // setText moves the cursor, so it is put back where it was.
                    int selection = editText.getSelectionStart();
                    editText.setText(after);
                    editText.setSelection(Math.min(selection, after.length()));
                }
            }
        });
    }
}
