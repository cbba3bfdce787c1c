/*
 * CT_Fonts keeps nine optional font attributes as strings and a list of child elements. serialize
 * writes the start tag in the wordprocessingml namespace, then each non-null attribute in
 * declaration order, then each child through that child's own serialize, and finally the end tag.
 * Any failure is printed to System.err and rethrown wrapped in a RuntimeException, so the
 * serializer may be left with an open tag.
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
 * Fonts element of the wml schema: attributes as nullable fields, children in append order.
 */
@NotThreadSafe
public class CT_Fonts extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public String hint;
	@Nullable
	public String ascii;
	@Nullable
	public String hAnsi;
	@Nullable
	public String eastAsia;
	@Nullable
	public String cs;
	@Nullable
	public String asciiTheme;
	@Nullable
	public String hAnsiTheme;
	@Nullable
	public String eastAsiaTheme;
	@Nullable
	public String cstheme;
	/**
	 * Initialised here and never reassigned, so serialize can iterate it without a null check;
	 * append order is the order of output.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Stores the member without calling isValidateMember, so children are kept and written even
	 * though that method rejects every type.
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
			// If me is not a CT_Fonts, the ClassCastException reaches the catch before anything is
			// written; the fields read below belong to me, not to this.
			CT_Fonts elem = (CT_Fonts) me;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.hint != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hint", elem.hint.toString());
			}
			// Example: with only ascii and cs set, the tag gets ascii then cs and the other seven
			// are skipped.
			if (elem.ascii != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "ascii", elem.ascii.toString());
			}
			if (elem.hAnsi != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hAnsi", elem.hAnsi.toString());
			}
			if (elem.eastAsia != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "eastAsia", elem.eastAsia.toString());
			}
			if (elem.cs != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cs", elem.cs.toString());
			}
			if (elem.asciiTheme != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "asciiTheme", elem.asciiTheme.toString());
			}
			if (elem.hAnsiTheme != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hAnsiTheme", elem.hAnsiTheme.toString());
			}
			if (elem.eastAsiaTheme != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "eastAsiaTheme", elem.eastAsiaTheme.toString());
			}
			if (elem.cstheme != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cstheme", elem.cstheme.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				// Each child is passed itself as the element and writes under its own getTagName,
				// not under this element's name.
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_Fonts");
			System.err.println(e);
			// A failure after startTag leaves that tag unclosed in the serializer, because endTag
			// is skipped.
			throw new RuntimeException(e);
		}
	}
}
