/*
 * Container record with no attributes of its own: getHandlerWithSetMember creates a record for
 * each of its three allowed children, cViewPr, sldLst and extLst, stores it in the matching field
 * and returns it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OutlineViewProperties extends ElementRecord {
	
	


	public CT_CommonViewProperties  cViewPr;
	public CT_OutlineViewSlideList  sldLst;
	public CT_ExtensionList  extLst;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {

		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
	
		// Each branch builds a new object, so if a child name repeats, the later element replaces
		// the earlier one in the field.
		if ("cViewPr".equals(localName)) {
			cViewPr = new CT_CommonViewProperties();
			return cViewPr;
		}
	
		if ("sldLst".equals(localName)) {
			sldLst = new CT_OutlineViewSlideList();
			return sldLst;
		}
	
		if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
	
		throw new RuntimeException(
				"Element 'CT_OutlineViewProperties' sholdn't have child element '"
						+ localName + "'!");
	}

}
