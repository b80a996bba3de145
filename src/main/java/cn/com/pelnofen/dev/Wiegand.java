/*
 * Exchanges Wiegand card data with the /dev/wiegand node as text lines: a "wiegand26 " or
 * "wiegand34 " prefix, hex digits, then a newline. send checks the byte count and writes one line;
 * receive reads one line back, parses the hex and wraps it in WiegandData. Each call opens and
 * closes the file itself, so no stream is shared between calls.
 */
package cn.com.pelnofen.dev;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class Wiegand {

	public static final int PROTOCOL_26 = 0;

	public static final int PROTOCOL_34 = 1;

	public static final int PROTOCOL_UNKNOWN = 99;

	private static final File WIEGAND_FILE = new File("/dev/wiegand");

	/**
	 * The node is checked only here, once, so later calls assume it is still readable and
	 * writable.
	 */
	public Wiegand() {
		if (!WIEGAND_FILE.exists()
				|| !WIEGAND_FILE.canRead()
				|| !WIEGAND_FILE.canWrite()) {
			throw new IllegalStateException("Wiegand file is not exist or cannot access.");
		}
	}

	public void send(byte[] data, int protocol) {
		switch (protocol) {
			case PROTOCOL_26:
				send26(data);
				break;
			case PROTOCOL_34:
				send34(data);
				break;
			default:
				throw new IllegalArgumentException("Not supported protocol: " + protocol);
		}
	}

	public WiegandData receive() {
		final byte[] buffer = new byte[128];

		try (final FileInputStream in = new FileInputStream(WIEGAND_FILE)) {
			// A single read of at most 128 bytes is taken as the whole message; the text from
			// index 10 up to the first newline must be exactly 6 or 8 characters, otherwise null
			// is returned.
			if (in.read(buffer) > 0) {
				final String s = new String(buffer);
				if (s.startsWith("wiegand26 ")) {
					final String ds = s.substring(10, s.indexOf("\n"));
					if (ds.length() == 6) {
						return new WiegandData(Integer.parseInt(ds, 16), PROTOCOL_26);
					}
				} else if (s.startsWith("wiegand34 ")) {
					final String ds = s.substring(10, s.indexOf("\n"));
					if (ds.length() == 8) {
						// 8 hex digits may exceed Integer.MAX_VALUE, so parse unsigned
						return new WiegandData((int) Long.parseLong(ds, 16), PROTOCOL_34);
					}
				}
			}
		} catch (IOException | NumberFormatException e) {
			// Read and hex-parse failures are only printed, so callers see them as a null result.
			e.printStackTrace();
		}

		return null;
	}

	private void send26(byte[] data) {
		if (data.length != 3) {
			throw new IllegalArgumentException("The length of data must be 3 bytes.");
		}
		try (FileOutputStream out = new FileOutputStream(WIEGAND_FILE)) {
			// The three bytes become six uppercase hex digits, e.g. {0x12, (byte) 0xAB, 0x34} is
			// written as "wiegand26 12AB34".
			out.write(String.format("wiegand26 %02X%02X%02X\n", data[0], data[1], data[2]).getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void send34(byte[] data) {
		if (data.length != 4) {
			throw new IllegalArgumentException("The length of data must be 4 bytes.");
		}
		try (FileOutputStream out = new FileOutputStream(WIEGAND_FILE)) {
			out.write(String.format("wiegand34 %02X%02X%02X%02X\n", data[0], data[1], data[2], data[3]).getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static class WiegandData {

		public final byte[] data;

		public final int bits;

		public final int protocol;

		private WiegandData(int data, int protocol) {
			switch (protocol) {
				case PROTOCOL_26:
					// Splits the value big-endian and keeps its low bytes: 0x12AB34 gives {0x12,
					// 0xAB, 0x34}. The bits field holds the protocol's frame length, not
					// data.length * 8.
					this.data = new byte[]{(byte) (data >> 16), (byte) (data >> 8), (byte) data};
					this.bits = 26;
					break;
				case PROTOCOL_34:
					this.data = new byte[]{(byte) (data >> 24), (byte) (data >> 16), (byte) (data >> 8), (byte) data};
					this.bits = 34;
					break;
				default:
					throw new IllegalArgumentException("Protocol invalid.");
			}
			this.protocol = protocol;
		}

	}

}
