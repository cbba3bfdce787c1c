/*
 * Parses a fixed-layout atom. After the record header it reads a 4-byte integer, hands the next 16
 * bytes to a Rect, and builds a Dimension from the two integers that follow, so the body must hold
 * at least 28 bytes.
 */
package com.lanrobex.office.powerpoint.container;

import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;
import com.lanrobex.office.powerpoint.format.binary.records.base.Atom;
import com.lanrobex.office.powerpoint.format.binary.records.types.Dimension;
import com.lanrobex.office.powerpoint.format.binary.records.types.Rect;

public class ChartAnnotation extends Atom {

	public static final int TYPE = 12001;

	private int size; // [0,4]
	private Rect geometry; // [4,16]
	private Dimension dims; // [20,8]

	public ChartAnnotation(byte[] data, int offset, int size) {
		readHeader(data, offset);
		// Body offsets in the field comments count from here, 8 bytes past the record start,
		// because the header parsed above comes first.
		offset += 8;

		// [0,4]
		this.size = LittleEndianReader.readInt(data, offset);
		offset += 4;

		// [4,16]
		byte[] geometryData = new byte[16];
		System.arraycopy(data, offset, geometryData, 0, geometryData.length);
		offset += geometryData.length;
		geometry = new Rect(geometryData);

		// [20,8]
		dims = new Dimension(
				LittleEndianReader.readInt(data, offset),
				LittleEndianReader.readInt(data, offset + 4));
	}

}
