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

@NotThreadSafe
public class CT_Error extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	/**
	 * Cell Value, Error Message
	 */
	@Nonnull public java.lang.String v;
	@Nullable public java.lang.Boolean u;
	@Nullable public java.lang.Boolean f;
	@Nullable public java.lang.String c;
	@Nullable public java.lang.Long cp;
	@Nullable public java.lang.Long in;
	/**
	 * Background Color for Error Entry
	 */
	@Nullable public java.lang.String bc;
	/**
	 * Foreground Color for Error Entry
	 */
	@Nullable public java.lang.String fc;
	/**
	 * Italics Indicator for Error Entry
	 */
	@Nullable public java.lang.Boolean i = ITypeFormatter.BooleanFormatter.valueOf("false");
	/**
	 * Underline Indicator for Error Entry
	 */
	@Nullable public java.lang.Boolean un = ITypeFormatter.BooleanFormatter.valueOf("false");
	/**
	 * Strikethrough Indicator for Error Entry
	 */
	@Nullable public java.lang.Boolean st = ITypeFormatter.BooleanFormatter.valueOf("false");
	/**
	 * Bold Indicator for Error Entry
	 */
	@Nullable public java.lang.Boolean b = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	public void appendMember(OfficeElement e) {
		members.add(e);
	}
	/**
	 * Accepts CT_Tuples and CT_X, and subclasses of either; other types are rejected.
	 */
	public boolean isValidateMember(OfficeElement e) {
		final Class<? extends OfficeElement> cls = e.getClass();
		if (CT_Tuples.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_X.class.isAssignableFrom(cls))
		{
			return true;
		}
		else 
			return false;
	}
	/**
	 * Serializes the given element, which must be a CT_Error. Any exception is printed to standard
	 * error and rethrown.
	 */
	@Override
	public void serialize(OfficeElement e, XmlSerializer serializer, String tagName) {
		try {
			final CT_Error entry = (CT_Error) e;
			serializer.startTag(
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main",	tagName);
			// Attributes that are set are written in a fixed order before any child, since XmlSerializer
			// allows attributes only directly after startTag.
			serializer.attribute(
				"", "v", entry.v.toString());
			if (entry.u != null)
				serializer.attribute(
					"", "u", entry.u.toString());
			if (entry.f != null)
				serializer.attribute(
					"", "f", entry.f.toString());
			if (entry.c != null)
				serializer.attribute(
					"", "c", entry.c.toString());
			// Long values are written as plain decimal digits, so 7 gives cp="7".
			if (entry.cp != null)
				serializer.attribute(
					"", "cp", entry.cp.toString());
			if (entry.in != null)
				serializer.attribute(
					"", "in", entry.in.toString());
			if (entry.bc != null)
				serializer.attribute(
					"", "bc", entry.bc.toString());
			if (entry.fc != null)
				serializer.attribute(
					"", "fc", entry.fc.toString());
			// i, un, st and b start as false, so they are written as "false" even if never set.
			// Boolean.toString yields only "true" or "false".
			serializer.attribute(
				"", "i", entry.i.toString());
			serializer.attribute(
				"", "un", entry.un.toString());
			serializer.attribute(
				"", "st", entry.st.toString());
			serializer.attribute(
				"", "b", entry.b.toString());
			Iterator<OfficeElement> iter = entry.getMembers();
			while (iter.hasNext()) {
				OfficeElement member = iter.next();
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag(
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main",	tagName);
		} catch (Exception ex) {
			System.err.println("CT_Error");
			System.err.println(ex);
			throw new RuntimeException(ex);
		}
	}
}
