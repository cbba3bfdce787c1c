/*
 * Reads a point and, when drawn, clips the canvas to its current clip bounds shifted by that
 * point.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Point;
import android.graphics.Rect;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public final class SetWindowOriginRecord extends RecordParser {

	private Point origin;
	public SetWindowOriginRecord() {
		super(26);
	}

	public SetWindowOriginRecord(Point origin) {
		this();
		this.origin = origin;
	}

	@Override
	public final void draw(RenderTarget target) {
		Rect r = target.getCanvas().getClipBounds();
		// Only the copy returned by Canvas.getClipBounds changes; for example, bounds
		// (0,0)-(100,100) with origin (10,5) give (10,5)-(110,105).
		r.offset(this.origin.x, this.origin.y);
		target.clipToRect(r);
	}

	@Override
	public final void parseRecord(StreamReader in, int recordSize) {
		origin = in.readPoint(false);
	}

}
