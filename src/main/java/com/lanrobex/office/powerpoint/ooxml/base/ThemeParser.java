package com.lanrobex.office.powerpoint.ooxml.base;

import com.lanrobex.office.powerpoint.drawingml.model.OfficeStyleSheet;

import java.util.Stack;

import org.xml.sax.Attributes;

public final class ThemeParser extends StackParser {
	public ThemeParser() {
		this.stack = new Stack();
	}

	private static String localName(String local, String qName) {
		// With no local name, the prefix is cut from the qualified name, so "a:theme" becomes
		// "theme"; with no colon the whole name is used.
		if ((local == null) || ("".equals(local))) {
			if (qName != null) {
				return qName.substring(qName.indexOf(':') + 1);
			}
			return "";
		}
		return local;
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		if (TextContainer.class.isAssignableFrom(this.stack.peek().getClass())) {
			// Only the current chunk is set, so split character data reaches setText in separate
			// calls.
			String text = new String(ch, start, length);
			((TextContainer) this.stack.peek()).setText(text);
		}
	}

	@Override
	public final void endElement(String uri, String local, String qName) {
		if (!"".equals(localName(local, qName))) {
			this.stack.pop();
		}
	}

	@Override
	public final void startElement(String uri, String local, String qName, Attributes attributes) {
		String ln = localName(local, qName);
		if (!"".equals(ln)) {
			try {
				if (this.stack.isEmpty()) {
					if (this.root == null) {
						// Any other first element fails, with the parser's local name as the
						// message.
						if ("theme".equals(ln)) {
							this.root = new OfficeStyleSheet();
							this.stack.push(this.root);
							this.root.readAttributes(attributes);
						} else {
							throw new RuntimeException(local);
						}
					} else {
						// Reached when a new top-level element starts after the root has already
						// closed.
						throw new RuntimeException("What happen?");
					}
				} else {
					ElementHandler ce = ((ElementHandler) this.stack.peek()).createChild(ln);
					ce.readAttributes(attributes);
					this.stack.push(ce);
				}
			} catch (RuntimeException err) {
				for (ElementHandler elem : (Stack<ElementHandler>) this.stack) {
					System.out.println(elem);
				}
				throw err;
			}
		}
	}
}
