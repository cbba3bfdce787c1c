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
 * SmartTagType element of the wml schema: attributes as nullable fields, children in append order.
 */
@NotThreadSafe
public class CT_SmartTagType extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public String namespaceuri;
	@Nullable
	public String name;
	@Nullable
	public String url;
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
			CT_SmartTagType elem = (CT_SmartTagType) me;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.namespaceuri != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "namespaceuri", elem.namespaceuri.toString());
			}
			if (elem.name != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name", elem.name.toString());
			}
			if (elem.url != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "url", elem.url.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_SmartTagType");
			System.err.println(e);
		}
	}
}
