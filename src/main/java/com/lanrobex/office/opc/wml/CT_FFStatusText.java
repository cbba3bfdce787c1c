/*
 * Models a form-field status text as optional type and val strings plus an ordered child list.
 * serialize opens the tag in the WordprocessingML main namespace and adds whichever attributes are
 * non-null. It then writes each child under that child's own tag name and closes the tag; failures
 * go to standard error and are not rethrown.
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
public  class CT_FFStatusText extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_FFStatusText() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Rejects every element. appendMember does not call it, so any child appended is still
	 * serialized.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	 public @Nullable String type;
	 public @Nullable String val;
	
	@Override
	public void serialize(OfficeElement def, XmlSerializer s, String tag) {
		try {
			CT_FFStatusText element = (CT_FFStatusText) def;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		// optional attributes are written only when set
		if (element.type != null) {
			s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","type",element.type.toString());
		}
		if (element.val != null) {
			s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val",element.val.toString());
		}

			// Children follow the attributes because XmlSerializer allows attributes only before
			// any nested content of the open tag.
			for (Iterator<OfficeElement> iter = element
					.getMembers();
					iter.hasNext();) {
				OfficeElement next = iter.next();
				next.serialize(next, s, next.getTagName());
			}
			
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (final Exception e) {
			System.err.println("CT_FFStatusText");
			System.err.println(e);
		}
	}

}
