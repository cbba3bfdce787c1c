package com.lanrobex.office.powerpoint.ooxml.base;

import com.lanrobex.office.powerpoint.animation.SlideMaster;

import java.util.Stack;

import org.xml.sax.Attributes;

public final class SlideMasterParser extends StackParser {
	/**
	 * Handler whose text is being gathered; when the top of the stack changes, the buffer starts
	 * over.
	 */
	private Object textOwner;
	private final StringBuilder textBuffer = new StringBuilder();

	public SlideMasterParser() {
		this.stack = new Stack();
	}

	private static String localName(String local, String qName) {
		// Falls back to the qualified name without its prefix when the parser gives no local name,
		// so "p:cSld" gives "cSld"; a name with no colon is returned whole, since indexOf yields
		// -1.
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
			// SAX may split one text run across several calls, so chunks are joined and the full
			// text so far is set on each call.
			if (this.textOwner != this.stack.peek()) {
				this.textOwner = this.stack.peek();
				this.textBuffer.setLength(0);
			}
			this.textBuffer.append(ch, start, length);
			String text = this.textBuffer.toString();
			((TextContainer) this.stack.peek()).setText(text);
		}
	}

	@Override
	public final void endElement(String uri, String local, String qName) {
		// Skips the same empty names that startElement ignores, keeping pushes and pops paired.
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
						if ("sldMaster".equals(ln)) {
							this.root = new SlideMaster();
							this.stack.push(this.root);
							// The root is pushed before its attributes are read, while children
							// below read their attributes before being pushed.
							this.root.readAttributes(attributes);
						} else {
							throw new RuntimeException(local);
						}
					} else {
						// Rejects a new top-level element that starts after the root has closed.
						throw new RuntimeException("What happen?");
					}
				} else {
					ElementHandler ce = ((ElementHandler) this.stack.peek()).createChild(ln);
					ce.readAttributes(attributes);
					this.stack.push(ce);
				}
			} catch (RuntimeException err) {
				// Prints the open handlers from bottom to top as context, then rethrows the
				// original exception.
				for (ElementHandler elem : (Stack<ElementHandler>) this.stack) {
					System.out.println(elem);
				}
				throw err;
			}
		}
	}
}
