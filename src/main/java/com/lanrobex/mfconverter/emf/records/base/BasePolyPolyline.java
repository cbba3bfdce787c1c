/*
 * Base for records that hold several polylines or polygons at once. read checks the counts, then
 * reads each point group through the subclass's readPoints, which picks 16-bit or 32-bit points.
 * draw turns each group into a subpath of one combined Path and strokes it, and when isPolygon is
 * true it also closes and fills each subpath.
 */
package com.lanrobex.mfconverter.emf.records.base;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;

import java.io.IOException;

public abstract class BasePolyPolyline extends EMFRecord {

	protected int[] numberOfPolylines;
	protected Point[][] points;
	protected Rect bounds;

	protected BasePolyPolyline(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		Path path = new Path();
		path.setFillType(playback.getFillType());

		for (int i = 0; i < numberOfPolylines.length; i++) {
			Path p = new Path();
			p.setFillType(playback.getFillType());
			for (int j = 0; j < numberOfPolylines[i]; j++) {
				Point point = points[i][j];
				// The first point of each group starts a new subpath and the rest join it with
				// lines. A group of zero points adds an empty subpath.
				if (j <= 0) {
					p.moveTo(point.x, point.y);
				} else {
					p.lineTo(point.x, point.y);
				}
			}
			if (isPolygon()) {
				p.close();
			}
			path.addPath(p);
		}

		if (isPolygon()) {
			// Filled before stroking so the outline is drawn over the fill.
			playback.fill(path, true);
		}

		playback.stroke(path, true);
	}

	protected boolean isPolygon() {
		return false;
	}

	public Rect getBounds() {
		return bounds;
	}

	public int[] getNumberOfPoints() {
		return numberOfPolylines;
	}

	public Point[][] getPoints() {
		return points;
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		bounds = in.readRectL();
		int numberOfPolys = in.readDWord();
		in.readDWord(); // skip the total point count
		// Each point takes at least four bytes, so more than len/4 entries cannot fit; for
		// example, len 100 allows at most 25 polylines.
		if (numberOfPolys < 0 || numberOfPolys > len / 4) {
			throw new IOException("Invalid number of polylines: " + numberOfPolys);
		}

		numberOfPolylines = new int[numberOfPolys];
		points = new Point[numberOfPolys][];
		// A long total keeps the sum of many counts from wrapping past the int range before the
		// len/4 check.
		long totalPoints = 0;
		for (int i = 0; i < numberOfPolys; i++) {
			numberOfPolylines[i] = in.readDWord();
			totalPoints += numberOfPolylines[i];
			if (numberOfPolylines[i] < 0 || totalPoints > len / 4) {
				throw new IOException("Invalid number of points: "
						+ numberOfPolylines[i]);
			}
			points[i] = new Point[numberOfPolylines[i]];
		}

		for (int i = 0; i < numberOfPolys; i++) {
			points[i] = readPoints(in, numberOfPolylines[i]);
		}
	}

	protected abstract Point[] readPoints(InputStreamWrapper in, int value)
			throws IOException;

	protected Point[] readPointS(InputStreamWrapper in, int numberOfPoints)
			throws IOException {
		return in.readPointS(numberOfPoints);
	}

	protected Point[] readPointL(InputStreamWrapper in, int numberOfPoints)
			throws IOException {
		return in.readPointL(numberOfPoints);
	}

	public void setBounds(Rect bounds) {
		this.bounds = bounds;
	}

	public void setNumberOfPoints(int[] p) {
		this.numberOfPolylines = p;
	}

	public void setPoints(Point[][] p) {
		this.points = p;
	}
}
