/*
 * Reads a stream held in mini sectors: links come from reader.miniFat and bytes from
 * reader.readMiniSector, one mini sector at a time. An empty stream whose start is the
 * end-of-chain marker gets a buffer with nothing remaining and no sector loaded.
 */
package com.lanrobex.olereader;

import java.io.IOException;

public class OleMiniFatInputStream extends OleInputStream {

	private int miniSectorLocation;

	OleMiniFatInputStream(OleReader reader, OleDirManager.DirEntry entry) throws IOException {
		super(reader, entry, reader.miniSectorSize);

		// -2 marks an empty sector chain
		if (entry.sectorStart == OleReader.SECTOR_END_OF_CHAIN) {
			// Putting the buffer at its end leaves nothing remaining; read then returns -1 because
			// the size is zero, before any next sector is asked for.
			if (entry.streamSize == 0) {
				this.sector.position(reader.miniSectorSize);
				this.miniSectorLocation = OleReader.SECTOR_END_OF_CHAIN;
			} else {
				throw new IOException("Invalidate Entry.");
			}
		} else {
			this.readMiniSector(this.entry.sectorStart);
		}
	}

	@Override
	protected void readNextSector() throws IOException {
		int miniSectorLocation = reader.miniFat
				.getNextLocation(this.miniSectorLocation);
		OleReader.validateSectorLocation(miniSectorLocation);

		this.readMiniSector(miniSectorLocation);
	}

	private void readMiniSector(int sectorLocation) throws IOException {
		sector.clear();
		reader.readMiniSector(sectorLocation, sector);
		sector.flip();
		this.miniSectorLocation = sectorLocation;
	}

	@Override
	protected void reset(int position) throws IOException {
		if (position == 0 && this.entry.sectorStart == OleReader.SECTOR_END_OF_CHAIN) {
			this.sector.position(reader.miniSectorSize);
			this.miniSectorLocation = OleReader.SECTOR_END_OF_CHAIN;
			return;
		}

		// The walk always starts at the chain start; with 64-byte mini sectors, position 200
		// follows three links and lands on byte 8.
		int miniSectorIndex = position / reader.miniSectorSize;
		int skip = position % reader.miniSectorSize;

		int location = this.entry.sectorStart;
		for (int loop = miniSectorIndex; loop > 0; loop--) {
			location = reader.miniFat.getNextLocation(location);
			OleReader.validateSectorLocation(location);
		}

		if (location != this.miniSectorLocation) {
			this.readMiniSector(location);
		}
		sector.position(skip);
	}

}
