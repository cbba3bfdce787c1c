/*
 * Provides the byte reading shared by the FAT and MiniFAT streams: bytes come from a one-sector
 * buffer, which a subclass's readNextSector refills and its reset(int) reloads at any offset.
 * position counts bytes consumed and never passes streamSize, so padding in the last sector is not
 * returned. mark and reset both go through position(long).
 */
package com.lanrobex.olereader;

import com.lanrobex.office.io.PositionInputStream;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * An Ole 2.0 document is stored internally in units of sector, which
 * complicates reading a stream from it. This class is for transparently reading
 * stream data from an Ole 2.0 document. It also needs to implement limited
 * {@link #mark} and {@link #reset} functionality.
 */
public abstract class OleInputStream extends PositionInputStream {

	protected OleReader reader;
	protected OleDirManager.DirEntry entry;
	protected ByteBuffer sector;
	protected int position;

	private int markPosition;

	protected OleInputStream(OleReader reader, OleDirManager.DirEntry entry, int sectorSize)
			throws IOException {
		this.reader = reader;
		this.entry = entry;
		this.sector = ByteBuffer.allocate(sectorSize);
		this.markPosition = 0;
		this.position = 0;
	}

	@Override
	public synchronized long position() {
		return this.position;
	}

	@Override
	public long size() {
		return this.entry.streamSize;
	}

	@Override
	public synchronized void position(long position) throws IOException {
		if (position < 0 || position > this.entry.streamSize) {
			throw new IllegalArgumentException();
		}

		if (position == 0 && this.entry.streamSize == 0) {
			this.position = 0;
		} else if (position == this.entry.streamSize) {
			this.reset((int) (position - 1));
			this.position = (int) (position - 1);
			this.read();
		} else {
			this.reset((int) position);
			this.position = (int) position;
		}
	}

	@Override
	public int read() throws IOException {
		if (this.position < this.entry.streamSize) {
			// The buffer is refilled only while bytes remain, so reading never asks for a sector
			// beyond the stream.
			if (this.sectorAvailable() == 0) {
				this.readNextSector();
			}
			byte result = this.sector.get();
			this.position++;
			return result & 0xFF;
		}
		return -1;
	}

	@Override
	public int read(byte[] b, final int off, final int len) throws IOException {
		if (this.position < this.entry.streamSize) {
			int maxRead = (int) (this.entry.streamSize - this.position);
			int sectorAvailable = this.sectorAvailable();

			// maxRead caps the copy because the last sector's buffer can hold bytes past the
			// stream end; a 700-byte stream at position 600 with 424 bytes buffered and len 200
			// reads 100.
			if (sectorAvailable >= len) {
				int read = Math.min(maxRead, len);
				this.sector.get(b, off, read);
				this.position += read;
				return read;
			} else {
				int remain = len;
				while (remain > 0) {
					// Returns a short count once the stream ends mid-request.
					if (maxRead == 0) {
						return len - remain;
					}
					if (sectorAvailable == 0) {
						this.readNextSector();
						sectorAvailable = this.sectorAvailable();
					}
					int read = Math.min(remain, sectorAvailable);
					read = Math.min(read, maxRead);
					this.sector.get(b, off + (len - remain), read);
					this.position += (read);
					sectorAvailable = this.sectorAvailable();

					remain -= read;
					maxRead -= read;
				}
				return len;
			}
		}
		return -1;
	}

	@Override
	public int available() throws IOException {
		return (int) (this.entry.streamSize - this.position);
	}

	@Override
	public long skip(final long byteCount) throws IOException {
		if (byteCount < 0) {
			throw new IOException();
		}

		long offset = this.position + byteCount;
		// The target is clamped to the stream end, and the clamped distance is what is returned.
		int finalOffset = (int) Math.min(offset, this.entry.streamSize);

		int skip = finalOffset - this.position;
		int available = this.sectorAvailable();

		// A target inside the current buffer needs no sector reads.
		if (skip <= available) {
			this.sector.position(this.sector.position() + skip);
			this.position = finalOffset;

		} else if (finalOffset == this.entry.streamSize) {
			// 定位到最后一个字符
			this.reset(finalOffset - 1);
			this.position = finalOffset - 1;
			this.read();

		} else {
			this.reset(finalOffset);
			this.position = finalOffset;
		}

		return skip;
	}

	@Override
	public boolean markSupported() {
		return true;
	}

	@Override
	public synchronized void mark(int readlimit) {
		this.markPosition = this.position;
	}

	@Override
	public synchronized void reset() throws IOException {
		this.position(this.markPosition);
	}

	private int sectorAvailable() {
		return this.sector.remaining();
	}

	/**
	 * Loads the next sector of the chain into sector, ready for reading; the caller updates
	 * position.
	 */
	protected abstract void readNextSector() throws IOException;

	/**
	 * Loads the sector holding the given byte offset and sets the buffer to that byte; the caller
	 * sets position.
	 */
	protected abstract void reset(int position) throws IOException;
	
	public String getStreamName() {
		return entry.name;
	}
}
