package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

/**
 * A colour given by red, green and blue, as the 16 bytes of a colour behavior hold it.
 */
public class RGBColor {
	private byte[] m_data;

	public RGBColor(byte[] data) {
		m_data = data;
	}
}
