/*
 * Holds the children of one recipient record as an ordered list and writes them, in append order,
 * inside a single namespaced element named by the caller. isValidateMember accepts on/off,
 * decimal-number and base64 children, while appendMember stores anything it receives.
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
 * Information about a single recipient data record.
 */
@NotThreadSafe
public class CT_RecipientData extends OfficeElement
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

	/**
	 * The tests use isInstance, so subclasses of the three types also pass. A null e throws
	 * NullPointerException at getClass before any test runs. Only the type is checked, not the tag
	 * name or how many of each kind are present.
	 */
	public boolean isValidateMember(OfficeElement e) {
		Class<? extends OfficeElement> clz = e.getClass();
		if (CT_OnOff.class.isInstance(e)) {
			return true;
		}
		if (CT_DecimalNumber.class.isInstance(e)) {
			return true;
		}
		if (CT_Base64Binary.class.isInstance(e)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlSerializer, String tagName) {
		try {
			CT_RecipientData ctRecipientData = ((CT_RecipientData)officeElement);
			xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			Iterator<OfficeElement> it = ctRecipientData.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				// Children keep their append order in the output, each under its own tag name.
				child.serialize(child, xmlSerializer, child.getTagName());
			}
			xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}
		catch (Exception e) {
			// A failure is printed to standard error with the class name and not rethrown.
			System.err.println("CT_RecipientData");
			System.err.println(e);
		}
	}
}
