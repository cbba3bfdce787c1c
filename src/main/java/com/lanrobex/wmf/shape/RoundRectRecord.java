/*
 * Draws a rounded rectangle, filled then stroked, from a bounding rectangle and a corner size read
 * right after it.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public final class RoundRectRecord extends RecordParser {
	private Rect bounds;
	private Rect cornerSize;

	public RoundRectRecord() {
		super(44);
	}

	public RoundRectRecord(Rect pRectangle, Rect pRound) {
		this();
		bounds = pRectangle;
		cornerSize = pRound;
	}

	@Override
	public final void draw(RenderTarget target) {
		Path p = new Path();
		// Radii are half the corner size: a corner size 20 wide and 10 high gives an x radius of
		// 10 and a y radius of 5.
		p.addRoundRect(new RectF(bounds), cornerSize.width() / 2f,
				cornerSize.height() / 2f, Direction.CW);

		target.fillPathDefault(p);
		target.strokePathDefault(p);
	}

	@Override
	public final void parseRecord(StreamReader in, int recordSize) {
		bounds = in.readRectInt();
		cornerSize = in.readRectSize();
	}
}
