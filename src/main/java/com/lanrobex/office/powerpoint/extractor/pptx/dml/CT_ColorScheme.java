/*
 * Models a named colour scheme. setAttributes stores the name, and each of twelve named colour
 * slots, plus an optional extension list, is filled when getHandlerWithSetMember is asked for that
 * child. Every colour slot uses the same CT_Color type, so only the field that holds a record
 * shows which slot it is.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ColorScheme extends ElementRecord {
	/**
	 * Has no initializer, so it stays null until setAttributes runs.
	 */
	public String name;
	public CT_Color dk1 = null;
	public CT_Color lt1 = null;
	public CT_Color dk2 = null;
	public CT_Color lt2 = null;
	public CT_Color accent1 = null;
	public CT_Color accent2 = null;
	public CT_Color accent3 = null;
	public CT_Color accent4 = null;
	public CT_Color accent5 = null;
	public CT_Color accent6 = null;
	public CT_Color hlink = null;
	public CT_Color folHlink = null;
	public CT_OfficeArtExtensionList extLst = null;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// The name attribute is required here: when it is absent, new String(null) throws
		// NullPointerException.
		String value = null;
		value = attributes.getValue("name");
		this.name = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		// Names are compared case-sensitively, so "DK1" matches nothing and reaches the exception
		// at the end. A slot given twice keeps only the last record created for it.
		if ("dk1".equals(localName))
		{
			this.dk1 = new CT_Color();
			return this.dk1;
		}
		else if ("lt1".equals(localName))
		{
			this.lt1 = new CT_Color();
			return this.lt1;
		}
		else if ("dk2".equals(localName))
		{
			this.dk2 = new CT_Color();
			return this.dk2;
		}
		else if ("lt2".equals(localName))
		{
			this.lt2 = new CT_Color();
			return this.lt2;
		}
		else if ("accent1".equals(localName))
		{
			this.accent1 = new CT_Color();
			return this.accent1;
		}
		else if ("accent2".equals(localName))
		{
			this.accent2 = new CT_Color();
			return this.accent2;
		}
		else if ("accent3".equals(localName))
		{
			this.accent3 = new CT_Color();
			return this.accent3;
		}
		else if ("accent4".equals(localName))
		{
			this.accent4 = new CT_Color();
			return this.accent4;
		}
		else if ("accent5".equals(localName))
		{
			this.accent5 = new CT_Color();
			return this.accent5;
		}
		else if ("accent6".equals(localName))
		{
			this.accent6 = new CT_Color();
			return this.accent6;
		}
		else if ("hlink".equals(localName))
		{
			this.hlink = new CT_Color();
			return this.hlink;
		}
		else if ("folHlink".equals(localName))
		{
			this.folHlink = new CT_Color();
			return this.folHlink;
		}
		else if ("extLst".equals(localName))
		{
			this.extLst = new CT_OfficeArtExtensionList();
			return this.extLst;
		}

		// Any child outside the twelve colour slots and extLst throws a RuntimeException naming
		// that child.
		throw new RuntimeException("Element 'CT_ColorScheme' sholdn't have child element '" + localName + "'!");
	}
}
