/*
 * Holds one field-mapping entry built only from six possible child elements, each creating a
 * record in the field of the same name; no attributes are read, and any other child name throws
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OdsoFieldMapData extends ElementRecord{
	
	//data wrapper
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MailMergeOdsoFMDFieldType type;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_String name;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_String mappedName;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_DecimalNumber column;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Lang lid;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_OnOff dynamicAddress;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}

	/**
	 * The checks are exact, case-sensitive name comparisons, so a child named "Name" would not
	 * match and would throw. A repeated child such as column replaces the earlier record.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("type".equals(localName)){
			type = new CT_MailMergeOdsoFMDFieldType();
			return type;
		}
		
		if("name".equals(localName)){
			// name and mappedName share the CT_String type but go to separate fields.
			name = new CT_String();
			return name;
		}
		
		if("mappedName".equals(localName)){
			mappedName = new CT_String();
			return mappedName;
		}
		
		if("column".equals(localName)){
			column = new CT_DecimalNumber();
			return column;
		}
		
		if("lid".equals(localName)){
			lid = new CT_Lang();
			return lid;
		}
		
		if("dynamicAddress".equals(localName)){
			dynamicAddress = new CT_OnOff();
			return dynamicAddress;
		}
		
		throw new RuntimeException("Element 'CT_OdsoFieldMapData' sholdn't have child element '" + localName + "'!");
	}
	
	
}
