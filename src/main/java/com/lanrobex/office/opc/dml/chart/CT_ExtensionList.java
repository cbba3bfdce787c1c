package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtension;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * ExtensionList element of the dml.chart schema: attributes as nullable fields, children in append order.
 */
@NotThreadSafe
public class CT_ExtensionList extends OfficeElement {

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
	 * Accepts CT_OfficeArtExtension and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_OfficeArtExtension.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_ExtensionList elem = (CT_ExtensionList) me;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", name);
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", name);
		} catch (Exception e) {
			System.err.println("CT_ExtensionList");
			System.err.println(e);
		}
	}
}
