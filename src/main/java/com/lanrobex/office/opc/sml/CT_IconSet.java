/*
 * Holds an icon-set conditional formatting rule and writes it as one SpreadsheetML element. The
 * iconSet name and three Boolean flags start from formatter values: "3TrafficLights1", "true",
 * "true" and "false". serialize writes each non-null one in a fixed order, then each appended
 * child in append order. Any exception is rethrown as a RuntimeException named after the class.
 */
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
 * Icon set conditional formatting.
 */
@NotThreadSafe
public class CT_IconSet extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Strings are written as given; nothing here checks iconSet against a set of known names.
	 */
	@Nullable
	public String iconSet = ITypeFormatter.StringFormatter.valueOf("3TrafficLights1");
	@Nullable
	public Boolean showValue = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean percent = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean reverse = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Children are kept in call order and written in that order, so append them in the sequence
	 * the output needs.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_Cfvo and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_Cfvo.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// The cast throws ClassCastException if me is another type, and the catch wraps it
			// like any serializer IOException.
			CT_IconSet elem = (CT_IconSet) me;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.iconSet != null) {
				serializer.attribute("", "iconSet", elem.iconSet.toString());
			}
			if (elem.showValue != null) {
				serializer.attribute("", "showValue", elem.showValue.toString());
			}
			if (elem.percent != null) {
				serializer.attribute("", "percent", elem.percent.toString());
			}
			if (elem.reverse != null) {
				serializer.attribute("", "reverse", elem.reverse.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_IconSet");
			System.err.println(e);
			// The original exception is printed to standard error first and then kept as the
			// cause.
			throw new RuntimeException("CT_IconSet", e);
		}
	}
}
