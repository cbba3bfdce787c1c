package com.lanrobex.office.drawing.oliveart.property;

/**
 * A colour property (OfficeArtCOLORREF): red in the low byte, then green, blue and the flags.
 */
public class OliveArtRGBProperty extends OliveArtSimpleProperty {

	public OliveArtRGBProperty(short id, int value) {
		super(id, value);
	}

	public OliveArtRGBProperty(short propertyNumber, boolean isComplex, boolean isBlipId, int value) {
		super(propertyNumber, isComplex, isBlipId, value);
	}

	public int getRgbColor() {
		return m_value;
	}

	public byte getRed() {
		return (byte) (m_value & 0xFF);
	}

	public byte getGreen() {
		return (byte) ((m_value >> 8) & 0xFF);
	}

	public byte getBlue() {
		return (byte) ((m_value >> 16) & 0xFF);
	}
}
