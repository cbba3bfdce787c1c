package com.lanrobex.office.wio.convert.doc.types;

import com.lanrobex.office.wio.convert.doc.IOLEDataStream;
import com.lanrobex.util.ByteArray;

import java.io.IOException;

/**
 * Table cell descriptor of Word 97 (TC80, 20 bytes): flags (the width type in bits 9 to 11),
 * the preferred width and the four cell borders (Brc80 each).
 */
public abstract class TCAbstractType {

	public static final int SIZE = 20;

	protected short flags;
	protected short width;
	protected int[] borders = new int[4];

	protected TCAbstractType() {
	}

	protected TCAbstractType(IOLEDataStream stream) throws IOException {
		flags = stream.getShort();
		width = stream.getShort();
		for (int i = 0; i < borders.length; i++) {
			borders[i] = stream.getInt();
		}
	}

	public short getWidth() {
		return width;
	}

	public void setWidth(short width) {
		this.width = width;
	}

	public short getWidthType() {
		return (short) ((flags >> 9) & 7);
	}

	public void setWidthType(short type) {
		flags = (short) ((flags & ~(7 << 9)) | ((type & 7) << 9));
	}

	/**
	 * Back to an empty descriptor: no width, no borders.
	 */
	public void reset() {
		flags = 0;
		width = 0;
		for (int i = 0; i < borders.length; i++) {
			borders[i] = 0;
		}
	}

	public void write(ByteArray out) {
		out.putShort(flags);
		out.putShort(width);
		for (int i = 0; i < borders.length; i++) {
			out.putInt(borders[i]);
		}
	}
}
