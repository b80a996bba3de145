/*
 * Stand-in for TarsosDSP (be.tarsos.dsp), which the registry does not serve: one step of an audio
 * chain, handed each buffer by an AudioDispatcher.
 */
package be.tarsos.dsp;

public interface AudioProcessor {
    boolean process(AudioEvent audioEvent);

    void processingFinished();
}
