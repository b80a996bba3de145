/*
 * Settings row for notification preferences. Its view holder shows the title and a detail line
 * read fresh from a Datasource, and tapping the row opens NotificationPreferencesFragment as a
 * dialog through the parent's child fragment manager. onRegister decides whether the row is
 * offered at all, using the user's role, registration state and the package name from the SDK
 * context. setSource must run before the row is bound, since binding reads the source.
 */
package com.galvanix.accesscontrol.modules.settings.options.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingAdvancedBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.accesscontrol.modules.settings.utils.Datasource;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class AdvancedSetting extends Setting {
  private final String title;
  private int icon;
  private Datasource src;

  public AdvancedSetting(Fragment parent, String title) {
    super(parent);
    this.title = title;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.setting_advanced, parent, false);
    return new AdvancedViewHolder(view);
  }

  /**
   * Refreshes the source as soon as it is attached and returns this, so calls can be chained after
   * construction.
   */
  public Setting setSource(Datasource src) {
    this.src = src;
    src.refresh();
    return this;
  }

  /**
   * Refreshes on every call, so each rebind of the row shows current data rather than what was
   * loaded in setSource.
   */
  public String getData() {
    src.refresh();
    return src.getData();
  }

  public Setting setIcon(int icon) {
    this.icon = icon;
    return this;
  }

  public int getIcon() {
    return icon;
  }

  @Override
  public void onClick(View view) {
    // Without a child fragment manager the dialog cannot be shown, so the click is reported to the
    // crash log instead.
    if (getChildFragmentManager() != null) {
      NotificationPreferencesFragment fragment = new NotificationPreferencesFragment();
      // Passes on the inherited dismiss listener so the owning Setting hears when the dialog
      // closes.
      fragment.setOnDismissListener(mOnDismissListener);
      FragmentManager fragmentManager = getChildFragmentManager();
      if (fragmentManager != null) {
        fragment.show(fragmentManager.beginTransaction(), "Notifications");
      }
    } else {
      Crashlytics.getInstance().log("Notifications Settings Click...");
      Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
    }
  }

  @Override
  public boolean onRegister(AppData data) {
    // Example: a guard with compliance set passes this check, while a guard without it hides the
    // row.
    if (data.isGuard() && !data.isCompliance()) return false;
    if (!data.getIsRegistered()) return false;
    return !"za.co.cloudsell.smartaccess".equalsIgnoreCase(OpenItemSDK.getContext().getPackageName());
  }

  public class AdvancedViewHolder extends SettingViewHolder {
    private final SettingAdvancedBinding binding;

    public AdvancedViewHolder(View itemView) {
      super(itemView);
      binding = SettingAdvancedBinding.bind(itemView);
    }

    @Override
    public void bind(Setting setting) {
      AdvancedSetting s = (AdvancedSetting) setting;
      binding.tvTitle.setText(s.getTitle());
      binding.tvDetail.setText(s.getData().trim());
      binding.getRoot().setOnClickListener(s);
    }
  }
}
