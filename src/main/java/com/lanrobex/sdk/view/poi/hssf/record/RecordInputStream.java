/*
 * Adapts POI's HSSF record stream to the view's BiffHeaderInput interface by forwarding each call
 * to one wrapped POI stream. Callers advance with hasNextRecord and nextRecord, then read the
 * current record's body through the typed reads. readRecordSID and readDataSize report on the
 * record that nextRecord last opened and do not read a header themselves.
 */
package com.lanrobex.sdk.view.poi.hssf.record;

import java.io.InputStream;

/**
 * Reads the body of BIFF records, continuing across CONTINUE records (POI's record stream).
 */
public final class RecordInputStream implements BiffHeaderInput {
	final org.apache.poi.hssf.record.RecordInputStream poi;

	public RecordInputStream(InputStream in) {
		poi = new org.apache.poi.hssf.record.RecordInputStream(in);
	}

	public int readRecordSID() {
		return poi.getSid();
	}

	/**
	 * Gives the bytes left in the current record, the same as remaining(), so it equals the full
	 * body size only right after nextRecord.
	 */
	public int readDataSize() {
		return poi.remaining();
	}

	public int available() {
		return poi.available();
	}

	public boolean hasNextRecord() {
		return poi.hasNextRecord();
	}

	public void nextRecord() {
		poi.nextRecord();
	}

	public short getSid() {
		return poi.getSid();
	}

	public byte readByte() {
		return poi.readByte();
	}

	public short readShort() {
		return poi.readShort();
	}

	public int readUShort() {
		return poi.readUShort();
	}

	public int readInt() {
		return poi.readInt();
	}

	public double readDouble() {
		return poi.readDouble();
	}

	public int remaining() {
		return poi.remaining();
	}

	/**
	 * Builds POI's string straight from the wrapped stream, so it consumes the string's bytes and
	 * moves the read position past them.
	 */
	public org.apache.poi.hssf.record.common.UnicodeString readUnicodeString() {
		return new org.apache.poi.hssf.record.common.UnicodeString(poi);
	}

	public byte[] readRemainder() {
		return poi.readRemainder();
	}
}
