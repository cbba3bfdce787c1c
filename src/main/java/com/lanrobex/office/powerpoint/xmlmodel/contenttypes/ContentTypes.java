package com.lanrobex.office.powerpoint.xmlmodel.contenttypes;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ContentTypes extends ElementHandler {
	public ContentTypes() {
	}

	/**
	 * Each list keeps only its own order; how Default and Override entries interleave is not
	 * recorded.
	 */
	public List defaults = new ArrayList();
	public List overrides = new ArrayList();

	@Override
	public final void readAttributes(Attributes attributes) {
	}

	@Override
	public final ElementHandler createChild(String localName) {
		// Matching is case-sensitive, so "default" falls through to the exception.
		if ("Default".equals(localName)) {
			DefaultType result = new DefaultType();
			this.defaults.add(result);
			return result;
		}
		if ("Override".equals(localName)) {
			OverrideType result = new OverrideType();
			this.overrides.add(result);
			return result;
		}
		throw new RuntimeException("Element 'CT_Types' sholdn't have child element '" + localName + "'!");
	}
}
