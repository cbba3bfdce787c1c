package com.lanrobex.office.compression;

/**
 * Simple byte source that skips the first 17 bytes.
 */
public abstract class RecordSource extends ByteSource {
	@Override
	public byte[] getData() {
		final byte[] raw = getRawData();
		byte[] data = new byte[raw.length - 17];
		System.arraycopy(raw, 17, data, 0, data.length);
		return data;
	}

}
