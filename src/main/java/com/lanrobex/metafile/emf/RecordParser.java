/*
 * Base for the record classes that readHeader builds; each fills itself in through parseRecord,
 * and toString prints only the simple class name.
 */
package com.lanrobex.metafile.emf;

import com.lanrobex.render.Record;
import com.lanrobex.stream.StreamReader;

import java.io.EOFException;
import java.io.UnsupportedEncodingException;

public abstract class RecordParser extends Record {
	protected RecordParser(int id) {
		super(id);
	}

	public abstract void parseRecord(StreamReader reader, int recordSize)
			throws EOFException, UnsupportedEncodingException;

	@Override
	public String toString() {
		return this.getClass().getSimpleName();
	}

}
