/*
 * Writes an element with up to four optional string attributes, color, themeColor, themeTint and
 * themeShade, followed by its appended children. Each attribute is emitted only when its field is
 * non-null, always in that fixed order, and the string is written as stored, with no check on its
 * form. Children are kept in append order; isValidateMember accepts CT_Drawing and its subclasses,
 * though appendMember does not call it.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Background extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nullable
	public String color;

	@Nullable
	public String themeColor;

	@Nullable
	public String themeTint;

	@Nullable
	public String themeShade;

	@Nonnull
	private List<OfficeElement> members;

	public CT_Background() {
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement element) {
		this.members.add(element);
	}

	public boolean isValidateMember(OfficeElement element) {
		Class<? extends OfficeElement> memberClass = element.getClass();

		if (CT_Drawing.class.isAssignableFrom(memberClass)) {
			return true;
		}

		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlWriter,
			String tagName) {
		try {
			CT_Background element = (CT_Background) officeElement;
			xmlWriter
					.startTag(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							tagName);
			// With only color set to "FF0000" and the other three null, the start tag gets a
			// single color attribute; with all four null it gets none.
			if (element.color != null)
				xmlWriter.attribute(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"color", element.color.toString());

			if (element.themeColor != null)
				xmlWriter
						.attribute(
								"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
								"themeColor", element.themeColor.toString());

			if (element.themeTint != null)
				xmlWriter
						.attribute(
								"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
								"themeTint", element.themeTint.toString());

			if (element.themeShade != null)
				xmlWriter
						.attribute(
								"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
								"themeShade", element.themeShade.toString());

			// All attributes are written before the first child, as the XmlPull serializer
			// requires attributes to follow startTag directly.
			for (Iterator<OfficeElement> iterator = element.getMembers(); iterator
					.hasNext();) {
				OfficeElement member = iterator.next();
				member.serialize(member, xmlWriter, member.getTagName());
			}
			xmlWriter
					.endTag(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							tagName);
		} catch (Exception e) {
			System.err.println("CT_Background");
			System.err.println(e);
		}
	}
}
