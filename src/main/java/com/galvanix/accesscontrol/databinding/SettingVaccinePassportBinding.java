/*
 * Binds the setting_vaccine_passport layout, a LinearLayout root exposed as lSetting, with two
 * MaterialButtons, a header and a subtitle text. The inflate overloads build the tree and hand its
 * root to bind, which casts it. bind then resolves materialButton, materialButton2,
 * tvSettingsHeader and tvSubtitle in that order. It returns one instance with all four, or throws
 * a NullPointerException naming the first absent id.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class SettingVaccinePassportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout lSetting;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final MaterialButton materialButton2;

  @NonNull
  public final TextView tvSettingsHeader;

  @NonNull
  public final TextView tvSubtitle;

  private SettingVaccinePassportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lSetting, @NonNull MaterialButton materialButton,
      @NonNull MaterialButton materialButton2, @NonNull TextView tvSettingsHeader,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.lSetting = lSetting;
    this.materialButton = materialButton;
    this.materialButton2 = materialButton2;
    this.tvSettingsHeader = tvSettingsHeader;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static SettingVaccinePassportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static SettingVaccinePassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so inflate returns the layout root for bind. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.setting_vaccine_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @UiThread
  public static SettingVaccinePassportBinding bind(@NonNull View rootView) {
    // Casting before any lookup makes a non-LinearLayout root fail with ClassCastException first.
    LinearLayout lSetting = (LinearLayout) rootView;
    int id;
    // Each miss breaks out with id on the view sought. For example, id is R.id.tv_subtitle if the
    // three earlier views exist but the subtitle does not, and that id is turned into a name for
    // the message.
    missingId: {
      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.materialButton2;
      MaterialButton materialButton2 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton2 == null) {
        break missingId;
      }

      id = R.id.tv_settings_header;
      TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsHeader == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new SettingVaccinePassportBinding((LinearLayout) rootView, lSetting, materialButton,
          materialButton2, tvSettingsHeader, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
