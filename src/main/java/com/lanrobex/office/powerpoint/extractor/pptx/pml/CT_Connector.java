/*
 * Holds a connector shape read from XML. It reads no attributes; getHandlerWithSetMember creates
 * the non-visual properties, shape properties, style or extension list record named by each child
 * element, stores it in the matching field and returns it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeStyle;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Connector extends ElementRecord {
	public CT_ConnectorNonVisual nvCxnSpPr;

	public CT_ShapeProperties spPr;

	public CT_ShapeStyle style;

	public CT_ExtensionListModify extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// A second child of the same name replaces the record held in that field.
		if ("nvCxnSpPr".equals(localName)) {
			nvCxnSpPr = new CT_ConnectorNonVisual();
			return nvCxnSpPr;
		} else if ("spPr".equals(localName)) {
			spPr = new CT_ShapeProperties();
			return spPr;
		} else if ("style".equals(localName)) {
			style = new CT_ShapeStyle();
			return style;
		} else if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionListModify();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_Connector' sholdn't have child element '" + localName + "'!");
	}

}
