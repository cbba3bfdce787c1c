/*
 * Models one page break as five attributes with schema defaults and no child elements, and writes
 * it as a single spreadsheetml element. serialize emits each non-null field in the order id, min,
 * max, man, pt, then any appended members, though isValidateMember rejects every element. Errors
 * are printed to standard error and rethrown as IllegalStateException with the class name.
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
 * Row or column page break.
 */
@NotThreadSafe
public class CT_Break extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public Long id = ITypeFormatter.LongFormatter.valueOf("0");
	@Nullable
	public Long min = ITypeFormatter.LongFormatter.valueOf("0");
	@Nullable
	public Long max = ITypeFormatter.LongFormatter.valueOf("0");
	@Nullable
	public Boolean man = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean pt = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * appendMember does not consult isValidateMember, so members can be stored here, and serialize
	 * writes them.
	 */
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
			CT_Break elem = (CT_Break) me;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.id != null) {
				// For example, id set to 12 is written as id="12" and man set to true as
				// man="true".
				serializer.attribute("", "id", elem.id.toString());
			}
			if (elem.min != null) {
				serializer.attribute("", "min", elem.min.toString());
			}
			if (elem.max != null) {
				serializer.attribute("", "max", elem.max.toString());
			}
			if (elem.man != null) {
				serializer.attribute("", "man", elem.man.toString());
			}
			if (elem.pt != null) {
				serializer.attribute("", "pt", elem.pt.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_Break");
			System.err.println(e);
			throw new IllegalStateException("CT_Break", e);
		}
	}
}
