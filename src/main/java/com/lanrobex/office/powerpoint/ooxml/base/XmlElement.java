package com.lanrobex.office.powerpoint.ooxml.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

public final class XmlElement extends ElementHandler implements TextContainer {
	public XmlElement() {
		System.out.println();
	}

	public List children = new ArrayList();

	public Map attributes = new HashMap();

	public String text;

	@Override
	public final void setText(String text) {
		this.text = text;
	}

	@Override
	public final void readAttributes(Attributes attrs) {
		for (int i = 0; i < attrs.getLength(); i++) {
			// Keys combine namespace URI and local name, so same-named attributes in different
			// namespaces stay separate; a repeated key keeps the last value.
			this.attributes.put(new AttributeKey(attrs.getURI(i), attrs.getLocalName(i)), attrs.getValue(i));
		}
	}

	@Override
	public final ElementHandler createChild(String localName) {
		// Children are appended in document order and never rejected.
		XmlElement result = new XmlElement();
		this.children.add(result);
		return result;
	}
}
