/*
 * Holds a shade-type bit set in one int, with five single-bit flags tested by the is methods
 * through getFlag and changed through setFlag.
 */
package com.lanrobex.office.drawing.oliveart.type;

public class OliveArtShadeType {
	
	public static final int fShadeNone = 0x1;
	public static final int fShadeGamma = 0x2;
	public static final int fShadeSigma = 0x4;
	public static final int fShadeBand = 0x8;
	public static final int fShadeOneColor = 0x10;
	
	/**
	 * There is no constructor, so this starts at 0 and every flag reads false until setValue or
	 * setFlag is called.
	 */
	private int m_value;

	public int getValue() {
		return m_value;
	}

	public void setValue(int value) {
		this.m_value = value;
	}
	
	/**
	 * <code>fShadeNone</code>
	 */
	public boolean isShadeNone() {
		return this.getFlag(fShadeNone);
	}

	/**
	 * <code>fShadeGamma</code>
	 */
	public boolean isShadeGamma() {
		return this.getFlag(fShadeGamma);
	}
	
	/**
	 * <code>fShadeSigma</code>
	 */
	public boolean isShadeSigma() {
		return this.getFlag(fShadeSigma);
	}
	
	/**
	 * <code>fShadeBand</code>
	 */
	public boolean isShadeBand() {
		return this.getFlag(fShadeBand);
	}

	/**
	 * <code>fShadeOneColor</code>
	 */
	public boolean isShadeOneColor() {
		return this.getFlag(fShadeOneColor);
	}
	
	public boolean getFlag(int flag) {
		// True when any bit of flag is set, so passing several flags ORed together asks whether at
		// least one is on.
		if ((this.getValue() & flag) != 0) return true;
		return false;
	}
	
	public void setFlag(int flag, boolean value) {
		// Example: value 0x3 with setFlag(fShadeGamma, false) clears bit 0x2 and leaves 0x1.
		int bits = this.getValue();
		if (value == true) {
			bits |= flag;
		} else {
			bits &= ~flag;
		}
		this.setValue(bits);
	}
}
