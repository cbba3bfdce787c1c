/*
 * Draws an integer rectangle read from the stream, filled and then stroked.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public class RectRecord extends RecordParser {
	protected Rect bounds;

	public RectRecord() {
		super(43);
	}

	/**
	 * Subclass constructor: the byte value is ignored and only selects the alternative record type
	 * number.
	 */
	protected RectRecord(byte unused) {
		super(1051);
	}

	@Override
	public final void draw(RenderTarget target) {
		Path p = new Path();
		p.addRect(new RectF(bounds), Direction.CCW);
		target.fillPathDefault(p);
		target.strokePathDefault(p);
	}

	@Override
	public void parseRecord(StreamReader in, int recordSize) {
		bounds = in.readRectInt();
	}

}
