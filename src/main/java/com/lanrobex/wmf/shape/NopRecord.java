/*
 * Has no drawing effect; parsing only reads and discards the payload so the stream stays aligned
 * for the next record.
 */
package com.lanrobex.wmf.shape;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.render.EofRecord;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

import java.io.EOFException;

public final class NopRecord extends RecordParser implements EofRecord {
	public NopRecord() {
		super(14);
	}

	@Override
	public final void draw(RenderTarget target) {
	}

	@Override
	public final void parseRecord(StreamReader in, int recordSize)
			throws EOFException {
		in.readIntArray(recordSize);
	}
}
