/*
 * Represents an audio CD reference as an attribute-free container whose children are time markers
 * and extension lists. Children keep their append order, and serialize writes them inside this
 * element's tag.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe public class CT_AudioCD extends OfficeElement {
	private static final long serialVersionUID = -1;

	@Nonnull private List<OfficeElement> members = new LinkedList<>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(final OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns true when the member is a CT_AudioCDTime or a CT_OfficeArtExtensionList, subclasses
	 * included, and false otherwise. appendMember accepts members without calling this method.
	 */
	public boolean isValidateMember(final OfficeElement member) {
		final Class<?> memberClass = member.getClass();
		if (CT_AudioCDTime.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_AudioCDTime.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_OfficeArtExtensionList.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;
	}

	/**
	 * Writes only the children. An exception is logged to standard error and is not propagated.
	 */
	@Override public void serialize(OfficeElement element, final XmlSerializer serializer, final String newTag) {
		try {
			final CT_AudioCD elem = (CT_AudioCD) element;
			final String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
			serializer.startTag(ns, newTag);
			final Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				final OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag(ns, newTag);
		} catch (final Exception e) {
			System.err.println("CT_AudioCD");
			System.err.println(e);
		}
	}
}
