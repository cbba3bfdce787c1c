/*
 * One 512-byte sector of the allocation table holding 128 four-byte entries for locations
 * startLocation up to endLocation minus one. Entries are appended in order through offset or
 * rewritten in place by location.
 */
package com.lanrobex.olewriter;

import java.io.IOException;
import java.io.RandomAccessFile;

import com.google.common.base.Preconditions;

public class FatSector extends OleSector {

	/**
	 * 512 / 4 gives 128 entries.
	 */
	public static final int LOCATION_COUNT = OleSector.SECTOR_SIZE / 4;

	public final long endLocation;

	private long startLocation;

	public FatSector(RandomAccessFile file, long posInFile, long startLocation, final byte[] tmpBuf) throws IOException {
		super(file, posInFile, tmpBuf);
		this.startLocation = startLocation;
		this.endLocation = this.startLocation + LOCATION_COUNT;
	}

	public void addDataLocation(int location, byte[] tmpBuf)
			throws IOException {
		// Fails once all 128 entries have been appended.
		Preconditions.checkState(offset < SECTOR_SIZE);
		BufferUtils.putInt(tmpBuf, 0, location);
		file.seek(pos + offset);
		file.write(tmpBuf, 0, 4);
		offset += 4;
	}

	/**
	 * Points location {src} to location {dest}.
	 */
	public void changeDataLocation(int src, int dest, byte[] tmpBuf)
			throws IOException {
		Preconditions.checkArgument(startLocation <= src
				&& src < endLocation);
		BufferUtils.putInt(tmpBuf, 0, dest);
		// Byte position of the entry within this sector; location 130 in a sector starting at 128
		// is at byte 8.
		long offset = (src - startLocation) * 4;
		file.seek(pos + offset);
		file.write(tmpBuf, 0, 4);
	}

	/**
	 * Returns -2 for end-of-chain.
	 */
	public int getNextLocation(int location, byte[] tmpBuf) throws IOException {
		Preconditions.checkArgument(startLocation <= location
				&& location < endLocation);
		long offset = (location - startLocation) * 4;
		file.seek(pos + offset);
		file.read(tmpBuf, 0, 4);
		// Bytes are assembled low byte first, so an entry stored as FE FF FF FF reads back as -2.
		int next = 0;
		next |= (tmpBuf[3] & 0xff);
		next <<= 8;
		next |= (tmpBuf[2] & 0xff);
		next <<= 8;
		next |= (tmpBuf[1] & 0xff);
		next <<= 8;
		next |= (tmpBuf[0] & 0xff);
		return next;
	}
}
