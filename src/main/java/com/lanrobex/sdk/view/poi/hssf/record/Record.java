package com.lanrobex.sdk.view.poi.hssf.record;

/**
 * A BIFF record: its id and its serialized form.
 */
public abstract class Record extends RecordBase {
	public abstract short getSid();

	/** The record with its 4-byte header. */
	public final byte[] serialize() {
		byte[] data = new byte[getRecordSize()];
		serialize(0, data);
		return data;
	}
}
