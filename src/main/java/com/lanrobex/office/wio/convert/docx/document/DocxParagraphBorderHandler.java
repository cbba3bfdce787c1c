/*
 * Parses a paragraph-border element with six named children: top, left, bottom, right, between and
 * bar. Each child gets its own DocxBorderHandler, and all of them share one observer and theme.
 * The observer's setBorder receives each border by its side name.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;

public class DocxParagraphBorderHandler extends OOXMLSequenceHandler {

	public DocxParagraphBorderHandler(DocxBorderHandler.IDocxBorderObserver observer,DrawMLTheme theme) {
		super("pBdr");

		// The handlers are identical apart from their descriptor name, which is how the observer
		// tells the sides apart.
		OOXMLSequenceDescriptor[] seq = new OOXMLSequenceDescriptor[6];

		seq[0] = new DocxSequenceDescriptor("top", new DocxBorderHandler(observer,theme));
		seq[1] = new DocxSequenceDescriptor("left", new DocxBorderHandler(observer,theme));
		seq[2] = new DocxSequenceDescriptor("bottom", new DocxBorderHandler(observer,theme));
		seq[3] = new DocxSequenceDescriptor("right", new DocxBorderHandler(observer,theme));
		seq[4] = new DocxSequenceDescriptor("between", new DocxBorderHandler(observer,theme));
		seq[5] = new DocxSequenceDescriptor("bar", new DocxBorderHandler(observer,theme));

		_sequenceDescription = seq;
	}

}
