/*
 * Runs table styles entries through XMLPartParser into a TableStyleHandler; note that the handler
 * class name is singular.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.TableStyleHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a TableStyles part into a TableStyleHandler.
 */
public class TableStylesParser extends XMLPartParser {

	public TableStylesParser(IZipFile zipFile) {
		super(zipFile);
	}

	/**
	 * parse invokes this once and returns the same object after SAX completes.
	 */
	@Override
	protected BaseHandler newHandler() {
		return new TableStyleHandler();
	}
}
