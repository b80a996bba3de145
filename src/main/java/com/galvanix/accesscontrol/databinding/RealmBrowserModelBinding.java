/*
 * Binds the realm_browser_model layout, a LinearLayout root holding two TextViews. inflate creates
 * the tree and always routes through bind, which casts the root, finds both text views by id in a
 * fixed order and only then builds the binding; the first missing id aborts with a
 * NullPointerException naming that resource.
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

import com.galvanix.accesscontrol.R;

public final class RealmBrowserModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root that getRoot returns, exposed under its layout id.
   */
  @NonNull
  public final LinearLayout lRealmModel;

  @NonNull
  public final TextView tvRealmModel;

  @NonNull
  public final TextView tvRealmModelEntities;

  private RealmBrowserModelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lRealmModel, @NonNull TextView tvRealmModel,
      @NonNull TextView tvRealmModelEntities) {
    this.rootView = rootView;
    this.lRealmModel = lRealmModel;
    this.tvRealmModel = tvRealmModel;
    this.tvRealmModelEntities = tvRealmModelEntities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealmBrowserModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to resolve against, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealmBrowserModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.realm_browser_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealmBrowserModelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      LinearLayout lRealmModel = (LinearLayout) rootView;

      // Lookups run in field order and the second runs only if the first succeeds, so the error
      // always names the first absent view.
      id = R.id.tv_realm_model;
      TextView tvRealmModel = ViewBindings.findChildViewById(rootView, id);
      if (tvRealmModel == null) {
        break missingId;
      }

      id = R.id.tv_realm_model_entities;
      TextView tvRealmModelEntities = ViewBindings.findChildViewById(rootView, id);
      if (tvRealmModelEntities == null) {
        break missingId;
      }

      return new RealmBrowserModelBinding((LinearLayout) rootView, lRealmModel, tvRealmModel,
          tvRealmModelEntities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
