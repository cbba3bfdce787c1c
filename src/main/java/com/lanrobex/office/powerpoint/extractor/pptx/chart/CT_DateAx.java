/*
 * Holds the parsed children of a date axis element, one public field per allowed child name,
 * filled while the document is parsed. No attributes of its own are read, so all content arrives
 * through getHandlerWithSetMember. That method builds a fresh record for each recognised child,
 * stores it in the matching field and returns it as the handler for that child. Fields whose child
 * never appears stay null, and a child name outside the recognised set stops parsing with a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DateAx extends ElementRecord {
	/**
	 * Each field holds the record for the last child of that name seen. No constructor sets them,
	 * so a missing child leaves its field null.
	 */
	public CT_UnsignedInt axId;
	public CT_Scaling scaling;
	public CT_Boolean delete;
	public CT_AxPos axPos;
	public CT_ChartLines majorGridlines;
	public CT_ChartLines minorGridlines;
	public CT_Title title;
	public CT_NumFmt numFmt;
	public CT_TickMark majorTickMark;
	public CT_TickMark minorTickMark;
	public CT_TickLblPos tickLblPos;
	public CT_ShapeProperties spPr;
	public CT_TextBody txPr;
	public CT_UnsignedInt crossAx;
	public CT_Crosses crosses;
	public CT_Double crossesAt;
	public CT_Boolean auto;
	public CT_LblOffset lblOffset;
	public CT_TimeUnit baseTimeUnit;
	public CT_AxisUnit majorUnit;
	public CT_TimeUnit majorTimeUnit;
	public CT_AxisUnit minorUnit;
	public CT_TimeUnit minorTimeUnit;
	public CT_ExtensionList extLst;
	
	/**
	 * No attributes are read, so this call leaves every field untouched.
	 */
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_DateAx */
		/* End attribute of CT_DateAx */
	}

	/**
	 * Matching compares qName exactly and case-sensitively with bare names, so a prefixed name
	 * such as c:axId matches no branch and reaches the exception. A repeated child replaces the
	 * earlier record in its field; for example, two axId children leave only the second.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		/* Start element of CT_DateAx */
		if("axId".equals(qName))
		{
			axId = new CT_UnsignedInt();
			return axId;
		}
		else if("scaling".equals(qName))
		{
			scaling = new CT_Scaling();
			return scaling;
		}
		else if("delete".equals(qName))
		{
			delete = new CT_Boolean();
			return delete;
		}
		else if("axPos".equals(qName))
		{
			axPos = new CT_AxPos();
			return axPos;
		}
		else if("majorGridlines".equals(qName))
		{
			majorGridlines = new CT_ChartLines();
			return majorGridlines;
		}
		else if("minorGridlines".equals(qName))
		{
			minorGridlines = new CT_ChartLines();
			return minorGridlines;
		}
		else if("title".equals(qName))
		{
			title = new CT_Title();
			return title;
		}
		else if("numFmt".equals(qName))
		{
			numFmt = new CT_NumFmt();
			return numFmt;
		}
		else if("majorTickMark".equals(qName))
		{
			majorTickMark = new CT_TickMark();
			return majorTickMark;
		}
		else if("minorTickMark".equals(qName))
		{
			minorTickMark = new CT_TickMark();
			return minorTickMark;
		}
		else if("tickLblPos".equals(qName))
		{
			tickLblPos = new CT_TickLblPos();
			return tickLblPos;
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
		else if("crossAx".equals(qName))
		{
			// crossAx reuses the record type of axId but lands in its own field, so both can be
			// present at once.
			crossAx = new CT_UnsignedInt();
			return crossAx;
		}
		else if("crosses".equals(qName))
		{
			crosses = new CT_Crosses();
			return crosses;
		}
		else if("crossesAt".equals(qName))
		{
			crossesAt = new CT_Double();
			return crossesAt;
		}
		else if("auto".equals(qName))
		{
			auto = new CT_Boolean();
			return auto;
		}
		else if("lblOffset".equals(qName))
		{
			lblOffset = new CT_LblOffset();
			return lblOffset;
		}
		else if("baseTimeUnit".equals(qName))
		{
			// Three fields share CT_TimeUnit, and only the qName decides whether baseTimeUnit,
			// majorTimeUnit or minorTimeUnit receives the new record.
			baseTimeUnit = new CT_TimeUnit();
			return baseTimeUnit;
		}
		else if("majorUnit".equals(qName))
		{
			majorUnit = new CT_AxisUnit();
			return majorUnit;
		}
		else if("majorTimeUnit".equals(qName))
		{
			majorTimeUnit = new CT_TimeUnit();
			return majorTimeUnit;
		}
		else if("minorUnit".equals(qName))
		{
			minorUnit = new CT_AxisUnit();
			return minorUnit;
		}
		else if("minorTimeUnit".equals(qName))
		{
			minorTimeUnit = new CT_TimeUnit();
			return minorTimeUnit;
		}
		else if("extLst".equals(qName))
		{
			extLst = new CT_ExtensionList();
			return extLst;
		}
		/* End element of CT_DateAx */
		
		throw new RuntimeException("Element 'CT_DateAx' sholdn't have child element '" 
									+qName+ "'!");
	}
}
