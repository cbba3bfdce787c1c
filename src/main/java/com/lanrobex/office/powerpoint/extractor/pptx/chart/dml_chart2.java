/*
 * Receives elements of several kinds and keeps each one that arrives in its own field.
 * getHandlerWithSetMember maps each accepted name to a new record of its type, stores it and
 * returns it so the caller can fill it. Any other name throws a RuntimeException. The fields are
 * independent of each other, so a reader has to check which of them are non-null to learn what was
 * parsed.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.chartDrawing.CT_Drawing;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_BaseStylesOverride;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Blip;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_EmptyElement;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GraphicalObject;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_OfficeStyleSheet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class dml_chart2 extends ElementRecord {

	public CT_RelId chart;
	public CT_ChartSpace chartSpace;
	public CT_Drawing userShapes;
	public CT_Blip  blip;
	public CT_GraphicalObject graphic;
	public CT_OfficeStyleSheet theme;
	public CT_EmptyElement themeManager;
	public CT_BaseStylesOverride themeOverride ;
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
	}

	/**
	 * Each match replaces any earlier record in that field.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if (("chart").equals(name))
		{
			chart = new CT_RelId();
			return chart;
		}
		
		if (("chartSpace").equals(name))
		{
			chartSpace = new CT_ChartSpace();
			return chartSpace;
		}
		
		// userShapes reuses the CT_Drawing record from the chartDrawing package, so its anchors
		// are read into the CT_RelSizeAnchor and CT_AbsSizeAnchor lists.
		if (("userShapes").equals(name))
		{
			userShapes = new CT_Drawing();
			return userShapes;
		}
		
		if (("blip").equals(name))
		{
			blip = new CT_Blip();
			return blip;
		}
		
		if ("graphic".equals(name))
		{
			graphic = new CT_GraphicalObject();
			return graphic ;
		}
		
		if ("theme".equals(name))
		{
			theme = new CT_OfficeStyleSheet();
			return theme;
		}
		
		if ("themeManager".equals(name))
		{
			themeManager = new CT_EmptyElement();
			return themeManager;
		}
		
		if ("themeOverride".equals(name))
		{
			themeOverride = new CT_BaseStylesOverride ();
			return themeOverride ;
		}
		
		throw new RuntimeException("Element 'dml_chart2' sholdn't have child element '" + name + "'!");
	}

}
