/*
 * Models a container that holds CT_FieldUsage children and an optional count attribute.
 * isValidateMember admits only that child type, although appendMember adds any member. serialize
 * opens the tag in the spreadsheetml namespace, writes count when it is set, writes the children
 * in insertion order, and then closes the tag.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_FieldsUsage extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nullable
	public Long count;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_FieldUsage and its subclasses and rejects every other class.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if (CT_FieldUsage.class.isAssignableFrom(clazz))
			return true;
		return false;
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer ser, String name) {
		try {
			CT_FieldsUsage elem = (CT_FieldsUsage) element;
			ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			
			// count is written as stored and is not derived from the number of members. For
			// example, three appended children with count 2 still produce count="2".
			if (elem.count != null)
				ser.attribute("","count", elem.count.toString());
			
			Iterator<OfficeElement> iter = elem.getMembers();
			OfficeElement child;
			while(iter.hasNext()){
				child = iter.next();
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			// Errors are printed to standard error and swallowed, so serialize returns normally.
			System.err.println("CT_FieldsUsage");
			System.err.println(e);
		}
	}

}
