/*
 * Captures normal-view settings. Five attributes overwrite field defaults only when they are
 * present. Three child names map to freshly created handlers, which are stored in fields and
 * returned to the caller. A child name seen twice replaces the earlier handler, so only the last
 * one is kept.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * Normal View Properties
 * 
 */
public final class NormalViewProperties extends ElementHandler {
	/* 0 */
	public boolean showOutlineIcons = true;
	/* 1 */
	public boolean snapVertSplitter = false;
	/* 2 */
	public String vertBarState = "restored";
	/* 3 */
	public String horzBarState = "restored";
	/* 4 */
	public boolean preferSingleView = false;
	/* 5 */
	public NormalViewPortion restoredLeft;
	/* 6 */
	public NormalViewPortion restoredTop;
	/* 7 */
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		String attr_showOutlineIcons = attrs.getValue("showOutlineIcons");
		if (attr_showOutlineIcons != null) {
			// Flags accept "1" or any casing of "true" as true. Every other present value, such as
			// "0" or "yes", becomes false, so an attribute can turn off a flag whose default is
			// true.
			this.showOutlineIcons = (Boolean
					.parseBoolean(attr_showOutlineIcons) || attr_showOutlineIcons
					.equals("1") == true);
		}
		String attr_snapVertSplitter = attrs.getValue("snapVertSplitter");
		if (attr_snapVertSplitter != null) {
			this.snapVertSplitter = (Boolean
					.parseBoolean(attr_snapVertSplitter) || attr_snapVertSplitter
					.equals("1") == true);
		}
		String attr_vertBarState = attrs.getValue("vertBarState");
		if (attr_vertBarState != null) {
			// Bar states are stored as given, with no check against a set of allowed values.
			this.vertBarState = new String(attr_vertBarState);
		}
		String attr_horzBarState = attrs.getValue("horzBarState");
		if (attr_horzBarState != null) {
			this.horzBarState = new String(attr_horzBarState);
		}
		String attr_preferSingleView = attrs.getValue("preferSingleView");
		if (attr_preferSingleView != null) {
			this.preferSingleView = (Boolean
					.parseBoolean(attr_preferSingleView) || attr_preferSingleView
					.equals("1") == true);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		if ("restoredLeft".equals(localName)) {
			restoredLeft = new NormalViewPortion();
			return restoredLeft;
		} else {
			if ("restoredTop".equals(localName)) {
				restoredTop = new NormalViewPortion();
				return restoredTop;
			} else {
				if ("extLst".equals(localName)) {
					extensionList = new ExtensionList();
					return extensionList;
				} else {
					// Unknown children raise an unchecked exception whose message includes the
					// offending local name.
					throw new RuntimeException(
							"Element 'CT_NormalViewProperties' sholdn't have child element '"
									+ localName + "'!");
				}
			}
		}
	}

}
