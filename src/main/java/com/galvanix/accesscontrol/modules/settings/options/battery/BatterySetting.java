/*
 * Adds a read-only battery row that is offered only to guard users and shows the charge percentage
 * from the Battery object passed in at construction. The percentage is read again on every bind,
 * so it is only as fresh as the last time the list rebinds this row.
 */
package com.galvanix.accesscontrol.modules.settings.options.battery;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingBatteryBinding;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.accesscontrol.utils.Battery;

public class BatterySetting extends Setting {
  private static final String TAG = "BatterySetting";

  private final Battery mBattery;

  @Override
  public boolean onRegister(AppData appData) {
    return appData.isGuard();
  }

  @Override
  public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_battery, parent, false);
    return new DetailsViewHolder(view);
  }

  public BatterySetting(Fragment fragment, Battery battery) {
    super(fragment);
    mBattery = battery;
  }

  @Override
  public String getTitle() {
    return "Battery Status";
  }

  @Override
  public void onClick(View v) {

  }

  public class DetailsViewHolder extends SettingViewHolder {
    private final SettingBatteryBinding binding;

    public DetailsViewHolder(View view) {
      super(view);
      binding = SettingBatteryBinding.bind(view);
    }

    @Override
    public void bind(Setting item) {
      // The percentage is turned into text by concatenating it to an empty string before it is
      // displayed.
      String online = String.format("" + mBattery.getBatteryPercentage());
      Log.d(TAG, "Battery Percentage: ");
      // Passing the setting itself as the click listener sends row taps to onClick, which does
      // nothing for this row.
      binding.getRoot().setOnClickListener(item);
      binding.tvDetails.setText(online);
    }
  }
}
