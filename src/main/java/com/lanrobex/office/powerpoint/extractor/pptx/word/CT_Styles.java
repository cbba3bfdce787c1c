/*
 * Collects the top level of a styles element: at most one docDefaults and one latentStyles record
 * kept in fields, and every style child appended to a list in arrival order. It reads no
 * attributes and throws RuntimeException on any other child name, while a repeated docDefaults or
 * latentStyles replaces the earlier one.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Styles extends ElementRecord{
	public CT_DocDefaults docDefaults;
	public CT_LatentStyles latentStyles;
	public List<CT_Style> style = new ArrayList<CT_Style>();
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("docDefaults".equals(localName)){
			docDefaults = new CT_DocDefaults();
			return docDefaults;
		}
		else if("latentStyles".equals(localName)){
			latentStyles = new CT_LatentStyles();
			return latentStyles;
		}
		else if("style".equals(localName)){
			CT_Style tmp = new CT_Style();
			style.add(tmp);
			return tmp;
		}
		else{
			throw new RuntimeException("Element 'CT_Styles' sholdn't have child element '"
					+ localName + "'!");
		}
	}
}
