/*
 * Stores one optional string and writes it as the text content of an element in the office VML
 * namespace, followed by any appended children. Failures are printed and then rethrown as
 * RuntimeException.
 */
package com.lanrobex.office.opc.vml.office;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Link update type of an OLE object, written as the element text.
 */
@NotThreadSafe
public class ST_OLELinkTypeType extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public String value;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts no child element. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			ST_OLELinkTypeType elem = (ST_OLELinkTypeType) me;
			serializer.startTag("urn:schemas-microsoft-com:office:office", name);
			// A null value writes no text, so with no members the element comes out empty.
			// Characters such as & and < are escaped by the serializer.
			if (elem.value != null) {
				serializer.text(elem.value.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				// Children follow the text, so any member output lands after the value inside the
				// same element.
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("urn:schemas-microsoft-com:office:office", name);
		} catch (Exception e) {
			System.err.println("ST_OLELinkTypeType");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
