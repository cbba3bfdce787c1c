package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:shape of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class ShapeHandler extends VmlShapeHandler {

	public ShapeHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("shape", consumer, isFromFallback);
	}
}
