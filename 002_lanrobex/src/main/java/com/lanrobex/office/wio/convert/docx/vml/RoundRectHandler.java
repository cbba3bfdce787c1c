package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:roundrect of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class RoundRectHandler extends VmlShapeHandler {

	public RoundRectHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("roundrect", consumer, isFromFallback);
	}
}
