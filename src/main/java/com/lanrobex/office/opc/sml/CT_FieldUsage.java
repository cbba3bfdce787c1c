/*
 * Models a field-usage element that has one required whole-number attribute x and a list of
 * children. serialize writes the start tag in the spreadsheetml namespace, then x, then each child
 * in the order it was appended, and then the end tag.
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
public class CT_FieldUsage extends OfficeElement {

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
	 * Returns false for every member, so no child type is accepted here.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		return false;
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer ser, String name) {
		try {
			CT_FieldUsage elem = (CT_FieldUsage) element;
			ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			
			// x must be set. For example, x = 2 writes x="2", while a null x throws and is handled
			// by the catch below.
			ser.attribute("","x", elem.x.toString());
			
			Iterator<OfficeElement> iter = elem.getMembers();
			OfficeElement child;
			while(iter.hasNext()){
				child = iter.next();
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			// Unlike CT_Field, the failure is only printed and not rethrown, so the caller carries
			// on with the serializer in whatever state the failure left it.
			System.err.println("CT_FieldUsage");
			System.err.println(e);
		}
	}

}
