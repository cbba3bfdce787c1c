/*
 * Parses slide sorter view settings: the showFormatting flag, true unless the attribute says
 * otherwise, plus optional common view properties and an extension list created by createChild.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class SlideSorterViewProperties extends XmlElementHandler {

	@Override
	public final XmlElementHandler createChild(String name) {
		if ("cViewPr".equals(name)) {
			viewProperties = new CommonViewProperties();
			return viewProperties;
		}
		else if ("extLst".equals(name)) {
			extensions = new ExtensionList();
			return extensions;
		}
		throw new RuntimeException("Element 'CT_SlideSorterViewProperties' sholdn't have child element '" + name + "'!");
	}

	@Override
	public final void readAttributes(Attributes attr) {
		String v;
		// Once the attribute is present, only "true" in any case or "1" keep it true; "0" or
		// "false" turn it off.
		if ((v = attr.getValue("showFormatting")) != null) {
			showFormatting = Boolean.parseBoolean(v) || "1".equals(v);
		}
	}

	public boolean showFormatting = true;
	public CommonViewProperties viewProperties;
	public ExtensionList extensions;
}
