/*
 * Serializes an element with one required val string attribute, followed by any appended children.
 * val is written as stored, and serialize does no encoding or decoding of it. isValidateMember
 * returns false for every element, yet appendMember adds whatever it receives and serialize writes
 * those children in append order. Errors are printed to standard error and rethrown as a
 * RuntimeException naming the class.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Base64Binary extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	public String val;

	@Nonnull
	private List<OfficeElement> members;

	public CT_Base64Binary() {
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement element) {
		this.members.add(element);
	}

	public boolean isValidateMember(OfficeElement element) {
		element.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlWriter,
			String tagName) {
		try {
			// The argument, not this, is written; an argument that is not a CT_Base64Binary throws
			// ClassCastException inside the try.
			CT_Base64Binary element = (CT_Base64Binary) officeElement;
			xmlWriter
					.startTag(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							tagName);
			// A null val throws here, after the start tag is written; the catch prints and rethrows it.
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
			System.err.println("CT_Base64Binary");
			System.err.println(e);
			throw new RuntimeException("CT_Base64Binary", e);
		}
	}
}
