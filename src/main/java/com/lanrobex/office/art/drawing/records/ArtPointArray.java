/*
 * Reads a record body as pairs of little-endian 16-bit x and y values into ArtPointPair objects, 4
 * bytes per point. The body size comes from getDataLength after readHeader, so readHeader must run
 * first.
 */
package com.lanrobex.office.art.drawing.records;

import com.lanrobex.office.art.util.ArtFormatException;
import com.lanrobex.office.art.util.LittleEndian;

/**
 * An array of point pairs.
 * 
 */
public class ArtPointArray extends ArtRecord {
	public static final short TYPE = -3816;

	private int count; // number of array members
	private ArtPointPair[] points;

	@Override
	public final short getType() {
		return TYPE;
	}

	@Override
	public final int read(byte[] recordData, int offset, ArtParseContext context) {
		int headerSize = 8;
		readHeader(recordData, offset);
		offset += headerSize;

		/*
		 * Remaining data
		 */
		byte[] data = recordData;

		int fixedSize = 4; //sizeof ArtPointPair

		// Depends on readHeader having stored the length; the bound uses the bytes left after the
		// header, because offset has already moved.
		int totalSize = getDataLength();
		if (totalSize < 0 || totalSize > recordData.length - offset) {
			throw new ArtFormatException("Record size " + totalSize + " exceeds available data.");
		}
		int pos = offset;
		int readed = 0;
		
		// Trailing bytes under 4 are skipped rather than rejected, so getSize can be smaller than
		// what read returned; e.g. totalSize 10 reads 2 points.
		count = totalSize/fixedSize;
		points =  new ArtPointPair[count];
		for (int i = 0; i != count; ++i) {
			
			// x
			short x = LittleEndian.getShort(data, pos);
			pos += 2;
			readed += 2;
			
			// y
			short y = LittleEndian.getShort(data, pos);
			pos += 2;
			readed += 2;

			points[i] = new ArtPointPair(x, y);
		}
		
		// Counts the whole declared body, e.g. totalSize 10 returns 8 + 10 = 18.
		return (headerSize + totalSize);
	}

	@Override
	public final int getSize() {
		return 8 + points.length * 4;
	}
}
