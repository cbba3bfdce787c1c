/*
 * Models a list of CT_Fill entries with an optional count attribute. serialize writes the tag
 * without a namespace, then count when it is set, then each fill in the order it was appended.
 * Each fill in turn writes its own children.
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

@NotThreadSafe
public class CT_Fills extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nullable
	public Long count;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Only CT_Fill and its subclasses pass this check.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if (CT_Fill.class.isAssignableFrom(clazz))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer ser, String name) {
		try {
			CT_Fills elem = (CT_Fills) element;
			ser.startTag(null, name);

			// count is written as stored and never recomputed from the members. It is omitted when
			// unset.
			if (elem.count != null)
				ser.attribute("", "count", elem.count.toString());

			Iterator<OfficeElement> iter = elem.getMembers();
			OfficeElement child;
			while (iter.hasNext()) {
				child = iter.next();
				// Each CT_Fill child catches its own errors, so failures inside a child do not
				// reach the catch below.
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag(null, name);
		} catch (Exception e) {
			System.err.println("CT_Fills");
			System.err.println(e);
			// Errors raised while writing this element itself, such as a wrong element type, are
			// printed and then rethrown unchecked.
			throw new RuntimeException(e);
		}
	}

}
