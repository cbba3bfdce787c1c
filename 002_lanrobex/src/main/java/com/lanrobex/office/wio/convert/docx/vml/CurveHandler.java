package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:curve of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class CurveHandler extends VmlShapeHandler {

	public CurveHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("curve", consumer, isFromFallback);
	}
}
