/*
 * Synthesises DTMF key sequences as 8 kHz float samples and checks they decode back to the same
 * keys. Three paths are covered: the batch DTMFUtil decoder over a whole buffer, the streaming
 * DTMFDetector fed in fixed-size chunks, and plain Gaussian noise, which must decode to no keys.
 * The random generators use fixed seeds, so every run produces the same audio.
 */
package com.galvanix.openitemsdk.ivr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;

import com.galvanix.openitemsdk.ivr.DTMF.DTMFUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Voice clearance listens for the resident's keys: tones made here are decoded back to keys. */
public class DTMFDecodingTest {
    private static final int RATE = 8000;

    /** Each key as a 80 ms tone (its two frequencies) followed by 60 ms of near silence. */
    private static float[] tones(String keys, double noise) {
        String pad = "123A456B789C*0#D";
        // At 8000 Hz a tone is 640 samples and a gap is 480, so each key takes 1120 samples.
        int tone = RATE * 80 / 1000, gap = RATE * 60 / 1000;
        float[] out = new float[keys.length() * (tone + gap)];
        java.util.Random random = new java.util.Random(7);
        int i = 0;
        for (char key : keys.toCharArray()) {
            // pad lists the 4×4 keypad row by row. index / 4 picks the row, which gives the low
            // frequency, and index % 4 picks the column, which gives the high one. For example,
            // '#' is at index 14, so it gets 941 Hz and 1477 Hz. A character not in pad gives
            // index -1 and makes the high-frequency lookup throw ArrayIndexOutOfBoundsException.
            int index = pad.indexOf(key);
            double low = new int[]{697, 770, 852, 941}[index / 4], high = new int[]{1209, 1336, 1477, 1633}[index % 4];
            for (int n = 0; n < tone; n++, i++) {
                // Each sine has amplitude 0.4, so the tone's peak stays at 0.8 before noise is
                // added.
                out[i] = (float) (0.4 * Math.sin(2 * Math.PI * low * n / RATE) + 0.4 * Math.sin(2 * Math.PI * high * n / RATE)
                        + noise * random.nextGaussian());
            }
            for (int n = 0; n < gap; n++, i++) {
                out[i] = (float) (noise * random.nextGaussian());
            }
        }
        return out;
    }

    @Test
    public void aSequenceOfTonesIsDecodedInOrderEachKeyOnce() throws Exception {
        // The repeated 9 is separated by other keys and by silent gaps, so the decoder must report
        // every tone once and in order.
        String[] keys = new DTMFUtil(tones("9#09", 0.02), RATE, 1).decode().blockingGet();
        assertArrayEquals(new String[]{"9", "#", "0", "9"}, keys);
    }

    @Test
    public void theStreamingDetectorReportsEachKeyWhenItStarts() {
        List<String> heard = new ArrayList<>();
        // The error callback throws, so any error reported by the detector fails the test.
        DTMFDetector detector = new DTMFDetector(RATE, 0.55, 100, heard::add, e -> {
            throw new AssertionError(e);
        });
        float[] audio = tones("19#", 0.02);
        // The chunks are 1280 samples, or 160 ms. "19#" is 3360 samples, so the last chunk holds
        // 800. Chunk edges do not line up with tone edges, so the detector must carry state from
        // one event to the next.
        for (int start = 0; start < audio.length; start += 1280) {
            AudioEvent event = new AudioEvent(new TarsosDSPAudioFormat(RATE, 16, 1, true, false));
            event.setFloatBuffer(java.util.Arrays.copyOfRange(audio, start, Math.min(audio.length, start + 1280)));
            detector.process(event);
        }
        assertEquals(List.of("1", "9", "#"), heard);
    }

    @Test
    public void noiseAloneIsNoKey() throws Exception {
        float[] noise = new float[RATE];
        java.util.Random random = new java.util.Random(3);
        // One second of noise with standard deviation 0.3, louder than the tones' noise, and with
        // no tone in it.
        for (int i = 0; i < noise.length; i++) noise[i] = (float) (0.3 * random.nextGaussian());
        assertEquals(0, new DTMFUtil(noise, RATE, 1).decode().blockingGet().length);
    }
}
