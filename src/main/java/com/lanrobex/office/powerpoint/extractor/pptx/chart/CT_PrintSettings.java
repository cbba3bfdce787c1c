/*
 * Holds print settings parsed from four optional single-valued children: header and footer, page
 * margins, page setup, and a relationship reference record for legacyDrawingHF. Each recognised
 * child name gets a fresh record, which is assigned to its field and returned. A repeat replaces
 * the earlier record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Print Settings 
 * 
 */
public class CT_PrintSettings extends ElementRecord {
	/**
	 * Header Footer Settings 
	 */
	public CT_HeaderFooter	headerFooter;				
	/**
	 * Page Margins 
	 */
	public CT_PageMargins	pageMargins;				
	/**
	 * Page Setup Settings 
	 */
	public CT_PageSetup	pageSetup;					
	public CT_RelId	legacyDrawingHF;				

	public CT_PrintSettings() {
	}

	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
	}
	
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("headerFooter".equals(localName)) {
			headerFooter = new CT_HeaderFooter();
			return headerFooter;
		}
		else if("pageMargins".equals(localName)) {
			pageMargins = new CT_PageMargins();
			return pageMargins;
		}
		else if("pageSetup".equals(localName)) {
			pageSetup = new CT_PageSetup();
			return pageSetup;
		}
		else if("legacyDrawingHF".equals(localName)) {
			legacyDrawingHF = new CT_RelId();
			return legacyDrawingHF;
		}
		throw new RuntimeException("Element 'CT_PrintSettings' sholdn't have child element '" + localName + "'!"); 
	}
}
