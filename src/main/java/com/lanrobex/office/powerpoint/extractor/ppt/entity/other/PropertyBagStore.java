package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

public class PropertyBagStore {
	private int m_cFactoidType;
	private FactoidType[] m_factoidTypes;
	private short m_cbHdr;
	private short m_sVer;
	private int m_cfactoid;
	private int m_cste;
	private PBString[] m_stringTable;

	public int fillFields(final byte[] source, final int start) {
		int bytesRead = 0;
		int offset = start;

		// get field 1
		this.m_cFactoidType = LittleEndian.getInt(source, offset);
		offset += 4;
		bytesRead += 4;

		this.m_factoidTypes = new FactoidType[this.m_cFactoidType];

		int fTypLen = 0;

		for (int i = 0; i != this.m_cFactoidType; i++) {
			this.m_factoidTypes[i] = new FactoidType();
			fTypLen = this.m_factoidTypes[i].fillFields(source, offset);
			offset += fTypLen;
			bytesRead += fTypLen;
		}

		// get field 2
		this.m_cbHdr = LittleEndian.getShort(source, offset);
		offset += 2;
		bytesRead += 2;

		// get field 3
		this.m_sVer = LittleEndian.getShort(source, offset);
		offset += 2;
		bytesRead += 2;

		// get field 4
		this.m_cfactoid = LittleEndian.getInt(source, offset);
		offset += 4;
		bytesRead += 4;

		// get field 5
		this.m_cste = LittleEndian.getInt(source, offset);
		offset += 4;
		bytesRead += 4;

		this.m_stringTable = new PBString[this.m_cste];

		int pbsLen = 0;

		for (int j = 0; j != this.m_cste; j++) {
			this.m_stringTable[j] = new PBString();
			pbsLen = this.m_stringTable[j].fillFields(source, offset);
			offset += pbsLen;
			bytesRead += pbsLen;
		}

		return bytesRead;
	}

	/**
	 * @return the cFactoidType
	 */
	public int getCFactoidType() {
		return this.m_cFactoidType;
	}

	/**
	 * @param cFactoidType
	 *            the cFactoidType to set
	 */
	public void setCFactoidType(final int cFactoidType) {
		this.m_cFactoidType = cFactoidType;
	}

	/**
	 * @return the factoidTypes
	 */
	public FactoidType[] getFactoidTypes() {
		return this.m_factoidTypes;
	}

	/**
	 * @param factoidTypes
	 *            the factoidTypes to set
	 */
	public void setFactoidTypes(final FactoidType[] factoidTypes) {
		this.m_factoidTypes = factoidTypes;
	}

	/**
	 * @return the cbHdr
	 */
	public short getCbHdr() {
		return this.m_cbHdr;
	}

	/**
	 * @param cbHdr
	 *            the cbHdr to set
	 */
	public void setCbHdr(final short cbHdr) {
		this.m_cbHdr = cbHdr;
	}

	/**
	 * @return the sVer
	 */
	public short getSVer() {
		return this.m_sVer;
	}

	/**
	 * @param sVer
	 *            the sVer to set
	 */
	public void setSVer(final short sVer) {
		this.m_sVer = sVer;
	}

	/**
	 * @return the cfactoid
	 */
	public int getCfactoid() {
		return this.m_cfactoid;
	}

	/**
	 * @param cfactoid
	 *            the cfactoid to set
	 */
	public void setCfactoid(final int cfactoid) {
		this.m_cfactoid = cfactoid;
	}

	/**
	 * @return the cste
	 */
	public int getCste() {
		return this.m_cste;
	}

	/**
	 * @param cste
	 *            the cste to set
	 */
	public void setCste(final int cste) {
		this.m_cste = cste;
	}

	/**
	 * @return the stringTable
	 */
	public PBString[] getStringTable() {
		return this.m_stringTable;
	}

	/**
	 * @param stringTable
	 *            the stringTable to set
	 */
	public void setStringTable(final PBString[] stringTable) {
		this.m_stringTable = stringTable;
	}

	public void writeOut(final OutputStream out) throws IOException {
		LittleEndian.putInt(this.m_cFactoidType, out);
		if (this.m_factoidTypes != null && this.m_factoidTypes.length > 0) {
			for (int i = 0; i != this.m_factoidTypes.length; i++) {
				this.m_factoidTypes[i].writeOut(out);
			}
		}

		LittleEndian.putShort(this.m_cbHdr, out);
		LittleEndian.putShort(this.m_sVer, out);
		LittleEndian.putInt(this.m_cfactoid, out);
		LittleEndian.putInt(this.m_cste, out);
		if (this.m_stringTable != null && this.m_stringTable.length > 0) {
			for (int i = 0; i != this.m_stringTable.length; i++) {
				this.m_stringTable[i].writeOut(out);
			}
		}
	}
}
