/*
 * Gathers the parts of a trendline label while parsing. Layout, text, number format, shape and
 * text properties and extensions each get a new record, which is stored in a single field and
 * returned to be populated. A later duplicate replaces the earlier record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TrendlineLbl extends ElementRecord{
	public CT_Layout layout;
	public CT_Tx tx;
	public CT_NumFmt numFmt;
	public CT_ShapeProperties spPr;
	public CT_TextBody txPr;
	public CT_ExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String name){
		if("layout".equals(name)){
			layout = new CT_Layout();
			return layout;
		}
		// tx reuses the chart text type, which can carry a string reference and rich text.
		if("tx".equals(name)){
			tx = new CT_Tx();
			return tx;
		}
		if("numFmt".equals(name)){
			numFmt = new CT_NumFmt();
			return numFmt;
		}
		if("spPr".equals(name)){
			spPr = new CT_ShapeProperties();
			return spPr;
		}
		if("txPr".equals(name)){
			txPr = new CT_TextBody();
			return txPr;
		}
		if("extLst".equals(name)){
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_TrendlineLbl' sholdn't have child element '" + name + "'!");
	}
}
