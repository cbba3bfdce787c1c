/*
 * Builds the handout master model from four possible children: common slide data, a color mapping,
 * header and footer settings and a modifiable extension list. Its attributes are ignored; any
 * other child throws.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.ColorMapping;

import org.xml.sax.Attributes;

public final class HandoutMaster extends ElementHandler {
	@Override
	public final void readAttributes(Attributes atts) {
	}

	@Override
	public final ElementHandler readChild(final String NodeName) {
		if ("cSld".equals(NodeName)) {
			cSld = new CommonSlideData();
			return cSld;
		}
		if ("clrMap".equals(NodeName)) {
			clrMap = new ColorMapping();
			return clrMap;
		}
		// Without an hf child this field stays null rather than holding a HeaderFooter with its
		// all-true defaults.
		if ("hf".equals(NodeName)) {
			hf = new HeaderFooter();
			return hf;
		}
		if ("extLst".equals(NodeName)) {
			extLst = new ExtensionListModify();
			return extLst;
		}
		throw new RuntimeException(
				"Element 'CT_HandoutMaster' sholdn't have child element '"
						+ NodeName + "'!");
	}

	public CommonSlideData cSld;
	public ColorMapping clrMap;
	public HeaderFooter hf;
	public ExtensionListModify extLst;
}
