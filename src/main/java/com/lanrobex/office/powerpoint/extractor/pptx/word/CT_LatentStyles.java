/*
 * Holds the default settings of a latent styles element plus one CT_LsdException record per
 * lsdException child. Attributes arrive through setAttributes; children arrive through
 * getHandlerWithSetMember, which creates and appends each record before returning it, so the list
 * follows document order.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_LatentStyles extends ElementRecord {
	
	public List<CT_LsdException> lsdException = new ArrayList<CT_LsdException> ();
	
	/**
	 * The def fields are kept as raw strings, not booleans, apart from defUIPriority and count,
	 * which are numeric; every field stays null when its attribute is absent.
	 */
	public String defLockedState;
	public BigInteger defUIPriority;
	public String defSemiHidden;
	public String defUnhideWhenUsed;
	public String defQFormat;
	public BigInteger count;

	/**
	 * Numeric attributes go through Long.parseLong, so count="267" becomes BigInteger 267, while
	 * non-integer text throws NumberFormatException. count is only stored; it is never compared
	 * with the size of lsdException.
	 */
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "defLockedState");
		if (value != null)
			this.defLockedState = new String (value);
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "defUIPriority");
		if (value != null)
			this.defUIPriority = BigInteger.valueOf(Long.parseLong(value));
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "defSemiHidden");
		if (value != null)
			this.defSemiHidden = new String (value);
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "defUnhideWhenUsed");
		if (value != null)
			this.defUnhideWhenUsed = new String (value);
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "defQFormat");
		if (value != null)
			this.defQFormat = new String (value);
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "count");
		if (value != null)
			this.count = BigInteger.valueOf(Long.parseLong(value));
	}
	
	public ElementRecord getHandlerWithSetMember (String memberName) {
		if ("lsdException".equals(memberName)) {
			CT_LsdException tmp = new CT_LsdException ();
			this.lsdException.add(tmp);
			return tmp;
		}
		
		throw new RuntimeException ("Element 'CT_LatentStyles' sholdn't have child element '" + memberName + "'!");
	}
	
	
}
