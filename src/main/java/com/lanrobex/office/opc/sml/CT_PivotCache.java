/*
 * Models an element with two required attributes, cacheId and id, plus an ordered list of child
 * elements. serialize writes the start tag in the spreadsheetml namespace, then both attributes,
 * then each appended child through that child's own serialize and tag name, and finally the end
 * tag.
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
 * @opc CT_PivotCache
 */
@NotThreadSafe
public class CT_PivotCache extends OfficeElement {

	private static final long serialVersionUID = -1L;
	// attributes
	@Nonnull
	public Long cacheId;
	/**
	 * id is written in the relationships namespace, while cacheId uses an empty namespace. Neither
	 * field has an initializer, so both must be assigned before serialize.
	 */
	@Nonnull
	public String id;
	// elements
	@Nonnull
	private List<OfficeElement> members;

	public CT_PivotCache() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts no member type: it returns false for every non-null member. A null member throws
	 * NullPointerException from getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {

		try {
		// Writes the passed element, not this. Passing another type throws ClassCastException, and
		// the catch below swallows it.
		CT_PivotCache object = (CT_PivotCache) element;

		serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main",tagName);
		// attributes
		
		// cacheId
		serializer.attribute("", "cacheId", object.cacheId.toString());
		// id
		serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", object.id.toString());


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
			// Errors are printed and not rethrown, so serialize returns normally. Whatever was
			// written before the failure stays in the serializer.
			System.err.println("CT_PivotCache");
			System.err.println(e);
		}
	}

}
