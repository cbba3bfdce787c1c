/*
 * Reads a length-prefixed byte string followed by a y and x position; draw wraps text and position
 * in a new PathBuilder and hands it to the render target.
 */
package com.lanrobex.wmf.format.records;

import android.graphics.Point;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.wmf.gdi.PathBuilder;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public final class TextRecord extends RecordParser {
	private byte text[];
	private int y;
	private int x;
	private int length;

	public TextRecord() {
		super(0x0521);
	}

	@Override
	public final void draw(final RenderTarget mc) {
		PathBuilder b = new PathBuilder();
		b.setReference(new Point(x, y));
		b.setText(text);
		mc.addText(b);
	}

	@Override
	public final void parseRecord(final StreamReader in, int size) {
		length = in.readUnsignedShort();
		// When length is zero or negative its absolute value is used, and if that reaches size
		// minus 6 the text is left empty instead of read.
		if (length <= 0) {
			length = Math.abs(length);
			if (length >= size - 6) {
				// the length does not fit into the record: no text
				text = new byte[0];
			} else {
				text = in.readByteArrayBytewise(length);
			}
		} else {
			text = in.readByteArrayBytewise(length);
		}
		// Padding follows length, not text.length, so the pad byte is still consumed when the text
		// was left empty.
		if (length % 2 == 1) {
			// skip one byte to get word alignment
			in.readByte();
		}
		y = in.readUnsignedShort();
		x = in.readUnsignedShort();
	}

	@Override
	public final String toString() {
		// new String decodes the bytes with the platform default charset.
		return super.toString() + " text: " + new String(text) + " x: " + x + " y: " + y;
	}
}
