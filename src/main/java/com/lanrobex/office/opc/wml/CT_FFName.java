/*
 * Models a form-field name as one optional val string plus an ordered child list, written out as a
 * single element in the WordprocessingML main namespace. serialize writes val when set, then each
 * child under its own tag name. Exceptions are printed to standard error and not rethrown.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public  class CT_FFName extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_FFName(){
		members=new LinkedList<OfficeElement>();
	}
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Rejects every element, but appendMember stores children without calling it.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	 public @Nullable String val;
	
	@Override
	public void serialize(OfficeElement def, XmlSerializer s, String tag) {
		try {
			CT_FFName element = (CT_FFName) def;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		// optional attribute is written only when set
		if (element.val != null) {
			s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val",element.val.toString());
		}

			// The attribute must come before this loop, because XmlSerializer accepts attributes
			// only right after startTag and before any child content.
			for (Iterator<OfficeElement> iter = element
					.getMembers();
					iter.hasNext();) {
				OfficeElement next = iter.next();
				next.serialize(next, s, next.getTagName());
			}
			
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (final Exception e) {
			System.err.println("CT_FFName");
			System.err.println(e);
		}
	}

}
