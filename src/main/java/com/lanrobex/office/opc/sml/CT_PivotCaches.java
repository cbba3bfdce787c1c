/*
 * Models a container with no attributes whose children are written in insertion order between a
 * start tag and an end tag in the spreadsheetml namespace. isValidateMember accepts CT_PivotCache
 * and its subclasses, and serialize writes each child under the tag name that child reports.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * @opc CT_PivotCaches
 */
@NotThreadSafe
public class CT_PivotCaches extends OfficeElement {

	private static final long serialVersionUID = -1L;
	// elements
	@Nonnull
	private List<OfficeElement> members;

	public CT_PivotCaches() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns true only for CT_PivotCache or a subclass. A null member throws from getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if (CT_PivotCache.class.isAssignableFrom(clazz)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {

		try {
		// Since there are no attributes, an empty member list yields just an empty element.
		CT_PivotCaches object = (CT_PivotCaches) element;

		serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main",tagName);

		// elements
		Iterator<OfficeElement> membersIter = object.getMembers();
		while(membersIter.hasNext())
		{
			OfficeElement chiOfficeElement = membersIter.next();
			chiOfficeElement.serialize(chiOfficeElement, serializer, chiOfficeElement.getTagName());
		}

		serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			// Exceptions, including a ClassCastException from the cast, are printed and swallowed.
			System.err.println("CT_PivotCaches");
			System.err.println(e);
		}
	}

}
