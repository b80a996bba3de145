/*
 * A labelled text-entry view. The constructor reads XML attributes into public fields, init
 * inflates the layout and finds the value, label and tick views, and initAfterInflate applies
 * hints, validation messages, required and readonly state and the keyboard for the input type.
 * Each edit reaches afterTextChanged through the registered watcher. That recomputes validity
 * (required, max length, then regex or container check), sets the tick view's enabled state and
 * notifies the listener. initAfterInflate runs again on every attach to a window, so its steps are
 * repeatable. A subclass can override init to inflate another layout and getValue to return
 * something other than the text.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.ShippingContainerHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.EnumInputTypes;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The control registers itself as the TextWatcher on its own value view, so edits come back to
 * afterTextChanged; the other two watcher hooks are empty.
 */
public class OpenItemInputControl extends LinearLayout implements TextWatcher  {
    private static final String TAG = "OpenItemInputControl";

    /**
     * Zero means no limit; isValid checks length only when this is positive.
     */
    private int maxLength;

    /**
     * Any positive value makes applyTextHeight turn the value view into a multi-line box; 0, the
     * XML default, leaves the layout's own setup.
     */
    private int textHeight;

    // The input type tvValue had before setEnabled(false) set it to TYPE_NULL
    private int enabledInputType = InputType.TYPE_NULL;

    //region Properties
    public String valueLabel;
    public String valueHint;

    /**
     * When true, initAfterInflate disables the control, which also sets the value view's input
     * type to TYPE_NULL.
     */
    public Boolean readonly;

    /**
     * Decides whether the tick view is shown at all and whether empty text fails isValid.
     */
    public Boolean required;
    public String name;
    /**
     * Custom message; when set it becomes the tick's tag and getValidationMessage's result, and
     * isValidMaxLength may append a max-length note to it.
     */
    public String validation;
    public String showHide;
    public String showCondition;

    /**
     * Either a pattern the whole text must match, or the literal SHIPPING_CONTAINER (any case),
     * which selects the container-number check in isValidRegEx.
     */
    public String regex;
    /**
     * Chooses the keyboard and accepted characters in the switch at the end of initAfterInflate.
     */
    public EnumInputTypes inputType;
    protected String photoPlaceHolderResource;

    //endregion

    //region UI Controls
    public TextView tvValueLabel;
    public TextView tvValue;

    /**
     * Validity indicator: enabled means the current value is invalid. Its tag holds the fallback
     * validation message built in initAfterInflate.
     */
    public TextView tvValueValid;

    //endregion

    public OpenItemInputControlListener openItemInputControlListener;
    /**
     * Handed to listeners from the watcher and click lambdas; the lookup subclass sets it again
     * after super() returns.
     */
    protected OpenItemInputControl self;

    public interface OpenItemInputControlListener {
        void onOpenItemInputControlValidClick(OpenItemInputControl openItemInputControl, View v);
        void onOpenItemInputControlValueChanged(OpenItemInputControl openItemInputControl, Object value, boolean fromCode);
    }


    public void setMaxLength(int maxLength) {
       this.maxLength = maxLength;
    }

    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
        applyTextHeight();

    }

    public void setFocus() {
        if (tvValue != null) {

            tvValue.requestFocus();
        }
    }

    /**
     * Also counts focus held by the inner value view, so callers see the control as focused while
     * the user types in it.
     */
    @Override
    public boolean hasFocus() {
        boolean hasFocus = super.hasFocus();


        if (!hasFocus) {
            if (tvValue != null) {
                hasFocus = tvValue.hasFocus();
            }
        }


        return hasFocus;
    }

    public String badgeValue;
    public String badgeColor;

    protected TextView tvBadge;

    /**
     * Looks the label view up lazily if it is not set yet. A null or empty label updates the field
     * but leaves the shown text unchanged.
     */
    public void setValueLabel(String valueLabel) {
        this.valueLabel = valueLabel;

        if (tvValueLabel == null) {
            tvValueLabel = findViewById(R.id.tv_value_label);
        }

        if (tvValueLabel != null) {
            if (!StringHelper.isNullOrEmpty(this.valueLabel)) {
                tvValueLabel.setText(this.valueLabel);
            }
        }
    }

    /**
     * Same lazy lookup as setValueLabel; an empty hint is stored but not applied to the view.
     */
    public void setValueHint(String valueHint) {
        this.valueHint = valueHint;

        if (tvValue == null) {
            tvValue = findViewById(R.id.tv_value);
        }

        if (tvValue != null) {
            if (!StringHelper.isNullOrEmpty(this.valueHint)) {
                tvValue.setHint(this.valueHint);
            }
        }
    }

    public void setOpenItemInputControlListener(OpenItemInputControlListener openItemInputControlListener) {
        this.openItemInputControlListener = openItemInputControlListener;
    }

    /**
     * Needs tvValue to be set, so it is only usable after init has run.
     */
    public boolean hasValue() {
        return !TextUtils.isEmpty(tvValue.getText());
    }

    /**
     * Returns the raw text as a String. The return type is Object because the lookup subclass
     * returns its selected item here instead.
     */
    public Object getValue() {
        return tvValue.getText().toString();
    }
    /**
     * Gives an empty string when getValue returns null, as the lookup override does before any
     * item is selected.
     */
    public String getValueAsString() {
        Object val = getValue();
        if (val == null) {
            return "";
        }
        return val.toString();
    }

    /**
     * A null value is ignored. setText also fires afterTextChanged through the registered watcher,
     * so validity is updated and the listener is called there as well as here, both times with
     * fromCode true.
     */
    public void setValue(String value) {
        if (tvValue != null) {
            if (value != null) {
                tvValue.setText(value);
                updateValidity();
                if (openItemInputControlListener != null) {
                    openItemInputControlListener.onOpenItemInputControlValueChanged(self, self.getValue(), true);
                }
            }
        }
    }

    protected Context ownerContext;

    /**
     * Attributes are read before init because init runs initAfterInflate, which uses required,
     * readonly, inputType, validation and the label fields.
     */
    public OpenItemInputControl(Context context, AttributeSet attrs) {
        super(context, attrs);

        ownerContext = context;
        self = this;

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.OpenItemInputControl,
                0, 0);

        //region Properties
        valueLabel= a.getString(R.styleable.OpenItemInputControl_valueLabel);
        valueHint= a.getString(R.styleable.OpenItemInputControl_valueHint);
        required = a.getBoolean(R.styleable.OpenItemInputControl_required, false);
        name= a.getString(R.styleable.OpenItemInputControl_name);
        validation= a.getString(R.styleable.OpenItemInputControl_validation);
        regex= a.getString(R.styleable.OpenItemInputControl_regex);
        textHeight= a.getInt(R.styleable.OpenItemInputControl_textHeight, 0);
        showHide = a.getString(R.styleable.OpenItemInputControl_showHide);
        showCondition= a.getString(R.styleable.OpenItemInputControl_showCondition);
        readonly= a.getBoolean(R.styleable.OpenItemInputControl_readonly, false);
        photoPlaceHolderResource = a.getString(R.styleable.OpenItemInputControl_photoPlaceHolder);

        // The integer attribute, default 0, is mapped through EnumInputTypes.valueOf(int).
        inputType = EnumInputTypes.valueOf(a.getInt(R.styleable.OpenItemInputControl_inputType, 0));
        //endregion

        a.recycle();

        init(context);
    }

    /**
     * Inflates with attachToRoot true, so the returned view is this control and the lookups search
     * its newly added children.
     */
    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View controlView = inflater.inflate(R.layout.openitemcontrol, this, true);

        tvValue = controlView.findViewById(R.id.tv_value);
        tvValueLabel = controlView.findViewById(R.id.tv_value_label);
        tvValueValid = controlView.findViewById(R.id.tv_value_tick);


        // Runs before initAfterInflate, so for numeric input types the switch there overrides the
        // multi-line input type set here.
        applyTextHeight();

        initAfterInflate();


    }

    /**
     * Only the sign of textHeight matters: any positive value gives five visible lines, growing to
     * at most ten, top-aligned and wrapping instead of scrolling sideways. Zero or negative
     * changes nothing.
     */
    protected void applyTextHeight() {
        if (tvValue != null) {
            if (textHeight > 0) {

                tvValue.setMaxLines(10);
                tvValue.setLines(5);
                tvValue.setMinLines(5);
                tvValue.setGravity(Gravity.START | Gravity.TOP);
                tvValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                tvValue.setHorizontallyScrolling(false);

            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs for typing and for programmatic setText alike, and the listener always receives
     * fromCode true from here.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateValidity();
        if (openItemInputControlListener != null) {
            openItemInputControlListener.onOpenItemInputControlValueChanged(self, self.getValue(), true);
        }
    }

    /**
     * Runs from init and again from onAttachedToWindow, so everything here must stay repeatable.
     * Each run removes the control as a text watcher before adding it again, so it is
     * registered once.
     */
    public void initAfterInflate() {

        // Fallback lookups for when init did not fill the view fields.
        if (tvValue == null) {
            tvValue = findViewById(R.id.tv_value);
        }

        if (tvValueLabel == null) {
            tvValueLabel = findViewById(R.id.tv_value_label);
        }



        if (tvValueValid == null) {
            tvValueValid = findViewById(R.id.tv_value_tick);
        }


        if (tvValueLabel != null) {

            // A null label leaves the label view's hint as it is, while an empty one clears it.
            if (valueLabel!=null) {
                if (StringHelper.isNullOrEmpty(valueLabel)) {
                    tvValueLabel.setHint("");
                }
                else {
                    tvValueLabel.setHint(valueLabel);
                }
            }
        }

        if (tvValue!=null) {



            // The value view's hint prefers valueHint and falls back to the label text; with both
            // empty it keeps the layout's hint.
            if (StringHelper.isNullOrEmpty(valueHint)) {
                if (!StringHelper.isNullOrEmpty(valueLabel)) {
                    tvValue.setHint(valueLabel);
                }
            }
            else {
                tvValue.setHint(valueHint);
            }
        }

        if (tvValueValid!=null) {
            // Tag fallback order is validation, then "Specify the <label>", then "Specify the
            // <hint>", then a generic text. For example, label "Seal" with no validation gives the
            // tag "Specify the Seal".
            if (StringHelper.isNullOrEmpty(validation)) {
                if (!StringHelper.isNullOrEmpty(valueLabel)) {
                    tvValueValid.setTag("Specify the " + valueLabel);
                }
                else if (!StringHelper.isNullOrEmpty(valueHint)) {
                    tvValueValid.setTag("Specify the " + valueHint);
                }
                else {
                    tvValueValid.setTag("Specify the required field.");
                }
            }
            else {
                tvValueValid.setTag(validation);
            }



            // Optional fields keep the tick's space but hide it and start it disabled. isValid
            // below can still change its enabled state.
            if (required) {
                tvValueValid.setVisibility(View.VISIBLE);
            }
            else {
                tvValueValid.setVisibility(View.INVISIBLE);
                tvValueValid.setEnabled(false);
            }

            // setOnClickListener replaces the previous listener, so repeated runs leave a single
            // click handler.
            tvValueValid.setOnClickListener(v -> {

                if (openItemInputControlListener != null) {
                    openItemInputControlListener.onOpenItemInputControlValidClick(self, tvValueValid);
                }

            });
        }

        if (tvValue!=null) {
            tvValue.setImeOptions(EditorInfo.IME_ACTION_DONE);
            tvValue.removeTextChangedListener(self);
            tvValue.addTextChangedListener(self);
        }

        // setEnabled(false) also sets the input type to TYPE_NULL. Because the inputType switch
        // below calls setInputType again, readonly is applied once more after the switch.
        if (readonly) {
            setEnabled(false);
        }

        if (tvBadge == null) {
            tvBadge = findViewById(R.id.tv_value_badge);
        }

        // Sets the tick's enabled state from the current text before the input type is configured.
        isValid();


            // Every branch uses tvValue directly, so it must have been found above.
            switch (inputType) {
                case INT:
                case LONG: {
                    tvValue.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    tvValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    tvValue.setRawInputType(Configuration.KEYBOARD_12KEY);
                    String accepted = getContext().getString(R.string.digits_int);
                    // Restricts typed characters to those in the digits_int string resource; the
                    // same pattern with digits_decimal is used for the decimal types.
                    tvValue.setKeyListener(DigitsKeyListener.getInstance(accepted));

                }
                    break;
                case DECIMAL:
                case DECIMAL1:
                case DECIMAL2:
                case DECIMAL3:
                case DECIMAL4:
                {
                    tvValue.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    tvValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    tvValue.requestLayout();
                    String accepted = getContext().getString(R.string.digits_decimal);
                    tvValue.setKeyListener(DigitsKeyListener.getInstance(accepted));

                }
                break;

                case TEXT_UPPERCASE_NO_WHITESPACE:
                case TEXT_UPPERCASE: {
                    // Replaces the view's whole filter array with one that upper-cases input.
                    tvValue.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                    if (inputType == EnumInputTypes.TEXT_UPPERCASE_NO_WHITESPACE) {
                        String accepted = getContext().getString(R.string.uppercase_alpahnumerics);
                        // The no-whitespace variant also restricts keys to the characters in the
                        // uppercase_alpahnumerics resource.
                        tvValue.setKeyListener(DigitsKeyListener.getInstance(accepted));
                    }
                }

                // The uppercase branch has no break and falls through to here, which does nothing
                // more.
                default:
                    break;
            }

        if (readonly) {
            setEnabled(false);
        }
    }

    /**
     * Zero maxLength always passes. On failure it appends a max-length note to validation unless
     * "Max Length" is already in it. For example, maxLength 10 and 12 characters make validation
     * end with "\r\n Max Length: 10". The note stays in validation after the text is shortened.
     */
    public boolean isValidMaxLength() {

        boolean valid = true;

        if (maxLength != 0) {

            if (tvValue.getText().length() > maxLength)
            {
                valid = false;
            }
        }

        if (!valid) {
            if (StringHelper.isNullOrEmpty(validation) || !validation.contains("Max Length")) {
                if (validation == null) {
                    validation = "";
                }
                validation += "\r\n Max Length: " + maxLength;
            }

        }

        return valid;
    }

    /**
     * Checks run in order: required-and-empty, then max length, then isValidRegEx, each only while
     * the value still passes. The required check is skipped when the control is GONE or has no
     * tick view. For example, a required, visible, empty field returns false and enables the tick.
     */
    public boolean isValid() {

        boolean valid = true;

        if (tvValueValid != null) {

            if (getVisibility() != GONE) {


                if (required) {


                    if (tvValue != null) {
                        valid = !TextUtils.isEmpty(tvValue.getText());
                    }
                }
            }
        }

        if (valid) {
            if (maxLength > 0) {
                valid = isValidMaxLength();
            }
        }

        if (valid) {
            valid = isValidRegEx(valid);
        }

        if (tvValueValid != null) {
            try {
                tvValueValid.setEnabled(!valid);
            }
            catch (Exception e) {

            }
        }

        return valid;
    }



    /**
     * With SHIPPING_CONTAINER the incoming flag is ignored: text shorter than 11 characters fails,
     * and longer text goes to ShippingContainerHelper.check. Otherwise the pattern runs only if
     * valid is true, a regex is set, the field is required or non-empty, and the text is not the
     * regex string itself. An optional empty field therefore passes, and a pattern that fails to
     * compile makes the value invalid.
     */
    public boolean isValidRegEx(boolean valid) {
        if ("SHIPPING_CONTAINER".equalsIgnoreCase(regex)) {
            String val = tvValue.getText().toString();

            if (val.length() >= 11) {
                valid = ShippingContainerHelper.check(val);
            }
            else {
                // Container too short.
                valid = false;
            }
        }
        else {if (valid && !StringHelper.isNullOrEmpty(regex) && (required || !TextUtils.isEmpty(tvValue.getText())) && !(regex.equalsIgnoreCase(tvValue.getText().toString()))) {
            try {
                Pattern p = Pattern.compile(regex);
                CharSequence input = tvValue.getText();
                Matcher m = p.matcher(input);
                valid = m.matches();
            } catch (Exception e) {
                // Error parsing the regex....
                valid = false;
            }
        }
        }

        return valid;
    }

    /**
     * Overload that matches this control's regex against a string the caller passes, not against
     * the current text.
     */
    public boolean isValidRegEx(String regex) {
        return StringHelper.isRegExMatch(this.regex, regex);
    }

    /**
     * Does nothing without a tick view. isValid has already set the same enabled state by the time
     * this line runs.
     */
    protected void updateValidity() {
        if (tvValueValid != null) {

            boolean show = !isValid();

            tvValueValid.setEnabled(show);
        }
    }

    /**
     * With a non-empty tag on the tick, returns validation if set, else the tag text. Without a
     * tick view or tag it returns the label's shown text, or an empty string.
     */
    public String getValidationMessage() {
        String message = "";
        if (tvValueValid != null && tvValueValid.getTag() != null && !StringHelper.isNullOrEmpty(tvValueValid.getTag().toString())) {
            if (!StringHelper.isNullOrEmpty(validation)) {
                message = validation;
            }

            else
            {
                message = tvValueValid.getTag().toString();
            }
        }
        else {
            if (tvValueLabel != null && !TextUtils.isEmpty(tvValueLabel.getText())) {
                message = tvValueLabel.getText().toString();
            }
        }
        return message;
    }

    public void setMaxLines(int maxLines)
    {
        tvValue.setMaxLines(maxLines);
    }

    /**
     * Disabling sets the input type to TYPE_NULL and keeps the type it had, which re-enabling
     * brings back with keyboard input. The background tracks enabled and focus.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);

        if (tvValue != null) {

            if (!enabled) {
                // Only a non-null type is saved, so disabling twice still keeps the original type
                // rather than TYPE_NULL.
                if (tvValue.getInputType() != InputType.TYPE_NULL) {
                    enabledInputType = tvValue.getInputType();
                }
                tvValue.setInputType(InputType.TYPE_NULL);
            } else if (tvValue.getInputType() == InputType.TYPE_NULL) {
                // Restores only from TYPE_NULL, so enabling a view that can already be edited
                // keeps its current type.
                tvValue.setInputType(enabledInputType);
            }
            // Stays focusable even when disabled, so the focused-disabled background can show.
            tvValue.setFocusable(true);

            // The listener captures this call's enabled value and replaces the one set by any
            // earlier call.
            tvValue.setOnFocusChangeListener((v, hasFocus) -> {
                if (enabled) {
                    tvValue.setBackgroundResource(R.drawable.rectangular_button_black);
                } else {
                    if (hasFocus) {
                        tvValue.setBackgroundResource(R.drawable.rectangular_button_selected_disabled);

                    } else {
                        tvValue.setBackgroundResource(R.drawable.rectangular_button_black_disabled);
                    }


                }
            });

            if (enabled) {
                tvValue.setBackgroundResource(R.drawable.rectangular_button_black);
            } else {
                tvValue.setBackgroundResource(R.drawable.rectangular_button_black_disabled);
            }
        }
    }

    public boolean respondToTagEvents = false;

    /**
     * Makes afterLayoutOnce run at most once per instance, however often afterLayout is called.
     */
    protected Boolean hasDoneAfterLayoutOnce = false;

    public void afterLayout() {
        if (!hasDoneAfterLayoutOnce) {
            hasDoneAfterLayoutOnce = true;
            afterLayoutOnce();
        }
    }

    /**
     * Empty hook for subclasses, reached only through afterLayout.
     */
    public void afterLayoutOnce() {

    }

        /**
         * Runs initAfterInflate again on every attach. The watcher and click listeners are
         * replaced rather than added, so reattaching a view does not stack them.
         */
        @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initAfterInflate();
    }

    ///region Background
    public enum BackgroundType {
        NORMAL,
        WARNING,
        ERROR
    }
    ///endregion

///region Background
    public void setBackgroundType(BackgroundType backgroundType) {

        // Targets the lin_width view from the inflated layout and returns quietly if it is absent.
        // Exceptions are logged rather than thrown.
        try
        {
            View temp = findViewById(R.id.lin_width);

            if (temp == null)
            {
                // Not created yet.
                return;
            }

            int resourceId = getBackgroundResourceForType(backgroundType);

            temp.setBackgroundResource(resourceId);


        }
        catch (Exception ex)
        {
            Crashlytics.getInstance().log(
                    Log.ERROR,
                    TAG,
                    "[setBackgroundType] Exception: " + ex.getMessage());

        }
    }

    /**
     * Maps each BackgroundType to a bottom-border drawable; the plain border_bottom is also the
     * starting default.
     */
    public int getBackgroundResourceForType(BackgroundType backgroundType) {
        int resourceId = R.drawable.border_bottom;

        switch (backgroundType) {
            case NORMAL:
                resourceId = R.drawable.border_bottom;
                break;
            case WARNING:
                resourceId = R.drawable.border_bottom_warning;
                break;
            case ERROR:
                resourceId = R.drawable.border_bottom_error;
                break;
        }

        return resourceId;
    }

    /**
     * The fields are stored even when tvBadge has not been found yet. An empty value hides the
     * badge. Otherwise the colour name is compared in upper case, so "red" gives badge_red, and
     * unknown or empty names keep badge_default.
     */
    public void setBadge(String badgeValue, String badgeColor) {

        this.badgeValue = badgeValue;
        this.badgeColor= badgeColor;

        if (tvBadge == null) {
            return;
        }

        tvBadge.setVisibility(StringHelper.isNullOrEmpty(badgeValue) ? GONE : VISIBLE);

        if (StringHelper.isNullOrEmpty(badgeValue)) {
            return;
        }

        tvBadge.setText(badgeValue);


        int resourceId = R.drawable.badge_default;
        if (!StringHelper.isNullOrEmpty(badgeColor)) {
            switch (badgeColor.toUpperCase()) {
                case "RED":
                    resourceId = R.drawable.badge_red;
                    break;

                case "HIGHLIGHT":
                    resourceId = R.drawable.badge_highlight;
                    break;

                case "INVERSE":
                    resourceId = R.drawable.badge_inverse;
                    break;
                case "WARNING":
                    resourceId = R.drawable.badge_warning;
                    break;
                case "INFO":
                    resourceId = R.drawable.badge_info;
                    break;
                case "SUCCESS":
                    resourceId = R.drawable.badge_success;
                    break;
                case "IMPORTANT":
                    resourceId = R.drawable.badge_important;
                    break;

            }
        }

        tvBadge.setBackgroundResource(resourceId);

    }

}
