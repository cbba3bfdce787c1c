/*
 * Parses a clip region record, a combine mode plus optional region rectangles, and applies it to
 * the target's clip. parseRecord fills mode and bounds, and draw turns each rectangle and the
 * overall bounds into one path that the inherited clip helper combines using that mode.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.Path.FillType;
import android.graphics.Rect;
import android.graphics.Region.Op;

import com.lanrobex.wmf.gdi.ClipBounds;
import com.lanrobex.wmf.shape.geometry.ClipRegion;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public final class ClipRegionRecord extends ClipRegion {
	private ClipBounds bounds;

	/**
	 * Union is the mode until parseRecord replaces it with the one read from the stream.
	 */
	public ClipRegionRecord() {
		super(75, Op.UNION);
	}

	@Override
	public final void draw(RenderTarget target) {
		// Without region data, as when the leading int is 8 or less, draw leaves the current clip
		// untouched.
		if (bounds != null && bounds.getBounds() != null) {
			Path p = new Path();
			// With winding fill and every rectangle added clockwise, overlapping rectangles do not
			// cancel out, so the path covers the union of all of them.
			p.setFillType(FillType.WINDING);
			for (Rect r : bounds.getRects()) {
				if (r != null)
					p.addRect(r.left, r.top, r.right, r.bottom, Direction.CW);
			}
			p.addRect(bounds.getBounds().left, bounds.getBounds().top,
					bounds.getBounds().right, bounds.getBounds().bottom,
					Direction.CW);
			target.resetClip();
			clip(target, p);

		}
	}

	@Override
	public final void parseRecord(StreamReader in, int recordSize) {
		int emfPlusFlags = in.readInt();
		mode = modeOf(in.readInt());
		// region data only follows when more than its 8-byte prefix is present
		bounds = (emfPlusFlags > 8) ? new ClipBounds(in) : null;
	}

	@Override
	public final String toString() {
		if (bounds == null) {
			return super.toString();
		}
		StringBuilder sb = new StringBuilder(super.toString());
		if (bounds != null && bounds.getBounds() != null) {
			sb.append(" bounds: ").append(bounds.getBounds().toShortString())
					.append(" rects: ");
		}
		if (bounds.getRects() != null) {
			for (Rect r : bounds.getRects()) {
				sb.append(" r: ").append(r.toShortString()).append(";");
			}
		}
		return sb.toString();
	}

}
