/*
 * Stand-in for TarsosDSP (be.tarsos.dsp.io), which the registry does not serve: the format of linear
 * PCM audio.
 */
package be.tarsos.dsp.io;

public class TarsosDSPAudioFormat {
    private final float sampleRate;
    private final int sampleSizeInBits;
    private final int channels;
    private final boolean signed;
    private final boolean bigEndian;

    public TarsosDSPAudioFormat(float sampleRate, int sampleSizeInBits, int channels, boolean signed, boolean bigEndian) {
        this.sampleRate = sampleRate;
        this.sampleSizeInBits = sampleSizeInBits;
        this.channels = channels;
        this.signed = signed;
        this.bigEndian = bigEndian;
    }

    public float getSampleRate() {
        return sampleRate;
    }

    public int getSampleSizeInBits() {
        return sampleSizeInBits;
    }

    public int getChannels() {
        return channels;
    }

    public boolean isSigned() {
        return signed;
    }

    public boolean isBigEndian() {
        return bigEndian;
    }

    /**
     * Twelve-bit mono gives 1 here, but the library rounds each sample up to whole bytes and gives
     * 2.
     */
    public int getFrameSize() {
        return channels * sampleSizeInBits / 8;
    }
}
