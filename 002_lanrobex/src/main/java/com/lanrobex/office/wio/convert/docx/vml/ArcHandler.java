package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:arc of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class ArcHandler extends VmlShapeHandler {

	public ArcHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("arc", consumer, isFromFallback);
	}
}
