/*
 * Holds a set-pixel record: a ColorRef followed by an x, y position. read fills all three from the
 * stream, and the class defines no draw.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.wmf.objects.ColorRef;

import java.io.IOException;

public class SetPixel extends EMFRecord {
	private ColorRef colorRef;
	private int x;
	private int y;

	public SetPixel() {
		super(RecordIdEnum.META_SETPIXEL.getVal());
	}

	public SetPixel(ColorRef colorRef, int x, int y) {
		this();
		this.colorRef = colorRef;
		this.x = x;
		this.y = y;
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// The color precedes the coordinates. x is read before y, unlike the y-first offset
		// records.
		colorRef = new ColorRef(inputStream);
		// The coordinates use readWord, not readSignedShort as the offset records do. They are
		// also not passed to updateMinMaxValues as PATBLT's are.
		x = inputStream.readWord();
		y = inputStream.readWord();
	}

}
