/*
 * Routes clicks on the cardBarcodeScan view to RemoteBarcodeFragment.onScanBarcode through a
 * debouncing listener, passing along the clicked view, and removes that listener on unbind. No
 * fragment fields are set.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.barcode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class RemoteBarcodeFragment_ViewBinding implements Unbinder {
  private RemoteBarcodeFragment target;

  private View cardBarcodeScanView;

  public RemoteBarcodeFragment_ViewBinding(final RemoteBarcodeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cardBarcodeScan, "method 'onScanBarcode'");
    cardBarcodeScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanBarcode(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Only the guard is cleared, since no fragment fields were bound; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener drops the view's hold on the fragment captured by the anonymous
    // listener.
    cardBarcodeScanView.setOnClickListener(null);
    cardBarcodeScanView = null;
  }
}
