package com.lanrobex.office.powerpoint.core.ppt.records.external;

import com.lanrobex.office.powerpoint.core.ppt.records.base.KeyedRecord;
import com.lanrobex.office.powerpoint.core.ppt.records.base.PptRecord;

/**
 * This holds the binary data, for media-objects in the document.
 *
 */
public class BinaryDataAtom extends PptRecord implements KeyedRecord {
	/** 
	 * The tag of the type of this binary data
	 */
	private int tag;
	
	/** An unique key for this atom */
	protected int key;
	
	/** The raw data */
	private byte[] rawData;

	/** Whether the data is compressed or not */
	private boolean compressed;
	
	/** Record type of this atom. */
	public static final int TYPE = 4113;
	
	
	public BinaryDataAtom(byte[] pptr, int i, int length) {
		// Grab the header
		readHeader(pptr, i);
		
		// Grab the data part
		int dataLength = getRecordLength();
		// This rejects a negative length and data running past the end of pptr. The sum is taken
		// as a long so that i + 8 + dataLength cannot wrap around an int.
		if (dataLength < 0 || i < 0 || (long)i + 8 + dataLength > pptr.length) {
			throw new IllegalStateException(
					"Binary data length " + dataLength + " exceeds the available data"
			);
		}
		rawData = new byte[dataLength];
		System.arraycopy(pptr, i+8, rawData, 0, rawData.length);
		
		// Check if it is compressed
		compressed = (getInstance() != 0);
	}

	/**
	 * Any non-zero instance marks the data compressed. Compressed data loses its first 4 bytes
	 * here, so 100 raw bytes return 96 in a new array. Uncompressed data returns the internal
	 * array itself.
	 */
	public final byte[] getData() {
		if(compressed) {
			// The first 4 bytes are the length; drop them
			byte[] comp = new byte[rawData.length-4];
			System.arraycopy(rawData, 4, comp, 0, comp.length);
			return comp;
		}
		return rawData;
	}

	/**
	 * The tag of the type of this binary data
	 */
	public final void setTag(int t) { tag = t; }

	@Override
	public final void setKey(int value) { key = value; }

}
