/*
 * Holds the parsed children of a 3-D pie chart element. Each recognised child name gets a fresh
 * record, which is stored in a field or, for series, appended to a list. That record is then
 * returned so its own content can be filled in.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 3-D Pie Charts
 * 
 */
public class CT_Pie3DChart extends ElementRecord {
	/**
	 * Vary Colors by Slice 
	 */
	public CT_Boolean	varyColors;			
	/**
	 * Series are kept in document order. The list starts empty, and one record is appended for
	 * each ser child.
	 */
	public List<CT_PieSer>	ser;			
	/**
	 * Data Labels 
	 */
	public CT_DLbls	dLbls;					
	public CT_ExtensionList	extLst;					

	public CT_Pie3DChart() {
		ser = new ArrayList<CT_PieSer>();
	}

	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
	}
	
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("varyColors".equals(localName)) {
			varyColors = new CT_Boolean();
			return varyColors;
		}
		else if("ser".equals(localName)) {
			CT_PieSer t = new CT_PieSer();
			ser.add(t);
			return t;
		}
		else if("dLbls".equals(localName)) {
			dLbls = new CT_DLbls();
			return dLbls;
		}
		else if("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_Pie3DChart' sholdn't have child element '" + localName + "'!"); 
	}
}
