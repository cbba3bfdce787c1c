package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class OffsetClipRgn extends EMFRecord {

	private int yOffset;	
	private int xOffset;

	public OffsetClipRgn() {
		super(RecordIdEnum.META_OFFSETCLIPRGN.getVal());
	}
	
	public OffsetClipRgn(int yOffset, int xOffset) {
		this();
		this.yOffset = yOffset;
		this.xOffset = xOffset;
	}
	
	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// The y offset precedes x in the stream. Both are signed, like the window
		// and viewport offset records.
		yOffset = (short) inputStream.readUnsignedShort();
		xOffset = (short) inputStream.readUnsignedShort();
	}

}
