/*
 * Reads one rectangle and, when drawn, cuts the canvas clip down to its overlap with that
 * rectangle.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Rect;
import android.graphics.RectF;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF IntersectClipRect record: the clip becomes its intersection with the rectangle.
 */
public class IntersectClipRect extends EMFRecord {
	/**
	 * Integer bounds from the record; read must fill this before draw uses it.
	 */
	protected Rect clip;

	public IntersectClipRect() {
		super(RecordIdEnum.EMR_INTERSECTCLIPRECT.getVal());
	}

	protected IntersectClipRect(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		// clipRect without an Op intersects, so repeated records can only shrink the clip;
		// ExcludeClipRect subtracts instead.
		playback.getCanvas().clipRect(new RectF(clip));
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		clip = in.readRectL();
	}
}
