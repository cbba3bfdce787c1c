package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public  class CT_FFTextType extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_FFTextType(){
		members=new LinkedList<OfficeElement>();
	}
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Always returns false. A null member throws NullPointerException at getClass().
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	public @Nonnull String val;
	
	@Override
	public void serialize(OfficeElement def, XmlSerializer s, String tag) {
		try {
			CT_FFTextType element = (CT_FFTextType) def;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		// val must be set before serializing. It is written without a null check, so a null val
		// throws after the start tag, and the catch passes that failure on to the caller.
		s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val",element.val.toString());

			// Any children follow the attribute, since XmlSerializer takes attributes only before
			// content.
			for (Iterator<OfficeElement> iter = element
					.getMembers();
					iter.hasNext();) {
				OfficeElement next = iter.next();
				next.serialize(next, s, next.getTagName());
			}
			
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (final Exception e) {
			System.err.println("CT_FFTextType");
			System.err.println(e);
			throw new IllegalStateException("CT_FFTextType", e);
		}
	}

}
