package com.lanrobex.mfconverter.emf.records;

import android.graphics.Color;

import com.lanrobex.mfconverter.base.DrawableObject;
import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.BrushStyleEnum;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.objects.LogBrushEx;
import com.lanrobex.mfconverter.emf.objects.LogPen;

import java.io.IOException;

/**
 * EMF SelectObject record: makes an object of the table (or a stock object, index with the high
 * bit set) the current pen, brush, font or palette.
 */
public class SelectObject extends EMFRecord {
	private static final int STOCK_OBJECT = 0x80000000;

	protected int index;

	public SelectObject() {
		super(RecordIdEnum.EMR_SELECTOBJECT.getVal());
	}

	protected SelectObject(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		DrawableObject obj;
		if ((index & STOCK_OBJECT) != 0) {
			obj = getStockObject(index & ~STOCK_OBJECT);
		} else {
			obj = playback.loadRecordObject(index);
		}
		// deleted or unknown objects leave the selection as it is
		if (obj != null) {
			obj.draw(playback);
		}
	}

	/**
	 * The stock brushes and pens; stock fonts and palettes give null.
	 */
	private static DrawableObject getStockObject(int stock) {
		switch (stock) {
		case 0: // WHITE_BRUSH
			return new LogBrushEx(BrushStyleEnum.BS_SOLID.getVal(), Color.WHITE, 0);
		case 1: // LTGRAY_BRUSH
			return new LogBrushEx(BrushStyleEnum.BS_SOLID.getVal(), Color.rgb(0xC0, 0xC0, 0xC0), 0);
		case 2: // GRAY_BRUSH
			return new LogBrushEx(BrushStyleEnum.BS_SOLID.getVal(), Color.rgb(0x80, 0x80, 0x80), 0);
		case 3: // DKGRAY_BRUSH
			return new LogBrushEx(BrushStyleEnum.BS_SOLID.getVal(), Color.rgb(0x40, 0x40, 0x40), 0);
		case 4: // BLACK_BRUSH
		case 18: // DC_BRUSH
			return new LogBrushEx(BrushStyleEnum.BS_SOLID.getVal(), Color.BLACK, 0);
		case 5: // NULL_BRUSH
			return new LogBrushEx(BrushStyleEnum.BS_NULL.getVal(), Color.BLACK, 0);
		case 6: // WHITE_PEN
			return new LogPen(0, 0, Color.WHITE);
		case 7: // BLACK_PEN
		case 19: // DC_PEN
			return new LogPen(0, 0, Color.BLACK);
		case 8: // NULL_PEN
			return new LogPen(5, 0, Color.BLACK);
		default:
			return null;
		}
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		index = in.readDWord();
	}
}
