package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:line of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class LineHandler extends VmlShapeHandler {

	public LineHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("line", consumer, isFromFallback);
	}
}
