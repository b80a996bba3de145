/*
 * Turns a PCM input stream into a series of overlapping AudioEvents for a chain of TarsosDSP
 * processors. run() loops on its own thread until the stream ends or a read fails.
 * stopDispatching() sets the volatile flag and closes the stream from another thread, which makes
 * a blocked read return or throw. Either way, every processor then gets processingFinished().
 */
package com.galvanix.openitemsdk.ivr;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reads a call's audio (signed 16-bit little-endian mono PCM) in buffers of bufferSize samples, each
 * overlapping the last by overlap samples, and hands each buffer to its processors in turn until the
 * audio ends or stopDispatching() is called. Run it on a thread of its own.
 */
public class AudioDispatcher implements Runnable {
    private final InputStream mPcm;
    private final TarsosDSPAudioFormat mFormat;
    private final int mBufferSize;
    private final int mOverlap;
    /**
     * Copy-on-write, so processors can be added while run() is iterating over them.
     */
    private final List<AudioProcessor> mProcessors = new CopyOnWriteArrayList<>();
    private volatile boolean mStopped;

    public AudioDispatcher(InputStream pcm, TarsosDSPAudioFormat format, int bufferSize, int overlap) {
        mPcm = pcm;
        mFormat = format;
        mBufferSize = bufferSize;
        // Capped at bufferSize - 1 so each pass reads at least one new sample; sizes 1024 and 2000
        // give an overlap of 1023.
        mOverlap = Math.min(overlap, bufferSize - 1);
    }

    public void addAudioProcessor(AudioProcessor processor) {
        mProcessors.add(processor);
    }

    public void stopDispatching() {
        mStopped = true;
        try {
            mPcm.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void run() {
        float[] samples = new float[mBufferSize];
        byte[] bytes = new byte[mBufferSize * 2];
        int kept = 0;
        try {
            while (!mStopped) {
                // The first pass reads a whole buffer, later passes only what follows the kept
                // overlap: bufferSize 1024 with overlap 512 reads 2048 bytes, then 1024 bytes each
                // time.
                int wanted = (mBufferSize - kept) * 2;
                int read = 0;
                while (read < wanted) {
                    int n = mPcm.read(bytes, read, wanted - read);
                    if (n < 0) break;
                    read += n;
                }
                int fresh = read / 2;
                if (fresh == 0) break;
                for (int i = 0; i < fresh; i++) {
                    // Little-endian: the low byte is masked and the high byte sign-extended, so
                    // bytes 0x00 0x80 give -32768, then -1.0; every result lies in [-1, 1).
                    samples[kept + i] = (short) ((bytes[2 * i] & 0xFF) | (bytes[2 * i + 1] << 8)) / 32768f;
                }
                AudioEvent event = new AudioEvent(mFormat);
                event.setFloatBuffer(java.util.Arrays.copyOf(samples, kept + fresh));
                event.setOverlap(kept);
                for (AudioProcessor processor : mProcessors) {
                    // A processor returning false skips the rest of the chain for this buffer
                    // only.
                    if (!processor.process(event)) break;
                }
                // A short read means the stream ended; its partial buffer has already been
                // dispatched, and an odd trailing byte is dropped.
                if (read < wanted) break;
                kept = mOverlap;
                System.arraycopy(samples, mBufferSize - kept, samples, 0, kept);
            }
        } catch (IOException e) {
            mStopped = true;
        }
        for (AudioProcessor processor : mProcessors) {
            processor.processingFinished();
        }
    }
}
