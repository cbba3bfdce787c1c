package com.lanrobex.office.drawing.oliveart.blip;

import com.lanrobex.office.drawing.util.LittleEndian;

import java.io.IOException;

/**
 * A device-independent bitmap. It is stored without the 14-byte BITMAPFILEHEADER, which getData
 * puts back so that the bytes make a .bmp file.
 */
public class OliveArtDIB extends OliveArtBitmap {

	private static final long serialVersionUID = 1434719461399155299L;

	private static final int FILE_HEADER_SIZE = 14;

	@Override
	public int getType() {
		return oliveblipDIB;
	}

	@Override
	protected int getSignature() {
		return 0x7A80;
	}

	@Override
	public byte[] getData() throws IOException {
		return addBMPHeader(super.getData());
	}

	@Override
	public void setData(byte[] data) throws IOException {
		byte[] dib = data;
		if (data.length > FILE_HEADER_SIZE && data[0] == 'B' && data[1] == 'M') {
			dib = new byte[data.length - FILE_HEADER_SIZE];
			System.arraycopy(data, FILE_HEADER_SIZE, dib, 0, dib.length);
		}
		super.setData(dib);
	}

	/**
	 * Puts "BM", the file size and the offset of the pixels (after the info header, the bit masks
	 * and the palette) in front of the DIB.
	 */
	static byte[] addBMPHeader(byte[] dib) {
		int offset = FILE_HEADER_SIZE;
		if (dib.length >= 4) {
			int headerSize = LittleEndian.getInt(dib, 0);
			offset += headerSize;
			if (headerSize == 12 && dib.length >= 12) {
				// BITMAPCOREHEADER: 3-byte palette entries
				int bitCount = LittleEndian.getUShort(dib, 10);
				if (bitCount <= 8) {
					offset += 3 * (1 << bitCount);
				}
			} else if (dib.length >= 36) {
				int bitCount = LittleEndian.getUShort(dib, 14);
				int compression = LittleEndian.getInt(dib, 16);
				int colorsUsed = LittleEndian.getInt(dib, 32);
				if (headerSize == 40 && (compression == 3 || compression == 6)) {
					offset += compression == 3 ? 12 : 16;
				}
				if (colorsUsed == 0 && bitCount <= 8) {
					colorsUsed = 1 << bitCount;
				}
				offset += 4 * colorsUsed;
			}
		}
		byte[] data = new byte[FILE_HEADER_SIZE + dib.length];
		data[0] = 'B';
		data[1] = 'M';
		LittleEndian.putInt(data, 2, data.length);
		LittleEndian.putInt(data, 6, 0);
		LittleEndian.putInt(data, 10, Math.min(offset, data.length));
		System.arraycopy(dib, 0, data, FILE_HEADER_SIZE, dib.length);
		return data;
	}
}
