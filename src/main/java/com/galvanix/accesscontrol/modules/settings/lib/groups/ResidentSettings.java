/*
 * Assembles the resident settings list in a fixed order, with some entries added only under
 * conditions. As part of building it, the constructor may show a dialog that prompts once for a
 * missing identity document or an indemnity form. The prompt flags in AppData are set before any
 * dialog appears, so each prompt is offered at most once, even when the user picks Later. Because
 * the dialogs use fragment.getActivity(), building this group can cause UI side effects.
 */
package com.galvanix.accesscontrol.modules.settings.lib.groups;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.lib.ISettingsGroup;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.accesspoints.AccessPointsSetting;
import com.galvanix.accesscontrol.modules.settings.options.assets.AssetSetting;
import com.galvanix.accesscontrol.modules.settings.options.autotrigger.AutoTriggerSetting;
import com.galvanix.accesscontrol.modules.settings.options.checkpointAccess.CheckpointAccessSetting;
import com.galvanix.accesscontrol.modules.settings.options.email.EmailSetting;
import com.galvanix.accesscontrol.modules.settings.options.identitydocuments.IdentityDocumentsSetting;
import com.galvanix.accesscontrol.modules.settings.options.indemnity.IndemnitySetting;
import com.galvanix.accesscontrol.modules.settings.options.location.LocationSetting;
import com.galvanix.accesscontrol.modules.settings.options.medicalscheme.MedicalSchemeSetting;
import com.galvanix.accesscontrol.modules.settings.options.passcode.PasscodeSetting;
import com.galvanix.accesscontrol.modules.settings.options.vaccination_certificate.VaccinationSetting;
import com.galvanix.accesscontrol.modules.settings.options.vehicle.VehicleSetting;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.List;

public class ResidentSettings implements ISettingsGroup {

    private final List<Setting> mSettings;

    /**
     * Uses the given list directly, so addSetting writes into the caller's list.
     */
    public ResidentSettings(final List<Setting> settings) {
        mSettings = settings;
    }

    public ResidentSettings(final Fragment fragment) {
        mSettings = new ArrayList<>();

        this.addSetting(new PasscodeSetting(fragment));
        this.addSetting(new AutoTriggerSetting(fragment));
        this.addSetting(new LocationSetting(fragment));
        this.addSetting(new AccessPointsSetting(fragment));
        this.addSetting(new VehicleSetting(fragment));
        //only show if hosts golf carts
        if (LookupItemRepository.LookUpHasMajorCategories("GolfCart"))
            this.addSetting(new AssetSetting(fragment, "GolfCart"));
        //only show if hosts boats
        if (LookupItemRepository.LookUpHasMajorCategories("Boat"))
            this.addSetting(new AssetSetting(fragment, "Boat"));
        //only show if hosts Pets
        if (LookupItemRepository.LookUpHasMajorCategories("Pet"))
            this.addSetting(new AssetSetting(fragment, "Pet"));

        //only Resident, not on Guard Profile
        if (AppData.getInstance().getIsRegistered() && (!AppData.getInstance().isGuard() || AppData.getInstance().isCompliance())) {
            this.addSetting(new EmailSetting(fragment));
        }

        IdentityDocumentsSetting identityDocumentsSetting = new IdentityDocumentsSetting(fragment);
        this.addSetting(identityDocumentsSetting);

        // The indemnity setting is always created but listed only when an indemnity URL is set;
        // the indemnity prompt below needs that same URL.
        IndemnitySetting indemnitySetting = new IndemnitySetting(fragment);
        if (!StringHelper.isNullOrEmpty(AppData.getInstance().getBiometricAccessIndemnityUrl()))
            this.addSetting(indemnitySetting);

        // Both flags are read before either prompt runs, and the else-if lets at most one prompt
        // fire per construction, with identity documents taking precedence.
        boolean hasPromptedForIdentityDocuments = AppData.getInstance().getHasPromptedForIdentityDocuments();
        boolean hasPromptedForIndemnity = AppData.getInstance().getHasPromptedForIndemnity();
        this.addSetting(new CheckpointAccessSetting(fragment));

        // Prompts for identity documents when self-enrolment needs a person identifier, none is
        // stored, and this prompt has not been shown before.
        if (AppData.getInstance().getMobileAppFacialSelfEnrolRequirePersonIdentifier() && StringHelper.isNullOrEmpty(AppData.getInstance().getPersonalIdentifier()) && !hasPromptedForIdentityDocuments) {
            // Setting the flag first means choosing Later, or failing to show the dialog, still
            // counts as having been prompted.
            AppData.getInstance().setHasPromptedForIdentityDocuments(true);
            try {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getActivity());
                alertDialogBuilder
                        .setMessage("You are required to link your identification to your profile. You will now be redirected")
                        .setPositiveButton("Continue", (dialog, which) -> {
                            // Continue opens the identity documents setting by calling its onClick
                            // with a null view.
                            identityDocumentsSetting.onClick(null);
                        })
                        .setNegativeButton("Later", (dialog, which) -> {
                            dialog.dismiss();
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } catch (Exception exception) {
                Crashlytics.getInstance().recordException(exception);

                identityDocumentsSetting.onClick(null);
            }
        } else if (AppData.getInstance().getMobileAppFacialSelfEnrolRequirePersonIdentifier() && !StringHelper.isNullOrEmpty(AppData.getInstance().getBiometricAccessIndemnityUrl()) && !AppData.getInstance().getBiometricAccessIndemnityUrl().endsWith(".pdf") && !hasPromptedForIndemnity) {
            AppData.getInstance().setHasPromptedForIndemnity(true);
            try {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getActivity());
                alertDialogBuilder
                        .setMessage("You are required to complete an indemnity form. You will now be redirected")
                        .setPositiveButton("Continue", (dialog, which) -> {
                            indemnitySetting.onClick(null);
                        })
                        .setNegativeButton("Later", (dialog, which) -> {
                            dialog.dismiss();
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } catch (Exception exception) {
                Crashlytics.getInstance().recordException(exception);

                indemnitySetting.onClick(null);
            }
        }

        // Vaccination and medical scheme are always the last two entries.
        this.addSetting(new VaccinationSetting(fragment));
        this.addSetting(new MedicalSchemeSetting(fragment));
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public List<Setting> getSettings() {
        return mSettings;
    }

    @Override
    public ISettingsGroup addSetting(int index, Setting setting) {
        mSettings.add(index, setting);
        return this;
    }

    @Override
    public ISettingsGroup addSetting(Setting setting) {
        mSettings.add(setting);
        return this;
    }

    public ResidentSettings setOnDismissListener() {
        return this;
    }
}
