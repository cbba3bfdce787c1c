/*
 * Reuses the OliveArtOPT layout and parsing unchanged, giving the record only its own type code
 * 0xF122 and record name.
 */
package com.lanrobex.office.drawing.oliveart.record;

import proguard.annotation.Keep;

/**
 * The tertiary property table (OfficeArtTertiaryFOPT); laid out as {@link OliveArtOPT}.
 */
public class OliveArtTertiaryOPT extends OliveArtOPT {
	@Keep
	public static final short TYPE = (short) 0xF122;
	public static final String RECORD_DESCRIPTION = "OliveArtTertiaryOPT";

	public OliveArtTertiaryOPT() {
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
