/*
 * Represents a text body container that accepts body properties, a list style and paragraphs as
 * children, and serializes them in the order they were appended. Nothing here enforces a child
 * order or count, so the written sequence is exactly the append sequence.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TextBody extends OfficeElement {


	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_TextBody() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		// Accepts the three listed classes and their subclasses; any other OfficeElement type
		// returns false.
		if(CT_TextBodyProperties.class.isAssignableFrom(memberClass)){
			return true;
		}
		if(CT_TextListStyle.class.isAssignableFrom(memberClass)){
			return true;
		}
		if(CT_TextParagraph.class.isAssignableFrom(memberClass)){
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try {
			/**
			 * Serialize class tag 
			 */
			CT_TextBody elem = (CT_TextBody) element;
			// The start tag must come before any child, because each child's serialize opens its
			// own nested tag on the same serializer.
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			/**
			 * Serialize children elements --Elements construct
			 */
			 Iterator<OfficeElement> iterator = elem.getMembers();
			 while(iterator.hasNext()){
			 	OfficeElement member = iterator.next();
			 	member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			// The class name and the exception are printed, and the exception is not passed on.
			System.err.println("CT_TextBody");
			System.err.println(e);
		}
	}
}
