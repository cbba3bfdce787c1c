/*
 * Stores a video file element's relationship link id and at most one extension list child; any
 * other child name throws.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_VideoFile</b>.
 * <p>
 * This element specifies the location of a video file.
 * 
 */
public final class VideoFile extends XmlElementHandler {

	// r:link
	public String linkId;

	public ExtensionList extensionList = null; // Extension list with Modification Flag

	@Override
	public void parseAttributes(Attributes attributes) {
		// The namespace-qualified lookup matches link regardless of the prefix used. An absent
		// attribute leads to new String(null), which throws NullPointerException.
		String value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "link");
		linkId = new String(value);
	}

	@Override
	public XmlElementHandler createChild(String name) {
		XmlElementHandler child = null;
		// The handler returned is the same ExtensionList stored in the field. A repeated extLst
		// overwrites the earlier one in the field.
		if ("extLst".equals(name)) {
			child = extensionList = new ExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_VideoFile' sholdn't have child element '" + name + "'!");
		}
		return child;
	}

}
