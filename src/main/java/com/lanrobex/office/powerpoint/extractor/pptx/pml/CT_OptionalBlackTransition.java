/*
 * Reads the single thruBlk flag of a transition element, defaulting to false, and rejects every
 * child element because getHandlerWithSetMember has no accepted names.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OptionalBlackTransition extends ElementRecord {
	
	/**
	 * thruBlk
	 */
	public boolean thruBlk = false;
	

	



	@Override
	public void setAttributes(Attributes attrs) throws SAXException {

		// thruBlk
		String tmp_thruBlk = null;
		tmp_thruBlk = attrs.getValue("thruBlk");
		if(tmp_thruBlk != null ){
			this.thruBlk = Boolean.parseBoolean(tmp_thruBlk)||"1".equals(tmp_thruBlk);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
	
		// Any child name reaches this throw, an unchecked exception that propagates out of the
		// call.
		throw new RuntimeException(
				"Element 'CT_OptionalBlackTransition' sholdn't have child element '"
						+ localName + "'!");
	}

}
