/*
 * Reads one notes master list entry: the relationship id from the r:id attribute, plus an optional
 * extension list child.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * Notes Master Id List Entry
 * 
 */
public final class NotesMasterIdListEntry extends ElementHandler {
	/* 0 */
	public String relationId;
	/* 1 */
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		// The id is looked up by namespace URI and local name, so any prefix bound to that URI
		// works. If the attribute is absent, getValue returns null and the String constructor
		// throws NullPointerException.
		this.relationId = new String(attrs.getValue(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
				"id"));
	}

	@Override
	public final ElementHandler childElement(String localName) {
		if ("extLst".equals(localName)) {
			extensionList = new ExtensionList();
			return extensionList;
		} else {
			throw new RuntimeException(
					"Element 'CT_NotesMasterIdListEntry' sholdn't have child element '"
							+ localName + "'!");
		}
	}

}
