package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.CString;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;

public class ProgStringTagContainer extends RecordContainer {
	/** Fields **/
	public static final int PROGSTRINGTAGCONTAINER = 0x00000000;
	public static final int TYPE = (int) 5001L;

	// Fields for ProgStringTagContainer
	public static final int TAGNAME = 0x00000000;
	public static final int TAGVALUE = 0x00000001;

	private CString m_tagNameAtom;
	private CString m_tagValueAtom;

	/**
	 * @return The type of the record.
	 */
	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * Constructs a new ProgStringTagContainer
	 */
	public ProgStringTagContainer() {
		// Set the header
		setOptions((short) 0x000F);
		setType((short) TYPE);

		// Set the children
		this.m_tagNameAtom = new CString(0x00000034);
		appendChildRecord(this.m_tagNameAtom);
		this.m_tagValueAtom = new CString(0x00000035);
		appendChildRecord(this.m_tagValueAtom);
	}

	public ProgStringTagContainer(final byte[] source, final int start, final int len) {
		// Get the header
		readHeader(source, start);
		// Find our children
		this.m_children = Record.findChildRecords(source, start + 8, len - 8);

		// Grab the fields we're interested in
		for (int i = 0; i != this.m_children.length; i++) {
			if (this.m_children[i] instanceof CString) {
				final CString cs = (CString) this.m_children[i];

				final short instance = cs.getInstance();
				switch (instance) {
				case TAGNAME:
					this.m_tagNameAtom = cs;
					break;
				case TAGVALUE:
					this.m_tagValueAtom = cs;
					break;
				}
			}
		}
	}

	/**
	 * @return the tagNameAtom
	 */
	public CString getTagNameAtom() {
		return this.m_tagNameAtom;
	}

	/**
	 * @param tagNameAtom
	 *            the tagNameAtom to set
	 */
	public void setTagNameAtom(final CString tagNameAtom) {
		this.m_tagNameAtom = tagNameAtom;
	}

	/**
	 * @return the tagValueAtom
	 */
	public CString getTagValueAtom() {
		return this.m_tagValueAtom;
	}

	/**
	 * @param tagValueAtom
	 *            the tagValueAtom to set
	 */
	public void setTagValueAtom(final CString tagValueAtom) {
		this.m_tagValueAtom = tagValueAtom;
	}

	@Override
	public void writeOut(final OutputStream out) throws IOException {
		writeOut(getOptions(), getType(), this.m_children, out);
	}
}
