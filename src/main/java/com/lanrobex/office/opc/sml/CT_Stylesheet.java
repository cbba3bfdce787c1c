/*
 * Models an attribute-free element that accepts eleven child types, from CT_NumFmts through
 * CT_ExtensionList, and writes them in the order they were appended. The element is written with a
 * null namespace and a literal xmlns attribute naming the spreadsheetml namespace. As in the other
 * types, appendMember does not consult isValidateMember.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_Stylesheet
		extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members;

	public CT_Stylesheet() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * The checks run in sequence and the first assignable type returns true. Because the checks
	 * are independent, their order affects only how soon a match is found. Nothing enforces that
	 * each type appears only once.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_NumFmts.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Fonts.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Fills.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Borders.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_CellStyleXfs.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_CellXfs.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_CellStyles.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Dxfs.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_TableStyles.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Colors.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_ExtensionList.class.isAssignableFrom(memberClass)) {
			return true;
		}

		return false;
	}

	@Override
	public void serialize(OfficeElement element,
			org.xmlpull.v1.XmlSerializer serializer, String tagName) {
		try {
			CT_Stylesheet elem = (CT_Stylesheet) element;
			// The null namespace in both startTag and endTag keeps the two tags matched, and the
			// written xmlns attribute makes the spreadsheetml namespace the default for this
			// element in the output.
			serializer.startTag(null, tagName);
			serializer.attribute("", "xmlns", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				child.serialize (child, serializer, child.getTagName());
			}

			serializer.endTag(null, tagName);
		} catch (Exception e) {
			System.err.println ("CT_Stylesheet");
			System.err.println (e);
		}
	}

}
