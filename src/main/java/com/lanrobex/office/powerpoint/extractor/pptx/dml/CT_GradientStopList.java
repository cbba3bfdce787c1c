/*
 * Collects gradient stops in document order. Each gs child creates a CT_GradientStop, appends it
 * and returns it for the parser to fill; any other child name throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GradientStopList extends ElementRecord{

	public CT_GradientStopList() {
		// Created up front so an element with no stops gives an empty list, not null.
		gs = new ArrayList<CT_GradientStop>();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		
	}

	/**
	 * <u>description</u>: Gradient Stop
	 */
	public List<CT_GradientStop> gs;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("gs".equals(localName)) {
			CT_GradientStop tmp = new CT_GradientStop();
			gs.add(tmp);
			return tmp;
		} else {
			throw new RuntimeException(
					"Element 'CT_GradientStopList' sholdn't have child element '" + localName + "'!");
		}
	}

}
