/*
 * Holds border-box properties: eight on/off switches for hiding each side and for drawing
 * horizontal, vertical and diagonal strike lines, plus control properties. Each recognised child
 * is parsed into a new CT_OnOff or CT_CtrlPr, stored in the field of the same name and returned so
 * its attributes are read into it. The element reads no attributes of its own.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BorderBoxPr extends ElementRecord {

	public CT_OnOff hideTop;
	public CT_OnOff hideBot;
	public CT_OnOff hideLeft;
	public CT_OnOff hideRight;
	public CT_OnOff strikeH;
	public CT_OnOff strikeV;
	public CT_OnOff strikeBLTR;
	public CT_OnOff strikeTLBR;
	public CT_CtrlPr ctrlPr;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String tmp = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		// Each switch is matched by its exact local name; a field whose child never appears stays
		// null, so an absent switch can be told apart from a present one whatever its value.
		if ("hideTop".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			hideTop=new CT_OnOff();
			return hideTop;
		}
		else if ("hideBot".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			hideBot=new CT_OnOff();
			return hideBot;
		}
		else if ("hideLeft".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			hideLeft=new CT_OnOff();
			return hideLeft;
		}
		else if ("hideRight".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			hideRight=new CT_OnOff();
			return hideRight;
		}
		else if ("strikeH".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			strikeH=new CT_OnOff();
			return strikeH;
		}
		else if ("strikeV".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			strikeV=new CT_OnOff();
			return strikeV;
		}
		else if ("strikeBLTR".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			strikeBLTR=new CT_OnOff();
			return strikeBLTR;
		}
		else if ("strikeTLBR".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			strikeTLBR=new CT_OnOff();
			return strikeTLBR;
		}else if("ctrlPr".equals(localName)&&uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			ctrlPr=new CT_CtrlPr();
			return ctrlPr;
		}
		// Any name not listed above ends here with a RuntimeException that names the element, and
		// this stops the parse unless a caller catches it.
		throw new RuntimeException("Element 'CT_BorderBoxPr' sholdn't have child element '"+ localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
