package com.lanrobex.wmf.shape;

import android.graphics.Point;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

/**
 * Base record class for records that carry a single point, which is passed on
 * to the render target as the window origin.
 */
public class PointRecord extends RecordParser {
	protected Point point;

	public PointRecord() {
		super(10);
	}

	public PointRecord(int iRecordType) {
		super(iRecordType);
	}

	@Override
	public void draw(RenderTarget target) {
		target.setWindowOrigin(point);
	}

	@Override
	public void parseRecord(StreamReader in, int recordSize) {
		point = in.readPoint(false);
	}

	@Override
	public String toString() {
		return super.toString() + String.format(" x: %1$d y: %2$d", point.x, point.y);
	}

}
