/*
 * Records a preset shadow. setAttributes reads prst plus the optional dist and dir.
 * getHandlerWithSetMember creates one color record per recognized color child, stores it in that
 * kind's own field and returns it. Fields for color kinds that do not appear stay null, and a
 * second child of the same kind replaces the first.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PresetShadowEffect extends ElementRecord {
	public String prst;
	/**
	 * dist and dir keep 0 when their attributes are absent. A present value that is not a whole
	 * number within long or int range throws NumberFormatException.
	 */
	public long dist = 0;
	public int dir = 0;
	
	public CT_ScRgbColor scrgbClr;
	public CT_SRgbColor srgbClr;
	public CT_HslColor hslClr;
	public CT_SystemColor sysClr;
	public CT_SchemeColor schemeClr;
	public CT_PresetColor prstClr;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String strValue = null;
		
		strValue = attr.getValue("prst");
		// prst is read without a null check, so a missing attribute throws NullPointerException
		// here.
		this.prst = new String(strValue);
		
		strValue = attr.getValue("dist");
		if( strValue != null ) {
			this.dist = Long.parseLong(strValue);
		}
		
		strValue = attr.getValue("dir");
		if( strValue != null ) {
			this.dir = Integer.parseInt(strValue);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("scrgbClr".equals(name)){
			scrgbClr = new CT_ScRgbColor();
			return scrgbClr;
		}
		else if("srgbClr".equals(name)){
			srgbClr = new CT_SRgbColor();
			return srgbClr;
		}
		else if("hslClr".equals(name)){
			hslClr = new CT_HslColor();
			return hslClr;
		}
		else if("sysClr".equals(name)){
			sysClr = new CT_SystemColor();
			return sysClr;
		}
		else if("schemeClr".equals(name)){
			schemeClr = new CT_SchemeColor();
			return schemeClr;
		}
		else if("prstClr".equals(name)){
			prstClr = new CT_PresetColor();
			return prstClr;
		}
		else{
			throw new RuntimeException("Element 'CT_PresetShadowEffect' sholdn't have child element '" + name + "'!");
		}
	}
}
