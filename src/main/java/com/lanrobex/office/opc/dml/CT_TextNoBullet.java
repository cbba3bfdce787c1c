/*
 * Writes the no-bullet element in the DrawingML main namespace: no attributes, just the children
 * appended through appendMember, in order, each written under the tag name it reports.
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
public class CT_TextNoBullet extends OfficeElement {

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
	 * Accepts no member class, and appendMember never consults it.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		// Failures are printed to standard error and rethrown unchecked; output written before the
		// failure remains.
		try {
			CT_TextNoBullet self = (CT_TextNoBullet) element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// Children are written after the start tag and before the end tag, so their tags nest
			// inside this one.
			for (Iterator<OfficeElement> it = self.getMembers(); it.hasNext();) {
				OfficeElement child = it.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_TextNoBullet");
			System.err.println(e);
			// The wrapped exception uses the class name as its message, the same text printed
			// above, and keeps the original exception as its cause.
			throw new IllegalStateException("CT_TextNoBullet", e);
		}
	}
}
