/*
 * Reads the four 16-bit terms of a viewport-extent scaling record (y denominator, y numerator, x
 * denominator, x numerator) and only stores them.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class ScaleViewportExt extends EMFRecord {
	
	private int yDenom;
	private int yNum;
	private int xDenom;
	private int xNum;

	public ScaleViewportExt() {
		super(RecordIdEnum.META_SCALEVIEWPORTEXT.getVal());
	}

	public ScaleViewportExt(int yDenom, int yNum, int xDenom, int xNum) {
		this();
		this.yDenom = yDenom;
		this.yNum = yNum;
		this.xDenom = xDenom;
		this.xNum = xNum;
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// In the stream, y terms precede x terms, and each denominator precedes its numerator.
		yDenom = inputStream.readWord();
		yNum = inputStream.readWord();
		xDenom = inputStream.readWord();
		xNum = inputStream.readWord();
	}

}
