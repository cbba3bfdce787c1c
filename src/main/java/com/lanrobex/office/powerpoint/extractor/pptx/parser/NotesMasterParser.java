/*
 * Lets XMLPartParser read a notes master entry with NotesMasterHandler as the SAX content handler.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.NotesMasterHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a NotesMaster part into a NotesMasterHandler.
 */
public class NotesMasterParser extends XMLPartParser {

	public NotesMasterParser(IZipFile zipFile) {
		super(zipFile);
	}

	/**
	 * parse calls this once per part, so every result is a distinct object.
	 */
	@Override
	protected BaseHandler newHandler() {
		return new NotesMasterHandler();
	}
}
