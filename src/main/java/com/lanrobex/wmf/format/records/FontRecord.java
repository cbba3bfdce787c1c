/*
 * Wraps a FontRef: parseRecord builds it from the stream, and draw registers it with the render
 * target, keeping the returned object index for toString.
 */
package com.lanrobex.wmf.format.records;

import com.lanrobex.wmf.shape.FontBaseRecord;
import com.lanrobex.wmf.format.objects.FontRef;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public final class FontRecord extends FontBaseRecord {
	private FontRef font;
	private int fontIndex;

	public FontRecord() {
		super(0x02FC);
	}

	public FontRecord(FontRef font) {
		this();

		this.font = font;
	}

	/**
	 * Each draw adds the font again and overwrites fontIndex with the newest index; before any
	 * draw the index reads 0.
	 */
	@Override
	public final void draw(final RenderTarget mc) {
		// set font index
		fontIndex = mc.addObject(font);
	}

	@Override
	public final String toString() {
		return super.toString() + "font: " + font.toString() + " index:" + fontIndex;
	}

	/**
	 * The FontRef constructor consumes the record body, given the record size.
	 */
	@Override
	public final void parseRecord(StreamReader in, int size) {
		// just create a new font
		font = new FontRef(in, size);
	}

}
