/*
 * Collects geometry guides in document order. Each gd child creates a CT_GeomGuide, appends it to
 * the list and returns it for the parser to fill; any other child throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GeomGuideList extends ElementRecord{

	public CT_GeomGuideList() {
		super();
		// Created here so an element with no gd children yields an empty list rather than null.
		gd = new ArrayList<CT_GeomGuide>();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		
	}

	public List<CT_GeomGuide> gd;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("gd".equals(localName)) {
			CT_GeomGuide tmp = new CT_GeomGuide();
			gd.add(tmp);
			return tmp;
		} else {
			throw new RuntimeException("Element 'CT_GeomGuideList' sholdn't have child element '"
					+ localName +"'!");
		}
	}

}
