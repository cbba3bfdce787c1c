/*
 * Holds the optional attributes of a wml style element and writes them through an XmlSerializer,
 * followed by its children. serialize casts its argument to CT_Style and opens a tag in the
 * wordprocessingml namespace under the name the caller passes. It writes the non-null fields as
 * attributes, then lets each appended child serialize itself under its own tag name before closing
 * the tag. isValidateMember lists the child types the element accepts, but appendMember stores any
 * element without calling it.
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

/**
 * Style element of the wml schema: attributes as nullable fields, children in append order.
 */
@NotThreadSafe
public class CT_Style extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public String type;
	@Nullable
	public String styleId;
	/**
	 * Holds the attribute written as default, a name Java reserves as a keyword and so cannot use
	 * for a field.
	 */
	@Nullable
	public String default2;
	@Nullable
	public String customStyle;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_String, CT_OnOff, CT_DecimalNumber, CT_LongHexNumber, CT_PPr, CT_RPr, CT_TblPrBase, CT_TrPr, CT_TcPr, CT_TblStylePr and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		// The checks run in sequence and the first match returns true; a CT_RPr, for example,
		// fails the first five checks and returns at the sixth.
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_String.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_OnOff.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_DecimalNumber.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_LongHexNumber.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_PPr.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_RPr.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_TblPrBase.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_TrPr.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_TcPr.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_TblStylePr.class.isAssignableFrom(c)) {
			return true;
		}
		// Any other type, such as CT_Spacing, falls through every check to false.
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_Style elem = (CT_Style) me;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.type != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type", elem.type.toString());
			}
			if (elem.styleId != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "styleId", elem.styleId.toString());
			}
			if (elem.default2 != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "default", elem.default2.toString());
			}
			if (elem.customStyle != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "customStyle", elem.customStyle.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			// Failures are printed and swallowed, so the caller sees no exception and output
			// already written, possibly an open tag, stays in the serializer.
			System.err.println("CT_Style");
			System.err.println(e);
		}
	}
}
