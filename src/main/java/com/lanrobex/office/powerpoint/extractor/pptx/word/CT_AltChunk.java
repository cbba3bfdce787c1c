/*
 * Records an altChunk element: its optional id attribute, looked up in the relationships
 * namespace, goes into id, and its only allowed child, altChunkPr, is created, stored and returned
 * for the caller to fill.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AltChunk extends ElementRecord{
	public CT_AltChunkPr  altChunkPr;
	
	/* xml fields */
	public String id;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");if(value!=null){
		id = new String(value);
		}
		
		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String qName){
		
		if ("altChunkPr".equals(qName)){
			// A second altChunkPr child replaces the first.
			this.altChunkPr = new CT_AltChunkPr();
			return this.altChunkPr;
		}else {
			throw new RuntimeException("Element 'CT_AltChunk' sholdn't have child element '" + qName +"'!");
		}
	}
	
}
