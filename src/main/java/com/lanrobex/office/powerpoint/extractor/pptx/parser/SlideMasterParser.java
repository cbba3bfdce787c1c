/*
 * Reads slide master entries via XMLPartParser, which feeds them to the SlideMasterHandler made
 * here.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.SlideMasterHandler;
import com.lanrobex.zip.IZipFile;

/**
 * Parses a SlideMaster part into a SlideMasterHandler.
 */
public class SlideMasterParser extends XMLPartParser {

	public SlideMasterParser(IZipFile zipFile) {
		super(zipFile);
	}

	/**
	 * One handler per parse; the relationships of the same part need a separate parseRel call.
	 */
	@Override
	protected BaseHandler newHandler() {
		return new SlideMasterHandler();
	}
}
