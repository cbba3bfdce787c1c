/*
 * Reads the group-locking flags from an element's attributes into seven public booleans and
 * accepts one optional extension-list child. Flags default to false and change only when their
 * attribute is present. Any child other than the extension list aborts parsing with an unchecked
 * exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GroupLocking extends ElementRecord {
	public boolean		noGrp = false;
	public boolean 		noUngrp = false;
	public boolean 		noSelect = false;
	public boolean 		noRot = false;
	public boolean 		noChangeAspect = false;
	public boolean 		noMove = false;
	public boolean 		noResize = false;
	public CT_OfficeArtExtensionList	extLst;


	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		// Each flag is read the same way: an absent attribute leaves the default false, and a
		// present one becomes true for "true" in any letter case or for "1". For example,
		// noMove="TRUE" gives true, noMove="1" gives true, and noMove="0" or noMove="yes" gives
		// false.
		String res = null;
		res = attrs.getValue("noGrp");
		if (res != null) noGrp = Boolean.parseBoolean(res) || "1".equals(res);
		res = attrs.getValue("noUngrp");
		if (res != null) noUngrp = Boolean.parseBoolean(res) || "1".equals(res);
		res = attrs.getValue("noSelect");
		if (res != null) noSelect = Boolean.parseBoolean(res) || "1".equals(res);
		res = attrs.getValue("noRot");
		if (res != null) noRot = Boolean.parseBoolean(res) || "1".equals(res);
		res = attrs.getValue("noChangeAspect");
		if (res != null) noChangeAspect = Boolean.parseBoolean(res) || "1".equals(res);
		res = attrs.getValue("noMove");
		if (res != null) noMove = Boolean.parseBoolean(res) || "1".equals(res);
		res = attrs.getValue("noResize");
		if (res != null) noResize = Boolean.parseBoolean(res) || "1".equals(res);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		// A second extLst child replaces the first record in the field, so only the last one is
		// kept.
		if ("extLst".equals(qName)) {
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		}	
		throw new RuntimeException("Element 'CT_GroupLocking' sholdn't have child element '" 
				+ qName + "'!"); 
	}

}
