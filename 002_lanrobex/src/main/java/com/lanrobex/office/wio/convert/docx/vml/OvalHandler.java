package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:oval of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class OvalHandler extends VmlShapeHandler {

	public OvalHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("oval", consumer, isFromFallback);
	}
}
