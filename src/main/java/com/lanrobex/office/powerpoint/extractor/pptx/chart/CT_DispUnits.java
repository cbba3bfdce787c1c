/*
 * Collects the children of a display-units element into four nullable fields. Each recognised
 * child gets a new record when the parser meets it, and that record is returned as the child's
 * handler; no attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DispUnits extends ElementRecord {
	public CT_Double custUnit;
	public CT_BuiltInUnit builtInUnit;
	public CT_DispUnitsLbl dispUnitsLbl;
	public CT_ExtensionList extLst;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_DispUnits */
		/* End attribute of CT_DispUnits */
	}

	/**
	 * custUnit and builtInUnit are accepted by separate branches, and nothing here stops both from
	 * being set. Any unlisted name throws a RuntimeException.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		/* Start element of CT_DispUnits */
		if("custUnit".equals(qName))
		{
			custUnit = new CT_Double();
			return custUnit;
		}
		else if("builtInUnit".equals(qName))
		{
			builtInUnit = new CT_BuiltInUnit();
			return builtInUnit;
		}
		else if("dispUnitsLbl".equals(qName))
		{
			dispUnitsLbl = new CT_DispUnitsLbl();
			return dispUnitsLbl;
		}
		else if("extLst".equals(qName))
		{
			extLst = new CT_ExtensionList();
			return extLst;
		}
		/* End element of CT_DispUnits */
		
		throw new RuntimeException("Element 'CT_DispUnits' sholdn't have child element '" 
									+qName+ "'!");
	}
}
