/*
 * Wraps the setting_scan_with_camera layout, keeping a typed reference to each of its required
 * views. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * child id in a fixed order and returns one instance holding them all, or throws a
 * NullPointerException naming the id it could not find. The root must be a LinearLayout, and
 * cardSettingsOption is that same root object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class SettingScanWithCameraBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same LinearLayout here and in cardSettingsOption.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardSettingsOption;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final MaterialButton materialButton2;

  @NonNull
  public final TextView tvSettingsDesc;

  @NonNull
  public final TextView tvSettingsHeader;

  private SettingScanWithCameraBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardSettingsOption, @NonNull ConstraintLayout container,
      @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2,
      @NonNull TextView tvSettingsDesc, @NonNull TextView tvSettingsHeader) {
    this.rootView = rootView;
    this.cardSettingsOption = cardSettingsOption;
    this.container = container;
    this.materialButton = materialButton;
    this.materialButton2 = materialButton2;
    this.tvSettingsDesc = tvSettingsDesc;
    this.tvSettingsHeader = tvSettingsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static SettingScanWithCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new tree detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static SettingScanWithCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand rather than through attachToRoot, so bind always receives the
    // layout's own root and not parent. A true attachToParent needs a non-null parent, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.setting_scan_with_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @UiThread
  public static SettingScanWithCameraBinding bind(@NonNull View rootView) {
    // Casting first means a root of another type fails with ClassCastException before any lookup.
    LinearLayout cardSettingsOption = (LinearLayout) rootView;
    int id;
    // A failed lookup breaks out with id still naming the view sought. If container and
    // materialButton are found but materialButton2 is not, id is R.id.materialButton2 and the
    // message names it.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.tv_settings_desc;
      TextView tvSettingsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsDesc == null) {
        break missingId;
      }

      id = R.id.tv_settings_header;
      TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsHeader == null) {
        break missingId;
      }

      return new SettingScanWithCameraBinding((LinearLayout) rootView, cardSettingsOption, container,
          materialButton, materialButton2, tvSettingsDesc, tvSettingsHeader);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
