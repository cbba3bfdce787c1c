/*
 * Reads a record whose payload starts with a 2-byte flags short, followed by shape properties
 * given the record length minus those 2 bytes.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.core.binary.records.base.PptRecord;
import com.lanrobex.office.powerpoint.core.binary.util.BinaryReader;

public class ShapeOptionsAtom extends PptRecord {

	public static final int TYPE = 0x0FA5;

	private short flags;
	private ShapeProperties properties;

	public ShapeOptionsAtom(byte[] data, int offset, int len) {
		readHeader(data, offset);
		// offset + 8 skips the header, and the properties begin 2 bytes after the flags.
		flags = BinaryReader.readShort(data, offset + 0 + 8);
		properties = new ShapeProperties(data, offset + 2 + 8,
				getRecordLength() - 2);
	}
}
