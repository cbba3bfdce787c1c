/*
 * Holds the three parts of a block-level structured document tag (properties, end properties and
 * content), each filled through the record returned by getHandlerWithSetMember; no attributes are
 * read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SdtBlock extends ElementRecord{
	public CT_SdtPr sdtPr;
    public CT_SdtEndPr sdtEndPr;
    public CT_SdtContentBlock sdtContent;
    
    public CT_SdtBlock(){
    	
    }
    
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String stringName) {
		// Each part is a single field, so a repeated child replaces the earlier record instead of
		// adding to it, and parts that never appear stay null.
		if ("sdtPr".equals(stringName)) {
			this.sdtPr = new CT_SdtPr();
			return this.sdtPr;
		}
		if ("sdtEndPr".equals(stringName)) {
			this.sdtEndPr = new CT_SdtEndPr();
			return this.sdtEndPr;
		}
		if ("sdtContent".equals(stringName)) {
			this.sdtContent = new CT_SdtContentBlock();
			return this.sdtContent;
		}
		throw new RuntimeException("Element 'CT_SdtBlock' sholdn't have child element '"+stringName+"'!");
	}
}
