/*
 * Gathers layout id entries. Each sldLayoutId child gets a new entry record that is appended to
 * sldLayoutId in document order and returned for that child, and attributes on the list element
 * are ignored.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SlideLayoutIdList extends ElementRecord {

	public List<CT_SlideLayoutIdListEntry> sldLayoutId= new ArrayList<CT_SlideLayoutIdListEntry>();
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("sldLayoutId".equals(localName)) {
			CT_SlideLayoutIdListEntry tmp= new CT_SlideLayoutIdListEntry();
			sldLayoutId.add(tmp);
			return tmp;
		} else {
			// Other child names throw a RuntimeException.
			throw new RuntimeException("Element 'CT_SlideLayoutIdList' sholdn't have child element '" + localName + "'!");
		}
	}

}
