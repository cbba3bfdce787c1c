/*
 * Collects the symbol, size, spPr and extLst children into one record field each, and reads no
 * attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_Marker complex type.
 */
public class CT_Marker extends ElementRecord {

	public CT_MarkerStyle symbol;
	public CT_MarkerSize size;
	public CT_ShapeProperties spPr;
	public CT_ExtensionList extLst;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {

		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Child names differ from field types: symbol yields a CT_MarkerStyle and size a
		// CT_MarkerSize. A repeated name replaces the previous record.
		if ("symbol".equals(localName)) {
			symbol = new CT_MarkerStyle();
			return symbol;
		} else if ("size".equals(localName)) {
			size = new CT_MarkerSize();
			return size;
		} else if ("spPr".equals(localName)) {
			spPr = new CT_ShapeProperties();
			return spPr;
		} else if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}

		// Any other child name throws an unchecked exception instead of being skipped.
		throw new RuntimeException("Element 'CT_Marker' sholdn't have child element '" + localName + "'!");
	}

}
