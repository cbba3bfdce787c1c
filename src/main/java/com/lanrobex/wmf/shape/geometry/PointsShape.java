/*
 * Holds a bounds rectangle, a point count and a point array read from the stream, for records
 * whose geometry is a list of points. readPoints and readPointsAlt differ only in the point reader
 * they use, and render does nothing here. addToPath collects a shape into the target's current
 * path while path recording is on.
 */
package com.lanrobex.wmf.shape.geometry;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;
import com.lanrobex.metafile.emf.RecordParser;

public abstract class PointsShape extends RecordParser {

	/**
	 * Acts only while recording. A current path is created on demand so the first recorded shape
	 * has a path to join. Outside recording, the given path is ignored.
	 */
	protected static void addToPath(final RenderTarget target, final Path path) {
		if (target.isPathRecording()) {
			if (target.getCurrentPath() == null) {
				final Path newPath = new Path();
				target.setCurrentPath(newPath);
			}
			target.getCurrentPath().addPath(path);
		}
	}

	protected Rect bounds;
	protected int count;

	public PointsShape(final int functionId) {
		super(functionId);
	}

	@Override
	public void render(final RenderTarget target) {}

	public final int getCount() {
		return count;
	}

	public final Point[] getPoints() {
		return points;
	}
	protected Point[] points;

	/**
	 * Fields are read in stream order: bounds, then count, then count points.
	 */
	public final void readPoints(final StreamReader input) {
		bounds = input.readRectInt();
		count = input.readInt();
		points = input.readPointArray(count);
	}

	/**
	 * Same layout as readPoints, but each point goes through the short point reader.
	 */
	public final void readPointsAlt(final StreamReader input) {
		bounds = input.readRectInt();
		count = input.readInt();
		points = input.readShortPointArray(count);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(super.toString());
		// Iterates over points.length rather than count, and needs points to have been read.
		for (int i = 0; i < points.length; i++) {
			final Point p = points[i];
			sb.append(" p: ").append(i).append(" x ").append(p.x).append(" y ").append(p.y);
		}
		return sb.toString();
	}
}
