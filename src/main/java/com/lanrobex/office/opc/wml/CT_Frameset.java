/*
 * Models a WordprocessingML element with no attributes that only nests child elements, and writes
 * it through an XmlPull serializer. Children are written in the order they were appended, each
 * under its own tag name. CT_Frameset is itself an accepted child type, so framesets can nest and
 * serialize recurses through them. isValidateMember lists the allowed child classes, but
 * appendMember does not consult it.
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
public class CT_Frameset extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_Frameset(){
		super();
		members = new LinkedList<OfficeElement>();
	}

	/**
	 * Returns a live iterator, so the list must not be changed while serialize walks it.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Uses isAssignableFrom, so subclasses of a listed type pass as well. The first match returns
	 * true and anything unlisted returns false. For example, a CT_Frame child returns true and a
	 * CT_FtnPos child returns false.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_String.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_FramesetSplitbar.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_FrameLayout.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_String.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Frameset.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Frame.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try{
			// The cast targets the argument, not this, so any CT_Frameset can be written through
			// this method. Another type raises ClassCastException, which the catch wraps.
			CT_Frameset elem = (CT_Frameset) element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()){
				OfficeElement child = iterator.next();
				// A nested CT_Frameset child re-enters this method with itself as the element, so
				// the depth of output follows the depth of nesting.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}catch(Exception e){
			// Errors are reported to System.err and rethrown to the caller as an unchecked
			// exception.
			System.err.println( "CT_Frameset" );
			System.err.println( e );
			throw new IllegalStateException("CT_Frameset", e);
		}
	}
}
