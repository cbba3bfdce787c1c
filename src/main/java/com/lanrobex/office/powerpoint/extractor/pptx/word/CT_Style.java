/*
 * Models one style definition. setAttributes copies four optional text attributes, and
 * getHandlerWithSetMember builds a child record for each known nested element and hands it back to
 * be filled. Single-valued children sit in plain fields, so a repeated child replaces the earlier
 * record. tblStylePr children go into a list that keeps each one in arrival order, and an unknown
 * child name ends parsing with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Style extends ElementRecord{
	public String type;
	public String styleId;
	/**
	 * Holds the attribute named default, which is a reserved word in Java.
	 */
	public String default2;
	public String customStyle;
	
	/**
	 * Each nested-element field stays null until a child of that name arrives. The returned record
	 * is the same instance stored here, so whatever the caller sets on it shows up on this style.
	 */
	public CT_String name;
	public CT_String aliases;
	public CT_String basedOn;
	public CT_String next;
	public CT_String link;
	public CT_OnOff autoRedefine;
	public CT_OnOff hidden;
	public CT_DecimalNumber uiPriority;
	public CT_OnOff semiHidden;
	public CT_OnOff unhideWhenUsed;
	public CT_OnOff qFormat;
	public CT_OnOff locked;
	public CT_OnOff personal;
	public CT_OnOff personalCompose;
	public CT_OnOff personalReply;
	public CT_LongHexNumber rsid;
	public CT_PPr pPr;
	public CT_RPr rPr;
	public CT_TblPrBase tblPr;
	public CT_TrPr trPr;
	public CT_TcPr tcPr;
	/**
	 * Starts empty rather than null, so a style with no tblStylePr children gives an empty list.
	 */
	public List<CT_TblStylePr> tblStylePr = new ArrayList<CT_TblStylePr>();
	
	/**
	 * Matches attributes in the main WordprocessingML namespace; an absent attribute leaves its
	 * field null.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
		if(value!=null){
			type = new String(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "styleId");
		if(value!=null){
			styleId = new String(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "default");
		if(value!=null){
			default2 = new String(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "customStyle");
		if(value!=null){
			customStyle = new String(value);
		}
	}

	/**
	 * Matches localName case-sensitively against each known child name in turn. The child's
	 * namespace is not checked, so the local name alone decides the record type. For example, a
	 * child named rPr creates a CT_RPr, stores it in rPr and returns it.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("name".equals(localName)){
			name = new CT_String();
			return name;
		}
		else if("aliases".equals(localName)){
			aliases = new CT_String();
			return aliases;
		}
		else if("basedOn".equals(localName)){
			basedOn = new CT_String();
			return basedOn;
		}
		else if("next".equals(localName)){
			next = new CT_String();
			return next;
		}
		else if("link".equals(localName)){
			link = new CT_String();
			return link;
		}
		else if("autoRedefine".equals(localName)){
			autoRedefine = new CT_OnOff();
			return autoRedefine;
		}
		else if("hidden".equals(localName)){
			hidden = new CT_OnOff();
			return hidden;
		}
		else if("uiPriority".equals(localName)){
			uiPriority = new CT_DecimalNumber();
			return uiPriority;
		}
		else if("semiHidden".equals(localName)){
			semiHidden = new CT_OnOff();
			return semiHidden;
		}
		else if("unhideWhenUsed".equals(localName)){
			unhideWhenUsed = new CT_OnOff();
			return unhideWhenUsed;
		}
		else if("qFormat".equals(localName)){
			qFormat = new CT_OnOff();
			return qFormat;
		}
		else if("locked".equals(localName)){
			locked = new CT_OnOff();
			return locked;
		}
		else if("personal".equals(localName)){
			personal = new CT_OnOff();
			return personal;
		}
		else if("personalCompose".equals(localName)){
			personalCompose = new CT_OnOff();
			return personalCompose;
		}
		else if("personalReply".equals(localName)){
			personalReply = new CT_OnOff();
			return personalReply;
		}
		else if("rsid".equals(localName)){
			rsid = new CT_LongHexNumber();
			return rsid;
		}
		else if("pPr".equals(localName)){
			pPr = new CT_PPr();
			return pPr;
		}
		else if("rPr".equals(localName)){
			rPr = new CT_RPr();
			return rPr;
		}
		else if("tblPr".equals(localName)){
			tblPr = new CT_TblPrBase();
			return tblPr;
		}
		else if("trPr".equals(localName)){
			trPr = new CT_TrPr();
			return trPr;
		}
		else if("tcPr".equals(localName)){
			tcPr = new CT_TcPr();
			return tcPr;
		}
		else if("tblStylePr".equals(localName)){
			// Unlike the other branches this one appends, so two tblStylePr children give a list
			// of size two.
			CT_TblStylePr tmp = new CT_TblStylePr();
			tblStylePr.add(tmp);
			return tmp;
		}
		else{
			throw new RuntimeException("Element 'CT_Style' sholdn't have child element '"
					+ localName + "'!");
		}
	}

}
