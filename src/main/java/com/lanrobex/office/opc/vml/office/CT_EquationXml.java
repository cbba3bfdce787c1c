/*
 * Holds an office-namespace equation element: an optional contentType attribute and an ordered
 * list of child elements, written out through an XmlPull serializer. Callers set contentType and
 * call appendMember, then call serialize. serialize opens the tag, adds the attribute, lets each
 * child write itself in append order, and closes the tag.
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

@NotThreadSafe
public class CT_EquationXml extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;
	@Nullable 
	public String contentType;

	public CT_EquationXml()
	{
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(@Nonnull OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for every member. appendMember does not consult it, so any element can still
	 * be appended.
	 */
	public boolean isValidateMember(@Nonnull OfficeElement member) {
		member.getClass();
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagname) {
		
				try {
			
			// The element to write is passed in rather than taken from this. It must be a
			// CT_EquationXml, or the cast throws and the catch below reports it.
			CT_EquationXml elem = (CT_EquationXml) element;

			serializer.startTag("urn:schemas-microsoft-com:office:office", tagname); 
			// contentType is written only when it is set.
			if (elem.contentType != null) {
				serializer.attribute("", "contentType", elem.contentType.toString());
			}

			for(Iterator<OfficeElement> i = elem.getMembers(); i.hasNext(); ) {
				OfficeElement cur = i.next();
				cur.serialize(cur, serializer, cur.getTagName());
			}

			serializer.endTag("urn:schemas-microsoft-com:office:office", tagname); 
		} catch (Exception e) {
			// Any exception is printed to standard error and swallowed, so the caller gets no
			// signal. Output may end with this tag still open.
			System.err.println("CT_EquationXml");
			System.err.println(e);
		}
	}

}
