/*
 * Reuses the property table parsing and writing of OliveArtOPT, differing only in the record type
 * and name reported.
 */
package com.lanrobex.office.drawing.oliveart.record;

import proguard.annotation.Keep;

/**
 * The secondary property table (OfficeArtSecondaryFOPT); laid out as {@link OliveArtOPT}.
 */
public class OliveArtSecondaryOPT extends OliveArtOPT {
	@Keep
	public static final short TYPE = (short) 0xF121;
	public static final String RECORD_DESCRIPTION = "OliveArtSecondaryOPT";

	public OliveArtSecondaryOPT() {
		// The OliveArtOPT constructor has already set version 3.
		setType(TYPE);
	}

	@Override
	public short getType() {
		return TYPE;
	}

	@Override
	public String getRecordName() {
		return RECORD_DESCRIPTION;
	}
}
