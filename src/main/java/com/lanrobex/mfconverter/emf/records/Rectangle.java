package com.lanrobex.mfconverter.emf.records;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF Rectangle record: filled with the brush, then outlined with the pen.
 */
public class Rectangle extends EMFRecord {
	protected Rect bounds;

	public Rectangle() {
		super(RecordIdEnum.EMR_RECTANGLE.getVal());
	}

	protected Rectangle(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		Path path = new Path();
		path.addRect(new RectF(bounds), Path.Direction.CW);
		fillAndStroke(playback, path);
	}

	/**
	 * Inside a path the shape joins the path once; otherwise it is filled, then stroked.
	 */
	static void fillAndStroke(PlaybackDevice playback, Path path) {
		if (playback.isPathStarted()) {
			playback.fill(path);
		} else {
			playback.fill(path);
			playback.stroke(path);
		}
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		bounds = in.readRectL();
	}
}
