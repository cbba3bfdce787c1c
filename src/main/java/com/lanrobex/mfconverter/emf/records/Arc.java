/*
 * Reads an EMF arc record (a bounding rectangle plus start and end points) and strokes the arc
 * during playback. read hands all three values to BaseArc.set. draw asks BaseArc.getAngles for a
 * start angle and a sweep, then adds that part of the bounding oval to a new Path, which the
 * device strokes.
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
 * EMF Arc record.
 */
public class Arc extends BaseArc {

	public Arc() {

		super(RecordIdEnum.EMR_ARC.getVal(), null, null, null);

	}

	/**
	 * Lets subclasses pass their own record id and geometry.
	 */
	protected Arc(int recordNumber, RectF bounds, Point start, Point end) {
		super(recordNumber, bounds, start, end);
	}

	@Override
	public void draw(PlaybackDevice graphics) {

		float[] angles = getAngles(graphics);

		Path path = new Path();
		path.addArc(bounds, angles[0], angles[1]);
		graphics.stroke(path);

	}

	@Override
	public void read(InputStreamWrapper datainput, int datalen)
			throws IOException {
		RectF rectF = new RectF(datainput.readRectL());
		Point start = datainput.readPointL();
		Point end = datainput.readPointL();
		set(rectF, start, end);
	}

}
