/*
 * Parses and writes a bag of key/value index pairs: three shorts (id, property count, another
 * short) followed by that many Property entries of 8 bytes each. fillFields reads from a byte
 * array and returns the bytes consumed so a caller can advance its offset. writeOut emits the same
 * layout in the same order.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

public class PropertyBag {
	private short m_id;
	private short m_cProp;
	private short m_cbUnknown;
	private Property[] m_properties;

	public PropertyBag() {
		super();
	}

	public int fillFields(final byte[] source, final int start) {
		int bytesRead = 0;
		int offset = start;

		// get field 1
		this.m_id = LittleEndian.getShort(source, offset);
		bytesRead += 2;
		offset += 2;

		// get field 2
		this.m_cProp = LittleEndian.getShort(source, offset);
		bytesRead += 2;
		offset += 2;

		// get field 3
		this.m_cbUnknown = LittleEndian.getShort(source, offset);
		bytesRead += 2;
		offset += 2;

		// One Property is made per count; with a count of 0 the array is empty, the loop is
		// skipped and only 6 bytes are consumed.
		this.m_properties = new Property[this.m_cProp];

		for (int i = 0; i != this.m_cProp; i++) {
			// get field 4
			int keyIndex = LittleEndian.getInt(source, offset);
			bytesRead += 4;
			offset += 4;

			// get field 5
			int valueIndex = LittleEndian.getInt(source, offset);
			bytesRead += 4;
			offset += 4;

			this.m_properties[i] = new Property(keyIndex, valueIndex);
		}

		// The result is 6 + 8 * cProp; for example, 3 properties give 6 + 24 = 30 bytes.
		return bytesRead;
	}

	public PropertyBag(final short id, final short cProp, final short cbUnknown,
			final Property[] properties) {
		super();
		this.m_id = id;
		this.m_cProp = cProp;
		this.m_cbUnknown = cbUnknown;
		this.m_properties = properties;
	}

	/**
	 * @return the id
	 */
	public short getId() {
		return this.m_id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(final short id) {
		this.m_id = id;
	}

	/**
	 * @return the cProp
	 */
	public short getCProp() {
		return this.m_cProp;
	}

	/**
	 * @param cProp
	 *            the cProp to set
	 */
	public void setCProp(final short cProp) {
		this.m_cProp = cProp;
	}

	/**
	 * @return the cbUnknown
	 */
	public short getCbUnknown() {
		return this.m_cbUnknown;
	}

	/**
	 * @param cbUnknown
	 *            the cbUnknown to set
	 */
	public void setCbUnknown(final short cbUnknown) {
		this.m_cbUnknown = cbUnknown;
	}

	/**
	 * @return the properties
	 */
	public Property[] getProperties() {
		return this.m_properties;
	}

	/**
	 * @param properties
	 *            the properties to set
	 */
	public void setProperties(final Property[] properties) {
		this.m_properties = properties;
	}

	public void writeOut(final OutputStream out) throws IOException {
		LittleEndian.putShort(this.m_id, out);
		LittleEndian.putShort(this.m_cProp, out);
		LittleEndian.putShort(this.m_cbUnknown, out);
		// The loop runs over the array length, not m_cProp, so the written count matches the
		// entries only if callers keep setCProp and setProperties in step.
		for (int i = 0; i != this.m_properties.length; i++) {
			this.m_properties[i].writeOut(out);
		}
	}

}
