/*
 * Holds one rsidRoot record and a list of rsid records for one parsed element, both of type
 * CT_LongHexNumber.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DocRsids extends ElementRecord {

	/**
	 * Single-valued: a repeated rsidRoot child replaces the earlier record.
	 */
	public CT_LongHexNumber rsidRoot;
	/**
	 * Every rsid child is appended, so order and duplicates follow the document.
	 */
	public List<CT_LongHexNumber> rsid = new ArrayList<CT_LongHexNumber>();

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
	}

	/**
	 * Both child kinds build the same record type; only the child name decides whether it goes to
	 * the field or the list.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String childName)
	{				
		if ("rsidRoot".equals(childName))
		{
			rsidRoot = new CT_LongHexNumber();		
			return rsidRoot;
		}				
		if ("rsid".equals(childName))
		{
			CT_LongHexNumber tmp = new CT_LongHexNumber();
			rsid.add(tmp);					
			return tmp;
		}				
		throw new RuntimeException("Element 'CT_DocRsids' sholdn't have child element '"+childName+"'!");
	}

}
