/*
 * Pairs a color int with a position int as a plain mutable value.
 */
package com.lanrobex.office.drawing.oliveart.type;

public class OliveArtShadeColor {
	private int m_color;
	/**
	 * Position [0...65536], material color at origin, 0 otherwise
	 */
	private int m_position;
	
	/**
	 * Both values are stored as given; a position outside 0 to 65536 is kept without any check.
	 */
	public OliveArtShadeColor(int color, int position) {
		this.m_color = color;
		this.m_position = position;
	}

	public int getColor() {
		return m_color;
	}

	public void setColor(int color) {
		this.m_color = color;
	}

	public int getPosition() {
		return m_position;
	}

	public void setPosition(int position) {
		this.m_position = position;
	}
	
}
