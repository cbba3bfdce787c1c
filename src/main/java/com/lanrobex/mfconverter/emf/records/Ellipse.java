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
 * EMF Ellipse record.
 */
public class Ellipse extends EMFRecord {
	protected Rect bounds;

	public Ellipse() {
		super(RecordIdEnum.EMR_ELLIPSE.getVal());
	}

	public Ellipse(int recordNumber) {
		super(recordNumber);
	}

	/**
	 * Builds a ready record without reading the stream; record type 42.
	 */
	public Ellipse(Rect bounds) {
		this();
		this.bounds = bounds;
	}

	@Override
	public void draw(PlaybackDevice graphics) {
		Path path = new Path();
		// The integer bounds are converted to floats; the oval is added clockwise.
		path.addOval(new RectF(bounds), Path.Direction.CW);
		// Filled with the brush, then outlined with the pen. bounds must be set by read or the
		// constructor first.
		Rectangle.fillAndStroke(graphics, path);
	}

	@Override
	public void read(InputStreamWrapper datainput, int datalen)
			throws IOException {
		bounds = datainput.readRectL();
	}

}
