package com.lanrobex.office.powerpoint.ooxml.base;

import com.lanrobex.office.powerpoint.animation.ViewProperties;

import java.util.Stack;

import org.xml.sax.Attributes;

public final class ViewPropertiesParser extends StackParser {
	public ViewPropertiesParser() {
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
		// Checks the runtime class of the top handler, so only handlers implementing TextContainer
		// receive text, one chunk per call.
		if (TextContainer.class.isAssignableFrom(this.stack.peek().getClass())) {
			String text = new String(ch, start, length);
			((TextContainer) this.stack.peek()).setText(text);
		}
	}

	@Override
	public final void endElement(String uri, String local, String qName) {
		// Pops only for names that startElement also accepted, so the stack depth tracks the
		// element depth.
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
						if ("viewPr".equals(ln)) {
							this.root = new ViewProperties();
							this.stack.push(this.root);
							// The root is pushed before its attributes are read, so it is on the
							// stack and printed if reading them fails.
							this.root.readAttributes(attributes);

						} else {
							throw new RuntimeException(local);
						}
					} else {
						throw new RuntimeException("What happen?");
					}
				} else {

					ElementHandler ce = ((ElementHandler) this.stack.peek()).createChild(ln);
					ce.readAttributes(attributes);
					this.stack.push(ce);
				}
			} catch (RuntimeException err) {
				// Prints each open handler as context before rethrowing the original exception.
				for (ElementHandler elem : (Stack<ElementHandler>) this.stack) {
					System.out.println(elem);
				}
				throw err;
			}
		}
	}
}
