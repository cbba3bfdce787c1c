/*
 * Reads print settings. prnWhat and clrMode are stored as strings. Three flags default to false
 * and are set only by "1" or a case-insensitive "true". An optional extLst child is kept in
 * extensionList.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * Printing Properties
 * 
 */
public final class PrintProperties extends ElementHandler {
	/* 0 */
	public String printWhat = "slides";
	/* 1 */
	public String colorMode = "clr";
	/* 2 */
	public boolean hiddenSlides = false;
	/* 3 */
	public boolean scaleToFitPaper = false;
	/* 4 */
	public boolean frameSlides = false;
	/* 5 */
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		String attr_printWhat = attrs.getValue("prnWhat");
		if (attr_printWhat != null) {
			// The attribute names are shorter than the field names. Values are copied without
			// checking them against any allowed options.
			this.printWhat = new String(attr_printWhat);
		}
		String attr_colorMode = attrs.getValue("clrMode");
		if (attr_colorMode != null) {
			this.colorMode = new String(attr_colorMode);
		}
		String attr_hiddenSlides = attrs.getValue("hiddenSlides");
		if (attr_hiddenSlides != null) {
			// For example, hiddenSlides="True" gives true, while hiddenSlides="0" or "yes" gives
			// false.
			this.hiddenSlides = (Boolean.parseBoolean(attr_hiddenSlides) || attr_hiddenSlides
					.equals("1") == true);
		}
		String attr_scaleToFitPaper = attrs.getValue("scaleToFitPaper");
		if (attr_scaleToFitPaper != null) {
			this.scaleToFitPaper = (Boolean.parseBoolean(attr_scaleToFitPaper) || attr_scaleToFitPaper
					.equals("1") == true);
		}
		String attr_frameSlides = attrs.getValue("frameSlides");
		if (attr_frameSlides != null) {
			this.frameSlides = (Boolean.parseBoolean(attr_frameSlides) || attr_frameSlides
					.equals("1") == true);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		if ("extLst".equals(localName)) {
			extensionList = new ExtensionList();
			return extensionList;
		} else {
			// Any child other than extLst throws a RuntimeException that names it.
			throw new RuntimeException(
					"Element 'CT_PrintProperties' sholdn't have child element '"
							+ localName + "'!");
		}
	}

}
