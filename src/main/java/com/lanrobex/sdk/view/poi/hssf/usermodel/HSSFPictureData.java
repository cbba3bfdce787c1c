package com.lanrobex.sdk.view.poi.hssf.usermodel;

/**
 * The bytes of a picture and its format (2 EMF, 3 WMF, 4 PICT, 5 JPEG, 6 PNG, 7 DIB).
 */
public class HSSFPictureData {
	private final byte[] data;
	private final int format;

	public HSSFPictureData(byte[] data, int format) {
		this.data = data;
		this.format = format;
	}

	public byte[] getData() {
		return data;
	}

	public int getFormat() {
		return format;
	}
}
