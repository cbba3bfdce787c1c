/*
 * Serializes an element with two required string attributes, name then caption, followed by any
 * appended children, through an XmlPull serializer. Children live in a LinkedList and are written
 * in append order, each under its own getTagName. isValidateMember returns false for every
 * element, and appendMember adds without checking it. On any exception the class name and the
 * exception are printed to standard error before the rethrow, so a partly written start tag can
 * remain in the writer.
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
public class CT_AutoCaption extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	public String name;

	@Nonnull
	public String caption;

	@Nonnull
	private List<OfficeElement> members;

	public CT_AutoCaption() {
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
			// Casting the argument means a non-CT_AutoCaption argument throws ClassCastException,
			// which the catch below handles.
			CT_AutoCaption element = (CT_AutoCaption) officeElement;
			xmlWriter
					.startTag(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							tagName);
			// name and caption are always written; if either is null the NullPointerException is
			// caught below and rethrown to the caller.
			xmlWriter.attribute(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					"name", element.name.toString());

			xmlWriter.attribute(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					"caption", element.caption.toString());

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
			// The failure is rethrown to the caller as an unchecked exception.
			System.err.println("CT_AutoCaption");
			System.err.println(e);
			throw new IllegalStateException("CT_AutoCaption", e);
		}
	}
}
