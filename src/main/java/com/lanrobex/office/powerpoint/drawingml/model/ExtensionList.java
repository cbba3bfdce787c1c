/*
 * Parses an extension element into a node. Its uri attribute decides one case: a "tbl" child
 * becomes a typed Table, but only under the table namespace. Every other child becomes a generic
 * XmlElement appended to extensions.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.XmlElement;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ExtensionList extends ElementHandler {

	public String uri;

	public List extensions = new ArrayList();

	public Table table;

	@Override
	public final void readAttributes(Attributes attributes) {
		String value;
		value = attributes.getValue("uri");
		if (value != null) {
			this.uri = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		// The check reads this.uri, so it can only match after readAttributes has stored the
		// attribute. With no uri attribute, equals(null) returns false, and a "tbl" child then
		// falls through to the generic list.
		if ("tbl".equals(uri)
				&& "http://schemas.openxmlformats.org/drawingml/2006/table"
						.equals(this.uri)) {
			this.table = new Table();
			return this.table;
		}
		// Children that are not handled as a table are kept in arrival order, so repeated or
		// unknown extension content is preserved.
		XmlElement child = new XmlElement();
		this.extensions.add(child);
		return child;
	}

}
