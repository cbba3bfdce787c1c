/*
 * Holds a color-change amount given as an RGB or an HSL child record. The element carries no
 * attributes, so setAttributes is empty.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLByAnimateColorTransform extends ElementRecord{
	//member
	public CT_TLByRgbColorTransform rgb;
	public CT_TLByHslColorTransform hsl;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	

	}

	/**
	 * Each recognised child replaces any earlier record in its field, so rgb and hsl can both end
	 * up set if both appear.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("rgb".equals(localName)){
			rgb = new CT_TLByRgbColorTransform();
			return rgb;
		}else if("hsl".equals(localName)){
			hsl = new CT_TLByHslColorTransform();
			return hsl;
		}else{
			throw new RuntimeException("Element 'CT_TLByAnimateColorTransform' sholdn't have child element '" + localName + "'!");
		}
	}
	
}
