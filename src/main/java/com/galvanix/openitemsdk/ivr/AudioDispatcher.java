package com.galvanix.openitemsdk.ivr;

import be.tarsos.dsp.io.TarsosDSPAudioInputStream;

/** The audio dispatcher of a voice clearance call: TarsosDSP's, fed from the call's audio source. */
public class AudioDispatcher extends be.tarsos.dsp.AudioDispatcher {
    public AudioDispatcher(TarsosDSPAudioInputStream stream, int audioBufferSize, int bufferOverlap) {
        super(stream, audioBufferSize, bufferOverlap);
    }
}
