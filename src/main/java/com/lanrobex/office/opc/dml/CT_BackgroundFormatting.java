/*
 * Describes background formatting as an attribute-free container whose children can be fill
 * properties or effect properties. Members are appended in order and serialized between one start
 * and end tag. isValidateMember lists the accepted child kinds.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe public class CT_BackgroundFormatting extends OfficeElement {
	private static final long serialVersionUID = -1;

	@Nonnull private List<OfficeElement> members = new LinkedList<>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(final OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts the same six fill property classes as the fill style list, plus CT_EffectList and
	 * CT_EffectContainer. Subclasses match through isAssignableFrom, and any other class returns
	 * false.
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
		if (CT_EffectList.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_EffectContainer.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;
	}

	/**
	 * Children are emitted exactly in append order, with no reordering of fills before effects. On
	 * error the exception is printed to standard error and not rethrown.
	 */
	@Override public void serialize(OfficeElement element, final XmlSerializer serializer, final String newTag) {
		try {
			final CT_BackgroundFormatting elem = (CT_BackgroundFormatting) element;
			final String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
			serializer.startTag(ns, newTag);
			final Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				final OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag(ns, newTag);
		} catch (final Exception e) {
			System.err.println("CT_BackgroundFormatting");
			System.err.println(e);
		}
	}
}
