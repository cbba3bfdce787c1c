/*
 * Holds twelve optional string attributes that map background, text, accent and hyperlink slots,
 * plus a list of child elements, and writes them as one element in the WordprocessingML main
 * namespace. Callers set the fields and append children, then call serialize. serialize writes the
 * attributes first in a fixed order, then the children in append order, then the end tag. Values
 * are not checked against any allowed set; each is written as stored.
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
public class CT_ColorSchemeMapping extends OfficeElement { 

	private static final long serialVersionUID = -1;
	/**
	 * Null means the slot is left out of the output; a non-null value is written as is.
	 */
	@Nullable
	public java.lang.String bg1;

	@Nullable
	public java.lang.String t1;

	@Nullable
	public java.lang.String bg2;

	@Nullable
	public java.lang.String t2;

	@Nullable
	public java.lang.String accent1;

	@Nullable
	public java.lang.String accent2;

	@Nullable
	public java.lang.String accent3;

	@Nullable
	public java.lang.String accent4;

	@Nullable
	public java.lang.String accent5;

	@Nullable
	public java.lang.String accent6;

	@Nullable
	public java.lang.String hyperlink;

	@Nullable
	public java.lang.String followedHyperlink;

	/**
	 * Ordered children; empty at construction and never reassigned.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();	

	/**
	 * Live iterator; appending while it is in use makes it fail fast on the next step.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds without checking isValidateMember, so any element type, or null, is stored. A null
	 * member later makes serialize throw at that point.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for any member, so this element reports no valid child types.
	 */
	public boolean isValidateMember(OfficeElement member) {

	

		return false;
	}

	/**
	 * Exceptions from the cast or the serializer are printed to stderr with the
	 * class name and swallowed. The caller gets a normal return either way.
	 */
	public void serialize(OfficeElement ce,XmlSerializer serializer,String tag)
	{
		try{
			// Reads fields from ce rather than this, so pass the element itself.
			CT_ColorSchemeMapping customElement = (CT_ColorSchemeMapping)ce;

			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag );
			// Every slot that is set is written, in this fixed order. Unset slots are
			// omitted.
			if (customElement.bg1 != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "bg1",customElement.bg1.toString() );

			if (customElement.t1 != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "t1",customElement.t1.toString() );

			if (customElement.bg2 != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "bg2",customElement.bg2.toString() );

			if (customElement.t2 != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "t2",customElement.t2.toString() );

			if (customElement.accent1 != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent1",customElement.accent1.toString() );

			if (customElement.accent2 != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent2",customElement.accent2.toString() );

			if (customElement.accent3 != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent3",customElement.accent3.toString() );

			if (customElement.accent4 != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent4",customElement.accent4.toString() );

			if (customElement.accent5 != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent5",customElement.accent5.toString() );

			if (customElement.accent6 != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent6",customElement.accent6.toString() );

			if (customElement.hyperlink != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hyperlink",customElement.hyperlink.toString() );

			if (customElement.followedHyperlink != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "followedHyperlink",customElement.followedHyperlink.toString() );


			// Children come after every attribute, because XmlPull serializers reject attribute
			// calls once child content has started. Each child supplies its own name through
			// getTagName.
			Iterator<OfficeElement> it = customElement.getMembers();
			while (it.hasNext()) {
				OfficeElement element = it.next();
				element.serialize(element, serializer, element.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		}catch(Exception e)
		{
			System.err.println("CT_ColorSchemeMapping");
			System.err.println(e);
		}

	}
}
