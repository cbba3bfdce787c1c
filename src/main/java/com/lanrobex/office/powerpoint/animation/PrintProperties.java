/*
 * Parses a print-properties element: three boolean flags and two string settings from its
 * attributes, plus an optional extension list as its only allowed child.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class PrintProperties extends XmlElementHandler {

	@Override
	public final XmlElementHandler createChild(String name) {
		if ("extLst".equals(name)) {
			extensions = new ExtensionList();
			return extensions;
		}
		throw new RuntimeException("Element 'CT_PrintProperties' sholdn't have child element '" + name + "'!");
	}

	@Override
	public final void readAttributes(Attributes attr) {
		String v;
		if ((v = attr.getValue("prnWhat")) != null) {
			// new String(v) stores a separate String object holding the attribute text. When the
			// attribute is absent the "slides" default remains.
			printWhat = new String(v);
		}
		if ((v = attr.getValue("clrMode")) != null) {
			colorMode = new String(v);
		}
		// Booleans accept "true" in any case or "1"; any other text yields false.
		if ((v = attr.getValue("hiddenSlides")) != null) {
			hiddenSlides = Boolean.parseBoolean(v) || "1".equals(v);
		}
		if ((v = attr.getValue("scaleToFitPaper")) != null) {
			scaleToFitPaper = Boolean.parseBoolean(v) || "1".equals(v);
		}
		if ((v = attr.getValue("frameSlides")) != null) {
			frameSlides = Boolean.parseBoolean(v) || "1".equals(v);
		}
	}

	public String printWhat = "slides";
	public String colorMode = "clr";
	public boolean hiddenSlides = false;
	public boolean scaleToFitPaper = false;
	public boolean frameSlides = false;
	public ExtensionList extensions;
}
