/*
 * Groups the gap width, up bars, down bars and extensions of a chart's up/down bars while parsing.
 * It creates each child record on demand and returns it for filling.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_UpDownBars extends ElementRecord{
	public CT_GapAmount gapWidth;
	public CT_UpDownBar upBars;
	public CT_UpDownBar downBars;
	public CT_ExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String name){
		if("gapWidth".equals(name)){
			gapWidth = new CT_GapAmount();
			return gapWidth;
		}
		// Both bar kinds use CT_UpDownBar, so the element name alone routes the record to upBars
		// or downBars.
		if("upBars".equals(name)){
			upBars = new CT_UpDownBar();
			return upBars;
		}
		if("downBars".equals(name)){
			downBars = new CT_UpDownBar();
			return downBars;
		}
		if("extLst".equals(name)){
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_UpDownBars' sholdn't have child element '" + name + "'!");
	}
}
