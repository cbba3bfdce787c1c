/*
 * Captures the shading attributes of one XML element as copies of their text, reading each one
 * from the WordprocessingML main namespace. Optional attributes that are absent leave their field
 * null, and any child element is rejected with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Shd extends ElementRecord {
	public String val;
	public String color;
	public String themeColor;
	public byte[]  themeTint;
	public byte[]  themeShade;
	public String fill;
	public String themeFill;
	public byte[]  themeFillTint;
	public byte[]  themeFillShade;
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String tempStr;
		// Lookup is by namespace URI plus local name, so an attribute with no namespace or a
		// different namespace returns null, just like a missing one.
		tempStr=attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		// val is copied without a null check, which makes it required: when the lookup returns
		// null, new String(null) throws NullPointerException.
		val=new String(tempStr);
		tempStr=attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "color");
		if(tempStr!=null)
			color=new String(tempStr);
		tempStr=attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeColor");
		if(tempStr!=null)
			themeColor=new String(tempStr);
		tempStr=attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeTint");
		// Tint and shade values are kept as the bytes of their text in the platform default
		// charset, not parsed as numbers. In an ASCII-compatible charset, attribute text "80"
		// becomes two bytes, one per character.
		if(tempStr!=null)
			themeTint=new String(tempStr).getBytes();
		tempStr=attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeShade");
		if(tempStr!=null)
			themeShade=new String(tempStr).getBytes();
		tempStr=attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fill");
		if(tempStr!=null)
			fill=new String(tempStr);
		tempStr=attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeFill");
		if(tempStr!=null)
			themeFill=new String(tempStr);
		tempStr=attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeFillTint");
		if(tempStr!=null)
			themeFillTint=new String(tempStr).getBytes();
		tempStr=attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeFillShade");
		if(tempStr!=null)
			themeFillShade=new String(tempStr).getBytes();
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_Shd' sholdn't have child element '"+name+"'!");
	}
}
