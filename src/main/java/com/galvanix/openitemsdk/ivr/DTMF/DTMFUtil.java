package com.galvanix.openitemsdk.ivr.DTMF;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes the DTMF keys in a buffer of audio samples: the Goertzel algorithm measures the eight DTMF
 * frequencies in windows of the signal; a key is a window where one low and one high frequency carry
 * most of its energy, held for at least the minimal tone duration.
 */
public class DTMFUtil {
    /**
     * The row in LOW and the column in HIGH index KEYS: 770 Hz with 1336 Hz is '5'.
     */
    static final int[] LOW = {697, 770, 852, 941};
    static final int[] HIGH = {1209, 1336, 1477, 1633};
    private static final char[][] KEYS = {
            {'1', '2', '3', 'A'},
            {'4', '5', '6', 'B'},
            {'7', '8', '9', 'C'},
            {'*', '0', '#', 'D'}};
    /** Share of a window's energy the two tones must carry. */
    private static final double TONE_SHARE = 0.5;
    /** Samples per window at 8000 Hz (about 25 ms). */
    private static final int WINDOW_AT_8000 = 205;

    /**
     * Static: shared by every instance, and read when a decode runs, not when the instance is
     * built.
     */
    private static int minToneDuration = 40;

    private final float[] samples;
    private final int sampleRate;

    public DTMFUtil(float[] data, int sampleRate, int channels) throws DTMFDecoderException {
        if (data == null || data.length == 0) {
            throw new DTMFDecoderException("No audio to decode");
        }
        if (channels < 1 || sampleRate <= 0) {
            throw new DTMFDecoderException("Invalid audio format: " + channels + " channels at " + sampleRate + " Hz");
        }
        // only the first channel of interleaved frames is listened to
        this.samples = new float[data.length / channels];
        // data.length / channels drops a partial last frame. Fewer samples than channels leaves
        // nothing to decode.
        for (int i = 0; i < samples.length; i++) {
            samples[i] = data[i * channels];
        }
        this.sampleRate = sampleRate;
    }

    /** The shortest tone, in milliseconds, that counts as a key press. */
    public static void setMinToneDuration(int milliseconds) {
        minToneDuration = milliseconds;
    }

    /** The keys heard, in order; a key held over several windows counts once. */
    public Single<String[]> decode() {
        // Lazy: nothing is computed until the Single is subscribed.
        return Single.fromCallable(() -> {
            List<String> keys = new ArrayList<>();
            int window = windowSize(sampleRate);
            // The number of windows a tone must last. 40 ms at 8000 Hz is 320 samples, and 320 /
            // 205 rounds up to 2 windows.
            int needed = Math.max(1, (int) Math.ceil(minToneDuration * sampleRate / 1000.0 / window));
            char current = 0;
            int run = 0;
            boolean reported = false;
            // Samples after the last whole window are ignored.
            for (int start = 0; start + window <= samples.length; start += window) {
                char key = detect(samples, start, window, sampleRate, TONE_SHARE);
                // Silence (0) also resets the run, so a key counts twice only if a gap or another
                // key comes between.
                if (key != current) {
                    current = key;
                    run = 0;
                    reported = false;
                }
                run++;
                if (key != 0 && !reported && run >= needed) {
                    keys.add(String.valueOf(key));
                    reported = true;
                }
            }
            return keys.toArray(new String[0]);
        });
    }

    public static int windowSize(int sampleRate) {
        // Scales with the rate to keep about 25 ms per window: 44100 Hz gives 1130 samples. Never
        // under 64.
        return Math.max(64, WINDOW_AT_8000 * sampleRate / 8000);
    }

    /**
     * The key sounding in samples[offset, offset + length), or 0 when none: the strongest low and
     * high frequencies must together carry at least share of the window's energy, each at least a
     * tenth of it.
     */
    public static char detect(float[] samples, int offset, int length, int sampleRate, double share) {
        double energy = 0;
        for (int i = offset; i < offset + length; i++) {
            energy += samples[i] * samples[i];
        }
        // A mean power under 1e-6 (RMS 0.001) counts as silence, and none of the Goertzel passes
        // run.
        if (energy / length < 1e-6) {
            return 0;
        }
        int low = strongest(samples, offset, length, sampleRate, LOW, energy);
        int high = strongest(samples, offset, length, sampleRate, HIGH, energy);
        double lowShare = power(samples, offset, length, sampleRate, LOW[low], energy);
        double highShare = power(samples, offset, length, sampleRate, HIGH[high], energy);
        // The per-tone floor keeps one strong tone from passing on its own.
        if (lowShare < 0.1 || highShare < 0.1 || lowShare + highShare < share) {
            return 0;
        }
        return KEYS[low][high];
    }

    private static int strongest(float[] samples, int offset, int length, int sampleRate, int[] frequencies, double energy) {
        int best = 0;
        double bestPower = -1;
        for (int i = 0; i < frequencies.length; i++) {
            double p = power(samples, offset, length, sampleRate, frequencies[i], energy);
            if (p > bestPower) {
                bestPower = p;
                best = i;
            }
        }
        return best;
    }

    /** The share of the window's energy at one frequency (Goertzel); 1 for a pure tone. */
    private static double power(float[] samples, int offset, int length, int sampleRate, int frequency, double energy) {
        double coefficient = 2 * Math.cos(2 * Math.PI * frequency / sampleRate);
        double s1 = 0, s2 = 0;
        for (int i = offset; i < offset + length; i++) {
            double s0 = samples[i] + coefficient * s1 - s2;
            s2 = s1;
            s1 = s0;
        }
        double magnitude = s1 * s1 + s2 * s2 - coefficient * s1 * s2;
        // Scaled so a pure tone at this frequency gives about 1 at any amplitude, and two equal
        // tones give about 0.5 each.
        return 2 * magnitude / (length * energy);
    }
}
