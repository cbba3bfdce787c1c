/*
 * Collects customer-data references: each "custData" child appends a new CT_CustomerData to
 * custData, while a "tags" child sets the single tags field, so a second "tags" child replaces the
 * first. No attributes are read, and unknown children throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CustomerDataList extends ElementRecord{
	
	public List<CT_CustomerData> custData;
	public CT_TagsData tags;
	
	public CT_CustomerDataList()
	{
		custData = new ArrayList<CT_CustomerData>();
		// Stays null unless a "tags" child is seen.
		tags = null;
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name)
	{
		if ("custData".equals(name)){
			CT_CustomerData tmp = new CT_CustomerData();
			custData.add(tmp);
			return tmp;
		}
		if ("tags".equals(name)){
			tags = new CT_TagsData();
			return tags;
		}
		throw new RuntimeException(new StringBuilder("Element 'CT_CustomerDataList' sholdn't have child element '").append(name).append("'!").toString());
	}
}
