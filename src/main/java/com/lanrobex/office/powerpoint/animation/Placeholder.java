/*
 * Reads a placeholder's type, orientation, size, index and custom-prompt flag from attributes.
 * Missing ones keep their defaults ("obj", "horz", "full", 0, false), and an optional extension
 * list child is kept.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * Placeholder Shape
 * 
 */
public final class Placeholder extends ElementHandler {
	/* 0 */
	public String type = "obj";
	/* 1 */
	public String orientation = "horz";
	/* 2 */
	public String size = "full";
	/* 3 */
	public long index = 0;
	/* 4 */
	public boolean hasCustomPrompt = false;
	/* 5 */
	public ExtensionListModify extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		String attr_type = attrs.getValue("type");
		if (attr_type != null) {
			// The type, orient and sz strings are stored as given.
			this.type = new String(attr_type);
		}
		String attr_orientation = attrs.getValue("orient");
		if (attr_orientation != null) {
			this.orientation = new String(attr_orientation);
		}
		String attr_size = attrs.getValue("sz");
		if (attr_size != null) {
			this.size = new String(attr_size);
		}
		String attr_index = attrs.getValue("idx");
		if (attr_index != null) {
			// Parsed as a long, so a value beyond the int range such as "4294967295" is kept. A
			// leading minus sign is accepted, and non-numeric text throws NumberFormatException.
			this.index = Long.parseLong(attr_index);
		}
		String attr_hasCustomPrompt = attrs.getValue("hasCustomPrompt");
		if (attr_hasCustomPrompt != null) {
			// Only "1" or a case-insensitive "true" sets the flag.
			this.hasCustomPrompt = (Boolean.parseBoolean(attr_hasCustomPrompt) || attr_hasCustomPrompt
					.equals("1") == true);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		if ("extLst".equals(localName)) {
			extensionList = new ExtensionListModify();
			return extensionList;
		} else {
			throw new RuntimeException(
					"Element 'CT_Placeholder' sholdn't have child element '"
							+ localName + "'!");
		}
	}

}
