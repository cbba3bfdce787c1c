/*
 * Allocates sector locations in the big-sector allocation table and keeps the header and master
 * FAT sectors in step with it. init must run once first; it writes FAT sector 0, whose own entry
 * is location 0. Each addSector call then hands out the next location, marks it END_OF_CHAIN and,
 * when a previous location is given, rewrites that entry to point at the new one, so a chain grows
 * one sector at a time. When the last FAT sector is full, a new FAT sector is written at
 * posInFile, and past the header's slots its location also goes into a master FAT sector. Methods
 * return the bytes they wrote so the caller can advance its file position.
 */
package com.lanrobex.olewriter;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

public class FatManager {
	private MasterFatSector masterFatSector;
	private List<FatSector> fats;
	private RandomAccessFile file;
	/**
	 * Next free location, equal to the number of entries written across all FAT sectors.
	 */
	private int locationCount;

	public FatManager(RandomAccessFile file) {
		this.file = file;
		this.masterFatSector = null;
		this.fats = new ArrayList<FatSector>();
		locationCount = 0;
	}

	public int init(OleHeader header, long posInFile,
			byte[] mediumSizedTmpBuf) throws IOException {
		Preconditions.checkState(locationCount == 0);
		FatSector fatSector = new FatSector(file, posInFile, 0, mediumSizedTmpBuf);
		fatSector.addDataLocation(OleWriter.SECTOR_FAT, mediumSizedTmpBuf);
		fats.add(fatSector);
		header.addFatSector(0);
		locationCount++;
		return 512;
	}

	public int getLocationCount() {
		return locationCount;
	}

	/**
	 * returns -2 for end-of-chain.
	 */
	public int getNextLocation(int location, byte[] mediumSizedTmpBuf) throws IOException {
        // Each FAT sector holds 128 entries, so location 130 is read from fats[1].
        int index = location / FatSector.LOCATION_COUNT;
        FatSector fat = fats.get(index);
        return fat.getNextLocation(location, mediumSizedTmpBuf);
    }
	
	/**
	 * @param prevSectorLocation -1 if request is new chain
	 * @return bytes written.
	 */
	public int addSector(OleHeader header, long posInFile, int prevSectorLocation,
			byte[] mediumSizedTmpBuf) throws IOException {

		int bytesWritten = 0;
		int size = fats.size();
		FatSector lastFatSector = fats.get(size - 1);
		// The new sector gets the current count; with 128 entries used it is location 128, the
		// first entry of a new FAT sector.
		int newSectorIndex = locationCount;
		if (lastFatSector.endLocation > newSectorIndex) {
			lastFatSector.addDataLocation(OleWriter.END_OF_CHAIN, mediumSizedTmpBuf);
            locationCount++;
		} else {
			// The new FAT sector's first entry becomes the new sector's END_OF_CHAIN, so
			// locationCount is advanced there rather than here.
			bytesWritten += addNewFatSector(header, posInFile, mediumSizedTmpBuf);
        }
		
		if (prevSectorLocation != -1) {
			// not new chain
			int fatID = prevSectorLocation / FatSector.LOCATION_COUNT;
			FatSector fat = fats.get(fatID);
			fat.changeDataLocation(prevSectorLocation, newSectorIndex, mediumSizedTmpBuf);
		}

		return bytesWritten;
	}

	private int addNewFatSector(OleHeader header, long posInFile,
			byte[] mediumSizedTmpBuf) throws IOException {
		int bytesWritten = 0;
		FatSector newFatSector = new FatSector(file, posInFile, locationCount, mediumSizedTmpBuf);
		fats.add(newFatSector);
		newFatSector.addDataLocation(OleWriter.END_OF_CHAIN, mediumSizedTmpBuf);
		locationCount++;
		// fatLocation is the FAT sector's own entry, right after that data entry: 129 when the new
		// sector covers 128 to 255.
		int fatLocation = locationCount;
		newFatSector.addDataLocation(OleWriter.SECTOR_FAT, mediumSizedTmpBuf);
		locationCount++;
		bytesWritten += 512;
		posInFile += 512;
		if (header.canAddFatLocation()) {
			header.addFatSector(fatLocation);
		} else {
			header.addFatSector(fatLocation);
			// A master FAT sector with no free entry gets its last slot pointed at the location of
			// the next master FAT sector, which is created below.
			if (masterFatSector != null && masterFatSector.getFreeSpace() <= 0) {
				masterFatSector.setNextMasterFatSectorLocation(locationCount, mediumSizedTmpBuf);
				masterFatSector = null;
            }
			if (masterFatSector == null) {
				masterFatSector = new MasterFatSector(file, posInFile, mediumSizedTmpBuf);
				bytesWritten += 512;
				header.addDIFatSector(locationCount);
				newFatSector.addDataLocation(OleWriter.SECTOR_DIFAT, mediumSizedTmpBuf);
				locationCount++;
            }
			masterFatSector.addFatSectorLocation(fatLocation, mediumSizedTmpBuf);
        }
		return bytesWritten;
    }
}
