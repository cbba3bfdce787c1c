/*
 * Collects the ext children of an extension list that also carries a mod flag. Each ext becomes an
 * Extension handler appended to extensions in the order it appears, and any other child name
 * aborts the parse.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ExtensionListModify extends XmlElementHandler {
	// 属性
	public boolean modified = false;

	// 子节点
	public List extensions = new ArrayList();

	@Override
	public final void applyAttributes(Attributes atts) {
		// string attributes
		String value = null;
		if ((value = atts.getValue("mod")) != null) {
			// "1", or "true" in any letter case, sets the flag; any other value leaves it false.
			modified = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("ext".equals(qName)) {
			Extension ext = new Extension();
			extensions.add(ext);
			return ext;
		}
		throw new RuntimeException(
				"Element 'CT_ExtensionListModify' sholdn't have child element '"
						+ qName + "'!");
	}

}
