/*
 * Connects SlideHandler to XMLPartParser; parse fills it, and parseRel reads the "_rels/NAME.rels"
 * entry beside the slide.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.SlideHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a Slide part into a SlideHandler.
 */
public class SlideParser extends XMLPartParser {

	public SlideParser(IZipFile zipFile) {
		super(zipFile);
	}

	/**
	 * A new instance on every call to parse.
	 */
	@Override
	protected BaseHandler newHandler() {
		return new SlideHandler();
	}
}
