package com.lanrobex.office.drawing.oliveart.type;

import com.lanrobex.office.drawing.util.LittleEndian;

/**
 * Colour reference. The f* constants are bits within the masks byte and tell how the red, green
 * and blue bytes are to be read.
 */
public class OliveArtColorRef {
	/**
	 * Value is system palette entry index
	 */
	public static final int fSysIndex = 0x10;
	
	/**
	 * Value is scheme color table index. (Something like master'd slide color 1)
	 */
	public static final int fSchemeIndex = 0x8;
	
	/**
	 * Value is RGB in system color space
	 */
	public static final int fSystemRGB = 0x4;
	
	/**
	 * Value is RGB in palette color space
	 */
	public static final int fPaletteRGB = 0x2;
	
	/**
	 * Value is Ico palette offset
	 */
	public static final int fPaletteIndex = 0x1;
	
	private int m_value;
	private int m_masks;
	private int m_blue;
	private int m_green;
	private int m_red;
	
	/**
	 * Reads the same four bytes twice: once as a little-endian int for value, and once byte by
	 * byte for red, green, blue and masks. Java bytes are signed, so bytes from 0x80 to 0xFF give
	 * negative fields.
	 */
	public OliveArtColorRef(byte[] colorData) {
		this.m_value = LittleEndian.getInt(colorData, 0);
		this.m_masks = colorData[3];
		this.m_blue = colorData[2];
		this.m_green = colorData[1];
		this.m_red = colorData[0];
	}
	
	/**
	 * Red is bits 0-7, green 8-15, blue 16-23, and masks 24-31. For example, 0x08123456 gives red
	 * 0x56, green 0x34, blue 0x12 and masks 0x08, so isSchemeIndex is true.
	 */
	public OliveArtColorRef(int colorData) {
		this.m_value = colorData;
		
		this.m_red = (colorData & 0xFF) >> 0;
		this.m_green = (colorData & 0xFF00) >> 8;
		this.m_blue = (colorData & 0xFF0000) >> 16;
		// The right shift keeps the sign, so a top byte of 0x80 or more gives negative masks. The
		// flag tests only look at bits 0x1 to 0x10, which the shift does not change.
		this.m_masks = (colorData & 0xFF000000) >> 24;
	}

	public int getValue() {
		return m_value;
	}

	public void setValue(int value) {
		this.m_value = value;
	}

	public int getBlue() {
		return m_blue;
	}

	public void setBlue(byte blue) {
		this.m_blue = blue;
	}

	public int getGreen() {
		return m_green;
	}

	public void setGreen(byte green) {
		this.m_green = green;
	}

	public int getRed() {
		return m_red;
	}

	public void setRed(byte red) {
		this.m_red = red;
	}

	public int getMasks() {
		return m_masks;
	}

	public void setMasks(int masks) {
		this.m_masks = masks;
	}

	/**
	 * <code>fSysIndex</code>
	 */
	public boolean isSysIndex() {
		return this.getFlag(fSysIndex);
	}
	
	/**
	 * <code>fSchemeIndex</code>
	 */
	public boolean isSchemeIndex() {
		return this.getFlag(fSchemeIndex);
	}
	
	/**
	 * <code>fSystemRGB</code>
	 */
	public boolean isSystemRGB() {
		return this.getFlag(fSystemRGB);
	}
	
	/**
	 * <code>fPaletteRGB</code>
	 */
	public boolean isPaletteRGB() {
		return this.getFlag(fPaletteRGB);
	}
	
	/**
	 * <code>fPaletteIndex</code>
	 */
	public boolean isPaletteIndex() {
		return this.getFlag(fPaletteIndex);
	}
	
	public boolean getFlag(int flag) {
		if ((this.getMasks() & flag) != 0) return true;
		return false;
	}
	
	public void setFlag(int flag, boolean value) {
		int masks = this.getMasks();
		if (value == true) {
			masks |= flag;
		} else {
			masks &= ~flag;
		}
		this.setMasks(masks);
	}
	
	/**
	 * Each flag entry prints the bit's value, such as 8 for the scheme index, and not an index or
	 * colour value.
	 */
	@Override
	public String toString() {
		return "[" +
				 "IsSysIndex: " + this.isSysIndex() +
				 " IsSchemeIndex: " + this.isSchemeIndex() +
				 " IsSystemRGB: " + this.isSystemRGB() +
				 " IsPaletteRGB: " + this.isPaletteRGB() +
				 " IsPaletteIndex: " + this.isPaletteIndex() +
				 (this.isSysIndex() ? " SysIndex: " + (this.getMasks() & fSysIndex) : "") +
				 (this.isSchemeIndex() ? " SchemeIndex: " + (this.getMasks() & fSchemeIndex) : "") +
				 (this.isSystemRGB() ? " SystemRGB: " + (this.getMasks() & fSystemRGB) : "") +
				 (this.isPaletteRGB() ? " PaletteRGB: " + (this.getMasks() & fPaletteRGB) : "") +
				 (this.isPaletteIndex() ? " PaletteIndex: " + (this.getMasks() & fPaletteIndex) : "") +
				 " Masks: " + this.getMasks() +
				 " Red: " + this.getRed() +
				 " Green: " + this.getGreen() +
				 " Blue: " + this.getBlue() +
				 "]";
	}
}
