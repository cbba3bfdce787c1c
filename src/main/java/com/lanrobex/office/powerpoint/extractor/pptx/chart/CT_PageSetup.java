/*
 * Reads up to nine optional page-setup attributes of a leaf element. The initializer fills
 * defaults first, and setAttributes overwrites only the attributes that are present. An element
 * with no attributes therefore keeps paper size 1, first page number 1, orientation "default", all
 * three flags false, 600 by 600 dpi and one copy.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PageSetup extends ElementRecord {

	public long paperSize;
	public long firstPageNumber;
	public String orientation;
	public boolean blackAndWhite;
	public boolean draft;
	public boolean useFirstPageNumber;
	public int horizontalDpi;
	public int verticalDpi;
	public long copies;

	{
		paperSize = 1;
		firstPageNumber = 1;
		orientation = "default";
		blackAndWhite = false;
		draft = false;
		useFirstPageNumber = false;
		horizontalDpi = 600;
		verticalDpi = 600;
		copies = 1;
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String str;

		str = attr.getValue("", "paperSize");
		if (str != null) {
			paperSize = Long.parseLong(str);
		}
		str = attr.getValue("", "firstPageNumber");
		if (str != null) {
			firstPageNumber = Long.parseLong(str);
		}
		str = attr.getValue("", "orientation");
		if (str != null) {
			orientation = new String(str);
		}
		str = attr.getValue("", "blackAndWhite");
		if (str != null) {
			// The flags follow one rule: "1" or a case-insensitive "true" sets true, while "0",
			// "false" and any other text set false.
			blackAndWhite = Boolean.parseBoolean(str) || "1".equals(str);
		}
		str = attr.getValue("", "draft");
		if (str != null) {
			draft = Boolean.parseBoolean(str) || "1".equals(str);
		}
		str = attr.getValue("", "useFirstPageNumber");
		if (str != null) {
			useFirstPageNumber = Boolean.parseBoolean(str) || "1".equals(str);
		}
		str = attr.getValue("", "horizontalDpi");
		if (str != null) {
			// The dpi values are ints and the other numbers are longs; text out of the chosen
			// range, such as "3000000000" for horizontalDpi, throws NumberFormatException.
			horizontalDpi = Integer.parseInt(str);
		}
		str = attr.getValue("", "verticalDpi");
		if (str != null) {
			verticalDpi = Integer.parseInt(str);
		}
		str = attr.getValue("", "copies");
		if (str != null) {
			copies = Long.parseLong(str);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_PageSetup' sholdn't have child element '" + name + "'!");
	}
}
