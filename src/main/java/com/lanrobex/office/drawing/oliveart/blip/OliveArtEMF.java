/*
 * Stores an EMF picture in the metafile blip: setData deflates the bytes whole, with a UID over
 * all of them and bounds from the record header, and getData inflates them back unchanged.
 */
package com.lanrobex.office.drawing.oliveart.blip;

import com.lanrobex.office.drawing.util.LittleEndian;

import java.io.IOException;

/**
 * An EMF picture; its bounds come from the EMR_HEADER record (rclBounds at byte 8).
 */
public class OliveArtEMF extends OliveArtMetafile {

	private static final long serialVersionUID = -2046208945547312593L;

	@Override
	public byte[] getData() throws IOException {
		return getMetafileData(new Header());
	}

	@Override
	public void setData(byte[] data) throws IOException {
		int left = 0, top = 0, right = 0, bottom = 0;
		// Input shorter than the four bounds ints keeps all bounds at zero, so the header's width
		// and height become zero too.
		if (data.length >= 24) {
			left = LittleEndian.getInt(data, 8);
			top = LittleEndian.getInt(data, 12);
			right = LittleEndian.getInt(data, 16);
			bottom = LittleEndian.getInt(data, 20);
		}
		setMetafileData(data, data, left, top, right, bottom);
	}

	@Override
	public int getType() {
		return oliveblipEMF;
	}

	@Override
	protected int getSignature() {
		return 0x3D40;
	}
}
