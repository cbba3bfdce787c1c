/*
 * Models an element with two attributes, embed and show, plus a list of child elements, and writes
 * it as a spreadsheetml element. The constructor gives both attributes starting values. serialize
 * writes both attributes unconditionally and then each appended child in insertion order.
 * isValidateMember accepts no child type at all.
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

@NotThreadSafe
public class CT_SmartTagPr
		extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public Boolean embed;
	@Nullable
	public String show;

	@Nonnull
	private List<OfficeElement> members;

	public CT_SmartTagPr() {
		// embed and show must stay non-null, because serialize calls toString on both without a
		// null check. Any resulting exception is caught and printed to standard error rather than
		// passed to the caller.
		embed = ITypeFormatter.BooleanFormatter.valueOf("false");
		show = ITypeFormatter.StringFormatter.valueOf("all");
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for every member, so a caller that consults this check before appendMember
	 * adds no children here.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element,
			org.xmlpull.v1.XmlSerializer serializer, String tagName) {
		try {
			CT_SmartTagPr elem = (CT_SmartTagPr) element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			serializer.attribute("", "embed", elem.embed.toString());
			serializer.attribute("", "show", elem.show.toString());

			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				child.serialize (child, serializer, child.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println ("CT_SmartTagPr");
			System.err.println (e);
		}
	}

}
