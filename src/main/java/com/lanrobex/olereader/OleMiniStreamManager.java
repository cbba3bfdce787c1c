/*
 * Maps a mini sector number to the regular sector of the mini stream that holds it and to its byte
 * offset there. The mini stream is a FAT chain from miniStreamSectorStartLocation; the last sector
 * found is cached with its index, so later lookups walk forward from it and earlier ones from the
 * chain start.
 */
package com.lanrobex.olereader;

import java.io.IOException;

import javax.annotation.Nonnegative;

public class OleMiniStreamManager {

	/**
	 * The location of the reference the chain of fat.
	 */
	private OleReader reader;

	private int miniStreamSectorStartLocation;
	private int miniStreamSize;

	/**
	 * How many mini sectors fit in a sector.
	 */
	private final int miniSectorItemCount;

	/**
	 * The Index of the sector in the fat chains.
	 */
	private int miniStreamIndex;

	private int sectorLocation;

	public OleMiniStreamManager(OleReader reader, int miniStreamSectorStart,
			int miniStreamSize) {
		this.reader = reader;
		this.miniStreamSectorStartLocation = miniStreamSectorStart;
		this.miniStreamSize = miniStreamSize;

		// With 512-byte sectors and 64-byte mini sectors, 8 mini sectors share a sector.
		this.miniSectorItemCount = this.reader.sectorSize
				/ this.reader.miniSectorSize;

		// Integer.MAX_VALUE marks an empty cache, so the first lookup walks from the chain start.
		this.miniStreamIndex = Integer.MAX_VALUE;
		this.sectorLocation = -2;
	}

	public synchronized int getStreamSectorLocation(
			@Nonnegative int miniSectorLocation) throws IOException {

		int measureSize = miniSectorLocation * this.reader.miniSectorSize;
		// A mini sector starting at or past the stream size gets -2. Mini sector 20 at 64 bytes
		// starts at 1280; with 8 per sector it lies in sector 2 of the chain at offset 256.
		if (measureSize < this.miniStreamSize) {

			int miniStreamIndex = miniSectorLocation / this.miniSectorItemCount;

			if (this.miniStreamIndex != miniStreamIndex) {

				int location = this.miniStreamSectorStartLocation;
				int loopIndex = miniStreamIndex;

				if (this.miniStreamIndex < miniStreamIndex) {
					location = this.sectorLocation;
					loopIndex = miniStreamIndex - this.miniStreamIndex;
				}

				for (; loopIndex > 0; loopIndex--) {
					location = reader.fat.getNextLocation(location);
					OleReader.validateSectorLocation(location);
				}

				this.sectorLocation = location;
				this.miniStreamIndex = miniStreamIndex;
			}
			return this.sectorLocation;
		} else {
			// -2 marks the end of the sector chain
			return -2;
		}
	}

	/**
	 * Gives the byte offset of the mini sector inside the sector returned by
	 * getStreamSectorLocation.
	 */
	public int getOffsetInMiniSector(int miniSectorLocation) {
		int off = miniSectorLocation % this.miniSectorItemCount;
		return off * this.reader.miniSectorSize;
	}

}
