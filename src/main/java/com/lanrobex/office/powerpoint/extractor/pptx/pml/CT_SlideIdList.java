/*
 * Gathers the slide id entries of a list element. Each sldId child gets a new entry record that is
 * appended to sldId in document order and returned, and the list element's own attributes are
 * ignored.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SlideIdList extends ElementRecord {

	public List<CT_SlideIdListEntry> sldId= new ArrayList<CT_SlideIdListEntry>();
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("sldId".equals(localName)) {
			CT_SlideIdListEntry tmp= new CT_SlideIdListEntry();
			sldId.add(tmp);
			return tmp;
		} else {
			// Any other child name throws a RuntimeException.
			throw new RuntimeException("Element 'CT_SlideIdList' sholdn't have child element '" + localName + "'!");
		}
	}

}
