/*
 * Represents an InkML mapping element, which may contain further nested mappings, bind entries,
 * and one table, affine or MathML math child. setAttributes replaces the defaults with any xml:id,
 * type and mappingRef attributes that are present. getHandlerWithSetMember builds the child
 * record, links it in and returns it as that child's handler.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("javadoc")
public class MappingType
		extends ElementRecord
{
	public String id;
	public String type;
	public String mappingRef;

	public List<BindType> bind = new ArrayList<BindType>();
	public TableType table;
	public AffineType affine;

	public UnknowElementRecord math;

	public List<MappingType> mapping = new ArrayList<MappingType>();

	/**
	 * type defaults to "unknown", so it is non-null even when the attribute is absent.
	 * setAttributes replaces it only when the attribute is present.
	 */
	public MappingType()
	{
		this.type = "unknown";
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{
		String value = null;
		value = attributes.getValue("http://www.w3.org/XML/1998/namespace", "id");
		if (value != null) {
			this.id = new String(value);
		}
		value = attributes.getValue("", "type");
		if (value != null) {
			this.type = new String(value);
		}
		value = attributes.getValue("", "mappingRef");
		if (value != null) {
			this.mappingRef = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		if ("bind".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			BindType tmp = new BindType();
			bind.add(tmp);
			return tmp;
		}
		if ("table".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			this.table = new TableType();
			return this.table;
		}
		if ("affine".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			this.affine = new AffineType();
			return this.affine;
		}
		// This is the only child matched against the MathML namespace rather than InkML. Its
		// content is kept as an UnknowElementRecord.
		if ("math".equals(localName)
				&& uriEqual("http://www.w3.org/1998/Math/MathML", uri)) {
			this.math = new UnknowElementRecord();
			return this.math;
		}
		// Nested mappings reuse this same class, so a mapping tree of any depth is built one level
		// per call.
		if ("mapping".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			MappingType tmp = new MappingType();
			mapping.add(tmp);
			return tmp;
		}

		throw new RuntimeException("Element 'MappingType' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		return getHandlerWithSetMember(null, localName);
	}
}
