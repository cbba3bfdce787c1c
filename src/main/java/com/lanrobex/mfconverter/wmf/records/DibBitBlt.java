package com.lanrobex.mfconverter.wmf.records;

/**
 * WMF DibBitBlt record: DibStretchBlt without a source size, so nothing is stretched.
 */
public class DibBitBlt extends DibStretchBlt {

	public DibBitBlt() {
		super(2368);
	}

	@Override
	protected boolean hasSourceSize() {
		return false;
	}
}
