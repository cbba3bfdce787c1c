/*
 * Groups a color scheme and a color mapping under one DrawingML element in the main drawing
 * namespace. appendMember stores children in order. serialize writes the start tag with no
 * attributes of its own, has each child serialize itself under its own tag name, then closes the
 * tag. Any exception inside is printed and rethrown as a RuntimeException.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ColorSchemeAndMapping extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
		
	}

	/**
	 * Accepts CT_ColorScheme, CT_ColorMapping and their subclasses. appendMember does not call
	 * this check.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass;
		memberClass = member.getClass();
		if (CT_ColorScheme.class.isAssignableFrom(memberClass)) {
			return true;
		} else if (CT_ColorMapping.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;

	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try
		{
		CT_ColorSchemeAndMapping elem = (CT_ColorSchemeAndMapping)element;

		serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

		Iterator<OfficeElement> iterator = elem.getMembers();

		while (iterator.hasNext()) {
			OfficeElement child = iterator.next();
			// Children are written in the order they were appended, whichever type comes first.
			child.serialize(child, serializer, child.getTagName());
		}

		serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			// Failures, such as element not being a CT_ColorSchemeAndMapping, are printed and
			// rethrown so the caller does not treat the output as complete.
			System.err.println("CT_ColorSchemeAndMapping");
			System.err.println(e);
			throw new RuntimeException(e);
		}
		return;
	}
}
