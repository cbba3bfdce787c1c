/*
 * Parses the package's content-types part: XMLPartParser reads from the given zip file, and
 * newHandler creates the ContentTypesHandler.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.ContentTypesHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a ContentTypes part into a ContentTypesHandler.
 */
public class ContentTypesParser extends XMLPartParser {

	public ContentTypesParser(IZipFile zipFile) {
		super(zipFile);
	}

	@Override
	protected BaseHandler newHandler() {
		return new ContentTypesHandler();
	}
}
