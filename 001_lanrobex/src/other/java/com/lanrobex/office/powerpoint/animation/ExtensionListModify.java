/*
 * Collects the children of an extension list element: the optional mod flag from the attributes
 * and one Extension per ext child, kept in document order. Any other child name aborts reading
 * with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ExtensionListModify extends ElementHandler {
	@Override
	public final void readAttributes(Attributes atts) {
		String curAttr;
		curAttr = atts.getValue("mod");
		if (curAttr != null) {
			// Accepts "true" in any letter case or "1"; any other value, such as "0" or "yes",
			// sets false.
			mod = (Boolean.parseBoolean(curAttr))||("1".equals(curAttr));
		}
	}

	@Override
	public final ElementHandler readChild(final String NodeName) {
		if ("ext".equals(NodeName)) {
			final Extension newelement = new Extension();
			ext.add(newelement);
			return newelement;
		}
		throw new RuntimeException(
				"Element 'CT_ExtensionListModify' sholdn't have child element '"
						+ NodeName + "'!");
	}

	public boolean mod;
	public List<Extension> ext;
	public ExtensionListModify(){
		ext = new ArrayList<Extension>();
		this.mod = false;
	}
}
