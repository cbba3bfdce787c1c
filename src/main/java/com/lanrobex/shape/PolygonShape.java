package com.lanrobex.shape;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.wmf.records.MetaRecord;
import com.lanrobex.render.Renderer;

/**
 * Base for records made of point sequences.
 *
 */
public abstract class PolygonShape extends MetaRecord {
	// Geometry.
	protected Rect bounds;
	// Point sequences.
	protected int[] pointCounts;
	protected Point[][] points;

	/**
	 * Instantiates a new polygon shape.
	 *
	 * @param id the id
	 */
	protected PolygonShape(int id) {
		super(id);
	}

	/* (non-Javadoc)
	 * @see com.lanrobex.wmf.records.MetaRecord#render(com.lanrobex.render.Renderer)
	 */
	@Override
	public final void render(Renderer renderer) {
		Path outlinePath = new Path();
		outlinePath.setFillType(renderer.getFillType());
		
		// read must run before render. Once read has run, pointCounts is never null, only possibly
		// empty.
		int seqCount = pointCounts.length;
		for (int i = 0; i < seqCount; i++) {
			Path subPath = new Path();
			subPath.setFillType(renderer.getFillType());
			
			for (int j = 0; j < pointCounts[i]; j++) {
				Point point = points[i][j];
				// The first point of each sequence starts a new subpath, and later points are
				// joined to it by lines.
				if (j <= 0) {
					subPath.moveTo(point.x, point.y);
				} else {
					subPath.lineTo(point.x, point.y);
				}
			}
			
			if (isClosed())
				subPath.close();
			
			outlinePath.addPath(subPath);
		}
		
		if (isClosed()) {
			renderer.fillPath(outlinePath, true);
		}
		renderer.strokePath(outlinePath, true);
	}

	/**
	 * Subclasses might override it
	 *
	 * @return true, if is closed
	 */
	protected boolean isClosed() {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.lanrobex.wmf.records.MetaRecord#read(com.lanrobex.io.reader.DataReader, int)
	 */
	@Override
	public void read(DataReader reader, int size) {
		bounds = reader.readRectInt32();
		int numOfSequences = reader.readInt32();
		reader.readInt32(); // skipped
		// The sequence count is bounded by the record size. A negative or larger count empties the
		// shape instead of allocating huge arrays.
		if (numOfSequences < 0 || numOfSequences > size) {
			clearPoints();
			return;
		}
		pointCounts = new int[numOfSequences];
		points = new Point[numOfSequences][];
		// A long total cannot overflow while adding int counts. Two counts of 2^31-1 would already
		// exceed the int range.
		long totalPoints = 0;
		for (int i = 0; i < numOfSequences; i++) {
			pointCounts[i] = reader.readInt32();
			totalPoints += pointCounts[i];
			// A negative count or a running total above size discards everything read so far and
			// leaves an empty shape.
			if (pointCounts[i] < 0 || totalPoints > size) {
				clearPoints();
				return;
			}
			points[i] = new Point[pointCounts[i]];
		}
		// All counts are read before any points because the counts come first in the record.
		for (int i = 0; i < numOfSequences; i++) {
			points[i] = readPoints(reader, pointCounts[i]);
		}
	}

	/**
	 * Resets the point sequences to an empty set.
	 */
	private void clearPoints() {
		pointCounts = new int[0];
		points = new Point[0][];
	}

	/**
	 * Subclasses must implement to read points
	 *
	 * @param reader the reader
	 * @param count the count
	 * @return the point[]
	 */
	protected abstract Point[] readPoints(DataReader reader, int count);

}
