/*
 * Settings-list entry that shows the add-documents row and, when tapped, opens
 * IdentityDocumentsFragment as a dialog on the parent fragment's child fragment manager.
 * onRegister returns true when AppData enables scanning, manual entry or a photo of the person
 * identifier, the same three flags the dialog checks to choose which add options to show.
 */
package com.galvanix.accesscontrol.modules.settings.options.identitydocuments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingAddIdentityDocumentsBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class IdentityDocumentsSetting extends Setting {
    /**
     * @param fragment Parent Fragment
     */
    public IdentityDocumentsSetting(Fragment fragment) {
        super(fragment);
    }

    /**
     * Inflates the row layout and wraps it in PersonIdentifierViewHolder, whose bind fills in the
     * description and routes taps to onClick.
     */
    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_add_identity_documents, parent, false);

        return new PersonIdentifierViewHolder(v);
    }

    @Override
    public String getTitle() {
        return "Add Personal Documentation";
    }

    /**
     * Shows the dialog under the tag Documents; a null fragment manager is recorded as an
     * exception instead of opening anything.
     */
    @Override
    public void onClick(View v) {

        // Display Documents
        if (getChildFragmentManager() != null) {
            IdentityDocumentsFragment identityDocumentsFragment = new IdentityDocumentsFragment();
            FragmentManager fragmentManager = getChildFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                identityDocumentsFragment.show(transaction, "Documents");
            }
        } else {
            Crashlytics.getInstance().log("Documents Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    @Override
    public boolean onRegister(AppData appData) {

        return (appData.getMobileAppScanPersonIdentifier() || appData.getMobileAppEnterPersonIdentifier() || appData.getMobileAppPhotoPersonIdentifier());
    }

    public class PersonIdentifierViewHolder extends SettingViewHolder {

        private final SettingAddIdentityDocumentsBinding binding;
        private final View _view;

        public PersonIdentifierViewHolder(View pinView) {
            super(pinView);
            _view = pinView;
            binding = SettingAddIdentityDocumentsBinding.bind(pinView);
        }

        @Override
        public void bind(Setting setting) {

            // Shows the stored personal identifier as the row description when one is set;
            // otherwise the layout's own text stays.
            if (!StringHelper.isNullOrEmpty(AppData.getInstance().getPersonalIdentifier())) {
                binding.description.setText(AppData.getInstance().getPersonalIdentifier());

            }

            // The Setting itself is the click listener, so a tap on the row arrives in onClick
            // above.
            _view.setOnClickListener(setting);
        }
    }
}
