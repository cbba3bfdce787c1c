package com.lanrobex.office.drawing.oliveart.record;

/**
 * Makes an empty record of the right class for the header at offset; the caller then fills it.
 */
public interface OliveArtRecordFactory {
	OliveArtRecord createRecord(byte[] data, int offset);
}
