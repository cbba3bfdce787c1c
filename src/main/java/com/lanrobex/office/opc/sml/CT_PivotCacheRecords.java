/*
 * Models a records container with an optional count attribute and an ordered list of child
 * elements; isValidateMember accepts record and extension-list types. serialize writes the start
 * tag, count, and each child through its own serialize and tag name, then the end tag.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * @opc CT_PivotCacheRecords
 */
@NotThreadSafe
public class CT_PivotCacheRecords extends OfficeElement {

	private static final long serialVersionUID = -1L;
	// attributes
	@Nullable
	public Long count = null;
	// elements
	@Nonnull
	private List<OfficeElement> members;

	public CT_PivotCacheRecords() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * A subclass of either type also passes, since isAssignableFrom tests the class hierarchy. A
	 * null member throws from getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if (CT_Record.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_ExtensionList.class.isAssignableFrom(clazz)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {

		try {
		CT_PivotCacheRecords object = (CT_PivotCacheRecords) element;

		// count starts null but is written unconditionally, so it must be set first. Otherwise
		// toString throws, and like any other failure here the error is only printed.
		serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		// attributes
		
		// count
		serializer.attribute("", "count", object.count.toString());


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
			// Nothing is rethrown, so the return alone does not tell callers that writing stopped
			// partway.
			System.err.println("CT_PivotCacheRecords");
			System.err.println(e);
		}
	}

}
