package com.lanrobex.office.compound.util;

/**
 * Hexadecimal text of numbers and byte arrays, for toString output; the work is Apache POI's
 * HexDump.
 */
public class HexDump {

	private HexDump() {
	}

	public static String toHex(byte value) {
		return org.apache.poi.util.HexDump.toHex(value);
	}

	public static String toHex(short value) {
		return org.apache.poi.util.HexDump.toHex(value);
	}

	public static String toHex(int value) {
		return org.apache.poi.util.HexDump.toHex(value);
	}

	public static String toHex(long value) {
		return org.apache.poi.util.HexDump.toHex(value);
	}

	public static String toHex(byte[] value) {
		return org.apache.poi.util.HexDump.toHex(value);
	}
}
