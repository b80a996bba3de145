/*
 * Builds a form with one input control for each lookup item in the current work item's group, and
 * adds its own checks to validation and barcode entry. onCreate sets the layout, runs the base
 * setup and prepares an optional select-all button whose label and action come from the work
 * item's showSelectAll setting. onAttachedToWindow picks a control type for each lookup item and
 * configures it from the item's TagInfo. It then adds the control both to lin_repeater and to the
 * shared openitemControls list. validate, select-all, barcode routing and the duplicate-value
 * checks all walk that list. Each control's tag ends up holding its lookup item, and validate
 * depends on that.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemDateInput;
import com.galvanix.openitemsdk.controls.OpenItemDocumentScanControl;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemLookupItemControl;
import com.galvanix.openitemsdk.controls.OpenItemNumericInput;
import com.galvanix.openitemsdk.controls.OpenItemNumericLookup;
import com.galvanix.openitemsdk.controls.OpenItemPhotoControl;
import com.galvanix.openitemsdk.controls.OpenItemRadioButton;
import com.galvanix.openitemsdk.controls.OpenItemScanInputControl;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.EnumInputTypes;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.TagInfo;

import java.util.ArrayList;
import java.util.Objects;

public class LookupItemMultiSelectActivity extends ScanBaseActivity {
    /**
     * Container that receives the generated controls; it is looked up again each time
     * onAttachedToWindow runs.
     */
    protected LinearLayout lin_repeater;
    /**
     * Lookup items loaded for the current work item's group name; each item produces exactly one
     * control.
     */
    protected ArrayList<IDisplayItem> arrLookupItems;
    protected ArrayList<OpenItemRadioButton> radioButtons;
    /**
     * Wrapper around the select-all button; it is hidden when showSelectAll is null or empty.
     */
    protected RelativeLayout layout_button_select_all;
    protected Button button_select_all;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TAG is set first so the log calls in the try blocks below report this class name.
        TAG = "LookupItemMultiSelectActivity";
        try {
            // Each setup step has its own try block, so a failure here still lets super.onCreate
            // and the select-all setup run.
            setContentView(R.layout.activity_lookup_item_multi_select);
        } catch (Exception e) {
            Log.e(TAG, "onCreate", e);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
        }
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            Log.e(TAG, "onCreate", e);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");
        }
        try {
            layout_button_select_all = this.findViewById(R.id.layout_button_selectall);
            // With no current work item, or no wrapper view in the layout, the wrapper keeps
            // whatever visibility the layout gives it.
            if (layout_button_select_all != null && OpenItemData.getInstance().currentWorkItem != null) {
                if (StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.showSelectAll())) {
                    layout_button_select_all.setVisibility(View.GONE);
                } else {
                    layout_button_select_all.setVisibility(View.VISIBLE);
                    button_select_all = this.findViewById(R.id.button_selectall);
                    if (button_select_all != null) {
                        // "true" or "yes" (any case) fills the {Select} placeholder with YES and
                        // "no" fills it with NO. Any other non-empty value leaves the label as it
                        // is but still wires the click.
                        if ("true".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.showSelectAll()) || "yes".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.showSelectAll())) {
                            button_select_all.setText(button_select_all.getText().toString().replace("{Select}", "YES"));
                        } else if ("no".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.showSelectAll())) {
                            button_select_all.setText(button_select_all.getText().toString().replace("{Select}", "NO"));
                        }
                        button_select_all.setOnClickListener(view -> {
                            onSelectAllClick();
                        });
                    }

                }
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * Sets every radio control in openitemControls to "Yes" or "No", using the same showSelectAll
     * mapping as the button label. Other values leave the radios untouched but still play the
     * valid beep. Any exception goes to ExceptionHelper.
     */
    protected void onSelectAllClick() {
        try {
            for (View view : openitemControls) {
                if (view instanceof OpenItemRadioButton) {
                    if ("true".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.showSelectAll()) || "yes".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.showSelectAll())) {
                        ((OpenItemRadioButton) view).selectedRadioWithText("Yes");
                    } else if ("no".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.showSelectAll())) {
                        ((OpenItemRadioButton) view).selectedRadioWithText("No");
                    }
                }
            }
            this.playValidBeep();
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    @Override
    protected boolean validate() {
        // The base validation runs first; the per-item warning check only runs when it passed and
        // the control list exists.
        boolean isValid = super.validate();
        if (!isValid || openitemControls == null) {
            return isValid;
        }
        for (View view : openitemControls) {
            // Controls with no tag, or with a tag that is not a LookupItemContract, are skipped.
            // onAttachedToWindow sets each generated control's tag to its lookup item, so those
            // controls are the ones checked here.
            if (view.getTag() == null)
                continue;
            Object tag = view.getTag();
            if (!(tag instanceof LookupItemContract))
                continue;
            LookupItemContract lookupItem = (LookupItemContract) tag;

            // Only items whose TagInfo carries a non-empty warning text take part in this check.
            if (lookupItem.getTagInfo() == null || StringHelper.isNullOrEmpty(lookupItem.getTagInfo().warning)) {
                continue;
            }

            // A radio item with a warning fails unless its value is "Yes" (any case). For example,
            // "No" shows the warning dialog and returns false at the first such item, so later
            // items are not checked. The cast relies on radio items having been built as
            // OpenItemRadioButton in onAttachedToWindow.
            if (lookupItem.isRadioButton() && !"Yes".equalsIgnoreCase(((OpenItemRadioButton) view).getValue().toString())) {
                handleValidationWarning(lookupItem);
                return false;
            }
        }
        return isValid;
    }

    /**
     * Shows the item's warning with {Name} replaced by the item name. The positive button only
     * closes the dialog so the user can correct the answer. The neutral button appears only when
     * allowValidationBypass is true: it records the warning on the work item and continues through
     * overrideValidationAndKeepProgress. The negative button records the warning and cancels the
     * work item, discarding progress.
     */
    protected void handleValidationWarning(LookupItemContract lookupItem) {
        String warningText = lookupItem.getTagInfo().warning.replace("{Name}", lookupItem.realmGet$Name());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.warning));
        builder.setMessage(warningText);
        builder.setPositiveButton(getString(R.string.corect), (dialog, which) -> dialog.dismiss());

        if (OpenItemData.getInstance().currentWorkItem != null) {
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                if (OpenItemData.getInstance().currentWorkItem.workItemListItem.allowValidationBypass()) {
                    builder.setNeutralButton(getString(R.string.override_and_submit), (dialog, which) -> {
                        dialog.dismiss();
                        OpenItemData.getInstance().currentWorkItem.appendValidationMessage(warningText);
                        overrideValidationAndKeepProgress();
                    });
                }
            }
        }

        // The reject label is the reject string followed by the text currently shown in the work
        // item title view.
        builder.setNegativeButton(getString(R.string.reject) + tvWorkItemTitle.getText().toString(), (dialog, which) -> {
            dialog.dismiss();
            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage(warningText);
            }
            cancelWorkItemAndDiscardProgress();
        });
        builder.show();
    }

    @Override
    public void onAttachedToWindow() {
        // The base class attaches first; control building runs afterwards inside its own try
        // block.
        super.onAttachedToWindow();
        try {
            // The list is created only when null, so controls already present are kept and the new
            // ones are appended.
            if (openitemControls == null) {
                openitemControls = new ArrayList<View>();
            }
            lin_repeater = this.findViewById(R.id.lin_repeater);
            if (lin_repeater != null && OpenItemData.getInstance().currentWorkItem != null) {
                this.radioButtons = new ArrayList<OpenItemRadioButton>();
                // Items are fetched by the work item's group name. The same name is stored in the
                // work item's additional data under "LookupItem_GroupName".
                this.arrLookupItems = RealmHelper.findLookupItemsByGroupName(OpenItemData.getInstance().currentWorkItem.workItemListItem.groupName());
                OpenItemData.getInstance().currentWorkItem.appendAdditionalData("LookupItem_GroupName", OpenItemData.getInstance().currentWorkItem.workItemListItem.groupName());
                for (IDisplayItem iDisplayItem : arrLookupItems) {
                    final int required_height = UIHelper.dpToPx(100);
                    LookupItemContract lookupItem = (LookupItemContract) iDisplayItem;
                    TagInfo tagInfo = lookupItem.getTagInfo();
                    OpenItemInputControl control = null;
                    // The predicates are tested in order: radio, lookup picker, date, numeric
                    // lookup, numeric input, scan, photo, document scan. The first match decides
                    // the control type, and a plain OpenItemInputControl is used when none match.
                    if (lookupItem.isRadioButton()) {
                        OpenItemRadioButton ctl = new OpenItemRadioButton(lin_repeater.getContext(), null);
                        // Radio options are the names of the lookup items in the TagInfo group.
                        // Without a group name, the yes/no string array resource is used.
                        if (tagInfo != null && !StringHelper.isNullOrEmpty(tagInfo.groupName)) {
                            String[] options = RealmHelper.findLookupItemNamesByGroupName(tagInfo.groupName);
                            control = ctl;
                            ctl.setOptions(lin_repeater.getContext(), options);
                        } else {
                            String[] options = getResources().getStringArray(R.array.radio_yes_no);
                            control = ctl;
                            ctl.setOptions(lin_repeater.getContext(), options);
                        }
                        if (tagInfo != null) {

                            ctl.setBadge(tagInfo.badgevalue, tagInfo.badgecolor);
                            if (tagInfo.showPhoto != null) {
                                int photo_height = UIHelper.dpToPx(20);
                            }
                            if (!StringHelper.isNullOrEmpty(tagInfo.photoUrl)) {
                                ctl.name = iDisplayItem._id();
                                ctl.setPhotoUrl(tagInfo.photoUrl);
                            }
                            // A show/hide rule is set only when both assertValue and
                            // onAssertShowHide are non-empty. Each target is qualified with this
                            // item's group name: "A,B" in group G becomes "A:G,B:G", and a single
                            // "A" becomes "A:G".
                            if (!StringHelper.isNullOrEmpty(tagInfo.assertValue) && !StringHelper.isNullOrEmpty(tagInfo.onAssertShowHide))
                            {
                                ctl.showCondition = tagInfo.assertValue;
                                String[] showHide = tagInfo.onAssertShowHide.split(",");
                                if (showHide.length > 1) {
                                    ctl.showHide = "";
                                    Stream.of(showHide)
                                            .forEach(k -> {
                                                ctl.showHide +=  k + ":" + lookupItem.realmGet$GroupName() + ",";
                                            });
                                    // Drops the trailing comma that the last loop iteration
                                    // appended.
                                    ctl.showHide = ctl.showHide.substring(0, ctl.showHide.length() - 1);
                                } else {
                                    ctl.showHide = tagInfo.onAssertShowHide + ":" + lookupItem.realmGet$GroupName();
                                }
                            }
                        }
                    } else if (lookupItem.isLookupItemControl()) {
                        OpenItemLookupItemControl ctl = new OpenItemLookupItemControl(lin_repeater.getContext(), null);
                        control = ctl;
                        ctl.setOpenItemLookupItemControlListener(this);
                        // The picker searches the group named in the item's TagInfo, and selection
                        // events come back to this activity.
                        ctl.groupName = lookupItem.getTagInfo().groupName;
                    } else if (lookupItem.isDateInput()) {
                        OpenItemDateInput ctl = new OpenItemDateInput(lin_repeater.getContext(), null);
                        control = ctl;
                        if (tagInfo != null) {
                            ctl.setBadge(tagInfo.badgevalue, tagInfo.badgecolor);
                        }
                    } else if (lookupItem.isNumericLookup()) {
                        OpenItemNumericLookup ctl = new OpenItemNumericLookup(lin_repeater.getContext(), null);
                        control = ctl;
                        // Numeric lookup takes the item's min and max input as they are; numeric
                        // input below narrows them to int with a cast.
                        ctl.quantityMin = lookupItem.minInput();
                        ctl.quantityMax = lookupItem.maxInput();
                        if (tagInfo != null) {
                            ctl.setBadge(tagInfo.badgevalue, tagInfo.badgecolor);
                        }
                    } else if (lookupItem.isNumericInput()) {
                        OpenItemNumericInput ctl = new OpenItemNumericInput(lin_repeater.getContext(), null);
                        control = ctl;
                        ctl.minInput = (int) lookupItem.minInput();
                        ctl.maxInput = (int) lookupItem.maxInput();
                    } else if (lookupItem.isScanInputControl()) {
                        OpenItemScanInputControl ctl = new OpenItemScanInputControl(lin_repeater.getContext(), null);
                        control = ctl;
                        ctl.setPhotoPlaceHolderResource(R.drawable.barcode_color);
                        ctl.setOpenItemScanControlListener(this);

                        // Scan controls never require or show a photo. Photo and document controls
                        // take their required flag from the item.
                        ctl.photoRequired = false;
                        ctl.showPhoto = false;

                    } else if (lookupItem.isPhotoControl()) {
                        OpenItemPhotoControl ctl = new OpenItemPhotoControl(lin_repeater.getContext(), null);
                        control = ctl;
                        ctl.setOpenItemPhotoControlListener(this);

                        ctl.photoRequired = lookupItem.isRequired();
                        ctl.showPhoto = true;
                        UIHelper.dpToPx(30);

                    } else if (lookupItem.isDocumentScanControl()) {
                        OpenItemDocumentScanControl ctl = new OpenItemDocumentScanControl(lin_repeater.getContext(), null);
                        control = ctl;
                        ctl.setOpenItemDocumentScanControlListener(this);

                        ctl.documentRequired = lookupItem.isRequired();
                        ctl.showDocument = true;
                        UIHelper.dpToPx(30);

                    } else {
                        control = new OpenItemInputControl(lin_repeater.getContext(), null);
                    }
                    // The tag first holds the item code and is replaced by the item itself once
                    // configuration is done. Code that reads tags after attachment, such as
                    // validate, sees the lookup item.
                    control.setTag(lookupItem.realmGet$Code());
                    control.valueLabel = iDisplayItem._display();
                    control.name = iDisplayItem._id();
                    control.required = lookupItem.isRequired();
                    control.readonly = lookupItem.isReadOnly();

                    // Every control reports value changes to this activity, where
                    // onOpenItemInputControlValueChanged applies the duplicate check before the
                    // base handling.
                    control.setOpenItemInputControlListener(this);
                    if (control.tvValueLabel != null) {
                        control.tvValueLabel.setMinWidth(250);
                    }
                    if (tagInfo != null) {
                        control.regex = tagInfo.regex;
                        if (!StringHelper.isNullOrEmpty(tagInfo.validationMessage)) {
                            control.validation = tagInfo.validationMessage;
                        }
                        // Only an explicit false hides the control; null or true leaves it
                        // visible.
                        if (tagInfo.visible != null) {
                            if (tagInfo.visible == false) {
                                control.setVisibility(View.GONE);
                            }
                        }
                        if (tagInfo.textHeight > 0) {
                            control.setTextHeight(tagInfo.textHeight);
                        }
                        // The control's input type is replaced only when TagInfo asks for
                        // something other than TEXT.
                        if (tagInfo.getEnumInputType() != EnumInputTypes.TEXT) {
                            control.inputType = tagInfo.getEnumInputType();
                        }
                        if (tagInfo.maxLength > 0) {
                            control.setMaxLength(tagInfo.maxLength);
                        }
                    }
                    // Each control is laid out at full width with its height wrapping its content.
                    if (tagInfo != null && tagInfo.textHeight > 100) {
                        lin_repeater.addView(control, new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else {
                        lin_repeater.addView(control, new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));

                    }
                    control.requestLayout();
                    control.setTag(iDisplayItem);
                    // Adding the control here makes it visible to validate, select-all, barcode
                    // routing and the duplicate lookups.
                    openitemControls.add(control);
                }
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * Looks up the label of the first control whose value equals the input, considering every
     * control.
     */
    protected String getControlTitleForBarcode(String input) {
        return getControlTitleForBarcode(input, null);
    }

    /**
     * Compares the input, ignoring case, with each OpenItemInputControl except exclude. It returns
     * that control's valueLabel, or its name when the label is empty. It returns "" for empty
     * input or no match. For example, input "ab12" against a control holding "AB12" with label
     * "Pallet" returns "Pallet".
     */
    private String getControlTitleForBarcode(String input, View exclude) {
        if (StringHelper.isNullOrEmpty(input)) {
            return "";
        }
        if (openitemControls != null) {
            for (View view : openitemControls) {
                if (view != exclude && view instanceof OpenItemInputControl) {
                    OpenItemInputControl control = (OpenItemInputControl) view;
                    if (control.getValue() == null)
                        continue;
                    if (!input.equalsIgnoreCase(control.getValue().toString())) {
                        continue;
                    }
                    String title = control.valueLabel;
                    if (StringHelper.isNullOrEmpty(title)) {
                        title = control.name;
                    }
                    return title;
                }
            }
        }
        return "";
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] source, String input) {
        super.BarcodeProcessGeneric(source, input);
        String controlTitleForBarcode = "";
        // The title is looked up before the input is placed anywhere, so a match means some
        // control already holds this value.
        controlTitleForBarcode = getControlTitleForBarcode(input);
        // The checkpoint check comes before the uniqueness check, so a checkpoint barcode always
        // gets the checkpoint message.
        if (RealmHelper.findCheckPointByBarcode(input) != null) {
            playErrorBeep();
            DialogHelper.showAlertDialog(getContext(), "Validation", input + " is a checkpoint, can not be scanned here.");
            return;
        }
        if (OpenItemData.getInstance().currentWorkItem != null) {
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                {
                    if (OpenItemData.getInstance().currentWorkItem.workItemListItem.enforceUniqueBarcodes()) {
                        if (!StringHelper.isNullOrEmpty(controlTitleForBarcode)) {
                            playErrorBeep();
                            String msg = input + " already scanned for  " + controlTitleForBarcode;
                            // A duplicate is logged twice in the work item's scan items and shown
                            // in a dialog. The method then returns without changing any control.
                            OpenItemData.getInstance().currentWorkItem.addScanItem("EnforceUniqueBarcodes", "Scan Validation", msg, 0, 0);
                            DialogHelper.showAlertDialog(getContext(), "Validation", msg);
                            if (OpenItemData.getInstance().currentWorkItem != null) {
                                OpenItemData.getInstance().currentWorkItem.addScanItem("Input Validation", msg, "Dialog shown", 0, 0);
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Only inputs of 4 to 99 characters are routed; a 3-character code is ignored here after
        // the checks above.
        if (openitemControls != null && !StringHelper.isNullOrEmpty(input) && input.length() > 3 && input.length() < 100) {
            // put the scanned value into the focused control and move focus to the next one
            boolean input_set = false;
            for (View view : openitemControls) {
                if (view instanceof OpenItemInputControl) {
                    OpenItemInputControl control = (OpenItemInputControl) view;
                    // After the focused control takes the value, the next OpenItemInputControl in
                    // list order gets focus and the loop stops. If the focused control is the last
                    // one, focus stays where it is.
                    if (input_set) {
                        control.setFocus();
                        break;
                    }
                    if (control.hasFocus()) {
                        control.setValue(input);

                        // An invalid value is still kept in the control; only the invalid sound
                        // plays.
                        if (!control.isValid()) {
                            playInValid();
                        }
                        input_set = true;
                    }

                }
            }
        }
    }

    @Override
    public void onNfcDisabled() {

    }

    @Override
    public void onOpenItemInputControlValueChanged(OpenItemInputControl sender, Object value, boolean valid) {
        String controlTitleForBarcode = "";
        controlTitleForBarcode = getControlTitleForBarcode(String.valueOf(value), sender);
        if (sender != null) {
            if (sender instanceof OpenItemScanInputControl) {
                if (OpenItemData.getInstance().currentWorkItem != null) {
                    if (OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                        {
                            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.enforceUniqueBarcodes()) {
                                if (!StringHelper.isNullOrEmpty(sender.valueLabel)) {
                                    if (!StringHelper.isNullOrEmpty(controlTitleForBarcode)) {
                                        // A match whose label equals the sender's label counts as
                                        // the same field, so no error is raised.
                                        if (Objects.equals(sender.valueLabel, controlTitleForBarcode)) {

                                        } else {
                                            playErrorBeep();
                                            String msg = value + " already entered for  " + controlTitleForBarcode;
                                            DialogHelper.showAlertDialog(getContext(), "Validation", msg);
                                            OpenItemData.getInstance().currentWorkItem.addScanItem("EnforceUniqueBarcodes", "Manual Input Validation", msg, 0, 0);

                                            if (OpenItemData.getInstance().currentWorkItem != null) {
                                                OpenItemData.getInstance().currentWorkItem.addScanItem("Input Validation", msg, "Dialog shown", 0, 0);
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        super.onOpenItemInputControlValueChanged(sender, value, valid);
    }

    @Override
    protected void commitWorkItem() {
        super.commitWorkItem();
    }
}
