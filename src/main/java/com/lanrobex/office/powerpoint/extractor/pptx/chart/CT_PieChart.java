/*
 * Holds the parsed children of a pie chart element, including the first-slice angle.
 * getHandlerWithSetMember maps each child local name to a new record, keeps it in the matching
 * field or the series list, and returns it for further filling.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Pie Chart
 * 
 */
public class CT_PieChart extends ElementRecord {
	/**
	 * Vary Colors by Slice 
	 */
	public CT_Boolean	varyColors;			
	public List<CT_PieSer>	ser;			
	/**
	 * Data Labels 
	 */
	public CT_DLbls	dLbls;					
	/**
	 * Angle of First Pie Slice 
	 */
	public CT_FirstSliceAng	firstSliceAng;			
	public CT_ExtensionList	extLst;					

	public CT_PieChart() {
		ser = new ArrayList<CT_PieSer>();
	}

	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
	}
	
	/**
	 * Names are matched exactly and case-sensitively. A repeated single-valued child such as dLbls
	 * replaces the earlier record, while an unknown name throws a RuntimeException naming both
	 * this type and the child.
	 */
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
		else if("firstSliceAng".equals(localName)) {
			firstSliceAng = new CT_FirstSliceAng();
			return firstSliceAng;
		}
		else if("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_PieChart' sholdn't have child element '" + localName + "'!"); 
	}
}
