/*
 * Holds a picture element's optional movie and control children, each as a single record, and
 * reads no attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Picture extends ElementRecord {

	/*
	 * elements
	 */
	/*--------子节点----------*/

	public CT_Rel movie;

	public CT_Control control;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String temp0 = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// A repeated movie or control child replaces the earlier record, and any other name throws
		// RuntimeException.
		if ("movie".equals(name)) {
			movie = new CT_Rel();
			return movie;
		} else if ("control".equals(name)) {
			control = new CT_Control();
			return control;
		}
		throw new RuntimeException(
				"Element 'CT_Picture' sholdn't have child element '" + name
						+ "'!");
	}

}
