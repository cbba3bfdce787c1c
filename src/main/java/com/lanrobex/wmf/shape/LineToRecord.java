package com.lanrobex.wmf.shape;

import android.graphics.Path;
import android.graphics.Point;
import android.util.Log;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

/**
 * Line to a point. Inside a path bracket the segment is appended to the
 * current path; otherwise it is stroked at once.
 */
public class LineToRecord extends RecordParser {
	protected Point point;

	public LineToRecord() {
		super(54);
	}

	public LineToRecord(int RecordType) {
		super(RecordType);
	}

	public LineToRecord(Point pPoint) {
		this();
		point = pPoint;
	}

	@Override
	public final void draw(RenderTarget target) {

		// outside a path bracket the line is stroked and a new current path
		// starts at the end point
		if (!target.isPathRecording()) {
			if (target.getCurrentPath() == null) {
				Log.w("MFWARN", "file corrupted? lineTo cannot be displayed");
			} else {
				target.getCurrentPath().lineTo(point.x, point.y);
				target.strokePathDefault(target.getCurrentPath());
			}
			Path linePath = new Path();
			linePath.moveTo(point.x, point.y);
			target.setCurrentPath(linePath);
		} else {

			if (target.getCurrentPath() == null)
				target.setCurrentPath(new Path());
			target.getCurrentPath().lineTo(point.x, point.y);
		}
	}

	@Override
	public void parseRecord(StreamReader in, int recordSize) {
		point = in.readCurrentPoint();
	}

	@Override
	public String toString() {
		return super.toString() + " x: " + point.x + " y: " + point.y;
	}
}
