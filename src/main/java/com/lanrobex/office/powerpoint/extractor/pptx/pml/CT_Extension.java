/*
 * Holds one extension: its optional uri attribute and whatever children it has.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Extension extends ElementRecord{
	public String uri;
	
	public List<UnknowElementRecord> unknows;
	
	public CT_Extension()
	{
		uri = null;
		unknows = new ArrayList<UnknowElementRecord>();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String tmp = null;
		tmp = attrs.getValue("uri");
		if (tmp != null){
			uri = new String(tmp);
		}
	}

	/**
	 * Accepts every child name without checking it, unlike the other records here, and records
	 * each child as a new UnknowElementRecord in unknows, so extension content of any kind does
	 * not abort parsing.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		UnknowElementRecord tmp = new UnknowElementRecord();
		unknows.add(tmp);
		return tmp;
	}
}
