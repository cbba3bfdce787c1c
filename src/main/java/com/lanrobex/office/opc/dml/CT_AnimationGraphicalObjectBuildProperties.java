/*
 * Groups graphical object build properties as an attribute-free container of child elements.
 * Members are kept in append order, and serialize emits them between the opening and closing tags.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe public class CT_AnimationGraphicalObjectBuildProperties extends OfficeElement {
	private static final long serialVersionUID = -1;

	@Nonnull private List<OfficeElement> members = new LinkedList<>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(final OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts instances of CT_AnimationDgmBuildProperties or CT_AnimationChartBuildProperties,
	 * including their subclasses, and rejects all else. appendMember adds members without
	 * consulting this method.
	 */
	public boolean isValidateMember(final OfficeElement member) {
		final Class<?> memberClass = member.getClass();
		if (CT_AnimationDgmBuildProperties.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_AnimationChartBuildProperties.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;
	}

	/**
	 * Output order matches append order because the LinkedList preserves insertion order.
	 * Exceptions are printed to standard error and then swallowed.
	 */
	@Override public void serialize(OfficeElement element, final XmlSerializer serializer, final String newTag) {
		try {
			final CT_AnimationGraphicalObjectBuildProperties elem = (CT_AnimationGraphicalObjectBuildProperties) element;
			final String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
			serializer.startTag(ns, newTag);
			final Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				final OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag(ns, newTag);
		} catch (final Exception e) {
			System.err.println("CT_AnimationGraphicalObjectBuildProperties");
			System.err.println(e);
		}
	}
}
