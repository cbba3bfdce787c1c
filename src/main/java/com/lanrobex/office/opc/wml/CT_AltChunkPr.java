/*
 * Represents an element with no attributes whose children are kept in append order and written
 * between a single start tag and end tag. appendMember also records any CT_OnOff child in
 * matchSrc; a later CT_OnOff replaces the field, but both stay in the list and both are
 * serialized. serialize does not read matchSrc, so the output depends only on the list.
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
public class CT_AltChunkPr extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members;

	public CT_OnOff matchSrc;

	public CT_AltChunkPr() {
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement element) {
		this.members.add(element);
		if (CT_OnOff.class.isInstance(element))
			this.matchSrc = (CT_OnOff) element;
	}

	/**
	 * Accepts CT_OnOff and its subclasses only; appendMember does not call this check.
	 */
	public boolean isValidateMember(OfficeElement element) {
		Class<? extends OfficeElement> memberClass = element.getClass();

		if (CT_OnOff.class.isAssignableFrom(memberClass)) {
			return true;
		}

		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlWriter,
			String tagName) {
		try {
			CT_AltChunkPr element = (CT_AltChunkPr) officeElement;
			xmlWriter
					.startTag(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							tagName);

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
			System.err.println("CT_AltChunkPr");
			System.err.println(e);
		}
	}
}
