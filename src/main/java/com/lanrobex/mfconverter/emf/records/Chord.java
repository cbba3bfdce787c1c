/*
 * Reads an EMF chord record and draws it as a filled and outlined closed shape. read stores the
 * bounding rectangle and the start and end points through BaseArc.set. draw gets the start angle
 * and sweep from getAngles, adds that arc of the oval to a new Path, and closes it. It then passes
 * the path to Rectangle.fillAndStroke.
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
 * EMF Chord record.
 */
public class Chord extends BaseArc {

	public Chord() {
		super(RecordIdEnum.EMR_CHORD.getVal(), null, null, null);
	}

	protected Chord(int recordNumber, RectF bounds, Point start, Point end) {
		super(recordNumber, bounds, start, end);
	}

	/**
	 * Builds a chord record directly from geometry, with no stream needed.
	 */
	public Chord(RectF bounds, Point start, Point end) {
		super(RecordIdEnum.EMR_CHORD.getVal(), bounds, start, end);
	}

	@Override
	public void draw(PlaybackDevice graphics) {

		float[] angles = getAngles(graphics);

		Path path = new Path();
		path.addArc(bounds, angles[0], angles[1]);
		// Closing adds the straight chord from the arc's end back to its start, which gives the
		// region that gets filled.
		path.close();
		// Filled with the brush, then outlined with the pen.
		Rectangle.fillAndStroke(graphics, path);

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
