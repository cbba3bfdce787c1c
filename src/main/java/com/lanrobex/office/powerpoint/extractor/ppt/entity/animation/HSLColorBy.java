package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

/**
 * A change of colour by hue, saturation and lightness steps, as the 16 bytes of a colour behavior hold it.
 */
public class HSLColorBy {
	private byte[] m_data;

	public HSLColorBy(byte[] data) {
		m_data = data;
	}
}
