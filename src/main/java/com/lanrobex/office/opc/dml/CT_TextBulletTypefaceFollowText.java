/*
 * Models an element with no attributes. It serializes as a tag in the DrawingML main namespace
 * that wraps its children in the order they were appended. Children are kept in a LinkedList.
 * serialize walks that list and has each child write itself under its own tag name, while the
 * caller supplies this element's tag name.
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
public class CT_TextBulletTypefaceFollowText extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts no member class. appendMember does not call this check, so it never blocks an
	 * append.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
			try {
				CT_TextBulletTypefaceFollowText self = (CT_TextBulletTypefaceFollowText) element;
				serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
				for (Iterator<OfficeElement> it = self.getMembers(); it.hasNext();) {
					OfficeElement child = it.next();
					child.serialize(child, serializer, child.getTagName());
				}
				serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			} catch (Exception e) {
				System.err.println("CT_TextBulletTypefaceFollowText");
				System.err.println(e);
			}
	}
}
