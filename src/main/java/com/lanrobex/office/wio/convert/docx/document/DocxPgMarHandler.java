/*
 * Reads the page-margin attributes of a pgMar element and passes each one present to an observer
 * as an integer. The element has only attributes, and each of the seven values has its own
 * observer setter.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.values.OOXMLIntegerValue;

import org.xml.sax.Attributes;

public class DocxPgMarHandler extends OOXMLFixedTagAttrOnlyHandler {

	/**
	 * Receives the margin values; a setter is called only when its attribute exists.
	 */
	public interface IDocxPgMarObserver
	{
		public void setTopMargin(int topMargin);
		
		public void setRightMargin(int rightMargin);
		
		public void setBottomMargin(int bottomMargin);
		
		public void setLeftMargin(int leftMargin);
		
		public void setSizeToHeader(int sizeToHeader);
		
		public void setSizeToFooter(int sizeToFooter);
		
		public void setGutterSize(int gutterSize);
	}
	
	protected IDocxPgMarObserver _observer;
	
	public DocxPgMarHandler(IDocxPgMarObserver observer) {
		super("pgMar");
		_observer = observer;
	}

	@Override
	public void StartParsingTag(String tag, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(tag, attributes, parser);

		// Each attribute is looked up as the prefix of namespace -1 followed by the local name,
		// such as that prefix plus "top".
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		
		// One value object serves every attribute: InitFormString overwrites it each time before
		// GetValue reads it.
		OOXMLIntegerValue intval = new OOXMLIntegerValue();
		
		String val = attributes.getValue(pref + "top");
		// If the attribute is missing, the setter is not called and the observer keeps whatever
		// value it already had.
		if (val != null)
		{
			intval.InitFormString(val);
			_observer.setTopMargin(intval.GetValue());
		}
		
		val = attributes.getValue(pref + "right");
		if (val != null)
		{
			intval.InitFormString(val);
			_observer.setRightMargin(intval.GetValue());
		}
		
		val = attributes.getValue(pref + "bottom");
		if (val != null)
		{
			intval.InitFormString(val);
			_observer.setBottomMargin(intval.GetValue());
		}

		
		val = attributes.getValue(pref + "left");
		if (val != null)
		{
			intval.InitFormString(val);
			_observer.setLeftMargin(intval.GetValue());
		}

		
		val = attributes.getValue(pref + "header");
		if (val != null)
		{
			intval.InitFormString(val);
			_observer.setSizeToHeader(intval.GetValue());
		}

		
		
		val = attributes.getValue(pref + "footer");
		if (val != null)
		{
			intval.InitFormString(val);
			_observer.setSizeToFooter(intval.GetValue());
		}

		
		
		val = attributes.getValue(pref + "gutter");
		if (val != null)
		{
			intval.InitFormString(val);
			_observer.setGutterSize(intval.GetValue());
		}
	}
	
}
