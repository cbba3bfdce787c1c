/*
 * Reads outline view settings, which have no attributes. childElement maps cViewPr, sldLst and
 * extLst to new CommonViewProperties, OutlineSlideList and ExtensionList handlers, and stores each
 * one.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * Outline View Properties
 * 
 */
public final class OutlineViewProperties extends ElementHandler {
	/* 0 */
	public CommonViewProperties viewProperties;
	/* 1 */
	public OutlineSlideList slideList;
	/* 2 */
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
			if ("sldLst".equals(localName)) {
				// A new slide list handler is created for each sldLst element, so a second sldLst
				// replaces the first and does not merge entries.
				slideList = new OutlineSlideList();
				return slideList;
			} else {
				if ("extLst".equals(localName)) {
					extensionList = new ExtensionList();
					return extensionList;
				} else {
					throw new RuntimeException(
							"Element 'CT_OutlineViewProperties' sholdn't have child element '"
									+ localName + "'!");
				}
			}
		}
	}

}
