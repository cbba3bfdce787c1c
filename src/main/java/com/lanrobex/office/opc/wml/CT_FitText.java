/*
 * Models a fit-text setting as a required val string, an optional id string and an ordered child
 * list. serialize writes val unconditionally and id only when non-null. It then writes each child
 * under its own tag name, all inside one element in the WordprocessingML main namespace.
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
public  class CT_FitText extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_FitText(){
		members=new LinkedList<OfficeElement>();
	}
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Rejects every element; appendMember stores children without consulting it.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	 public @Nonnull String val;
	 public @Nullable String id;
	
	@Override
	public void serialize(OfficeElement def, XmlSerializer s, String tag) {
		try {
			CT_FitText element = (CT_FitText) def;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		// val must be non-null before serializing. Otherwise toString throws here, after the start
		// tag, and the catch below prints the error without rethrowing, so endTag is never
		// reached.
		s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val",element.val.toString());
		// optional attribute is written only when set
		if (element.id != null) {
			s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","id",element.id.toString());
		}

			for (Iterator<OfficeElement> iter = element
					.getMembers();
					iter.hasNext();) {
				OfficeElement next = iter.next();
				next.serialize(next, s, next.getTagName());
			}
			
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (final Exception e) {
			System.err.println("CT_FitText");
			System.err.println(e);
		}
	}

}
