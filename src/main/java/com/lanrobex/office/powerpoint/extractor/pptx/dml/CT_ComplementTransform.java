/*
 * A leaf record for a colour transform with no attributes and no children; it only carries the
 * ColorTransformEnum passed to its constructor.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.properties.ext.ColorTransformEnum;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ComplementTransform extends ElementRecord {
	public ColorTransformEnum type;
	
	/**
	 * There is no no-argument constructor, so whoever creates this record must supply the
	 * transform kind.
	 */
	public CT_ComplementTransform(ColorTransformEnum type) {
		this.type = type;
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'CT_ComplementTransform' sholdn't have child element '" + localName + "'!");
	}
}
