package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <br>
 * CT_RubyAlign is the element type of rubyAlign and keeps its val attribute.<br>
 * Example:
 * 
 *      <ruby>
 *         <rubyPr>
 *           <rubyAlign … w:val=”distributeSpace”/>
 *           …
 *         </rubyPr>
 *         <rt>…</rt>
 *         <rubyBase>…</rubyBase>
 *       </ruby>
 *
 */
  
public class CT_RubyAlign extends ElementRecord {
	public String val;
	/**
	 * Requires the val attribute in the WordprocessingML main namespace. If it is absent, getValue
	 * returns null and new String(tmp) throws a NullPointerException.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmp = null;
		tmp = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val");
			val = new String(tmp);
	}
	/**
	 * rubyAlign takes no child elements, so any child stops parsing with a RuntimeException.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_RubyAlign' sholdn't have child element '"+name+"'!");
	}
}
