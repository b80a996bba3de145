/*
 * Settings row that shows OIIDFragment inside the parent's child fragment manager once the user
 * passes authentication. onClick starts AuthHelper's authentication only when the remote-scan
 * passcode is mandatory. Success calls onAuthentication, which swaps the fragment into
 * R.id.container, and an authentication error shows a snack bar on the activity's content view.
 * onRegister returns false for every AppData.
 */
package com.galvanix.accesscontrol.modules.settings.options.oiid;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

public class OIIDSetting extends Setting {

  public static final String TAG = "OIIDSetting";

  public OIIDSetting(Fragment parent) {
    super(parent);
  }

  @Override
  public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_oiid, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public boolean onRegister(AppData data) {
    return false;
  }

  @Override
  public String getTitle() {
    // The tag constant doubles as the row title.
    return TAG;
  }

  @Override
  public void onClick(View view) {
    try {
      if (AppData.getInstance().getRemoteScanPasscodeMandatory()) {
        AuthHelper.AuthenticationCallbacks authenticationCallbacks = new AuthHelper.AuthenticationCallbacks() {
          @Override
          public void onAuthenticationComplete(boolean isAuthenticated) {
            if (isAuthenticated) {
              onAuthentication();
            }
          }
          @Override
          public void onAuthenticationError(Exception ex) {
            // The activity may be gone by the time the callback runs, so the snack bar is shown
            // only on a live activity, on the first child of its content view.
            if (!UIHelper.isFinishingOrNull(getActivity())) {
              ViewGroup viewGroup = getActivity().findViewById(android.R.id.content);
              View view = viewGroup.getChildAt(0);
              if (null != view) {
                SnackBarHelper.showExceptionSnackBar(view, "Authentication Failed");
              }
            }
          }
        };
        // Runs with the owning fragment; the outcome arrives through the callbacks above.
        AuthHelper.launchAuthenticationProcess(getFragment(), authenticationCallbacks);
      }
    } catch (Exception ex) {
      Log.e(TAG, "Exception: Error Authenticating - " + ex.toString());
      Crashlytics.getInstance().recordException(ex);
    }
  }


  public void onAuthentication() {
    //Create View
    if (getChildFragmentManager() != null) {
      // Adding to the back stack under TAG lets Back return from the QR screen, and
      // commitAllowingStateLoss lets the commit go through even after the host has saved its
      // state.
      getChildFragmentManager().beginTransaction().replace(R.id.container, new OIIDFragment()).addToBackStack(TAG).commitAllowingStateLoss();
    } else {
      Crashlytics.getInstance().log("On OIID Settings Click...");
      Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
    }
  }

  class ViewHolder extends SettingViewHolder {
    CardView container;

    public ViewHolder(View itemView) {
      super(itemView);
      container = itemView.findViewById(R.id.card_settings_option);
    }

    @Override
    public void bind(Setting setting) {

      // The setting passed in is ignored; the card always forwards clicks to this outer
      // OIIDSetting.
      container.setOnClickListener(view1 -> OIIDSetting.this.onClick(view1));
    }
  }
}
