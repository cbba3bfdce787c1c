/*
 * Holds a language tag and two character-set strings from attributes; this element accepts no
 * children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Kinsoku extends ElementRecord{
	public String lang=null;
	public String invalStChars=null;
	public String invalEndChars=null;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException{
		String str=null;
		str=attr.getValue("lang");
		if(str!=null){
			this.lang=new String(str);
		}
		str=attr.getValue("invalStChars");
		// invalStChars and invalEndChars are required: if either is absent, new String(null)
		// throws NullPointerException. lang is optional and stays null.
		this.invalStChars=new String(str);
		str=attr.getValue("invalEndChars");
		this.invalEndChars=new String(str);
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		throw new RuntimeException("Element 'CT_Kinsoku' sholdn't have child element '"+localName+"'!");
	}
}
