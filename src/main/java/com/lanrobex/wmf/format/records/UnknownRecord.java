/*
 * Stands in for any record id without its own parser: the body is skipped, and toString reports
 * the RecordType name for the id.
 */
package com.lanrobex.wmf.format.records;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.wmf.format.types.RecordType;
import com.lanrobex.stream.StreamReader;

/**
 * For unimplemented records
 */
public final class UnknownRecord extends RecordParser {
	public UnknownRecord(final int id) {
		super(id);
	}

	@Override
	public final void parseRecord(final StreamReader in, int size) {
		// the content is skipped
		in.skip(size);
	}

	@Override
	public final String toString() {
		RecordType type = RecordType.fromCode(getType());
		// A null lookup prints " null id " instead of a type name.
		return super.toString() + " : " + (type == null ? " null id " : type.name());
	}
}
