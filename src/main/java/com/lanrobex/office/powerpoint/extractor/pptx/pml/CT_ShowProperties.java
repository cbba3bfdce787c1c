/*
 * Holds the settings of a slide show element. setAttributes reads four on/off flags.
 * getHandlerWithSetMember builds a record for each recognised child: show mode (present, browse,
 * kiosk), slide selection (all slides, an index range or a custom show), pen colour and
 * extensions. Each child record is stored in its own field and returned, so the fields hold at
 * most one record per child name.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Color;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ShowProperties extends ElementRecord {

	public boolean loop= false;
	public boolean showNarration= false;
	public boolean showAnimation= true;
	public boolean useTimings= true;
	public CT_Empty present;
	public CT_ShowInfoBrowse browse;
	public CT_ShowInfoKiosk kiosk;
	public CT_Empty sldAll;
	public CT_IndexRange sldRg;
	public CT_CustomShowId custShow;
	public CT_Color penClr;
	public CT_ExtensionList extLst;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value= null;
		
		// Each flag follows one rule: absent keeps its default, "true" in any case or "1" sets
		// true, and anything else sets false. So showAnimation="0" turns the flag off.
		value= attributes.getValue("loop");
		if(value != null) {
			loop= Boolean.parseBoolean(value) ||
					"1".equals(value);
		}
		value= attributes.getValue("showNarration");
		if(value != null) {
			showNarration= Boolean.parseBoolean(value) ||
					"1".equals(value);
		}
		value= attributes.getValue("showAnimation");
		if(value != null) {
			showAnimation= Boolean.parseBoolean(value) ||
					"1".equals(value);
		}
		value= attributes.getValue("useTimings");
		if(value != null) {
			useTimings= Boolean.parseBoolean(value) ||
					"1".equals(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Both present and sldAll use CT_Empty, so a non-null field is what shows the child
		// appeared. Nothing here makes the mode children exclusive: if present, browse and kiosk
		// all appear, all three fields are set.
		if("present".equals(localName)) {
			present= new CT_Empty();
			return present;
		} else if("browse".equals(localName)) {
			browse= new CT_ShowInfoBrowse();
			return browse;
		} else if("kiosk".equals(localName)) {
			kiosk= new CT_ShowInfoKiosk();
			return kiosk;
		} else if("sldAll".equals(localName)) {
			sldAll= new CT_Empty();
			return sldAll;
		} else if("sldRg".equals(localName)) {
			sldRg= new CT_IndexRange();
			return sldRg;
		} else if("custShow".equals(localName)) {
			custShow= new CT_CustomShowId();
			return custShow;
		} else if("penClr".equals(localName)) {
			penClr= new CT_Color();
			return penClr;
		} else if("extLst".equals(localName)) {
			extLst= new CT_ExtensionList();
			return extLst;
		} else {
			throw new RuntimeException("Element 'CT_ShowProperties' sholdn't have child element '" + localName + "'!");
		}
	}

}
