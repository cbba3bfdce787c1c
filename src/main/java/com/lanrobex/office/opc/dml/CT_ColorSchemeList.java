/*
 * Wraps a list of color-scheme-and-mapping groups as one DrawingML element in the main drawing
 * namespace. Members are appended in order. Each one is written by calling its own serialize with
 * its own tag name, between this element's start and end tags. Failures are printed to standard
 * error and rethrown as a RuntimeException that names this class.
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
public class CT_ColorSchemeList extends OfficeElement {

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
	 * Only CT_ColorSchemeAndMapping or a subclass passes. A null member throws at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass;
		memberClass = member.getClass();
		if (CT_ColorSchemeAndMapping.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;

	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try
		{
		CT_ColorSchemeList elem = (CT_ColorSchemeList)element;

		// An empty list still yields a start tag and an end tag with nothing between them.
		serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

		Iterator<OfficeElement> iterator = elem.getMembers();

		while (iterator.hasNext()) {
			OfficeElement child = iterator.next();
			child.serialize(child, serializer, child.getTagName());
		}

		serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_ColorSchemeList");
			System.err.println(e);
			throw new RuntimeException("CT_ColorSchemeList", e);
		}
		return;
	}
}
