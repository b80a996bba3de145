/*
 * Stand-in for TarsosDSP (be.tarsos.dsp.io), which the registry does not serve: a source of PCM bytes
 * in a known format (a microphone, a file) for an AudioDispatcher.
 */
package be.tarsos.dsp.io;

import java.io.IOException;

public interface TarsosDSPAudioInputStream {
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;

    TarsosDSPAudioFormat getFormat();
}
