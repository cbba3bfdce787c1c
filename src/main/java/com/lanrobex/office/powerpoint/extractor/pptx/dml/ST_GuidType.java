/*
 * Carries a text value that arrives through BaseType's setValue rather than from attributes or
 * children; attributes are ignored and any child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ST_GuidType extends ElementRecord implements BaseType {

	public String value;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'ST_GuidType' sholdn't have child element '" + name + "'!");
	}

	@Override
	public void setValue(String value) {
		// Stores the reference as given, so null is accepted and a later call overwrites the
		// earlier value.
		this.value = value;
	}

}
