/*
 * Reads notes view settings without attributes. cSldViewPr yields a CommonSlideViewProperties
 * handler and extLst yields an ExtensionList handler; each is stored in its field and returned.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * Notes View Properties
 * 
 */
public final class NotesViewProperties extends ElementHandler {
	/* 0 */
	public CommonSlideViewProperties slideViewProperties;
	/* 1 */
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler childElement(String localName) {
		if ("cSldViewPr".equals(localName)) {
			slideViewProperties = new CommonSlideViewProperties();
			return slideViewProperties;
		} else {
			if ("extLst".equals(localName)) {
				extensionList = new ExtensionList();
				return extensionList;
			} else {
				// Any name besides cSldViewPr and extLst throws, and a repeated known name
				// replaces the earlier handler.
				throw new RuntimeException(
						"Element 'CT_NotesViewProperties' sholdn't have child element '"
								+ localName + "'!");
			}
		}
	}

}
