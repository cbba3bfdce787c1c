/*
 * Fills and then strokes the path the target holds as its clip path, using the default paints, and
 * clears it afterwards.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Path;
import android.graphics.Rect;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public final class StrokeAndFillPathRecord extends RecordParser {
	private Rect bounds;

	public StrokeAndFillPathRecord() {
		super(63);
	}

	public StrokeAndFillPathRecord(Rect pSize) {
		this();
		bounds = pSize;
	}

	@Override
	public final void draw(RenderTarget target) {
		Path path = target.getClipPath();
		if (path != null) {
			// Filling before stroking keeps the outline drawn on top of the fill.
			target.fillPathDefault(path);
			target.strokePathDefault(path);
			target.setClipPath(null);
		}
	}

	@Override
	public final void parseRecord(StreamReader in, int recordSize) {
		bounds = in.readRectInt();
	}
}
