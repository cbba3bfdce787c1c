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
 * EMF RoundRect record: a rectangle whose corners are quarter ellipses of the given size.
 */
public class RoundRect extends EMFRecord {
	private Rect bounds;
	private Rect corner;

	public RoundRect() {
		super(RecordIdEnum.EMR_ROUNDRECT.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		Path path = new Path();
		// the corner size is the ellipse's width and height, so the radii are half of it
		path.addRoundRect(new RectF(bounds), corner.width() / 2f, corner.height() / 2f, Path.Direction.CW);
		Rectangle.fillAndStroke(playback, path);
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		bounds = in.readRectL();
		corner = in.readSizeL();
	}
}
