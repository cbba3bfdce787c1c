/*
 * Parses comment-author parts: the zip file goes to XMLPartParser, and newHandler returns a new
 * CommentAuthorsHandler for the parsed content.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.CommentAuthorsHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a CommentAuthors part into a CommentAuthorsHandler.
 */
public class CommentAuthorsParser extends XMLPartParser {

	public CommentAuthorsParser(IZipFile zipFile) {
		super(zipFile);
	}

	@Override
	protected BaseHandler newHandler() {
		return new CommentAuthorsHandler();
	}
}
