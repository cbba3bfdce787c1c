/*
 * Captures an outer shadow's settings and its color children. Nine attributes are parsed into
 * fields that keep their defaults when absent, and color records of six kinds each go into their
 * own field.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OuterShadowEffect extends ElementRecord {
	/**
	 * blurRad and dist are parsed as long and the other numbers as int. A value that is out of
	 * range or not a whole number makes the parse throw NumberFormatException.
	 */
	public long blurRad = 0;
	public long dist = 0;
	public int dir = 0;
	/**
	 * sx and sy default to 100000 instead of 0 when absent.
	 */
	public int sx = 100000;
	public int sy = 100000;
	public int kx = 0;
	public int ky = 0;
	/**
	 * algn is kept as raw text with default "b", and its value is not checked.
	 */
	public String algn = "b";
	public boolean rotWithShape = true;
	public CT_ScRgbColor scrgbClr;
	public CT_SRgbColor srgbClr;
	public CT_HslColor hslClr;
	public CT_SystemColor sysClr;
	public CT_SchemeColor schemeClr;
	public CT_PresetColor prstClr;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("blurRad");
		if (value != null)
			this.blurRad = Long.parseLong(value);
		value = attributes.getValue("dist");
		if (value != null)
			this.dist = Long.parseLong(value);
		value = attributes.getValue("dir");
		if (value != null)
			this.dir = Integer.parseInt(value);
		value = attributes.getValue("sx");
		if (value != null)
			this.sx = Integer.parseInt(value);
		value = attributes.getValue("sy");
		if (value != null)
			this.sy = Integer.parseInt(value);
		value = attributes.getValue("kx");
		if (value != null)
			this.kx = Integer.parseInt(value);
		value = attributes.getValue("ky");
		if (value != null)
			this.ky = Integer.parseInt(value);
		value = attributes.getValue("algn");
		if (value != null)
			this.algn = new String(value);
		value = attributes.getValue("rotWithShape");
		// rotWithShape defaults to true, so it turns false only when present and neither "1" nor
		// case-insensitive "true".
		if (value != null)
			this.rotWithShape = Boolean.parseBoolean(value) || "1".equals(value) ? true : false;
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name){
		// Each color child name fills only its own field. If several kinds appear, all are kept
		// and nothing here picks one; a repeat of one kind replaces the earlier record. Unknown
		// names throw RuntimeException.
		if ("scrgbClr".equals(name)) {
			this.scrgbClr = new CT_ScRgbColor();
			return this.scrgbClr;
		} else if ("srgbClr".equals(name)) {
			this.srgbClr = new CT_SRgbColor();
			return this.srgbClr;
		} else if ("hslClr".equals(name)) {
			this.hslClr = new CT_HslColor();
			return this.hslClr;
		} else if ("sysClr".equals(name)) {
			this.sysClr = new CT_SystemColor();
			return this.sysClr;
		} else if ("schemeClr".equals(name)) {
			this.schemeClr = new CT_SchemeColor();
			return this.schemeClr;
		} else if ("prstClr".equals(name)) {
			this.prstClr = new CT_PresetColor();
			return this.prstClr;
		}
		throw new RuntimeException("Element 'CT_OuterShadowEffect' sholdn't have child element '" + name + "'!");
	}
}
