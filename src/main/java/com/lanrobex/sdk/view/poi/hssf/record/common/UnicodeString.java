/*
 * Wraps one POI shared-string entry and forwards text, ordering, equality and hashing to it, so
 * two wrappers compare and hash as their POI strings do.
 */
package com.lanrobex.sdk.view.poi.hssf.record.common;

import com.lanrobex.sdk.view.poi.hssf.record.RecordInputStream;

/**
 * A string of the shared string table.
 */
public class UnicodeString implements Comparable<UnicodeString> {
	private final org.apache.poi.hssf.record.common.UnicodeString poi;

	public UnicodeString(String text) {
		poi = new org.apache.poi.hssf.record.common.UnicodeString(text);
	}

	/**
	 * Reads from the stream's current position and advances it, so the stream must sit at the
	 * start of a string.
	 */
	public UnicodeString(RecordInputStream in) {
		poi = in.readUnicodeString();
	}

	public String getString() {
		return poi.getString();
	}

	public int compareTo(UnicodeString other) {
		return poi.compareTo(other.poi);
	}

	@Override
	public boolean equals(Object o) {
		// Equality holds only against another wrapper, never against a plain String.
		return o instanceof UnicodeString && poi.equals(((UnicodeString) o).poi);
	}

	@Override
	public int hashCode() {
		return poi.hashCode();
	}

	@Override
	public String toString() {
		return poi.getString();
	}
}
