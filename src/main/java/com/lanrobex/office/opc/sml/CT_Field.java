/*
 * Models a spreadsheetml element that has a required whole-number x attribute and an ordered list
 * of child elements, and writes it out through an XmlPull serializer. Children are added with
 * appendMember. serialize writes the start tag, then x, then each child in the order it was added
 * under that child's own tag name, and then the end tag.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Field extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	public Integer x;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for every member, so this check accepts no child type.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		return false;
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer ser, String name) {
		try {
			CT_Field elem = (CT_Field) element;
			ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			
			// x must be set. With x = 5 this writes x="5", while a null x throws here and control
			// passes to the catch below.
			ser.attribute("","x", elem.x.toString());
			
			Iterator<OfficeElement> iter = elem.getMembers();
			OfficeElement child;
			while(iter.hasNext()){
				child = iter.next();
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			// Any failure, including a cast error when element is not a CT_Field, is printed to
			// standard error and rethrown unchecked, so the caller sees it.
			System.err.println("CT_Field");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}

}
