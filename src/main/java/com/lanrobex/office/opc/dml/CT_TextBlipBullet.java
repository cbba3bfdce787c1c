/*
 * Represents an element with no attributes whose children are kept in insertion order and written
 * between its start and end tags in the DrawingML main namespace. isValidateMember accepts only
 * blip children, but nothing calls it automatically.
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
public class CT_TextBlipBullet extends OfficeElement {


	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_TextBlipBullet() {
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
		// Only CT_Blip and its subclasses pass. appendMember does not call this check, so
		// validation is left to the caller.
		if(CT_Blip.class.isAssignableFrom(memberClass)){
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
			CT_TextBlipBullet elem = (CT_TextBlipBullet) element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			/**
			 * Serialize children elements --Elements construct
			 */
			 Iterator<OfficeElement> iterator = elem.getMembers();
			 while(iterator.hasNext()){
			 	OfficeElement member = iterator.next();
			 	// Each child serializes itself, passing itself as the element argument together
			 	// with its own tag name.
			 	member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			// Exceptions from the cast or the serializer are printed and not rethrown, so the
			// caller gets no exception from them.
			System.err.println("CT_TextBlipBullet");
			System.err.println(e);
		}
	}
}
