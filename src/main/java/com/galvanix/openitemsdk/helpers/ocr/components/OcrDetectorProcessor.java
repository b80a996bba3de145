package com.galvanix.openitemsdk.helpers.ocr.components;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;

/**
 * Receives the text blocks found in each frame: shows them over the preview and hands the frame's
 * text, without spaces or line breaks, to the listener, which decides whether it matches.
 */
public class OcrDetectorProcessor implements Detector.Processor<TextBlock> {
    public interface OnOcrMatchListener {
        void onOcrMatch(String text);
    }

    private final int mRequestType;
    private final GraphicOverlay<OcrGraphic> mOverlay;
    private final OnOcrMatchListener mListener;

    public OcrDetectorProcessor(int requestType, GraphicOverlay<OcrGraphic> overlay, OnOcrMatchListener listener) {
        mRequestType = requestType;
        mOverlay = overlay;
        mListener = listener;
    }

    @Override
    public void receiveDetections(Detector.Detections<TextBlock> detections) {
        // The last frame's graphics go first, so the overlay shows only this frame.
        mOverlay.clear();
        SparseArray<TextBlock> items = detections.getDetectedItems();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            TextBlock block = items.valueAt(i);
            // Blocks without text are neither drawn nor added to the text.
            if (block != null && block.getValue() != null) {
                mOverlay.add(new OcrGraphic(mOverlay, block));
                // Blocks are joined in array order with no separator.
                text.append(block.getValue());
            }
        }
        // For example, "AB 12\nCD" becomes "AB12CD".
        String found = text.toString().replaceAll("\\s", "");
        // Frames with no text do not call the listener.
        if (!found.isEmpty()) {
            mListener.onOcrMatch(found);
        }
    }

    @Override
    public void release() {
        mOverlay.clear();
    }
}
