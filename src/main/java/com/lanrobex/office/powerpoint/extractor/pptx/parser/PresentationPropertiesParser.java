/*
 * Specialises XMLPartParser so the presentation properties entry is read with
 * PresentationPropertiesHandler under namespace-aware SAX.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.PresentationPropertiesHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a PresentationProperties part into a PresentationPropertiesHandler.
 */
public class PresentationPropertiesParser extends XMLPartParser {

	public PresentationPropertiesParser(IZipFile zipFile) {
		super(zipFile);
	}

	/**
	 * Each parse call gets its own handler from here, which it then returns filled.
	 */
	@Override
	protected BaseHandler newHandler() {
		return new PresentationPropertiesHandler();
	}
}
