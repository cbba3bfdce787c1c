package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

/**
 * A change of colour by red, green and blue steps, as the 16 bytes of a colour behavior hold it.
 */
public class RGBColorBy {
	private byte[] m_data;

	public RGBColorBy(byte[] data) {
		m_data = data;
	}
}
