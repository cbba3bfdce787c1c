/*
 * Reads an EMF arc-to record and strokes the arc during playback. read stores the bounding
 * rectangle and the start and end points through BaseArc.set. draw turns them into a start angle
 * and sweep with getAngles and adds the arc to a new Path with arcTo. Because the path is new,
 * only the arc itself is stroked.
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
 * EMF ArcTo record.
 */
public class ArcTo extends BaseArc {

	public ArcTo() {

		super(RecordIdEnum.EMR_ARCTO.getVal(), null, null, null);

	}

	@Override
	public void draw(PlaybackDevice graphics) {

		float[] angles = getAngles(graphics);

		Path path = new Path();
		path.arcTo(bounds, angles[0], angles[1]);
		graphics.stroke(path);

	}

	@Override
	public void read(InputStreamWrapper is, int len) throws IOException {

		RectF rectF = new RectF(is.readRectL());
		Point start = is.readPointL();
		Point end = is.readPointL();
		set(rectF, start, end);
	}

}
