package com.lanrobex.office.drawing.oliveart.property;

/**
 * The last property of each group (number & 0x3F == 0x3F) packs booleans: a use bit in the high
 * half for each value bit in the low half.
 */
public class OliveArtBoolProperty extends OliveArtSimpleProperty {

	public OliveArtBoolProperty(short id, int value) {
		super(id, value);
	}

	public OliveArtBoolProperty(short propertyNumber, boolean isComplex, boolean isBlipId, int value) {
		super(propertyNumber, isComplex, isBlipId, value);
	}

	public boolean isTrue() {
		return m_value != 0;
	}

	public boolean isFalse() {
		return m_value == 0;
	}
}
