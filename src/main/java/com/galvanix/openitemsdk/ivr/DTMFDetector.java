/*
 * AudioProcessor that keeps a sliding window of the latest samples across AudioEvents and hands it
 * to DTMFUtil.detect after every stepSize new samples. A key goes to the listener only when it
 * differs from the previous check's result. A held tone is therefore reported once, and the same
 * key pressed again after silence is reported again.
 */
package com.galvanix.openitemsdk.ivr;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;

import com.galvanix.openitemsdk.ivr.DTMF.DTMFUtil;

/**
 * Listens to a running audio stream for DTMF keys: every stepSize samples the last window of audio
 * is measured, and a key is reported when it starts sounding (once until it stops).
 */
public class DTMFDetector implements AudioProcessor {
    private final int sampleRate;
    private final double threshold;
    private final int stepSize;
    private final DTMFInterface.DTMFListener listener;
    private final DTMFInterface.DTMFErrorListener errorListener;
    private final float[] window;
    private int filled;
    private int sinceLastStep;
    private String lastKey;

    public DTMFDetector(int sampleRate, double threshold, int stepSize,
                        DTMFInterface.DTMFListener listener, DTMFInterface.DTMFErrorListener errorListener) {
        this.sampleRate = sampleRate;
        this.threshold = threshold;
        this.stepSize = stepSize;
        this.listener = listener;
        this.errorListener = errorListener;
        // 205 samples at 8000 Hz, about 25 ms, the same window DTMFUtil uses for decoding; at
        // 44100 Hz it is 1130.
        this.window = new float[DTMFUtil.windowSize(sampleRate)];
    }

    @Override
    public boolean process(AudioEvent audioEvent) {
        try {
            float[] buffer = audioEvent.getFloatBuffer();
            // Starts after the overlap, so samples already seen in the previous buffer are not fed
            // twice.
            for (int i = audioEvent.getOverlap(); i < buffer.length; i++) {
                System.arraycopy(window, 1, window, 0, window.length - 1);
                window[window.length - 1] = buffer[i];
                if (filled < window.length) filled++;
                // No check runs until the window is full; with stepSize 0 or less, every sample
                // triggers one.
                if (++sinceLastStep >= stepSize && filled == window.length) {
                    sinceLastStep = 0;
                    char key = DTMFUtil.detect(window, 0, window.length, sampleRate, threshold);
                    String heard = key == 0 ? null : String.valueOf(key);
                    if (heard != null && !heard.equals(lastKey)) {
                        listener.onDTMFCharDetected(heard);
                    }
                    lastKey = heard;
                }
            }
        } catch (Exception e) {
            if (errorListener != null) errorListener.onError(e);
        }
        // Always true, so an error here never stops the processors after this one.
        return true;
    }

    @Override
    public void processingFinished() {
    }
}
