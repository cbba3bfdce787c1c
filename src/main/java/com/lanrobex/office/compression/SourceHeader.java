/*
 * Parses a little-endian header at a given offset into public fields: seven 32-bit integers, whose
 * four edges become a Rect2 of origin and size, followed by two single bytes.
 */
package com.lanrobex.office.compression;

import com.lanrobex.office.art.util.IntPoint;
import com.lanrobex.office.art.util.LittleEndian;
import com.lanrobex.office.art.util.Rect2;

public final class SourceHeader {

	public int type;
	/**
	 * This holds 0xfe until parse overwrites it.
	 */
	public int mode = 0xfe;
	public int startValue;
	public Rect2 bounds;
	public IntPoint position;
	public int reserved;

	public final void parse(byte[] data, int offset) {

		startValue = LittleEndian.getInt(data, offset);
		offset += 4;
		final int left = LittleEndian.getInt(data, offset);
		offset += 4;
		final int top = LittleEndian.getInt(data, offset);
		offset += 4;
		final int right = LittleEndian.getInt(data, offset);
		offset += 4;
		final int bottom = LittleEndian.getInt(data, offset);
		offset += 4;
		bounds = new Rect2(left, top, right - left, bottom - top);
		final int posX = LittleEndian.getInt(data, offset);
		offset += 4;
		final int posY = LittleEndian.getInt(data, offset);
		offset += 4;
		position = new IntPoint(posX, posY);
		reserved = LittleEndian.getInt(data, offset);
		offset += 4;
		// Masking with 0xff maps the signed byte to 0 through 255, so the byte 0xFE reads as 254
		// rather than -2.
		type = 0xff & data[offset++];
		mode = 0xff & data[offset];
	}
}
