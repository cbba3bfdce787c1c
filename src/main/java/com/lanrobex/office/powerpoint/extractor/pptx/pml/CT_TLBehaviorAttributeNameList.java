/*
 * Collects the attribute-name children of a behavior into a list. The element has no attributes of
 * its own, so setAttributes does nothing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.stringType;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLBehaviorAttributeNameList extends ElementRecord{
	//member
	public List<stringType> attrName = new ArrayList<stringType>();
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	
		
	}

	/**
	 * Each attrName child appends a new stringType in document order, duplicates included, so
	 * three children give three entries.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("attrName".equals(localName)){
			stringType tmp = new stringType();
			attrName.add(tmp);
			return tmp;
		}else{
			throw new RuntimeException("Element 'CT_TLBehaviorAttributeNameList' sholdn't have child element '" + localName + "'!");
		}
	}
	
}
