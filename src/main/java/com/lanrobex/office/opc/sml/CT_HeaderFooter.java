/*
 * Holds the page header and footer settings of a sheet and writes them as one SpreadsheetML
 * element. The four public Boolean flags start from formatter values: "false" for differentOddEven
 * and differentFirst, and "true" for scaleWithDoc and alignWithMargins. serialize writes each
 * non-null flag as "true" or "false", then every appended child in append order. Any exception is
 * turned into an IllegalStateException.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.officeDocument.sharedTypes.ST_XstringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Page header and footer texts.
 */
@NotThreadSafe
public class CT_HeaderFooter extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Setting a flag to null removes its attribute from the output rather than writing a default
	 * value.
	 */
	@Nullable
	public Boolean differentOddEven = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean differentFirst = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean scaleWithDoc = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean alignWithMargins = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Nothing is checked on append, so callers that want only ST_XstringType children should test
	 * isValidateMember first.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts ST_XstringType and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		// isAssignableFrom admits ST_XstringType itself and any subclass; every other runtime
		// class falls through to false.
		if (ST_XstringType.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_HeaderFooter elem = (CT_HeaderFooter) me;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.differentOddEven != null) {
				serializer.attribute("", "differentOddEven", elem.differentOddEven.toString());
			}
			if (elem.differentFirst != null) {
				serializer.attribute("", "differentFirst", elem.differentFirst.toString());
			}
			if (elem.scaleWithDoc != null) {
				serializer.attribute("", "scaleWithDoc", elem.scaleWithDoc.toString());
			}
			if (elem.alignWithMargins != null) {
				serializer.attribute("", "alignWithMargins", elem.alignWithMargins.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_HeaderFooter");
			System.err.println(e);
			// After the stderr print, the exception is rethrown with the class name as message and
			// the original as cause, so the caller sees the failure.
			throw new IllegalStateException("CT_HeaderFooter", e);
		}
	}
}
