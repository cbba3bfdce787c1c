/*
 * Builds a node from an element holding an optional mPr properties record and any number of mr
 * records. Each mr child gets a fresh record appended to the list, so the entries keep document
 * order.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_M extends ElementRecord {
	public CT_MPr		mPr;
	/**
	 * Starts empty rather than null, so an element with no mr children still yields an iterable
	 * list.
	 */
	public List<CT_MR>	mr	= new ArrayList<CT_MR>();

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String temp = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("mPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			mPr = new CT_MPr();
			return mPr;
		}
		else if ("mr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			CT_MR content = new CT_MR();
			mr.add(content);
			return content;
		}
		throw new RuntimeException("Element 'CT_M' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
