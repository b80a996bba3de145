/*
 * Stand-in for TarsosDSP (be.tarsos.dsp.writer), which the registry does not serve: writes the audio
 * it is handed to a WAV file (RIFF header, then PCM in the given format); the header's sizes are
 * filled in when processing finishes.
 */
package be.tarsos.dsp.writer;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WriterProcessor implements AudioProcessor {
    private static final int HEADER_SIZE = 44;

    private final TarsosDSPAudioFormat format;
    private final RandomAccessFile output;
    private int audioLength;

    public WriterProcessor(TarsosDSPAudioFormat audioFormat, RandomAccessFile output) {
        this.format = audioFormat;
        this.output = output;
        try {
            // This truncates the file and turns a write error into an IllegalStateException. The
            // library writes the blank header at the file pointer and only prints the error.
            output.setLength(0);
            output.write(new byte[HEADER_SIZE]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean process(AudioEvent audioEvent) {
        AudioEvent inFormat = new AudioEvent(format);
        inFormat.setFloatBuffer(audioEvent.getFloatBuffer());
        inFormat.setOverlap(audioEvent.getOverlap());
        byte[] bytes = inFormat.getByteBuffer();
        try {
            output.write(bytes);
            audioLength += bytes.length;
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    @Override
    public void processingFinished() {
        int byteRate = (int) format.getSampleRate() * format.getFrameSize();
        ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + audioLength).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) format.getChannels())
                .putInt((int) format.getSampleRate()).putInt(byteRate).putShort((short) format.getFrameSize())
                .putShort((short) format.getSampleSizeInBits())
                .put("data".getBytes()).putInt(audioLength);
        try {
            output.seek(0);
            output.write(header.array());
            output.close();
        } catch (IOException ignored) {
        }
    }
}
