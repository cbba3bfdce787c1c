/*
 * Records photo album settings: two flags from bw and showCaptions, and two strings from layout
 * and frame. Each is left at its default when the attribute is missing, and an optional extension
 * list child is kept.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * Photo Album Information
 * 
 */
public final class PhotoAlbum extends ElementHandler {
	/* 0 */
	public boolean blackAndWhite = false;
	/* 1 */
	public boolean showCaptions = false;
	/* 2 */
	public String layout = "fitToSlide";
	/* 3 */
	public String frameStyle = "frameStyle1";
	/* 4 */
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		String attr_blackAndWhite = attrs.getValue("bw");
		if (attr_blackAndWhite != null) {
			// A present value counts as true only for "1" or a case-insensitive "true", so bw="0"
			// or bw="" leaves blackAndWhite false.
			this.blackAndWhite = (Boolean.parseBoolean(attr_blackAndWhite) || attr_blackAndWhite
					.equals("1") == true);
		}
		String attr_showCaptions = attrs.getValue("showCaptions");
		if (attr_showCaptions != null) {
			this.showCaptions = (Boolean.parseBoolean(attr_showCaptions) || attr_showCaptions
					.equals("1") == true);
		}
		String attr_layout = attrs.getValue("layout");
		if (attr_layout != null) {
			this.layout = new String(attr_layout);
		}
		String attr_frameStyle = attrs.getValue("frame");
		if (attr_frameStyle != null) {
			// The frame attribute fills frameStyle; its value is kept without any check.
			this.frameStyle = new String(attr_frameStyle);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		if ("extLst".equals(localName)) {
			extensionList = new ExtensionList();
			return extensionList;
		} else {
			throw new RuntimeException(
					"Element 'CT_PhotoAlbum' sholdn't have child element '"
							+ localName + "'!");
		}
	}

}
