/*
 * Records a video media node: the optional fullScrn flag from the attributes, and one cMediaNode
 * child that getHandlerWithSetMember creates, stores and returns. Any other child name throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLMediaNodeVideo extends ElementRecord {
	public CT_TLCommonMediaNodeData cMediaNode;
	public boolean fullScrn = false;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("fullScrn");
		if(value != null){
			// "true" in any case or "1" sets the flag; any other present value leaves it false.
			fullScrn = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("cMediaNode".equals(name)){
			cMediaNode = new CT_TLCommonMediaNodeData();
			// A second cMediaNode child replaces the first, since the field holds only one record.
			return cMediaNode;
		}
		throw new RuntimeException("Element 'CT_TLMediaNodeVideo' sholdn't have child element '"+ name +"'!");
	}
}
