/*
 * Holds the settings of an embedded OLE object element. setAttributes copies the optional
 * followColorScheme attribute over its "none" default, and getHandlerWithSetMember accepts only an
 * extLst child, storing a fresh extension list record and returning it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OleObjectEmbed extends ElementRecord {
	
	/**
	 * followColorScheme
	 */
	public String followColorScheme = "none";
	

	

	public CT_ExtensionList  extLst;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {

		// followColorScheme
		String tmp_followColorScheme = null;
		// The lookup uses the unprefixed attribute name; when the attribute is absent, the field
		// keeps "none".
		tmp_followColorScheme = attrs.getValue("followColorScheme");
		if(tmp_followColorScheme != null ){
			this.followColorScheme = new String(tmp_followColorScheme);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
	
		if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
	
		throw new RuntimeException(
				"Element 'CT_OleObjectEmbed' sholdn't have child element '"
						+ localName + "'!");
	}

}
