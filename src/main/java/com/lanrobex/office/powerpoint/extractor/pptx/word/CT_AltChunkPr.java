/*
 * Reads no attributes and accepts only a matchSrc child, created as a CT_OnOff, stored and
 * returned for the caller to fill; a repeat replaces it and any other name throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AltChunkPr extends ElementRecord{
	public CT_OnOff  matchSrc;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String qName){
		
		if ("matchSrc".equals(qName)){
			this.matchSrc = new CT_OnOff();
			return this.matchSrc;
		}else {
			throw new RuntimeException("Element 'CT_AltChunkPr' sholdn't have child element '" + qName +"'!");
		}
	}
	
}
