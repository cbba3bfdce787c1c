/*
 * Gives XMLPartParser a NotesSlideHandler to receive the SAX events of one notes slide entry.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.NotesSlideHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a NotesSlide part into a NotesSlideHandler.
 */
public class NotesSlideParser extends XMLPartParser {

	public NotesSlideParser(IZipFile zipFile) {
		super(zipFile);
	}

	/**
	 * The object made here is the one parse fills and then returns.
	 */
	@Override
	protected BaseHandler newHandler() {
		return new NotesSlideHandler();
	}
}
