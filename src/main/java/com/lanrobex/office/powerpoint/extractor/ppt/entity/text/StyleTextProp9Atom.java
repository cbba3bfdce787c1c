/*
 * Parses and rebuilds a record whose body is a repeated triple of paragraph, character and
 * style-info exceptions, each stored as one StyleTextProp9. Each triple is read in PF, CF, SI
 * order, which is the same order StyleTextProp9.writeOut emits. writeOut buffers the header and
 * entries, then back-fills the body length. The length is derived from the written bytes, not
 * taken from the header field.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class StyleTextProp9Atom extends RecordAtom {
	public static final int TYPE = 4012;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public final static int STYLETEXTPROP9ATOM = 0;

	private StyleTextProp9[] m_styleTextProp9Set;

	// Constructors
	public StyleTextProp9Atom() {
		setOptions((short) 0);
		setType((short) 4012);
		m_styleTextProp9Set = new StyleTextProp9[0];
	}

	/** Constructor StyleTextProp9
	 */
	public StyleTextProp9Atom(byte[] source, int start, int len) {
		readHeader(source, start);
		ArrayList<StyleTextProp9> lst = new ArrayList<StyleTextProp9>();
		int pos = 0;
		int offset = start + 8;
		int bytesRead = 0;
		StyleTextProp9 stp = null;
		TextPFException9 pf9 = null;
		TextCFException9 cf9 = null;
		TextSIException si9 = null;
		while (pos < getLength() && offset < source.length) {
			// Records the count at the start of the triple so that progress can be judged over all
			// three reads together. A single part that reads zero bytes does not end the loop.
			int iterationStart = pos;
			pf9 = new TextPFException9();
			bytesRead = pf9.fillFields(source, offset);
			pos += bytesRead;
			offset += bytesRead;

			cf9 = new TextCFException9();
			bytesRead = cf9.fillFields(source, offset);
			pos += bytesRead;
			offset += bytesRead;

			si9 = new TextSIException();
			bytesRead = si9.fillFields(source, offset);
			pos += bytesRead;
			offset += bytesRead;

			// If the three parts together consumed no bytes, the next pass would start at the same
			// offset and repeat forever. The loop stops instead, and the empty triple is dropped.
			if (pos <= iterationStart)
				break;

			stp = new StyleTextProp9(pf9, cf9, si9);
			lst.add(stp);
		}
		m_styleTextProp9Set = lst.toArray(new StyleTextProp9[lst.size()]);
	}

	/** Get the StyleTextProp9Set field for the StyleTextProp9 record.
	 */
	public StyleTextProp9[] getStyleTextProp9Set() {
		return m_styleTextProp9Set;
	}

	/** Set the StyleTextProp9Set field for the StyleTextProp9 record.
	 */
	public void setStyleTextProp9Set(StyleTextProp9[] styleTextProp9Set) {
		this.m_styleTextProp9Set = styleTextProp9Set;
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
		if (m_styleTextProp9Set != null && m_styleTextProp9Set.length > 0) {
			for (int i = 0; i != m_styleTextProp9Set.length; i++)
				m_styleTextProp9Set[i].writeOut(baos);
		}

		byte[] toWrite = baos.toByteArray();
		// Back-fills the 4-byte length after the 8-byte header. For example, two triples writing
		// 18 bytes each give a 44-byte array and a stored length of 36.
		LittleEndian.putInt(toWrite, 4, toWrite.length - 8);
		out.write(toWrite);
	}

}
