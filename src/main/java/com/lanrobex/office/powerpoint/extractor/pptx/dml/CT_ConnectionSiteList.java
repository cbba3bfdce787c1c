/*
 * Collects each cxn child as a new CT_ConnectionSite appended to cxn, so the list follows call
 * order; every other child name throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ConnectionSiteList extends ElementRecord {
	public List<CT_ConnectionSite> cxn = new ArrayList<CT_ConnectionSite>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		// Duplicates are not merged: two cxn children give two entries even when their content is
		// equal.
		if ("cxn".equals(localName))
		{
			CT_ConnectionSite tmp = new CT_ConnectionSite();
			this.cxn.add(tmp);
			return tmp;
		}

		throw new RuntimeException("Element 'CT_ConnectionSiteList' sholdn't have child element '" + localName + "'!");
	}
}
