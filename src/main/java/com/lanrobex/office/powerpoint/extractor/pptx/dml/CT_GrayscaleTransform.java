/*
 * Records a grayscale-style colour transform whose kind is supplied by the creator; the element's
 * attributes are ignored, and any child element stops parsing with an unchecked exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.properties.ext.ColorTransformEnum;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GrayscaleTransform extends ElementRecord {

	/**
	 * The kind is stored exactly as passed, null included; the record itself never derives or
	 * changes it.
	 */
	public CT_GrayscaleTransform(ColorTransformEnum type) {
		this.type = type;
	}

	public ColorTransformEnum type;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		
	
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		throw new RuntimeException("Element 'CT_GrayscaleTransform' sholdn't have child element '" 
				+ qName + "'!"); 
	}

}
