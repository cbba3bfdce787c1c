/*
 * Holds the chart protection flags parsed from child elements, one boolean record per locked
 * aspect: chart objects, data, formatting, selection and user interface. A flag left null means
 * its element did not appear, which is distinct from a flag element that is present in the
 * document.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Protection 
 * 
 */
public class CT_Protection extends ElementRecord {
	/**
	 * Chart Objects Are Locked 
	 */
	public CT_Boolean	chartObject;				
	/**
	 * Chart Data is Locked 
	 */
	public CT_Boolean	data;					
	/**
	 * Formatting is Locked 
	 */
	public CT_Boolean	formatting;					
	/**
	 * Selection is Locked 
	 */
	public CT_Boolean	selection;					
	/**
	 * User Interface Is Locked 
	 */
	public CT_Boolean	userInterface;				

	public CT_Protection() {
	}

	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
	}
	
	/**
	 * Each branch creates a new boolean record and returns it so its value can be read. An unknown
	 * child name throws, and a repeated one replaces the earlier record.
	 */
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("chartObject".equals(localName)) {
			chartObject = new CT_Boolean();
			return chartObject;
		}
		else if("data".equals(localName)) {
			data = new CT_Boolean();
			return data;
		}
		else if("formatting".equals(localName)) {
			formatting = new CT_Boolean();
			return formatting;
		}
		else if("selection".equals(localName)) {
			selection = new CT_Boolean();
			return selection;
		}
		else if("userInterface".equals(localName)) {
			userInterface = new CT_Boolean();
			return userInterface;
		}
		throw new RuntimeException("Element 'CT_Protection' sholdn't have child element '" + localName + "'!"); 
	}
}
