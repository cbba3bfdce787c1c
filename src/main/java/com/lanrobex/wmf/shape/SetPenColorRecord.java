/*
 * Reads a colour through readRgb and hands it to the target's extra state when drawn; toString
 * shows it in hex.
 */
package com.lanrobex.wmf.shape;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public final class SetPenColorRecord extends RecordParser {
	private int color;

	public SetPenColorRecord() {
		super(25);
	}

	public SetPenColorRecord(int pColor) {
		this();
		color = pColor;
	}

	@Override
	public final void draw(RenderTarget target) {
		target.setExtraState(color);
	}

	@Override
	public final void parseRecord(StreamReader in, int recordSize) {
		color = in.readRgb();
	}

	@Override
	public final String toString() {
		// Example: a colour of 4095 prints as fff.
		return super.toString() + " color " + String.format("%1$h", color);
	}
}
