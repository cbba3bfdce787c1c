/*
 * Parses its children and keeps the last HeadersFootersAtom among them. The has methods read that
 * atom's flags and answer false when there is no atom, while getText scans the children for a
 * CString by instance.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.document.headerfooter;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.CString;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Headers and footers of slides or of notes (record 4057): the atom telling which show, and the
 * user date, header and footer texts.
 */
public class HeadersFootersContainer extends RecordContainer {
	public static final int TYPE = 4057;

	private HeadersFootersAtom m_headersFootersAtom;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public HeadersFootersContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		m_children = Record.findChildRecords(source, start + 8, len - 8);
		for (Record r : m_children) {
			if (r instanceof HeadersFootersAtom) {
				m_headersFootersAtom = (HeadersFootersAtom) r;
			}
		}
	}

	public boolean hasDate() {
		// The null check makes a container without an atom report every part as hidden instead of
		// throwing.
		return m_headersFootersAtom != null && m_headersFootersAtom.getFlag(HeadersFootersAtom.fHasDate);
	}

	public boolean hasSlideNumber() {
		return m_headersFootersAtom != null && m_headersFootersAtom.getFlag(HeadersFootersAtom.fHasSlideNumber);
	}

	public boolean hasFooter() {
		return m_headersFootersAtom != null && m_headersFootersAtom.getFlag(HeadersFootersAtom.fHasFooter);
	}

	public boolean hasUserDate() {
		return m_headersFootersAtom != null && m_headersFootersAtom.getFlag(HeadersFootersAtom.fHasUserDate);
	}

	/** The user date (instance 0), header (1) or footer (2) text, or null. */
	public String getText(int instance) {
		for (Record r : m_children) {
			// The first CString with a matching instance wins; for instance 2, with children
			// CString(0) and CString(2), the second one's text is returned.
			if (r instanceof CString && r.getInstance() == instance) {
				return ((CString) r).getText();
			}
		}
		return null;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		// The header length is rebuilt from the bytes the children write, not taken from the
		// length read in.
		writeOut(getOptions(), getType(), m_children, out);
	}
}
