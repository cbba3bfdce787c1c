package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:image of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class ImageHandler extends VmlShapeHandler {

	public ImageHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("image", consumer, isFromFallback);
	}
}
