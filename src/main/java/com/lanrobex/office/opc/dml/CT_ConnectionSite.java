/*
 * Writes a DrawingML connection site element in the main drawing namespace, with an ang attribute.
 * Children are kept in one ordered list, and appending a CT_AdjPoint2D also records it in pos for
 * direct access. serialize writes ang and then each member under its own tag name, so pos reaches
 * the output through the member list and not on its own.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ConnectionSite extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Points at the most recently appended CT_AdjPoint2D. Appending a second one replaces this
	 * reference, but both stay in members and both are written.
	 */
	public CT_AdjPoint2D pos;

	@Nonnull
	public String ang;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
		// isInstance is false for null and for other types, so those members are listed but leave
		// pos unchanged.
		if (CT_AdjPoint2D.class.isInstance(member)) {
			this.pos = (CT_AdjPoint2D) member;

		}
		
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass;
		memberClass = member.getClass();
		if (CT_AdjPoint2D.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;

	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try
		{
		CT_ConnectionSite elem = (CT_ConnectionSite)element;

		serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

		// ang is written before the loop because attributes cannot follow child elements. A null
		// ang throws, and the catch below passes it on to the caller.
		serializer.attribute("", "ang", elem.ang.toString());

		Iterator<OfficeElement> iterator = elem.getMembers();

		while (iterator.hasNext()) {
			OfficeElement child = iterator.next();
			child.serialize(child, serializer, child.getTagName());
		}

		serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_ConnectionSite");
			System.err.println(e);
			throw new RuntimeException(e);
		}
		return;
	}
}
