/*
 * Holds a required val, three optional theme attributes and a list of child elements, and writes
 * them as one element in the WordprocessingML main namespace. Callers set the fields directly and
 * add children with appendMember. serialize then emits the start tag, the attributes, the children
 * in append order and the end tag.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Color extends OfficeElement { 

	private static final long serialVersionUID = -1;
	@Nonnull
	public java.lang.String val;

	@Nullable
	public java.lang.String themeColor;

	@Nullable
	public java.lang.String themeTint;

	@Nullable
	public java.lang.String themeShade;

	/**
	 * Children in append order; the list starts empty.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();	

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for any member, and appendMember never calls it.
	 */
	public boolean isValidateMember(OfficeElement member) {

	

		return false;
	}

	/**
	 * If val is null, toString throws after the start tag has been written. The exception is
	 * printed to stderr and swallowed, so the end tag is never emitted.
	 */
	public void serialize(OfficeElement ce,XmlSerializer serializer,String tag)
	{
		try{
			CT_Color customElement = (CT_Color)ce;

			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag );
			// val is written unconditionally and must be non-null before this call; themeColor,
			// themeTint and themeShade are written only when set.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val",customElement.val.toString() );

			if (customElement.themeColor != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeColor",customElement.themeColor.toString() );

			if (customElement.themeTint != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeTint",customElement.themeTint.toString() );

			if (customElement.themeShade != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeShade",customElement.themeShade.toString() );


			// Children follow the attributes, since the serializer takes attribute calls only
			// before any child content.
			Iterator<OfficeElement> it = customElement.getMembers();
			while (it.hasNext()) {
				OfficeElement element = it.next();
				element.serialize(element, serializer, element.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		}catch(Exception e)
		{
			System.err.println("CT_Color");
			System.err.println(e);
		}

	}
}
