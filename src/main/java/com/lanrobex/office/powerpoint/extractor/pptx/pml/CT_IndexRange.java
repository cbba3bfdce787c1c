/*
 * Holds a start and end index read as longs; this element accepts no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_IndexRange extends ElementRecord{
	public long st;
	public long end;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException{
		String str =null;
		str=attr.getValue("st");
		// Both attributes are required: Long.parseLong throws NumberFormatException on a null or
		// non-numeric value. Nothing checks that st is at most end.
		this.st= Long.parseLong(str);
		str=attr.getValue("end");
		this.end=Long.parseLong(str);
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		throw new RuntimeException("Element 'CT_IndexRange' sholdn't have child element '"+localName+"'!");
	}
}
