/*
 * Records the layout, tx, spPr and txPr children of a display-units label, one nullable field
 * each, each built on demand as its child element is met. No attributes are read for this element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DispUnitsLbl extends ElementRecord {
	public CT_Layout layout;
	public CT_Tx tx;
	public CT_ShapeProperties spPr;
	public CT_TextBody txPr;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_DispUnitsLbl */
		/* End attribute of CT_DispUnitsLbl */
	}

	/**
	 * A repeated child, such as a second tx, replaces the record from the first. Any name other
	 * than the four listed throws a RuntimeException.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		/* Start element of CT_DispUnitsLbl */
		if("layout".equals(qName))
		{
			layout = new CT_Layout();
			return layout;
		}
		else if("tx".equals(qName))
		{
			tx = new CT_Tx();
			return tx;
		}
		else if("spPr".equals(qName))
		{
			spPr = new CT_ShapeProperties();
			return spPr;
		}
		else if("txPr".equals(qName))
		{
			txPr = new CT_TextBody();
			return txPr;
		}
		/* End element of CT_DispUnitsLbl */
		
		throw new RuntimeException("Element 'CT_DispUnitsLbl' sholdn't have child element '" 
									+qName+ "'!");
	}
}
