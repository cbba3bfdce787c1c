/*
 * Records one path: its size, fill mode, and stroke and extrusion flags from attributes, then its
 * drawing commands as child records in a single mixed list. One list for every command kind
 * preserves the order in which the commands appear, which separate typed fields could not.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Path2D extends ElementRecord {
	/**
	 * w and h are parsed as long and stay 0 when absent.
	 */
	public long w = 0;
	public long h = 0;
	/**
	 * fill is kept as raw text with default "norm".
	 */
	public String fill = "norm";
	public boolean stroke = true;
	public boolean extrusionOk = true;
	public List<ElementRecord> commandsList = new ArrayList<ElementRecord>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("w");
		if (value != null)
			this.w = Long.parseLong(value);
		value = attributes.getValue("h");
		if (value != null)
			this.h = Long.parseLong(value);
		value = attributes.getValue("fill");
		if (value != null)
			this.fill = new String(value);
		value = attributes.getValue("stroke");
		// stroke and extrusionOk default to true. A present value other than "1" or
		// case-insensitive "true" turns them false.
		if (value != null)
			this.stroke = Boolean.parseBoolean(value) || "1".equals(value) ? true : false;
		value = attributes.getValue("extrusionOk");
		if (value != null)
			this.extrusionOk = Boolean.parseBoolean(value) || "1".equals(value) ? true : false;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Each command appends a new record, so moveTo, lnTo, lnTo, close yields four entries in
		// that order. Entries are typed only as ElementRecord, so readers must check each one's
		// runtime class. An unknown name throws RuntimeException.
		if ("close".equals(name)) {
			CT_Path2DClose tmp = new CT_Path2DClose();
			commandsList.add(tmp);
			return tmp;
		} else if ("moveTo".equals(name)) {
			CT_Path2DMoveTo tmp = new CT_Path2DMoveTo();
			commandsList.add(tmp);
			return tmp;
		} else if ("lnTo".equals(name)) {
			CT_Path2DLineTo tmp = new CT_Path2DLineTo();
			commandsList.add(tmp);
			return tmp;
		} else if ("arcTo".equals(name)) {
			CT_Path2DArcTo tmp = new CT_Path2DArcTo();
			commandsList.add(tmp);
			return tmp;
		} else if ("quadBezTo".equals(name)) {
			CT_Path2DQuadBezierTo tmp = new CT_Path2DQuadBezierTo();
			commandsList.add(tmp);
			return tmp;
		} else if ("cubicBezTo".equals(name)) {
			CT_Path2DCubicBezierTo tmp = new CT_Path2DCubicBezierTo();
			commandsList.add(tmp);
			return tmp;
		}
		throw new RuntimeException("Element 'CT_Path2D' sholdn't have child element '" + name + "'!");
	}
}
