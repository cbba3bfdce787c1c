/*
 * Placeholder settings: setAttributes fills three strings (type, orient, sz), a numeric idx and
 * the hasCustomPrompt flag, and each keeps its default when its attribute is absent. extLst is the
 * only child allowed.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Placeholder extends ElementRecord {
	
	/**
	 * type
	 */
	public String type = "obj";
	
	/**
	 * orient
	 */
	public String orient = "horz";
	
	/**
	 * sz
	 */
	public String sz = "full";
	
	/**
	 * idx
	 */
	public long idx = 0;
	
	/**
	 * hasCustomPrompt
	 */
	public boolean hasCustomPrompt = false;
	

	

	/**
	 * Uses the CT_ExtensionListModify type, as CT_Picture does, not CT_ExtensionList.
	 */
	public CT_ExtensionListModify  extLst;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {

		// type
		String tmp_type = null;
		tmp_type = attrs.getValue("type");
		if(tmp_type != null ){
			this.type = new String(tmp_type);
		}
		
		// orient
		String tmp_orient = null;
		tmp_orient = attrs.getValue("orient");
		if(tmp_orient != null ){
			this.orient = new String(tmp_orient);
		}
		
		// sz
		String tmp_sz = null;
		tmp_sz = attrs.getValue("sz");
		if(tmp_sz != null ){
			this.sz = new String(tmp_sz);
		}
		
		// idx
		String tmp_idx = null;
		tmp_idx = attrs.getValue("idx");
		if(tmp_idx != null ){
			// Long.parseLong accepts only a plain decimal number, so "3" gives 3, while "3.0", "
			// 3" or an empty value throws NumberFormatException out of setAttributes.
			this.idx = Long.parseLong(tmp_idx);
		}
		
		// hasCustomPrompt
		String tmp_hasCustomPrompt = null;
		tmp_hasCustomPrompt = attrs.getValue("hasCustomPrompt");
		if(tmp_hasCustomPrompt != null ){
			// As elsewhere, "1" or "true" in any case sets the flag; any other text leaves it
			// false.
			this.hasCustomPrompt = Boolean.parseBoolean(tmp_hasCustomPrompt)||"1".equals(tmp_hasCustomPrompt);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
	
		if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionListModify();
			return extLst;
		}
	
		throw new RuntimeException(
				"Element 'CT_Placeholder' sholdn't have child element '"
						+ localName + "'!");
	}

}
