/*
 * Collects the val of the ilvl and numId children of numPr into two fields. The pair is reported
 * together once the element ends, and only when a numId was found. Each child is read for its val
 * and then skipped as an unknown tag.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * numPr: the list (numId) and level (ilvl, 0 when missing) of a paragraph, reported when the
 * element ends.
 */
public class DocxNumPrHandler extends OOXMLFixedTagWithChildrenHandler {

	public interface INumPrObserver {
		void setNumPr(int ilvl, int numID);
	}

	protected WeakReference<INumPrObserver> _observer;
	protected int _ilvl;
	protected int _numId;

	public DocxNumPrHandler(INumPrObserver observer) {
		super("numPr");
		_observer = new WeakReference<INumPrObserver>(observer);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		_ilvl = 0;
		// -1 stands for no numId seen; both fields are reset at each start so values from an
		// earlier numPr are not reused.
		_numId = -1;
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String tagName, Attributes attr) throws SAXException {
		String name = StripTagName(tagName, parser);
		String val = getAttribute(attr, "val", parser);
		try {
			if ("ilvl".equals(name) && val != null)
				_ilvl = Integer.parseInt(val);
			else if ("numId".equals(name) && val != null)
				_numId = Integer.parseInt(val);
		} catch (NumberFormatException e) {
			throw new OOXMLException(e);
		}
		// Started after val is read, so anything inside the child is skipped.
		parser.StartUnknownTag();
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		INumPrObserver observer = _observer.get();
		// A numPr with only an ilvl of 2 keeps numId at -1 and makes no call.
		if (observer != null && _numId != -1)
			observer.setNumPr(_ilvl, _numId);
	}
}
