/*
 * Holds two-byte segment-info codes for freeform path commands and reads fixed-size elements out
 * of a complex property byte array. The array starts with a six-byte header whose little-endian
 * short at offset 4 gives the element size, and getElement uses that size to slice out one element
 * by index.
 */
package com.lanrobex.office.drawing.common;

import com.lanrobex.office.drawing.util.LittleEndian;

public class Freeform {

	public static final byte[] SEGMENTINFO_MOVETO = new byte[] { 0, 0x40 };

	public static final byte[] SEGMENTINFO_LINETO = new byte[] { 0, (byte) 0xac };

	public static final byte[] SEGMENTINFO_ESCAPE = new byte[] { 1, 0 };

	public static final byte[] SEGMENTINFO_ESCAPE2 = new byte[] { 1, 32 };

	public static final byte[] SEGMENTINFO_CUBICTO = new byte[] { 0, (byte) 0xad };

	public static final byte[] SEGMENTINFO_CUBICTO2 = new byte[] { 0, (byte) 0xb3 };

	public static final byte[] SEGMENTINFO_CLOSE = new byte[] { 1, 0x60 };

	public static final byte[] SEGMENTINFO_END = new byte[] { 0, (byte) 0x80 };

	public static final byte[] SEGMENTINFO_CUBICTO3 = new byte[] { 0,
			(byte) 0xaf };

	public static final byte[] SEGMENTINFO_CUBICTO4 = new byte[] { 0,
			(byte) 0xae };

	public static final byte[] SEGMENTINFO_CUBICTO5 = new byte[] { 0,
			(byte) 0xb1 };

	public static final byte[] SEGMENTINFO_QUADTO = new byte[] { 1, 1 };

	public static final byte[] SEGMENTINFO_AL = new byte[] { 3, (byte) 0xa2 };

	public static final byte[] SEGMENTINFO_NOFILL = new byte[] { 0, (byte) 0xaa };

	public static final byte[] SEGMENTINFO_NOSTROKE = new byte[] { 0,
			(byte) 0xab };
	public static final short SHAPE_TYPE = 0;

	public static final int HEADER_SIZE = 6;

	public static byte[] getElement(int index, byte[] complexData) {
		int actualSize = getActualSizeOfElements(getSizeOfElement(complexData));
		byte[] result = new byte[actualSize];
		// Element i starts right after the header at HEADER_SIZE + i * size; for size 4 and index
		// 2 this copies bytes 14 to 17, and an index past the data makes System.arraycopy throw.
		System.arraycopy(complexData, HEADER_SIZE + index * actualSize, result,
				0, result.length);

		return result;
	}

	public static short getSizeOfElement(byte[] complexData) {
		// Reads header bytes 4 and 5, so the array needs at least six bytes.
		return LittleEndian.getShort(complexData, 4);
	}

	public static int getActualSizeOfElements(short sizeOfElements) {
		int result;
		// a negative size is stored in encoded form: negate and divide by 4
		if (sizeOfElements < 0) {
			// For example, a stored -16 becomes 16 >> 2 = 4 bytes per element.
			result = (short) ((-sizeOfElements) >> 2);
		} else
			result = sizeOfElements;

		return result;
	}

	/**
	 * Convenience overload that reads the stored size from the header first.
	 */
	public static int getActualSizeOfElements(byte[] complexData) {
		return getActualSizeOfElements(getSizeOfElement(complexData));
	}
}
