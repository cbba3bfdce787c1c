/*
 * Reads a background-colour record into a ColorRef.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.WMFPlaybackDevice;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.wmf.objects.ColorRef;

import java.io.IOException;

public class SetBkColor extends EMFRecord  {
	
	private ColorRef colorRef;

	public SetBkColor() {
		super(RecordIdEnum.META_SETBKCOLOR.getVal());
	}

	public SetBkColor(ColorRef colorRef) {
		this();
		this.colorRef = colorRef;
	}

	/**
	 * Empty body: calling it changes nothing on the device.
	 */
	public void draw(WMFPlaybackDevice wmfPlaybackDevice) {
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// ColorRef's constructor reads its own bytes from the stream, so it, not this method,
		// decides how much is consumed.
		colorRef = new ColorRef(inputStream);
	}

}
