/*
 * Writes a DrawingML connection element in the main drawing namespace, carrying two numeric
 * attributes, id and idx. Appended members are written in order as children, after both
 * attributes. isValidateMember accepts no member type. Errors are printed and rethrown as
 * IllegalStateException.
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
public class CT_Connection extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Written as the id attribute through Long.toString, so a null value throws inside serialize.
	 */
	@Nonnull
	public Long id;

	@Nonnull
	public Long idx;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
		
	}

	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;

	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try
		{
		CT_Connection elem = (CT_Connection)element;

		serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

		// Both attributes are written before the child loop. For example, id 5 and idx 2 give
		// id="5" idx="2" on the start tag.
		serializer.attribute("", "id", elem.id.toString());

		serializer.attribute("", "idx", elem.idx.toString());

		Iterator<OfficeElement> iterator = elem.getMembers();

		while (iterator.hasNext()) {
			OfficeElement child = iterator.next();
			child.serialize(child, serializer, child.getTagName());
		}

		serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_Connection");
			System.err.println(e);
			throw new IllegalStateException("CT_Connection", e);
		}
		return;
	}
}
