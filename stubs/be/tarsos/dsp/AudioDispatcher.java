/*
 * Stand-in for TarsosDSP (be.tarsos.dsp), which the registry does not serve: reads a signed 16-bit PCM
 * stream in buffers (each overlapping the last by bufferOverlap samples) and hands each buffer to its
 * processors in turn, until the stream ends or stopDispatching() is called.
 */
package be.tarsos.dsp;

import be.tarsos.dsp.io.TarsosDSPAudioInputStream;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioDispatcher implements Runnable {
    private final TarsosDSPAudioInputStream stream;
    private final int bufferSize;
    private final int overlap;
    private final List<AudioProcessor> processors = new CopyOnWriteArrayList<>();
    private volatile boolean stopped;

    public AudioDispatcher(TarsosDSPAudioInputStream stream, int audioBufferSize, int bufferOverlap) {
        this.stream = stream;
        this.bufferSize = audioBufferSize;
        this.overlap = bufferOverlap;
    }

    public void addAudioProcessor(AudioProcessor processor) {
        processors.add(processor);
    }

    public void removeAudioProcessor(AudioProcessor processor) {
        processors.remove(processor);
        processor.processingFinished();
    }

    public boolean isStopped() {
        return stopped;
    }

    public void stopDispatching() {
        stopped = true;
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void run() {
        boolean bigEndian = stream.getFormat().isBigEndian();
        float[] samples = new float[bufferSize];
        byte[] bytes = new byte[bufferSize * 2];
        int kept = 0;
        try {
            while (!stopped) {
                int want = (bufferSize - kept) * 2;
                int read = 0;
                while (read < want) {
                    int n = stream.read(bytes, read, want - read);
                    if (n < 0) break;
                    read += n;
                }
                if (read < 2) break;
                int fresh = read / 2;
                for (int i = 0; i < fresh; i++) {
                    int lo = bytes[2 * i + (bigEndian ? 1 : 0)] & 0xff;
                    int hi = bytes[2 * i + (bigEndian ? 0 : 1)];
                    samples[kept + i] = ((hi << 8) | lo) / 32768f;
                }
                // The last buffer can be shorter than bufferSize here, holding only the samples
                // that were read. By default the library's dispatcher zero-pads that last buffer
                // to full size.
                float[] buffer = java.util.Arrays.copyOf(samples, kept + fresh);
                AudioEvent event = new AudioEvent(stream.getFormat());
                event.setFloatBuffer(buffer);
                event.setOverlap(kept);
                for (AudioProcessor processor : processors) {
                    if (!processor.process(event)) break;
                }
                if (read < want) break;
                kept = Math.min(overlap, buffer.length);
                System.arraycopy(buffer, buffer.length - kept, samples, 0, kept);
            }
        } catch (IOException e) {
            stopped = true;
        }
        for (AudioProcessor processor : processors) processor.processingFinished();
    }
}
