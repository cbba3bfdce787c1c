/*
 * Holds a record of a 16-bit mask word and three 16-bit parameters, built either from four shorts
 * or from eight little-endian bytes. The low 13 bits of the mask come back through getSgf, and the
 * three bits above them say which parameters are calculated; getFlag and setFlag read and change
 * those bits in place on the stored mask.
 */
package com.lanrobex.office.drawing.oliveart.type;

import com.lanrobex.office.drawing.util.LittleEndian;

public class OliveArtSG {
	
	/**
	 * The low 13 bits; the three flag bits above them fill out the 16-bit mask.
	 */
	public static final int fSgf = 0x1FFF;
	
	/**
	 * Set to 1 if parameter 1 is calculated (use the previous parameter...)
	 */
	public static final int fCalculatedParam1 = 0x2000;
	
	/**
	 * Set to 1 if parameter 2 is calculated
	 */
	public static final int fCalculatedParam2 = 0x4000;
	
	/**
	 * Set to 1 if parameter 3 is calculated
	 */
	public static final int fCalculatedParam3 = 0x8000;
	
	private short m_masks;
	private short m_param1;
	private short m_param2;
	private short m_param3;
	
	public OliveArtSG(short masks, short param1, short param2, short param3) {
		this.m_masks = masks;
		this.m_param1 = param1;
		this.m_param2 = param2;
		this.m_param3 = param3;
	}
	
	public OliveArtSG(byte[] sgData) {
		// Reads offsets 0, 2, 4 and 6, so sgData needs at least 8 bytes.
		this.m_masks = LittleEndian.getShort(sgData, 0);
		this.m_param1 = LittleEndian.getShort(sgData, 2);
		this.m_param2 = LittleEndian.getShort(sgData, 4);
		this.m_param3 = LittleEndian.getShort(sgData, 6);
	}

	public short getMasks() {
		return m_masks;
	}

	public void setMasks(short masks) {
		this.m_masks = masks;
	}

	public short getSgf() {
		// Example: mask 0x6005 gives an sgf of 5, with 0x2000 and 0x4000 set, so parameters 1 and
		// 2 are flagged as calculated.
		return (short)(this.m_masks & fSgf);
	}

	/**
	 * <code>fCalculatedParam1</code>
	 */
	public boolean isCalculatedParam1() {
		return this.getFlag(fCalculatedParam1);
	}
	
	/**
	 * <code>fCalculatedParam2</code>
	 */
	public boolean isCalculatedParam2() {
		return this.getFlag(fCalculatedParam2);
	}
	
	/**
	 * <code>fCalculatedParam3</code>
	 */
	public boolean isCalculatedParam3() {
		return this.getFlag(fCalculatedParam3);
	}
	
	public boolean getFlag(int flag) {
		// The short mask is sign-extended to int, so fCalculatedParam3 at 0x8000 is still found
		// when the mask is negative.
		if ((this.getMasks() & flag) != 0) return true;
		return false;
	}
	
	public void setFlag(int flag, boolean value) {
		short masks = this.getMasks();
		if (value == true) {
			// The int result narrows back to short on its own, so setting fCalculatedParam3 makes
			// the stored mask negative.
			masks |= flag;
		} else {
			masks &= ~flag;
		}
		this.setMasks(masks);
	}
	
	public short getParam1() {
		return m_param1;
	}

	public void setParam1(short param1) {
		this.m_param1 = param1;
	}

	public short getParam2() {
		return m_param2;
	}

	public void setParam2(short param2) {
		this.m_param2 = param2;
	}

	public short getParam3() {
		return m_param3;
	}

	public void setParam3(short param3) {
		this.m_param3 = param3;
	}
	
}
