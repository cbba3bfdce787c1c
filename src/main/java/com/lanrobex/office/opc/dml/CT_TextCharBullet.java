/*
 * Writes a bullet-character element in the DrawingML main namespace: a start tag under the
 * caller's tag name, the char attribute taken from char2, each appended child under its own tag
 * name, then the end tag.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Bullet element whose only attribute, char (held in char2), is required; children follow in append order.
 */
@NotThreadSafe
public class CT_TextCharBullet extends OfficeElement {

	private static final long serialVersionUID = -1L;
	// attr char
	@Nonnull
	public String char2;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try {
			CT_TextCharBullet self = (CT_TextCharBullet) element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// char2 must be set before serializing because it is written with no null check. A
			// null makes toString throw inside the try, so the failure is printed to standard
			// error and the method returns with the start tag already written.
			serializer.attribute("", "char", self.char2.toString());
			for (Iterator<OfficeElement> it = self.getMembers(); it.hasNext();) {
				OfficeElement child = it.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_TextCharBullet");
			System.err.println(e);
		}
	}
}
