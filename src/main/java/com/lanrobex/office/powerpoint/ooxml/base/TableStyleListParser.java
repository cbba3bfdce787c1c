package com.lanrobex.office.powerpoint.ooxml.base;

import com.lanrobex.office.powerpoint.drawingml.model.TableStyleList;

import java.util.Stack;

import org.xml.sax.Attributes;

public final class TableStyleListParser extends StackParser {
	public TableStyleListParser() {
		this.stack = new Stack();
	}

	private static String localName(String local, String qName) {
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
		// Each call passes only its own chunk, so if SAX splits an element's text, setText is
		// called once per chunk with that chunk alone.
		if (TextContainer.class.isAssignableFrom(this.stack.peek().getClass())) {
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
		// Empty names are skipped here and in endElement alike, which keeps pushes and pops
		// balanced.
		if (!"".equals(ln)) {
			try {
				if (this.stack.isEmpty()) {
					if (this.root == null) {
						if ("tblStyleLst".equals(ln)) {
							this.root = new TableStyleList();
							this.stack.push(this.root);
							this.root.readAttributes(attributes);
						} else {
							throw new RuntimeException(local);
						}
					} else {
						throw new RuntimeException("What happen?");
					}
				} else {
					// The child reads its attributes before being pushed, so a failure there
					// leaves it off the stack.
					ElementHandler ce = ((ElementHandler) this.stack.peek()).createChild(ln);
					ce.readAttributes(attributes);
					this.stack.push(ce);
				}
			} catch (RuntimeException err) {
				// Prints the handlers still on the stack, bottom first, then rethrows the same
				// exception.
				for (ElementHandler elem : (Stack<ElementHandler>) this.stack) {
					System.out.println(elem);
				}
				throw err;
			}
		}
	}
}
