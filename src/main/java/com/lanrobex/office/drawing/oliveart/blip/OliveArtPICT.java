/*
 * Stores a PICT picture in the metafile blip: setData strips the file header, reads the frame and
 * deflates the rest with its own UID, and getData inflates it and prefixes a blank header of the
 * same size.
 */
package com.lanrobex.office.drawing.oliveart.blip;

import java.io.IOException;

/**
 * A Macintosh PICT picture. It is stored without the 512-byte file header, which getData puts back
 * (as zeros).
 */
public class OliveArtPICT extends OliveArtMetafile {

	private static final long serialVersionUID = 3046424407006457716L;

	private static final int PICT_HEADER_SIZE = 512;

	@Override
	public byte[] getData() throws IOException {
		byte[] pict = getMetafileData(new Header());
		byte[] data = new byte[PICT_HEADER_SIZE + pict.length];
		System.arraycopy(pict, 0, data, PICT_HEADER_SIZE, pict.length);
		return data;
	}

	@Override
	public void setData(byte[] data) throws IOException {
		byte[] pict = data;
		// Input of 512 bytes or fewer is kept whole, as if it had no file header; 600 bytes leave
		// 88.
		if (data.length > PICT_HEADER_SIZE) {
			pict = new byte[data.length - PICT_HEADER_SIZE];
			System.arraycopy(data, PICT_HEADER_SIZE, pict, 0, pict.length);
		}
		int left = 0, top = 0, right = 0, bottom = 0;
		// The frame needs bytes 2 to 9; the short casts keep signs, so bytes FF F6 give -10.
		if (pict.length >= 10) {
			// picFrame: top, left, bottom, right, big-endian
			top = (short) (((pict[2] & 0xFF) << 8) | (pict[3] & 0xFF));
			left = (short) (((pict[4] & 0xFF) << 8) | (pict[5] & 0xFF));
			bottom = (short) (((pict[6] & 0xFF) << 8) | (pict[7] & 0xFF));
			right = (short) (((pict[8] & 0xFF) << 8) | (pict[9] & 0xFF));
		}
		setMetafileData(pict, pict, left, top, right, bottom);
	}

	@Override
	public int getType() {
		return oliveblipPICT;
	}

	@Override
	protected int getSignature() {
		return 0x5420;
	}

}
