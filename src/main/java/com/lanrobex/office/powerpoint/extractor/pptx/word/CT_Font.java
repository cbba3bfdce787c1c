/*
 * Holds one font element's data: setAttributes reads the required name attribute, and
 * getHandlerWithSetMember creates, stores and returns a record for each recognised child element,
 * such as the alternate name, panose, charset, signature or the four embed records. Each child
 * name maps to exactly one field, so a second child with the same name replaces the earlier
 * record, and an unrecognised name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Font extends ElementRecord {
	public String name;
	public CT_String altName;
	public CT_Panose panose1;
	public CT_UcharHexNumber charset;
	public CT_FontFamily family;
	public CT_OnOff notTrueType;
	public CT_Pitch pitch;
	public CT_FontSig sig;
	public CT_FontRel embedRegular;
	public CT_FontRel embedBold;
	public CT_FontRel embedItalic;
	public CT_FontRel embedBoldItalic;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String valueString = null;
		// The lookup matches on namespace URI plus local name; when the attribute is absent
		// getValue returns null and the String constructor then throws NullPointerException, so a
		// font without a name cannot be read.
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
		name = new String(valueString);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("altName".equals(localName)) {
			altName = new CT_String();
			return altName;
		} else if ("panose1".equals(localName)) {
			panose1 = new CT_Panose();
			return panose1;
		} else if ("charset".equals(localName)) {
			charset = new CT_UcharHexNumber();
			return charset;
		} else if ("family".equals(localName)) {
			family = new CT_FontFamily();
			return family;
		} else if ("notTrueType".equals(localName)) {
			notTrueType = new CT_OnOff();
			return notTrueType;
		} else if ("pitch".equals(localName)) {
			pitch = new CT_Pitch();
			return pitch;
		} else if ("sig".equals(localName)) {
			sig = new CT_FontSig();
			return sig;
		} else if ("embedRegular".equals(localName)) {
			embedRegular = new CT_FontRel();
			return embedRegular;
		} else if ("embedBold".equals(localName)) {
			embedBold = new CT_FontRel();
			return embedBold;
		} else if ("embedItalic".equals(localName)) {
			embedItalic = new CT_FontRel();
			return embedItalic;
		} else if ("embedBoldItalic".equals(localName)) {
			embedBoldItalic = new CT_FontRel();
			return embedBoldItalic;
		} else {
			throw new RuntimeException("Element 'CT_Font' sholdn't have child element '" + localName
					+ "'!");
		}
	}
}
