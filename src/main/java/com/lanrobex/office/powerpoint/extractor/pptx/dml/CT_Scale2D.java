/*
 * Holds a 2D scale element whose two children, sx and sy, each become a new CT_Ratio stored in its
 * own field. Any other child name throws RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * scale (2D Scaling)
 */
public class CT_Scale2D extends ElementRecord{
	
	public CT_Ratio sx;
	public CT_Ratio sy;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// A second sx or sy replaces the earlier record, and a child that never appears leaves its
		// field null.
		if ("sx".equals(localName)) {
			this.sx = new CT_Ratio();
			return this.sx;
		}else if ("sy".equals(localName)) {
			this.sy = new CT_Ratio();
			return this.sy;
		}else {
			throw new RuntimeException("Element 'CT_Scale2D' sholdn't have child element '"+localName+"'!");
		}
	}
}
