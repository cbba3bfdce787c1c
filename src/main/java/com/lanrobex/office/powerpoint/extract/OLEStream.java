/*
 * Wraps an OLE stream as a positionable input stream and, once cryption info is set, decrypts
 * bytes as they are read. Two positions track the cipher. cryptoBeginPosition is where the cipher
 * block was initialised, and cryptoCurrentPosition is where its keystream currently stands. read
 * realigns the cipher whenever position or skip has moved the stream. nextBlock restarts the block
 * at the current stream position.
 */
package com.lanrobex.office.powerpoint.extract;

import com.lanrobex.office.crypto.CryptionInfo;
import com.lanrobex.office.crypto.Crypto;
import com.lanrobex.office.exceptions.FileCorruptedException;
import com.lanrobex.office.io.PositionInputStream;
import com.lanrobex.olereader.OleInputStream;

import java.io.IOException;

import com.google.common.base.Preconditions;

/**
 * 一个OLE流对象，支持加密
 */

public class OLEStream extends PositionInputStream {

	private OleInputStream stream;
	private Crypto crypto;

	private long cryptoBeginPosition;
	private long cryptoCurrentPosition;

	/** Used in read() */
	private byte[] oneByteArray;

	public OLEStream(OleInputStream stream) {
		this.stream = stream;
		crypto = null;
		cryptoBeginPosition = -1;
		cryptoCurrentPosition = -1;
		oneByteArray = new byte[1];
	}

	@Override
	public long position() {
		return stream.position();
	}

	@Override
	public void position(long position) throws IOException {
		stream.position(position);
	}

	@Override
	public long size() throws IOException {
		return stream.size();
	}

	/**
	 * Must be called before any read or seek: it throws IllegalStateException unless the stream is
	 * at 0 and no cipher has been set up yet. A null argument leaves the stream unencrypted.
	 */
	public void setCryptionInfo(CryptionInfo cryptInfo) {
		if (cryptInfo != null) {
			if (cryptoBeginPosition != -1 || cryptoCurrentPosition != -1
					|| stream.position() != 0)
				throw new IllegalStateException();
			crypto = cryptInfo.createCipher();
			crypto.initBlock(0);
			cryptoCurrentPosition = cryptoBeginPosition = 0;
		}
	}

	public void nextBlock() {
		if (crypto != null) {
			crypto.initBlock(0);
			cryptoCurrentPosition = cryptoBeginPosition = stream.position();
		}
	}

	@Override
	public int read() throws IOException {
		int readBytes = read(oneByteArray, 0, 1);
		if (readBytes == 1) {
			return 0xFF & oneByteArray[0];
		} else {
			return -1;
		}
	}

	@Override
	public int read(byte[] buf) throws IOException {
		return read(buf, 0, buf.length);
	}

	@Override
	public long skip(long byteCount) throws IOException {
		return stream.skip(byteCount);
	}

	@Override
	public int read(byte[] buffer, int start, int length) throws IOException {
		Preconditions.checkArgument(start + length <= buffer.length);
		Preconditions.checkArgument(start >= 0 && length >= 0);
		long curStreamPosition = stream.position();
		// Realigns after a seek by resetting the cipher to its block start and skipping the
		// distance from cryptoBeginPosition. For example, with the block at 0 and the stream at
		// 100, it skips 100 keystream bytes. A position before the block start cannot be reached
		// and throws.
		if (crypto != null && curStreamPosition != cryptoCurrentPosition) {
			if (curStreamPosition < cryptoBeginPosition) {
				throw new IOException("Missing block info");
			} else if (curStreamPosition < cryptoCurrentPosition) {
				crypto.initBlock(0);
				crypto.skip((int) (curStreamPosition - cryptoBeginPosition));
			} else if (curStreamPosition > cryptoCurrentPosition) {
				crypto.initBlock(0);
				crypto.skip((int) (curStreamPosition - cryptoBeginPosition));
			}
			cryptoCurrentPosition = curStreamPosition;
		}
		// readCount is the number of bytes left before the end, capped at length; the underlying
		// read must return exactly that.
		int readCount = Math
				.min(length, (int) (size() - curStreamPosition));
		if (stream.read(buffer, start, length) != readCount) {
			// Should not happen
			throw new FileCorruptedException();
		}
		if (crypto != null) {
			crypto.crypt(buffer, start, length);
			cryptoCurrentPosition += length;
		}
		return readCount;
	}

	@Override
	public void close() throws IOException {
		stream.close();
	}
}
