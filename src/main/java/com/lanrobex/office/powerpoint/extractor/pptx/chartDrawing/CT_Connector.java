/*
 * Parses a connector element. setAttributes reads its macro and fPublished attributes, and
 * getHandlerWithSetMember builds the records for its nvCxnSpPr, spPr and style children, throwing
 * for any other name.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chartDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeStyle;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Connector extends ElementRecord {
	public String macro;
	/**
	 * Stays false when the attribute is absent.
	 */
	public boolean fPublished = false;
	public CT_ConnectorNonVisual nvCxnSpPr;
	public CT_ShapeProperties spPr;
	public CT_ShapeStyle style;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
		// Both lookups use the empty namespace URI, so only unprefixed attributes match.
		value = attrs.getValue("", "macro");
		if(value!=null)
			macro = new String(value);
		
		// Accepts "true" in any letter case, or "1". Any other text, such as "0" or "yes", gives
		// false.
		value = attrs.getValue("", "fPublished");
		if(value!=null)
			fPublished = Boolean.parseBoolean(value) || "1".equals(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("nvCxnSpPr".equals(name))
		{
			nvCxnSpPr = new CT_ConnectorNonVisual();
			return nvCxnSpPr;
		}
		
		if ("spPr".equals(name))
		{
			spPr = new CT_ShapeProperties();
			return spPr ;
		}
		
		if ("style".equals(name))
		{
			style = new CT_ShapeStyle();
			return style;
		}
		
		throw new RuntimeException("Element 'CT_Connector' sholdn't have child element '" + name + "'!");
	}
}
