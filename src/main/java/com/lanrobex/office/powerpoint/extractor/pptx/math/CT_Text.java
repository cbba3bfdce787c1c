/*
 * Gathers a math text run, keeping its xml:space attribute from setAttributes and its character
 * data from setValue; child elements are rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public  class CT_Text extends com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord implements com.lanrobex.office.powerpoint.extractor.pptx.BaseType
{
	public String space  = null;
	/**
	 * Null until the first setValue call, then the concatenation of every chunk received.
	 */
	public String value = null;
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException
	{
		String val = null;
		org.xml.sax.Attributes mAttrs = attrs;
		// Looks up space in the XML namespace, where xml:space lives, for example "preserve"; it
		// stays null when absent.
		val= mAttrs.getValue("http://www.w3.org/XML/1998/namespace", "space");
		if (null!=val)
		{
			space = new String(val);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		throw new RuntimeException("Element 'CT_Text' sholdn't have child element '"+localName+"'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null,localName);
	}
	
	@Override
	public void setValue(String chars) {
		// Appends rather than replaces, so text delivered in several pieces is joined: "a+b"
		// followed by "=c" gives "a+b=c".
		this.value = this.value==null? chars:this.value+chars;
	}
}
