/*
 * Writes an empty path-close step: an element with no attributes whose only possible content is
 * whatever was passed to appendMember. isValidateMember returns false for every member, so a
 * caller that checks it before appending keeps the element empty. serialize then emits just a
 * start and end tag.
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
public class CT_Path2DClose extends OfficeElement {
	private static final long serialVersionUID = -1L;


	@Nonnull
	private List<OfficeElement> members;


	public CT_Path2DClose() {
		super();
		members = new LinkedList<OfficeElement>();
	}
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class cls = member.getClass();
		return false;
	}
	
	@Override
	public void serialize(OfficeElement element, XmlSerializer xml,
			String tagName) {
		try {
			CT_Path2DClose object = (CT_Path2DClose) element;
			
			xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);


			// With no members the loop body never runs; otherwise each child is written under its
			// own tag name.
			for (Iterator<OfficeElement> iterator = object.getMembers(); iterator.hasNext();) {
				OfficeElement el = iterator.next();
				el.serialize(el, xml, el.getTagName());
			}

			xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

		} catch (Exception e) {
			System.err.println("CT_Path2DClose");
			System.err.println(e);
		}
	}

}
