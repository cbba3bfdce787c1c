/*
 * Reads notes text view settings, which carry no attributes. childElement creates a
 * CommonViewProperties handler for cViewPr and an ExtensionList handler for extLst, storing each
 * in a field.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * Notes Text View Properties
 * 
 */
public final class NotesTextViewProperties extends ElementHandler {
	/* 0 */
	public CommonViewProperties viewProperties;
	/* 1 */
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler childElement(String localName) {
		if ("cViewPr".equals(localName)) {
			viewProperties = new CommonViewProperties();
			return viewProperties;
		} else {
			if ("extLst".equals(localName)) {
				extensionList = new ExtensionList();
				return extensionList;
			} else {
				// Other child names throw a RuntimeException whose message includes the name.
				throw new RuntimeException(
						"Element 'CT_NotesTextViewProperties' sholdn't have child element '"
								+ localName + "'!");
			}
		}
	}

}
