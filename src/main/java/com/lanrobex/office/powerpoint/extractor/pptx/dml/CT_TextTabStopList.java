/*
 * Collects each "tab" child as its own CT_TextTabStop in document order, so repeated tabs
 * accumulate rather than replace one another; any other child name is rejected with a
 * RuntimeException and attributes are ignored.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextTabStopList extends ElementRecord {

	public List<CT_TextTabStop> tab = new ArrayList<CT_TextTabStop>();

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("tab".equals(name)) {
			CT_TextTabStop tmp;
			tmp = new CT_TextTabStop();
			// The record goes into the list before it is returned, so anything later set on the
			// returned object is seen through the list.
			tab.add(tmp);
			return tmp;
		}
		throw new RuntimeException("Element 'CT_TextTabStopList' sholdn't have child element '" + name + "'!");
	}

}
