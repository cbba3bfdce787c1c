/*
 * Holds a parsed slide master. setAttributes reads only the preserve flag. getHandlerWithSetMember
 * creates one record per recognised child, including colour mapping, the layout id list,
 * transition, timing, header/footer and master text styles, and stores each in its field before
 * returning it. Unlike the slide and layout records, AlternateContent children here become
 * CT_AlternateContent records, appended to a list so every occurrence is kept.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.compact.CT_AlternateContent;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ColorMapping;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SlideMaster extends ElementRecord {

	/**
	 * Stays false unless the attribute is "true" in any case or "1".
	 */
	public boolean preserve= false;
	public CT_CommonSlideData cSld;
	public CT_ColorMapping clrMap;
	public CT_SlideLayoutIdList sldLayoutIdLst;
	public CT_SlideTransition transition;
	public CT_SlideTiming timing;
	public CT_HeaderFooter hf;
	public CT_SlideMasterTextStyles txStyles;
	public CT_ExtensionListModify extLst;
	public List<CT_AlternateContent> alternateContents= new ArrayList<CT_AlternateContent>();
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value= null;
		value= attributes.getValue("preserve");
		if(value != null) {
			preserve= Boolean.parseBoolean(value) ||
					"1".equals(value);
		}
	
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// A repeated single-valued child such as cSld replaces the earlier record, so only the
		// last one is kept.
		if("cSld".equals(localName)) {
			cSld= new CT_CommonSlideData();
			return cSld;
		} else if("clrMap".equals(localName)) {
			clrMap= new CT_ColorMapping();
			return clrMap;
		} else if("sldLayoutIdLst".equals(localName)) {
			sldLayoutIdLst= new CT_SlideLayoutIdList();
			return sldLayoutIdLst;
		} else if("transition".equals(localName)) {
			transition= new CT_SlideTransition();
			return transition;
		} else if("timing".equals(localName)) {
			timing= new CT_SlideTiming();
			return timing;
		} else if("hf".equals(localName)) {
			hf= new CT_HeaderFooter();
			return hf;
		} else if("txStyles".equals(localName)) {
			txStyles= new CT_SlideMasterTextStyles();
			return txStyles;
		} else if("extLst".equals(localName)) {
			extLst= new CT_ExtensionListModify();
			return extLst;
		} else if("AlternateContent".equals(localName)) {
			CT_AlternateContent alternateContent= new CT_AlternateContent();
			alternateContents.add(alternateContent);
			return alternateContent;
		} else {
			// Any child name not listed throws a RuntimeException naming it.
			throw new RuntimeException("Element 'CT_SlideMaster' sholdn't have child element '" + localName + "'!");
		}
	}

}
