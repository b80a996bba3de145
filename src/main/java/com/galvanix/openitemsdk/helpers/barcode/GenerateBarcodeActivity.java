/*
 * Screen that, once its layout is set, encodes a fixed text as a 200 by 200 QR code and shows the
 * resulting bitmap in its image view.
 */
package com.galvanix.openitemsdk.helpers.barcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class GenerateBarcodeActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_generate_barcode);
		// Has to run after setContentView, because the image view is looked up in that layout.
		GenerateBarcode("DataPassed");
	}

	/**
	 * Renders the given text as a 200x200 QR code into the barcode image view.
	 *
	 * @param dataPassed text to encode
	 */
	private void GenerateBarcode(String dataPassed) {
		MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
		try {
			// Width and height are in pixels, so the bitmap is 200 by 200 whatever the screen
			// density.
			BitMatrix bitMatrix = multiFormatWriter.encode(dataPassed, BarcodeFormat.QR_CODE, 200, 200);
			BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
			Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
			ImageView imageBarcode = findViewById(R.id.imgBarcodeGenerated);
			imageBarcode.setImageBitmap(bitmap);
		} catch (WriterException e) {
			// If encoding fails, the exception is recorded and the image view keeps whatever it
			// showed before.
			Crashlytics.getInstance().recordException(e);
		}
	}

}
