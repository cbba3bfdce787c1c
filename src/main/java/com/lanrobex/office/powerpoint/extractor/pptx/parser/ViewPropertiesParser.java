/*
 * Lets XMLPartParser read view properties with ViewPropertiesHandler as the SAX handler.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.ViewPropertiesHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a ViewProperties part into a ViewPropertiesHandler.
 */
public class ViewPropertiesParser extends XMLPartParser {

	public ViewPropertiesParser(IZipFile zipFile) {
		super(zipFile);
	}

	/**
	 * Each parse call receives a new handler, which it fills and returns, or it throws
	 * FileNotFoundException when the entry is absent.
	 */
	@Override
	protected BaseHandler newHandler() {
		return new ViewPropertiesHandler();
	}
}
