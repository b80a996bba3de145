/*
 * Wraps the setting_storage layout, whose root is a ConstraintLayout holding two MaterialButtons
 * and two TextViews. The inflate overloads build the tree and pass its root to bind. bind casts
 * that root and looks up materialButton, materialButton2, tvInternalStorage and tvSettingsHeader
 * in order. It returns one instance referring to all of them, or throws a NullPointerException
 * naming the first id not found.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class SettingStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout lSetting;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final MaterialButton materialButton2;

  @NonNull
  public final TextView tvInternalStorage;

  @NonNull
  public final TextView tvSettingsHeader;

  private SettingStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lSetting, @NonNull MaterialButton materialButton,
      @NonNull MaterialButton materialButton2, @NonNull TextView tvInternalStorage,
      @NonNull TextView tvSettingsHeader) {
    this.rootView = rootView;
    this.lSetting = lSetting;
    this.materialButton = materialButton;
    this.materialButton2 = materialButton2;
    this.tvInternalStorage = tvInternalStorage;
    this.tvSettingsHeader = tvSettingsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static SettingStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is not attached and its root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static SettingStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root. It is attached
    // afterwards only on request, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.setting_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @UiThread
  public static SettingStorageBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException here, before any child
    // lookup.
    ConstraintLayout lSetting = (ConstraintLayout) rootView;
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, a missing
    // tvInternalStorage leaves id equal to R.id.tv_internal_storage for the message below.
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

      id = R.id.tv_internal_storage;
      TextView tvInternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalStorage == null) {
        break missingId;
      }

      id = R.id.tv_settings_header;
      TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsHeader == null) {
        break missingId;
      }

      return new SettingStorageBinding((ConstraintLayout) rootView, lSetting, materialButton,
          materialButton2, tvInternalStorage, tvSettingsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
