package com.lanrobex.office.powerpoint.extractor.ppt.entity.basic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A record whose body is a run of child records.
 */
public abstract class RecordContainer extends Record {
	protected Record[] m_children = new Record[0];

	/** A container is never an atom. */
	public boolean isAnAtom() {
		return false;
	}

	public Record[] getChildRecords() {
		return m_children;
	}

	/**
	 * Adds a child at the end.
	 */
	public void appendChildRecord(Record newChild) {
		Record[] nc = new Record[m_children.length + 1];
		System.arraycopy(m_children, 0, nc, 0, m_children.length);
		nc[m_children.length] = newChild;
		m_children = nc;
	}

	/**
	 * Adds a child right after another child; at the end when after is not a child.
	 */
	public void addChildAfter(Record newChild, Record after) {
		int pos = -1;
		for (int i = 0; i < m_children.length; i++) {
			if (m_children[i] == after) {
				pos = i;
				break;
			}
		}
		if (pos == -1) {
			appendChildRecord(newChild);
			return;
		}
		Record[] nc = new Record[m_children.length + 1];
		System.arraycopy(m_children, 0, nc, 0, pos + 1);
		nc[pos + 1] = newChild;
		System.arraycopy(m_children, pos + 1, nc, pos + 2, m_children.length - pos - 1);
		m_children = nc;
	}

	/**
	 * Writes a container: the header with the length of the children, then the children.
	 */
	public void writeOut(short options, short type, Record[] children, OutputStream out) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (Record child : children) {
			child.writeOut(body);
		}
		setLength(body.size());
		writeLittleEndian(options, out);
		writeLittleEndian(type, out);
		writeLittleEndian(body.size(), out);
		body.writeTo(out);
	}
}
