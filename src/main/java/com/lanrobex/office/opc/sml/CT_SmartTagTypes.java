/*
 * Groups smart tag type elements under one attribute-free spreadsheetml element. isValidateMember
 * accepts CT_SmartTagType and its subclasses, while appendMember adds members without checking
 * them. serialize writes the start tag, then each child in insertion order under the tag name the
 * child returns, then the end tag.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_SmartTagTypes
		extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members;

	public CT_SmartTagTypes() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_SmartTagType.class.isAssignableFrom(memberClass)) {
			return true;
		}

		return false;
	}

	@Override
	public void serialize(OfficeElement element,
			org.xmlpull.v1.XmlSerializer serializer, String tagName) {
		try {
			CT_SmartTagTypes elem = (CT_SmartTagTypes) element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);

			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				// Each child serializes itself and passes itself as the element argument, so the
				// child's own serialize decides its attributes and nested content.
				child.serialize (child, serializer, child.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println ("CT_SmartTagTypes");
			System.err.println (e);
		}
	}

}
