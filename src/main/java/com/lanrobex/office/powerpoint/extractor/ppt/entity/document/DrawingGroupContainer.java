package com.lanrobex.office.powerpoint.extractor.ppt.entity.document;

import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecord;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecordFactory;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing.OliveArtRecordFactoryPPT;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The drawing group of the document (record 1035): OfficeArt records, the first being the
 * drawing group container with the blip store of all pictures.
 */
public class DrawingGroupContainer extends RecordAtom {
	public static final int TYPE = 1035;

	private OliveArtRecord[] m_oliveArtChildren;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public DrawingGroupContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		OliveArtRecordFactory factory = new OliveArtRecordFactoryPPT();
		ArrayList<OliveArtRecord> found = new ArrayList<OliveArtRecord>();
		int pos = start + 8;
		int end = Math.min(start + len, source.length);
		while (pos + 8 <= end) {
			int size = LittleEndian.getInt(source, pos + 4) + 8;
			OliveArtRecord r = factory.createRecord(source, pos);
			r.fillFields(source, pos, factory);
			found.add(r);
			// The length from the record header wins; a record is never shorter than its header.
			if (size < 8) {
				break;
			}
			pos += size;
		}
		m_oliveArtChildren = found.toArray(new OliveArtRecord[found.size()]);
	}

	/** The OfficeArt drawing group container, or null. */
	public OliveArtContainer getDggContainer() {
		for (OliveArtRecord r : m_oliveArtChildren) {
			if (r instanceof OliveArtContainer) {
				return (OliveArtContainer) r;
			}
		}
		return null;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		int size = 0;
		for (OliveArtRecord r : m_oliveArtChildren) {
			size += r.getRecordSize();
		}
		byte[] b = new byte[size];
		int done = 0;
		for (OliveArtRecord r : m_oliveArtChildren) {
			done += r.serialize(b, done);
		}
		writeLittleEndian(getOptions(), out);
		writeLittleEndian(getType(), out);
		writeLittleEndian(size, out);
		out.write(b);
	}
}
