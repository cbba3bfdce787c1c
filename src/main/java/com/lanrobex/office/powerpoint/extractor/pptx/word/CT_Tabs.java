/*
 * Collects the tab stops of a tabs element as a list, adding a new CT_TabStop for each tab child
 * in arrival order. It reads no attributes and throws RuntimeException on any other child name.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Tabs extends ElementRecord {
	public List<CT_TabStop> tab = new ArrayList<CT_TabStop>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("tab".equals(localName)){
			CT_TabStop tmp = new CT_TabStop();
			tab.add(tmp);
			return tmp;
		}
		else{
			throw new RuntimeException("Element 'CT_Tabs' sholdn't have child element '"
					+ localName + "'!");
		}
	}

}
