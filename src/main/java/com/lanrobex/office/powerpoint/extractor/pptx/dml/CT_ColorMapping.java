/*
 * Holds the twelve attribute values of a colour-mapping element as strings, plus an optional
 * extension list child. setAttributes copies every attribute in one pass, and
 * getHandlerWithSetMember accepts only extLst.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ColorMapping extends ElementRecord {
	public String bg1 = null;
	public String tx1 = null;
	public String bg2 = null;
	public String tx2 = null;
	public String accent1 = null;
	public String accent2 = null;
	public String accent3 = null;
	public String accent4 = null;
	public String accent5 = null;
	public String accent6 = null;
	public String hlink = null;
	public String folHlink = null;
	public CT_OfficeArtExtensionList extLst = null;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
        // All twelve attributes are required. When one is missing, getValue returns null and new
        // String(null) throws NullPointerException, so the fields read before it are set and the
        // later ones stay null.
        String value = null;
        value = attributes.getValue("bg1");
        // new String(value) makes a distinct String object with the same characters, so the field
        // is not the same instance the Attributes object returned.
        this.bg1 = new String(value);
        value = attributes.getValue("tx1");
        this.tx1 = new String(value);
        value = attributes.getValue("bg2");
        this.bg2 = new String(value);
        value = attributes.getValue("tx2");
        this.tx2 = new String(value);
        value = attributes.getValue("accent1");
        this.accent1 = new String(value);
        value = attributes.getValue("accent2");
        this.accent2 = new String(value);
        value = attributes.getValue("accent3");
        this.accent3 = new String(value);
        value = attributes.getValue("accent4");
        this.accent4 = new String(value);
        value = attributes.getValue("accent5");
        this.accent5 = new String(value);
        value = attributes.getValue("accent6");
        this.accent6 = new String(value);
        value = attributes.getValue("hlink");
        this.hlink = new String(value);
        value = attributes.getValue("folHlink");
        this.folHlink = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		// A second extLst child replaces the first; only the latest record is kept.
		if ("extLst".equals(localName))
		{
			this.extLst = new CT_OfficeArtExtensionList();
			return this.extLst;
		}

		throw new RuntimeException("Element 'CT_ColorMapping' sholdn't have child element '" + localName + "'!");
	}
}
