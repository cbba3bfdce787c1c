/*
 * Holds the brightness and contrast of a picture effect. Each value comes from an optional integer
 * attribute that overrides a zero default, and the element takes no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectBrightnessContrast extends ElementRecord {

	// 亮度
	public int bright = 0;
	
	// 对比度
	public int contrast = 0;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

		value = attributes.getValue("", "bright");
		if (value != null) {
			bright = Integer.parseInt(value);
		}

		value = attributes.getValue("", "contrast");
		if (value != null) {
			contrast = Integer.parseInt(value);
		}
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		throw new RuntimeException("Element 'CT_PictureEffectBrightnessContrast' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
