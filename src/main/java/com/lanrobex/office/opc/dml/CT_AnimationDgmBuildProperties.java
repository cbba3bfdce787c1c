/*
 * Represents an XML element that carries diagram animation build settings as two attributes and
 * holds an ordered list of children. serialize writes the attributes first, then each appended
 * child in order, then the closing tag.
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

@NotThreadSafe public class CT_AnimationDgmBuildProperties extends OfficeElement {
	private static final long serialVersionUID = -1;

	/**
	 * The default is parsed from "allAtOnce", so the bld attribute is written even if it is never
	 * set.
	 */
	@Nullable public String bld = ITypeFormatter.StringFormatter.valueOf("allAtOnce");

	/**
	 * The default is parsed from "false" and is written as its Boolean text form.
	 */
	@Nullable public Boolean rev = ITypeFormatter.BooleanFormatter.valueOf("false");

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

	/**
	 * A failure here is printed to standard error and not rethrown, so callers see serialize
	 * return normally.
	 */
	@Override public void serialize(OfficeElement element, final XmlSerializer serializer, final String newTag) {
		try {
			final CT_AnimationDgmBuildProperties elem = (CT_AnimationDgmBuildProperties) element;
			final String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
			serializer.startTag(ns, newTag);
			serializer.attribute("", "bld", elem.bld.toString());
			serializer.attribute("", "rev", elem.rev.toString());
			final Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				final OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag(ns, newTag);
		} catch (final Exception e) {
			System.err.println("CT_AnimationDgmBuildProperties");
			System.err.println(e);
		}
	}
}
