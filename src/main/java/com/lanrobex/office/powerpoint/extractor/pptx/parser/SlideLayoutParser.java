/*
 * Points XMLPartParser at SlideLayoutHandler; a leading slash on the part name is stripped before
 * the zip lookup.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.SlideLayoutHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a SlideLayout part into a SlideLayoutHandler.
 */
public class SlideLayoutParser extends XMLPartParser {

	public SlideLayoutParser(IZipFile zipFile) {
		super(zipFile);
	}

	/**
	 * Fresh per call, and filled in place by parse.
	 */
	@Override
	protected BaseHandler newHandler() {
		return new SlideLayoutHandler();
	}
}
