/*
 * A 512-byte region of the RandomAccessFile at pos, written sequentially from offset. Subclasses
 * append fixed-size entries; the constructors either reserve the region up front or write initial
 * data and pad the rest.
 */
package com.lanrobex.olewriter;

import java.io.IOException;
import java.io.RandomAccessFile;

public class OleSector {
	public final static int SECTOR_SIZE = 512;
	

	protected RandomAccessFile file;
	protected long pos;
	/**
	 * Bytes already used from pos; getFreeSpace and write depend on it.
	 */
	protected int offset;

	public OleSector(RandomAccessFile file, long pos) {
		this.file = file;
		this.pos = pos;
		this.offset = 0;
	}

	/**
	 * Will reserve space by writing sentinel into the area.
	 */
	public OleSector(RandomAccessFile file, long pos, byte[] tmpBuf) throws IOException {
		this(file, pos);
		// Called from the constructor, so a subclass override runs before the subclass's own
		// constructor body.
		this.reserveInFile(tmpBuf);
	}
	
	/**
	 * Will reserve some space by writing sentinel into the area.
	 */
	public OleSector(RandomAccessFile file, long posInFile,
			byte[] data, int start, int len,
			byte[] tmpBuf) throws IOException {
		this(file, posInFile);
		// Only the first 512 bytes are written; getOffset shows how many were taken.
		if (len > SECTOR_SIZE) {
			len = SECTOR_SIZE;
		}
		offset = write(data, start, len);
		if (len < SECTOR_SIZE) {
			BufferUtils.prepareForNewBlock(tmpBuf);
			file.seek(pos + offset);
			// Pads to the sector end from tmpBuf, which must hold at least SECTOR_SIZE minus len
			// bytes, 412 after a 100-byte write.
			file.write(tmpBuf, 0, SECTOR_SIZE - len);
		}
	}
	
	protected void reserveInFile(byte[] tmpBuf) throws IOException {
		BufferUtils.prepareForNewBlock(tmpBuf);
		file.seek(pos);
		// Writes tmpBuf in full, so its length sets how much is reserved.
		file.write(tmpBuf);
    }

	/**
	 * @return only returns written bytes.
	 */
	public int write(byte[] buf, int off, int len) throws IOException {
		int free = getFreeSpace();
		int toRead = len;
		// Clamped to free space; with 500 bytes used and len 20, only 12 are written.
		if(toRead > free) {
			toRead = free;
		}
		file.seek(pos + offset);
		file.write(buf, off, toRead);
		offset += toRead;
		return toRead;
	}

	public int getFreeSpace() {
		return SECTOR_SIZE - offset;
	}

	public int getOffset() {
	    return offset;
    }

	public void setOffset(int offset) {
	    this.offset = offset;
    }
}
