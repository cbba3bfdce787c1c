/*
 * Parses a tag made of a name string followed directly by a binary data blob. Each part reports
 * how many bytes it consumed, so the next part starts right where the previous one ended.
 * fillFields returns the combined count so a caller can move past the whole tag. The parsing
 * constructor does the same reads but keeps no count.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.CString;

public class UnknownBinaryTag {
	private CString 						m_tagNameAtom;
	private BinaryTagDataBlob 				m_tagData;
	
	// ============================================================================================
	public UnknownBinaryTag(byte[] source, int start, int len) {
		int pos = start;

		// ---------------------------------------------------------------------------------
		m_tagNameAtom = new CString();
		int tagNameAtomLen = m_tagNameAtom.fillFields(source, pos);

		// Move that offset along
		pos += tagNameAtomLen;

		// ---------------------------------------------------------------------------------
		m_tagData = new BinaryTagDataBlob();
		// The blob starts where the name ended. For example, a name that consumed 12 bytes from
		// start 40 puts the blob at 52.
		int tagDataLen = m_tagData.fillFields(source,pos);
		
		// Move that offset along
		pos += tagDataLen;

	}

	// ============================================================================================
	public UnknownBinaryTag() {
		// Both fields stay null until fillFields or the setters fill them.
		super();
	}

	/**
	 * Fill the fields from the passed in data and return
	 * the number of bytes read.
	 */
	public int fillFields(byte[] source, int start) {
		int pos = start;
		int bytesRead = 0;
		
		// ---------------------------------------------------------------------------------
		m_tagNameAtom = new CString();
		int tagNameAtomLen = m_tagNameAtom.fillFields(source, pos);
		// Move that offset along
		
		pos += tagNameAtomLen;
		bytesRead += tagNameAtomLen;

		// ---------------------------------------------------------------------------------
		m_tagData = new BinaryTagDataBlob();
		int tagDataLen = m_tagData.fillFields(source,pos);
		// Move that offset along
		pos += tagDataLen;

		// ---------------------------------------------------------------------------------
		bytesRead += tagDataLen;
		
		// The result is the sum of both parts: 12 bytes of name and 30 of data return 42.
		return bytesRead;
	}
	
	// Getters and Setters
	public CString getTagNameAtom() {
		return m_tagNameAtom;
	}
	
	public void setTagNameAtom(CString tagNameAtom) {
		m_tagNameAtom = tagNameAtom;
	}

	public BinaryTagDataBlob getTagData() {
		return m_tagData;
	}
	
	public void setTagData(BinaryTagDataBlob tagData) {
		m_tagData = tagData;
	}
	
}
