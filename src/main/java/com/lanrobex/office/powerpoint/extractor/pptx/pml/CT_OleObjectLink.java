/*
 * Has the same shape as the embedded object record but for a linked one: one boolean attribute,
 * updateAutomatic, defaults to false, and extLst is the only child it accepts.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OleObjectLink extends ElementRecord {
	
	/**
	 * updateAutomatic
	 */
	public boolean updateAutomatic = false;
	

	

	public CT_ExtensionList  extLst;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {

		// updateAutomatic
		String tmp_updateAutomatic = null;
		tmp_updateAutomatic = attrs.getValue("updateAutomatic");
		if(tmp_updateAutomatic != null ){
			// Both "true" in any letter case and "1" give true; "0", "false" or any other text
			// give false, so an odd value is read as false rather than rejected.
			this.updateAutomatic = Boolean.parseBoolean(tmp_updateAutomatic)||"1".equals(tmp_updateAutomatic);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
	
		if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
	
		throw new RuntimeException(
				"Element 'CT_OleObjectLink' sholdn't have child element '"
						+ localName + "'!");
	}

}
