package com.lanrobex.office.powerpoint.extractor.pptx.ct;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Default Content Type This element specifies the default content type, i.e.
 * the content type to assign to a part if no match can be made with an override
 * or extension.
 * 
 */
public class CT_Default extends ElementRecord {
	public String Extension;

	public String ContentType;

	/**
	 * Both attributes are required: if either is absent, getValue returns null and the String
	 * constructor throws NullPointerException.
	 */
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String nodeValue = null;

		nodeValue = attrs.getValue("Extension");
		Extension = new String(nodeValue);

		nodeValue = attrs.getValue("ContentType");
		ContentType = new String(nodeValue);
	}

	/**
	 * A Default is a leaf, so any child element aborts parsing.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_Default' sholdn't have child element '" + name + "'!");
	}

}
