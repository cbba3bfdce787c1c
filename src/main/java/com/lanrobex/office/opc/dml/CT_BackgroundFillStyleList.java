/*
 * Holds the list of background fill styles as an attribute-free container. Any number of fill
 * property children can be appended, and they are written in order inside one element.
 * isValidateMember names the six fill kinds it accepts.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe public class CT_BackgroundFillStyleList extends OfficeElement {
	private static final long serialVersionUID = -1;

	@Nonnull private List<OfficeElement> members = new LinkedList<>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(final OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns true for the no-fill, solid, gradient, picture (blip), pattern and group fill
	 * property classes, and their subclasses. Everything else returns false. Nothing in
	 * appendMember enforces this check.
	 */
	public boolean isValidateMember(final OfficeElement member) {
		final Class<?> memberClass = member.getClass();
		if (CT_NoFillProperties.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_SolidColorFillProperties.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_GradientFillProperties.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_BlipFillProperties.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_PatternFillProperties.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_GroupFillProperties.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;
	}

	/**
	 * The element has no attributes, so the output is the start tag, each fill child under its own
	 * tag name, and the end tag. Exceptions are printed to standard error only.
	 */
	@Override public void serialize(OfficeElement element, final XmlSerializer serializer, final String newTag) {
		try {
			final CT_BackgroundFillStyleList elem = (CT_BackgroundFillStyleList) element;
			final String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
			serializer.startTag(ns, newTag);
			final Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				final OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag(ns, newTag);
		} catch (final Exception e) {
			System.err.println("CT_BackgroundFillStyleList");
			System.err.println(e);
		}
	}
}
