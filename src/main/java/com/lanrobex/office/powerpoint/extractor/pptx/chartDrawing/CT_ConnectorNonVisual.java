/*
 * Holds the two non-visual parts of a connector. getHandlerWithSetMember stores a new
 * CT_NonVisualDrawingProps for cNvPr or a new CT_NonVisualConnectorProperties for cNvCxnSpPr and
 * returns it for filling. Any other child name throws a RuntimeException. Attributes are ignored,
 * and a repeated child replaces the earlier record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chartDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualConnectorProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingProps;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ConnectorNonVisual extends ElementRecord {
	
	public CT_NonVisualDrawingProps cNvPr ;
	public CT_NonVisualConnectorProperties cNvCxnSpPr;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("cNvPr".equals(name))
		{
			cNvPr = new CT_NonVisualDrawingProps ();
			return cNvPr;
		}
		
		if ("cNvCxnSpPr".equals(name))
		{
			cNvCxnSpPr = new CT_NonVisualConnectorProperties();
			return cNvCxnSpPr;
		}
		
		throw new RuntimeException("Element 'CT_ConnectorNonVisual' sholdn't have child element '" + name + "'!");
	}

}
