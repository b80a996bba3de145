/*
 * Builds a labelled radio-button input and reports the chosen button's text as its value. Its
 * options come either from an XML string-array resource or from lookup items loaded by group name.
 * The constructor reads styled attributes, inflates the layout through init, then fills the
 * RadioGroup. init ends in initAfterInflate, which registers this control as the group's change
 * listener. Each check change stores the selection, notifies the inherited input listener,
 * refreshes the validity tick, and shows or hides the controls named in showHide according to
 * showCondition.
 */
package com.galvanix.openitemsdk.controls;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;

import java.util.Arrays;
import java.util.List;

public class OpenItemRadioButton extends OpenItemInputControl implements RadioGroup.OnCheckedChangeListener {

    public interface OpenItemRadioButtonListener extends OpenItemInputControlListener {
        void onOpenItemControlRadioButtonClicked(OpenItemRadioButton openItemRadioButton);

        void onOpenItemControlTap(OpenItemRadioButton openItemRadioButton);
    }

    private static final String TAG = "OpenItemRadioButton";
    protected RadioGroup radioGroup;
    protected String options;
    protected String selectedRadioText = "";
    public int spacing;
    public String groupName;

    /**
     * -1 means nothing is selected, and isValid only compares against -1, so any other value
     * counts as a selection. onCheckedChanged stores the checked view id here (position plus 100),
     * while selectRadioByIndex stores a child position.
     */
    public int selectedRadioIndex = -1;

    public OpenItemRadioButtonListener openItemRadioButtonListener;

    protected ImageView iv_scan;

    private final Context context;

    public String photoUrl;

    /**
     * Null or empty hides the image. The literal "true" (any case) becomes a default icon address
     * built from name, and any other text is used as the address itself. Glide loads it scaled to
     * 256x256 and centre-cropped. photoUrl is only updated on the non-empty path, so clearing the
     * image keeps the previous value.
     */
    public void setPhotoUrl(String newUrl) {

        if (iv_scan == null) {
            iv_scan = findViewById(R.id.iv_scan);
        }

        if (StringHelper.isNullOrEmpty(newUrl)) {
            iv_scan.setVisibility(View.GONE);
        } else {

            // "true" means: use the default icon named after this control
            String modifiedUrl;
            if ("true".equalsIgnoreCase(newUrl)) {
                modifiedUrl = "https://cdn.example/Content/Images/flaticons/" + name + ".png";
            } else {
                modifiedUrl = newUrl;
            }
            this.photoUrl = modifiedUrl;

            Glide
                    .with(iv_scan.getContext())
                    .load(modifiedUrl)
                    .override(256, 256)
                    .centerCrop()
                    .into(iv_scan);
            iv_scan.setVisibility(View.VISIBLE);
        }
    }

    public OpenItemRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // Attributes are read in two passes, first this control's own styleable and then the
        // shared input-control styleable for groupname; each TypedArray is recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemRadioButton);
        int optionsId = a.getResourceId(R.styleable.OpenItemRadioButton_options, 0);
        spacing = a.getInt(R.styleable.OpenItemRadioButton_spacing, 0);
        setPhotoUrl(a.getString(R.styleable.OpenItemRadioButton_photoUrl));
        a.recycle();

        TypedArray b = context.obtainStyledAttributes(attrs, R.styleable.OpenItemInputControl, 0, 0);
        groupName = b.getString(R.styleable.OpenItemInputControl_groupname);
        b.recycle();

        String[] options;
        // A resource id of 0 means no options attribute was given, and the resulting null array
        // makes setOptions build no buttons.
        if (optionsId != 0) {
            options = getResources().getStringArray(optionsId);
        } else {
            options = null;
        }

        // init must run before the options are set, because it inflates the layout that supplies
        // radioGroup.
        init(context);

        // A non-empty groupname takes precedence: the XML options array is then ignored and the
        // buttons come from stored lookup items.
        if (StringHelper.isNullOrEmpty(groupName)) {
            setOptions(context, options);
        } else {
            setLookupItemGroup(context, groupName);
        }

        if (iv_scan == null) {
            iv_scan = this.findViewById(R.id.iv_scan);
        }
    }

    /**
     * Each lookup item found for the group contributes its _displaySelect text as one option, in
     * the order returned.
     */
    public void setLookupItemGroup(Context context, String lookupItemGroup) {
        setOptions(context, Stream.of(RealmHelper.findLookupItemsByGroupName(lookupItemGroup))
                .map(IDisplayItem::_displaySelect).toArray(String[]::new));
    }

    /**
     * Rebuilds the group only for a non-null array; null keeps the existing buttons but still
     * re-runs validation. With spacing above 0, each button gets a fixed 240x150 size and a bottom
     * margin equal to spacing; otherwise default parameters are used. Null or empty entries are
     * skipped without shifting ids, so options {"Yes","","No"} give buttons with ids 100 and 102
     * at child positions 0 and 1.
     */
    public void setOptions(Context context, String[] options) {

        if (options != null) {
            radioGroup.removeAllViews();

            RadioGroup.LayoutParams layoutParams = null;
            int width = 240;
            int height = 150;

            if (spacing > 0) {
                layoutParams = new RadioGroup.LayoutParams(width, height);
                layoutParams.setMargins(0, 0, 0, spacing);
            }

            RadioButton[] rb = new RadioButton[options.length];
            for (int i = 0; i < options.length; i++) {
                if (!StringHelper.isNullOrEmpty(options[i])) {
                    rb[i] = new RadioButton(context);
                    rb[i].setText(options[i]);
                    // Ids are offset by 100 from the array position, and onCheckedChanged receives
                    // these ids rather than positions.
                    rb[i].setId(i + 100);
                    if (layoutParams == null) {
                        radioGroup.addView(rb[i]);
                    } else {
                        radioGroup.addView(rb[i], layoutParams);
                    }
                }
            }
        }
        isValid();
    }

    @Override
    protected void init(Context context) {
        // Inflates the layout into this view as parent, then binds the group and the inherited
        // label, tick and badge text views before the shared after-inflate setup.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View content = inflater.inflate(R.layout.openitem_radiobutton, this, true);

        radioGroup = content.findViewById(R.id.radiogroup);
        tvValueLabel = (TextView) content.findViewById(R.id.tv_value_label);
        tvValueValid = (TextView) content.findViewById(R.id.tv_value_tick);
        tvBadge = (TextView) content.findViewById(R.id.tv_value_badge);

        initAfterInflate();
    }

    /**
     * Looks the group up itself when called before init has bound radioGroup.
     */
    public void setRadioGroupOrientation(int orientation) {
        if (radioGroup == null) {
            radioGroup = this.findViewById(R.id.radiogroup);
        }
        radioGroup.setOrientation(orientation);
    }

    @Override
    public Object getValue() {
        // The value is the text of the last button checked through the group listener, or empty
        // when none has been checked.
        return selectedRadioText;
    }

    /**
     * Checks the button at child position index and hides the whole RadioGroup; an index outside
     * the children changes nothing.
     */
    public void showHideByIndex(int index) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            if (rb != null) {
                if (i == index) {
                    radioGroup.setVisibility(GONE);
                    rb.setChecked(true);
                    break;
                }
            }
        }
    }

    /**
     * Checks the button at child position index and unchecks the ones before it; the loop stops on
     * the match, so buttons after it are left as they are. The position is recorded even when no
     * child exists there, so an out-of-range index still counts as a selection in isValid.
     */
    public void selectRadioByIndex(int index) {

        selectedRadioIndex = index;

        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            if (rb != null) {
                if (i == index) {
                    rb.setChecked(true);
                    break;
                } else {
                    rb.setChecked(false);
                }
            }
        }

        isValid();
    }

    @Override
    public void setValue(String value) {
        selectedRadioWithText(value);
    }

    /**
     * Only the first matching button is checked. RadioGroup then unchecks the others and fires
     * onCheckedChanged, which updates the stored text.
     */
    public void selectedRadioWithText(String text) {

        if (text != null) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                if (rb != null) {
                    // Matching is a case-insensitive exact text test, so "No" does not match a
                    // button "Not sure". A null value only re-runs validation.
                    if (!StringHelper.isNullOrEmpty(rb.getText())
                            && rb.getText().toString().equalsIgnoreCase(text)) {
                        rb.setChecked(true);
                        break;
                    }
                }
            }
        }

        isValid();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The null check covers calls made before init has bound radioGroup.
        if (radioGroup != null) {
            radioGroup.setEnabled(enabled);

            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                rb.setEnabled(enabled);
            }
        }
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();
        // self is cast to this class so that the group reports check changes to onCheckedChanged.
        radioGroup.setOnCheckedChangeListener((OpenItemRadioButton) self);

        isValid();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        selectedRadioIndex = checkedId;
        // The text is read from whichever button the group now reports as checked.
        RadioButton rb = group.findViewById(group.getCheckedRadioButtonId());
        selectedRadioText = rb.getText().toString();
        if (openItemInputControlListener != null) {
            openItemInputControlListener.onOpenItemInputControlValueChanged(self, this.getValue(), true);
        }

        int[] locationAnimate = new int[2];
        this.tvValueValid.getLocationOnScreen(locationAnimate);

        isValid();
        // Dependent controls are re-evaluated after every change, using the new text.
        hideShowControl(selectedRadioText);
    }

    // Shows the controls listed in showHide when the selected text matches one of the
    // ':'-separated showCondition values, hides them otherwise.
    private void hideShowControl(String selectedRadioText) {

        if (!StringHelper.isNullOrEmpty(showHide)) {
            if (!StringHelper.isNullOrEmpty(showCondition)) {

                String loweredShowCondition = showCondition.toLowerCase();
                // The condition is lower-cased and split on ':' with surrounding spaces dropped,
                // so "Yes : Maybe" gives [yes, maybe]. The selection is lower-cased before the
                // membership test below.
                List<String> splitShowCondition = Arrays.asList(loweredShowCondition.split("\\s*:\\s*"));
                if (splitShowCondition != null && splitShowCondition.size() > 0) {
                    // showHide holds comma-separated view id names, which are not trimmed, so any
                    // spaces become part of a name.
                    List<String> showHideList = Arrays.asList(showHide.split(","));
                    if (showHideList != null && showHideList.size() > 0) {
                        for (final String item : showHideList) {


                            try {
                                // Each name is resolved to a view id in the SDK's package and
                                // looked up in the hosting Activity. The cast requires context to
                                // be an Activity, and any exception skips just this entry via the
                                // empty catch.
                                int viewID = this.context.getResources().getIdentifier(item, "id", OpenItemSDK.getContext().getPackageName());

                                OpenItemInputControl control = ((Activity) this.context).findViewById(viewID);

                                if (control != null) {
                                } else {
                                    Log.d("ShowHide", "Can't Find Control: " + item);

                                    // When the id lookup finds nothing, the entry is treated as a
                                    // lookup-item code and matched against the repeater
                                    // container's children by their tag.
                                    ViewGroup linRepeater = ((Activity) this.context).findViewById(R.id.lin_repeater);

                                    if (linRepeater != null) {
                                        String newItem = item;

                                        // The {Code} placeholder is replaced with this control's
                                        // name, so "{Code}_notes" becomes the name followed by
                                        // "_notes".
                                        if (item.contains("Code")) {
                                            newItem = item.replace("{Code}", this.name);
                                        }

                                        LookupItemContract lookupItemContract = null;
                                        OpenItemInputControl control2 = control;

                                        // A name of the form code:group with exactly two parts is
                                        // looked up by both parts; any other form is looked up by
                                        // code alone.
                                        if (newItem.contains(":")) {
                                            String[] itemSplit = newItem.split(":");

                                            if (itemSplit.length == 2) {
                                                lookupItemContract = LookupItemRepository.LookUpItemByCodeAndGroupName(itemSplit[0], itemSplit[1]);
                                            } else {
                                                lookupItemContract = LookupItemRepository.LookUpItemByCode(newItem);
                                            }
                                        } else {
                                            lookupItemContract = LookupItemRepository.LookUpItemByCode(newItem);
                                        }

                                        if (lookupItemContract != null) {
                                            control2 = (OpenItemInputControl) linRepeater.findViewWithTag(lookupItemContract);
                                            if (control2 != null) {

                                            } else {
                                                // A missing repeater or tagged control skips only
                                                // this entry; later entries are still processed.
                                                continue;
                                            }
                                        }
                                        // If no lookup item was found, control2 still holds the
                                        // null control, so this entry changes nothing.
                                        control = control2;
                                    } else {
                                        continue;
                                    }
                                }

                                Log.d("OpenItemRadioButton", "Contains Show Condition: " + splitShowCondition.contains(selectedRadioText) + " " + selectedRadioText);

                                // A shown control becomes required and is revalidated; a hidden
                                // one stops being required and is not revalidated.
                                if (control != null) {
                                    if (splitShowCondition.contains(selectedRadioText.toLowerCase())) {
                                        control.setVisibility(VISIBLE);
                                        control.required = true;
                                        control.isValid();
                                    } else {
                                        control.setVisibility(GONE);
                                        control.required = false;
                                    }
                                }
                            } catch (Exception ex) {

                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean isValid() {
        // Valid when the control is not required or a selection exists. The tick view is enabled
        // only while the control is invalid.
        boolean valid = (!required || selectedRadioIndex != -1) ? true : false;
        if (tvValueValid != null) {
            tvValueValid.setEnabled(!valid);
        }
        return valid;
    }

    /**
     * Stores the radio-specific listener; check changes in this class notify only the inherited
     * openItemInputControlListener.
     */
    public void setOpenItemRadioButtonListener(OpenItemRadioButtonListener listener) {
        this.openItemRadioButtonListener = listener;
    }
}
