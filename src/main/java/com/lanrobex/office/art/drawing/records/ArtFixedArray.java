/*
 * Reads a record body as a run of 4-byte entries, each wrapped in an ArtColorRef. Its size is
 * reported as the 8-byte header plus 4 bytes per entry.
 */
package com.lanrobex.office.art.drawing.records;

import com.lanrobex.office.art.drawing.types.ArtColorRef;
import com.lanrobex.office.art.util.ArtFormatException;

/**
 * Array of fixed size records (e.g. color references).
 * 
 */
public class ArtFixedArray extends ArtRecord {
	public static final short TYPE = -3814;
	
	private int count;     // number of data members
	private ArtColorRef[] items;	// color references

	@Override
	public final int read(byte[] source, int offset, ArtParseContext context) {
		int totalSize = readHeader(source, offset);
		int rh = 8; // header size
		int fixedSize = 4; //sizeof ArtColorRef
		if (totalSize < 0 || totalSize > source.length - offset - rh) {
			throw new ArtFormatException("Record size " + totalSize + " exceeds available data.");
		}
		
		// Remaining/source data
		byte[] data = source;
		int pos = offset + rh;
		
		// A size not divisible by 4 leaves bytes unread; e.g. totalSize 10 gives 2 items and a
		// remaining of 2, which throws.
		count = totalSize/fixedSize;
		items = new ArtColorRef[count];
		byte[] oliveArtCRBytes = null;
		for (int i = 0; i != count; ++i) {
			
			// create content
			oliveArtCRBytes = new byte[4];
			// A new 4-byte array is allocated for each item, so each ArtColorRef gets its own
			// bytes rather than a shared buffer.
			System.arraycopy(data, pos, oliveArtCRBytes, 0, 4);
			pos += 4;
			
			items[i] = new ArtColorRef(oliveArtCRBytes);
		}
		
		int remaining = totalSize - (pos - (offset + rh));
	    if (remaining != 0) {
	    	throw new ArtFormatException("Expecting no remaining data but got " + remaining + " byte(s).");
	    }	
		// This is 8 plus the bytes consumed, which after the remaining check always equals 8 +
		// totalSize.
		return (rh + pos - (offset + rh) + remaining);
			
	}
	
	@Override
	public final int getSize() {
		return 8 + items.length * 4;
	}
	
}
