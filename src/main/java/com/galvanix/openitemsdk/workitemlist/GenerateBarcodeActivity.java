/*
 * Shows a QR code for text passed in the starting intent, with an optional header that opens in a
 * dialog when tapped. Committing just closes the screen, reporting cancelled or OK according to
 * the current work item.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class GenerateBarcodeActivity extends ScanBaseActivity {

    public static final String EXTRAS_BARCODEDATA = "EXTRAS_BARCODEDATA";
    public static final String EXTRAS_BARCODEHEADER = "EXTRAS_BARCODEHEADER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {

            // The layout is set before the base onCreate runs. Each of these steps has its own
            // catch, so a failure shows an error dialog but the rest of the setup still runs.
            try {
                setContentView(R.layout.activity_generate_barcode);
            }catch (Exception setContentException){
                Log.e(TAG, "onCreate", setContentException);
                DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");

            }

            String barCodeData = "no data";
            String barCodeDataHeader = "";

            try {
                super.onCreate(savedInstanceState);
            }catch (Exception activityException){
                Log.e(TAG, "onCreate", activityException);
                DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");

            }

            if (super.btnBack != null) {
                super.btnBack.setVisibility(View.GONE);
            }

            // origin falls back to the starting intent when the base setup did not set it.
            if (origin == null)
            {
                origin = getIntent();
            }

            // Barcode data
            if (origin.hasExtra(EXTRAS_BARCODEDATA)){
                barCodeData = origin.getStringExtra(EXTRAS_BARCODEDATA);
            }
            // A missing or empty data extra becomes the text "no data", so there is always
            // something to encode.
            if (StringHelper.isNullOrEmpty(barCodeData)) {
                barCodeData = "no data";
            }

            // Barcode title
            if (layout_tvWorkItemDescription != null && tvWorkItemDescription != null){
                if (origin.hasExtra(EXTRAS_BARCODEHEADER)){
                    barCodeDataHeader = origin.getStringExtra(EXTRAS_BARCODEHEADER);
                }

                // The header row is shown only when both header views exist and the extra is
                // non-empty. Tapping the row hides it and shows the full header in a dialog.
                if (StringHelper.isNullOrEmpty(barCodeDataHeader)) {
                    layout_tvWorkItemDescription.setVisibility(View.GONE);
                }else{
                    tvWorkItemDescription.setText(barCodeDataHeader);
                    layout_tvWorkItemDescription.setVisibility(View.VISIBLE);
                    // Copied into a local variable because the lambda can capture only effectively
                    // final variables.
                    String header = barCodeDataHeader;
                    layout_tvWorkItemDescription.setOnClickListener(v -> {
                        layout_tvWorkItemDescription.setVisibility(View.GONE);
                        DialogHelper.showAlertDialog(GenerateBarcodeActivity.this.getContext(), header);
                    });
                }

            }


            GenerateBarcode(barCodeData);

        } catch (Exception e) {
            ExceptionHelper.handleException(GenerateBarcodeActivity.this, e);
        }
    }

    /**
     * NFC being turned off needs no handling on this screen.
     */
    @Override
    public void onNfcDisabled() {

    }

    private void GenerateBarcode(String barCodeData){

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // Encodes the text as a 400 by 400 QR matrix. If encoding fails, the error is logged
            // and the image stays empty.
            BitMatrix bitMatrix = multiFormatWriter.encode(barCodeData, BarcodeFormat.QR_CODE,400,400);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);

            ImageView ivBarcodeImage= findViewById(R.id.imgBarcodeGenerated);

            ivBarcodeImage.setImageBitmap(bitmap);

        } catch (WriterException e) {
            Crashlytics.getInstance().recordException(e);
        }
    }


    @Override
    protected void commitWorkItem() {
        Intent output = new Intent();
        // The result intent carries no data; only the result code tells the caller whether the
        // work item was cancelled.
        setResult(OpenItemData.getInstance().currentWorkItem.cancelled?RESULT_CANCELED:RESULT_OK, output);
        finish();
    }
}
