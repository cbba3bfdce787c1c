/*
 * Stores a poly fill mode and, when drawn, sets the matching Android FillType on the target;
 * polygon, polyline and fill-path records read that type back.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Path.FillType;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

/**
 * Set fill mode to ALTERNATE=1 or WINDING=2
 */
public class SetPolyFillModeRecord extends RecordParser {

	protected int mode;

	public SetPolyFillModeRecord() {
		super(19);
	}

	public SetPolyFillModeRecord(int iMode) {
		this();
		mode = iMode;
	}

	/**
	 * Any value other than 2, such as 0 or 7, falls to EVEN_ODD, so an unknown mode never fails.
	 */
	private static FillType toFillType(int mode) {
		switch(mode)
		{
		case 1:
		default:
			return FillType.EVEN_ODD;
		case 2:
			return FillType.WINDING;
		}
	}

	@Override
	public final void draw(RenderTarget target) {
		FillType fillType = toFillType(mode);
		target.setFillType(fillType);


	}

	@Override
	public void parseRecord(StreamReader in, int recordSize) {
		mode = in.readInt();
	}

	@Override
	public String toString() {

		return super.toString() + " mode: " + toFillType(mode);
	}

}
