/*
 * Hands back the inflated setting_permissions layout, whose root is a LinearLayout with no child
 * views kept, so the binding holds nothing but that root. Callers either inflate the layout
 * through it or wrap a view inflated elsewhere, and both paths end in bind.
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
 * Holds the setting_permissions row: the setting's title; the whole row is its button.
 */
public final class SettingPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SettingPermissionsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.setting_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPermissionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout root must be a LinearLayout, or this cast throws ClassCastException.
    return new SettingPermissionsBinding((LinearLayout) rootView);
  }
}
