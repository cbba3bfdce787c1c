/*
 * Builds its settings purely from child elements and reads no attributes. Six single-valued
 * children each fill their own field, while fieldMapData and recipientData may repeat and are
 * appended to lists in document order. getHandlerWithSetMember creates the record for the matched
 * child name, stores it and returns it; an unknown name throws RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Odso extends ElementRecord{
	//data wrapper
	
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_String udl;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_String table;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Rel src;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_DecimalNumber colDelim;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MailMergeSourceType type;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_OnOff fHdr;
	public java.util.List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_OdsoFieldMapData> fieldMapData;
	public java.util.List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Rel> recipientData;
	
	{
		// The lists are allocated at construction, so they are empty rather than null when no such
		// children occur.
		fieldMapData = new ArrayList<CT_OdsoFieldMapData>();
		recipientData = new ArrayList<CT_Rel>();
	}
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;		
			
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Single-valued children are overwritten if they repeat; two table children, for example,
		// leave only the second record in table.
		if("udl".equals(localName)){
			udl = new CT_String();
			return udl;
		}
		
		if("table".equals(localName)){
			table = new CT_String();
			return table;
		}
		
		if("src".equals(localName)){
			src = new CT_Rel();
			return src;
		}
		
		if("colDelim".equals(localName)){
			colDelim = new CT_DecimalNumber();
			return colDelim;
		}
		
		if("type".equals(localName)){
			type = new CT_MailMergeSourceType();
			return type;
		}
		
		if("fHdr".equals(localName)){
			fHdr = new CT_OnOff();
			return fHdr;
		}
		
		if("fieldMapData".equals(localName)){
			CT_OdsoFieldMapData tmp = new CT_OdsoFieldMapData();
			fieldMapData.add(tmp);
			return tmp;
		}
		
		if("recipientData".equals(localName)){
			// Each recipientData child gets its own CT_Rel, separate from the one kept in src.
			CT_Rel tmp = new CT_Rel();
			recipientData.add(tmp);
			return tmp;
		}
		
		throw new RuntimeException("Element 'CT_Odso' sholdn't have child element '" + localName + "'!");
	}
	
}
