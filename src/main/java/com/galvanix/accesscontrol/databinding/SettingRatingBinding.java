/*
 * Gives access to the inflated setting_rating layout, keeping only its LinearLayout root because
 * no child views are bound. A binding comes from either inflate overload or from bind on a view
 * already inflated.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvanix.accesscontrol.R;

/**
 * Holds the setting_rating row: the setting's title; the whole row is its button.
 */
public final class SettingRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SettingRatingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only on request; a null parent with attachToParent
    // true throws in addView.
    View root = inflater.inflate(R.layout.setting_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingRatingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root other than a LinearLayout makes this cast throw ClassCastException.
    return new SettingRatingBinding((LinearLayout) rootView);
  }
}
