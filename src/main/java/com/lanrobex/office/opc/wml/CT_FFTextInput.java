/*
 * Models a form text-input element as an ordered container of child elements. appendMember stores
 * each child in members and points typed fields at recognized kinds, while serialize writes the
 * start tag, every child in append order, then the end tag. isValidateMember accepts
 * CT_FFTextType, CT_String and CT_DecimalNumber children.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public  class CT_FFTextInput extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_FFTextType 	 	type;
	public CT_String				default2;
	public CT_DecimalNumber			maxLength; 
	public CT_String          		format;
	public CT_FFTextInput() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Each typed field keeps only the last matching member. Every member stays in members, which
	 * drives serialize.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		if(CT_FFTextType.class.isInstance(member)) {
			type = ((CT_FFTextType) member);
		}
		else if (CT_String.class.isInstance(member)) {
			CT_String temp=(CT_String) member;
			// A CT_String with another tag name is kept in members but sets neither default2 nor
			// format.
			if(temp.getTagName().equals("default2")){
				default2=temp;
			}
			else if(temp.getTagName().equals("format")){
				format=temp;
			}
		}	
		else if(CT_DecimalNumber.class.isInstance(member)){
			// Any CT_DecimalNumber sets maxLength, whatever its tag name.
			maxLength=(CT_DecimalNumber)member;
		}	
	}

	public boolean isValidateMember(OfficeElement member) {
		// A null member throws NullPointerException here; otherwise the result is true only for
		// the three accepted types.
		Class<? extends OfficeElement> className = member.getClass();
		if (CT_FFTextType.class.isInstance(member)) {
			return true;
		}
		if (CT_String.class.isInstance(member)) {
			return true;
		}
		if (CT_DecimalNumber.class.isInstance(member)) {
			return true;
		}
		if (CT_String.class.isInstance(member)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement def, XmlSerializer s, String tag) {
		try {
			// Values come from def, not this; a def of another type throws ClassCastException
			// before anything is written.
			CT_FFTextInput element = (CT_FFTextInput) def;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
	
			for (Iterator<OfficeElement> iter = element
					.getMembers();
					iter.hasNext();) {
				OfficeElement next = iter.next();
				// Children are written in append order, each under its own tag name.
				next.serialize(next, s, next.getTagName());
			}
			
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (final Exception e) {
			// Failures are printed and swallowed, so the caller is not told, and a failure after
			// startTag leaves the element unclosed.
			System.err.println("CT_FFTextInput");
			System.err.println(e);
		}
	}

}
