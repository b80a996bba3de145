/*
 * Stand-in for TarsosDSP (be.tarsos.dsp), which the registry does not serve: one buffer of audio, as
 * samples in [-1, 1] and as the bytes of its format.
 */
package be.tarsos.dsp;

import be.tarsos.dsp.io.TarsosDSPAudioFormat;

public class AudioEvent {
    private final TarsosDSPAudioFormat format;
    private float[] floatBuffer;
    private int overlap;

    public AudioEvent(TarsosDSPAudioFormat format) {
        this.format = format;
    }

    public TarsosDSPAudioFormat getFormat() {
        return format;
    }

    public float[] getFloatBuffer() {
        return floatBuffer;
    }

    public void setFloatBuffer(float[] floatBuffer) {
        this.floatBuffer = floatBuffer;
    }

    public int getBufferSize() {
        return floatBuffer == null ? 0 : floatBuffer.length;
    }

    public int getOverlap() {
        return overlap;
    }

    public void setOverlap(int overlap) {
        this.overlap = overlap;
    }

    /** Frames in the buffer: samples per channel. */
    public long getFrameLength() {
        return getBufferSize() / Math.max(1, format.getChannels());
    }

    /** The samples that are new in this buffer (past the overlap) as bytes of the event's format. */
    public byte[] getByteBuffer() {
        int bytesPerSample = format.getSampleSizeInBits() / 8;
        int count = getBufferSize() - overlap;
        byte[] bytes = new byte[count * bytesPerSample];
        for (int i = 0; i < count; i++) {
            float sample = Math.max(-1f, Math.min(1f, floatBuffer[overlap + i]));
            // Ignores isSigned and scales samples wider than 8 bits to the 16-bit range; TarsosDSP
            // converts by format.
            int value = bytesPerSample == 1 ? Math.round(sample * 127f) : Math.round(sample * 32767f);
            for (int b = 0; b < bytesPerSample; b++) {
                int shift = format.isBigEndian() ? 8 * (bytesPerSample - 1 - b) : 8 * b;
                bytes[i * bytesPerSample + b] = (byte) (value >> shift);
            }
        }
        return bytes;
    }
}
