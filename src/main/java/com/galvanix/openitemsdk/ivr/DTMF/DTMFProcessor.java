/*
 * Turns each incoming TarsosDSP audio buffer into a DTMF decode job and passes every detected key
 * character to the listener. Each process call wraps the buffer's float samples in a new DTMFUtil
 * and subscribes to its decode result on a fresh thread. All of these subscriptions are collected
 * in one CompositeDisposable. processingFinished disposes that container and nulls it, so later
 * buffers are no longer decoded.
 */
package com.galvanix.openitemsdk.ivr.DTMF;

import android.util.Log;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;

import com.galvanix.openitemsdk.ivr.DTMFInterface;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Failures reach the optional error listener; decoder construction failures are also recorded to
 * Crashlytics.
 */
public class DTMFProcessor implements AudioProcessor {
    private static final String TAG = "DTMFProcessor";

    DTMFInterface.DTMFListener dtmfListener;

    DTMFInterface.DTMFErrorListener dtmfErrorListener;
    private int channels;

    private CompositeDisposable mDisposable;

    public DTMFProcessor(int channels
            , DTMFInterface.DTMFListener dtmfListener
            , DTMFInterface.DTMFErrorListener dtmfErrorListener) throws DTMFDecoderException {
        this.dtmfListener = dtmfListener;
        this.dtmfErrorListener = dtmfErrorListener;
        this.channels = channels;
        mDisposable = new CompositeDisposable();

        //Set the minimal tone duration
        DTMFUtil.setMinToneDuration(40);
    }

    @Override
    public boolean process(AudioEvent audioEvent) {
        if (audioEvent != null) {
            Log.d("IVR", "Audio Event: " + audioEvent.getBufferSize() +
                    " Frame Length: " + audioEvent.getFrameLength() +
                    " Overlap: " + audioEvent.getOverlap());
        }

        try {
            // The buffer is decoded as a whole with the fixed 8000 and the configured channel
            // count, so results depend on the dispatcher sending buffers in that format.
            DTMFUtil dtmfUtil = new DTMFUtil(audioEvent.getFloatBuffer(), 8000, this.channels);

            if (mDisposable != null) {
                // Decoding runs asynchronously, so characters may arrive on a background thread
                // after process has already returned. Results from separate buffers are not
                // ordered against each other.
                mDisposable.add(dtmfUtil.decode().subscribeOn(Schedulers.newThread())
                        .subscribe((s, throwable) -> {
                            if (throwable == null) {
                                if (s.length > 0) {
                                    for (String ss : s) {
                                        dtmfListener.onDTMFCharDetected(ss);
                                    }
                                }
                            } else {
                                if (dtmfErrorListener != null) {
                                    dtmfErrorListener.onError(new Exception(throwable));
                                }
                            }
                        }));

            }
        } catch (DTMFDecoderException e) {
            Crashlytics.getInstance().recordException(e);
            if (dtmfErrorListener != null)
                dtmfErrorListener.onError(e);
        }

        // Returning true lets the dispatcher keep passing the event to later processors, even when
        // decoding failed.
        return true;
    }

    @Override
    public void processingFinished() {
        Log.d("IVR", "Processing Finished");
        // The isDisposed check with nulling makes a second call harmless. After this, process
        // still builds a DTMFUtil but skips subscribing.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
