/*
 * Reads an EMF angle-arc record: a center point, a radius, and start and sweep angles stored as
 * floats. Only read is overridden here, so the values are kept but this class defines no draw of
 * its own.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Point;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF AngleArc record.
 */
public class AngleArc extends EMFRecord {
	private Point center;
	private int radius;
	private float startAngle;
	private float sweepAngle;

	/**
	 * Constructor for AngleArc
	 */
	public AngleArc() {
		super(RecordIdEnum.EMR_ANGLEARC.getVal());
	}

	@Override
	public void read(InputStreamWrapper is, int len)
			throws IOException {
		center = is.readPointL();
		radius = is.readDWord();
		startAngle = is.readFloat();
		sweepAngle = is.readFloat();
	}

}
