/*
 * Holds a parsed slide: three visibility flags from its attributes and one record per recognised
 * child, such as common slide data, the colour mapping override, transition, timing and the
 * extension list. getHandlerWithSetMember creates each child record, stores it and returns it.
 * AlternateContent children differ: each is appended to a list as an UnknowElementRecord, so
 * several are kept in document order.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ColorMappingOverride;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Slide extends ElementRecord {

	/**
	 * All three flags default to true. They become false only when their attribute is present with
	 * a value other than "true" in any case or "1".
	 */
	public boolean showMasterSp= true;
	public boolean showMasterPhAnim= true;
	public boolean show= true;
	public CT_CommonSlideData cSld;	
	public CT_ColorMappingOverride clrMapOvr;	
	public CT_SlideTransition transition;	
	public CT_SlideTiming timing;	
	public CT_ExtensionListModify extLst;
	public List<UnknowElementRecord> alternateContents= new ArrayList<UnknowElementRecord>();
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value= null;
		value= attributes.getValue("showMasterSp");
		if(value != null) {
			showMasterSp= Boolean.parseBoolean(value) ||
					"1".equals(value);
		}
		value= attributes.getValue("showMasterPhAnim");
		if(value != null) {
			showMasterPhAnim= Boolean.parseBoolean(value) ||
					"1".equals(value);
		}
		value= attributes.getValue("show");
		if(value != null) {
			show= Boolean.parseBoolean(value) ||
					"1".equals(value);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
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
		} else if("extLst".equals(localName)) {
			extLst= new CT_ExtensionListModify();
			return extLst;
		} else if("AlternateContent".equals(localName)) {
			UnknowElementRecord alternateContent= new UnknowElementRecord();
			alternateContents.add(alternateContent);
			return alternateContent;
		} else {
			throw new RuntimeException("Element 'CT_Slide' sholdn't have child element '" + localName + "'!");
		}
	}

}
