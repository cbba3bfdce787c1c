/*
 * Wraps a 16-bit path word and splits it into a 3-bit type in bits 0 to 2 and a segment field in
 * bits 3 to 15.
 */
package com.lanrobex.office.drawing.oliveart.type;

import com.lanrobex.office.drawing.oliveart.constant.OlivePathType;

public class OliveArtPathInfo implements OlivePathType {
	public static final int fPathType = 0x7;
	public static final int fPathSegments = 0xFFF8;
	
	private short m_value;
	
	public OliveArtPathInfo(short info) {
		this.m_value = info;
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
	
	public short getPathSegments() {
		// Masked in place, not shifted: 0x0019 gives segments 0x18, which is 3 after a shift right
		// by 3, and a type of 1.
		return (short)(m_value & fPathSegments);
	}
}
