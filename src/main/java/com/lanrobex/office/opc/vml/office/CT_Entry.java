/*
 * Describes an office-namespace element with two optional integer attributes and an ordered list
 * of child elements, and writes it through an XmlPull serializer. appendMember fills the list,
 * getMembers reads it back, and serialize walks the same list, so append order is output order.
 */
package com.lanrobex.office.opc.vml.office;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Holds child elements in append order and writes them inside one tag in the office namespace.
 */
@NotThreadSafe
public class CT_Entry extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;
	@Nullable 
	public Integer old;

@Nullable 
	public Integer new2;

	public CT_Entry()
	{
		// The list starts empty, so an element with no appended members writes only its start and
		// end tags.
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(@Nonnull OfficeElement member) {
		members.add(member);
	}

	/**
	 * Rejects every member. The getClass call makes a null argument throw.
	 */
	public boolean isValidateMember(@Nonnull OfficeElement member) {
		member.getClass();
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagname) {
		
				try {
			
			// Values come from the element argument, not from this; passing another type throws
			// ClassCastException, which the catch only prints.
			CT_Entry elem = (CT_Entry) element;

			serializer.startTag("urn:schemas-microsoft-com:office:office", tagname); 
			// An attribute left null is not written.
			if (elem.new2 != null)
			serializer.attribute("", "new", elem.new2.toString());
			// new is written before old, and an Integer of 7 comes out as "7".
			if (elem.old != null)
			serializer.attribute("", "old", elem.old.toString());

			for(Iterator<OfficeElement> i = elem.getMembers(); i.hasNext(); ) {
				OfficeElement cur = i.next();
				cur.serialize(cur, serializer, cur.getTagName());
			}

			serializer.endTag("urn:schemas-microsoft-com:office:office", tagname); 
		} catch (Exception e) {
			// Exceptions are printed to standard error and not rethrown, so a failure after
			// startTag can leave the tag open.
			System.err.println("CT_Entry");
			System.err.println(e);
		}
	}

}
