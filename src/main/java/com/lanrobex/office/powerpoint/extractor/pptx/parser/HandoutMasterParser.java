/*
 * Ties HandoutMasterHandler to the shared XMLPartParser steps; a missing entry surfaces as
 * FileNotFoundException from parse.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.HandoutMasterHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a HandoutMaster part into a HandoutMasterHandler.
 */
public class HandoutMasterParser extends XMLPartParser {

	public HandoutMasterParser(IZipFile zipFile) {
		super(zipFile);
	}

	/**
	 * Returns a fresh handler each time, since parse fills it in place and returns it.
	 */
	@Override
	protected BaseHandler newHandler() {
		return new HandoutMasterHandler();
	}
}
