/*
 * Stores the children of a form-field drop-down list in arrival order. As they arrive, they are
 * also sorted into typed fields: two single numbers picked by tag name and a list of string
 * entries. Serialization walks only the ordered child list, so output order follows append order,
 * not the field layout.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public  class CT_FFDDList extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_DecimalNumber result;
	public CT_DecimalNumber default2;
	public List<CT_String> listEntry;
	public CT_FFDDList() {
		members = new LinkedList<OfficeElement>();
		listEntry=new ArrayList<CT_String>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
		// A CT_DecimalNumber tagged "result" or "default2" replaces any earlier one in that field.
		// With any other tag it is kept only in the member list.
		if (CT_DecimalNumber.class.isInstance(member)) {
			CT_DecimalNumber temp=(CT_DecimalNumber) member;
			if(temp.getTagName().equals("result")){
				result=temp;
			}
			else if(temp.getTagName().equals("default2")){
				default2=temp;
			}
		}
		else if(CT_String.class.isInstance(member)){
			// Every CT_String is added to listEntry in append order, whatever its tag name.
			listEntry.add((CT_String)member);
		}
	}

	/**
	 * Accepts CT_DecimalNumber and CT_String, subclasses included.
	 */
	public boolean isValidateMember(OfficeElement member) {
	Class<? extends OfficeElement> className = member.getClass();
		if (CT_DecimalNumber.class.isAssignableFrom(className)) {
			return true;
		}
		if (CT_DecimalNumber.class.isAssignableFrom(className)) {
			return true;
		}
		if (CT_String.class.isAssignableFrom(className)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement def, XmlSerializer s, String tag) {
		try {
			CT_FFDDList element = (CT_FFDDList) def;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
	
			for (Iterator<OfficeElement> iter = element
					.getMembers();
					iter.hasNext();) {
				OfficeElement next = iter.next();
				next.serialize(next, s, next.getTagName());
			}
			
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (final Exception e) {
			System.err.println("CT_FFDDList");
			System.err.println(e);
		}
	}

}
