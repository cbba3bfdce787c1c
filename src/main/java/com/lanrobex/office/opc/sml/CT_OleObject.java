/*
 * Represents an OLE object with a required shapeId, six optional attributes, and children that
 * isValidateMember limits to CT_ObjectPr. serialize skips each optional attribute that is null,
 * writes shapeId with no check, and puts id in the relationships namespace. dvAspect and autoLoad
 * start from formatter defaults, so they are written unless set to null. Errors here are logged
 * and then rethrown to the caller.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_OleObject extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	// Attribute
	@Nullable
	public String progId;
	// Attribute
	@Nullable
	public String dvAspect = ITypeFormatter.StringFormatter
			.valueOf("DVASPECT_CONTENT");
	// Attribute
	@Nullable
	public String link;
	// Attribute
	@Nullable
	public String oleUpdate;
	// Attribute
	@Nullable
	public Boolean autoLoad = ITypeFormatter.BooleanFormatter
			.valueOf("false");
	// Attribute
	@Nonnull
	public Long shapeId;
	// Attribute
	@Nullable
	public String id;
	// Element
	@Nonnull
	private List<OfficeElement> members;

	public CT_OleObject()
	{
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	public void appendMember(OfficeElement member)
	{
		members.add(member);
	}

	/**
	 * Accepts CT_ObjectPr and its subclasses. Null throws. appendMember does not call it, so
	 * callers enforce it themselves.
	 */
	@SuppressWarnings("unchecked")
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> cls = (Class<? extends OfficeElement>) member
				.getClass();
		{
			if (CT_ObjectPr.class.isAssignableFrom(cls))
				return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagname)
	{
		try
		{
			// A wrong element type or a null shapeId throws. Of the attributes, only shapeId is
			// written without a null check.
			CT_OleObject elem = (CT_OleObject) element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagname);
			// Attribute
			if (elem.progId != null)
				serializer.attribute("", "progId", elem.progId.toString());
			// Attribute
			if (elem.dvAspect != null)
				serializer.attribute("", "dvAspect", elem.dvAspect.toString());
			// Attribute
			if (elem.link != null)
				serializer.attribute("", "link", elem.link.toString());
			// Attribute
			if (elem.oleUpdate != null)
				serializer.attribute("", "oleUpdate", elem.oleUpdate.toString());
			// Attribute
			if (elem.autoLoad != null)
				serializer.attribute("", "autoLoad", elem.autoLoad.toString());
			// Attribute
			serializer.attribute("", "shapeId", elem.shapeId.toString());
			// Attribute
			if (elem.id != null)
				serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", elem.id.toString());
			// Element
			Iterator<OfficeElement> iter = elem.getMembers();
			// Children are written after the attributes that are set, in append order.
			while (iter.hasNext())
			{
				OfficeElement e = iter.next();
				e.serialize(e, serializer, e.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main",
					tagname);
		}
		catch (Exception e)
		{
			// After logging, the exception is wrapped in a RuntimeException so the caller sees it.
			// Output already written stays in the serializer, including the open start tag.
			System.err.println("CT_OleObject");
			System.err.println(e);
			throw new RuntimeException("CT_OleObject", e);
		}
	}
}
