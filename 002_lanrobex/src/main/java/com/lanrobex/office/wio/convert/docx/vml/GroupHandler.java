package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:group of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class GroupHandler extends VmlShapeHandler {

	public GroupHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("group", consumer, isFromFallback);
	}
}
