/*
 * Parses a positioned string record into a fresh PathBuilder: the reference point, option bits,
 * optional bounds, raw text bytes and, when the record is long enough, one spacing value per text
 * byte.
 */
package com.lanrobex.wmf.format.records;

import android.graphics.Point;

import com.lanrobex.wmf.gdi.PathBuilder;
import com.lanrobex.wmf.shape.geometry.DibBaseRecord;
import com.lanrobex.stream.AbstractStreamReader;
import com.lanrobex.stream.StreamReader;

public final class DibRecord extends DibBaseRecord {

	public DibRecord() {
		super(0x0A32);
	}

	@Override
	public final void parseRecord(StreamReader in, int size) {
		// A new builder is made on each parse, so a reused record keeps no text or spacing from an
		// earlier one.
		builder = new PathBuilder();

		short yDest = in.readShort();
		short xDest = in.readShort();
		((AbstractStreamReader) in).position(xDest, yDest);
		builder.setReference(new Point(xDest, yDest));
		int cbString = in.readShort();
		builder.setOptions(in.readCount());

		// skip tallies the fixed fields ahead of the text, and grows by 8 when bounds are present;
		// it is later added to cbString and compared with size.
		int skip = 8;

		// option 0x0004: a bounding rectangle follows
		if ((builder.getOptions() & 0x0004) != 0) {
			skip += 8;
			builder.resetBounds();
			builder.setBounds(in.readRectShort());
		}

		byte text[] = in.readByteArrayBytewise(cbString);

		builder.setText(text);

		// skip one byte to get word alignment
		if (cbString % 2 == 1) {
			in.readByte();
			cbString += 1;
		}

		// Example: cbString 5 and no bounds, so padding makes it 6 and spacing is read only when
		// size exceeds 14, giving five values.
		if (size > skip + cbString) {

			int dx[];
			dx = new int[text.length];
			for (int i = 0; i < dx.length; i = i + 1) {
				dx[i] = in.readUnsignedShort();
			}
			builder.setDx(dx);
		}
	}
}
