/*
 * Writes a DrawingML transform element in the main drawing namespace, with no attributes. Members
 * can still be appended, and they are serialized in order between the tags, even though
 * isValidateMember accepts no type. Any failure is printed to standard error and rethrown.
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
public class CT_ComplementTransform extends OfficeElement {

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
	 * Returns false for every non-null member. getClass still runs, so a null member throws
	 * NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;

	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try
		{
		CT_ComplementTransform elem = (CT_ComplementTransform)element;

		// With no appended members, this produces only a start tag and an end tag.
		serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

		Iterator<OfficeElement> iterator = elem.getMembers();

		while (iterator.hasNext()) {
			OfficeElement child = iterator.next();
			child.serialize(child, serializer, child.getTagName());
		}

		serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			// Exceptions are printed to standard error and passed on to the caller.
			System.err.println("CT_ComplementTransform");
			System.err.println(e);
			throw new RuntimeException(e);
		}
		return;
	}
}
