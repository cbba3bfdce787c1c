/*
 * Feeds a theme entry to ThemeHandler through XMLPartParser; the zip is only read if the entry
 * exists.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.ThemeHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a Theme part into a ThemeHandler.
 */
public class ThemeParser extends XMLPartParser {

	public ThemeParser(IZipFile zipFile) {
		super(zipFile);
	}

	/**
	 * Fresh per parse call.
	 */
	@Override
	protected BaseHandler newHandler() {
		return new ThemeHandler();
	}
}
