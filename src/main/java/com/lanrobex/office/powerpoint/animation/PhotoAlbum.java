/*
 * Reads photo album settings: black-and-white and caption flags, which default to false, and
 * layout and frame names, which default to "fitToSlide" and "frameStyle1". The only child allowed
 * is extLst, which is handed to an ExtensionList handler.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class PhotoAlbum extends XmlElementHandler {
	// 属性
	public boolean blackWhite = false;
	public boolean showCaptions = false;
	public String layout = "fitToSlide";
	public String frame = "frameStyle1";

	// 子节点
	public ExtensionList extensionList;

	@Override
	public final void applyAttributes(Attributes atts) {
		// boolean attributes
		String value = null;
		if ((value = atts.getValue("bw")) != null) {
			blackWhite = Boolean.parseBoolean(value) || "1".equals(value);
		}
		if ((value = atts.getValue("showCaptions")) != null) {
			showCaptions = Boolean.parseBoolean(value) || "1".equals(value);
		}

		// string attributes
		if ((value = atts.getValue("layout")) != null) {
			// Layout and frame are copied as text, without checking them against any set of names.
			layout = new String(value);
		}
		if ((value = atts.getValue("frame")) != null) {
			frame = new String(value);
		}
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("extLst".equals(qName)) {
			extensionList = new ExtensionList();
			return extensionList;
		}
		throw new RuntimeException("Element 'CT_PhotoAlbum' sholdn't have child element '" 
				+ qName + "'!");
	}

}
