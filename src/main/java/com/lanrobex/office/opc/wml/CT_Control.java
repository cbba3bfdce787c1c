package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Control element of the wml schema: attributes as nullable fields, children in append order.
 */
@NotThreadSafe
public class CT_Control extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public String name;
	@Nullable
	public String shapeid;
	@Nullable
	public String id;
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
			CT_Control elem = (CT_Control) me;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.name != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name", elem.name.toString());
			}
			if (elem.shapeid != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "shapeid", elem.shapeid.toString());
			}
			if (elem.id != null) {
				serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", elem.id.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_Control");
			System.err.println(e);
		}
	}
}
