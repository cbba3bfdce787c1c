/*
 * Keeps a client text box both as its raw body bytes and as the records parsed from them. Reading
 * fills both. appendChildRecord changes only the record list, so updateTextBoxData must run before
 * getRecordSize or serialize, because those use only the raw bytes.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing;

import com.lanrobex.office.drawing.oliveart.record.OliveArtClientTextBox;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecordFactory;
import com.lanrobex.office.drawing.util.LittleEndian;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.DateTimeMCAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.FooterMCAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.GenericDateMCAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.SlideNumberMCAtom;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The text of a shape of a slide: a client text box whose body is a run of PowerPoint records
 * (text header, characters, styles, ...).
 */
public class OliveArtClientTextBoxPPT extends OliveArtClientTextBox {
	/**
	 * Both start empty, so a new box serializes as a header alone with length 0.
	 */
	private byte[] m_data = new byte[0];
	private Record[] m_children = new Record[0];

	@Override
	public int fillFields(byte[] data, int pos, OliveArtRecordFactory recordFactory) {
		int bytesRemaining = readHeader(data, pos);
		// A length past the data is cut to what is there.
		int available = Math.max(0, data.length - pos - 8);
		// A negative length is cut the same way. Example: data of 100 bytes, pos 40, stated length
		// 80 gives available 52, so 52 bytes are kept and 60 is returned.
		if (bytesRemaining < 0 || bytesRemaining > available) {
			bytesRemaining = available;
		}
		m_data = new byte[bytesRemaining];
		System.arraycopy(data, pos + 8, m_data, 0, bytesRemaining);
		// The children are parsed from the copy, not from the caller's data.
		m_children = Record.findChildRecords(m_data, 0, m_data.length);
		return 8 + bytesRemaining;
	}

	/** The records of the text. */
	public Record[] getTextRecords() {
		return m_children;
	}

	/**
	 * Gives the first child that is an instance of type, subclasses included, or null.
	 */
	private <T extends Record> T find(Class<T> type) {
		for (Record r : m_children) {
			if (type.isInstance(r)) {
				return type.cast(r);
			}
		}
		return null;
	}

	public GenericDateMCAtom getGenericDateMCAtom() {
		return find(GenericDateMCAtom.class);
	}

	public DateTimeMCAtom getDateTimeMCAtom() {
		return find(DateTimeMCAtom.class);
	}

	public FooterMCAtom getFooterMCAtom() {
		return find(FooterMCAtom.class);
	}

	public SlideNumberMCAtom getSlideNumberMCAtom() {
		return find(SlideNumberMCAtom.class);
	}

	/**
	 * Grows the array by one; m_data stays as it was until updateTextBoxData runs.
	 */
	public void appendChildRecord(Record newChild) {
		Record[] nc = new Record[m_children.length + 1];
		System.arraycopy(m_children, 0, nc, 0, m_children.length);
		nc[m_children.length] = newChild;
		m_children = nc;
	}

	/**
	 * Rebuilds the body from the child records.
	 */
	public void updateTextBoxData() throws IOException {
		// Each child writes itself in order and the body becomes their concatenation, so edits
		// made inside children also need this call.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		for (Record r : m_children) {
			r.writeOut(baos);
		}
		m_data = baos.toByteArray();
	}

	@Override
	public int getRecordSize() {
		return 8 + m_data.length;
	}

	@Override
	public int getRecordLength() {
		return m_data.length;
	}

	/**
	 * The caller's array needs room for 8 + body bytes from offset; the length field comes from
	 * the body, not from the header that was read.
	 */
	@Override
	public int serialize(byte[] data, int offset) {
		LittleEndian.putShort(data, offset, getOptions());
		LittleEndian.putShort(data, offset + 2, getType());
		LittleEndian.putInt(data, offset + 4, m_data.length);
		System.arraycopy(m_data, 0, data, offset + 8, m_data.length);
		return 8 + m_data.length;
	}
}
