/*
 * Wraps a 16-bit path-escape word and pulls three bit fields out of it by masking alone, with no
 * shifting.
 */
package com.lanrobex.office.drawing.oliveart.type;

import com.lanrobex.office.drawing.oliveart.constant.OlivePathType;

public class OliveArtPathEscapeInfo implements OlivePathType {
	
	public static final int fPathType = 0x7;
	public static final int fPathEscape = 0xF8;
	public static final int fPathSegments = 0xFF00;
	
	private short m_value;
	
	public OliveArtPathEscapeInfo(short escapeInfo) {
		this.m_value = escapeInfo;
	}

	public short getValue() {
		return m_value;
	}

	public void setValue(short value) {
		this.m_value = value;
	}

	public short getPathType() {
		return (short)(m_value & fPathType);
	}
	
	public short getPathEscape() {
		// Bits stay in place: a raw value of 0x0028 gives 0x28, and the field's own number is that
		// result shifted right by 3, here 5.
		return (short)(m_value & fPathEscape);
	}
	
	public short getPathSegments() {
		// The short is sign-extended before the mask, and the cast back to short keeps bit 15, so
		// a value of 0x8100 gives a negative result.
		return (short)(m_value & fPathSegments);
	}
}
