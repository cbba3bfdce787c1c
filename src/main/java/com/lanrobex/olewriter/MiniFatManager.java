/*
 * Allocates mini-sector locations in a mini allocation table whose own 512-byte sectors are
 * chained through the big-sector FatManager. init writes the first mini-FAT sector and gets its
 * big-sector location from fatManager. addSector hands out the next mini location marked
 * END_OF_CHAIN and links the previous one to it, creating another mini-FAT sector once the last
 * holds 128 entries. Each new mini-FAT sector is appended to the big-sector chain after
 * currentSectorLocation and reported to the header.
 */
package com.lanrobex.olewriter;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class MiniFatManager {

	private RandomAccessFile file;
	private List<FatSector> fat;
	private int locationCount;

	/**
	 * Big-sector location of the newest mini-FAT sector; -1 until init runs.
	 */
	private int currentSectorLocation;

	public MiniFatManager(RandomAccessFile file) {
		this.file = file;
		this.fat = new ArrayList<FatSector>();
		locationCount = 0;
		this.currentSectorLocation = -1;
	}

	public boolean isEmpty() {
		return currentSectorLocation == -1;
	}

	public int init(OleHeader header, FatManager fatManager, long posInFile,
			byte[] mediumSizedTmpBuf) throws IOException {
		FatSector fatSector = new FatSector(file, posInFile, locationCount, mediumSizedTmpBuf);
		fat.add(fatSector);
		posInFile += 512;
		// Read before addSector because addSector gives the new big sector the current count as
		// its location.
		int currentSectorLocation = fatManager.getLocationCount();
		int bytesWritten = 512 + fatManager.addSector(header, posInFile, -1, mediumSizedTmpBuf);
		this.currentSectorLocation = currentSectorLocation;
		header.addMiniFatSector(currentSectorLocation);
		return bytesWritten;
	}

	private int addNewMiniFatSector(OleHeader header, FatManager fatManager,
			long posInFile, byte[] mediumSizedTmpBuf) throws IOException {
		int bytesWritten = 0;
		FatSector newFatSector = new FatSector(file, posInFile, locationCount, mediumSizedTmpBuf);
		fat.add(newFatSector);
		newFatSector.addDataLocation(OleWriter.END_OF_CHAIN, mediumSizedTmpBuf);
		locationCount++;
		bytesWritten += 512;
		posInFile += 512;
		
		int currentMiniFatIndex = fatManager.getLocationCount();
		// Passing the previous mini-FAT sector's location makes its big-sector entry point at the
		// new one.
		bytesWritten += fatManager.addSector(header, posInFile, this.currentSectorLocation, mediumSizedTmpBuf);
		this.currentSectorLocation = currentMiniFatIndex;
		
		header.addMiniFatSector(this.currentSectorLocation);
		return bytesWritten;
	}

	public int addSector(OleHeader header, FatManager fatManager,
			long posInFile, int miniSectorLocation, byte[] mediumSizedTmpBuf) throws IOException {
		
		int bytesWritten = 0;
		
		int size = fat.size();
		FatSector lastFatSector = fat.get(size - 1);
		// Taken before any increment; with 128 mini locations used this is 128, the first entry of
		// the new mini-FAT sector, which addNewMiniFatSector marks END_OF_CHAIN.
		int newSectorLocation = locationCount;
		if (lastFatSector.endLocation > locationCount) {
			lastFatSector.addDataLocation(OleWriter.END_OF_CHAIN, mediumSizedTmpBuf);
            locationCount++;
		} else {
			bytesWritten += addNewMiniFatSector(header, fatManager, posInFile, mediumSizedTmpBuf);
			size = fat.size();
			lastFatSector = fat.get(size - 1);
        }
		if (miniSectorLocation != -1) {
			int fatId = miniSectorLocation / FatSector.LOCATION_COUNT;
			lastFatSector = fat.get(fatId);
			lastFatSector.changeDataLocation(miniSectorLocation, newSectorLocation, mediumSizedTmpBuf);
		}
		return bytesWritten;
    }

	public int getLocationCount() {
		return locationCount;
    }

}
