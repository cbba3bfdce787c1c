/*
 * Stores the attributes of an InkML table element. apply and interpolation start with defaults
 * that any attribute present replaces. The element takes no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("javadoc")
public class TableType
		extends ElementRecord
{
	public String id;
	public String apply;
	public String interpolation;

	public TableType()
	{
		// The defaults keep both fields non-null: a table with no attributes reads as apply
		// "absolute" and interpolation "linear", while id stays null.
		this.apply = "absolute";
		this.interpolation = "linear";
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{
		String value = null;
		value = attributes.getValue("http://www.w3.org/XML/1998/namespace", "id");
		if (value != null) {
			this.id = new String(value);
		}
		// Values are copied as given, with no check against a fixed set of names.
		value = attributes.getValue("", "apply");
		if (value != null) {
			this.apply = new String(value);
		}
		value = attributes.getValue("", "interpolation");
		if (value != null) {
			this.interpolation = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		throw new RuntimeException("Element 'TableType' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		return getHandlerWithSetMember(null, localName);
	}
}
