/*
 * Keeps at most one fillRect child as a CT_RelativeRect and returns it to be filled next. This
 * element has no attributes of its own to read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Stretch.
 * <p>fillRect (Fill Rectangle) (Optional)
 *
 */public class CT_StretchInfoProperties extends ElementRecord {
public		CT_RelativeRect		fillRect;

	/**
	 * @throws SAXException 
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		if ("fillRect".equals(localName)){
			fillRect	=	new CT_RelativeRect();
			return	fillRect;
		}

		// Any child other than fillRect is rejected with a RuntimeException. A second fillRect
		// overwrites the first.
		throw new RuntimeException("Element 'CT_StretchInfoProperties' sholdn't have child element '"+localName+"'!");
	}

}
