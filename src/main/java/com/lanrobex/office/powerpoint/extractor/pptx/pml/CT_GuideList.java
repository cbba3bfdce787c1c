/*
 * Collects guides: each "guide" child appends a new CT_Guide to guide in document order and
 * returns it so its attributes can be read. The list has no attributes of its own, and other child
 * names throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GuideList extends ElementRecord{
	
	public List<CT_Guide> guide;
	
	public CT_GuideList()
	{
		guide = new ArrayList<CT_Guide>();
	}
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name)
	{
		if ("guide".equals(name)){
			CT_Guide tmp = new CT_Guide();
			guide.add(tmp);
			return tmp;
		}
		throw new RuntimeException(new StringBuilder("Element 'CT_GuideList' sholdn't have child element '").append(name).append("'!").toString());
	}
}
