/*
 * Represents an XML element that carries chart animation attributes (series index, category index
 * and build step) and an ordered list of child elements. appendMember collects the children, and
 * serialize writes the start tag and the three attributes. It then has each child write itself, in
 * the order the children were appended, and closes the tag.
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

@NotThreadSafe public class CT_AnimationChartElement extends OfficeElement {
	private static final long serialVersionUID = -1;

	/**
	 * The default is parsed from the text -1 by the integer formatter, so this attribute is
	 * written even when the caller never assigns it.
	 */
	@Nullable public Integer seriesIdx = ITypeFormatter.IntegerFormatter.valueOf("-1");

	@Nullable public Integer categoryIdx = ITypeFormatter.IntegerFormatter.valueOf("-1");

	/**
	 * This field has no default and must be assigned before serialize, which calls toString on it
	 * without a null check.
	 */
	@Nonnull public String bldStep;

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
	 * The values come from the element argument cast to this class, not from this. Any failure is
	 * printed to standard error and then rethrown as IllegalStateException wrapping the cause.
	 */
	@Override public void serialize(OfficeElement element, final XmlSerializer serializer, final String newTag) {
		try {
			final CT_AnimationChartElement elem = (CT_AnimationChartElement) element;
			final String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
			serializer.startTag(ns, newTag);
			serializer.attribute("", "seriesIdx", elem.seriesIdx.toString());
			serializer.attribute("", "categoryIdx", elem.categoryIdx.toString());
			serializer.attribute("", "bldStep", elem.bldStep.toString());

			final Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				final OfficeElement child = iterator.next();
				// Each child is written under its own tag name, so serialization recurses through
				// nested member lists.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag(ns, newTag);
		} catch (final Exception e) {
			System.err.println("CT_AnimationChartElement");
			System.err.println(e);
			throw new IllegalStateException("CT_AnimationChartElement", e);
		}
	}
}
