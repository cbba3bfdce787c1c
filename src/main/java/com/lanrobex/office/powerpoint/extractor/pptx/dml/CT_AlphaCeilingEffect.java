/*
 * Stands for an element that carries no data: setAttributes reads nothing and any child element
 * name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AlphaCeilingEffect extends ElementRecord {

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_AlphaCeilingEffect' sholdn't have child element '" + name + "'!");
	}

}
