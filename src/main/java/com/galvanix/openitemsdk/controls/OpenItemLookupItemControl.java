/*
 * A lookup variant of the input control whose value is a selected LookupItemContract rather than
 * typed text. Tapping the value view asks the lookup listener to start a selection. The host then
 * passes the result to selectLookupItemCompleted, which reads the chosen item from the intent and
 * shows it through setDisplayItem. setDisplayItem also clears the invalid indicator and notifies
 * the base listener.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;

public class OpenItemLookupItemControl extends OpenItemInputControl {


    public String groupName;
    public OpenItemLookupItemControlListener openItemLookupItemControlListener;

    public interface OpenItemLookupItemControlListener extends OpenItemInputControlListener {

        void onOpenItemLookupItemControlSelectClicked(OpenItemLookupItemControl openItemLookupItemControl);
    }

    public void setOpenItemLookupItemControlListener(OpenItemLookupItemControlListener openItemLookupItemControlListener) {
        this.openItemLookupItemControlListener = openItemLookupItemControlListener;
    }

    public LookupItemContract selectedLookupItem;
    /**
     * Null until an item is chosen; getValueAsString turns that null into an empty string.
     */
    @Override
    public Object getValue() {
        return selectedLookupItem;
    }


    /**
     * groupname is read after super() has already inflated the layout through the overridden init.
     * A {PrincipalID} placeholder is replaced with the current principal ID, so
     * "Items_{PrincipalID}" with ID 42 becomes "Items_42".
     */
    public OpenItemLookupItemControl(Context context, AttributeSet attrs) {
        super(context, attrs);

        self = this;

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.OpenItemInputControl,
                0, 0);

        groupName= a.getString(R.styleable.OpenItemInputControl_groupname);

        if (!StringHelper.isNullOrEmpty(groupName)) {
            if (groupName.contains("{PrincipalID}")) {
                groupName = groupName.replace("{PrincipalID}", OpenItemData.getInstance().getPrincipalID());
            }
        }

        a.recycle();
    }

    /**
     * Inflates the lookup layout and, unlike the base init, does not call applyTextHeight before
     * initAfterInflate.
     */
    @Override
    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View controlView = inflater.inflate(R.layout.openitem_lookup, this, true);

        tvValue = (TextView)controlView.findViewById(R.id.tv_value);
        tvValueLabel = (TextView)controlView.findViewById(R.id.tv_value_label);
        tvValueValid = (TextView)controlView.findViewById(R.id.tv_value_tick);

        initAfterInflate();
    }


    @Override
    public void initAfterInflate() {
        super.initAfterInflate();

        // Replaced on each initAfterInflate run, so reattaching does not add a second handler.
        tvValue.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                selectLookupItem();
            }
        });


    }

    @Override
    public void updateValidity() {
        super.updateValidity();
    }

    public String getSelectedItemCode() {
        if (selectedLookupItem == null) {
            return null;
        }

        return selectedLookupItem.realmGet$Code();
    }

    /**
     * Changes the existing item in place when there is one, so any other holder of that reference
     * sees the new code and name.
     */
    public void setDisplayItem(String code, String name) {

        if (selectedLookupItem == null)
        {
            selectedLookupItem = new LookupItemContract();
        }

        selectedLookupItem.realmSet$Code(code);
        selectedLookupItem.realmSet$Name(name);

        setDisplayItem(selectedLookupItem);
    }

    public void setDisplayItem(LookupItemContract lookupItem) {

        selectedLookupItem = lookupItem;

        if (selectedLookupItem != null) {
            tvValue.setText(selectedLookupItem._display());
        }

        // Runs after setText, whose watcher call has already recomputed validity, so the indicator
        // ends up disabled even when lookupItem is null.
        tvValueValid.setEnabled(false);

        if (openItemInputControlListener != null) {
            openItemInputControlListener.onOpenItemInputControlValueChanged(self, self.getValue(), true);
        }

    }



    /**
     * requestCode and resultCode are not checked: any intent carrying PROPERTY_SELECTED replaces
     * the selection, while a null intent or a missing extra leaves it unchanged.
     */
    public void selectLookupItemCompleted(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {

                LookupItemContract lookupItem = (LookupItemContract)data.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);

                selectedLookupItem = lookupItem;

                setDisplayItem(selectedLookupItem);
            }
        }
    }




    /**
     * The cast holds because self is set to this instance in the constructor.
     */
    private void selectLookupItem() {
        if (openItemLookupItemControlListener != null) {
            openItemLookupItemControlListener.onOpenItemLookupItemControlSelectClicked((OpenItemLookupItemControl) self);
        }
    }


}
