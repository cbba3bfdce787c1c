package com.lanrobex.office.drawing.oliveart.blip;

import java.io.IOException;

/**
 * A bitmap picture (JPEG, PNG, DIB). The raw data is the 16-byte UID (or two UIDs, when the second
 * is left as zeros by the reader), a tag byte and the picture bytes.
 */
public abstract class OliveArtBitmap extends OliveArtPicture {

	private static final long serialVersionUID = -2452396584208337387L;

	@Override
	public byte[] getData() throws IOException {
		byte[] rawdata = getRawData();
		int start = dataOffset(rawdata);
		byte[] imgdata = new byte[rawdata.length - start];
		System.arraycopy(rawdata, start, imgdata, 0, imgdata.length);
		return imgdata;
	}

	@Override
	public void setData(byte[] data) throws IOException {
		byte[] checksum = getChecksum(data);
		byte[] rawdata = new byte[CHECKSUM_SIZE + 1 + data.length];
		System.arraycopy(checksum, 0, rawdata, 0, CHECKSUM_SIZE);
		rawdata[CHECKSUM_SIZE] = (byte) 0xFF;
		System.arraycopy(data, 0, rawdata, CHECKSUM_SIZE + 1, data.length);
		setRawData(rawdata);
	}

	/**
	 * Where the picture bytes start: after one UID and the tag, or after two UIDs and the tag
	 * when the 16 bytes after the first UID are all zero (a tag byte is never zero).
	 */
	static int dataOffset(byte[] rawdata) {
		if (rawdata.length > 2 * CHECKSUM_SIZE + 1 && isZero(rawdata, CHECKSUM_SIZE, CHECKSUM_SIZE)) {
			return 2 * CHECKSUM_SIZE + 1;
		}
		return CHECKSUM_SIZE + 1;
	}

	static boolean isZero(byte[] data, int offset, int length) {
		for (int i = offset; i < offset + length; i++) {
			if (data[i] != 0) {
				return false;
			}
		}
		return true;
	}
}
