/*
 * Builds and maintains the 512-byte file header in place. The constructor writes a fixed prefix
 * and fills the rest with 0xFF; the add and set methods then patch single 4-byte fields as
 * allocation proceeds, each saving and restoring the file pointer so a caller writing elsewhere
 * keeps its place. In-memory fields mirror what was written, so start fields are set only on the
 * first addition. Up to 109 FAT sector locations go into the header's own slots; later ones only
 * raise the count.
 */
package com.lanrobex.olewriter;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

import com.google.common.base.Preconditions;

public class OleHeader {

	private final static int HEADER_SIZE = 512;

	protected final static int MINI_STREAM_MAX_SIZE = 4096;
	public final static int MINI_SECTOR_SIZE = 64;
	public final static int BIG_SECTOR_SIZE = 512;

	private static final int OFFSET_DIFAT_START = 68;
	private static final int OFFSET_DIFAT_COUNT = 72;

	/**
	 * (512 - 76) / 4 gives 109 slots.
	 */
	private static final int MAX_FAT_IN_HEADER = (HEADER_SIZE - 76) >> 2; // 4 bytes per FAT location.
	private static final int OFFSET_FAT_FIRST = 76;
	private static final int OFFSET_FAT_COUNT = 44;

	private static final int OFFSET_MINIFAT_START = 60;
	private static final int OFFSET_MINIFAT_COUNT = 64;

	private static final int OFFSET_DIR_INDEX = 48;

	/**
	 * Exactly 76 bytes, ending where the FAT location slots begin at OFFSET_FAT_FIRST; the
	 * labelled fields sit at offsets 48, 60 and 68, which the setters below overwrite.
	 */
	private final static byte[] HEADER_START;
	static {
		byte[] header = {
				(byte) 0xD0, (byte) 0xCF, (byte) 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1, (byte) 0x1A, (byte) 0xE1, // magic
				0x00, 0x00, 0x00, 0x00,
				0x00, 0x00, 0x00, 0x00,
				0x00, 0x00, 0x00, 0x00,
				0x00, 0x00, 0x00, 0x00,
				0x3E, 0x00,
				0x03, 0x00,
				(byte) 0xFE, (byte) 0xFF,
				0x09, 0x00,
				0x06, 0x00,
				0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
				0x00, 0x00, 0x00, 0x00,
				0x00, 0x00, 0x00, 0x00,
		
				(byte) 0xFE, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, // DIR START
				
				0x00, 0x00, 0x00, 0x00,
				0x00, 0x10, 0x00, 0x00,
				(byte) 0xFE, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, // MINIFAT START
				
				0x00, 0x00, 0x00, 0x00,
				(byte) 0xFE, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, // DFAT START
				
				0x00, 0x00, 0x00, 0x00,
				0x00, 0x00, 0x00, 0x00
		};
		HEADER_START = header;
	};

	private RandomAccessFile file;

	/**
	 * END_OF_CHAIN in a start field means nothing has been recorded for it yet.
	 */
	private int diFatStart = OleWriter.END_OF_CHAIN;
	private int diFatCount = 0;
	private int fatStart = 0;
	private int fatCount = 0;

	private int miniFatStart = OleWriter.END_OF_CHAIN;
	private int miniFatCount = 0;
	
	private int dirSector = OleWriter.END_OF_CHAIN;
	
	/**
	 * Four-byte scratch; file.write(tmpBuf) always writes all 4 bytes.
	 */
	private byte[] tmpBuf = new byte[4];

	public OleHeader(RandomAccessFile file) throws IOException {
		this.file = Preconditions.checkNotNull(file);
		writeToFile();
	}

	private void writeToFile() throws IOException {
		byte[] header = new byte[HEADER_SIZE];
		int off = 0;
		System.arraycopy(HEADER_START, 0, header, off, HEADER_START.length);
		off += HEADER_START.length;
		// Unused FAT location slots therefore read as all-ones until addFatSector fills them.
		Arrays.fill(header, off, header.length, (byte) 0xFF); // fill others to 0xFF.
		file.seek(0);
		file.write(header);
	}

	public long getSize() {
		return HEADER_SIZE;
	}

	private void setFirstDIFatSector(int location) throws IOException {
		// Saving and restoring the pointer keeps callers positioned inside sector data from being
		// moved.
		long savedPointer = file.getFilePointer();
		file.seek(OFFSET_DIFAT_START);
		BufferUtils.putInt(tmpBuf, 0, location);
		file.write(tmpBuf);
		file.seek(savedPointer);
		diFatStart = location;
	}

	public void addDIFatSector(int diFatLocation)
			throws IOException {
		long savedPointer = file.getFilePointer();
		// END_OF_CHAIN means no master FAT sector yet, so only the first call records the start.
		if (diFatStart == OleWriter.END_OF_CHAIN) {
			setFirstDIFatSector(diFatLocation);
        }
		diFatCount += 1;
		file.seek(OFFSET_DIFAT_COUNT);
		BufferUtils.putInt(tmpBuf, 0, diFatCount);
		file.write(tmpBuf);
		file.seek(savedPointer);
    }

	public boolean canAddFatLocation() {
		return fatCount < MAX_FAT_IN_HEADER;
    }

	public void addFatSector(int location) throws IOException {
		long savedPointer = file.getFilePointer();
		if (fatCount == 0) {
			this.fatStart = location;
		}
		// Checked before the increment, so the 109th FAT sector still gets the last slot while the
		// 110th only raises the count.
		boolean canAdd = canAddFatLocation();
		fatCount += 1;
		file.seek(OFFSET_FAT_COUNT);
		BufferUtils.putInt(tmpBuf, 0, fatCount);
		file.write(tmpBuf);
		if (canAdd) {
			// The slot follows the new count; the third FAT sector goes to offset 76 + 8 = 84.
			file.seek(OFFSET_FAT_FIRST + 4 * (fatCount - 1));
			BufferUtils.putInt(tmpBuf, 0, location);
			file.write(tmpBuf);
        }
		file.seek(savedPointer);
    }

	private void setFirstMiniFatSector(int location) throws IOException {
		long savedPointer = file.getFilePointer();
		file.seek(OFFSET_MINIFAT_START);
		BufferUtils.putInt(tmpBuf, 0, location);
		file.write(tmpBuf);
		file.seek(savedPointer);
		miniFatStart = location;
	}

	public void addMiniFatSector(int miniFatLocation)
			throws IOException {
		long savedPointer = file.getFilePointer();
		// Only the first call writes the start field; later calls only raise the count.
		if (miniFatStart == OleWriter.END_OF_CHAIN) {
			setFirstMiniFatSector(miniFatLocation);
        }
		miniFatCount += 1;
		file.seek(OFFSET_MINIFAT_COUNT);
		BufferUtils.putInt(tmpBuf, 0, miniFatCount);
		file.write(tmpBuf);
		file.seek(savedPointer);
    }

	public void setFirstDirSector(int dirLocation) throws IOException {
		long savedPointer = file.getFilePointer();
		file.seek(OFFSET_DIR_INDEX);
		BufferUtils.putInt(tmpBuf, 0, dirLocation);
		file.write(tmpBuf);
		file.seek(savedPointer);
		dirSector = dirLocation;
    }
}
