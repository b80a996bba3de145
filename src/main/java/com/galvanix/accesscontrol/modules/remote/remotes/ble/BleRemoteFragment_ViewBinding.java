/*
 * Routes clicks on btnRefreshThrottled to BleRemoteFragment.onRetry through a debouncing listener,
 * and detaches that listener on unbind. No fragment fields are bound.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.ble;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class BleRemoteFragment_ViewBinding implements Unbinder {
  private BleRemoteFragment target;

  private View btnRefreshThrottledView;

  public BleRemoteFragment_ViewBinding(final BleRemoteFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnRefreshThrottled, "method 'onRetry'");
    btnRefreshThrottledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetry();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target is the once-only guard; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removes the listener that captured the fragment, so the view no longer keeps it reachable.
    btnRefreshThrottledView.setOnClickListener(null);
    btnRefreshThrottledView = null;
  }
}
