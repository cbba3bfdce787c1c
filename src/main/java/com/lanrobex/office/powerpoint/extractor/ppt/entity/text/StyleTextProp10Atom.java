/*
 * Parses and rebuilds a record whose body is a run of TextCFException10 entries. The parsing
 * constructor reads the 8-byte header, then lets each entry decode itself from the next offset.
 * writeOut serialises the entries and patches the body length into the header afterwards, so it
 * never relies on the stored length.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class StyleTextProp10Atom extends RecordAtom {
	public static final int TYPE = 4017;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public final static int STYLETEXTPROP10ATOM = 0;

	private TextCFException10[] m_textCFException10Set;

	/**
	 * Starts with an empty entry array and sets no length, because writeOut computes the length
	 * from the entries.
	 */
	public StyleTextProp10Atom() {
		setOptions((short) 0);
		setType((short) 4017);
		m_textCFException10Set = new TextCFException10[0];
	}

	/** Constructor StyleTextProp10
	 */
	public StyleTextProp10Atom(byte[] source, int start, int len) {
		readHeader(source, start);
		ArrayList<TextCFException10> lst = new ArrayList<TextCFException10>();

		int pos = 0;
		int offset = start + 8;
		int bytesRead = 0;
		TextCFException10 cf = null;
		// pos counts body bytes used against the header length, and offset is the absolute
		// position in source. The loop ends when either bound is reached.
		while (pos < getLength() && offset < source.length) {
			cf = new TextCFException10();
			bytesRead = cf.fillFields(source, offset);
			// A count of zero or less would leave offset unchanged and loop forever, so parsing
			// stops and keeps only the entries read so far.
			if (bytesRead <= 0)
				break;
			offset += bytesRead;
			pos += bytesRead;
			lst.add(cf);
		}
		m_textCFException10Set = lst.toArray(new TextCFException10[lst.size()]);
	}

	/** Get the TextCFException10Set field for the StyleTextProp10 record.
	 */
	public TextCFException10[] getTextCFException10Set() {
		return m_textCFException10Set;
	}

	/** Set the TextCFException10Set field for the StyleTextProp10 record.
	 */
	public void setTextCFException10Set(TextCFException10[] textCFException10Set) {
		this.m_textCFException10Set = textCFException10Set;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// Write out the header
		LittleEndian.putShort(getOptions(), baos);
		LittleEndian.putShort(getType(), baos);
		// The length will be written out below.
		baos.write(new byte[4]);

		// Write out the fields.
		if (m_textCFException10Set != null && m_textCFException10Set.length > 0) {
			for (int i = 0; i != m_textCFException10Set.length; i++)
				m_textCFException10Set[i].writeOut(baos);
		}

		byte[] toWrite = baos.toByteArray();
		// Stores the body size, which is the total minus the 8-byte header, in bytes 4 to 7. For
		// example, entries writing 12 bytes give a 20-byte array and a stored length of 12.
		LittleEndian.putInt(toWrite, 4, toWrite.length - 8);
		out.write(toWrite);
	}

}
