/*
 * Builds an open path that starts at the first point and adds the rest through appendTo, which
 * PolyBezier overrides to add curves; the path then joins the open path or is stroked.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Path;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.records.base.BasePolyline;

import java.io.IOException;

/**
 * EMF Polyline record: connected lines, stroked with the pen.
 */
public class Polyline extends BasePolyline {

	public Polyline() {
		super(RecordIdEnum.EMR_POLYLINE.getVal());
	}

	protected Polyline(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		if (points == null || points.length == 0) {
			return;
		}
		Path path = new Path();
		path.moveTo(points[0].x, points[0].y);
		// Starts at index 1 because points[0] is the moveTo; with a single point, the path is only
		// a move and gets no segment.
		appendTo(path, 1);
		if (playback.isPathStarted()) {
			addToPlaybackPath(playback, path);
		} else {
			// Outside a path, only the pen is used; a polyline is not filled here.
			playback.stroke(path);
		}
	}

	/**
	 * Adds the points from index first on as straight lines.
	 */
	protected void appendTo(Path path, int first) {
		// If first equals points.length, the loop adds nothing.
		for (int i = first; i < points.length; i++) {
			path.lineTo(points[i].x, points[i].y);
		}
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		readL(in, len);
	}
}
