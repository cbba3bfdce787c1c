/*
 * Keeps three single children of a parsed element (rubyPr, rt and rubyBase), each replaced if it
 * repeats. It reads no attributes and rejects any other child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Ruby extends ElementRecord {
	public CT_Ruby(){
		super();
	}
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmpstring = null;
	}
	
	public CT_RubyPr rubyPr;
	public CT_RubyContent rt;
	/**
	 * rt and rubyBase share the type CT_RubyContent, so only the field a record is stored in tells
	 * which element it came from.
	 */
	public CT_RubyContent rubyBase;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		// This local rt hides the field of the same name, so the rt branch writes the field
		// through this.rt and then returns it via the local.
		ElementRecord rt = null;
		if("rubyPr".equals(localName)){
			rubyPr = new CT_RubyPr();
			rt = rubyPr;
		}
		else if("rt".equals(localName)){
			this.rt = new CT_RubyContent();
			rt = this.rt;
		}
		else if("rubyBase".equals(localName)){
			rubyBase = new CT_RubyContent();
			rt = rubyBase;
		}
		else{
			throw new RuntimeException("Element 'CT_Ruby' sholdn't have child element '" + localName + "'!");
		}
		return rt;
	}
}
