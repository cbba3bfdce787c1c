/*
 * Gathers schema entries: it ignores its own attributes and turns each child named "schema" into a
 * new CT_Schema, appended in document order and returned for the caller to fill.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.schemaLibrary;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SchemaLibrary extends ElementRecord{
	
	/* xml fields */
	public List<CT_Schema> schema = new ArrayList<CT_Schema>();
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String qName){
		
		if ("schema".equals(qName)){
			CT_Schema tmp = new CT_Schema();
			schema.add(tmp);
			return tmp;
		}else {
			// Any other child name aborts with an unchecked exception.
			throw new RuntimeException("Element 'CT_SchemaLibrary' sholdn't have child element '" + qName +"'!");
		}
	}
	
}
