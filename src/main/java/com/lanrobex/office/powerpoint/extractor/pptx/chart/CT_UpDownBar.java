/*
 * Holds the shape properties of one set of up or down bars, which is the only child it accepts.
 * Any other child name throws, and attributes are ignored.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_UpDownBar extends ElementRecord{
	public CT_ShapeProperties spPr;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String name){
		// A second spPr child replaces the first record.
		if("spPr".equals(name)){
			spPr = new CT_ShapeProperties();
			return spPr;
		}
		throw new RuntimeException("Element 'CT_UpDownBar' sholdn't have child element '" + name + "'!");
	}
}
