/*
 * Holds a wrap polygon: an optional edited flag, one start point and an ordered list of lineTo
 * points, each point being a CT_Point2D created when its child element is reached.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.wordprocessingDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Point2D;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_WrapPath extends ElementRecord {
	public CT_Point2D start;
	/**
	 * Points are appended in document order and the list is never cleared, so it grows by one for
	 * each lineTo child; with no lineTo children it stays empty, not null.
	 */
	public List<CT_Point2D> lineTo= new ArrayList();
	public boolean edited;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		{
			value = attributes.getValue("", "edited");
			if(value != null) {
				edited = Boolean.parseBoolean(value) || "1".equals(value);
			}
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// A second start child replaces the first point.
		if("start".equals(localName)) {
			start = new CT_Point2D();
			return start;
		}
		if("lineTo".equals(localName)) {
			CT_Point2D tmp = new CT_Point2D();
			lineTo.add(tmp);
			return tmp;
		}
		throw new RuntimeException("Element 'CT_WrapPath' sholdn't have child element '" + localName + "'!");
	}

}
