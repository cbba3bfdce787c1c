/*
 * Builds a record tree for a custom XML part from SAX events. Unlike its sibling handlers it
 * accepts any root: an InkML ink element becomes an InkType, anything else an UnknowElementRecord.
 * Nested elements get their records from their parent's record and are tracked on a stack popped
 * at each end tag, and text goes to the innermost record when it is a BaseType.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.powerpoint.extractor.pptx.ink.InkType;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CustomXMLHandler extends BaseHandler {

	public CustomXMLHandler() {
		handlers = new Stack<ElementRecord>();
	}

	@Override
	protected void startElementImpl(String uri, String localName, String name1,
			Attributes attributes) throws SAXException {
		String name = getLocalName(localName, name1);

		if (!"".equals(name)) {
			try {
				if (handlers.isEmpty()) {
					if (root != null) {
						// Refuses another document-level element after the root has closed.
						throw new RuntimeException("What happen?");
					} else {
						// Both the InkML namespace and the local name ink must match; an ink
						// element in any other namespace falls to the unknown record.
						if ("http://www.w3.org/2003/InkML".equals(uri)
								&& "ink".equals(name)) {
							root = new InkType();
						} else {
							root = new UnknowElementRecord();
						}

						handlers.push(root);
						root.setAttributes(attributes);
					}
				} else {
					ElementRecord handler = handlers.peek();
					// The parent record picks and stores the record for this child.
					ElementRecord child = handler
							.getHandlerWithSetMember(uri, name);
					child.setAttributes(attributes);

					handlers.push(child);
				}
			} catch (RuntimeException e) {
				// Dumps the open records, root first, then rethrows.
				for (ElementRecord handler : handlers) {
					System.out.println(handler);
				}

				throw e;
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		String name1 = getLocalName(localName, name);

		if (!"".equals(name1)) {
			handlers.pop();
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (BaseType.class.isAssignableFrom(handlers.peek().getClass())) {
			// Each text chunk reaches setValue separately.
			String s = new String(ch, start, length);

			((BaseType) handlers.peek()).setValue(s);
		}
	}

	private String getLocalName(String localName, String name) {
		if (localName != null && !"".equals(localName)) {
			return localName;
		} else if (name != null) {
			// Strips any prefix; with no colon indexOf gives -1 and the whole name is kept.
			return name.substring(name.indexOf(':') + 1);
		}

		return "";
	}

}
