package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:rect of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class RectHandler extends VmlShapeHandler {

	public RectHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("rect", consumer, isFromFallback);
	}
}
