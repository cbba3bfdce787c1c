/*
 * Represents a point on an audio CD as a required track number and an optional time, plus any
 * appended children. serialize writes track, then time when it is present, then each child in
 * append order, and wraps any failure in an IllegalStateException.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe public class CT_AudioCDTime extends OfficeElement {
	private static final long serialVersionUID = -1;

	/**
	 * This field is required and has no default. serialize calls toString on it unconditionally,
	 * so it must be set first.
	 */
	@Nonnull public Short track;

	/**
	 * The default is parsed from "0" and is written, even if never changed, unless set to null.
	 */
	@Nullable public Long time = ITypeFormatter.LongFormatter.valueOf("0");

	@Nonnull private List<OfficeElement> members = new LinkedList<>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(final OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(final OfficeElement member) {
		final Class<?> memberClass = member.getClass();
		return false;
	}

	@Override public void serialize(OfficeElement element, final XmlSerializer serializer, final String newTag) {
		try {
			final CT_AudioCDTime elem = (CT_AudioCDTime) element;
			final String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
			serializer.startTag(ns, newTag);
			serializer.attribute("", "track", elem.track.toString());
			// A null time drops the attribute from the output, while track is always written.
			if (elem.time != null) {
				serializer.attribute("", "time", elem.time.toString());
			}
			final Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				final OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag(ns, newTag);
		} catch (final Exception e) {
			System.err.println("CT_AudioCDTime");
			System.err.println(e);
			// Unlike the pure container classes, failures propagate to the caller after being
			// printed.
			throw new IllegalStateException("CT_AudioCDTime", e);
		}
	}
}
