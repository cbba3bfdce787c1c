/*
 * Accumulates the text content of an element that may have no children, through the BaseType
 * setValue method.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ST_XstringType extends ElementRecord implements BaseType {
	public String value;
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'ST_XstringType' sholdn't have child element '" + name + "'!");
	}

	/**
	 * The first call stores str as it is and later calls append to it, so "ab" followed by "cd"
	 * yields "abcd".
	 */
	@Override
	public void setValue(String str) {
		value = (value == null ? str : value + str);
	}
}
