package com.lanrobex.mfconverter.emf.records;

import android.graphics.Path;
import android.graphics.Point;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF LineTo record: a line from the current position to the point, which becomes the current
 * position. Outside a path the line is stroked at once.
 */
public class LineTo extends EMFRecord {
	protected Point point;

	public LineTo() {
		super(RecordIdEnum.EMR_LINETO.getVal());
	}

	protected LineTo(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		Path figure = playback.getCurrentFigure();
		if (playback.isPathStarted()) {
			if (figure == null) {
				figure = new Path();
				playback.setCurrentFigure(figure);
			}
			figure.lineTo(point.x, point.y);
			return;
		}
		if (figure != null) {
			figure.lineTo(point.x, point.y);
			playback.stroke(figure);
		}
		Path next = new Path();
		next.moveTo(point.x, point.y);
		playback.setCurrentFigure(next);
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		point = in.readPointL();
	}
}
