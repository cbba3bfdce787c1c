/*
 * Models a CT_CommentAuthor element: five required attributes parsed in readAttributes, and an
 * optional extLst child stored by childElement.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class CommentAuthor extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {
		// Every attribute is required. A missing string attribute makes new String throw a
		// NullPointerException, and a missing or non-numeric numeric attribute makes
		// Long.parseLong throw a NumberFormatException. On such a failure, the fields assigned
		// before it keep their new values and the later ones stay at their defaults.
		commentId = Long.parseLong(attributes.getValue("id"));
		authorName = new String(attributes.getValue("name"));
		initials = new String(attributes.getValue("initials"));
		lastIdx = Long.parseLong(attributes.getValue("lastIdx"));
		colorIndex = Long.parseLong(attributes.getValue("clrIdx"));
	}

	public ExtensionList extList;
	public long commentId;
	public String authorName;
	public String initials;
	public long lastIdx;
	public long colorIndex;

	public CommentAuthor() {
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		ElementHandler ret;
		if ("extLst".equals(localName)) {
			ret = new ExtensionList();
			extList = (ExtensionList)ret;
			return ret;
		}
		throw new RuntimeException((new StringBuilder(
				"Element 'CT_CommentAuthor' sholdn't have child element '"))
				.append(localName).append("'!").toString());
	}
}
