/*
 * Encodes values little-endian onto an OleOutputStream while tracking the current position and the
 * largest position reached. Every put method fills the shared 32-byte scratch buffer from index 0
 * and passes through writeBuffer, which updates position and streamSize. seek moves within written
 * data and clamps any target at or beyond the end back to the end. The static convert methods
 * encode into a caller buffer at index 0 without writing anything.
 */
package com.lanrobex.olewriter;

import java.io.IOException;

import com.google.common.base.Preconditions;

/**
 * Provides lower level methods.
 */
public class OLEOutputStream2 {

	/**
	 * Each convert method fills from index 0 and returns the byte count, 1, 2 or 4.
	 */
	public static int convertByte(byte[] buffer, byte b) {
		int off = 0;
		buffer[off] = (byte) (b & 0xFF);
		return off + 1;
	}

	public static int convertInt(byte[] buffer, int i) {
		int off = 0;
		buffer[off] = (byte) (i & 0xFF);
		buffer[off + 1] = (byte) ((i & 0x0000FF00) >> 8);
		buffer[off + 2] = (byte) ((i & 0x00FF0000) >> 16);
		// 0x12345678 is stored as 78 56 34 12.
		buffer[off + 3] = (byte) ((i & 0xFF000000) >> 24);
		return off + 4;
	}

	public static int convertShort(byte[] buffer, short i) {
		int off = 0;
		buffer[off] = (byte) (i & 0xFF);
		buffer[off + 1] = (byte) ((i & 0x0000FF00) >> 8);
		return off + 2;
	}

	public enum SeekType {
		begin, current, end
	}

	/**
	 * Reused by every put call, so put calls must not interleave on one instance.
	 */
	private byte[] buffer = new byte[32];
	
	private OleOutputStream stream;

	private long position;

	/**
	 * High-water mark of written bytes; overwriting after a backward seek does not shrink it.
	 */
	private long streamSize;
	

	public OLEOutputStream2(OleOutputStream stream) {
		this.stream = stream;
		this.position = 0;
		this.streamSize = 0;
	}

	public void close() throws IOException {
		stream.close();
	}

	public long getLength() {
	    return streamSize;
    }

	public long position() {
		return position;
	}

	public void seek(SeekType type, int pos) throws IOException {
		long posInStream = pos;
		if (type == SeekType.end) {
			posInStream = streamSize + pos;
		} else if (type == SeekType.current) {
			posInStream = position + pos;
		}

		// A target at or past the end restores the stream's own end position; with 100 bytes
		// written, seek(end, 5) lands at 100, not 105.
		if (posInStream >= streamSize) {
			stream.restorePos();
			this.position = streamSize;
		} else {
			// Negative targets from begin or current offsets fail here.
			Preconditions.checkArgument(posInStream >= 0);
			stream.seek(posInStream);
			this.position = posInStream;
		}
	}

	public void putByte(byte b) throws IOException {
		int off = 0;
		buffer[off] = (byte) (b & 0xFF);
		writeBuffer(buffer, off, 1);
	}

	public void putUByte(short b) throws IOException {
		int off = 0;
		buffer[off] = (byte) (b & 0xFF);
		writeBuffer(buffer, off, 1);
	}

	public void putChar(char i) throws IOException {
		int off = 0;
		buffer[off] = (byte) (i & 0xFF);
		buffer[off + 1] = (byte) ((i & 0x0000FF00) >> 8);
		writeBuffer(buffer, off, 2);
	}
	
	public void putShort(short i) throws IOException {
		int off = 0;
		buffer[off] = (byte) (i & 0xFF);
		buffer[off + 1] = (byte) ((i & 0x0000FF00) >> 8);
		writeBuffer(buffer, off, 2);
	}
	
	public void putUShort(int i) throws IOException {
		int off = 0;
		buffer[off] = (byte) (i & 0xFF);
		buffer[off + 1] = (byte) ((i & 0x0000FF00) >> 8);
		writeBuffer(buffer, off, 2);
	}

	public void putInt(int i) throws IOException {
		int off = 0;
		buffer[off] = (byte) (i & 0xFF);
		buffer[off + 1] = (byte) ((i & 0x0000FF00) >> 8);
		buffer[off + 2] = (byte) ((i & 0x00FF0000) >> 16);
		buffer[off + 3] = (byte) ((i & 0xFF000000) >> 24);
		writeBuffer(buffer, off, 4);
	}

	public void putUInt(long i) throws IOException {
		int off = 0;
		// Only the low 32 bits of the long are written.
		buffer[off] = (byte) (i & 0xFF);
		buffer[off + 1] = (byte) ((i & 0x0000FF00) >> 8);
		buffer[off + 2] = (byte) ((i & 0x00FF0000) >> 16);
		buffer[off + 3] = (byte) ((i & 0xFF000000) >> 24);
		writeBuffer(buffer, off, 4);
	}

	/**
	 * No tailing 0.
	 * @return bytes written.
	 */
	public int putUTF16SizedString(String value) throws IOException {
        int len = value.length();
        putUShort(len);
        for (int i = 0; i < len; i++) {
	        putShort((short)value.charAt(i));
        }
        // Two bytes of length plus two per char, so "ab" reports 6.
        return (len+1) *2;
    }

	/**
	 * put a 0-ended unicode string. It does not have a length indicator, when used in the context of a directory entry.
	 */
	public void putUTF16ZeroString(String name) throws IOException {
		short len = (short) name.length();
		for (short i = 0; i < len; i++) {
			putShort((short) name.charAt(i));
		}
		// The terminating zero char adds 2 bytes, so "ab" takes 6 bytes.
		putShort((short) 0);
	}

	public void putUTF16SizedZeroString(String name) throws IOException {
		short len = (short) name.length();
		// The length written counts chars only, not the terminating zero.
		putShort(len);
		for (short i = 0; i < len; i++) {
			putShort((short) name.charAt(i));
		}
		putShort((short) 0);
	}

	public void write(final byte[] buffer) throws IOException {
		writeBuffer(buffer, 0, buffer.length);
	}

	public void write(final byte[] buffer, int off, int len) throws IOException {
		writeBuffer(buffer, off, len);
	}

	protected void writeBuffer(final byte[] buffer, int off, int len) throws IOException {
			Preconditions.checkArgument(buffer.length >= off + len);
			stream.write(buffer, off, len);
			position += len;
			// After a backward seek, writes advance position but leave streamSize unless they pass
			// the old end; size 100, seek to 10, write 4 gives position 14 and size 100.
			streamSize = Math.max(position, streamSize);
    }

}
