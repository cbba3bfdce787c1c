/*
 * Parses and rebuilds a record whose body is a run of TextSIException entries, each wrapped in a
 * StyleTextProp11. The constructor decodes entries after the 8-byte header until the header length
 * or the buffer is used up. writeOut writes a zero length placeholder, appends the entries, then
 * overwrites the placeholder with the real body size.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class StyleTextProp11Atom extends RecordAtom {
	public static final int TYPE = 4022;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public final static int STYLETEXTPROP11ATOM = 0;

	private StyleTextProp11[] m_styleTextProp11Set;

	public StyleTextProp11Atom() {
		setOptions((short) 0);
		setType((short) 4022);
		m_styleTextProp11Set = new StyleTextProp11[0];
	}

	/** Constructor StyleTextProp11
	 */
	public StyleTextProp11Atom(byte[] source, int start, int len) {
		readHeader(source, start);
		ArrayList<StyleTextProp11> lst = new ArrayList<StyleTextProp11>();

		int pos = 0;
		int offset = start + 8;
		int bytesRead = 0;
		StyleTextProp11 tp = null;
		TextSIException si = null;
		// Both bounds must hold. pos guards against the declared length and offset guards against
		// the end of source, so whichever is reached first ends the loop.
		while (pos < getLength() && offset < source.length) {
			si = new TextSIException();
			bytesRead = si.fillFields(source, offset);
			// An entry that reports no bytes would never advance offset. Stopping here prevents an
			// endless loop, and that entry is not added.
			if (bytesRead <= 0)
				break;
			pos += bytesRead;
			offset += bytesRead;
			tp = new StyleTextProp11(si);

			lst.add(tp);
		}
		m_styleTextProp11Set = lst.toArray(new StyleTextProp11[lst.size()]);
	}

	/** Get the StyleTextProp11Set field for the StyleTextProp11 record.
	 */
	public StyleTextProp11[] getStyleTextProp11Set() {
		return m_styleTextProp11Set;
	}

	/** Set the StyleTextProp11Set field for the StyleTextProp11 record.
	 */
	public void setStyleTextProp11Set(StyleTextProp11[] styleTextProp11Set) {
		this.m_styleTextProp11Set = styleTextProp11Set;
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
		if (m_styleTextProp11Set != null && m_styleTextProp11Set.length > 0) {
			for (int i = 0; i != m_styleTextProp11Set.length; i++)
				m_styleTextProp11Set[i].writeOut(baos);
		}

		byte[] toWrite = baos.toByteArray();
		// Writes the body size as the array length minus 8 into bytes 4 to 7. For example, a
		// 30-byte result stores 22. If no entries are set, it stores 0.
		LittleEndian.putInt(toWrite, 4, toWrite.length - 8);
		out.write(toWrite);
	}

}
