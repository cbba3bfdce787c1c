/*
 * Reads the dir attribute of a transition element, keeping "horz" when it is absent, and allows no
 * child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OrientationTransition extends ElementRecord {
	
	/**
	 * dir
	 */
	public String dir = "horz";
	

	



	@Override
	public void setAttributes(Attributes attrs) throws SAXException {

		// dir
		String tmp_dir = null;
		tmp_dir = attrs.getValue("dir");
		if(tmp_dir != null ){
			// The value is copied as given, with no check against a set of allowed directions, so
			// unexpected text is stored unchanged.
			this.dir = new String(tmp_dir);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
	
		throw new RuntimeException(
				"Element 'CT_OrientationTransition' sholdn't have child element '"
						+ localName + "'!");
	}

}
