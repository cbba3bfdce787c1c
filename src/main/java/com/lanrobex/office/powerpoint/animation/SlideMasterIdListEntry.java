/*
 * Parses one entry of a slide master id list: a numeric id, a relationship id from the
 * relationships namespace and an optional extension list.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class SlideMasterIdListEntry extends XmlElementHandler {

	@Override
	public final XmlElementHandler createChild(String name) {
		if ("extLst".equals(name)) {
			extensions = new ExtensionList();
			return extensions;
		}
		throw new RuntimeException("Element 'CT_SlideMasterIdListEntry' sholdn't have child element '" + name + "'!");
	}

	@Override
	public final void readAttributes(Attributes attr) {
		String v;
		if ((v = attr.getValue("id")) != null) {
			slideId = Long.parseLong(v);
		}
		// The namespaced relationship id is read without a null check, so an entry lacking it
		// makes new String(null) throw NullPointerException. A missing plain id only leaves
		// slideId at 0.
		relationshipId = new String(attr.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id"));
	}

	public long slideId;
	public String relationshipId;
	public ExtensionList extensions;
}
