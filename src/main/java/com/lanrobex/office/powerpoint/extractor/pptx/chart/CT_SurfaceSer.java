/*
 * Represents one series of a surface chart while the chart XML is read. Child elements such as the
 * index, order, title text, shape properties, category source and value source each become a new
 * record, which is stored in a field and returned for the parser to populate. Every member is
 * single-valued, so a repeated child overwrites the earlier one.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SurfaceSer extends ElementRecord{
	public CT_UnsignedInt idx;
	public CT_UnsignedInt order;
	public CT_SerTx tx;
	public CT_ShapeProperties spPr;
	public CT_AxDataSource cat;
	public CT_NumDataSource val;
	public CT_ExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String name){
		if("idx".equals(name)){
			idx = new CT_UnsignedInt();
			return idx;
		}
		if("order".equals(name)){
			order = new CT_UnsignedInt();
			return order;
		}
		if("tx".equals(name)){
			tx = new CT_SerTx();
			return tx;
		}
		if("spPr".equals(name)){
			spPr = new CT_ShapeProperties();
			return spPr;
		}
		if("cat".equals(name)){
			cat = new CT_AxDataSource();
			return cat;
		}
		// Values use a numeric data source, while categories use an axis data source.
		if("val".equals(name)){
			val = new CT_NumDataSource();
			return val;
		}
		if("extLst".equals(name)){
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_SurfaceSer' sholdn't have child element '" + name + "'!");
	}
}
