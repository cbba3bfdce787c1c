package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:polyline of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class PolylineHandler extends VmlShapeHandler {

	public PolylineHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("polyline", consumer, isFromFallback);
	}
}
