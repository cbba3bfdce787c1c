/*
 * Parses records that carry several polygons or polylines and draws them as one combined path.
 * parseRecord reads the bounds, the polygon count and each polygon's point count, then hands point
 * decoding to the subclass's readPoints. render builds one subpath per polygon. isClosed decides
 * whether each subpath is closed and whether the result is filled before it is stroked.
 */
package com.lanrobex.wmf.shape.geometry;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;
import com.lanrobex.metafile.emf.RecordParser;

public abstract class PolyPolygon extends RecordParser {
	protected Rect bounds;
	protected int[] pointCounts;
	protected Point[][] polygons;

	protected PolyPolygon(final int functionId) {
		super(functionId);
	}

	/**
	 * Subclasses supply the point encoding. The array must hold at least numberOfPoints entries,
	 * because render indexes it up to pointCounts[i].
	 */
	protected abstract Point[] readPoints(StreamReader input, int numberOfPoints);

	protected boolean isClosed() {
		return false;
	}

	@Override
	public final void render(final RenderTarget target) {

		Path myPath = new Path();
		myPath.setFillType(target.getFillType());
		// With no polygons, an empty path still goes to fill (when closed) and then to stroke.
		if (pointCounts.length <= 0) {
			if (isClosed()) {
				target.fillPath(myPath, true);
			}
			target.strokePath(myPath, true);
			return;
		}

		for (int i = 0; i < pointCounts.length; i++) {
			Path rendered = new Path();
			rendered.setFillType(target.getFillType());
			for (int j = 0; j < pointCounts[i]; j++) {
				final Point p = polygons[i][j];
				// Each polygon begins its own subpath, so separate polygons are never joined by a
				// line. A polygon with zero points adds an empty subpath.
				if (j == 0) {
					rendered.moveTo(p.x, p.y);
				} else {
					rendered.lineTo(p.x, p.y);
				}
			}
			if (isClosed()) {
				rendered.close();
			}
			myPath.addPath(rendered);
		}
		if (isClosed()) {
			target.fillPath(myPath, true);
		}
		target.strokePath(myPath, true);

	}

	@Override
	public void parseRecord(final StreamReader input, final int recordSize) {
		bounds = input.readRectInt();
		final int numberOfPairs = input.readInt();
		// total point count, not needed
		input.readInt();
		// The polygon count and the running point total are both capped at recordSize. Example:
		// with recordSize 100 and counts 60 then 50, the second count fails because the total
		// reaches 110. totalPoints is a long, so the sum cannot overflow.
		if (numberOfPairs < 0 || numberOfPairs > recordSize) {
			throw new IllegalArgumentException("invalid polygon count: " + numberOfPairs);
		}
		pointCounts = new int[numberOfPairs];
		polygons = new Point[numberOfPairs][];

		long totalPoints = 0;
		for (int i = 0; i < numberOfPairs; i++) {
			pointCounts[i] = input.readInt();
			totalPoints += pointCounts[i];
			if (pointCounts[i] < 0 || totalPoints > recordSize) {
				throw new IllegalArgumentException("invalid point count: " + pointCounts[i]);
			}
			polygons[i] = new Point[pointCounts[i]];
		}
		// Point data follows all the counts in the stream, so points are read in a second pass
		// once every count is known.
		for (int j = 0; j < numberOfPairs; j++) {
			polygons[j] = readPoints(input, pointCounts[j]);
		}

	}

}
