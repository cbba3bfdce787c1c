/*
 * Holds a routing slip entry read as five consecutive little-endian shorts: a type, left and top,
 * then a width and height wrapped in a SlipSize.
 */
package com.lanrobex.office.powerpoint.routing;

import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;

public final class SlipEntry {

	private short type;
	private short left;
	private short top;
	private SlipSize rect;

	public SlipEntry() {
	}

	public SlipEntry(short type, short left, short top, SlipSize rect) {
		this.type = type;
		this.left = left;
		this.top = top;
		this.rect = rect;
	}

	public final int readFrom(byte[] buf, int start) {
		type = LittleEndianReader.readShort(buf, start);
		left = LittleEndianReader.readShort(buf, start + 2);
		top = LittleEndianReader.readShort(buf, start + 4);
		short width = LittleEndianReader.readShort(buf, start + 6);
		short height = LittleEndianReader.readShort(buf, start + 8);
		rect = new SlipSize(width, height);
		// The count of bytes consumed is always 10, the size of the five shorts.
		return 10;
	}

}
