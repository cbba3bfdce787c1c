/*
 * Models an MDX set entry: three optional attributes ns, c and o plus a list of children, written
 * as one spreadsheetml element. serialize writes the attributes in that order, skipping nulls,
 * then each appended child in order through the child's own serialize. A failure during serialize
 * is printed and then rethrown to the caller.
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
 * MDX set metadata.
 */
@NotThreadSafe
public class CT_MdxSet extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public Long ns;
	/**
	 * Initialized by parsing "0" through the formatter. While the field is non-null it is written,
	 * so set it to null to omit c from the output.
	 */
	@Nullable
	public Long c = ITypeFormatter.LongFormatter.valueOf("0");
	@Nullable
	public String o = ITypeFormatter.StringFormatter.valueOf("u");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_MetadataStringIndex and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		// This local c holds the member's class and hides the field c inside this method.
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_MetadataStringIndex.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_MdxSet elem = (CT_MdxSet) me;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.ns != null) {
				serializer.attribute("", "ns", elem.ns.toString());
			}
			if (elem.c != null) {
				serializer.attribute("", "c", elem.c.toString());
			}
			if (elem.o != null) {
				serializer.attribute("", "o", elem.o.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_MdxSet");
			System.err.println(e);
			// The original exception is kept as the cause, so the caller sees the failure after it
			// has been printed.
			throw new IllegalStateException("CT_MdxSet", e);
		}
	}
}
