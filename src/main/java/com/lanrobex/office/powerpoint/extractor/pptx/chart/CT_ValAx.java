/*
 * Holds the parsed children of a CT_ValAx chart element, with one public field for each allowed
 * child name. A caller passes each child element's local name to getHandlerWithSetMember, which
 * creates the matching record, stores it in its field and returns it for the caller to fill. Any
 * name not on the list throws. No attributes are read, so setAttributes leaves every field
 * untouched. A field stays null until its child appears, so readers must null-check each one.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ValAx extends ElementRecord {
	/**
	 * axId and crossAx share the type CT_UnsignedInt, but each is set only by the child element of
	 * the same name, so the two values never mix.
	 */
	public CT_UnsignedInt axId ;
	public CT_Scaling scaling;
	public CT_Boolean delete;
	public CT_AxPos axPos ;
	public CT_ChartLines majorGridlines;
	public CT_ChartLines minorGridlines;
	public CT_Title title;
	public CT_NumFmt numFmt;
	public CT_TickMark majorTickMark;
	public CT_TickMark minorTickMark ;
	public CT_TickLblPos tickLblPos;
	public CT_ShapeProperties spPr;
	public CT_TextBody txPr;
	public CT_UnsignedInt crossAx;
	public CT_Crosses crosses;
	public CT_Double crossesAt;
	public CT_CrossBetween crossBetween;
	public CT_AxisUnit majorUnit;
	public CT_AxisUnit minorUnit;
	public CT_DispUnits dispUnits;
	public CT_ExtensionList extLst;
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
	}

	/**
	 * Each call makes a fresh record, so a repeated child such as a second "title" replaces the
	 * first and the earlier record is dropped. The order of the checks does not matter because the
	 * names are distinct.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("axId".equals(name))
		{
			axId  = new CT_UnsignedInt();
			return axId;
		}
		
		if ("scaling".equals(name))
		{
			scaling = new CT_Scaling();
			return scaling;
		}
		
		if ("delete".equals(name))
		{
			delete = new CT_Boolean();
			return delete;
		}
		
		if ("axPos".equals(name))
		{
			axPos = new CT_AxPos();
			return axPos;
		}
		
		if ("majorGridlines".equals(name))
		{
			majorGridlines = new CT_ChartLines();
			return majorGridlines;
		}
		
		if ("minorGridlines".equals(name))
		{
			minorGridlines = new CT_ChartLines();
			return minorGridlines;
		}
		
		if ("title".equals(name))
		{
			title = new CT_Title();
			return title;
		}
		
		if ("numFmt".equals(name))
		{
			numFmt = new CT_NumFmt();
			return numFmt;
		}
		
		if ("majorTickMark".equals(name))
		{
			majorTickMark = new CT_TickMark();
			return majorTickMark;
		}
		
		if ("minorTickMark".equals(name))
		{
			minorTickMark = new CT_TickMark();
			return minorTickMark;
		}
		
		if ("tickLblPos".equals(name))
		{
			tickLblPos = new CT_TickLblPos();
			return tickLblPos;
		}
		
		if ("spPr".equals(name))
		{
			spPr = new CT_ShapeProperties();
			return spPr;
		}
		
		if ("txPr".equals(name))
		{
			txPr = new CT_TextBody();
			return txPr;
		}
		
		if ("crossAx".equals(name))
		{
			crossAx = new CT_UnsignedInt();
			return crossAx;
		}
		
		if ("crosses".equals(name))
		{
			crosses = new CT_Crosses();
			return crosses;
		}
		
		if ("crossesAt".equals(name))
		{
			crossesAt = new CT_Double();
			return crossesAt;
		}
		
		if ("crossBetween".equals(name))
		{
			crossBetween = new CT_CrossBetween();
			return crossBetween;
		}
		
		if ("majorUnit".equals(name))
		{
			majorUnit = new CT_AxisUnit();
			return majorUnit;
		}
		
		if ("minorUnit".equals(name))
		{
			minorUnit = new CT_AxisUnit();
			return minorUnit;
		}
		
		if ("dispUnits".equals(name))
		{
			dispUnits = new CT_DispUnits();
			return dispUnits;
		}
		
		if ("extLst".equals(name))
		{
			extLst = new CT_ExtensionList();
			return extLst;
		}
		
		// Any other name throws an unchecked RuntimeException instead of being skipped. Names are
		// matched exactly, so a differently cased name such as "AxId" also fails.
		throw new RuntimeException("Element 'CT_ValAx' sholdn't have child element '" + name + "'!");
	}
}
