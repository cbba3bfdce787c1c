/*
 * Parses core-properties parts, handing the zip file to XMLPartParser and returning a new
 * CorePropertiesHandler from each newHandler call.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.CorePropertiesHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a CoreProperties part into a CorePropertiesHandler.
 */
public class CorePropertiesParser extends XMLPartParser {

	public CorePropertiesParser(IZipFile zipFile) {
		super(zipFile);
	}

	@Override
	protected BaseHandler newHandler() {
		return new CorePropertiesHandler();
	}
}
