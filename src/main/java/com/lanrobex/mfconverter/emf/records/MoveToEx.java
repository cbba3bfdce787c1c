package com.lanrobex.mfconverter.emf.records;

import android.graphics.Path;
import android.graphics.Point;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF MoveToEx record: the current position is kept as a new current figure that starts there.
 */
public class MoveToEx extends EMFRecord {
	protected Point point;

	public MoveToEx() {
		super(RecordIdEnum.EMR_MOVETOEX.getVal());
	}

	protected MoveToEx(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		// inside a path the figure drawn so far joins the path
		if (playback.isPathStarted() && playback.getPath() != null && playback.getCurrentFigure() != null) {
			playback.getPath().addPath(playback.getCurrentFigure());
		}
		Path figure = new Path();
		figure.setFillType(playback.getFillType());
		figure.moveTo(point.x, point.y);
		playback.setCurrentFigure(figure);
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		point = in.readPointL();
	}
}
