/*
 * Holds a property value kept in the table entry itself and writes it back as a 6-byte entry with
 * no data after the table.
 */
package com.lanrobex.office.drawing.oliveart.property;

import com.lanrobex.office.drawing.util.LittleEndian;

/**
 * A property whose value is held in the table entry itself.
 */
public class OliveArtSimpleProperty extends OliveArtProperty {
	protected int m_value;

	public OliveArtSimpleProperty(short id, int value) {
		super(id);
		m_value = value;
	}

	public OliveArtSimpleProperty(short propertyNumber, boolean isComplex, boolean isBlipId, int value) {
		super(propertyNumber, isComplex, isBlipId);
		m_value = value;
	}

	@Override
	public int getValue() {
		return m_value;
	}

	public void setValue(int value) {
		m_value = value;
	}

	@Override
	public int serializeSimplePart(byte[] data, int offset) {
		LittleEndian.putShort(data, offset, getId());
		LittleEndian.putInt(data, offset + 2, m_value);
		return 6;
	}

	@Override
	public int serializeComplexPart(byte[] data, int offset) {
		// No data follows the table, so nothing is written.
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof OliveArtSimpleProperty)) {
			return false;
		}
		OliveArtSimpleProperty other = (OliveArtSimpleProperty) o;
		// The id compared includes the complex and blip bits; as the check is instanceof, a
		// boolean and a colour property with equal id and value are equal.
		return m_value == other.m_value && getId() == other.getId();
	}

	@Override
	public int hashCode() {
		return m_value * 31 + getId();
	}
}
