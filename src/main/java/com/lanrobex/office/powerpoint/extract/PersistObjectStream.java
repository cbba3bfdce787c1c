/*
 * Presents one persist object inside the PowerPoint document stream as a seekable stream of its
 * own that starts at 0, and decrypts bytes as they are read when a cipher is set. The object's
 * start comes from the reader's persist offset table. Its length is either passed in or taken from
 * the 8-byte record header, where the field at byte 4 is the body length and the 8 header bytes
 * are added to it. Before each read the underlying stream is moved to base plus logical position,
 * and the cipher position is kept in step. setCryptoInfo must run before anything reads the
 * header.
 */
package com.lanrobex.office.powerpoint.extract;

import com.lanrobex.office.crypto.CryptionInfo;
import com.lanrobex.office.crypto.Crypto;
import com.lanrobex.office.exceptions.FileCorruptedException;
import com.lanrobex.office.io.PositionInputStream;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;

import com.google.common.base.Preconditions;

public class PersistObjectStream extends PositionInputStream {
	private PositionInputStream stream;
	private int persistId;
	private long baseStreamPosition;
	private int dataLength;
	private long position;
	private Crypto crypto;
	// Offset within the object that the cipher has been advanced to.
	private long cryptoPosition;

	/**
	 * One-byte buffer reused by read() so a single byte can be passed through the cipher's
	 * array-based crypt call.
	 */
	byte[] tmp = new byte[1];

	public PersistObjectStream(OLEReaderWrapper oleReader, int persistId) throws IOException {
		// An offset of -1 means the persist id has no entry, which is reported as a corrupt file.
		int offset = oleReader.getOffset(persistId);
		if (offset == -1) {
			throw new FileCorruptedException();
		}
		this.persistId = persistId;
		this.stream = oleReader.getPowerPointDocument();
		this.stream.position(offset);
		// Every later position is relative to this start of the object in the underlying stream.
		this.baseStreamPosition = stream.position();
		this.position = 0;
		// -1 means the length is not known yet; readHeaderIfNeeded fills it in on first use.
		this.dataLength = -1;
	}

	public PersistObjectStream(OLEReaderWrapper oleReader, int persistId, int dataLength) throws IOException {
		this(oleReader, persistId);
		this.dataLength = dataLength;
	}

	/**
	 * Reads the 8-byte header and then rewinds the underlying stream to the base, so the first
	 * real read still starts at the header. When encrypted, the header is decrypted and the cipher
	 * is reset for the persist id so the data is decrypted from its start again. Example: a length
	 * field of 32 gives dataLength 40.
	 */
	private void readHeaderIfNeeded() throws IOException {
		if (dataLength == -1) {
			byte[] header = new byte[8];
			if (stream.read(header) != header.length) {
				throw new FileCorruptedException();
			}
			stream.position(baseStreamPosition);
			if (crypto != null) {
				crypto.crypt(header, 0, header.length);
				crypto.initBlock(persistId);
			}
			dataLength = LittleEndian.getInt(header, 4) + 8;
		}
	}

	/**
	 * Moves the underlying stream back to base plus position if something else moved it. A forward
	 * gap in the cipher is skipped, but a backward one needs a reset and a skip from 0. Example:
	 * cryptoPosition 100 and position 40 give initBlock and then skip(40).
	 */
	private void setSafePosition() throws IOException {
		long streamPosition = stream.position() - baseStreamPosition;
		if (position != streamPosition) {
			stream.position(baseStreamPosition + position);
		}
		if (crypto != null && cryptoPosition != position) {
			if (cryptoPosition < position) {
				crypto.skip((int) (position - cryptoPosition));
			} else {
				crypto.initBlock(persistId);
				crypto.skip((int) position);
			}
			cryptoPosition = position;
		}
	}

	/**
	 * Allowed only once and only before the header has been read. A null info leaves the stream
	 * unencrypted.
	 */
	public void setCryptoInfo(CryptionInfo cryptInfo) {
		Preconditions.checkState(dataLength == -1);
		Preconditions.checkState(crypto == null);
		if (cryptInfo != null) {
			crypto = cryptInfo.createCipher();
			crypto.initBlock(persistId);
		}
	}
	
	/**
	 * Gets the offset of the persist object in the OLE stream.
	 */
	public long getPersistOffset() {
		return baseStreamPosition;
	}

	@Override
	public long position() throws IOException {
		return position;
	}

	@Override
	public void position(long position) throws IOException {
		readHeaderIfNeeded();
		// Equal to dataLength is allowed and marks the end. Anything outside 0..dataLength throws.
		if (position < 0 || position > dataLength) {
			throw new IOException();
		} else {
			this.position = position;
		}
	}

	@Override
	public long size() throws IOException {
		readHeaderIfNeeded();
		return dataLength;
	}

	@Override
	public int read() throws IOException {
		readHeaderIfNeeded();
		if (position < dataLength) {
			setSafePosition();
			int ret = stream.read();
			// The underlying stream ending before dataLength means the object is truncated.
			if (ret == -1) {
				throw new FileCorruptedException();
			}
			if (crypto != null) {
				tmp[0] = (byte) ret;
				crypto.crypt(tmp, 0, 1);
				++cryptoPosition;
				// Masks so the returned byte is in 0..255 and never looks like -1.
				ret = tmp[0] & 0xFF;
			}
			++position;
			return ret;
		}
		return -1;
	}

	@Override
	public int read(byte[] buffer) throws IOException {
		return read(buffer, 0, buffer.length);
	}

	@Override
	public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
		readHeaderIfNeeded();
		if (position < dataLength) {
			setSafePosition();
			// Clamps so a read never crosses the end of the object. Example: dataLength 40,
			// position 30 and byteCount 16 give 10.
			int readCount = Math.min(byteCount, (int) (dataLength - position));
			if (stream.read(buffer, byteOffset, readCount) != readCount) {
				throw new FileCorruptedException();
			}
			if (crypto != null) {
				crypto.crypt(buffer, byteOffset, readCount);
				cryptoPosition += readCount;
			}
			position += readCount;
			return readCount;
		}
		// Once position reaches dataLength this returns -1.
		return -1;
	}

	@Override
	public long skip(long byteCount) throws IOException {
		long oldPositon = position;
		// Goes through position(), so skipping past the end throws instead of clamping, and a
		// negative count moves backward.
		position(position + byteCount);
		return position - oldPositon;
	}

	@Override
	public void close() throws IOException {
		// Also closes the underlying document stream.
		stream.close();
	}
}
