/*
 * Holds the dir attribute of a corner-direction transition element, which has no children: any
 * child name throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CornerDirectionTransition extends ElementRecord{
	public String dir;
	
	public CT_CornerDirectionTransition()
	{
		// Kept when the element has no dir attribute, since setAttributes only overwrites dir when
		// a value is present.
		dir = "lu";
	}
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String tmp = null;
		tmp = attrs.getValue("dir");
		if (tmp != null){
			dir = new String(tmp);
		}		
	}
	public ElementRecord getHandlerWithSetMember(String name)
	{
		throw new RuntimeException(new StringBuilder("Element 'CT_CornerDirectionTransition' sholdn't have child element '").append(name).append("'!").toString());
	}
}
