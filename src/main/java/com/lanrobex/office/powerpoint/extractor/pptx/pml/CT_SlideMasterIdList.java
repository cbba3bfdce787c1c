/*
 * Gathers master id entries. Each sldMasterId child gets a new entry record that is appended to
 * sldMasterId in document order and returned for that child, and attributes on the list element
 * are ignored.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SlideMasterIdList extends ElementRecord {

	public List<CT_SlideMasterIdListEntry> sldMasterId= new ArrayList<CT_SlideMasterIdListEntry>();
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("sldMasterId".equals(localName)) {
			CT_SlideMasterIdListEntry tmp= new CT_SlideMasterIdListEntry();
			sldMasterId.add(tmp);
			return tmp;
		} else {
			// Other child names throw a RuntimeException.
			throw new RuntimeException("Element 'CT_SlideMasterIdList' sholdn't have child element '" + localName + "'!");
		}
	}

}
