package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

/**
 * A colour given by its index in the colour scheme, as the 16 bytes of a colour behavior hold it.
 */
public class IndexSchemeColor {
	private byte[] m_data;

	public IndexSchemeColor(byte[] data) {
		m_data = data;
	}
}
