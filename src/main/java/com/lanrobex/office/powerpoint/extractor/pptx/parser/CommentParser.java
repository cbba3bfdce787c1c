/*
 * Parses comment parts by giving XMLPartParser the zip file and a new CommentHandler from each
 * newHandler call.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.CommentHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a Comment part into a CommentHandler.
 */
public class CommentParser extends XMLPartParser {

	public CommentParser(IZipFile zipFile) {
		super(zipFile);
	}

	@Override
	protected BaseHandler newHandler() {
		return new CommentHandler();
	}
}
