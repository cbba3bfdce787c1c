/*
 * Records an InkML trace view, a leaf element whose xml:id, traceDataRef, from and to attributes
 * are copied as raw strings; any child element is rejected with a RuntimeException that names it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TraceViewType extends ElementRecord {

	public String id;

	public String traceDataRef;

	public String from;

	public String to;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String tmp = null;

		tmp = attr.getValue("http://www.w3.org/XML/1998/namespace", "id");
		if (tmp != null)
			this.id = new String(tmp);

		tmp = attr.getValue("", "traceDataRef");
		if (tmp != null)
			this.traceDataRef = new String(tmp);

		// from and to are kept as raw text; nothing here parses or checks them.
		tmp = attr.getValue("", "from");
		if (tmp != null)
			this.from = new String(tmp);

		tmp = attr.getValue("", "to");
		if (tmp != null)
			this.to = new String(tmp);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		throw new RuntimeException("Element 'TraceViewType' sholdn't have child element '"
				+ localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Delegates with a null namespace, though any child is rejected either way.
		return getHandlerWithSetMember(null, localName);
	}

}
