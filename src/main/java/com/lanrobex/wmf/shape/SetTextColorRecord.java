/*
 * Reads a text colour with readRgb and sets it on the target when drawn.
 */
package com.lanrobex.wmf.shape;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

/**
 * Data for text color
 */
public class SetTextColorRecord extends RecordParser {
	protected int color;

	public SetTextColorRecord() {
		super(24);
	}

	public SetTextColorRecord(int iColor) {
		this();
		color = iColor;
	}

	@Override
	public final void draw(RenderTarget target) {
		target.setTextColor(color);
	}

	@Override
	public void parseRecord(StreamReader in, int recordSize) {
		color = in.readRgb();
	}

	@Override
	public String toString() {
		// %h prints the int in hex, for example 16711680 as ff0000.
		return super.toString() + String.format(" %1$h", color);
	}

}
