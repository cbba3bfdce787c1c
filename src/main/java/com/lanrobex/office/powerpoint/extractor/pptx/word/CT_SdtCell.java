/*
 * Uses the same three-part layout as the block-level tag, but for a cell-level structured document
 * tag whose content is a CT_SdtContentCell record; no attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SdtCell extends ElementRecord{
	public CT_SdtPr sdtPr;
    public CT_SdtEndPr sdtEndPr;
    public CT_SdtContentCell sdtContent;
    
    public CT_SdtCell(){
    	
    }
    
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String stringName) {
		// A second occurrence of any of these names overwrites the first record, and any name
		// other than the three shown throws.
		if ("sdtPr".equals(stringName)) {
			this.sdtPr = new CT_SdtPr();
			return this.sdtPr;
		}
		if ("sdtEndPr".equals(stringName)) {
			this.sdtEndPr = new CT_SdtEndPr();
			return this.sdtEndPr;
		}
		if ("sdtContent".equals(stringName)) {
			this.sdtContent = new CT_SdtContentCell();
			return this.sdtContent;
		}
		throw new RuntimeException("Element 'CT_SdtCell' sholdn't have child element '"+stringName+"'!");
	}

}
