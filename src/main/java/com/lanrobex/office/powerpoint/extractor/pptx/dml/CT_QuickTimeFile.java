/*
 * Captures a QuickTime file element: its link attribute and an optional extLst child. Any other
 * child throws RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_QuickTimeFile extends ElementRecord {
	public String link;
	
	public CT_OfficeArtExtensionList extLst;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String strValue = null;
		
		// link is looked up by namespace URI and local name, so it matches whatever prefix the
		// document binds to the relationships namespace. If the attribute is absent, new
		// String(null) throws NullPointerException.
		strValue = attr.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "link");
		this.link = new String(strValue);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("extLst".equals(name)){
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		}
		else{
			throw new RuntimeException("Element 'CT_QuickTimeFile' sholdn't have child element '" + name + "'!");
		}
	}
}
