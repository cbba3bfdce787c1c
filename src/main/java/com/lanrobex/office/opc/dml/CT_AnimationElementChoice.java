/*
 * Wraps animation target elements as a plain container with no attributes of its own. Children are
 * appended in order and written inside a single start and end tag pair. isValidateMember reports
 * which child types the container accepts.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe public class CT_AnimationElementChoice extends OfficeElement {
	private static final long serialVersionUID = -1;

	@Nonnull private List<OfficeElement> members = new LinkedList<>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(final OfficeElement member) {
		members.add(member);
	}

	/**
	 * A member's class is accepted when isAssignableFrom shows it is CT_AnimationDgmElement or
	 * CT_AnimationChartElement, or a subclass of either. Every other class returns false.
	 * appendMember does not call this check, so a caller that wants the restriction has to test
	 * first.
	 */
	public boolean isValidateMember(final OfficeElement member) {
		final Class<?> memberClass = member.getClass();
		if (CT_AnimationDgmElement.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_AnimationChartElement.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;
	}

	@Override public void serialize(OfficeElement element, final XmlSerializer serializer, final String newTag) {
		try {
			final CT_AnimationElementChoice elem = (CT_AnimationElementChoice) element;
			final String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
			// No attributes are written, so the tag serves only to wrap the children.
			serializer.startTag(ns, newTag);
			final Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				final OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag(ns, newTag);
		} catch (final Exception e) {
			System.err.println("CT_AnimationElementChoice");
			System.err.println(e);
		}
	}
}
