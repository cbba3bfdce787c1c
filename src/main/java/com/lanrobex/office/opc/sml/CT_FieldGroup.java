/*
 * Models a field-group element with two optional whole-number attributes, par and base, and a list
 * of children. isValidateMember limits those children to range, discrete and group-item kinds.
 * serialize opens the tag in the spreadsheetml namespace, writes whichever attributes are set,
 * writes each child in insertion order, and then closes the tag.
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
public class CT_FieldGroup extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nullable
	public Long par;

	@Nullable
	public Long base;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds the member without calling isValidateMember, so callers that need the type restriction
	 * must check first.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * A member passes if its class is CT_RangePr, CT_DiscretePr or CT_GroupItems, or a subclass of
	 * one, since isAssignableFrom also accepts subclasses. A null member throws
	 * NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if (CT_RangePr.class.isAssignableFrom(clazz))
			return true;
		if (CT_DiscretePr.class.isAssignableFrom(clazz))
			return true;
		if (CT_GroupItems.class.isAssignableFrom(clazz))
			return true;
		return false;
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer ser, String name) {
		try {
			CT_FieldGroup elem = (CT_FieldGroup) element;
			ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// par and base are optional and are written only when set.
			if (elem.par != null)
				ser.attribute("","par", elem.par.toString());
			if (elem.base != null)
				ser.attribute("","base", elem.base.toString());
			
			Iterator<OfficeElement> iter = elem.getMembers();
			OfficeElement child;
			// Each child writes its own attributes and nested content, and children appear in the
			// order they were appended.
			while(iter.hasNext()){
				child = iter.next();
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			// Errors are printed and not rethrown, so serialize returns normally even if writing
			// stopped partway.
			System.err.println("CT_FieldGroup");
			System.err.println(e);
		}
	}

}
