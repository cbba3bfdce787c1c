/*
 * Represents an empty property value, written as a docPropsVTypes-namespace element. It keeps a
 * member list like its sibling types, but isValidateMember rejects every member. appendMember
 * still stores whatever it is given, and serialize writes those stored children between the start
 * and end tags, so with no appended members the element has no content.
 */
package com.lanrobex.office.opc.officeDocument.docPropsVTypes;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * @Class: CT_Empty
 * @description:
 * 该类对应："CT_Empty" complexType的类实现"
 */
@NotThreadSafe
public class CT_Empty extends OfficeElement {
	private static final long serialVersionUID = -1L;
	// choice
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberType = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String name) {
		try {
			CT_Empty elem = (com.lanrobex.office.opc.officeDocument.docPropsVTypes.CT_Empty) element;
			String prefix = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";
			serializer.startTag(prefix, name);

			// Serialize members.
			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext()) {
				OfficeElement item = iter.next();
				item.serialize(item, serializer, item.getTagName());
			}

			serializer.endTag(prefix, name);
		} catch (Exception e) {
			// Exceptions are printed to standard error and not rethrown, so the caller carries on
			// as if writing had succeeded.
			System.err.println("CT_Empty");
			System.err.println(e);
		}
	}
}
