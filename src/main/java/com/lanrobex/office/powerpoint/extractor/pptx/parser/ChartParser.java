/*
 * Plugs chart parts into the shared XMLPartParser machinery: the constructor passes on the zip
 * file to read, and newHandler supplies a new ChartHandler.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.ChartHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a Chart part into a ChartHandler.
 */
public class ChartParser extends XMLPartParser {

	public ChartParser(IZipFile zipFile) {
		super(zipFile);
	}

	@Override
	protected BaseHandler newHandler() {
		return new ChartHandler();
	}
}
