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

@NotThreadSafe public class CT_AnimationDgmElement extends OfficeElement {
	private static final long serialVersionUID = -1;

	/**
	 * The default is a fixed braced identifier string from the string formatter. It is written
	 * unless the caller replaces it.
	 */
	@Nullable public String id = ITypeFormatter.StringFormatter.valueOf("{00000000-0000-0000-0000-000000000000}");

	/**
	 * The default is parsed from "sp". Like id, it is written as an attribute on every serialize
	 * call.
	 */
	@Nullable public String bldStep = ITypeFormatter.StringFormatter.valueOf("sp");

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
	 * Writes id and then bldStep as unqualified attributes before the children. Errors go to
	 * standard error only and are not rethrown.
	 */
	@Override public void serialize(OfficeElement element, final XmlSerializer serializer, final String newTag) {
		try {
			final CT_AnimationDgmElement elem = (CT_AnimationDgmElement) element;
			final String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
			serializer.startTag(ns, newTag);
			serializer.attribute("", "id", elem.id.toString());
			serializer.attribute("", "bldStep", elem.bldStep.toString());
			final Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				final OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag(ns, newTag);
		} catch (final Exception e) {
			System.err.println("CT_AnimationDgmElement");
			System.err.println(e);
		}
	}
}
