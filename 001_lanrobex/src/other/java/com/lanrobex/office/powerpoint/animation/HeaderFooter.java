/*
 * Reads four on/off flags for slide number, header, footer and date, each defaulting to true, plus
 * an optional modifiable extension list child. A flag changes only when its attribute is present.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class HeaderFooter extends ElementHandler {
	@Override
	public final void readAttributes(Attributes atts) {
		String curAttr;
		curAttr = atts.getValue("sldNum");
		if (curAttr != null) {
			// Same rule for all four flags: "true" in any case or "1" gives true, anything else
			// false, so sldNum="0" turns the slide number off.
			sldNum = (Boolean.parseBoolean(curAttr))||("1".equals(curAttr));
		}
		curAttr = atts.getValue("hdr");
		if (curAttr != null) {
			hdr = (Boolean.parseBoolean(curAttr))||("1".equals(curAttr));
		}
		curAttr = atts.getValue("ftr");
		if (curAttr != null) {
			ftr = (Boolean.parseBoolean(curAttr))||("1".equals(curAttr));
		}
		curAttr = atts.getValue("dt");
		if (curAttr != null) {
			dt = (Boolean.parseBoolean(curAttr))||("1".equals(curAttr));
		}
	}

	@Override
	public final ElementHandler readChild(final String NodeName) {
		// A repeated extLst replaces the earlier list rather than merging with it.
		if ("extLst".equals(NodeName)) {
			extLst = new ExtensionListModify();
			return extLst;
		}
		throw new RuntimeException(
				"Element 'CT_HeaderFooter' sholdn't have child element '"
						+ NodeName + "'!");
	}

	public boolean sldNum;
	public boolean hdr;
	public boolean ftr;
	public boolean dt;
	public ExtensionListModify extLst;
	public HeaderFooter(){
		this.sldNum = true;
		this.hdr = true;
		this.ftr = true;
		this.dt = true;
	}
}
