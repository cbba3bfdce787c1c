package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

/**
 * The shapes anchored in the main text (PlcfSpa): a CP and an SPA per shape, then a closing CP.
 */
public class SPATable extends PLCTable<SPA> {

	public SPATable() {
		super();
	}

	public SPATable(final OLEStream stream, final int length) throws IOException {
		super(stream, length);
	}

	public int addCP_SPA(int characterPosition, SPA spa) {
		characterCoordinates.add(characterPosition);
		_data.add(spa);
		return _data.size() - 1;
	}

	public void addLastCP(int lastCharacterPosition) {
		characterCoordinates.add(lastCharacterPosition);
	}

	@Override
	protected SPA loadSingleData(OLEStream stream) throws IOException {
		return new SPA(stream);
	}

	@Override
	protected int writeSingleData(OLEOutputStream2 stream, SPA data) throws IOException {
		return data.write(stream);
	}

	@Override
	public int getDataSize() {
		return SPA.RECORD_SIZE;
	}
}
