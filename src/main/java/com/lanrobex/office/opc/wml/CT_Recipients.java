/*
 * Writes its appended children, in order, inside one namespaced element named by the caller. Its
 * type check admits only CT_RecipientData and its subclasses, though appendMember stores any
 * element.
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
 * List of recipient data records.
 */
@NotThreadSafe
public class CT_Recipients extends OfficeElement
{
	private static final long serialVersionUID = -1L;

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
		// isAssignableFrom on the runtime class gives the same result as an instanceof test: a
		// CT_RecipientData or a subclass passes, and a CT_Rel does not.
		if (CT_RecipientData.class.isAssignableFrom(clz)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlSerializer, String tagName) {
		try {
			CT_Recipients ctRecipients = ((CT_Recipients)officeElement);
			xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			Iterator<OfficeElement> it = ctRecipients.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				// Each record writes itself under its own tag name, so the child list decides both
				// the order and the names in the output.
				child.serialize(child, xmlSerializer, child.getTagName());
			}
			xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}
		catch (Exception e) {
			System.err.println("CT_Recipients");
			System.err.println(e);
		}
	}
}
