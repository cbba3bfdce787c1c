/*
 * Gathers each ds child into the ds list as a new CT_DashStop, in the order
 * getHandlerWithSetMember is called.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DashStopList extends ElementRecord {
	public List<CT_DashStop> ds = new ArrayList<CT_DashStop>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		// Any name other than "ds", including one with different letter case, throws a
		// RuntimeException.
		if ("ds".equals(localName))
		{
			CT_DashStop tmp = new CT_DashStop();
			this.ds.add(tmp);
			return tmp;
		}

		throw new RuntimeException("Element 'CT_DashStopList' sholdn't have child element '" + localName + "'!");
	}
}
