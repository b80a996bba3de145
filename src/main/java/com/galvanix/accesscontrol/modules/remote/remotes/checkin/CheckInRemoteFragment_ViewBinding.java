/*
 * Binds CheckInRemoteFragment's check-in card, permission layout and chevron text, and routes
 * clicks on the card and the permission button to onCheckIn and onRequestPermissions. Every id is
 * required, so a layout lacking one fails when the binding is built.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.checkin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class CheckInRemoteFragment_ViewBinding implements Unbinder {
  private CheckInRemoteFragment target;

  private View cardCheckInScanView;

  private View btnRequestPermissionsView;

  public CheckInRemoteFragment_ViewBinding(final CheckInRemoteFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cardCheckInScan, "field 'mContainer' and method 'onCheckIn'");
    // The card is both the mContainer field and the onCheckIn click target; castView checks that
    // it is a CardView.
    target.mContainer = Utils.castView(view, R.id.cardCheckInScan, "field 'mContainer'", CardView.class);
    cardCheckInScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckIn();
      }
    });
    target.lPermissionRequest = Utils.findRequiredViewAsType(source, R.id.lPermissionRequest, "field 'lPermissionRequest'", LinearLayout.class);
    target.tvChevron = Utils.findRequiredViewAsType(source, R.id.txScanCheckInChevron, "field 'tvChevron'", TextView.class);
    // The permission button has no fragment field; only its view is kept, so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnRequestPermissions, "method 'onRequestPermissions'");
    btnRequestPermissionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRequestPermissions();
      }
    });
  }

  @Override
  public void unbind() {
    // Held locally because this.target is nulled before the fragment's fields are cleared.
    CheckInRemoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.lPermissionRequest = null;
    target.tvChevron = null;

    // Both listeners capture the fragment, so they are removed along with the view references.
    cardCheckInScanView.setOnClickListener(null);
    cardCheckInScanView = null;
    btnRequestPermissionsView.setOnClickListener(null);
    btnRequestPermissionsView = null;
  }
}
