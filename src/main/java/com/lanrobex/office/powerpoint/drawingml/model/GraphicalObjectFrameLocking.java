/*
 * Parses the locking attributes of a graphic frame. There are six optional flags, each false until
 * the attribute says otherwise, and extLst is the only child allowed.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class GraphicalObjectFrameLocking extends ElementHandler {

	public boolean noGrp = false;

	public boolean noDrilldown = false;

	public boolean noSelect = false;

	public boolean noChangeAspect = false;

	public boolean noMove = false;

	public boolean noResize = false;

	public ExtensionList2 extLst;

	@Override
	public final void readAttributes(Attributes attributes) {
		String value;
		// Every flag follows the same rule: an absent attribute leaves false; any case of "true",
		// or "1", sets true; anything else sets false. For example, noMove="1" gives true and
		// noResize="on" gives false.
		value = attributes.getValue("noGrp");
		if (value != null) {
			this.noGrp = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noDrilldown");
		if (value != null) {
			this.noDrilldown = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noSelect");
		if (value != null) {
			this.noSelect = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noChangeAspect");
		if (value != null) {
			// The expression is split across lines only because of its length. The rule matches
			// the other flags.
			this.noChangeAspect = Boolean.parseBoolean(value)
					|| "1".equals(value);
		}
		value = attributes.getValue("noMove");
		if (value != null) {
			this.noMove = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noResize");
		if (value != null) {
			this.noResize = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		// Any child other than extLst throws, so locking elements carry no further structure.
		if ("extLst".equals(uri)) {
			this.extLst = new ExtensionList2();
			return this.extLst;
		}
		throw new RuntimeException(
				"Element 'CT_GraphicalObjectFrameLocking' sholdn't have child element '"
						+ uri + "'!");
	}

}
