/*
 * Collects the points of a quadratic curve segment: each pt child appends a new CT_AdjPoint2D and
 * returns it as the handler, while attributes on the element itself are ignored.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Path2DQuadBezierTo extends ElementRecord {

	// #member
	public List<CT_AdjPoint2D> pt=new ArrayList<CT_AdjPoint2D>();

	

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("pt".equals(name)) {
			CT_AdjPoint2D tmp = new CT_AdjPoint2D();
			// Appending keeps points in document order, so two pt children end up at indexes 0 and
			// 1.
			pt.add(tmp);
			return tmp;
		} else {
			throw new RuntimeException("Element 'CT_Path2DQuadBezierTo' sholdn't have child element '" + name + "'!");
		}
	}
}
