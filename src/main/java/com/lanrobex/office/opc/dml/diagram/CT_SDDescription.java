package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Description of a style definition, per language.
 */
@NotThreadSafe
public class CT_SDDescription extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public String lang = ITypeFormatter.StringFormatter.valueOf("");
	@Nullable
	public String val;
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
			CT_SDDescription elem = (CT_SDDescription) me;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.lang != null) {
				serializer.attribute("", "lang", elem.lang.toString());
			}
			if (elem.val != null) {
				serializer.attribute("", "val", elem.val.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", name);
		} catch (Exception e) {
			System.err.println("CT_SDDescription");
			System.err.println(e);
		}
	}
}
