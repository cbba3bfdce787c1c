/*
 * Holds a tags relationship id, read from the id attribute in the office relationships namespace.
 * Any child element throws.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class TagsData extends XmlElementHandler {
	/**
	 * <b>a.k.a.:</b> r:id<br>
	 */
	public String relationId;
	
	@Override
	public final void applyAttributes(Attributes attrs) {
		String relationId_str = null;
		/**
		 * <b>a.k.a.:</b> r:id<br>
		 */
		relationId_str = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		{
			// A missing attribute makes the String constructor throw a NullPointerException,
			// because no null check precedes it.
			relationId = new String(relationId_str);
		}
	}
	
	@Override
	public final XmlElementHandler openChild(String uri) {
		throw new RuntimeException("Element 'CT_TagsData' sholdn't have child element '" + uri + "'!");
	}
}
