/*
 * Holds a parsed slide layout. setAttributes reads two master-related flags, a matching name, a
 * layout type and two more flags. getHandlerWithSetMember creates one record per recognised child
 * (common slide data, colour mapping override, transition, timing, header/footer and extension
 * list), stores it in its field and returns it. AlternateContent children are instead appended to
 * a list, so all repeats are kept in document order.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ColorMappingOverride;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SlideLayout extends ElementRecord {

	public boolean showMasterSp= true;
	public boolean showMasterPhAnim= true;
	/**
	 * Stays null when the attribute is absent, unlike type, which falls back to "cust".
	 */
	public String matchingName;
	public String type= "cust";
	public boolean preserve= false;
	public boolean userDrawn= false;
	public CT_CommonSlideData cSld;
	public CT_ColorMappingOverride clrMapOvr;
	public CT_SlideTransition transition;
	public CT_SlideTiming timing;
	public CT_HeaderFooter hf;
	public CT_ExtensionListModify extLst;
	public List<UnknowElementRecord> alternateContents= new ArrayList<UnknowElementRecord>();
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value= null;
		value= attributes.getValue("showMasterSp");
		if(value != null) {
			// All flags here follow one rule: "true" in any case or "1" gives true, other text
			// gives false, and an absent attribute keeps the default. So preserve="1" sets true,
			// while showMasterSp="0" sets false.
			showMasterSp= Boolean.parseBoolean(value)	|| "1".equals(value);
		}
		value= attributes.getValue("showMasterPhAnim");
		if(value != null) {
			showMasterPhAnim= Boolean.parseBoolean(value) || "1".equals(value);
		}
		value= attributes.getValue("matchingName");
		if(value != null) {
			matchingName= new String(value);
		}
		value= attributes.getValue("type");
		if(value != null) {
			// Any type text is stored as given and is not checked against a set of layout types.
			type= new String(value);
		}
		value= attributes.getValue("preserve");
		if(value != null) {
			preserve= Boolean.parseBoolean(value) ||
					"1".equals(value);
		}
		value= attributes.getValue("userDrawn");
		if(value != null) {
			userDrawn= Boolean.parseBoolean(value) ||
					"1".equals(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// A repeated single-valued child replaces the earlier record, so only the last one is
		// kept.
		if("cSld".equals(localName)) {
			cSld= new CT_CommonSlideData();
			return cSld;
		} else if("clrMapOvr".equals(localName)) {
			clrMapOvr= new CT_ColorMappingOverride();
			return clrMapOvr;
		} else if("transition".equals(localName)) {
			transition= new CT_SlideTransition();
			return transition;
		} else if("timing".equals(localName)) {
			timing= new CT_SlideTiming();
			return timing;
		} else if("hf".equals(localName)) {
			hf= new CT_HeaderFooter();
			return hf;
		} else if("extLst".equals(localName)) {
			extLst= new CT_ExtensionListModify();
			return extLst;
		} else if("AlternateContent".equals(localName)) {
			UnknowElementRecord alternateContent= new UnknowElementRecord();
			alternateContents.add(alternateContent);
			return alternateContent;
		} else {
			// Any other child name throws a RuntimeException naming it.
			throw new RuntimeException("Element 'CT_SlideLayout' sholdn't have child element '" + localName + "'!");
		}
	}

}
