/*
 * Runs the presentation entry through XMLPartParser, with PresentationHandler collecting the SAX
 * events.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.PresentationHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a Presentation part into a PresentationHandler.
 */
public class PresentationParser extends XMLPartParser {

	public PresentationParser(IZipFile zipFile) {
		super(zipFile);
	}

	/**
	 * Made fresh on each parse call; parseRel does not use it and builds a RelationshipsHandler
	 * instead.
	 */
	@Override
	protected BaseHandler newHandler() {
		return new PresentationHandler();
	}
}
