/*
 * Models an element with an optional id attribute in the relationships namespace and an ordered
 * list of children, which serialize writes through an XmlPull serializer. appendMember stores
 * every child in the list and, when the child is a CT_AltChunkPr, also keeps it in altChunkPr, so
 * after a series of appends the field holds the latest such child. Output comes only from the
 * list, in append order, and serialize never reads altChunkPr.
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
public class CT_AltChunk extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nullable
	public String id;

	public CT_AltChunkPr altChunkPr;

	@Nonnull
	private List<OfficeElement> members;

	public CT_AltChunk() {
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement element) {
		this.members.add(element);
		if (CT_AltChunkPr.class.isInstance(element))
			this.altChunkPr = (CT_AltChunkPr) element;
	}

	public boolean isValidateMember(OfficeElement element) {
		Class<? extends OfficeElement> memberClass = element.getClass();

		if (CT_AltChunkPr.class.isAssignableFrom(memberClass)) {
			return true;
		}

		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlWriter,
			String tagName) {
		try {
			CT_AltChunk element = (CT_AltChunk) officeElement;
			xmlWriter
					.startTag(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							tagName);
			// The id attribute is skipped when null; it is written before any child, as the
			// XmlPull serializer requires attributes to follow startTag directly.
			if (element.id != null)
				xmlWriter
						.attribute(
								"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
								"id", element.id.toString());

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
			System.err.println("CT_AltChunk");
			System.err.println(e);
		}
	}
}
