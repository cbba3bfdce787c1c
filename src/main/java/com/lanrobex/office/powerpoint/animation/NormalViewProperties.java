/*
 * Reads normal-view layout settings from attributes: two boolean flags, the states of the vertical
 * and horizontal bars, and a single-view preference. It then accepts the restoredLeft and
 * restoredTop children, which share the NormalViewPortion handler type, plus an optional extension
 * list.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class NormalViewProperties extends XmlElementHandler {
	public boolean showOutlineIcons = true;
	public boolean snapVertSplitter = false;
	public String vertBarState = "restored";
	public String horzBarState = "restored";
	public boolean preferSingleView = false;

	public NormalViewPortion restoredLeft;
	public NormalViewPortion restoredTop;

	public ExtensionList extensionList;

	@Override
	public final void applyAttributes(Attributes atts) {
		// boolean attributes
		String value = null;
		// Flags accept "true" in any letter case or "1"; every other present value sets false, and
		// missing ones keep the defaults above.
		if ((value = atts.getValue("showOutlineIcons")) != null) {
			showOutlineIcons = Boolean.parseBoolean(value) || "1".equals(value);
		}
		if ((value = atts.getValue("snapVertSplitter")) != null) {
			snapVertSplitter = Boolean.parseBoolean(value) || "1".equals(value);
		}

		// string attributes
		if ((value = atts.getValue("vertBarState")) != null) {
			// Bar states are kept as raw strings with "restored" as the fallback; no value is
			// validated.
			vertBarState = new String(value);
		}
		if ((value = atts.getValue("horzBarState")) != null) {
			horzBarState = new String(value);
		}

		// boolean attributes
		if ((value = atts.getValue("preferSingleView")) != null) {
			preferSingleView = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		// Both portions use one handler type, so only the field chosen by the element name tells
		// them apart afterwards.
		if ("restoredLeft".equals(qName)) {
			restoredLeft = new NormalViewPortion();
			return restoredLeft;
		}
		if ("restoredTop".equals(qName)) {
			restoredTop = new NormalViewPortion();
			return restoredTop;
		}
		if ("extLst".equals(qName)) {
			extensionList = new ExtensionList();
			return extensionList;
		}
	
		throw new RuntimeException(
				"Element 'CT_NormalViewProperties' sholdn't have child element '"
						+ qName + "'!");
	}

}
