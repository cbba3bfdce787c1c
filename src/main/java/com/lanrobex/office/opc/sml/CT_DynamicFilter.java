/*
 * Holds a required type, optional numeric and date bounds, and a child list, and writes them as
 * one SpreadsheetML element with attributes in a fixed order followed by the children.
 * isValidateMember returns false for every element, though appendMember stores anything it is
 * given.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_DynamicFilter extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	@Nonnull public java.lang.String type;
	@Nullable public java.lang.Double val;
	@Nullable public java.util.Date valIso;
	@Nullable public java.lang.Double maxVal;
	@Nullable public java.util.Date maxValIso;

	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	public void appendMember(OfficeElement e) {
		members.add(e);
	}
	/**
	 * A null argument throws NullPointerException from getClass; any other element gets false.
	 */
	public boolean isValidateMember(OfficeElement e) {
		e.getClass();
		{
			return false;
		}
	}
	@Override
	public void serialize(OfficeElement e, XmlSerializer serializer, String tagName) {
		try {
			final CT_DynamicFilter entry = (CT_DynamicFilter) e;
			serializer.startTag(
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main",	tagName);
			// The type is written without a null check; a null type throws NullPointerException,
			// which the catch block prints and rethrows.
			serializer.attribute(
				"", "type", entry.type.toString());
			// Double.toString gives 0.25 as "0.25" and 10000000.0 as "1.0E7".
			if (entry.val != null) {
				serializer.attribute(
					"", "val", entry.val.toString());
			}
			// Date.toString uses the fixed pattern "EEE MMM dd HH:mm:ss zzz yyyy" in the JVM's
			// default time zone, not an ISO form.
			if (entry.valIso != null) {
				serializer.attribute(
					"", "valIso", entry.valIso.toString());
			}
			if (entry.maxVal != null) {
				serializer.attribute(
					"", "maxVal", entry.maxVal.toString());
			}
			if (entry.maxValIso != null) {
				serializer.attribute(
					"", "maxValIso", entry.maxValIso.toString());
			}
			Iterator<OfficeElement> iter = entry.getMembers();
			while (iter.hasNext()) {
				OfficeElement member = iter.next();
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag(
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main",	tagName);
		} catch (Exception ex) {
			System.err.println("CT_DynamicFilter");
			System.err.println(ex);
			throw new RuntimeException(ex);
		}
	}
}
