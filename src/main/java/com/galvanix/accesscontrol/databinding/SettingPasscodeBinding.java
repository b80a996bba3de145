/*
 * Binds a single settings row whose LinearLayout root contains one required SwitchCompat. inflate
 * creates the row and passes it to bind. bind either returns the binding or throws a
 * NullPointerException naming the missing switch id.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

/**
 * Holds the setting_passcode row: the switch that turns the passcode on.
 */
public final class SettingPasscodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as SwitchCompat, so checked-state changes go through that class; nothing in this
   * class attaches a listener.
   */
  @NonNull
  public final SwitchCompat switchPasscode;

  private SettingPasscodeBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchPasscode) {
    this.rootView = rootView;
    this.switchPasscode = switchPasscode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row root is returned. When attachToParent is true, the row is
    // added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.setting_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view, the labelled block has a single lookup; a root without the switch
   * id always ends at the throw.
   */
  @NonNull
  public static SettingPasscodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switchPasscode;
      SwitchCompat switchPasscode = ViewBindings.findChildViewById(rootView, id);
      if (switchPasscode == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout and is reached only once the switch
      // has been found.
      return new SettingPasscodeBinding((LinearLayout) rootView, switchPasscode);
    }
    // Converts the switch's id into a name of the form package:id/switchPasscode for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
