package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.constant.TextType;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Starts a text in a text box or in a slide list (record 3999): the type of the text (title,
 * body, notes, ...). The index of the placeholder shape it belongs to is kept beside it, not in
 * the file.
 */
public class TextHeaderAtom extends RecordAtom implements TextType {
	public static final int TYPE = 3999;

	private int m_textType;
	private int m_placeHolderShapeIndex = -1;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public TextHeaderAtom() {
		setOptions((short) 0);
		setType((short) TYPE);
		setLength(4);
	}

	public TextHeaderAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		m_textType = LittleEndian.getInt(source, start + 8);
	}

	public int getTextType() {
		return m_textType;
	}

	public void setTextType(int textType) {
		m_textType = textType;
	}

	public int getPlaceHolderShapeIndex() {
		return m_placeHolderShapeIndex;
	}

	public void setPlaceHolderShapeIndex(int placeHolderShapeIndex) {
		m_placeHolderShapeIndex = placeHolderShapeIndex;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOutHeader(out);
		writeLittleEndian(m_textType, out);
	}
}
