/*
 * Writes an element carrying an optional uri attribute and required name and val string
 * attributes, followed by any appended children in order. isValidateMember accepts no child type,
 * while appendMember still adds whatever it is given, and serialize writes those children. Any
 * failure during writing is printed to standard error and rethrown wrapped in a RuntimeException.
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
public class CT_Attr extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nullable
	public String uri;

	@Nonnull
	public String name;

	@Nonnull
	public String val;

	@Nonnull
	private List<OfficeElement> members;

	public CT_Attr() {
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement element) {
		this.members.add(element);
	}

	/**
	 * Returns false for every element; the getClass call makes a null argument throw
	 * NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement element) {
		element.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlWriter,
			String tagName) {
		try {
			CT_Attr element = (CT_Attr) officeElement;
			xmlWriter
					.startTag(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							tagName);
			if (element.uri != null)
				xmlWriter.attribute(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"uri", element.uri.toString());

			// name and val have no null check, so a null value throws after the start tag is
			// already written, and the catch rethrows it.
			xmlWriter.attribute(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					"name", element.name.toString());

			xmlWriter.attribute(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					"val", element.val.toString());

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
			System.err.println("CT_Attr");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
