package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The PowerPoint 2000 text properties of the outline texts (record 4014): pairs of an outline
 * text header and its style atom.
 */
public class OutlineTextProps9Container extends RecordContainer {
	public static final int TYPE = 4014;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public OutlineTextProps9Container(byte[] source, int start, int len) {
		readHeader(source, start);
		m_children = Record.findChildRecords(source, start + 8, len - 8);
	}

	/**
	 * The style atom that follows the header of outline text outlineIndex (the header's instance)
	 * on the slide slideIdRef; null when there is none.
	 */
	public StyleTextProp9Atom getStyleTextProp9Atom(int outlineIndex, int slideIdRef) {
		for (int i = 0; i + 1 < m_children.length; i++) {
			if (m_children[i] instanceof OutlineTextPropsHeaderExAtom && m_children[i + 1] instanceof StyleTextProp9Atom) {
				OutlineTextPropsHeaderExAtom header = (OutlineTextPropsHeaderExAtom) m_children[i];
				if (header.getInstance() == outlineIndex && header.getSlideIdRef() == slideIdRef) {
					return (StyleTextProp9Atom) m_children[i + 1];
				}
			}
		}
		return null;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOut(getOptions(), getType(), m_children, out);
	}
}
