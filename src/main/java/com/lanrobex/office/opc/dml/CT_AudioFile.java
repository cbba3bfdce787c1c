/*
 * Represents a linked audio file as a relationship link attribute, an optional content type and
 * ordered children. serialize writes the link, writes contentType only when it is set, then writes
 * the children, and rethrows any failure as IllegalStateException.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe public class CT_AudioFile extends OfficeElement {
	private static final long serialVersionUID = -1;

	/**
	 * This field is required and has no default. It is written through toString without a null
	 * check.
	 */
	@Nonnull public String link;

	@Nullable public String contentType;

	@Nonnull private List<OfficeElement> members = new LinkedList<>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(final OfficeElement member) {
		members.add(member);
	}

	/**
	 * Only CT_OfficeArtExtensionList, or a subclass, passes. Every other member class returns
	 * false.
	 */
	public boolean isValidateMember(final OfficeElement member) {
		final Class<?> memberClass = member.getClass();
		if (CT_OfficeArtExtensionList.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;
	}

	@Override public void serialize(OfficeElement element, final XmlSerializer serializer, final String newTag) {
		try {
			final CT_AudioFile elem = (CT_AudioFile) element;
			final String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
			serializer.startTag(ns, newTag);
			// This attribute is qualified with the relationships namespace, while contentType uses
			// the empty namespace.
			serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "link",
					elem.link.toString());
			// contentType is optional and has no default
			if (elem.contentType != null) {
				serializer.attribute("", "contentType", elem.contentType.toString());
			}
			final Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				final OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag(ns, newTag);
		} catch (final Exception e) {
			System.err.println("CT_AudioFile");
			System.err.println(e);
			throw new IllegalStateException("CT_AudioFile", e);
		}
	}
}
