/*
 * Reads a colour as a raw int, without readRgb, and passes it to the target when drawn.
 */
package com.lanrobex.wmf.shape;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public class SetBkColorRecord extends RecordParser {

	protected int color;

	public SetBkColorRecord() {
		super(22);
	}

	public SetBkColorRecord(int iColor) {
		this();
		color = iColor;
	}

	@Override
	public final void draw(RenderTarget target) {

		target.setTextAlign(color);
	}

	@Override
	public void parseRecord(StreamReader in, int recordSize) {
		color = in.readInt();
	}

	@Override
	public String toString() {
		// %h prints the value in hex, so 255 prints as ff.
		return super.toString() + String.format(" %1$h", color);
	}

}
