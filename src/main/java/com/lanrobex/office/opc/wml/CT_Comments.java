/*
 * Writes one element in the WordprocessingML main namespace that holds its children and has no
 * attributes of its own. isValidateMember accepts only CT_Comment and its subclasses, but
 * appendMember stores any element. serialize writes the members in append order.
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
public class CT_Comments extends OfficeElement { 

	private static final long serialVersionUID = -1;	

	/**
	 * Children in append order; empty at construction.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();	

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {

		// A null member throws here.
		Class<? extends OfficeElement> cls = member.getClass();

		if (CT_Comment.class.isAssignableFrom(cls)) {
			return true;
		}		

		return false;
	}

	public void serialize(OfficeElement ce,XmlSerializer serializer,String tag)
	{
		try{
			CT_Comments customElement = (CT_Comments)ce;

			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag );

			// With no members, this writes an element with no content.
			Iterator<OfficeElement> it = customElement.getMembers();
			while (it.hasNext()) {
				OfficeElement element = it.next();
				element.serialize(element, serializer, element.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		}catch(Exception e)
		{
			System.err.println("CT_Comments");
			System.err.println(e);
		}

	}
}
