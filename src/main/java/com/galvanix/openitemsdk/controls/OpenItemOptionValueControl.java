/*
 * Photo-capable row that shows a chosen option with an icon, a description and a tag, and hands
 * selection and taps to handlers registered by option name. Callers register Option entries with
 * addOption and an optional fallback with setDefaultHandler, then call setOption with the chosen
 * name and its payload. A registered option applies its photo settings, wires taps to its handler
 * and fires onSelect at once. An unregistered one uses the default handler and shows the settings
 * button. Validity is carried by the tick view's enabled state, which isValid reads and rewrites
 * and isValid(boolean) sets directly.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class OpenItemOptionValueControl extends OpenItemPhotoControl {

    private static final String TAG = "OptionValueControl";
    private ImageButton btnEdit, btnPhoto;
    private TextView tvOption, tvDescription, tvTag;
    private LinearLayout lContainer;

    /**
     * Options keyed by their name; addOption replaces an earlier entry that has the same name.
     */
    Map<String, Option> mOptions = new HashMap<>();
    private String mTag;
    private String mOption;
    private String mDescription;
    private Handler mDefaultHandler;

    /**
     * onSelect runs when setOption applies an option; onClick runs when the row is tapped.
     */
    public interface Handler {
        void onSelect(OpenItemOptionValueControl control, LookupItemContract lookupItemContract);

        void onClick(LookupItemContract lookupItemContract);
    }

    /**
     * Per-option settings built fluently: a handler, whether a photo is required, and which photo
     * listener to use.
     */
    public static class Option {
        private String option;
        private Handler handler;
        private OpenItemPhotoControlListener listener;
        private boolean requiresPhoto;

        public Option(String option, Handler handler) {
            this.option = option;
            this.handler = handler;
        }

        public Handler getHandler() {
            return this.handler;
        }

        public String getOption() {
            return this.option;
        }

        public OpenItemPhotoControlListener getPhotoListener() {
            return this.listener;
        }

        public Option addPhotoListener(OpenItemPhotoControlListener listener) {
            this.listener = listener;
            return this;
        }

        public Option requiresPhoto(boolean requiresPhoto) {
            this.requiresPhoto = requiresPhoto;
            return this;
        }

        public boolean requiresPhoto() {
            return this.requiresPhoto;
        }
    }

    public OpenItemOptionValueControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates its own option layout and resets photoRequired here and again in initAfterInflate,
     * so the flag is false after construction.
     */
    @Override
    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.openitem_option_value, this, true);

        tvOption = rootView.findViewById(R.id.tvOption);
        // iv_scan is the inherited thumbnail view, used here for the option icon.
        iv_scan = rootView.findViewById(R.id.iv_scan);
        tvDescription = rootView.findViewById(R.id.tvDescription);
        lContainer = rootView.findViewById(R.id.lContainer);
        btnPhoto = rootView.findViewById(R.id.btnPhoto);
        btnEdit = rootView.findViewById(R.id.btnEdit);
        tvTag = rootView.findViewById(R.id.tvTag);

        photoRequired = false;
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();
        photoRequired = false;
    }

    @Override
    public boolean isValid() {
        // If no photo setting
        boolean result = !tvValueValid.isEnabled();

        Log.d("Purpose", "1. Valid: " + result);

        // if required and requires photo, check if photo taken
        if (required && photoRequired) {
            result = !photoTaken;
            Log.d("Purpose", "3. Valid: " + result);
        }

        if (tvValueValid != null) {
            // Tick hidden if valid.
            tvValueValid.setEnabled(!result);
        }

        Log.d("Purpose", "2. Valid: " + result);

        return result;
    }

    /**
     * Shows the camera button with its icon and wires it to the inherited photo action, or hides
     * it; nothing happens when the button is missing.
     */
    public void requiresPhoto(boolean required) {
        if (required && btnPhoto != null) {
            btnPhoto.setVisibility(VISIBLE);
            Glide.with(btnPhoto.getContext())
                    .load(R.drawable.camera_white)
                    .into(btnPhoto);

            btnPhoto.setOnClickListener(v -> onButtonPhotoPressed());
        }
        else if (btnPhoto != null)
                btnPhoto.setVisibility(GONE);
    }

    @Override
    public void setPhotoUrl(String photoUrl) {
        super.setPhotoUrl(photoUrl);

        // Tapping the thumbnail opens a zoomable dialog of this URL.
        final String url = photoUrl;
        if (iv_scan != null)
            iv_scan.setOnClickListener(v ->
            {
                Log.d("PhotoControl", "OnClick iv_scan");
                DialogHelper.showZoomableImageDialog(url, null, iv_scan.getContext());
            });
    }

    @Override
    public boolean getPhotoTaken() {
        return super.getPhotoTaken();
    }

    /**
     * Options without a handler or with an empty name are ignored; returns this for chaining.
     */
    public OpenItemOptionValueControl addOption(Option option) {
        if (option.getHandler() != null && !StringHelper.isNullOrEmpty(option.getOption()))
            mOptions.put(option.getOption(), option);

        return this;
    }

    /**
     * Sets validity directly: the tick is enabled when invalid.
     */
    public void isValid(boolean isValid) {
        Log.d("Purpose", "is Valid: " + isValid);
        tvValueValid.setEnabled(!isValid);
    }

    public void setOption(String option, LookupItemContract payload) {
        mOption = option;

        tvOption.setText(option);

        // Icon, handlers and photo settings are only applied when there is a payload, a non-empty
        // option and a container; otherwise only the text and validity change.
        if (payload != null && !StringHelper.isNullOrEmpty(option) && lContainer != null) {
            if (payload != null && iv_scan != null) {
                // The icon URL is built from the payload's code.
                String imageUrl = "https://cdn.itemhost.example/Content/Images/flaticons/" + payload.realmGet$Code() + ".png";

                Glide.with(iv_scan.getContext())
                        .load(imageUrl)
                        .into(iv_scan);
            }

            // The option and its photo settings are both looked up by the displayed name.
            if (mOptions.get(option) != null) {
                Option mOption = mOptions.get(option);
                if (mOption != null)
                    requiresPhoto(mOption.requiresPhoto());

                if (mOption != null && mOption.getPhotoListener() != null)
                    setOpenItemPhotoControlListener(mOption.getPhotoListener());

                // Setup on click, if default handler, set.
                lContainer.setOnClickListener(v -> {
                    if (mOptions.get(option) != null) {
                        // The option is looked up again at tap time, so a later addOption with the
                        // same name changes what the tap does.
                        Objects.requireNonNull(mOptions.get(option)).getHandler().onClick(payload);
                    }
                });

                // onSelect fires immediately, after the photo settings and listener have been
                // applied.
                Objects.requireNonNull(mOptions.get(option)).getHandler().onSelect(this, payload);
            } else if (mDefaultHandler != null) {
                // Unregistered options fall back to the default handler; with none set, no click
                // handling is wired.
                Log.d("OptionValueControl", "Using Default Handler");
                // Setup and activate setting
                btnEdit.setVisibility(VISIBLE);
                // The settings button and the row both route taps to the default handler's
                // onClick.
                btnEdit.setImageDrawable(getResources().getDrawable(R.drawable.outline_tune_white_24));
                btnEdit.setOnClickListener(v -> handleDefaultOnClick(payload));

                // Setup on click, if default handler, set.
                lContainer.setOnClickListener(v -> handleDefaultOnClick(payload));

                mDefaultHandler.onSelect(this, payload);
            }
        }
        // The final tick state follows isValid, which has already updated the tick itself.
        tvValueValid.setEnabled(!isValid());
    }

    public void showHideRequired(boolean required) {
        // Updates the required flag that isValid checks, and shows the tick only for required
        // rows.
        this.required = required;

        if (required)
            tvValueValid.setVisibility(View.VISIBLE);
        else
            tvValueValid.setVisibility(View.GONE);
    }

    /**
     * Shows or hides the settings button whichever handler is in use.
     */
    public void showHideSetting(boolean required) {
        if (required) {
            Log.d(TAG, "Setting: Show");
            btnEdit.setVisibility(VISIBLE);
        } else {
            Log.d(TAG, "Setting: Hide");
            btnEdit.setVisibility(GONE);
        }
    }

    private void handleDefaultOnClick(LookupItemContract payload) {
        if (mDefaultHandler != null)
            mDefaultHandler.onClick(payload);
    }

    public void setDefaultHandler(Handler handler) {
        mDefaultHandler = handler;
    }

    /**
     * Removes every occurrence of the current option name before showing the rest, e.g. option
     * "Repair" and text "Repair pump seal" give "pump seal"; an empty remainder hides the
     * description.
     */
    public void setDescription(String desc) {
        // get rid of the option from description

        String cleanDesc = desc.replace(mOption, "").trim();

        mDescription = cleanDesc;

        if (StringHelper.isNullOrEmpty(cleanDesc))
            tvDescription.setVisibility(View.GONE);
        else {
            tvDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(cleanDesc);
        }
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * A String argument selects this overload rather than View.setTag(Object); a null or empty tag
     * is ignored and leaves the previous tag showing.
     */
    public void setTag(String tag) {
        if (!StringHelper.isNullOrEmpty(tag)) {
            mTag = tag;

            tvTag.setText(tag);
            tvTag.setVisibility(View.VISIBLE);
        }
    }
}
