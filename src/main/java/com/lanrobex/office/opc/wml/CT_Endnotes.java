/*
 * Holds an ordered list of child elements and writes them out as one XML element in the
 * WordprocessingML main namespace. Children keep the order in which appendMember received them.
 * serialize opens the tag, lets each child write itself under its own tag name, then closes the
 * tag.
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
public  class CT_Endnotes extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_Endnotes() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts only CT_FtnEdn instances, subclasses included. appendMember does not call this
	 * check, so any element passed to it is stored and serialized.
	 */
	public boolean isValidateMember(OfficeElement member) {
	Class<? extends OfficeElement> className = member.getClass();
		if (CT_FtnEdn.class.isInstance(member)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement def, XmlSerializer s, String tag) {
		try {
			CT_Endnotes element = (CT_Endnotes) def;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
	
			for (Iterator<OfficeElement> iter = element
					.getMembers();
					iter.hasNext();) {
				OfficeElement next = iter.next();
				next.serialize(next, s, next.getTagName());
			}
			
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (final Exception e) {
			System.err.println("CT_Endnotes");
			System.err.println(e);
		}
	}

}
