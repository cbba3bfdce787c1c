/*
 * Reads a stream stored in regular sectors, loading one sector at a time and following the FAT
 * chain for the next. sectorLocation and sectorIndex record which sector of the chain is loaded,
 * so reset can walk forward from there instead of from the chain start.
 */
package com.lanrobex.olereader;

import java.io.IOException;

/**
 * An InputStream for FAT sectors. 
 *
 */
public class OleFatInputStream extends OleInputStream {

	private int sectorLocation;
	private int sectorIndex;

	OleFatInputStream(OleReader reader, OleDirManager.DirEntry entry) throws IOException {
		super(reader, entry, reader.sectorSize);

		OleReader.validateSectorLocation(this.entry.sectorStart);
		readSector(this.entry.sectorStart);
		this.sectorIndex = 0;
	}

	@Override
	protected void readNextSector() throws IOException {
		int sectorIndexInFile = reader.fat.getNextLocation(this.sectorLocation);
		OleReader.validateSectorLocation(sectorIndexInFile);

		this.readSector(sectorIndexInFile);
		this.sectorIndex++;
	}

	private void readSector(int sectorLocation) throws IOException {
		sector.clear();
		reader.readSector(sectorLocation, sector, sectorLocation != reader.maxSectorLocation);
		sector.flip();
		this.sectorLocation = sectorLocation;
	}

	@Override
	protected void reset(int position) throws IOException {
		// With 512-byte sectors, position 1300 is sector 2 of the chain, byte 276; if sector 1 is
		// loaded, only one link is followed.
		int sectorIndex = position / reader.sectorSize;
		int skip = position % reader.sectorSize;

		int location = this.entry.sectorStart;
		int loop = sectorIndex;

		if (loop >= this.sectorIndex) {
			location = this.sectorLocation;
			loop -= this.sectorIndex;
		}

		for (; loop > 0; loop--) {
			location = reader.fat.getNextLocation(location);
			OleReader.validateSectorLocation(location);
		}

		// The current sector is reread only when the target lies in another one.
		if (location != this.sectorLocation) {
			this.readSector(location);
			this.sectorIndex = sectorIndex;
		}
		sector.position(skip);
	}

}
