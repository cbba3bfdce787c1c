/*
 * Finds which mini sector follows a given one by reading the MiniFAT, which itself lies in regular
 * sectors chained through the FAT from miniFatSectorStartLocation. One MiniFAT sector is cached
 * with its index and location; a later index is reached by walking forward from the cached sector,
 * an earlier one by walking from the chain start.
 */
package com.lanrobex.olereader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.annotation.Nonnegative;

/**
 * <p>
 * The MiniFAT is by the mini stream.
 * </p>
 * 
 */
public class OleMiniFatManager {

	private static final int ITEM_SIZE = 4;

	/**
	 * The location of the reference the chain of MiniFat.
	 */
	private OleReader reader;

	private int miniFatSectorStartLocation;
	private int miniFatSectorCount;

	/**
	 * The buffer holds one sector of the MiniFAT.
	 */
	private ByteBuffer miniFat;

	/**
	 * How many MiniFAT items in a sector.
	 */
	private final int miniFatItemCount;

	/**
	 * The Index of the sector in the fat chains.
	 */
	private int miniFatSectorIndex;

	private int sectorLocation;


	/**
	 * 构造Mini文件管理器
	 */
	public OleMiniFatManager(OleReader reader, int sectorStart, int sectorCount) {
		this.reader = reader;
		this.miniFatSectorStartLocation = sectorStart;
		this.miniFatSectorCount = sectorCount;

		// With 512-byte sectors each MiniFAT sector holds 128 four-byte links.
		this.miniFatItemCount = this.reader.sectorSize / ITEM_SIZE;

		this.miniFat = ByteBuffer.allocate(reader.sectorSize);
		this.miniFat.order(ByteOrder.LITTLE_ENDIAN);
		// Integer.MAX_VALUE marks an empty cache; being larger than any index, it makes the first
		// load walk from the chain start.
		this.miniFatSectorIndex = Integer.MAX_VALUE;
		this.sectorLocation = -2;
	}

	public synchronized int getNextLocation(@Nonnegative int miniSectorIndex)
			throws IOException {
		this.refreshMiniFatIfNeeded(miniSectorIndex);
		// With 128 links per sector, mini sector 300 is link 44 of MiniFAT sector 2.
		int relativeLocation = miniSectorIndex % this.miniFatItemCount;
		this.miniFat.position(relativeLocation * ITEM_SIZE);
		return this.miniFat.getInt();
	}

	/**
	 * 判断MiniSectorIndex是不是已经在当前缓存中，如果不在则更新缓存
	 */
	private void refreshMiniFatIfNeeded(int miniSectorIndex) throws IOException {
		int miniFatSectorIndex = miniSectorIndex / this.miniFatItemCount;

		// An index past the MiniFAT's sector count means the chain points outside it.
		if (miniFatSectorIndex >= miniFatSectorCount) {
			throw new OleCorruptedException();
		}

		if (this.miniFatSectorIndex != miniFatSectorIndex) {

			int location = this.miniFatSectorStartLocation;
			int indexLoop = miniFatSectorIndex;

			// Cached index 1 and wanted index 3 walk two links from the cached sector.
			if (this.miniFatSectorIndex < miniFatSectorIndex) {
				location = this.sectorLocation;
				indexLoop = miniFatSectorIndex - this.miniFatSectorIndex;
			}

			for (; indexLoop > 0; indexLoop--) {
				location = reader.fat.getNextLocation(location);
				OleReader.validateSectorLocation(location);
			}

			this.miniFat.rewind();
			reader.readSector(location, this.miniFat);
			this.miniFatSectorIndex = miniFatSectorIndex;
			this.sectorLocation = location;
		}
	}
}
