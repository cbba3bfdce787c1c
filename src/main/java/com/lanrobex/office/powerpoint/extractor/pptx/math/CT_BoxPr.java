/*
 * Holds box properties: four on/off switches, a manual break and control properties. Each
 * recognised child element is parsed into a new record of the matching type, stored in its field
 * and returned so the caller fills it; the box itself reads no attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BoxPr extends ElementRecord {

	public CT_OnOff opEmu;
	public CT_OnOff noBreak;
	public CT_OnOff diff;
	public CT_ManualBreak brk;
	public CT_OnOff aln;
	public CT_CtrlPr ctrlPr;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String tmp = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("opEmu".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			opEmu=new CT_OnOff();
			return opEmu;
		}
		else if ("noBreak".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) 
		{
			noBreak=new CT_OnOff();
			return noBreak;
		}
		else if ("diff".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			diff=new CT_OnOff();
			return diff;
		}
	    else if ("brk".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {

			// brk is the one child that is not a switch, so it gets a CT_ManualBreak record.
			brk=new CT_ManualBreak();
			return brk;
	    			}else if("aln".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
	    				aln=new CT_OnOff();
	    				return aln;
	    			}
	    	else if("ctrlPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
	    		ctrlPr=new CT_CtrlPr();
	    		return ctrlPr;
	    	}
		// Any unlisted child throws a RuntimeException that names it; fields for children that
		// never appear stay null.
		throw new RuntimeException("Element 'CT_BoxPr' sholdn't have child element '"+ localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
