/*
 * Shows the member's identity as a 400 by 400 QR code. generateQR turns the member's name, number,
 * notification email and the PersonIdentifier from the device-token contact result into OpenID
 * JSON, and onCreateView encodes that text into a bitmap for the image view.
 */
package com.galvanix.accesscontrol.modules.settings.options.oiid;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.OpenID;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class OIIDFragment extends Fragment {

  public static final String TAG = "OIIDFragment";
  ImageView ivOpenID;
  private View _view = null;

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    _view = inflater.inflate(R.layout.setting_oiid_fragment, container, false);
    ivOpenID = _view.findViewById(R.id.ivOpenID);

    // Any encoding error is only logged, leaving the image view without a bitmap.
    try {
      //init QR code writer
      BarcodeEncoder ogBarcodeEncoder = new BarcodeEncoder();

      //Get Contents
      String txtQrCode = generateQR();

      //Write Qr Code to imageView
      Bitmap bitmap = ogBarcodeEncoder.encodeBitmap(txtQrCode, BarcodeFormat.QR_CODE, 400, 400);
      ivOpenID.setImageBitmap(bitmap);

    } catch (Exception e) {
      Log.d(TAG, e.toString());
    }
    return _view;
  }

  /**
   * Returns an empty string when there is no contact result, when it lacks PersonIdentifier, or
   * when reading it throws. The encoder then fails on the empty contents, and the catch in
   * onCreateView handles it.
   */
  private String generateQR() {
    try {

      if (AppData.getInstance().getContactByDeviceTokenResult() != null) {
        // Use the contact by device token result.
        if (AppData.getInstance().getContactByDeviceTokenResult().has("PersonIdentifier")) {
          String strPersonIdentifier = AppData.getInstance().getContactByDeviceTokenResult().getString("PersonIdentifier");
          return new OpenID(
            AppData.getInstance().getMemberName(),
            AppData.getInstance().getMemberNumber(),
            AppData.getInstance().getContactNotificationEmail(),
            strPersonIdentifier
          ).toJSON();
        }
      }
    } catch (Exception ex) {
      // Errors here are sent to the crash log and fall through to the empty result.
      Crashlytics.getInstance().recordException(ex);
    }
    return "";
  }
}
