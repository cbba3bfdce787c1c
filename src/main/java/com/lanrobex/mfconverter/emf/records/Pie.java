/*
 * Reads a bounding box and two points, gets start and sweep angles from getAngles, and builds a
 * wedge: a move to the centre, the arc, and a close back to the centre, which is then filled and
 * stroked.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.records.base.BaseArc;

import java.io.IOException;

/**
 * EMF Pie record: an arc closed by two lines to the centre of its ellipse.
 */
public class Pie extends BaseArc {

	public Pie() {
		// The default record has no geometry until read passes it to set.
		super(RecordIdEnum.EMR_PIE.getVal(), null, null, null);
	}

	protected Pie(int recordNumber, RectF bounds, Point start, Point end) {
		super(recordNumber, bounds, start, end);
	}

	@Override
	public void draw(PlaybackDevice graphics) {
		float[] angles = getAngles(graphics);
		Path path = new Path();
		path.moveTo(bounds.centerX(), bounds.centerY());
		// Because the path is not empty, arcTo first draws a line from the centre to the arc
		// start; angles[0] is the start and angles[1] the sweep, in degrees.
		path.arcTo(bounds, angles[0], angles[1]);
		// close adds the line from the arc end back to the centre.
		path.close();
		Rectangle.fillAndStroke(graphics, path);
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		RectF rectF = new RectF(in.readRectL());
		Point start = in.readPointL();
		Point end = in.readPointL();
		set(rectF, start, end);
	}
}
