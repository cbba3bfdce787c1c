/*
 * An OutputStream handle for one stream of an OleWriter, picked out by an int id, that forwards
 * writes, close, seek and position restore to the writer with that id.
 */
package com.lanrobex.olewriter;

import java.io.IOException;
import java.io.OutputStream;

public class OleOutputStream extends OutputStream implements IOleOutputStream {

	private OleWriter writer;
	private int stream;
	/**
	 * Reused one-byte array so write(int) allocates nothing.
	 */
	private byte[] byte1 = new byte[1];

	protected OleOutputStream(OleWriter writer, int stream) {
		this.writer = writer;
        this.stream = stream;
    }

	@Override
	public void write(int oneByte) throws IOException {
		byte1[0] = (byte) (oneByte & 0xff);
		writer.writeToStream(stream, byte1, 0, 1);
	}

	@Override
	public void write(byte[] buffer) throws IOException {
		writer.writeToStream(stream, buffer, 0, buffer.length);
	}

	@Override
	public void write(byte[] buffer, int offset, int count) throws IOException,
			IndexOutOfBoundsException {
		// Out-of-range offset plus count is rejected here before anything reaches the writer.
		if (buffer.length >= offset + count) {
			writer.writeToStream(stream, buffer, offset, count);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Bytes go straight to the writer, so there is nothing to flush.
	 */
	@Override
	public void flush() {
		// no op.
	}

	@Override
	public void close() throws IOException {
		writer.closeStream(stream);
    }

	@Override
	public void restorePos() {
		writer.restoreStreamPos(stream);
	}

	@Override
	public void seek(long pos) throws IOException {
		writer.seekStream(stream, pos);		
	}

}
