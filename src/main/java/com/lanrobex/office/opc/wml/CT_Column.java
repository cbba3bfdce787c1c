/*
 * Holds optional w and space attributes plus a list of child elements, and writes them as one
 * element in the WordprocessingML main namespace. CT_Columns collects elements of this type into
 * its col list.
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
public class CT_Column extends OfficeElement { 

	private static final long serialVersionUID = -1;
	@Nullable
	public java.lang.String w;

	@Nullable
	public java.lang.String space;

	/**
	 * Children in append order, written after the attributes.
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
	 * Returns false for every member.
	 */
	public boolean isValidateMember(OfficeElement member) {

	

		return false;
	}

	/**
	 * Serializes ce, not this. Exceptions, including a failed cast, are printed to stderr and not
	 * rethrown, so output may stop after the start tag.
	 */
	public void serialize(OfficeElement ce,XmlSerializer serializer,String tag)
	{
		try{
			CT_Column customElement = (CT_Column)ce;

			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag );
			// Each attribute is written only when it is set.
			if (customElement.w != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w",customElement.w.toString() );

			if (customElement.space != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "space",customElement.space.toString() );


			Iterator<OfficeElement> it = customElement.getMembers();
			while (it.hasNext()) {
				OfficeElement element = it.next();
				element.serialize(element, serializer, element.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		}catch(Exception e)
		{
			System.err.println("CT_Column");
			System.err.println(e);
		}

	}
}
