/*
 * Writes a line-break element in the DrawingML main namespace with no attributes, only its
 * appended children, each serialized under its own tag name.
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
public class CT_TextLineBreak extends OfficeElement {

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
	 * Accepts only members whose class is CT_TextCharacterProperties or a subclass of it; every
	 * other class returns false. appendMember adds without calling this, so enforcing the
	 * restriction is left to the caller.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		// check the member classes for validation
		if (CT_TextCharacterProperties.class.isAssignableFrom(clazz))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
			try {
				CT_TextLineBreak self = (CT_TextLineBreak) element;
				serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
				for (Iterator<OfficeElement> it = self.getMembers(); it.hasNext();) {
					OfficeElement child = it.next();
					child.serialize(child, serializer, child.getTagName());
				}
				serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			} catch (Exception e) {
				// Failures are printed and not rethrown, so the caller sees a normal return.
				System.err.println("CT_TextLineBreak");
				System.err.println(e);
			}
	}
}
