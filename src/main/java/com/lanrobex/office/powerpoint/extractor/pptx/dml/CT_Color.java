/*
 * Wraps one colour given in any of six notations, each held in its own field.
 * getHandlerWithSetMember creates the record for the child name it sees and returns it to be
 * filled in.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Color extends ElementRecord {
	
	public CT_ScRgbColor scrgbClr;
	
	public CT_SRgbColor srgbClr;
	
	public CT_HslColor hslClr;
	
	public CT_SystemColor sysClr;
	
	public CT_SchemeColor schemeClr;
	
	public CT_PresetColor prstClr;
	
	public void setAttributes(Attributes attributes) throws SAXException {
	}
	
	/**
	 * Nothing limits the element to one colour child: srgbClr followed by schemeClr leaves both
	 * fields set, so code reading this record must decide which non-null field to use.
	 */
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("scrgbClr".equals(name)) {
			scrgbClr = new CT_ScRgbColor();
			return scrgbClr;
		} else if ("srgbClr".equals(name)) {
			srgbClr = new CT_SRgbColor();
			return srgbClr;
		}  else if ("hslClr".equals(name)) {
		    hslClr = new CT_HslColor();
			return hslClr;
		}  else if ("sysClr".equals(name)) {
		    sysClr = new CT_SystemColor();
			return sysClr;
		}  else if ("schemeClr".equals(name)) {
		    schemeClr = new CT_SchemeColor();
			return schemeClr;
		}  else if ("prstClr".equals(name)) {
		    prstClr = new CT_PresetColor();
			return prstClr;
		} else {
			throw new RuntimeException("Element 'CT_Color' sholdn't have child element '" + name + "'!");
		}
	}
	
}
