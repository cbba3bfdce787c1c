/*
 * Holds the special-information runs of a text. The reading constructor splits the record body
 * into runs, addTextSIRun appends to them, and writeOut recomputes the header length from the runs
 * before writing.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Special information of a text (record 4010): runs of spelling, language and smart-tag data.
 */
public class TextSpecialInfoAtom extends RecordAtom {
	public static final int TYPE = 4010;

	private List<TextSIRun> m_runs = new ArrayList<TextSIRun>();

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public TextSpecialInfoAtom() {
		setOptions((short) 0);
		setType((short) TYPE);
	}

	public TextSpecialInfoAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		int offset = start + 8;
		// Scanning stops at the stated body end or the source end, whichever comes first, and
		// needs 8 bytes for a run's count and masks.
		int end = Math.min(start + 8 + getLength(), source.length);
		while (offset + 8 <= end) {
			int count = LittleEndian.getInt(source, offset);
			TextSIException si = new TextSIException();
			// Advances by the count plus the exception's size: a count followed by masks 0x0001
			// takes 4 + 4 + 2 = 10 bytes.
			offset += 4 + si.fillFields(source, offset + 4);
			m_runs.add(new TextSIRun(count, si));
		}
	}

	public void addTextSIRun(TextSIRun run) {
		m_runs.add(run);
	}

	public TextSIRun[] getTextSIRuns() {
		return m_runs.toArray(new TextSIRun[m_runs.size()]);
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (TextSIRun run : m_runs) {
			run.writeOut(body);
		}
		setLength(body.size());
		writeOutHeader(out);
		body.writeTo(out);
	}
}
