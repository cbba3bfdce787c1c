/*
 * Holds a transition's direction attribute; this element accepts no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_InOutTransition extends ElementRecord{
	/**
	 * Stays "out" unless a dir attribute is present.
	 */
	public String dir="out";
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException{
		String str=null;
		str=attr.getValue("dir");
		if(str!=null){
			this.dir=new String(str);
		}		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		throw new RuntimeException("Element 'CT_InOutTransition' sholdn't have child element '"+localName+"'!");
	}
}
