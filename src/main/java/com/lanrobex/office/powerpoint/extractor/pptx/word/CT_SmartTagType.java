/*
 * Reads a leaf element with three optional text attributes, namespaceuri, name and url, from the
 * WordprocessingML namespace; an absent attribute leaves its field null, and any child element
 * makes getHandlerWithSetMember throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SmartTagType extends ElementRecord
{
		

	public java.lang.String namespaceuri;
	public java.lang.String name;
	public java.lang.String url;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException{
			String	value = null;
			// Each attribute is null-checked on its own, so any subset may appear; with only name
			// given, namespaceuri and url stay null.
			value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","namespaceuri");			
				if (value != null)
					namespaceuri = new String(value);
			value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","name");			
				if (value != null)
					name = new String(value);
			value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","url");			
				if (value != null)
					url = new String(value);
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localname){
		throw new RuntimeException("Element 'CT_SmartTagType' sholdn't have child element '" + localname + "'!");
	}
}
