/*
 * Parses slide view properties: the common view properties child and the extension list child each
 * go to their own field. No attributes are read, and any other child raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideViewProperties extends ElementHandler {

	public ExtensionList extensionList;
	public CommonSlideViewProperties commonViewProperties;

	@Override
	public final void readAttributes(Attributes attrs) {
		
	}

	@Override
	public final ElementHandler childElement(String localName) {
		ElementHandler ret = null;
		// A second child of the same name replaces the first object, and a child that is absent
		// leaves its field null.
		if ("cSldViewPr".equals(localName)) {
			this.commonViewProperties = new CommonSlideViewProperties();
			ret = this.commonViewProperties;
		} else if ("extLst".equals(localName)) {
			this.extensionList = new ExtensionList();
			ret = this.extensionList;
		} else {
			throw new RuntimeException(new StringBuilder(
					"Element 'CT_SlideViewProperties' sholdn't have child element '")
					.append(localName).append("'!").toString());
		}
		return ret;
	}

}
