/*
 * Keeps a reference to tvSerial, the only required child of the setting_serial layout. The inflate
 * overloads build the tree and pass its root to bind, which finds tvSerial or throws a
 * NullPointerException naming the id, then casts the root to LinearLayout.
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

import com.galvanix.accesscontrol.R;

public final class SettingSerialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSerial;

  private SettingSerialBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSerial) {
    this.rootView = rootView;
    this.tvSerial = tvSerial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static SettingSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static SettingSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root by hand keeps bind's argument the inflated root rather than parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @UiThread
  public static SettingSerialBinding bind(@NonNull View rootView) {
    // The root is cast only at construction, after tvSerial is found, so a missing tvSerial is
    // reported before a wrong root type would be.
    int id;
    missingId: {
      id = R.id.tv_serial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      return new SettingSerialBinding((LinearLayout) rootView, tvSerial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
