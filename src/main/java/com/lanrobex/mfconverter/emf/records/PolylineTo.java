package com.lanrobex.mfconverter.emf.records;

import android.graphics.Path;
import android.graphics.Point;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

/**
 * EMF PolylineTo record: lines from the current position through the points; the last point
 * becomes the current position.
 */
public class PolylineTo extends Polyline {

	public PolylineTo() {
		super(RecordIdEnum.EMR_POLYLINETO.getVal());
	}

	protected PolylineTo(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		if (points == null || points.length == 0) {
			return;
		}
		appendToFigure(playback, this);
	}

	/**
	 * Appends the record's points to the current figure. Outside a path the figure is stroked and a
	 * new one starts at the last point, as LineTo does.
	 */
	static void appendToFigure(PlaybackDevice playback, Polyline record) {
		Point[] points = record.getPoints();
		Path figure = playback.getCurrentFigure();
		int first = 0;
		if (figure == null) {
			// no current position: start at the first point
			figure = new Path();
			figure.moveTo(points[0].x, points[0].y);
			first = 1;
		}
		record.appendTo(figure, first);
		if (playback.isPathStarted()) {
			playback.setCurrentFigure(figure);
		} else {
			playback.stroke(figure);
			Path next = new Path();
			next.moveTo(points[points.length - 1].x, points[points.length - 1].y);
			playback.setCurrentFigure(next);
		}
	}
}
