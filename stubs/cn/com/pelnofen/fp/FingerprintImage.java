/*
 * Stand-in for the Pelnofen fingerprint SDK (cn.com.pelnofen.fp), which the registry does not serve.
 * A captured grey image (one byte a pixel, rows top to bottom) and its resolution.
 */
package cn.com.pelnofen.fp;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FingerprintImage {
    public byte[] raw;
    public int width;
    public int height;
    public int dpi;

    public FingerprintImage(byte[] raw, int width, int height, int dpi) {
        this.raw = raw;
        this.width = width;
        this.height = height;
        this.dpi = dpi;
    }

    /** The image as an 8-bit grey BMP file, or null without pixels. */
    public byte[] convert2Bmp() {
        if (raw == null || width <= 0 || height <= 0 || raw.length < width * height) return null;
        int rowSize = (width + 3) & ~3;
        int offset = 14 + 40 + 256 * 4;
        ByteBuffer bmp = ByteBuffer.allocate(offset + rowSize * height).order(ByteOrder.LITTLE_ENDIAN);
        bmp.put((byte) 'B').put((byte) 'M').putInt(bmp.capacity()).putInt(0).putInt(offset);
        int pixelsPerMetre = (int) Math.round(dpi / 0.0254);
        bmp.putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) 8).putInt(0)
                .putInt(rowSize * height).putInt(pixelsPerMetre).putInt(pixelsPerMetre).putInt(256).putInt(256);
        for (int i = 0; i < 256; i++) bmp.put((byte) i).put((byte) i).put((byte) i).put((byte) 0);
        for (int y = height - 1; y >= 0; y--) {
            bmp.put(raw, y * width, width);
            for (int pad = width; pad < rowSize; pad++) bmp.put((byte) 0);
        }
        return bmp.array();
    }
}
