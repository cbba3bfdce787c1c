/*
 * Writes a path-based shade element with an optional path attribute and child elements, one of
 * which may be a CT_RelativeRect exposed as fillToRect. serialize writes the path attribute only
 * when it is set, then every appended child in append order. The attribute has to come first
 * because XmlSerializer accepts attributes only right after startTag.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_PathShadeProperties extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nullable
	public String path  = null;

	public CT_RelativeRect fillToRect;

	@Nonnull
	private List<OfficeElement> members;


	public CT_PathShadeProperties() {
		super();
		members = new LinkedList<OfficeElement>();
	}
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
		// A later CT_RelativeRect replaces the earlier one in fillToRect, but both stay in the
		// member list and both are written.
		if (CT_RelativeRect.class.isInstance(member))
			fillToRect = (CT_RelativeRect) member;
	}

	public boolean isValidateMember(OfficeElement member) {
		Class cls = member.getClass();
		if (CT_RelativeRect.class.isAssignableFrom(cls))
			return true;
		else
			return false;
	}
	
	@Override
	public void serialize(OfficeElement element, XmlSerializer xml,
			String tagName) {
		try {
			CT_PathShadeProperties object = (CT_PathShadeProperties) element;
			
			xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

			if (object.path != null)
				xml.attribute("", "path", object.path.toString());

			for (Iterator<OfficeElement> iterator = object.getMembers(); iterator.hasNext();) {
				OfficeElement el = iterator.next();
				el.serialize(el, xml, el.getTagName());
			}

			xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

		} catch (Exception e) {
			System.err.println("CT_PathShadeProperties");
			System.err.println(e);
			// Wraps any failure, such as a cast error when element is another class, in a
			// RuntimeException after printing it.
			throw new RuntimeException("CT_PathShadeProperties", e);
		}
	}

}
