/*
 * Reads four display flags, for slide number, header, footer and date/time, each true when its
 * attribute is missing. The only child accepted is extLst, which is handed to an
 * ExtensionListModify handler.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class HeaderFooter extends XmlElementHandler {
	public boolean showSlideNumber = true;
	public boolean showHeader = true;
	public boolean showFooter = true;
	public boolean showDateTime = true;
	public ExtensionListModify extensionList;

	@Override
	public final void applyAttributes(Attributes atts) {
		// boolean attributes
		String value = null;
		// Because the defaults are true, only a present attribute can turn a flag off: sldNum="0"
		// gives false, while no sldNum leaves it true.
		if ((value = atts.getValue("sldNum")) != null) {
			showSlideNumber = Boolean.parseBoolean(value) || "1".equals(value);
		}
		if ((value = atts.getValue("hdr")) != null) {
			showHeader = Boolean.parseBoolean(value) || "1".equals(value);
		}
		if ((value = atts.getValue("ftr")) != null) {
			showFooter = Boolean.parseBoolean(value) || "1".equals(value);
		}
		if ((value = atts.getValue("dt")) != null) {
			showDateTime = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("extLst".equals(qName)) {
			extensionList = new ExtensionListModify();
			return extensionList;
		}

		throw new RuntimeException(
				"Element 'CT_HeaderFooter' sholdn't have child element '"
						+ qName + "'!");
	}

}
