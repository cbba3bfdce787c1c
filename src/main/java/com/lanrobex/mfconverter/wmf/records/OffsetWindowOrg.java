/*
 * Holds the y and x offsets of a window-origin offset record. read takes them from the stream as
 * signed 16-bit values, and the class overrides nothing but read.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class OffsetWindowOrg extends EMFRecord {
	
	private int yOffset;
	private int xOffset;

	public OffsetWindowOrg() {
		super(RecordIdEnum.META_OFFSETWINDOWORG.getVal());
	}

	public OffsetWindowOrg(int yOffset, int xOffset) {
		this();
		this.yOffset = yOffset;
		this.xOffset = xOffset;
	}
	
	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// The order is y then x. Signed reads let an offset shift the origin in either direction.
		yOffset = inputStream.readSignedShort();
		xOffset = inputStream.readSignedShort();
	}

}
