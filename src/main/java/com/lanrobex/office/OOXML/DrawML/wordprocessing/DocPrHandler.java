/*
 * Reads the id attribute of a docPr element and reports it as the drawing id to an observer;
 * AnchorHandler and InlineHandler both implement that observer.
 */
package com.lanrobex.office.OOXML.DrawML.wordprocessing;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DocPrHandler  extends OOXMLFixedTagHandler {
	protected IDocxDocPrObserver _observer;
    
	public interface IDocxDocPrObserver {
		void setDrawingID(int drawingId);
	}

	public DocPrHandler(IDocxDocPrObserver observer) {
		super(-1001, "docPr");
		
		_observer = observer;
	}
	
	
	@Override
	public void StartParsingTag(String tagName, Attributes attList, OOXMLParser parser)	throws OOXMLException  {
		super.StartParsingTag(tagName, attList, parser);
		
		// A missing id leaves the observer untouched, and a non-numeric id makes parseInt throw
		// NumberFormatException.
		String id = attList.getValue("id");
		if (id != null) {
			_observer.setDrawingID(Integer.parseInt(id));
		}
	}
	
	@Override
	public void handleStartElement(OOXMLParser parser, String localName,
			Attributes attList) throws SAXException {
		// Every child element of docPr is passed to StartUnknownTag instead of being dispatched to
		// a handler.
		parser.StartUnknownTag();
	}

}
