/*
 * Writes one element carrying a relationship id attribute, followed by any appended children. A
 * failure during serialize is printed and then rethrown as IllegalStateException, so the caller
 * sees it.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Element carrying a single relationship id attribute.
 */
@NotThreadSafe
public class CT_Rel extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	@Nonnull
	public String id;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	public boolean isValidateMember(OfficeElement e) {
		Class<? extends OfficeElement> clz = e.getClass();
		// Returns false for any non-null e.
		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlSerializer, String tagName) {
		try {
			CT_Rel ctRel = ((CT_Rel)officeElement);
			xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			// The element is in the WordprocessingML main namespace, but the id attribute is in
			// the relationships namespace, so the serializer writes it with that namespace's
			// prefix.
			xmlSerializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", ctRel.id.toString());
			Iterator<OfficeElement> it = ctRel.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, xmlSerializer, child.getTagName());
			}
			xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}
		catch (Exception e) {
			System.err.println("CT_Rel");
			System.err.println(e);
			// Keeps the caught exception as the cause, so its stack trace survives; the output may
			// already contain the start tag and the id attribute.
			throw new IllegalStateException("CT_Rel", e);
		}
	}
}
