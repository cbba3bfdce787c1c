package com.lanrobex.office.drawing.oliveart.property;

/**
 * One entry of a property table (OfficeArtFOPTE): a 16-bit id (property number in the low 14 bits,
 * fBid in bit 14, fComplex in bit 15) and a 32-bit value. Complex properties keep their data after
 * the table; the value then holds its length.
 */
public abstract class OliveArtProperty {
	private short m_id;

	public OliveArtProperty(short id) {
		m_id = id;
	}

	public OliveArtProperty(short propertyNumber, boolean isComplex, boolean isBlipId) {
		m_id = (short) ((propertyNumber & 0x3FFF) | (isComplex ? 0x8000 : 0x0) | (isBlipId ? 0x4000 : 0x0));
	}

	public short getId() {
		return m_id;
	}

	public short getPropertyNumber() {
		return (short) (m_id & 0x3FFF);
	}

	public boolean isComplex() {
		return (m_id & 0x8000) != 0;
	}

	public boolean isBlipId() {
		return (m_id & 0x4000) != 0;
	}

	/**
	 * The 32-bit value of the table entry.
	 */
	public abstract int getValue();

	/**
	 * The bytes this property takes: 6 in the table, plus its complex data.
	 */
	public int getPropertySize() {
		return 6;
	}

	/**
	 * Writes the 6-byte table entry.
	 */
	public abstract int serializeSimplePart(byte[] data, int offset);

	/**
	 * Writes the complex data, if any.
	 */
	public abstract int serializeComplexPart(byte[] data, int offset);

	@Override
	public String toString() {
		return "propNum: " + getPropertyNumber() + ", complex: " + isComplex() + ", blipId: " + isBlipId() + ", value: " + getValue();
	}
}
