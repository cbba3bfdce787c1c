package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

/**
 * WMF DibBitBlt record: DibStretchBlt without a source size, so nothing is stretched.
 */
public class DibBitBlt extends DibStretchBlt {

	public DibBitBlt() {
		super(RecordIdEnum.META_DIBBITBLT.getVal());
	}

	@Override
	protected boolean hasSourceSize() {
		return false;
	}
}
