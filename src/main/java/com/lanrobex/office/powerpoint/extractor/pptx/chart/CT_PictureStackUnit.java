/*
 * Leaf record holding one required decimal val and rejecting child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureStackUnit extends ElementRecord {

	public double val;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String str;

		str = attr.getValue("", "val");
		// A missing val makes Double.parseDouble throw; text such as "1.5" stores 1.5.
		val = Double.parseDouble(str);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_PictureStackUnit' sholdn't have child element '" + name + "'!");
	}
}
