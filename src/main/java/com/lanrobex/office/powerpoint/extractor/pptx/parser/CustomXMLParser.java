/*
 * Parses custom XML parts: XMLPartParser reads from the given zip file, and newHandler supplies a
 * new CustomXMLHandler to receive the content.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.CustomXMLHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a CustomXML part into a CustomXMLHandler.
 */
public class CustomXMLParser extends XMLPartParser {

	public CustomXMLParser(IZipFile zipFile) {
		super(zipFile);
	}

	@Override
	protected BaseHandler newHandler() {
		return new CustomXMLHandler();
	}
}
