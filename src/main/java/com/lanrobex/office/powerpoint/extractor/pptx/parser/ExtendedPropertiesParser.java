/*
 * Supplies ExtendedPropertiesHandler to XMLPartParser, which locates the zip entry, runs SAX over
 * it and returns the filled handler.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.ExtendedPropertiesHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a ExtendedProperties part into a ExtendedPropertiesHandler.
 */
public class ExtendedPropertiesParser extends XMLPartParser {

	public ExtendedPropertiesParser(IZipFile zipFile) {
		super(zipFile);
	}

	/**
	 * A new instance per parse call keeps parts from sharing one handler.
	 */
	@Override
	protected BaseHandler newHandler() {
		return new ExtendedPropertiesHandler();
	}
}
