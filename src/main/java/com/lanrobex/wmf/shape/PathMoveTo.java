/*
 * Starts a new subpath at a point read from the stream. Outside path recording, any existing
 * current path is stroked before a fresh path with the target's fill type replaces it. While
 * recording, the old current path is appended to the target's clip path instead. parseRecord must
 * run before render or toString, since both use the point.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Path;
import android.graphics.Point;

import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;
import com.lanrobex.metafile.emf.RecordParser;

public class PathMoveTo extends RecordParser {
	protected Point point;
	
	public PathMoveTo() {
		super(27);
	}
	
	public PathMoveTo(final int functionId) {
		super(functionId);
	}

	public PathMoveTo(final Point point) {
		this();
		this.point = point;
	}

	@Override
	public final void render(final RenderTarget target) {
		if (!target.isPathRecording()) {
			Path render = target.getCurrentPath();
			if (null != render) {
				target.strokePathDefault(render);
			}
			// The new path takes the target's current fill type only in this branch; the recording
			// branch below keeps the Path default.
			render = new Path();
			render.setFillType(target.getFillType());
			render.moveTo(point.x, point.y);
			target.setCurrentPath(render);
		} else {
			Path current = target.getCurrentPath();
			if (null != current) {
				target.getClipPath().addPath(current);
			}
			current = new Path();
			current.moveTo(point.x, point.y);
			target.setCurrentPath(current);
		}
	}

	@Override
	public void parseRecord(final StreamReader input, final int recordSize) {
		point = input.readCurrentPoint();
	}

	@Override
	public String toString() {
		return super.toString() + "  " + point.toString();
	}
}
