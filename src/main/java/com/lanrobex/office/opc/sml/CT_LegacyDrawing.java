/*
 * Writes an element carrying a single relationship id attribute followed by any appended children.
 * The start and end tags use a null namespace, and isValidateMember rejects every member.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_LegacyDrawing extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	public String id;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tableName) {
		try {
			CT_LegacyDrawing pThis = (CT_LegacyDrawing) element;
			// The same null value goes to both startTag and endTag, so the two tags are written
			// with identical namespace arguments.
			String namespaceOfSchema = null;
			s.startTag(namespaceOfSchema, tableName);
				if (pThis.id != null) {
					// The prefix is part of the literal attribute name and is written under an
					// empty namespace; a null id omits the attribute.
					s.attribute("", "r:id", pThis.id.toString());
				}
				for (Iterator<OfficeElement> memberIterator = pThis.getMembers(); memberIterator.hasNext();) {
					OfficeElement basicElement = memberIterator.next();
					basicElement.serialize(basicElement, s, basicElement.getTagName());
				}
				s.endTag(namespaceOfSchema, tableName);
		} catch (Exception e) {
			System.err.println("CT_LegacyDrawing");
			System.err.println(e);
		}
	}
	
}
