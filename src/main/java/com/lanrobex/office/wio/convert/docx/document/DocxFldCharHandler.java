/*
 * Turns each fldChar element into a field boundary on the weakly held document. The fldCharType
 * values begin, separate and end call startField, separateField and endField.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DocxFldCharHandler extends OOXMLFixedTagWithChildrenHandler {
	protected WeakReference<IDocxDocument> _docx;

	public DocxFldCharHandler(IDocxDocument docx) {
		super("fldChar");
		if (docx != null)
			_docx = new WeakReference<IDocxDocument>(docx);
	}

	@Override
	public void StartParsingTag(String name, Attributes atts,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, atts, parser);
		String fldCharType = getAttribute(atts, "fldCharType", parser);
		// A missing fldCharType is ignored, while any other unrecognised value fails the parse.
		if (fldCharType != null) {
			if (fldCharType.compareTo("begin") == 0) {
				_docx.get().startField();
			} else if (fldCharType.compareTo("end") == 0) {
				_docx.get().endField();
			} else if (fldCharType.compareTo("separate") == 0) {
				_docx.get().separateField();
			} else {
				throw new OOXMLException();
			}
		}
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name,
			Attributes attributes) throws SAXException {
		// Every child element is handed to StartUnknownTag, so no content nested inside fldChar is
		// processed here.
		parser.StartUnknownTag();
	}
}
