/*
 * Keeps the record body as stored and writes it back unchanged; getRecordData inflates it on
 * demand when the instance is 1. The persist id is a field set from outside.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.extobj;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.PersistRecord;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * The storage of an embedded OLE object (record 4113), a persist object of its own. Instance 1
 * holds it compressed: the uncompressed size (4 bytes), then zlib data; instance 0 holds it as is.
 */
public class ExternalOleObjectStg extends RecordAtom implements PersistRecord {
	public static final int TYPE = 4113;

	private byte[] m_data;
	private int m_persistId;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public ExternalOleObjectStg(byte[] source, int start, int len) {
		readHeader(source, start);
		// The body is cut to what the source holds: len 100 with only 60 bytes left from start
		// gives 52.
		m_data = new byte[Math.max(0, Math.min(len, source.length - start) - 8)];
		System.arraycopy(source, start + 8, m_data, 0, m_data.length);
	}

	public int getPersistId() {
		return m_persistId;
	}

	public void setPersistId(int id) {
		m_persistId = id;
	}

	/**
	 * The OLE storage, uncompressed.
	 */
	public byte[] getRecordData() throws IOException {
		// Other instances, or a body too short for the size field, come back as the stored array
		// itself.
		if (getInstance() != 1 || m_data.length < 4) {
			return m_data;
		}
		Inflater inflater = new Inflater();
		inflater.setInput(m_data, 4, m_data.length - 4);
		// The stated size only sizes the buffer and is clamped to 0..body length: a stated
		// 1,000,000 with a 200-byte body starts at 200.
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(0, Math.min(LittleEndian.getInt(m_data, 0), m_data.length)));
		byte[] buf = new byte[4096];
		try {
			while (!inflater.finished()) {
				int n = inflater.inflate(buf);
				// Stops when a truncated stream wants more input or a dictionary, and returns what
				// was inflated so far.
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					break;
				}
				out.write(buf, 0, n);
			}
		} catch (DataFormatException e) {
			throw new IOException(e);
		} finally {
			// Frees the inflater's native memory on every path.
			inflater.end();
		}
		return out.toByteArray();
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeLittleEndian(getOptions(), out);
		writeLittleEndian(getType(), out);
		writeLittleEndian(m_data.length, out);
		out.write(m_data);
	}
}
