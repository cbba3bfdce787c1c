/*
 * Stores a WMF picture in the metafile blip: setData strips the placeable header, scales its box
 * to 72 units per inch and deflates the rest, and getData inflates it and builds a fresh header
 * from the stored bounds.
 */
package com.lanrobex.office.drawing.oliveart.blip;

import com.lanrobex.office.drawing.util.LittleEndian;

import java.io.IOException;

/**
 * A WMF picture. It is stored without the 22-byte placeable (Aldus) header, whose bounding box goes
 * into the metafile header; getData puts that header back in front.
 */
public class OliveArtWMF extends OliveArtMetafile {

	private static final long serialVersionUID = -8137549396786318573L;

	private static final int APMHEADER_KEY = 0x9AC6CDD7;
	private static final int APMHEADER_SIZE = 22;

	@Override
	public byte[] getData() throws IOException {
		Header header = new Header();
		byte[] wmf = getMetafileData(header);
		// A stored metafile that already begins with the key is returned as it is, so no second
		// header goes in front.
		if (wmf.length >= 4 && LittleEndian.getInt(wmf, 0) == APMHEADER_KEY) {
			return wmf;
		}
		byte[] data = new byte[APMHEADER_SIZE + wmf.length];
		LittleEndian.putInt(data, 0, APMHEADER_KEY);
		LittleEndian.putShort(data, 4, (short) 0);
		// The short casts keep the low 16 bits of the stored bounds.
		LittleEndian.putShort(data, 6, (short) header.left);
		LittleEndian.putShort(data, 8, (short) header.top);
		LittleEndian.putShort(data, 10, (short) header.right);
		LittleEndian.putShort(data, 12, (short) header.bottom);
		// units per inch: the bounds are in points
		LittleEndian.putShort(data, 14, (short) 72);
		LittleEndian.putInt(data, 16, 0);
		// The header checksum XORs the ten 16-bit words in bytes 0 to 19.
		int checksum = 0;
		for (int i = 0; i < 20; i += 2) {
			checksum ^= LittleEndian.getUShort(data, i);
		}
		LittleEndian.putShort(data, 20, (short) checksum);
		System.arraycopy(wmf, 0, data, APMHEADER_SIZE, wmf.length);
		return data;
	}

	@Override
	public void setData(byte[] data) throws IOException {
		int left = 0, top = 0, right = 0, bottom = 0;
		byte[] wmf = data;
		// Without the key the whole input is stored and all bounds stay zero.
		if (data.length >= APMHEADER_SIZE && LittleEndian.getInt(data, 0) == APMHEADER_KEY) {
			left = LittleEndian.getShort(data, 6);
			top = LittleEndian.getShort(data, 8);
			right = LittleEndian.getShort(data, 10);
			bottom = LittleEndian.getShort(data, 12);
			int inch = LittleEndian.getUShort(data, 14);
			// Bounds are scaled to 72 per inch with truncating division, to match what getData
			// writes: at 1440 per inch a right edge of 2880 becomes 144. A zero count leaves them
			// unscaled.
			if (inch > 0 && inch != 72) {
				left = left * 72 / inch;
				top = top * 72 / inch;
				right = right * 72 / inch;
				bottom = bottom * 72 / inch;
			}
			wmf = new byte[data.length - APMHEADER_SIZE];
			System.arraycopy(data, APMHEADER_SIZE, wmf, 0, wmf.length);
		}
		setMetafileData(wmf, wmf, left, top, right, bottom);
	}

	@Override
	public int getType() {
		return oliveblipWMF;
	}

	@Override
	protected int getSignature() {
		return 0x2160;
	}
}
