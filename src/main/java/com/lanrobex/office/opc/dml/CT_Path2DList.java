/*
 * Collects path elements into one list element for output. Each CT_Path2D passed to appendMember
 * is recorded both in the member list and in path, in the same order; other element types go only
 * to the member list. serialize walks the member list, writing each child with its own tag name,
 * so the paths appear in append order.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Path2DList extends OfficeElement {
	private static final long serialVersionUID = -1L;

	public List<CT_Path2D> path;

	@Nonnull
	private List<OfficeElement> members;


	public CT_Path2DList() {
		super();
		path = new ArrayList<CT_Path2D>();
		members = new LinkedList<OfficeElement>();
	}
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
		if (CT_Path2D.class.isInstance(member))
			path.add((CT_Path2D) member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class cls = member.getClass();
		if (CT_Path2D.class.isAssignableFrom(cls))
			return true;
		else
			return false;
	}
	
	@Override
	public void serialize(OfficeElement element, XmlSerializer xml,
			String tagName) {
		try {
			CT_Path2DList object = (CT_Path2DList) element;
			
			xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);


			for (Iterator<OfficeElement> iterator = object.getMembers(); iterator.hasNext();) {
				OfficeElement el = iterator.next();
				el.serialize(el, xml, el.getTagName());
			}

			xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

		} catch (Exception e) {
			System.err.println("CT_Path2DList");
			System.err.println(e);
			// Failures are printed to standard error and rethrown wrapped in a RuntimeException
			// named after the class.
			throw new RuntimeException("CT_Path2DList", e);
		}
	}

}
