package com.lanrobex.office.powerpoint.extractor.pptx;

import java.io.Serializable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Base of every parse record of an OOXML part. The SAX handlers create the root record, then ask
 * the record on top of their stack for the record of each child element and pass it the element's
 * attributes.
 */
public abstract class ElementRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Reads the element's attributes. A record without attributes keeps this empty default.
	 */
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	/**
	 * Returns the record of a child element, after storing it in this record. The default accepts
	 * no child.
	 */
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element '" + getClass().getSimpleName() + "' sholdn't have child element '"
				+ localName + "'!");
	}

	/**
	 * Namespace-aware form the handlers call. It delegates to the one-argument form; records that
	 * tell children apart by namespace override this one.
	 */
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		return getHandlerWithSetMember(localName);
	}

	/**
	 * True when the element's namespace is the expected one. A missing namespace (null or empty,
	 * as from a parser that is not namespace aware) matches any.
	 */
	protected static boolean uriEqual(String expected, String uri) {
		if (uri == null || uri.length() == 0) {
			return true;
		}
		return expected.equals(uri);
	}
}
