/*
 * Reads one rectangle and, when drawn, takes it out of the canvas clip with Region.Op.DIFFERENCE,
 * so later drawing skips that area.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF ExcludeClipRect record: the rectangle is taken out of the clip.
 */
public class ExcludeClipRect extends EMFRecord {
	/**
	 * Integer bounds from the record; read must fill this before draw uses it.
	 */
	protected Rect clip;

	public ExcludeClipRect() {
		super(RecordIdEnum.EMR_EXCLUDECLIPRECT.getVal());
	}

	protected ExcludeClipRect(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		// The rectangle is converted to floats and mapped by the current canvas matrix.
		playback.getCanvas().clipRect(new RectF(clip), Region.Op.DIFFERENCE);
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		clip = in.readRectL();
	}
}
