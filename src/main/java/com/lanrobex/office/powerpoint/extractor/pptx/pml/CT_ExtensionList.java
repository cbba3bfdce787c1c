/*
 * Collects extensions: each "ext" child appends a new CT_Extension to ext in document order and is
 * returned for filling. The list has no attributes, and any child other than "ext" throws a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ExtensionList extends ElementRecord{
	
	public List<CT_Extension> ext;
	
	public CT_ExtensionList()
	{
		ext = new ArrayList<CT_Extension>();
	}
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name)
	{
		if("ext".equals(name)){
			CT_Extension tmp = new CT_Extension();
			ext.add(tmp);
			return tmp;
		}
		throw new RuntimeException(new StringBuilder("Element 'CT_ExtensionList' sholdn't have child element '").append(name).append("'!").toString());
	}
}
