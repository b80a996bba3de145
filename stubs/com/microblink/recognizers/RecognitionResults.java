/*
 * Stand-in for Microblink BlinkBarcode (com.microblink), which the registry does not serve.
 * The results of one scan, handed back in the scanning screen's result intent.
 */
package com.microblink.recognizers;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417ScanResult;
import com.microblink.recognizers.blinkbarcode.zxing.ZXingScanResult;

public class RecognitionResults implements Parcelable {
    private final BaseRecognitionResult[] recognitionResults;

    public RecognitionResults(BaseRecognitionResult[] recognitionResults) {
        this.recognitionResults = recognitionResults;
    }

    public BaseRecognitionResult[] getRecognitionResults() {
        return recognitionResults;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(recognitionResults.length);
        for (BaseRecognitionResult result : recognitionResults) {
            // Only two result types come back: any result that is not a ZXingScanResult is tagged
            // 0 and read back as a Pdf417ScanResult, unlike the library, where each result keeps
            // its own class.
            dest.writeInt(result instanceof ZXingScanResult ? 1 : 0);
            dest.writeString(result.getStringData());
            dest.writeByteArray(result.getRawData() == null ? null : result.getRawData().getAllData());
        }
    }

    public static final Creator<RecognitionResults> CREATOR = new Creator<RecognitionResults>() {
        @Override
        public RecognitionResults createFromParcel(Parcel in) {
            BaseRecognitionResult[] results = new BaseRecognitionResult[in.readInt()];
            for (int i = 0; i < results.length; i++) {
                boolean zxing = in.readInt() == 1;
                String text = in.readString();
                byte[] raw = in.createByteArray();
                results[i] = zxing ? new ZXingScanResult(text, raw) : new Pdf417ScanResult(text, raw);
            }
            return new RecognitionResults(results);
        }

        @Override
        public RecognitionResults[] newArray(int size) {
            return new RecognitionResults[size];
        }
    };
}
