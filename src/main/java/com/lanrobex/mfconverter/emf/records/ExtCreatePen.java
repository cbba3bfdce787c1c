package com.lanrobex.mfconverter.emf.records;

import android.graphics.Color;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.BrushStyleEnum;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.objects.LogPen;

import java.io.IOException;

/**
 * EMF ExtCreatePen record: a pen with a brush style. The style entries and any pattern bitmap are
 * skipped; a pen with a null brush is a null pen.
 */
public class ExtCreatePen extends CreatePen {

	public ExtCreatePen() {
		super(RecordIdEnum.EMR_EXTCREATEPEN.getVal());
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		index = in.readDWord();
		in.readDWord(); // offBmi
		in.readDWord(); // cbBmi
		in.readDWord(); // offBits
		in.readDWord(); // cbBits
		int style = in.readDWord();
		int width = in.readDWord();
		int brushStyle = in.readDWord();
		int color = in.readColor();
		pen = new LogPen(style, width, brushStyle == BrushStyleEnum.BS_NULL.getVal() ? Color.TRANSPARENT : color);
	}
}
