/*
 * Wraps an int of table flags and tests or changes its three low bits, with every is method going
 * through getFlag.
 */
package com.lanrobex.office.drawing.oliveart.type;

public class OliveArtTableFlags {
	public static final int fIsTable = 0x1;
	public static final int fIsTablePlaceholder = 0x2;
	public static final int fIsTableRTL = 0x4;
	
	private int m_value;
	
	public OliveArtTableFlags(int tableFlags) {
		this.m_value = tableFlags;
	}

	public int getValue() {
		return m_value;
	}

	public void setValue(int value) {
		this.m_value = value;
	}
	
	/**
	 * <code>fIsTable</code>
	 */
	public boolean isTable() {
		return this.getFlag(fIsTable);
	}
	
	/**
	 * <code>fIsTablePlaceholder</code>
	 */
	public boolean isTablePlaceholder() {
		return this.getFlag(fIsTablePlaceholder);
	}
	
	/**
	 * <code>fIsTableRTL</code>
	 */
	public boolean isTableRTL() {
		return this.getFlag(fIsTableRTL);
	}
	
	public boolean getFlag(int flag) {
		// Any nonzero overlap counts, so getFlag(fIsTable | fIsTableRTL) is true if either bit is
		// set.
		if ((this.getValue() & flag) != 0) return true;
		return false;
	}
	
	public void setFlag(int flag, boolean value) {
		// Example: value 0x5 with setFlag(fIsTablePlaceholder, true) gives 0x7, and the other bits
		// of the int stay as they were.
		int bits = this.getValue();
		if (value == true) {
			bits |= flag;
		} else {
			bits &= ~flag;
		}
		this.setValue(bits);
	}
}
