package com.lanrobex.olereader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.annotation.Nonnegative;

/**
 * <p>
 * The OleFatManager is keep a finite state machine for a chain of 32bit
 * sequence number. The sequence number will be the location of the next state.
 * </p>
 * <p>
 * The {@code fat} is the {@code items} currently being processed,
 * {@code sectorLocation} is the {@code item} location. If the {@code item}
 * location is next to the terminator, then the {@code item} is the last, and
 * the chain is over.
 * </p>
 * 
 * 
 */
public class OleFatManager {

	private static final int MASTER_ITEM_SIZE = 4;
	private static final int ITEM_SIZE = 4;

	/**
	 * The location of the reference the chain of fat.
	 */
	private OleReader reader;

	private ByteBuffer masterFat;

	private final int fatSectorCount;

	/**
	 * The current FAT contents.
	 */
	private ByteBuffer fat;

	/**
	 * How many reference in a fat. I.e., the maximum value of the fat block
	 * location.
	 */
	private final int fatItemCount;

	/**
	 * The index of the {@code fat} in the master fat.
	 */
	private int fatIndexInMaster;

	/**
	 * Caches one FAT sector at a time; masterFat lists the FAT sector locations at 4 bytes each.
	 */
	public OleFatManager(OleReader reader, ByteBuffer masterFat, int fatSectorCount) {
		this.reader = reader;
		this.masterFat = masterFat;
		this.fatSectorCount = fatSectorCount;

		this.fatItemCount = reader.sectorSize / ITEM_SIZE;

		this.fat = ByteBuffer.allocate(reader.sectorSize);
		this.fat.order(ByteOrder.LITTLE_ENDIAN);
		// -2 never equals a computed index, so the first lookup always loads a sector.
		this.fatIndexInMaster = -2;
	}

	/**
	 * Synchronized because every lookup moves the shared fat buffer's position.
	 */
	public synchronized int getNextLocation(@Nonnegative int sectorLocation)
			throws IOException {
		this.refreshFatIfNeeded(sectorLocation);
		// For example, 512-byte sectors hold 128 entries; sector 300 is entry 44 of FAT sector 2,
		// at byte 176.
		int relativeLocation = sectorLocation % this.fatItemCount;
		this.fat.position(relativeLocation * ITEM_SIZE);
		return this.fat.getInt();
	}

	private void refreshFatIfNeeded(int sectorLocation) throws IOException {
		int fatIndexInMaster = sectorLocation / this.fatItemCount;
		if (this.fatIndexInMaster != fatIndexInMaster) {
			// Indexes past fatSectorCount are treated as corruption instead of reading further
			// entries from masterFat.
			if (fatIndexInMaster >= this.fatSectorCount) {
				throw new OleCorruptedException();
			}
			this.masterFat.position(fatIndexInMaster * MASTER_ITEM_SIZE);

			int fatSectorLocation = this.masterFat.getInt();
			OleReader.validateSectorLocation(fatSectorLocation);

			this.fat.rewind();
			this.reader.readSector(fatSectorLocation, this.fat);
			this.fatIndexInMaster = fatIndexInMaster;
		}
	}
}
