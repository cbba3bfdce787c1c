/*
 * Builds a CT_TableStyleList record tree from the SAX events of a tblStyleLst document, using a
 * stack of open element records. A start tag creates the matching child through the record on top
 * of the stack and pushes it. An end tag pops it. Character data is handed to the current record
 * when that record is a BaseType. The finished tree stays in root.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TableStyleList;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TableStyleListHandler extends BaseHandler{
	
	
		public
	TableStyleListHandler()
	{
		this.handlers = new Stack<ElementRecord>();
	}
		
	
		@Override
	public void
	startElementImpl(String uri, String localName, String qName, Attributes atts)
			throws SAXException
	{
		final String name = this.getLocalName(localName, qName);
		// Skipping unnamed elements here and in endElement alike keeps every push matched by
		// exactly one pop.
		if (!"".equals(name)) {
			try {
				if (this.handlers.isEmpty()) {
					// The stack empties again only after the root element closes, so reaching this
					// point means the document has more than one top-level element.
					if (this.root != null) {
						throw new RuntimeException("What happen?");
					}
					// The first element must be tblStyleLst. Any other name fails with its
					// localName as the message.
					if ("tblStyleLst".equals(name)) {
						this.root = new CT_TableStyleList();
						this.handlers.push(this.root);
						this.root.setAttributes(atts);
					} else {
						throw new RuntimeException(localName);
					}
				} else {
					ElementRecord handler = this.handlers.peek();
					ElementRecord child = handler.getHandlerWithSetMember(uri, name);
					child.setAttributes(atts);
					this.handlers.push(child);
				}
			} catch (RuntimeException e) {
				// Dumps the records still on the stack, bottom first, and then rethrows the
				// original exception unchanged.
				for (ElementRecord handler : this.handlers) {
					System.out.println(handler);
				}
				throw e;
			}
		}
	}
	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException
	{
		String name = this.getLocalName(localName, qName);
		if (!"".equals(name)) {
			this.handlers.pop();
		}
	}
	
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException
	{
		// Only BaseType records take text. Whitespace between child tags reaches the top record
		// too, and is stored if that record is a BaseType.
		if (BaseType.class.isAssignableFrom(this.handlers.peek().getClass())) {
			String s = new String(ch, start, length);
			((BaseType) this.handlers.peek()).setValue(s);
		}
	}
	
	private String
	getLocalName( String localName, String qName )
	{
		if (localName != null && !"".equals(localName)) {
			return localName;
		} else if (qName != null) {
			// A qName such as "a:x" gives "x"; a qName without a colon is returned whole, because
			// indexOf returns -1 and substring(0) is the full string.
			return qName.substring(qName.indexOf(':') + 1);
		} else {
			return "";
		}
	}

}
