/*
 * A 512-byte sector that lists FAT sector locations from the front and keeps its last four bytes
 * for the location of the next such sector, which starts as END_OF_CHAIN.
 */
package com.lanrobex.olewriter;

import java.io.IOException;
import java.io.RandomAccessFile;

public class MasterFatSector extends OleSector {

	public MasterFatSector(RandomAccessFile file, long posInFile,
			byte[] mediumSizedTmpBuf) throws IOException {
		super(file, posInFile, mediumSizedTmpBuf);
	}

	@Override
	public int getFreeSpace() {
		// The last 4 bytes are not counted, so an empty sector reports 508 bytes, room for 127
		// locations.
		return SECTOR_SIZE - offset - 4;
	}

	@Override
	protected void reserveInFile(byte[] mediumSizedTmpBuf) throws IOException {
		BufferUtils.prepareForNewBlock(mediumSizedTmpBuf);
		BufferUtils.putInt(mediumSizedTmpBuf, SECTOR_SIZE - 4, OleWriter.END_OF_CHAIN);
		file.seek(pos);
		file.write(mediumSizedTmpBuf);
	}

	public void addFatSectorLocation(int fatLocation, byte[] mediumSizedTmpBuf)
			throws IOException {
		BufferUtils.putInt(mediumSizedTmpBuf, 0, fatLocation);
		file.seek(pos + offset);
		file.write(mediumSizedTmpBuf, 0, 4);
		offset += 4;
	}

	public void setNextMasterFatSectorLocation(int nextMasterFatLocation, byte[] mediumSizedTmpBuf) throws IOException {
		BufferUtils.putInt(mediumSizedTmpBuf, 0, nextMasterFatLocation);
		// Writes into the reserved last slot, independent of offset.
		file.seek(SECTOR_SIZE - 4 + pos);
		file.write(mediumSizedTmpBuf, 0, 4);
    }

}
