package com.lanrobex.office.opc.sml;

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
 * Colour by index, ARGB value, theme slot or auto, with an optional tint.
 */
@NotThreadSafe
public class CT_Color extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public Boolean auto;
	@Nullable
	public Long indexed;
	@Nullable
	public String rgb;
	@Nullable
	public Long theme;
	@Nullable
	public Double tint = ITypeFormatter.DoubleFormatter.valueOf("0");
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
			CT_Color elem = (CT_Color) me;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.auto != null) {
				serializer.attribute("", "auto", elem.auto.toString());
			}
			if (elem.indexed != null) {
				serializer.attribute("", "indexed", elem.indexed.toString());
			}
			if (elem.rgb != null) {
				serializer.attribute("", "rgb", elem.rgb.toString());
			}
			if (elem.theme != null) {
				serializer.attribute("", "theme", elem.theme.toString());
			}
			if (elem.tint != null) {
				serializer.attribute("", "tint", elem.tint.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_Color");
			System.err.println(e);
			throw new RuntimeException("CT_Color", e);
		}
	}
}
