/*
 * Reads a rectangle for rectangle-based records and reports its size in toString.
 */
package com.lanrobex.wmf.shape.geometry;

import android.graphics.Rect;

import com.lanrobex.stream.StreamReader;
import com.lanrobex.metafile.emf.RecordParser;

public class RectShape extends RecordParser {
	protected Rect bounds;

	protected RectShape(final int functionId) {
		super(functionId);
	}

	@Override
	public void parseRecord(final StreamReader input, final int recordSize) {
		bounds = input.readRectSize();
	}

	@Override
	public String toString() {
		// Width and height come from Rect. bounds is null until parseRecord runs, so calling this
		// earlier throws.
		return super.toString()
				+ String.format(" w: %1$d h: %2$d", bounds.width(), bounds.height());
	}
}
