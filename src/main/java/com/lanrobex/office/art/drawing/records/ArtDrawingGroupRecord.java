/*
 * Parses a drawing group record body of three little-endian ints (max shape id, flags, last shape
 * id), followed by one int per shape id, after an 8-byte header. The declared size must cover the
 * three ints and be consumed exactly. That way getSize, which counts 8 + 12 + 4 per id, matches
 * what read returned.
 */
package com.lanrobex.office.art.drawing.records;

import com.lanrobex.office.art.util.ArtFormatException;
import com.lanrobex.office.art.util.LittleEndian;

/**
 * A drawing group record holding shape id information.
 * 
 */
public class ArtDrawingGroupRecord extends ArtRecord {
	public static final short TYPE = -3815;

	private int lastShapeId;
	private int maxShapeId;
	private int flags;
	private int[] shapeIds;

	@Override
	public final short getType() {
		return TYPE;
	}

	@Override
	public final int read(byte[] recordData, int offset, ArtParseContext context) {
		int headerSize = 8;
		int readed = 0;
		int totalSize = readHeader(recordData, offset);
		offset += headerSize;
		// A body under 12 bytes cannot hold the three fixed ints; offset has already moved past
		// the header, so the bound is what is left after it.
		if (totalSize < 12 || totalSize > recordData.length - offset) {
			throw new ArtFormatException("Record size " + totalSize + " exceeds available data.");
		}

		maxShapeId = LittleEndian.getInt(recordData, offset + readed);
		readed += 4;

		flags = LittleEndian.getInt(recordData, offset + readed);
		readed += 4;
		// Only flag values 0, 1, 2 and 7 pass; any other value throws.
		if (flags == 0 || flags == 1 || flags == 2 || flags == 7) {
		} else {
			throw new ArtFormatException("OliveArtDGSL: data error!");
		}

		lastShapeId = LittleEndian.getInt(recordData, offset + readed);
		readed += 4;

		int shId = 0;
		// Integer division drops a partial trailing id; e.g. totalSize 22 gives 2 ids, reads 20
		// bytes and then fails the remaining check with 2 bytes.
		shapeIds = new int[(totalSize - 12) / 4];
		for (int i = 0; i != shapeIds.length; ++i) {
			shId = LittleEndian.getInt(recordData, offset + readed);
			readed += 4;

			shapeIds[i] = shId;
		}

		int remaining = totalSize - readed;
		if (remaining != 0) {
			throw new ArtFormatException("Expecting no remaining data but got " + remaining + " byte(s).");
		}
		return (headerSize + readed + remaining);
	}
	
	@Override
	public final int getSize() {
		return 8 + 4+4+4+4*shapeIds.length;
	}
}
