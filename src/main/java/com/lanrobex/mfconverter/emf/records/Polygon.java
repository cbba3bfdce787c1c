/*
 * Builds a closed path through the points under the current fill mode, then adds it to the open
 * path or fills and outlines it at once.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Path;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.records.base.BasePolyline;

import java.io.IOException;

/**
 * EMF Polygon record: a closed figure, filled with the brush and outlined with the pen.
 */
public class Polygon extends BasePolyline {

	public Polygon() {
		super(RecordIdEnum.EMR_POLYGON.getVal());
	}

	protected Polygon(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		// Empty point lists draw nothing; points[0] below needs at least one point.
		if (points == null || points.length == 0) {
			return;
		}
		Path path = new Path();
		// The fill mode decides self-crossing outlines: under even-odd, a region covered twice
		// stays unfilled.
		path.setFillType(playback.getFillType());
		path.moveTo(points[0].x, points[0].y);
		for (int i = 1; i < points.length; i++) {
			path.lineTo(points[i].x, points[i].y);
		}
		// close adds the last edge back to points[0], so a triangle needs only three points.
		path.close();
		// Inside a path, the figure joins it for a later fill or stroke instead of being drawn
		// now.
		if (playback.isPathStarted()) {
			addToPlaybackPath(playback, path);
		} else {
			playback.fill(path);
			playback.stroke(path);
		}
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		readL(in, len);
	}
}
