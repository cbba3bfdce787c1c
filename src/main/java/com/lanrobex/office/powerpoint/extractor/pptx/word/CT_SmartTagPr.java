/*
 * Collects the attr children of a smart tag properties element in document order; no attribute of
 * the element itself is read, and any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SmartTagPr extends ElementRecord
{
		

	public List<CT_Attr> attr = new ArrayList<CT_Attr>();

	@Override
	public void setAttributes(Attributes attrs) throws SAXException{
			// Nothing is taken from this element's own attributes; only its attr children carry
			// data.
			String	value = null;
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localname){
		if ("attr".equals(localname)){
			CT_Attr tmp = new CT_Attr();
			// Each attr child gets a fresh CT_Attr appended before it is returned, so repeated
			// children are all kept in order.
			attr.add(tmp);
			return tmp;
		}
		throw new RuntimeException("Element 'CT_SmartTagPr' sholdn't have child element '" + localname + "'!");
	}
}
