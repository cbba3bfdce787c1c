/*
 * Holds the dir attribute of an eight-direction transition element, which has no children: any
 * child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_EightDirectionTransition extends ElementRecord{
	public String dir;
	
	public CT_EightDirectionTransition()
	{
		// Default used when dir is absent; setAttributes only overwrites it when the attribute is
		// present.
		dir = "l";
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
		throw new RuntimeException(new StringBuilder("Element 'CT_EightDirectionTransition' sholdn't have child element '").append(name).append("'!").toString());
	}
}
