/*
 * Gathers a doughnut chart's children. Single-valued parts go into nullable fields that a repeated
 * child overwrites, while every ser child is appended to a list so all series are kept in document
 * order. Each child record is created when its element is met and returned as that element's
 * handler.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DoughnutChart extends ElementRecord {
	public CT_Boolean varyColors;
	public List<CT_PieSer> ser;
	public CT_DLbls dLbls;
	public CT_FirstSliceAng firstSliceAng;
	public CT_HoleSize holeSize;
	public CT_ExtensionList extLst;
	
	/**
	 * The list is created up front so ser children can be appended without a null check, and a
	 * chart with no series yields an empty list rather than null.
	 */
	public CT_DoughnutChart() {
		ser = new ArrayList<CT_PieSer>();
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_DoughnutChart */
		/* End attribute of CT_DoughnutChart */
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		ElementRecord rc;
		/* Start element of CT_DoughnutChart */
		if("varyColors".equals(qName))
		{
			varyColors = new CT_Boolean();
			return varyColors;
		}
		else if("ser".equals(qName))
		{
			rc = new CT_PieSer();
			ser.add((CT_PieSer)rc);
			return rc;
		}
		else if("dLbls".equals(qName))
		{
			dLbls = new CT_DLbls();
			return dLbls;
		}
		else if("firstSliceAng".equals(qName))
		{
			firstSliceAng = new CT_FirstSliceAng();
			return firstSliceAng;
		}
		else if("holeSize".equals(qName))
		{
			holeSize = new CT_HoleSize();
			return holeSize;
		}
		else if("extLst".equals(qName))
		{
			extLst = new CT_ExtensionList();
			return extLst;
		}
		/* End element of CT_DoughnutChart */
		
		throw new RuntimeException("Element 'CT_DoughnutChart' sholdn't have child element '" 
									+qName+ "'!");
	}
}
