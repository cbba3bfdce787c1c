/*
 * Collects a property block's children as the parser meets them: five on/off flags and the control
 * properties. Each one is created fresh when its math-namespace child appears and is returned so
 * the parser can fill it. The element reads no attributes, and any unlisted child stops parsing
 * with a runtime exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PhantPr extends ElementRecord {
	/**
	 * All five flags share CT_OnOff, so the field written is the only record of which flag was
	 * seen. Each stays null until its child appears, and a repeated child replaces the earlier
	 * record.
	 */
	public CT_OnOff show;
	public CT_OnOff zeroWid;
	public CT_OnOff zeroAsc;
	public CT_OnOff zeroDesc;
	public CT_OnOff transp;
	public CT_CtrlPr ctrlPr;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// No attributes.
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String nsUri,
			String localName) {
		if ("show".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			show = new CT_OnOff();
			return show;
		}
		else if ("zeroWid".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			zeroWid = new CT_OnOff();
			return zeroWid;
		}
		else if ("zeroAsc".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			zeroAsc = new CT_OnOff();
			return zeroAsc;
		}
		else if ("zeroDesc".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			zeroDesc = new CT_OnOff();
			return zeroDesc;
		}
		else if ("transp".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			transp = new CT_OnOff();
			return transp;
		}
		else if ("ctrlPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			ctrlPr = new CT_CtrlPr();
			return ctrlPr;
		}
		throw new RuntimeException("Element 'CT_PhantPr' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
