package com.lanrobex.office.opc.vml.word;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Border of one side of a VML shape.
 */
@NotThreadSafe
public class CT_Border extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public String type;
	@Nullable
	public BigInteger width;
	@Nullable
	public String shadow;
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
			CT_Border elem = (CT_Border) me;
			serializer.startTag("urn:schemas-microsoft-com:office:word", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.type != null) {
				serializer.attribute("", "type", elem.type.toString());
			}
			if (elem.width != null) {
				serializer.attribute("", "width", elem.width.toString());
			}
			if (elem.shadow != null) {
				serializer.attribute("", "shadow", elem.shadow.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("urn:schemas-microsoft-com:office:word", name);
		} catch (Exception e) {
			System.err.println("CT_Border");
			System.err.println(e);
		}
	}
}
