/*
 * Print settings: two strings, prnWhat and clrMode, defaulting to "slides" and "clr", and three
 * boolean flags defaulting to false are each read from attributes only when present. extLst is the
 * only child element accepted, and any other throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PrintProperties extends ElementRecord {
	
	/**
	 * prnWhat
	 */
	public String prnWhat = "slides";
	
	/**
	 * clrMode
	 */
	public String clrMode = "clr";
	
	/**
	 * hiddenSlides
	 */
	public boolean hiddenSlides = false;
	
	/**
	 * scaleToFitPaper
	 */
	public boolean scaleToFitPaper = false;
	
	/**
	 * frameSlides
	 */
	public boolean frameSlides = false;
	

	

	public CT_ExtensionList  extLst;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {

		// prnWhat
		String tmp_prnWhat = null;
		tmp_prnWhat = attrs.getValue("prnWhat");
		if(tmp_prnWhat != null ){
			// Stored as written, with no check that the value names a known print target, so
			// unexpected text passes through.
			this.prnWhat = new String(tmp_prnWhat);
		}
		
		// clrMode
		String tmp_clrMode = null;
		tmp_clrMode = attrs.getValue("clrMode");
		if(tmp_clrMode != null ){
			this.clrMode = new String(tmp_clrMode);
		}
		
		// hiddenSlides
		String tmp_hiddenSlides = null;
		tmp_hiddenSlides = attrs.getValue("hiddenSlides");
		if(tmp_hiddenSlides != null ){
			// Any present value other than "true" (in any case) or "1" gives false, so "0" and a
			// misspelled value read the same.
			this.hiddenSlides = Boolean.parseBoolean(tmp_hiddenSlides)||"1".equals(tmp_hiddenSlides);
		}
		
		// scaleToFitPaper
		String tmp_scaleToFitPaper = null;
		tmp_scaleToFitPaper = attrs.getValue("scaleToFitPaper");
		if(tmp_scaleToFitPaper != null ){
			this.scaleToFitPaper = Boolean.parseBoolean(tmp_scaleToFitPaper)||"1".equals(tmp_scaleToFitPaper);
		}
		
		// frameSlides
		String tmp_frameSlides = null;
		tmp_frameSlides = attrs.getValue("frameSlides");
		if(tmp_frameSlides != null ){
			this.frameSlides = Boolean.parseBoolean(tmp_frameSlides)||"1".equals(tmp_frameSlides);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
	
		// A second extLst child would replace the first, since a fresh list is created each time.
		if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
	
		throw new RuntimeException(
				"Element 'CT_PrintProperties' sholdn't have child element '"
						+ localName + "'!");
	}

}
