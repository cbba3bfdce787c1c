/*
 * Reads a pgSz element's attributes and reports the page width, the page height and the
 * orientation to an observer. Each value is reported only when its attribute is present.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.values.OOXMLIntegerValue;

import org.xml.sax.Attributes;

public class DocxPgSzHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface IDocxPgSzObserver
	{
		void setPageWidth(int pageWidth);
		void setPageHeight(int pageHeight);
		void setLandscape(boolean landscape);
	}
	
	protected IDocxPgSzObserver _observer;
	
	public DocxPgSzHandler(IDocxPgSzObserver observer)
	{
		super("pgSz");
		_observer = observer;
	}

	@Override
	public void StartParsingTag(String tag, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(tag, attributes, parser);
		
		// Attribute names are built from the prefix of namespace -1 plus the local name, and one
		// integer value object is reused for both w and h.
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		
		OOXMLIntegerValue intval = new OOXMLIntegerValue();
		String val = attributes.getValue(pref + "w");
		if (val != null)
		{
			intval.InitFormString(val);
			_observer.setPageWidth(intval.GetValue());
		}

		val = attributes.getValue(pref + "h");
		if (val != null)
		{
			intval.InitFormString(val);
			_observer.setPageHeight(intval.GetValue());
		}
		

		// Only the exact strings landscape and portrait call setLandscape; any other orient value
		// is ignored and the observer's setting is left unchanged.
		val = attributes.getValue(pref + "orient");
		if (val != null)
		{
			if (val.compareTo("landscape") == 0)
			{	_observer.setLandscape(true);	}
			else if (val.compareTo("portrait") == 0)
			{	_observer.setLandscape(false);	}
		}
	}
	
}
