/*
 * Binds the setting_access_points layout, giving typed access to two material buttons, title and
 * details text, and a MaterialButton field named tvNoOfAccessPoints. inflate creates the view tree
 * detached, optionally adds it to the parent, then hands it to bind. bind checks five child ids in
 * a fixed order and stops at the first missing one, turning its id into a resource name for the
 * exception message. The private constructor is called only when all five resolve. The
 * LinearLayout root is reachable both through getRoot and through cardSettingsOption.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class SettingAccessPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView: bind takes it from the root by cast, not by id lookup.
   */
  @NonNull
  public final LinearLayout cardSettingsOption;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final MaterialButton materialButton2;

  @NonNull
  public final TextView tvDetails;

  /**
   * Typed as MaterialButton, and bind assigns it from findChildViewById. The view with this id
   * must therefore be a MaterialButton, or the assignment throws ClassCastException.
   */
  @NonNull
  public final MaterialButton tvNoOfAccessPoints;

  @NonNull
  public final TextView tvTitle;

  private SettingAccessPointsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardSettingsOption, @NonNull MaterialButton materialButton,
      @NonNull MaterialButton materialButton2, @NonNull TextView tvDetails,
      @NonNull MaterialButton tvNoOfAccessPoints, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardSettingsOption = cardSettingsOption;
    this.materialButton = materialButton;
    this.materialButton2 = materialButton2;
    this.tvDetails = tvDetails;
    this.tvNoOfAccessPoints = tvNoOfAccessPoints;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAccessPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAccessPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only with attachToParent false, as in the one-argument overload.
    View root = inflater.inflate(R.layout.setting_access_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAccessPointsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      LinearLayout cardSettingsOption = (LinearLayout) rootView;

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

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      // Example: if tv_details resolves but tvNoOfAccessPoints does not, id still holds
      // R.id.tvNoOfAccessPoints when the block exits. The message then names that id, and tv_title
      // is never searched.
      id = R.id.tvNoOfAccessPoints;
      MaterialButton tvNoOfAccessPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfAccessPoints == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SettingAccessPointsBinding((LinearLayout) rootView, cardSettingsOption,
          materialButton, materialButton2, tvDetails, tvNoOfAccessPoints, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
