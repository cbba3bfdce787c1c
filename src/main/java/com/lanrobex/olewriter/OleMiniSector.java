/*
 * A 64-byte in-memory mini sector that fills from the front and accepts bytes only up to its
 * remaining space.
 */
package com.lanrobex.olewriter;

public class OleMiniSector {

	public static final int SECTOR_SIZE = 64;

	private byte[] data = new byte[SECTOR_SIZE];
	private int offset;

	public OleMiniSector() {
		clear();
	}

	private void clear() {
		BufferUtils.prepareForNewBlock(data);
		offset = 0;
	}

	public int getFreeSpace() {
		return SECTOR_SIZE - offset;
	}

	/**
	 * @return bytes copied, at most the free space left.
	 */
	public int write(byte[] src) {
		int toWrite = src.length;
		int space = getFreeSpace();
		// With 60 bytes used, a 10-byte write copies 4 and returns 4; the caller must carry the
		// rest.
		if (toWrite > space) {
			toWrite = space;
		}
		System.arraycopy(src, 0, data, offset, toWrite);
		offset += toWrite;
		return toWrite;
	}

}
