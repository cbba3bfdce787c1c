/*
 * Builds a record from a numbering element: setAttributes parses the numeric abstractNumId, and
 * getHandlerWithSetMember creates one child record per recognised child name, stores it and
 * returns it for the caller to fill. Six children are single-valued fields, while lvl children
 * accumulate in a list.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AbstractNum extends ElementRecord{
	public CT_LongHexNumber  nsid;
	public CT_MultiLevelType  multiLevelType;
	public CT_LongHexNumber  tmpl;
	public CT_String  name;
	public CT_String  styleLink;
	public CT_String  numStyleLink;
	
	/* xml fields */
	public List<CT_Lvl> lvl = new ArrayList<CT_Lvl>();
	public BigInteger abstractNumId;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
		String value = null;
		// abstractNumId is required and parsed as a long: "3" gives 3, while a missing value, a
		// non-digit string or "9223372036854775808" (one past the long maximum) makes
		// Long.parseLong throw NumberFormatException.
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "abstractNumId");this.abstractNumId = BigInteger.valueOf(Long.parseLong(value));
		
		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String qName){
		
		// A repeated single-valued child replaces the earlier record in its field; only lvl keeps
		// every occurrence, in document order.
		if ("nsid".equals(qName)){
			this.nsid = new CT_LongHexNumber();
			return this.nsid;
		} else		if ("multiLevelType".equals(qName)){
			this.multiLevelType = new CT_MultiLevelType();
			return this.multiLevelType;
		} else		if ("tmpl".equals(qName)){
			this.tmpl = new CT_LongHexNumber();
			return this.tmpl;
		} else		if ("name".equals(qName)){
			this.name = new CT_String();
			return this.name;
		} else		if ("styleLink".equals(qName)){
			this.styleLink = new CT_String();
			return this.styleLink;
		} else		if ("numStyleLink".equals(qName)){
			this.numStyleLink = new CT_String();
			return this.numStyleLink;
		} else		if ("lvl".equals(qName)){
			CT_Lvl tmp = new CT_Lvl();
			lvl.add(tmp);
			return tmp;
		}else {
			throw new RuntimeException("Element 'CT_AbstractNum' sholdn't have child element '" + qName +"'!");
		}
	}
	
}
