/*
 * Holds web query settings as public fields, each written as one attribute of a spreadsheetml
 * element, and keeps child elements in a linked list. A caller sets fields, adds children with
 * appendMember and then calls serialize. serialize casts its argument, opens the tag and writes
 * every non-null field in declaration order. It then serializes the children under their own tag
 * names and closes the tag.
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
 * Web query properties of a connection.
 */
@NotThreadSafe
public class CT_WebPr extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public Boolean xml = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean sourceData = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean parsePre = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean consecutive = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean firstRow = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean xl97 = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean textDates = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean xl2000 = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public String url;
	@Nullable
	public String post;
	@Nullable
	public Boolean htmlTables = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public String htmlFormat = ITypeFormatter.StringFormatter.valueOf("none");
	@Nullable
	public String editPage;
	/**
	 * Insertion order is kept, and it becomes the order of the children in the output.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		// isValidateMember is not called here, so an element of any type is stored and later
		// serialized.
		members.add(member);
	}

	/**
	 * Accepts CT_Tables and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_Tables.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// Data is read from me, not this. If me is of another class, this throws
			// ClassCastException before startTag, and nothing is written.
			CT_WebPr elem = (CT_WebPr) me;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.xml != null) {
				serializer.attribute("", "xml", elem.xml.toString());
			}
			if (elem.sourceData != null) {
				serializer.attribute("", "sourceData", elem.sourceData.toString());
			}
			if (elem.parsePre != null) {
				serializer.attribute("", "parsePre", elem.parsePre.toString());
			}
			if (elem.consecutive != null) {
				serializer.attribute("", "consecutive", elem.consecutive.toString());
			}
			if (elem.firstRow != null) {
				serializer.attribute("", "firstRow", elem.firstRow.toString());
			}
			if (elem.xl97 != null) {
				serializer.attribute("", "xl97", elem.xl97.toString());
			}
			if (elem.textDates != null) {
				serializer.attribute("", "textDates", elem.textDates.toString());
			}
			if (elem.xl2000 != null) {
				serializer.attribute("", "xl2000", elem.xl2000.toString());
			}
			if (elem.url != null) {
				serializer.attribute("", "url", elem.url.toString());
			}
			if (elem.post != null) {
				serializer.attribute("", "post", elem.post.toString());
			}
			if (elem.htmlTables != null) {
				serializer.attribute("", "htmlTables", elem.htmlTables.toString());
			}
			if (elem.htmlFormat != null) {
				serializer.attribute("", "htmlFormat", elem.htmlFormat.toString());
			}
			if (elem.editPage != null) {
				serializer.attribute("", "editPage", elem.editPage.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				// A null child throws NullPointerException at getTagName, which ends the loop. The
				// remaining children and the end tag are then not written.
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			// The exception is printed and swallowed. After a failure past startTag, the
			// serializer holds an unclosed element and the caller is not told.
			System.err.println("CT_WebPr");
			System.err.println(e);
		}
	}
}
