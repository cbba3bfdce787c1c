/*
 * Holds tight-wrap settings, parsed exactly as in CT_WrapThrough: wrapText is required, distL and
 * distR default to 0, and one wrapPolygon child becomes a CT_WrapPath; any other child throws
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.wordprocessingDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_WrapTight extends ElementRecord {
	public long distL;
	public long distR;
	public String wrapText;
	public CT_WrapPath wrapPolygon;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		{
			value = attributes.getValue("", "wrapText");
			// Without a wrapText attribute this line throws NullPointerException, and distL and
			// distR stay unread.
			wrapText = new String(value);
		}
		{
			value = attributes.getValue("", "distL");
			if(value != null) {
				distL = Long.parseLong(value);
			}
		}
		{
			value = attributes.getValue("", "distR");
			if(value != null) {
				distR = Long.parseLong(value);
			}
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// A second wrapPolygon child replaces the first one.
		if("wrapPolygon".equals(localName)) {
			wrapPolygon = new CT_WrapPath();
			return wrapPolygon;
		}
		throw new RuntimeException("Element 'CT_WrapTight' sholdn't have child element '" + localName + "'!");
	}

}
